package unnamed;

/**
 * <pre>
 *     desc   : 可转化为json字符串
 * </pre>
 */
public interface JsonSerializable {
    /**
     * Returns this object as a JSON string.
     */
    String toJSONString();
}
