/*
 * Supplies an InputStream on demand through open.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource {

    InputStream open();

}
