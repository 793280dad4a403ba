/*
 * Holds the product configuration and routes calls between native code and a store implementation.
 * The constructor stores itself in the static sInstance, and the private static native* methods
 * all dispatch through it, so a subclass must be constructed before any of them runs. Results go
 * back through requestComplete, restoreComplete and purchaseComplete to the three native methods,
 * using product ids that are indexes into the sku array. Ownership of non-consumables is kept in
 * SharedStoreBackupAgent and replayed by the restore entry points before the store is asked.
 */
package com.telralin.cckit.purchases;

import android.app.Activity;

import com.telralin.cckit.SharedStoreBackupAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Purchases {

    private static final String PURCHASED_VALUE = "1";
    private static final String CONSUMABLE = "consumable";

    private List<String> mSkus;
    private List<String> mTypes;
    private List<String> mItems = new ArrayList<>();

    private static Purchases sInstance;

    /**
     * skus and types are parallel arrays, so types needs at least as many entries as skus. mItems
     * collects each sku whose type contains the text "consumable", and only mItems is later passed
     * to request. Constructing another instance replaces sInstance.
     */
    Purchases(String[] skus, String[] types){
        sInstance = this;

        mSkus = Arrays.asList(skus);
        mTypes = Arrays.asList(types);

        for (int i=0; i<mSkus.size(); i++){

            String sku = mSkus.get(i);

            if (mTypes.get(i).contains(CONSUMABLE)){
                mItems.add(sku);
            }

        }


    }

    private static boolean isValid(String sku) {
        return sInstance.mSkus.contains(sku);
    }

    int getId(String sku){
        // The id is the sku's index in the configured array, the first match for duplicates, or -1
        // for an unknown sku.
        return isValid(sku) ? mSkus.indexOf(sku): -1;
    }

    boolean isConsumable(String sku){
        if (!isValid(sku))
            return false;

        int id = mSkus.indexOf(sku);
        // Unlike the substring test in the constructor, this requires the type to equal
        // "consumable" exactly.
        return mTypes.get(id).equals(CONSUMABLE);
    }

    private String getSku(int id){
        if (id<0 || id>=mSkus.size())
            return null;

        return mSkus.get(id);
    }


    protected abstract void initialize(Activity activity);
    protected abstract void request(Activity activity, List<String> items);
    protected abstract void restore(Activity activity);
    protected abstract void restoreSilently(Activity activity);
    protected abstract void purchase(Activity activity, String sku);
    protected abstract boolean requestReview(Activity activity);

    void requestComplete(int status, String[] result){
        Purchases.nativeRequestComplete(status, result);
    }

    void restoreComplete(int status){
        Purchases.nativeRestoreComplete(status);
    }

    void purchaseComplete(Activity activity, int status, String sku){
        // Null or unknown skus are reported with id -1. On SUCCESS the purchase is stored first,
        // so a non-consumable is persisted before the native side hears about it.
        if (sku==null || !isValid(sku)){
            Purchases.nativePurchaseComplete(status, -1);
        } else {
            if (status == PaymentResponse.SUCCESS) {
                storePurchase(activity, sku);
            }

            int id = getId(sku);
            Purchases.nativePurchaseComplete(id == -1 ? PaymentResponse.ITEM_UNAVAILABLE : status, id);
        }
    }


    private static void nativeInitialize(Activity activity){
        sInstance.initialize(activity);
    }


    private static void nativeRequest(Activity activity){
        sInstance.request(activity, sInstance.mItems);
    }

    private static void nativeRestore(Activity activity){
        restoreFromSharedStore(activity);
        sInstance.restore(activity);
    }

    private static void nativeRestoreSilently(Activity activity){
        restoreFromSharedStore(activity);
        sInstance.restoreSilently(activity);
    }

    private static void restoreFromSharedStore(Activity activity){
        for (String sku: sInstance.mSkus){
            String status = SharedStoreBackupAgent.get(activity, sku);
            // Each sku stored with PURCHASED_VALUE is replayed as SUCCESS, which writes the value
            // again and schedules another backup.
            if (status.equals(PURCHASED_VALUE)){
                sInstance.purchaseComplete(activity, PaymentResponse.SUCCESS, sku);
            }
        }
    }

    private static void nativePurchase(Activity activity, int id){
        // An id outside 0 to size-1, such as 5 with three skus, gets ITEM_UNAVAILABLE echoing that
        // same id, and the store is never called.
        String sku = sInstance.getSku(id);

        if (sku==null || !isValid(sku)){
            Purchases.nativePurchaseComplete(PaymentResponse.ITEM_UNAVAILABLE, id);
        } else {
            sInstance.purchase(activity, sku);
        }
    }

    //emulating success purchase response, storing purchase, calling callback
    private static void nativeSave(Activity activity, int id){
        String sku = sInstance.getSku(id);

        if (sku==null || !isValid(sku)){
            Purchases.nativePurchaseComplete(PaymentResponse.ITEM_UNAVAILABLE, id);
        } else {
            storePurchase(activity, sku);
            Purchases.nativePurchaseComplete(PaymentResponse.SUCCESS, id);
        }

    }

    private static void storePurchase(Activity activity, String sku){
        if (!isValid(sku))
            return;

        // Consumables are never persisted, so restoreFromSharedStore never replays them.
        if (!sInstance.isConsumable(sku)){
            SharedStoreBackupAgent.set(activity, sku, PURCHASED_VALUE);
        }
    }

    private static boolean nativeRequestReview(Activity activity){
        return sInstance.requestReview(activity);
    }



    public interface PaymentResponse {
        int SUCCESS = 0;
        int FAILED = 1;
        int CANCELLED = 2;
        int PAYMENTS_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int ALREADY_OWNED = 5;
    }

    public static native void nativeRequestComplete(int status, String[] result);
    public static native void nativePurchaseComplete(int status, int id);
    public static native void nativeRestoreComplete(int status);

}
