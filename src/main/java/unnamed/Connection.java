/*
 * Abstract closeable connection whose subclasses supply a stream, its options and a handle.
 */
package unnamed;

import java.io.Closeable;

public abstract class Connection implements Closeable {

    public abstract Stream openStream();

    public abstract Options getOptions();

    public abstract Handle2 getHandle();

    public abstract static class Options {
    }
}
