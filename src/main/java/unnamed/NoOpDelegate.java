/*
 * Final subclass of BaseModel that adds no members.
 */
package unnamed;

public final class NoOpDelegate extends BaseModel {
}
