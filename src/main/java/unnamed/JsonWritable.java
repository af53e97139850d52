/*
 * Contract for types that append their JSON form to a caller-supplied Appendable.
 */
package unnamed;

public interface JsonWritable {
    void writeJSONString(Appendable out);
}
