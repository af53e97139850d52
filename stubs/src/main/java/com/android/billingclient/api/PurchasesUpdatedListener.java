package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing Library's purchase listener; the stand-in client never calls it. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
