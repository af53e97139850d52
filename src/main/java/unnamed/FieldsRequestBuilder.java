package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * The "fields" value of a user-details request: the wanted parts joined with commas.
 */
public final class FieldsRequestBuilder {
    public static final FieldsRequestBuilder INSTANCE = new FieldsRequestBuilder();

    private FieldsRequestBuilder() {
    }

    public String build(List<String> properties) {
        return TextUtils.join(",", properties);
    }
}
