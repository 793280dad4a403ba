/*
 * Static entry points that let native code reach the current Purchases instance, plus native
 * callbacks that carry results back. Each request first checks canMakePayments; if that is false
 * or no instance exists, it answers at once through the matching callback with
 * PAYMENTS_UNAVAILABLE instead of queuing.
 */
package com.telralin.crossme.purchases;

public class PurchasesNativeBridge {

    public static boolean canMakePayments() {
        final Purchases purchases = Purchases.getInstance();
        return purchases != null && purchases.canMakePayments();
    }

    public static void restore() {
        if (!canMakePayments()) {
            restoreComplete(Purchases.PurchaseResponse.PAYMENTS_UNAVAILABLE.getValue(), new String[]{});
        } else
            Purchases.getInstance().restore();
    }

    public static void restoreOnInit() {
        if (!canMakePayments()) {
            restoreComplete(Purchases.PurchaseResponse.PAYMENTS_UNAVAILABLE.getValue(), new String[]{});
        } else
            Purchases.getInstance().restoreOnInit();
    }


    public static void purchase(final String item) {
        if (!canMakePayments()) {
            purchaseComplete(Purchases.PurchaseResponse.PAYMENTS_UNAVAILABLE.getValue(), item);
        } else
            Purchases.getInstance().purchase(item);
    }

    /**
     * Reads the instance without a null check, so makePurchases must have run first.
     */
    public static boolean isPurchased(String item) {
        return Purchases.getInstance().isPurchased(item);
    }

    public static void getPrices() {
        if (!canMakePayments()) {
            getPricesComplete(Purchases.PurchaseResponse.PAYMENTS_UNAVAILABLE.getValue(), "");
        } else
            Purchases.getInstance().getPrices();
    }

    public static String getPremiumKeyId() {
        return Purchases.getInstance().getPremiumKeyId();
    }

    public static String getHintsPackId(int pack) {
        // pack is an ordinal from 0 (SMALL_PACK) to 4 (UNLIMITED_PACK); any other value throws
        // ArrayIndexOutOfBoundsException.
        return Purchases.getInstance().getHintsPackId(Purchases.HintsPack.values()[pack]);
    }

    /**
     * Implemented outside Java; the purchase implementations call it to hand results back.
     */
    public static native void restoreComplete(int response, String[] items);

    public static native void purchaseComplete(int response, String item, String data);

    public static void purchaseComplete(int response, String item) {
        // The two-argument form sends an empty data string.
        purchaseComplete(response, item, "");
    }

    public static native void getPricesComplete(int response, String prices);

}
