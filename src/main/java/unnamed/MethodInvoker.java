/*
 * Chooses a runtime flavour once at class load and exposes it as DEFAULT. Dalvik gets
 * AndroidPlatform, whose hasMethodHandles flag is true only from SDK 24; any other VM gets a plain
 * instance with the flag true. That one flag decides the call-adapter and converter factory lists,
 * getPlatformFlags, and whether interface default methods may be invoked. Invocation goes through
 * a MethodHandles.Lookup, opened through its private (Class, int) constructor when that succeeds
 * and taken from MethodHandles.lookup() otherwise. AndroidPlatform adds a main-thread callback
 * executor and refuses default-method calls below SDK 26.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class MethodInvoker {
    public static final MethodInvoker DEFAULT = createPlatform();
    public final Constructor lookupConstructor;
    public final boolean hasMethodHandles;

    public MethodInvoker(boolean hasMethodHandles) {
        this.hasMethodHandles = hasMethodHandles;

        Constructor<MethodHandles.Lookup> constructor = null;
        if (hasMethodHandles) {
            try {
                // If the constructor is absent or its class cannot be loaded, lookupConstructor
                // stays null. invokeDefaultMethod then falls back to MethodHandles.lookup().
                constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                constructor.setAccessible(true);
            } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
            }
        }
        lookupConstructor = constructor;
    }

    public static MethodInvoker createPlatform() {
        // The choice depends only on the java.vm.name system property, read once when DEFAULT is
        // initialized.
        if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
            return new AndroidPlatform();
        } else {
            return new MethodInvoker(true);
        }
    }

    public static MethodInvoker get() {
        return DEFAULT;
    }

    public List createCallAdapterFactories(Executor callbackExecutor) {
        ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
        // The future factory is placed before the executor-backed factory. When the flag is false,
        // only the executor-backed factory is returned, as a one-element list.
        return hasMethodHandles
                ? Arrays.asList(FutureCallAdapterFactory.INSTANCE, executorFactory)
                : Collections.singletonList(executorFactory);
    }

    public Executor defaultCallbackExecutor() {
        // A plain JVM has no default callback executor. Only AndroidPlatform supplies one.
        return null;
    }

    public List defaultAdapterFactories() {
        return hasMethodHandles
                ? Collections.singletonList(OptionalValueConverterFactory.INSTANCE)
                : Collections.emptyList();
    }

    public int getPlatformFlags() {
        // Encodes the flag as 1 when true and 0 when false.
        return hasMethodHandles ? 1 : 0;
    }

    public boolean isDefaultMethodSupported(Method method) {
        return hasMethodHandles && method.isDefault();
    }

    public Object invokeDefaultMethod(
            Method method, Class<?> declaringClass, Object object, Object... args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        try {
            Constructor constructor = lookupConstructor;
            // unreflectSpecial binds the call to declaringClass's own default body rather than any
            // override in the object's class. bindTo then supplies object as the receiver before
            // the arguments are applied. The -1 is passed as the constructor's int argument
            // alongside declaringClass.
            return (constructor != null
                            ? (MethodHandles.Lookup) constructor.newInstance(declaringClass, -1)
                            : MethodHandles.lookup())
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(object)
                    .invokeWithArguments(args);
        } catch (Throwable throwable) {
            // Declared as a throw so the compiler sees this branch end, even though rethrow itself
            // never returns normally.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged, including exceptions thrown by the default method's body.
        throw (T) thrown;
    }

    public static final class AndroidPlatform extends MethodInvoker {
        public AndroidPlatform() {
            // SDK 24 and 25 get the flag, so isDefaultMethodSupported can return true there, yet
            // invokeDefaultMethod below still throws on those versions.
            super(Build.VERSION.SDK_INT >= 24);
        }

        @Override
        public Executor defaultCallbackExecutor() {
            return new MainThreadExecutor();
        }

        @Override
        public Object invokeDefaultMethod(
                Method method, Class<?> declaringClass, Object object, Object... args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
            // On SDK 24 and 25, every default-method call ends in UnsupportedOperationException
            // before any lookup is attempted.
            if (Build.VERSION.SDK_INT < 26) {
                throw new UnsupportedOperationException(
                        "Calling default methods on API 24 and 25 is not supported");
            }
            return super.invokeDefaultMethod(method, declaringClass, object, args);
        }

        public static final class MainThreadExecutor implements Executor {
            /**
             * The handler is bound to the main looper, so each runnable is posted to run later on
             * the main thread. It is never run inline, even when execute is called from the main
             * thread.
             */
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                handler.post(r);
            }
        }
    }
}
