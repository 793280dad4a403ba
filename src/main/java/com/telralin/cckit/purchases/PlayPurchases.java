/*
 * Connects the Purchases contract to Google Play Billing. initialize builds the BillingClient, and
 * request, restore and purchase each connect lazily: when not connected they call startConnection,
 * and on an OK setup they run themselves again on the connected path, otherwise they report the
 * mapped error. request caches SkuDetails in mProducts, and purchase needs them, so a product must
 * be fetched by request before it can be bought. Billing-flow results arrive through the listener
 * set in initialize and pass through onPurchasesUpdated into completePurchase, which consumes or
 * acknowledges each purchase and reports through purchaseComplete.
 */
package com.telralin.cckit.purchases;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayPurchases extends Purchases implements SkuDetailsResponseListener {


    /**
     * Null until initialize runs; request, restore and purchase stop early and report
     * PAYMENTS_UNAVAILABLE while it is null.
     */
    private BillingClient mBillingClient = null;
    /**
     * Set true after a successful setup and false when the service disconnects, so the next call
     * reconnects before doing its work.
     */
    private Boolean mIsServiceConnected = false;
    /**
     * Filled by onSkuDetailsResponse and keyed by sku; purchase looks details up here and reports
     * ITEM_UNAVAILABLE for any sku not fetched yet.
     */
    private Map<String, SkuDetails> mProducts = new HashMap<>();
    /**
     * The sku of the most recently launched billing flow. onPurchasesUpdated reads it only for
     * ITEM_ALREADY_OWNED, to know which item the user tried to buy. It is never cleared, so it
     * keeps its last value.
     */
    private String mProcessingSku = null;

    public PlayPurchases(String[] skus, String[] types) {
        super(skus, types);
    }

    @Override
    protected void initialize(final Activity activity) {
        // enablePendingPurchases lets the client accept purchases that are not yet paid; these are
        // left alone because only the PURCHASED state is completed below. The listener captures
        // the activity passed here, so all later flow results are reported against it.
        mBillingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        PlayPurchases.this.onPurchasesUpdated(activity, billingResult, list);
                    }
                }).build();
    }

    @Override
    protected void request(final Activity activity, final List<String> items) {

        if (mBillingClient==null){
            requestComplete(PaymentResponse.PAYMENTS_UNAVAILABLE, new String[]{});
            return;
        }

        // Only in-app products are queried, and the details come back asynchronously to
        // onSkuDetailsResponse on this object.
        if (mIsServiceConnected){
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(items)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            mBillingClient.querySkuDetailsAsync(params, this);
        } else {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int status = billingResult.getResponseCode();
                    if (status==BillingClient.BillingResponseCode.OK){
                        mIsServiceConnected = true;
                        // Runs request again, now on the connected path; a failed setup ends the
                        // request with an empty result instead.
                        request(activity, items);
                        return;
                    }
                    requestComplete(getPaymentResponse(status), new String[]{});
                }

                @Override
                public void onBillingServiceDisconnected() {
                    mIsServiceConnected = false;
                }
            });
        }

    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null list ends with PAYMENTS_UNAVAILABLE, whatever the response code was.
        if (list==null) {
            requestComplete(PaymentResponse.PAYMENTS_UNAVAILABLE, new String[]{});
            return;
        }

        // The result alternates id and price, two entries per product. With configured skus [a, b]
        // and details returned only for b, the array is ["1", b's price string]; a sku missing
        // from the configured list gets id "-1".
        List<String> result = new ArrayList<>();

        for(SkuDetails detail: list){
            result.add(String.valueOf(getId(detail.getSku())));
            result.add(detail.getPrice());
            mProducts.put(detail.getSku(), detail);
        }

        requestComplete(getPaymentResponse(billingResult.getResponseCode()), result.toArray(new String[0]));
    }

    @Override
    protected void restore(final Activity activity) {
        if (mBillingClient==null){
            requestComplete(PaymentResponse.PAYMENTS_UNAVAILABLE, new String[]{});
            return;
        }

        if (mIsServiceConnected) {
            // queryPurchases answers synchronously, so restoreComplete below can be sent before
            // the asynchronous consume or acknowledge callbacks deliver their purchaseComplete
            // calls.
            Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            int responseCode = result.getResponseCode();
            List<Purchase> purchases = result.getPurchasesList();
            if (responseCode==BillingClient.BillingResponseCode.OK && purchases!=null) {
                for (Purchase purchase : purchases) {

                    // Pending purchases are skipped; each PURCHASED one goes through
                    // completePurchase as if it had just been bought.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        completePurchase(activity, purchase);
                    }

                }
            }
            // An OK code with a null list still reports SUCCESS.
            restoreComplete(getPaymentResponse(responseCode));
        } else {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        mIsServiceConnected = true;
                        restore(activity);
                    } else {
                        restoreComplete(getPaymentResponse(responseCode));
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    mIsServiceConnected = false;
                }
            });
        }

    }

    @Override
    protected void restoreSilently(Activity activity) {
        // Play has no separate quiet path, so this runs the same query and callbacks as restore.
        restore(activity);
    }

    @Override
    protected void purchase(final Activity activity, final String sku) {

        if (mBillingClient==null){
            requestComplete(PaymentResponse.PAYMENTS_UNAVAILABLE, new String[]{});
            return;
        }

        if (mIsServiceConnected) {

            // Details exist only for skus returned by an earlier request; without them the flow is
            // never opened.
            SkuDetails details = mProducts.get(sku);
            if (details==null){
                purchaseComplete(activity, PaymentResponse.ITEM_UNAVAILABLE, null);
                return;
            }

            // The sku is remembered before launching because the outcome arrives later through
            // onPurchasesUpdated.
            mProcessingSku = sku;

            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setSkuDetails(details)
                    .build();

            // The purchase outcome is delivered to the listener built in initialize, not returned
            // here.
            mBillingClient.launchBillingFlow(activity, params);

        } else {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        mIsServiceConnected = true;
                        purchase(activity, sku);
                    } else {
                        purchaseComplete(activity, getPaymentResponse(responseCode), null);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    mIsServiceConnected = false;
                }
            });
        }

    }


    private void onPurchasesUpdated(Activity activity, BillingResult billingResult, List<Purchase> purchases){
        int responseCode = billingResult.getResponseCode();

        // Instead of being reported directly, ITEM_ALREADY_OWNED triggers a fresh query of owned
        // purchases.
        if (BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED == responseCode) {
            processAlreadyOwned(activity, mProcessingSku);
        } else if (responseCode==BillingClient.BillingResponseCode.OK && purchases!=null) {

            // consumed becomes true once any purchase in the list is PURCHASED. A list holding
            // only pending purchases therefore ends as FAILED with no sku, so the native side gets
            // id -1.
            boolean consumed = false;
            for (Purchase purchase : purchases) {

                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    completePurchase(activity, purchase);
                    consumed = true;
                }
            }

            if (!consumed){
                purchaseComplete(activity, PaymentResponse.FAILED, null);
            }

        } else {
            // Every other code lands here, mapped by getPaymentResponse, for example USER_CANCELED
            // to CANCELLED. OK with a null list also lands here and reports SUCCESS with id -1.
            purchaseComplete(activity, getPaymentResponse(responseCode), null);
        }
    }

    private void completePurchase(final Activity activity, final Purchase purchase){

        // Consumables are consumed so they can be bought again. Non-consumables are acknowledged
        // once, and an already acknowledged one is reported immediately. Success passes the sku,
        // so purchaseComplete stores non-consumables; failure passes null and reports id -1.
        if (isConsumable(purchase.getSku())){
            ConsumeParams params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK){
                        purchaseComplete(activity, PaymentResponse.SUCCESS, purchase.getSku());
                    } else {
                        purchaseComplete(activity, PaymentResponse.FAILED, null);
                    }
                }
            });
        } else {
            if (purchase.isAcknowledged()){
                purchaseComplete(activity, PaymentResponse.SUCCESS, purchase.getSku());
            } else {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                mBillingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK){
                            purchaseComplete(activity, PaymentResponse.SUCCESS, purchase.getSku());
                        } else {
                            purchaseComplete(activity, PaymentResponse.FAILED, null);
                        }
                    }
                });
            }
        }
    }

    //when we have 'item already owned' restore the context and call purchaseComplete() for all
    //owned items using SUCCESS as a status. All other owned items will be restored as well
    private void processAlreadyOwned(Activity activity, String sku){

        boolean owned;
        // sku only decides whether ITEM_UNAVAILABLE is sent. If sku is owned but still pending,
        // owned is true and nothing is reported for it. If sku is null, no purchase matches, so
        // ITEM_UNAVAILABLE goes out with id -1.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        int responseCode = result.getResponseCode();
        List<Purchase> purchases = result.getPurchasesList();
        if (responseCode==BillingClient.BillingResponseCode.OK && purchases!=null){
            owned = false;
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equals(sku)){
                    owned = true;
                }
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    completePurchase(activity, purchase);
                }
            }
            if (!owned){
                purchaseComplete(activity, PaymentResponse.ITEM_UNAVAILABLE, sku);
            }
        } else {
            purchaseComplete(activity, PaymentResponse.ITEM_UNAVAILABLE, sku);
        }

    }

    @Override
    protected boolean requestReview(final Activity activity) {

        final ReviewManager manager = ReviewManagerFactory.create(activity);
        final Task<ReviewInfo> request = manager.requestReviewFlow();

        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // A failed requestReviewFlow is ignored and the launch listener does nothing, so
                // the caller never learns the outcome; the true returned below only means the
                // request was started.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {}
                    });
                }
            }
        });

        return true;
    }

    private int getPaymentResponse(int result){
        // Collapses billing codes into PaymentResponse values. ITEM_ALREADY_OWNED counts as
        // SUCCESS, and any code not listed falls through to FAILED.
        switch (result){
            case BillingClient.BillingResponseCode.OK:
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return PaymentResponse.SUCCESS;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return PaymentResponse.CANCELLED;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return PaymentResponse.ITEM_UNAVAILABLE;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return PaymentResponse.PAYMENTS_UNAVAILABLE;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
            default:
                return PaymentResponse.FAILED;
        }
    }

}
