/*
 * Merges several loaders into one. b reports whether any loader accepts the model. a asks every
 * accepting loader for load data, collects each returned fetcher and wraps them in a MultiFetcher
 * under a single key. MultiFetcher starts its fetchers one at a time and passes itself as their
 * callback: data goes straight to the caller, while a null result or an exception moves on to the
 * next fetcher, and a failure of the last one ends in a GlideException. The error list is borrowed
 * from the pool in d and given back in b.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MultiModelLoader implements vf2 {
   public final List<vf2> modelLoaders;
   public final Pools.Pool pool;

   public MultiModelLoader(List<vf2> modelLoaders, Pools.Pool pool) {
      this.modelLoaders = modelLoaders;
      this.pool = pool;
   }

   @Override
   public vf2.a a(Object model, int width, int height, DataRequest options) {
      int size = this.modelLoaders.size();
      ArrayList fetchers = new ArrayList(size);
      int index = 0;
      CacheKey sourceKey = null;

      while(index < size) {
         vf2 loader = this.modelLoaders.get(index);
         vf2.a loadData;
         if (loader.b(model)) {
            loadData = loader.a(model, width, height, options);
            if (loadData != null) {
               // Overwritten on each hit, so the key comes from the last loader that returned
               // data. For example, with three loaders where only the first and third return data,
               // two fetchers are kept and the third loader's key is used.
               sourceKey = loadData.a;
               fetchers.add(loadData.c);
            }
         }

         ++index;
      }

      vf2.a result;
      // The result is null when no accepting loader produced data.
      if (!fetchers.isEmpty() && sourceKey != null) {
         result = new vf2.a(sourceKey, new MultiModelLoader.MultiFetcher(fetchers, this.pool));
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public boolean b(Object model) {
      Iterator iterator = this.modelLoaders.iterator();

      boolean handles;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         // Stops at the first loader that accepts the model.
         handles = ((vf2)iterator.next()).b(model);
      } while(!handles);

      return true;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MultiModelLoader{modelLoaders=");
      builder.append(Arrays.toString(this.modelLoaders.toArray()));
      builder.append('}');
      return builder.toString();
   }

   /**
    * Tries each fetcher in turn until one delivers data.
    */
   public static class MultiFetcher implements pc0, pc0.a {
      public Priority priority;
      public pc0.a callback;
      public List<Throwable> exceptions;
      public boolean isCancelled;
      public final Pools.Pool pool;
      public final List<pc0> fetchers;
      public int currentIndex;

      public MultiFetcher(List<pc0> fetchers, Pools.Pool pool) {
         this.pool = pool;
         // Rejects an empty list, so the get(0) calls in a and e always find a fetcher.
         Preconditions.checkNotEmpty(fetchers);
         this.fetchers = fetchers;
         this.currentIndex = 0;
      }

      @Override
      public void b() {
         List exceptionList = this.exceptions;
         if (exceptionList != null) {
            // Hands the borrowed error list back before calling b on every fetcher.
            this.pool.release(exceptionList);
         }

         this.exceptions = null;
         Iterator iterator = this.fetchers.iterator();

         while(iterator.hasNext()) {
            ((pc0)iterator.next()).b();
         }

      }

      @Override
      public void c(Exception exception) {
         ((List)Preconditions.checkNotNull(this.exceptions)).add(exception);
         this.startNextOrFail();
      }

      @Override
      public void cancel() {
         this.isCancelled = true;
         Iterator iterator = this.fetchers.iterator();

         while(iterator.hasNext()) {
            ((pc0)iterator.next()).cancel();
         }

      }

      @Override
      public Class a() {
         return ((pc0)this.fetchers.get(0)).a();
      }

      @Override
      public DataSource e() {
         return ((pc0)this.fetchers.get(0)).e();
      }

      @Override
      public void d(Priority priority, pc0.a callback) {
         this.priority = priority;
         this.callback = callback;
         this.exceptions = (List)this.pool.acquire();
         ((pc0)this.fetchers.get(this.currentIndex)).d(priority, this);
         // A cancel that arrived while the fetcher was starting is forwarded again to all
         // fetchers.
         if (this.isCancelled) {
            this.cancel();
         }

      }

      @Override
      public void f(Object data) {
         if (data != null) {
            this.callback.f(data);
         } else {
            this.startNextOrFail();
         }

      }

      public final void startNextOrFail() {
         if (!this.isCancelled) {
            int index = this.currentIndex;
            // With three fetchers, a failure at index 0 or 1 restarts d on the next one; at index
            // 2 the caller gets the failure with a copy of the error list.
            if (index < this.fetchers.size() - 1) {
               this.currentIndex = index + 1;
               this.d(this.priority, this.callback);
            } else {
               Preconditions.checkNotNull(this.exceptions);
               this.callback.c(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
            }
         }
      }
   }
}
