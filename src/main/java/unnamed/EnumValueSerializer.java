/*
 * Writes enum values for fastjson through the writer held in serializer.b, choosing the output
 * form from the feature bits in writer.c.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;

public class EnumValueSerializer implements zs2 {

    // Writes the enum by toString() when enabled, otherwise by its ordinal
    @Override
    public void a(zr1 serializer, Object object, Object fieldName, Type type) {
        yx3 writer = serializer.b;
        if ((writer.c & SerializerFeature.WriteEnumUsingToString.mask) != 0) {
            String text = ((Enum) object).toString();
            // The quoting style is decided by the same feature mask as the toString choice.
            if (((writer.c & SerializerFeature.UseSingleQuotes.mask) != 0)) {
                writer.c0(text);
                return;
            } else {
                writer.b0(text, (char) 0, false);
                return;
            }
        }
        // The ordinal is zero-based, so the third declared constant is written as 2.
        writer.F(((Enum) object).ordinal());
    }
}
