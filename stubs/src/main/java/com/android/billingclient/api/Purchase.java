package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library's Purchase. The stand-in client makes none; only the
 * members the app reads are here.
 */
public final class Purchase {
    private final String orderId;
    private final String purchaseToken;
    private final boolean acknowledged;

    Purchase(String orderId, String purchaseToken, boolean acknowledged) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
