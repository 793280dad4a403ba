/*
 * Base purchase service and action queue shared by the store-specific subclasses: restore,
 * purchase and getPrices each enqueue a PurchaseAction, and runPurchaseAction starts one at a
 * time. A subclass runs the action and has to call onCurrentActionComplete when it ends, or later
 * actions never start. makePurchases chooses the implementation from the market string and keeps
 * it as the static instance that PurchasesNativeBridge uses. Used directly, this class reports
 * each request as PAYMENTS_UNAVAILABLE.
 */
package com.telralin.crossme.purchases;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class Purchases {
    private static Purchases instance;
    /**
     * Pending actions in first-in, first-out order; currentAction holds the running one and is
     * null when idle.
     */
    private List<PurchaseAction> actions = new ArrayList<PurchaseAction>();
    private PurchaseAction currentAction;
    public static final int REQUEST_CODE_PURCHASES = 1000;

    /**
     * These integer values are what the native callbacks receive.
     */
    public enum PurchaseResponse {
        SUCCESS(0),
        CANCELLED(1),
        FAILED(2),
        PAYMENTS_UNAVAILABLE(3),
        ITEM_UNAVAILABLE(4);

        private final int value;

        PurchaseResponse(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values equal the ordinals, so the bridge can turn an int into a pack by indexing values().
     */
    enum HintsPack {
        SMALL_PACK(0),
        NORMAL_PACK(1),
        LARGE_PACK(2),
        HUGE_PACK(3),
        UNLIMITED_PACK(4);

        private final int value;

        HintsPack(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    protected Activity context;

    Purchases(Activity context) {
        this.context = context;
    }

    protected void onCurrentActionComplete() {
        // Clears the running action first; otherwise runPurchaseAction would return without
        // starting the next one.
        currentAction = null;
        runPurchaseAction();
    }

    protected void runPurchaseAction() {
        // Keeps a second action from starting while one runs; with an empty queue the service
        // stays idle.
        if (currentAction != null || actions.isEmpty())
            return;
        currentAction = actions.remove(0);
        switch (currentAction.getType()) {
            case RESTORE:
                runRestore();
                break;
            case GET_PRICES:
                runGetPrices();
                break;
            case PURCHASE:
                runPurchase(currentAction.getData());
                break;
        }
    }

    // an action of a type already running or queued is dropped
    protected void addAction(PurchaseAction action) {
        // For example, purchase("level3") followed by purchase("premium") before the first
        // finishes drops the second, because both have type PURCHASE.
        if (currentAction != null && currentAction.getType() == action.getType())
            return;
        for (PurchaseAction i_action : actions)
            if (i_action.getType() == action.getType())
                return;
        actions.add(action);

        // Starting the action is posted to the UI thread instead of running inline.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runPurchaseAction();
            }
        });
    }

    public static Purchases getInstance() {
        return instance;
    }

    public static Purchases makePurchases(Activity context, String market) {
        // Checked in order, so a market string containing both "play" and "amazon" selects
        // PlayPurchases; any other string gets this base class.
        if (market.contains("play")) {
            instance = new PlayPurchases(context);
        } else if (market.contains("amazon")) {
            instance = new AmazonPurchases(context);
        } else {
            instance = new Purchases(context);
        }
        return instance;
    }

    public void restoreOnInit() {
        // Restore runs at startup until onRestoreComplete stores PurchasesRestored as true.
        boolean isRestored = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PurchasesRestored", false);
        if (!isRestored) {
            restore();
        }
    }

    public void onRestoreComplete() {
        // commit writes the flag synchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PurchasesRestored", true).commit();
    }

    public void onDestroy() {
        context = null;
        actions.clear();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public boolean canMakePayments() {
        return false;
    }

    public void restore() {
        addAction(new PurchaseAction(PurchaseAction.Type.RESTORE));
    }

    protected void runRestore() {
        PurchasesNativeBridge.restoreComplete(PurchaseResponse.PAYMENTS_UNAVAILABLE.getValue(), new String[]{});
    }

    public void purchase(final String purchase) {
        addAction(new PurchaseAction(PurchaseAction.Type.PURCHASE, purchase));
    }

    protected void runPurchase(final String purchase) {
        PurchasesNativeBridge.purchaseComplete(PurchaseResponse.PAYMENTS_UNAVAILABLE.getValue(), "");
    }

    public boolean isPurchased(String purchase) {
        return false;
    }

    public void getPrices() {
        addAction(new PurchaseAction(PurchaseAction.Type.GET_PRICES));
    }

    protected void runGetPrices() {
        PurchasesNativeBridge.getPricesComplete(PurchaseResponse.PAYMENTS_UNAVAILABLE.getValue(), "");
    }

    public String getPremiumKeyId() {
        return "premium";
    }

    public String getHintsPackId(HintsPack pack) {
        return "";
    }

}
