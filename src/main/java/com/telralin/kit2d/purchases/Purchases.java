/*
 * Holds the configured product ids and their types, and uses each id's index as its numeric
 * product id. It also persists non-consumable purchases in a backed-up shared store. The
 * constructor records the instance in a static field, and the private static native-prefixed
 * methods route calls to that instance, while results go back through the three native callbacks.
 * Subclasses implement the store-specific flows and report through requestComplete,
 * restoreComplete and purchaseComplete.
 */
package com.telralin.kit2d.purchases;

import android.app.Activity;
import android.content.Intent;

import com.telralin.kit2d.SharedStoreBackupAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Purchases {
    public static native void nativeRequestComplete(int responseCode, String[] response);
    public static native void nativeRestoreComplete(int responseCode);
    public static native void nativePurchaseComplete(int responseCode, int id);

    /**
     * Set by each constructor, so the most recently built instance receives every static call;
     * static calls made before any construction fail on null.
     */
    private static Purchases sInstance;

    private static final String CONSUMABLE = "consumable";
    private static final String PURCHASED_VALUE = "1";

    private List<String> mSkus;
    private List<String> mTypes;

    /**
     * Ids whose type string contains "consumable" anywhere; nativeRequest asks the store about
     * these ids only.
     */
    private List<String> mItems = new ArrayList<>();

    public interface PaymentResponse {
        int SUCCESS = 0;
        int FAILED = 1;
        int CANCELLED = 2;
        int PAYMENTS_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int ALREADY_OWNED = 5;
    }

    /**
     * skus and types are parallel arrays, and types must have at least as many entries as skus or
     * the loop throws IndexOutOfBoundsException; both lists are fixed-size views of the arrays.
     */
    public Purchases(String[] skus, String[] types) {
        sInstance = this;

        mSkus = Arrays.asList(skus);
        mTypes = Arrays.asList(types);

        for (int i = 0; i < mSkus.size(); i++) {
            String sku = mSkus.get(i);
            if (mTypes.get(i).contains(CONSUMABLE))
                mItems.add(sku);
        }
    }

    private static boolean isValid(String sku) {
        // Checks the list of the current static instance, not necessarily this object's.
        return sInstance.mSkus.contains(sku);
    }

    public int getId(String sku) {
        if (!isValid(sku))
            return -1;

        // Duplicate ids resolve to their first index.
        return mSkus.indexOf(sku);
    }

    public boolean isConsumable(String sku) {
        if (!isValid(sku))
            return false;

        int index = mSkus.indexOf(sku);
        // Requires the type to be exactly "consumable", unlike the substring match that fills
        // mItems.
        return mTypes.get(index).equals(CONSUMABLE);
    }

    private String getSku(int productId) {
        // Out-of-range ids give null, which callers report as ITEM_UNAVAILABLE.
        if (productId < 0 || productId >= mSkus.size())
            return null;

        return mSkus.get(productId);
    }

    public void requestComplete(int paymentResponse, String[] response) {
        nativeRequestComplete(paymentResponse, response);
    }

    public void restoreComplete(int paymentResponse) {
        nativeRestoreComplete(paymentResponse);
    }

    public void purchaseComplete(Activity activity, int paymentResponse, String sku) {
        // Unknown or missing skus are reported with id -1, and nothing is stored.
        if (sku == null || !isValid(sku)) {
            nativePurchaseComplete(paymentResponse, -1);
            return;
        }

        // Only successful purchases are persisted, and storePurchase skips consumables.
        if (paymentResponse == PaymentResponse.SUCCESS)
            storePurchase(activity, sku);

        int id = getId(sku);
        nativePurchaseComplete(id == -1 ? PaymentResponse.ITEM_UNAVAILABLE : paymentResponse, id);
    }

    public abstract void onDestroy();
    public abstract void onResume();

    public abstract void initialize(Activity activity);

    public abstract void request(Activity activity, List<String> items);
    public abstract void restore(Activity activity);
    public abstract void restoreSilently(Activity activity);

    public abstract void purchase(Activity activity, String sku);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract boolean requestReview(Activity activity);

    private static void nativeInitialize(Activity activity) {
        sInstance.initialize(activity);
    }

    private static void nativeRequest(Activity activity) {
        sInstance.request(activity, sInstance.mItems);
    }

    private static void nativeRestore(Activity activity) {
        // Stored purchases are reported before the store is queried, so owned non-consumables
        // reach native code even if the store query fails.
        restoreFromSharedStore(activity);
        sInstance.restore(activity);
    }

    private static void nativeRestoreSilently(Activity activity) {
        restoreFromSharedStore(activity);
        sInstance.restoreSilently(activity);
    }

    private static void restoreFromSharedStore(Activity activity) {
        // Reports purchases that were saved in the shared store
        for (String sku : sInstance.mSkus) {
            String purchased = SharedStoreBackupAgent.get(activity, sku);
            // A stored purchase reports SUCCESS, which also rewrites the same value through
            // storePurchase.
            if (purchased.equals(PURCHASED_VALUE))
                sInstance.purchaseComplete(activity, PaymentResponse.SUCCESS, sku);
        }
    }

    /**
     * productId is an index into the configured ids; an id out of range is echoed back with
     * ITEM_UNAVAILABLE.
     */
    private static void nativePurchase(Activity activity, int productId) {
        String sku = sInstance.getSku(productId);
        if (sku == null || !isValid(sku))
            nativePurchaseComplete(PaymentResponse.ITEM_UNAVAILABLE, productId);
        else
            sInstance.purchase(activity, sku);
    }

    /**
     * Records a purchase locally without going through the store and reports SUCCESS; a consumable
     * is reported but not stored.
     */
    private static void nativeSave(Activity activity, int productId) {
        String sku = sInstance.getSku(productId);
        if (sku == null || !isValid(sku))
            nativePurchaseComplete(PaymentResponse.ITEM_UNAVAILABLE, productId);
        else {
            storePurchase(activity, sku);
            nativePurchaseComplete(PaymentResponse.SUCCESS, productId);
        }
    }

    /**
     * Only non-consumables are kept, with the value "1", so restoreFromSharedStore can report them
     * again later.
     */
    private static void storePurchase(Activity activity, String sku) {
        if (!isValid(sku))
            return;

        if (!sInstance.isConsumable(sku))
            SharedStoreBackupAgent.set(activity, sku, PURCHASED_VALUE);
    }

    private static boolean nativeRequestReview(Activity activity) {
        return sInstance.requestReview(activity);
    }
}
