/*
 * Reads an enum constant from JSON and accepts an ordinal number, a constant name or null. Names
 * are matched by a 64-bit FNV-1a hash: the constructor hashes each constant name, sorts the hashes
 * and builds a parallel array of constants, so deserialize can binary-search a hash and index
 * straight into that array.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.util.Arrays;

public class EnumDeserializer implements ValueDeserializer {

    /**
     * Constants in the same order as the sorted nameHashes, so index i in one array matches index
     * i in the other.
     */
    public final Enum[] constantsByHash;
    public final Class                            enumClass;
    public final Enum[]                           enumConstants;
    /**
     * Ascending FNV-1a hashes of the constant names; the binary search in deserialize depends on
     * this order.
     */
    public long[] nameHashes;

    public EnumDeserializer(Class<?> enumClass) {
        this.enumClass = enumClass;
        this.enumConstants = (Enum[]) enumClass.getEnumConstants();

        long[] hashes = new long[enumConstants.length];
        nameHashes = new long[enumConstants.length];
        for (int i = 0; i < enumConstants.length; ++i) {
            // FNV-1a 64-bit hash of the constant name
            String name = enumConstants[i].name();
            long hash = -3750763034362895579L;
            for (int j = 0; j < name.length(); ++j) {
                hash = (hash ^ name.charAt(j)) * 1099511628211L;
            }
            hashes[i] = hash;
            nameHashes[i] = hash;
        }
        // Sorting breaks the link between each hash and its constant, which is why the unsorted
        // copy in hashes is kept for the matching loop below.
        Arrays.sort(nameHashes);

        constantsByHash = new Enum[enumConstants.length];
        // Looks up each sorted hash in the unsorted array to recover which constant it came from.
        for (int i = 0; i < nameHashes.length; ++i) {
            for (int j = 0; j < hashes.length; ++j) {
                if (nameHashes[i] == hashes[j]) {
                    constantsByHash[i] = enumConstants[j];
                    break;
                }
            }
        }
    }

    @Override
    public Object deserialize(JsonParserContext parser, Type type, Object fieldName) {
        try {
            final JsonLexer lexer = parser.lexer;
            // Token 2 is read through intValue as an ordinal, token 4 through stringVal as a name,
            // and token 8 yields null.
            if (lexer.token == 2) {
                int intValue = lexer.intValue();
                // The lexer advances before the range check, so a bad ordinal has already consumed
                // its token when the exception is thrown.
                lexer.nextToken(16);

                // With three constants, 0 to 2 map to constants, while 3 or -1 throw
                // JSONException.
                if (intValue >= 0 && intValue < enumConstants.length) {
                    return enumConstants[intValue];
                }
                throw new JSONException("parse enum " + this.enumClass.getName()
                        + " error, value : " + intValue);
            } else if (lexer.token == 4) {
                String name = lexer.stringVal();
                lexer.nextToken(16);

                // An empty name yields null rather than an error.
                if (name.length() == 0) {
                    return null;
                }

                // FNV-1a 64-bit hash of the name, matched against the sorted constant hashes
                long hash = -3750763034362895579L;
                for (int i = 0; i < name.length(); ++i) {
                    hash = (hash ^ name.charAt(i)) * 1099511628211L;
                }
                int index = Arrays.binarySearch(nameHashes, hash);

                // A name whose hash is not in the table yields null, not an exception.
                if (index < 0) {
                    return null;
                }

                Enum constant = constantsByHash[index];

                return constant;
            } else if (lexer.token == 8) {
                lexer.nextToken(16);
                return null;
            } else {
                // Any other token is parsed as a whole value only so that it can go into the error
                // message.
                Object value = parser.parse();
                throw new JSONException("parse enum " + this.enumClass.getName()
                        + " error, value : " + value);
            }
        } catch (JSONException e) {
            // A JSONException passes through as is, while any other exception is wrapped into one
            // that keeps its message and cause.
            throw e;
        } catch (Exception e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

}
