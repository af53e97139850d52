/*
 * Cloneable message contract that also reports its ProtoMessageType.
 */
package unnamed;

public interface ProtoMessage extends Cloneable, ProtoMessageBase {
  ProtoMessageType getMessageType();
}
