/*
 * Push-service callback that rereads the aggregate push switch and, only when the reading changed,
 * updates the provider's copy and tells PushExtras.
 */
package unnamed;

public class AggregatePushSwitchCallback extends com.xiaomi.push.service.ba.a {
    public final PushManagerProvider pushManagerProvider;

    public AggregatePushSwitchCallback(PushManagerProvider pushManagerProvider, int code, String tag) {
        super(code, tag);
        this.pushManagerProvider = pushManagerProvider;
    }

    @Override // com.xiaomi.push.service.ba.a
    public void onCallback() {
        boolean enabled = com.xiaomi.push.service.ba.a(PushManagerProvider.getContext(pushManagerProvider))
                .a(com.xiaomi.push.ho.AggregatePushSwitch.a(), true);
        // Comparing with the cached value first means a repeated callback with the same reading
        // neither writes the switch nor fires onSwitchChanged.
        if (PushManagerProvider.getAggregateSwitch(pushManagerProvider) != enabled) {
            PushManagerProvider.setAggregateSwitch(pushManagerProvider, enabled);
            PushExtras.onSwitchChanged(PushManagerProvider.getContext(pushManagerProvider));
        }
    }
}
