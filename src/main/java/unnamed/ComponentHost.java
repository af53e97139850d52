/*
 * Host with a release method, plus a Factory that builds one from a container and an ImageResult.
 */
package unnamed;

public interface ComponentHost {

    void release();

    interface Factory {
        ComponentHost create(ComponentContainer componentContainer, ImageResult result);

        final class Sentinel {
            public static final Sentinel INSTANCE = new Sentinel();
        }

        Sentinel sentinel = Sentinel.INSTANCE;
        Factory defaultFactory = new DefaultComponentHost.DefaultComponentFactory();
    }
}
