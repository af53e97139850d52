/*
 * Deserializes a JSON array field into a Java array or a collection, chosen once from the field's
 * class. parseField maps a null or empty-string token to null. Otherwise it collects elements
 * through parseArray under a parser context naming the field, converts them to a typed array if
 * needed, and stores the result on the object, or in the map when the object is null. parseArray
 * resolves a generic element type against the declaring type, caches the element deserializer, and
 * steps the lexer through the tokens itself.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ArrayDeserializer extends FieldValueDeserializer {
    /**
     * Filled lazily by parseArray when still null at lookup time, then reused by later calls.
     */
    public ValueDeserializer elementDeserializer;
    public final Type elementType;
    public final boolean isArray;

    public ArrayDeserializer(ParserSettings config, Class cls, FieldDescriptor fieldDescriptor) {
        super(cls, fieldDescriptor, 14);
        Type type = fieldDescriptor.fieldType;
        Class<?> fieldClass = fieldDescriptor.fieldClass;
        // For an array field the element type is the component class, e.g. String for String[].
        if (fieldClass.isArray()) {
            this.elementType = fieldClass.getComponentType();
            this.isArray = true;
            return;
        }
        // For a collection field the element type comes from the generic type through TypeHelper.
        this.elementType = TypeHelper.getCollectionItemType(type);
        this.isArray = false;
    }

    @Override
    public void parseField(JsonParser parser, Object obj, Type type, Map map) {
        JsonLexer lexer = parser.lexer;
        // Token 8 is null, token 4 an empty string: the field is set to null.
        if (lexer.token() == 8 || (lexer.token() == 4 && lexer.stringVal().length() == 0)) {
            setValue(obj, (Object) null);
            // Steps past the null or empty-string token so parsing resumes at the next token.
            parser.lexer.nextToken();
            return;
        }
        Object value;
        JSONArray jSONArray;
        List list;
        // Array fields are gathered into a JSONArray that records the component type; collections
        // use a plain ArrayList.
        if (this.isArray) {
            jSONArray = new JSONArray();
            list = jSONArray;
            value = list;
            jSONArray.setComponentType(this.elementType);
        } else {
            list = new ArrayList();
            value = list;
            jSONArray = null;
        }
        ParserContext context = parser.context;
        // The context names this field while elements parse and is restored afterwards, so later
        // fields parse under the caller's context.
        parser.setContext(context, obj, fieldInfo.name);
        parseArray(parser, type, list);
        parser.restoreContext(context);
        if (this.isArray) {
            // Copies the elements into a new array of elementType sized to the list, e.g. three
            // strings become a String[3], and links it to the JSONArray.
            value = list.toArray((Object[]) Array.newInstance((Class) this.elementType, list.size()));
            jSONArray.setRelatedArray(value);
        }
        // With no target object the value goes into the map under the field name.
        if (obj == null) {
            map.put(fieldInfo.name, value);
        } else {
            setValue(obj, value);
        }
    }

    public final void parseArray(JsonParser parser, Type type, Collection collection) {
        Type itemType = this.elementType;
        ValueDeserializer itemDeserializer = this.elementDeserializer;
        // Resolve a generic element type against the declaring type.
        if (type instanceof ParameterizedType) {
            // Example: a List<T> field declared in Box<T>, parsed as Box<String>, finds T at index
            // 0 and switches to String.
            if (itemType instanceof TypeVariable) {
                TypeVariable typeVariable = (TypeVariable) itemType;
                ParameterizedType parameterizedType = (ParameterizedType) type;
                Class rawClass = null;
                if (parameterizedType.getRawType() instanceof Class) {
                    rawClass = (Class) parameterizedType.getRawType();
                }
                int index = -1;
                if (rawClass != null) {
                    TypeVariable[] typeParameters = rawClass.getTypeParameters();
                    int length = rawClass.getTypeParameters().length;
                    for (int i = 0; i < length; i++) {
                        if (typeParameters[i].getName().equals(typeVariable.getName())) {
                            index = i;
                            break;
                        }
                    }
                }
                if (index != -1) {
                    itemType = parameterizedType.getActualTypeArguments()[index];
                    // A fresh deserializer is looked up only when the resolved type differs from
                    // the declared one, and it is not stored in elementDeserializer.
                    if (!itemType.equals(this.elementType)) {
                        itemDeserializer = parser.config.getDeserializer(itemType);
                    }
                }
            } else if (itemType instanceof ParameterizedType) {
                // An element type whose single argument is a type variable, such as List<T>, has
                // that argument replaced by the declaring type's actual argument and is rebuilt as
                // a ResolvedParameterizedType.
                ParameterizedType itemParameterizedType = (ParameterizedType) itemType;
                Type[] actualTypeArguments = itemParameterizedType.getActualTypeArguments();
                if (actualTypeArguments.length == 1 && (actualTypeArguments[0] instanceof TypeVariable)) {
                    TypeVariable argumentVariable = (TypeVariable) actualTypeArguments[0];
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    Class rawClass = null;
                    if (parameterizedType.getRawType() instanceof Class) {
                        rawClass = (Class) parameterizedType.getRawType();
                    }
                    int index = -1;
                    if (rawClass != null) {
                        TypeVariable[] typeParameters = rawClass.getTypeParameters();
                        int length = rawClass.getTypeParameters().length;
                        for (int i = 0; i < length; i++) {
                            if (typeParameters[i].getName().equals(argumentVariable.getName())) {
                                index = i;
                                break;
                            }
                        }
                    }
                    if (index != -1) {
                        actualTypeArguments[0] = parameterizedType.getActualTypeArguments()[index];
                        itemType = new ResolvedParameterizedType(actualTypeArguments, itemParameterizedType.getOwnerType(), itemParameterizedType.getRawType());
                    }
                }
            }
        } else if (itemType instanceof TypeVariable && type instanceof Class) {
            // With a raw Class as the declaring type, a type variable falls back to its bound when
            // there is exactly one, e.g. T extends Number gives Number.
            Class fieldClass = (Class) type;
            TypeVariable typeVariable = (TypeVariable) itemType;
            fieldClass.getTypeParameters();
            for (TypeVariable typeParameter : fieldClass.getTypeParameters()) {
                if (typeParameter.getName().equals(typeVariable.getName())) {
                    Type[] bounds = typeParameter.getBounds();
                    if (bounds.length == 1) {
                        itemType = bounds[0];
                    }
                    break;
                }
            }
        }
        JsonLexer lexer = parser.lexer;
        if (itemDeserializer == null) {
            itemDeserializer = parser.config.getDeserializer(itemType);
            this.elementDeserializer = itemDeserializer;
        }
        int index = 0;
        // Token 14 is '[', 12 is '{', 15 is ']', 16 is ','.
        if (lexer.token == 14) {
            // The token after '[' is primed by peeking at the current character: '[', '{' and ']'
            // set it directly after stepping one position, a quote scans a string, and anything
            // else uses nextToken.
            char ch = lexer.ch;
            if (ch == '[') {
                int next = lexer.pos + 1;
                lexer.pos = next;
                // Past the end of the text ch becomes 26 rather than a read character.
                lexer.ch = next >= lexer.len ? 26 : lexer.text.charAt(next);
                lexer.token = 14;
            } else if (ch == '{') {
                int next = lexer.pos + 1;
                lexer.pos = next;
                lexer.ch = next >= lexer.len ? 26 : lexer.text.charAt(next);
                lexer.token = 12;
            } else if (ch == '\"') {
                lexer.scanString();
            } else if (ch != ']') {
                lexer.nextToken();
            } else {
                // A ']' right after '[' means an empty array, so the loop returns without adding
                // anything.
                int next = lexer.pos + 1;
                lexer.pos = next;
                lexer.ch = next >= lexer.len ? 26 : lexer.text.charAt(next);
                lexer.token = 15;
            }
            while (true) {
                int token = lexer.token;
                if (token == 16) {
                    lexer.nextToken();
                } else if (token == 15) {
                    // The array has ended; a following ',' becomes token 16 directly, otherwise
                    // nextToken reads on, so the lexer is left on the token after the array.
                    if (lexer.ch == ',') {
                        int next = lexer.pos + 1;
                        lexer.pos = next;
                        lexer.ch = next >= lexer.len ? 26 : lexer.text.charAt(next);
                        lexer.token = 16;
                    } else {
                        lexer.nextToken();
                    }
                    return;
                } else {
                    // Each element is deserialized with its position, counted by index.
                    collection.add(itemDeserializer.deserialize(parser, itemType, index));
                    // When resolveStatus is 1 the parser runs checkListResolve on the collection
                    // right after the element is added.
                    if (parser.resolveStatus == 1) {
                        parser.checkListResolve(collection);
                    }
                    // After a comma the next token is primed by peeking as at the start, except
                    // that ']' goes through nextToken.
                    if (lexer.token == 16) {
                        char nextChar = lexer.ch;
                        if (nextChar == '[') {
                            int next = lexer.pos + 1;
                            lexer.pos = next;
                            lexer.ch = next >= lexer.len ? 26 : lexer.text.charAt(next);
                            lexer.token = 14;
                        } else if (nextChar == '{') {
                            int next = lexer.pos + 1;
                            lexer.pos = next;
                            lexer.ch = next >= lexer.len ? 26 : lexer.text.charAt(next);
                            lexer.token = 12;
                        } else if (nextChar == '\"') {
                            lexer.scanString();
                        } else {
                            lexer.nextToken();
                        }
                    }
                    index++;
                }
            }
        } else if (lexer.token == 12) {
            // A lone object where an array is expected is read as a one-element collection.
            collection.add(itemDeserializer.deserialize(parser, itemType, 0));
        } else {
            // Any other token fails with a JSONException naming the token and, when known, the
            // type.
            String str = "exepct '[', but " + JsonTokens.name(lexer.token);
            if (type != null) {
                str = str + ", type : " + type;
            }
            throw new JSONException(str);
        }
    }
}
