/*
 * Picks body converters by target type. A ResponseBody result is handed back live when the method
 * carries Streaming and is otherwise read fully into memory. Void and Unit results just close the
 * body, and request bodies of CommentRequestBody type pass through unchanged. Any other type gets
 * null, meaning this factory declines it.
 */
package unnamed;

import kotlin.Unit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Retrofit 响应转换工厂
 */
public final class ResponseConverterFactory extends BodyConverter.Factory {
    /**
     * Cleared the first time Unit cannot be loaded; after that the Unit check is skipped and Unit
     * targets get null.
     */
    public boolean flowSupported = true;

    /**
     * 检测响应类型
     */
    @Override
    public BodyConverter responseBodyConverter(Type type, Annotation[] annotations, ApiRequest retrofit) {
        if (type == ResponseBody.class) {
            // The streaming converter returns the live body, so whoever consumes it must close it.
            // The other converter closes it after copying.
            return ConverterUtils.isAnnotationPresent(annotations, Streaming.class)
                    ? BodyIdentityConverter.INSTANCE
                    : ResponseBodyReader.INSTANCE;
        }
        if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        }

        if (this.flowSupported) {
            try {
                // Referencing Unit.class throws NoClassDefFoundError when the Kotlin runtime is
                // absent. Catching it here keeps the factory working for other types.
                if (type == Unit.class) {
                    return UnitBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                this.flowSupported = false;
            }
        }

        return null;
    }

    /**
     * 检测请求类型
     */
    @Override
    public BodyConverter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ApiRequest retrofit) {
        // 仅处理请求体类型
        Class<?> rawClass = ConverterUtils.getRawType(type);
        // isAssignableFrom also accepts subclasses, so any CommentRequestBody subtype passes
        // through unchanged.
        if (CommentRequestBody.class.isAssignableFrom(rawClass)) {
            return RequestBodyIdentityConverter.INSTANCE;
        }
        return null;
    }

    // 请求 - 透传
    public static final class RequestBodyIdentityConverter implements BodyConverter {
        public static final RequestBodyIdentityConverter INSTANCE = new RequestBodyIdentityConverter();

        @Override
        public Object convert(Object value) {
            return convertBody((CommentRequestBody) value);
        }

        public CommentRequestBody convertBody(CommentRequestBody value) {
            return value;
        }
    }

    // 透传
    public static final class BodyIdentityConverter implements BodyConverter {
        public static final BodyIdentityConverter INSTANCE = new BodyIdentityConverter();

        @Override
        public Object convert(Object value) {
            return convertBody((ResponseBody) value);
        }

        public ResponseBody convertBody(ResponseBody value) {
            return value;
        }
    }

    public static final class VoidBodyConverter implements BodyConverter {
        public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

        @Override
        public Object convert(Object value) {
            return convertBody((ResponseBody) value);
        }

        public Void convertBody(ResponseBody value) {
            // Closes the unread body to release its resources and returns null, since nothing is
            // read from it.
            value.close();
            return null;
        }
    }

    public static final class UnitBodyConverter implements BodyConverter {
        public static final UnitBodyConverter INSTANCE = new UnitBodyConverter();

        public Unit convertBody(ResponseBody value) {
            value.close();
            return Unit.INSTANCE;
        }

        @Override
        public Object convert(Object value) {
            return convertBody((ResponseBody) value);
        }
    }

    // 转为字符串
    public static final class StringBodyConverter implements BodyConverter {
        public static final StringBodyConverter INSTANCE = new StringBodyConverter();

        @Override
        public String convert(Object value) {
            return value.toString();
        }
    }

    public static final class ResponseBodyReader implements BodyConverter {
        public static final ResponseBodyReader INSTANCE = new ResponseBodyReader();

        public ResponseBody convertBody(ResponseBody value) {
            try {
                // The original is closed in finally whether or not buffering throws, so the caller
                // gets only the copy from ConverterUtils.buffer.
                return ConverterUtils.buffer(value);
            } finally {
                value.close();
            }
        }

        @Override
        public Object convert(Object value) {
            return convertBody((ResponseBody) value);
        }
    }
}
