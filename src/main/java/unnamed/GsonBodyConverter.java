/*
 * Retrofit response converter that reads the whole body as text and lets Gson turn it into the
 * configured target type. convert casts its argument to ResponseBody and delegates to parseBody. A
 * parse failure of any kind is logged together with the raw text and rethrown as
 * JsonSyntaxException.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.lang.reflect.Type;

public final class GsonBodyConverter implements Converter {

    public final Gson gson;
    public static final int STABILITY = 8;

    public static final Companion companion = new Companion(null);

    public final Type valueType;

    public GsonBodyConverter(Gson gson, Type valueType) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(valueType, "type");
        this.gson = gson;
        this.valueType = valueType;
    }

    public Object parseBody(ResponseBody value) throws IOException {
        Intrinsics.checkNotNullParameter(value, "value");
        // The body is read into a string first so that the raw text is still available for the
        // error log.
        String body = value.string();
        try {
            return this.gson.fromJson(body, this.valueType);
        } catch (Exception e2) {
            ChunkedLogger.error("CustomResponseBodyConve", "===" + e2 + " " + body);
            e2.printStackTrace();
            throw new JsonSyntaxException(e2);
        } finally {
            // Runs after the parse, whether it succeeded or failed.
            value.close();
        }
    }

    @Override
    public Object convert(Object obj) throws IOException {
        return parseBody((ResponseBody) obj);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
