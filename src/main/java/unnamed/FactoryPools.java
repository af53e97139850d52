/*
 * Wraps androidx Pools so that acquire falls back to a Factory when the wrapped pool has no
 * instance. On release, a Resetter clears the instance before it goes back to the pool. Instances
 * implementing Poolable are marked not recycled on acquire and recycled on release. The list pools
 * built here use a synchronized pool and clear each list on release.
 */
package unnamed;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public abstract class FactoryPools {
    public static Pools.Pool wrapWithNoOpResetter(Pools.Pool delegate, Factory factory) {
        return wrapPool(delegate, factory, getNoOpResetter());
    }

    public static Pools.Pool wrapPool(
            Pools.Pool delegate, Factory factory, Resetter resetter) {
        return new FactoryPool(delegate, factory, resetter);
    }

    public static Resetter getNoOpResetter() {
        return noOpResetter;
    }

    public static Pools.Pool createSynchronizedPool(int maxPoolSize, Factory factory) {
        // Pairs a SynchronizedPool of the given capacity with the no-op resetter, so released
        // objects keep their contents.
        Pools.Pool sync = new Pools.SynchronizedPool(maxPoolSize);
        return wrapWithNoOpResetter(sync, factory);
    }

    public static Pools.Pool createDefaultListPool() {
        // Holds at most 20 lists; a list released beyond that is not stored.
        return createListPool(20);
    }

    public static Pools.Pool createListPool(int maxPoolSize) {
        return wrapPool(new Pools.SynchronizedPool(maxPoolSize), new Factory<List>() {
            @Override
            public List create() {
                return new ArrayList();
            }
        }, new Resetter<List>() {
            @Override
            public void reset(List object) {
                object.clear();
            }
        });
    }

    public interface Poolable {
        ResetState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final Resetter resetter;
        public final Factory factory;
        public final Pools.Pool pool;

        public FactoryPool(
                Pools.Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            Object result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // Level 2 is Log.VERBOSE, so the creation message appears only when verbose
                // logging is enabled for the "FactoryPools" tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().setRecycled(false);
            }

            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().setRecycled(true);
            }

            // The instance is marked recycled and reset before the wrapped pool decides whether to
            // keep it. An instance that pool rejects, for example when it is full, is therefore
            // still marked and reset. The method returns the wrapped pool's answer.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }

    }

    /**
     * Leaves released objects unchanged.
     */
    public static final Resetter noOpResetter = new Resetter() {

        @Override
        public void reset(Object object) {
            // do nothing.
        }
    };
}
