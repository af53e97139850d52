/*
 * Looks up MessageInfo for message classes that extend the play_billing e class. isSupported and
 * messageInfoFor run the same subclass check, so a caller that checks isSupported first avoids the
 * IllegalArgumentException.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements MessageInfoProvider {
    public static final ProtoMessageInfoFactory instance = new ProtoMessageInfoFactory();

    @Override
    public final MessageInfo messageInfoFor(Class messageType) {
        if (!com.google.android.gms.internal.play_billing.e.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(messageType.getName()));
        }
        // Any failure during the lookup is rethrown as a RuntimeException naming the class and
        // keeping the original exception as its cause.
        try {
            return (MessageInfo) com.google.android.gms.internal.play_billing.e.h(messageType.asSubclass(com.google.android.gms.internal.play_billing.e.class)).s(3, null, null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(messageType.getName()), e);
        }
    }

    @Override
    public final boolean isSupported(Class messageType) {
        return com.google.android.gms.internal.play_billing.e.class.isAssignableFrom(messageType);
    }

    public static ProtoMessageInfoFactory getInstance() {
        return instance;
    }
}
