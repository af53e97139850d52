package com.lueen.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stand-in for com.lueen.common: makes the presenter/model named by a screen's type arguments. */
final class TUtil {
    private TUtil() {
    }

    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        try {
            Class<?> c = o.getClass();
            while (c != null && !(c.getGenericSuperclass() instanceof ParameterizedType)) c = c.getSuperclass();
            if (c == null) return null;
            Type[] args = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
            if (i >= args.length || !(args[i] instanceof Class)) return null;
            return (T) ((Class<?>) args[i]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
