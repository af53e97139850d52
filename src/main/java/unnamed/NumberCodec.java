/*
 * A serializer and deserializer for numbers in a fastjson-style pipeline. write prints Float and
 * Double values as text, trims a trailing ".0", and writes NaN, infinities and null specially.
 * deserialize uses the current lexer token and the requested class to choose the boxed type it
 * returns. Both paths depend on the output feature bits and the lexer position held by the
 * contexts passed in.
 */
package unnamed;

import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberCodec implements ValueSerializer, ValueDeserializer {

    public final static NumberCodec instance = new NumberCodec();
    /**
     * An optional formatter applied only to non-Float numbers. When it is null, Double.toString is
     * used instead.
     */
    public DecimalFormat      numberFormat = null;

    @Override
    public void write(JsonSerializerContext serializer, Object object, Object fieldName
            , Type fieldType) {

        JsonOutput out = serializer.out;

        Number number = (Number) object;

        if (number == null) {
            // A null number prints as 0 when WriteNullNumberAsZero is set in the output features,
            // and as null otherwise.
            if ((out.features & SerializerFeature.WriteNullNumberAsZero.mask) != 0) {
                out.write('0');
            } else {
                out.writeNull();
            }
        } else {
            if (number instanceof Float) {
                float floatValue = number.floatValue();
                // JSON has no literal for NaN or infinity, so both are written as null.
                if (Float.isNaN(floatValue)) {
                    out.writeNull();
                } else if (Float.isInfinite(floatValue)) {
                    out.writeNull();
                } else {
                    String floatText = Float.toString(floatValue);
                    // For example, 3.0f prints as "3.0" and is trimmed to "3". Values such as 2.5f
                    // and "1.0E10" do not end in ".0" and stay unchanged.
                    if (floatText.endsWith(".0")) {
                        floatText = floatText.substring(0, floatText.length() - 2);
                    }

                    out.write(floatText);

                    // With WriteClassName, a type suffix is added, so 3.0f becomes "3F".
                    if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                        out.write('F');
                    }
                }
            } else {
                // Every non-Float number must be a Double at this point. Any other Number type
                // fails this cast with ClassCastException.
                double doubleValue = (Double) number;
                if (Double.isNaN(doubleValue)) {
                    out.writeNull();
                } else if (Double.isInfinite(doubleValue)) {
                    out.writeNull();
                } else {
                    String doubleText;
                    // When a formatter is set, its output is used as is and no ".0" trimming
                    // happens.
                    if (numberFormat == null) {
                        doubleText = Double.toString(doubleValue);
                        if (doubleText.endsWith(".0")) {
                            doubleText = doubleText.substring(0, doubleText.length() - 2);
                        }
                    } else {
                        doubleText = numberFormat.format(doubleValue);
                    }
                    out.append(doubleText);

                    if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                        out.write('D');
                    }
                }
            }
        }
    }

    @Override
    public Object deserialize(JsonParserContext parser, Type clazz, Object fieldName) {
        JsonTokenReader lexer = parser.lexer;

        if (lexer.token() == JSONToken.LITERAL_INT) {
            // Integer text requested as a double or float is parsed from its digits rather than
            // read as a long. nextToken(COMMA) advances past the number, hinting that a comma is
            // expected next.
            if (clazz == double.class || clazz == Double.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return Float.valueOf(Float.parseFloat(val));
            } else {
                long longValue = lexer.longValue();
                lexer.nextToken(JSONToken.COMMA);

                // Short and byte use narrowing casts that truncate: 300 requested as a byte yields
                // 44.
                if (clazz == short.class || clazz == Short.class) {
                    return Short.valueOf((short) longValue);
                }

                if (clazz == byte.class || clazz == Byte.class) {
                    return Byte.valueOf((byte) longValue);
                }

                // Otherwise the smallest fitting type is chosen: 5 becomes an Integer, while
                // 3000000000 exceeds the int range and stays a Long.
                if (longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE) {
                    return Integer.valueOf((int) longValue);
                }
                return Long.valueOf(longValue);
            }
        } else if (lexer.token() == JSONToken.LITERAL_FLOAT) {
            if (clazz == double.class || clazz == Double.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return Float.valueOf(Float.parseFloat(val));
            } else {
                BigDecimal decimalValue = lexer.decimalValue();
                lexer.nextToken(JSONToken.COMMA);

                if (clazz == short.class || clazz == Short.class) {
                    // The exact conversions throw ArithmeticException on a fraction or overflow.
                    // 2.0 gives 2, but 1.5 throws.
                    return Short.valueOf(decimalValue.shortValueExact());
                } else if (clazz == byte.class || clazz == Byte.class) {
                    return Byte.valueOf(decimalValue.byteValueExact());
                }

                // Decimal text requested as any other type comes back as a BigDecimal. For
                // example, 1.25 requested as Integer is returned as BigDecimal 1.25.
                return decimalValue;
            }
        } else {
            // Any other token, such as a quoted string, is parsed as a general value and then
            // converted. A null value stays null, and the default conversion is to BigDecimal.
            Object value = parser.parse();

            if (value == null) {
                return null;
            }

            if (clazz == double.class || clazz == Double.class) {
                return TypeCasts.castToDouble(value);
            }

            if (clazz == float.class || clazz == Float.class) {
                return TypeCasts.castToFloat(value);
            }

            if (clazz == short.class || clazz == Short.class) {
                return TypeCasts.castToShort(value);
            }

            if (clazz == byte.class || clazz == Byte.class) {
                return TypeCasts.castToByte(value);
            }

            return TypeCasts.castToBigDecimal(value);
        }
    }
}
