/*
 * Connects the shared purchase layer to Google Play Billing and the Play in-app review API. The
 * request, restore and purchase methods each check for a billing client and report
 * PAYMENTS_UNAVAILABLE if there is none. If no connection is up, they open one and then call
 * themselves again once setup succeeds. Product details fetched by request are cached in a map
 * that purchase reads, so an item can only be bought after a request has returned it. Purchase
 * results arrive through the client listener in onPurchasesUpdated, and completePurchase consumes
 * or acknowledges each bought item before reporting it through the base class callbacks.
 */
package com.telralin.kit2d.purchases;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayPurchases extends Purchases implements ProductDetailsResponseListener {
    private BillingClient mBillingClient = null;
    /**
     * True only between a successful setup callback and a disconnect callback; while it is false,
     * each entry point starts a fresh connection instead of querying.
     */
    private Boolean mIsServiceConnected = false;
    /**
     * Product details keyed by Play product id, filled by onProductDetailsResponse and read by
     * purchase; entries are overwritten on each request and never removed.
     */
    private Map<String, ProductDetails> mProducts = new HashMap<>();
    /**
     * Sku passed to the most recent purchase launch, kept so an ITEM_ALREADY_OWNED result can be
     * resolved to the item the user tried to buy.
     */
    private String mProcessingSku = null;

    public PlayPurchases(String[] skus, String[] types) {
        super(skus, types);
    }

    @Override
    public void onDestroy() {
        // initialize may never have run, so there may be no client to disconnect.
        if (mBillingClient == null)
            return;

        mBillingClient.endConnection();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void initialize(Activity activity) {

        // Pending purchases are enabled, and every purchase update is forwarded with the activity
        // captured here, so later completion callbacks use the activity from initialize, not the
        // one passed to purchase.
        mBillingClient = BillingClient
                .newBuilder(activity)
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        PlayPurchases.this.onPurchasesUpdated(activity, billingResult, purchases);
                    }
                }).enablePendingPurchases()
                .build();
    }

    @Override
    public void request(Activity activity, List<String> items) {
        // Without initialize there is no client, so the caller gets PAYMENTS_UNAVAILABLE and an
        // empty list.
        if (mBillingClient == null) {
            requestComplete(PaymentResponse.PAYMENTS_UNAVAILABLE, new String[0]);
            return;
        }

        if (mIsServiceConnected) {
            // Every id is queried as a one-time INAPP product; subscriptions are not covered.
            List<QueryProductDetailsParams.Product> list = new ArrayList<>();
            for (String sku : items)
                list.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(list)
                    .build();

            // The answer arrives in onProductDetailsResponse on this object.
            mBillingClient.queryProductDetailsAsync(params, this);
        } else
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int response = billingResult.getResponseCode();

                    if (response == BillingClient.BillingResponseCode.OK) {
                        mIsServiceConnected = true;
                        PlayPurchases.this.request(activity, items);
                    } else
                        requestComplete(getPaymentResponse(response), new String[0]);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only clears the flag; the next call to request, restore or purchase
                    // reconnects.
                    mIsServiceConnected = false;
                }
            });
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> result) {
        // A null list is reported as PAYMENTS_UNAVAILABLE whatever the result code was.
        if (result == null) {
            requestComplete(PaymentResponse.PAYMENTS_UNAVAILABLE, new String[0]);
            return;
        }

        // Builds a flat list of id and price pairs: for configured skus {"a","b"} and details for
        // "b" priced "$1.99", the list is {"1","$1.99"}. A product missing from the configured
        // skus gets id "-1", and one without a one-time offer gets an empty price.
        List<String> items = new ArrayList<>();

        for (ProductDetails details : result) {
            items.add(String.valueOf(getId(details.getProductId())));

            ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
            items.add(offerDetails != null ? offerDetails.getFormattedPrice() : "");

            // Caching the details is what lets purchase launch a billing flow for this product
            // later.
            mProducts.put(details.getProductId(), details);
        }

        // A non-OK code still reports whatever details arrived, with the code mapped through
        // getPaymentResponse.
        requestComplete(getPaymentResponse(billingResult.getResponseCode()), items.toArray(new String[0]));
    }

    @Override
    public void restore(Activity activity) {
        // Without a client the restore ends at once with PAYMENTS_UNAVAILABLE.
        if (mBillingClient == null) {
            restoreComplete(PaymentResponse.PAYMENTS_UNAVAILABLE);
            return;
        }

        if (mIsServiceConnected) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();

            mBillingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> queryPurchases) {
                    int response = queryResult.getResponseCode();
                    // Only PURCHASED entries are completed, so pending ones are skipped; every
                    // product in a purchase goes through completePurchase, which may consume or
                    // acknowledge it.
                    if (response == BillingClient.BillingResponseCode.OK && queryPurchases != null)
                        for (Purchase purchase : queryPurchases)
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                                for (String sku : purchase.getProducts())
                                    completePurchase(activity, purchase, sku);

                    // Consume and acknowledge calls are asynchronous, so their purchaseComplete
                    // reports can arrive after this restoreComplete.
                    restoreComplete(getPaymentResponse(response));
                }
            });
        } else
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int response = billingResult.getResponseCode();
                    if (response == BillingClient.BillingResponseCode.OK) {
                        mIsServiceConnected = true;
                        PlayPurchases.this.restore(activity);
                    } else
                        restoreComplete(getPaymentResponse(response));
                }

                @Override
                public void onBillingServiceDisconnected() {
                    mIsServiceConnected = false;
                }
            });
    }

    @Override
    public void restoreSilently(Activity activity) {
        // Behaves exactly like restore, including its final restoreComplete report.
        restore(activity);
    }

    @Override
    public void purchase(Activity activity, String sku) {
        if (mBillingClient == null) {
            // A null sku makes purchaseComplete report id -1.
            purchaseComplete(activity, PaymentResponse.PAYMENTS_UNAVAILABLE, null);
            return;
        }

        if (mIsServiceConnected) {
            ProductDetails details = mProducts.get(sku);

            // Details exist only for ids returned by an earlier request, so buying before request
            // reports ITEM_UNAVAILABLE.
            if (details == null) {
                purchaseComplete(activity, PaymentResponse.ITEM_UNAVAILABLE, null);
                return;
            }

            // Set before launching so onPurchasesUpdated can name the item if Play answers
            // ITEM_ALREADY_OWNED.
            mProcessingSku = sku;

            List<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
            params.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .build());

            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(params)
                    .build();

            // Only a failure to launch is reported here; an OK launch gets its result later
            // through onPurchasesUpdated.
            int response = mBillingClient.launchBillingFlow(activity, flowParams).getResponseCode();
            if (response != BillingClient.BillingResponseCode.OK)
                purchaseComplete(activity, getPaymentResponse(response), null);
        } else
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int response = billingResult.getResponseCode();
                    if (response == BillingClient.BillingResponseCode.OK) {
                        mIsServiceConnected = true;
                        PlayPurchases.this.purchase(activity, sku);
                    } else
                        purchaseComplete(activity, getPaymentResponse(response), null);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    mIsServiceConnected = false;
                }
            });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Routes a Play purchase update: ITEM_ALREADY_OWNED is resolved by querying owned purchases,
     * OK with a list completes each PURCHASED entry, and any other outcome is reported with the
     * mapped code, so USER_CANCELED becomes CANCELLED.
     */
    private void onPurchasesUpdated(Activity activity, BillingResult result, List<Purchase> purchases) {
        // Called with a BillingResult and the list of affected purchases.
        int response = result.getResponseCode();
        if (BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED == response) {
            // mProcessingSku names the last item passed to purchase, whose flow produced this
            // result.
            processAlreadyOwned(activity, mProcessingSku);
        } else if (response == BillingClient.BillingResponseCode.OK && purchases != null) {
            boolean found = false;
            for (Purchase purchase : purchases)
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    found = true;
                    for (String sku : purchase.getProducts())
                        completePurchase(activity, purchase, sku);
                }

            // An OK update whose purchases are all pending or otherwise not PURCHASED is reported
            // as FAILED with no sku.
            if (!found)
                purchaseComplete(activity, PaymentResponse.FAILED, null);
        } else
            purchaseComplete(activity, getPaymentResponse(response), null);
    }

    /**
     * Reports SUCCESS only once Play confirms the item: consumables are consumed, and
     * non-consumables are acknowledged unless already acknowledged. Either call failing reports
     * FAILED with no sku.
     */
    private void completePurchase(Activity activity, Purchase purchase, String sku) {
        if (isConsumable(sku)) {
            // Consume the purchase so it can be purchased again later
            ConsumeParams consumeParams = ConsumeParams
                    .newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult result, String outToken) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        purchaseComplete(activity, PaymentResponse.SUCCESS, sku);
                    else
                        purchaseComplete(activity, PaymentResponse.FAILED, null);
                }
            });
        } else if (purchase.isAcknowledged()) {
            // Already acknowledged, as when restoring an item completed earlier, so no Play call
            // is needed.
            purchaseComplete(activity, PaymentResponse.SUCCESS, sku);
        } else {
            AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            mBillingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult result) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        purchaseComplete(activity, PaymentResponse.SUCCESS, sku);
                    else
                        purchaseComplete(activity, PaymentResponse.FAILED, null);
                }
            });
        }
    }

    /**
     * Resolves ITEM_ALREADY_OWNED by listing owned INAPP purchases. Every PURCHASED product found
     * is completed, not only sku. ITEM_UNAVAILABLE is reported for sku when the query fails or
     * when sku is not among the owned products.
     */
    private void processAlreadyOwned(Activity activity, String sku) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        mBillingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> queryPurchases) {
                if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK && queryPurchases != null) {
                    boolean found = false;
                    for (Purchase purchase : queryPurchases) {
                        for (String product : purchase.getProducts()) {
                            // found is set whatever the purchase state, so a pending purchase of
                            // sku avoids the ITEM_UNAVAILABLE report even though it is not
                            // completed.
                            if (product.equals(sku))
                                found = true;
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                                completePurchase(activity, purchase, product);
                        }
                    }

                    if (!found)
                        purchaseComplete(activity, PaymentResponse.ITEM_UNAVAILABLE, sku);
                } else
                    purchaseComplete(activity, PaymentResponse.ITEM_UNAVAILABLE, sku);
            }
        });
    }

    /**
     * Starts Play's review request and, if it succeeds, launches the review flow; both steps run
     * asynchronously, and true is returned at once, before either finishes and whether or not the
     * flow is shown.
     */
    @Override
    public boolean requestReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();

        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // The flow has finished; the result is not used.
                        }
                    });
                }
            }

        });

        return true;
    }

    /**
     * Maps a billing response code onto PaymentResponse; ITEM_ALREADY_OWNED counts as SUCCESS, and
     * any code not listed, such as DEVELOPER_ERROR or ERROR, becomes FAILED.
     */
    private int getPaymentResponse(int billingResponseCode) {
        switch (billingResponseCode) {
            case BillingClient.BillingResponseCode.OK:
                return PaymentResponse.SUCCESS;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return PaymentResponse.PAYMENTS_UNAVAILABLE;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return PaymentResponse.CANCELLED;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return PaymentResponse.ITEM_UNAVAILABLE;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return PaymentResponse.SUCCESS;
        }

        return PaymentResponse.FAILED;
    }
}
