/*
 * Hands out Gson-backed body converters. Requests are written through a TypeAdapter looked up for
 * the target type, while responses get the Gson instance and the type to read. One Gson instance
 * is fixed at construction and shared by every converter this factory makes.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends BodyConverter.Factory {
    /**
     * Shared builder, whose create wraps a given Gson in a new factory.
     */
    public static final Builder defaultBuilder = new Builder(null);
    public static final int bufferSize = 8;
    public final Gson gson;

    public static final class Builder {
        public Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public final GsonConverterFactory create(Gson gson) {
            return new GsonConverterFactory(gson, null);
        }
    }

    public GsonConverterFactory(Gson gson) {
        // Rejects a null Gson up front, so no converter ever receives one.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    public GsonConverterFactory(Gson gson, DefaultConstructorMarker marker) {
        this(gson);
    }

    @Override
    public BodyConverter requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            ApiRequest retrofit) {
        // All four arguments must be non-null, and Kotlin's check throws otherwise.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Looked up on each call from the stored Gson for exactly this type.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        Object companion = GsonRequestConverter.Companion;
        Gson gson = this.gson;
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
        return new GsonRequestConverter(gson, adapter);
    }

    @Override
    public BodyConverter responseBodyConverter(
            Type type,
            Annotation[] annotations,
            ApiRequest retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Unlike the request side, no adapter is fetched here; the converter receives the type
        // itself.
        return new GsonResponseConverter(this.gson, type);
    }
}
