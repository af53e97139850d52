/*
 * Maps enum constants to switch case numbers 1 to 4, indexed by each constant's ordinal; every
 * other slot stays 0.
 */
package unnamed;

public abstract class PushTypeSwitchMap {

    public static final int[] $SwitchMap$com$xiaomi$mipush$sdk$e = new int[com.xiaomi.mipush.sdk.e.values().length];

    static {
        // Each assignment has its own catch, so a constant missing at runtime leaves its slot at 0
        // without stopping the rest.
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_HUAWEI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_FCM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_COS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$xiaomi$mipush$sdk$e[com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_FTOS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
