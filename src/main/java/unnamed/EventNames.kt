package unnamed

/** Channels of the EventBusMessage events that poster and subscribers must agree on. */
object EventNames {
    /** Posted sticky when the user agrees to the privacy terms. */
    const val clickAgreementKey = "CLICK_AGREEMENT"

    /** Posted when an in-app push arrives. */
    const val inAppPushKey = "IN_APP_PUSH"
}
