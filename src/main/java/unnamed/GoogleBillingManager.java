/*
 * Wraps a Play Billing client for one product type, in-app or subscription, and reports every
 * outcome through the BillingCallback in listener. connectAndQuery shows the loading dialog. It
 * then refreshes products directly if the client is ready, or first connects through
 * startBillingConnection. refreshProducts asks the callback for its product list and, if the list
 * is non-empty, queries product details for payType; the details or an error come back through
 * handleProductDetails. purchase queries one product and launches a billing flow for each detail
 * returned. The results arrive through purchasesListener in handlePurchaseUpdate, which tags
 * unacknowledged purchases with the offerTag stored in pendingTag. The callback must be set with
 * setListener beforehand, because each callback site skips silently when it is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import co.torvalix.lib.common.pay.global.GooglePayType;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.AppIapProductsData;
import co.torvalix.lib.common.v2.bean.common.GoogleDataClass;
import co.torvalix.lib.common.v2.ui.assist.TorvalixLoading;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class GoogleBillingManager {
    /**
     * May be null; every place that calls back checks it first and otherwise drops the event
     * without notice.
     */
    public BillingCallback listener;
    /**
     * Created lazily on the first setLoadingVisible call when showLoading is true, then reused for
     * later show and dismiss calls.
     */
    public TorvalixLoading progressDialog;
    public final GooglePayType payType;
    public final boolean showLoading;
    public final String tag;
    /**
     * Starts empty and is replaced by each purchase call, so it always holds the offerTag of the
     * most recent purchase request.
     */
    public String pendingTag;
    /**
     * Passed to the client builder, so purchases from every billing flow launched by this manager
     * are delivered to handlePurchaseUpdate.
     */
    public final PurchasesUpdatedListener purchasesListener;
    public BillingClient billingClient;

    public GoogleBillingManager(GooglePayType mGooglePayType, boolean isdialog) {
        this.payType = mGooglePayType;
        this.showLoading = isdialog;
        this.tag = "GoogleBillingManage";
        this.pendingTag = "";
        this.purchasesListener = (result, list) -> handlePurchaseUpdate(this, result, list);
        // Builds the client only; no connection is opened here, so callers go through
        // connectAndQuery or startBillingConnection before querying.
        BillingClient client = BillingClient.newBuilder(AppGlobals.Session.getGContext()).setListener(this.purchasesListener).enablePendingPurchases().build();
        this.billingClient = client;
    }

    public static final void handlePurchaseUpdate(GoogleBillingManager manager, BillingResult result, List list) {
        Logger.INSTANCE.debug(manager.tag, "购买结果.code:" + result.getResponseCode() + " \t list:" + list);
        int code = result.getResponseCode();
        // In the Play Billing response codes, 0 is OK and 1 is USER_CANCELED; any other code is
        // forwarded with the library's debug message.
        if (code != 0) {
            if (code != 1) {
                BillingCallback billingCallback = manager.listener;
                if (billingCallback != null) {
                    String debugMessage = result.getDebugMessage();
                    billingCallback.onError(debugMessage, result.getResponseCode());
                }
            } else {
                BillingCallback billingCallback2 = manager.listener;
                if (billingCallback2 != null) {
                    billingCallback2.onError("用户取消购买", result.getResponseCode());
                }
            }
        } else {
            // On success, a null purchase list is treated as empty, so no callback fires.
            List<Purchase> itemList = list == null ? new ArrayList<>() : list;
            for (Purchase purchase : itemList) {
                // Purchases not acknowledged yet go to the callback with pendingTag. The rest are
                // only logged.
                if (!purchase.isAcknowledged()) {
                    BillingCallback billingCallback3 = manager.listener;
                    if (billingCallback3 != null) {
                        billingCallback3.onBillingPurchaseSuccess(purchase, manager.pendingTag);
                    }
                    continue;
                }
                Logger.INSTANCE.debug(manager.tag, "确认购买异常.id:" + purchase.getOrderId());
            }
        }
    }

    /**
     * Hides the loading dialog shown by connectAndQuery before reporting, whether the query
     * succeeded or failed.
     */
    public static final void handleProductDetails(GoogleBillingManager manager, Activity activity, BillingResult billingResult, List productDetailsList) {
        manager.setLoadingVisible(activity, false);
        if (billingResult.getResponseCode() == 0) {
            BillingCallback billingCallback = manager.listener;
            if (billingCallback == null) {
                return;
            }
            // The detail list from the library is passed on unchanged, including when it is empty.
            billingCallback.onProductsLoaded(productDetailsList);
            return;
        }
        BillingCallback billingCallback2 = manager.listener;
        if (billingCallback2 == null) {
            return;
        }
        billingCallback2.onError("商品详情查询失败", billingResult.getResponseCode());
    }

    public final void purchase(Activity activity, String productId, String offerTag) {
        // A null or empty product id does nothing. pendingTag is overwritten on each call and
        // later handed to onBillingPurchaseSuccess.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        this.pendingTag = offerTag;
        // A query for a single product of this manager's type (see getPayType); every matching
        // detail that comes back launches its own flow.
        ArrayList list = new ArrayList<>();
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(getPayType()).build();
        list.add(product);
        queryProductDetails(list, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult request, List productList) {
                // An empty result is only logged, so the callback gets no error for an unknown or
                // unavailable product id.
                if (productList.size() == 0) {
                    Logger.INSTANCE.debug(GoogleBillingManager.this.tag, "查询商品异常.code:" + request.getResponseCode() + "\t msg:" + request.getDebugMessage());
                } else {
                    Logger.INSTANCE.debug(GoogleBillingManager.this.tag, "可以购买咯");
                    for (ProductDetails productDetails : (List<ProductDetails>) productList) {
                        GoogleBillingManager.access$launchBillingFlow(GoogleBillingManager.this, activity, productDetails, offerTag);
                    }
                }
            }
        });
    }

    /**
     * Starts a checkout for one product. Without an offerTag, no offer token is set, which suits
     * in-app products. With a tag, the subscription offers carrying that tag are narrowed to the
     * cheapest one by getLeastPricedOfferToken, and its token is used. This method returns at
     * once; the purchase result arrives later through purchasesListener.
     */
    public final void launchBillingFlow(Activity activity, ProductDetails productDetails, String offerTag) {
        BillingFlowParams.ProductDetailsParams params;
        List i2;
        if (TextUtils.isEmpty(offerTag)) {
            params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
        } else {
            // Null for products without subscription offers, such as in-app products.
            List offers = productDetails.getSubscriptionOfferDetails();
            if (offers != null) {
                i2 = filterOffersByTag(offers, offerTag);
            } else {
                i2 = null;
            }
            String offerToken = String.valueOf((i2 != null ? getLeastPricedOfferToken(i2) : null));
            params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build();
        }
        List paramsList = Collections.singletonList(params);
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList)
                .setObfuscatedAccountId(AppGlobals.Session.getUserPre().getUserHash()).build();
        // Only the launch result is logged here; neither a failure nor success is passed to the
        // callback from this point.
        BillingResult billingResult = this.billingClient.launchBillingFlow(activity, billingFlowParams);
        Logger logger = Logger.INSTANCE;
        logger.error(this.tag, "billingResult.debugMessage " + billingResult.getDebugMessage());
        logger.error(this.tag, "billingResult.debugMessage " + billingResult.getResponseCode());
    }

    /**
     * Maps payType to the Play Billing product type strings used when purchase builds its query;
     * any other enum value throws NoWhenBranchMatchedException.
     */
    public final String getPayType() {
        switch (this.payType) {
            case INAPP:
                return "inapp";
            case SUBS:
                return "subs";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Offer token of the offer whose pricing phase is the cheapest.
    public final String getLeastPricedOfferToken(List offers) {
        String str = new String();
        if (!offers.isEmpty()) {
            // Starting at Long.MAX_VALUE means the first pricing phase always wins. Every phase of
            // every offer is compared, including free phases. Example: offer A with phases 0 and
            // 4990000 micros, and offer B with 2990000, gives A's token because its 0 is lowest.
            // Ties keep the earlier offer because the comparison is strict. An empty list returns
            // an empty string.
            long i = Long.MAX_VALUE;
            for (ProductDetails.SubscriptionOfferDetails leastPricedOffer : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
                for (ProductDetails.PricingPhase price : leastPricedOffer.getPricingPhases().getPricingPhaseList()) {
                    long amount = price.getPriceAmountMicros();
                    if (amount < i) {
                        i = amount;
                        str = leastPricedOffer.getOfferToken();
                    }
                }
            }
        }
        return str;
    }

    /**
     * Builds the query from configuration rather than from getProducts. INAPP uses every default
     * product from UserAccountHelper. SUBS queries one product whose pid comes from the app
     * preferences' vip Google data, or an empty id when that data or its pid is null. Results go
     * to handleProductDetails.
     */
    public final void queryProducts(Activity activity) {
        List l = new ArrayList<>();
        switch (this.payType) {
            case INAPP:
                for (AppIapProductsData productsData : (List<AppIapProductsData>) UserAccountHelper.INSTANCE.getDefaultIapProducts()) {
                    QueryProductDetailsParams.Product b = QueryProductDetailsParams.Product.newBuilder().setProductId(productsData.getPid())
                            .setProductType("inapp").build();
                    l.add(b);
                }
                break;
            case SUBS: {
                GoogleDataClass google = AppGlobals.Session.getAppPre().getIapVip().getGoogle();
                String pid;
                if (google == null || (pid = google.getPid()) == null) {
                    pid = "";
                }
                QueryProductDetailsParams.Product b2 = QueryProductDetailsParams.Product.newBuilder().setProductId(pid).setProductType("subs").build();
                l.add(b2);
                break;
            }
            default:
                break;
        }
        // The lambda captures the activity so handleProductDetails can hide the dialog created for
        // it.
        queryProductDetails(l, (billingResult, productDetailsList) -> handleProductDetails(this, activity, billingResult, productDetailsList));
    }

    public final void queryProductDetails(List productList, ProductDetailsResponseListener responseListener) {
        QueryProductDetailsParams build = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        // Asynchronous; the listener is called later by the billing library.
        this.billingClient.queryProductDetailsAsync(build, responseListener);
    }

    /**
     * Returns a new list with the matching offers in their original order; it is empty when no
     * offer carries the tag, and the input list is left as it is.
     */
    public final List filterOffersByTag(List offers, String offerTag) {
        List l = new ArrayList<>();
        for (ProductDetails.SubscriptionOfferDetails offer : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
            if (offer.getOfferTags().contains(offerTag)) {
                l.add(offer);
            }
        }
        return l;
    }

    public final void connectAndQuery(Activity activity) {
        // Shown before the connection check, so on both paths the dialog stays up until a product
        // detail response arrives.
        setLoadingVisible(activity, true);
        Logger.INSTANCE.error(this.tag, "mBillingClient.isReady " + this.billingClient.isReady());
        if (this.billingClient.isReady()) {
            refreshProducts(activity);
        } else {
            startBillingConnection(activity);
        }
    }

    /**
     * A no-op when showLoading is false. The dialog is bound to the activity passed on the first
     * call, and later calls reuse it even if they pass a different activity.
     */
    public final void setLoadingVisible(Activity activity, boolean z) {
        if (!this.showLoading) {
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = new TorvalixLoading(activity);
            TorvalixLoading torvalixLoading = this.progressDialog;

            // Placed toward the bottom edge at the offset returned by DimenConverter.dpToPx(150).
            torvalixLoading.setPosition(DimenConverter.INSTANCE.dpToPx(150), TorvalixLoading.Direction.Bottom);
        }
        TorvalixLoading torvalixLoading2 = this.progressDialog;
        if (z) {
            torvalixLoading2.show();
            return;
        }
        torvalixLoading2.dismiss();
    }

    public final void refreshProducts(Activity activity) {
        // Products are queried only when getProducts returns a non-empty list; a missing
        // listener or a null list counts as empty. The list's contents are only logged, and what
        // gets queried depends on payType.
        BillingCallback billingCallback = this.listener;
        ArrayList products;
        if (billingCallback == null || (products = billingCallback.getProducts()) == null) {
            products = new ArrayList<>();
        }
        Logger.INSTANCE.debug(this.tag, "刷新商品查询 \t " + products);
        if (products.size() == 0) {
            return;
        }
        queryProducts(activity);
    }

    /**
     * Static bridge used by the anonymous listener in purchase.
     */
    public static final void access$launchBillingFlow(GoogleBillingManager manager, Activity activity, ProductDetails productDetails, String offerTag) {
        manager.launchBillingFlow(activity, productDetails, offerTag);
    }

    public static final BillingCallback access$getListener(GoogleBillingManager manager) {
        return manager.listener;
    }

    public static final String access$getTag(GoogleBillingManager manager) {
        return manager.tag;
    }

    /**
     * Lets the connection listener refresh products once setup succeeds.
     */
    public static final void access$refreshProducts(GoogleBillingManager manager, Activity activity) {
        manager.refreshProducts(activity);
    }

    public final void setListener(BillingCallback listener) {
        this.listener = listener;
    }

    /**
     * Opens the client connection. Setup success continues into refreshProducts; failure reports
     * onInitError with the debug message. A later disconnect hands the activity to
     * onRetryConnection, and nothing here reconnects automatically, so the callback decides
     * whether to call again.
     */
    public final void startBillingConnection(final Activity activity) {
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Logger.INSTANCE.debug(GoogleBillingManager.this.tag, "初始化结果.code:" + billingResult.getResponseCode() + " \t msg:" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == 0) {
                    Logger.INSTANCE.debug(GoogleBillingManager.this.tag, "初始化结果.成功");
                    GoogleBillingManager.access$refreshProducts(GoogleBillingManager.this, activity);
                    return;
                }
                Logger.INSTANCE.debug(GoogleBillingManager.this.tag, "初始化结果.失败");
                GoogleBillingManager.BillingCallback billingCallback = GoogleBillingManager.this.listener;
                if (billingCallback != null) {
                    String debugMessage = billingResult.getDebugMessage();
                    billingCallback.onInitError(debugMessage);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.INSTANCE.debug(GoogleBillingManager.this.tag, "初始化失败.onBillingServiceDisconnected");
                GoogleBillingManager.BillingCallback billingCallback = GoogleBillingManager.this.listener;
                if (billingCallback != null) {
                    billingCallback.onRetryConnection(activity);
                }
            }
        });
    }

    /**
     * Implemented by the caller of this manager; it receives product lists, errors, connection
     * events and unacknowledged purchases.
     */
    public interface BillingCallback {
        void onProductsLoaded(List<ProductDetails> products);

        // Does nothing unless overridden.
        default void onError(String msg, int errorCode) {
        }

        void onRetryConnection(Activity activity);

        void onInitError(String str);

        /**
         * purchaseTag is the offerTag of the latest purchase, or empty before any call.
         */
        void onBillingPurchaseSuccess(Purchase purchase, String purchaseTag);

        /**
         * Here only whether the list is empty matters; refreshProducts uses it to decide whether
         * to query.
         */
        ArrayList<String> getProducts();
    }
}
