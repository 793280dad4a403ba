/*
 * Connects the game's purchase queue to an in-app billing helper: the constructor starts the
 * helper's setup, and setup success alone decides canMakePayments. The base class queue runs
 * purchases, restores and price lookups through runPurchase, runRestore and runGetPrices. Each one
 * reports through PurchasesNativeBridge and calls onCurrentActionComplete so the next queued
 * action can start. Hint packs other than the unlimited ones are consumed right after they are
 * bought or found owned, so they can be bought again. The premium flag comes from default shared
 * preferences, not from a store query.
 */
package com.telralin.crossme.purchases;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.github.fenvedex.pay.me.IabHelper;
import com.github.fenvedex.pay.me.IabResult;
import com.github.fenvedex.pay.me.listener.OnConsumeFinishedListener;
import com.github.fenvedex.pay.me.listener.OnConsumeMultiFinishedListener;
import com.github.fenvedex.pay.me.listener.OnIabPurchaseFinishedListener;
import com.github.fenvedex.pay.me.listener.OnIabSetupFinishedListener;
import com.github.fenvedex.pay.me.listener.QueryInventoryFinishedListener;
import com.github.fenvedex.pay.me.model.Inventory;
import com.github.fenvedex.pay.me.model.ItemType;
import com.github.fenvedex.pay.me.model.Purchase;
import com.github.fenvedex.pay.me.model.SkuDetails;
import com.telralin.crossme.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayPurchases extends Purchases {

    /**
     * SKU strings sent to the store; getSkuList queries all of them, and during restore any owned
     * SKU containing "level" is reported as PREMIUM_KEY_ID instead of itself.
     */
    private static final String PREMIUM_KEY_ID = "premium";
    private static final String LEVEL_3_ID = "level3";
    private static final String LEVEL_4_ID = "level4";
    private static final String LEVEL_5_ID = "level5";
    private static final String LEVEL_6_ID = "level6";
    private static final String LEVEL_7_ID = "level7";
    private static final String LEVEL_8_ID = "level8";

    /**
     * Hint pack SKUs come in two sets, picked by app type in getHintsPackId; all except the two
     * unlimited ones are in getConsumableSkuList.
     */
    private static final String ORIGINAL_SMALL_HINTS_PACK = "crossme_small_hints_pack";
    private static final String ORIGINAL_NORMAL_HINTS_PACK = "crossme_normal_hints_pack";
    private static final String ORIGINAL_LARGE_HINTS_PACK = "crossme_large_hints_pack";
    private static final String ORIGINAL_HUGE_HINTS_PACK = "crossme_huge_hints_pack";
    private static final String ORIGINAL_UNLIMITED_HINTS = "crossme_unlimited_hints";

    private static final String COLOR_SMALL_HINTS_PACK = "crossme_color_small_hints_pack";
    private static final String COLOR_NORMAL_HINTS_PACK = "crossme_color_normal_hints_pack";
    private static final String COLOR_LARGE_HINTS_PACK = "crossme_color_large_hints_pack";
    private static final String COLOR_HUGE_HINTS_PACK = "crossme_color_huge_hints_pack";
    private static final String COLOR_UNLIMITED_HINTS = "crossme_color_unlimited_hints";

    /**
     * Written only by the setup callback, so it stays false until setup finishes and also when
     * setup fails.
     */
    private boolean isSetupSucceed;
    private IabHelper inAppHelper;

    public PlayPurchases(Activity context) {
        super(context);
        final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiNeXOJ8SglfK5vh3jbjH0cKQo2Ms4B5VPHHe0aKaZMfNgyzXEqkvlPwDCzqPAWIti57LqSChJNe8qoGMLDV7tUU5MTc+PNUPtXBkl5WCcp7Ctx4ryZLARuWvkBM4bH8BMWiRzeJYJi0AlvTMTIMM4VdFQgEYU0rdFJBO3oThX0C4R5JiXnJFU4lEagTiMqaRVBeA1IaOLAK0b9WpzzVI9GIAR5EuVELQ+g3q0PYiuf/wJ+OdcN0/TRBmKNuzgPOvfVg/47369nzoldfbU2u6niqUDwXl9UPQOuRSMJCBZlJShqlr8gFfAkWyzcjCpESRcv7xo9lNS/6hq0ugbddiCQIDAQAB";

        inAppHelper = new IabHelper(context, publicKey);

        // Setup runs asynchronously; until the listener fires, canMakePayments is false and the
        // bridge answers every request with PAYMENTS_UNAVAILABLE.
        inAppHelper.startSetup(new OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                isSetupSucceed = result.isSuccess();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded so the helper can match the one for
        // REQUEST_CODE_PURCHASES to the running purchase flow.
        inAppHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Only drops the activity reference; unlike the base class it does not clear the action
        // queue.
        context = null;
    }

    @Override
    public boolean canMakePayments() {
        return isSetupSucceed;
    }

    @Override
    public void runPurchase(final String item) {
        // The listener maps the store result to one PurchaseResponse and reports it once, with the
        // SKU from the purchase or, when that is null, the requested item.
        inAppHelper.launchPurchaseFlow(context, item, ItemType.INAPP, REQUEST_CODE_PURCHASES, new OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                final PurchaseResponse response;
                // On failure the queue is freed before reporting; an item already owned maps to
                // SUCCESS, so the game unlocks it as if just bought.
                if (result.isFailure()) {
                    switch (result.getResponse()) {
                        case USER_CANCELED:
                            response = PurchaseResponse.CANCELLED;
                            break;
                        case BILLING_UNAVAILABLE:
                            response = PurchaseResponse.PAYMENTS_UNAVAILABLE;
                            break;
                        case ITEM_UNAVAILABLE:
                            response = PurchaseResponse.ITEM_UNAVAILABLE;
                            break;
                        case ITEM_ALREADY_OWNED:
                            response = PurchaseResponse.SUCCESS;
                            break;
                        default:
                            response = PurchaseResponse.FAILED;
                    }
                    onCurrentActionComplete();
                } else {
                    // A consumable hint pack is consumed before anything is reported, and a failed
                    // consume is reported as ITEM_UNAVAILABLE.
                    if (isConsumable(purchase.getSku())) {
                        inAppHelper.consumeAsync(purchase, new OnConsumeFinishedListener() {
                            @Override
                            public void onConsumeFinished(Purchase purchase, IabResult result) {
                                final PurchaseResponse response;
                                if (result.isSuccess()) {
                                    response = PurchaseResponse.SUCCESS;
                                } else {
                                    response = PurchaseResponse.ITEM_UNAVAILABLE;
                                }
                                PurchasesNativeBridge.purchaseComplete(response.getValue(), purchase != null ? purchase.getSku() : item);
                                onCurrentActionComplete();
                            }
                        });
                        // Returns so the report at the end is skipped; the consume callback makes
                        // the only report and frees the queue.
                        return;
                    } else {
                        response = PurchaseResponse.SUCCESS;
                        onCurrentActionComplete();
                    }
                }
                // Reached for failures and for non-consumable successes.
                PurchasesNativeBridge.purchaseComplete(response.getValue(), purchase != null ? purchase.getSku() : item);
            }
        }, null);
    }


    /**
     * Every SKU whose inventory and details are queried, including the unlimited packs that
     * getConsumableSkuList leaves out.
     */
    private List<String> getSkuList() {
        return Arrays.asList(
                PREMIUM_KEY_ID,
                LEVEL_3_ID,
                LEVEL_4_ID,
                LEVEL_5_ID,
                LEVEL_6_ID,
                LEVEL_7_ID,
                LEVEL_8_ID,
                ORIGINAL_SMALL_HINTS_PACK,
                ORIGINAL_NORMAL_HINTS_PACK,
                ORIGINAL_LARGE_HINTS_PACK,
                ORIGINAL_HUGE_HINTS_PACK,
                ORIGINAL_UNLIMITED_HINTS,
                COLOR_SMALL_HINTS_PACK,
                COLOR_NORMAL_HINTS_PACK,
                COLOR_LARGE_HINTS_PACK,
                COLOR_HUGE_HINTS_PACK,
                COLOR_UNLIMITED_HINTS
        );
    }

    private List<String> getConsumableSkuList() {
        return Arrays.asList(
                ORIGINAL_SMALL_HINTS_PACK,
                ORIGINAL_NORMAL_HINTS_PACK,
                ORIGINAL_LARGE_HINTS_PACK,
                ORIGINAL_HUGE_HINTS_PACK,
                COLOR_SMALL_HINTS_PACK,
                COLOR_NORMAL_HINTS_PACK,
                COLOR_LARGE_HINTS_PACK,
                COLOR_HUGE_HINTS_PACK
        );
    }

    /**
     * Exact string match, so the empty string that getHintsPackId can return is never consumable.
     */
    private boolean isConsumable(String item) {
        List<String> consumableSkus = getConsumableSkuList();
        return consumableSkus.contains(item);
    }

    @Override
    public void runRestore() {
        // Queries owned items and details for every SKU, then splits owned purchases into SKUs
        // reported at once and consumables handled afterwards.
        inAppHelper.queryInventoryAsync(true, getSkuList(), null, new QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                ArrayList<String> result_items = new ArrayList<String>();
                final ArrayList<Purchase> consumable_items = new ArrayList<Purchase>();
                final PurchaseResponse response;
                if (result.isSuccess()) {
                    // Restore is marked done only when the query succeeds, so restoreOnInit tries
                    // again on the next launch after a failure.
                    onRestoreComplete();
                    for (Purchase item : inv.getAllPurchases()) {
                        // Only items in the PURCHASED state count; other states are skipped.
                        if (item.getState() == Purchase.State.PURCHASED) {
                        	if (isConsumable(item.getSku())) {
                        		consumable_items.add(item);
                        		continue;
                        	}
							// any owned level SKU is reported as premium
							if (item.getSku().contains("level")) {
								// Entries are not de-duplicated: owning premium and level3, or
								// level3 and level4, puts "premium" in the list twice.
								result_items.add(getPremiumKeyId());
								continue;
							}
                            result_items.add(item.getSku());
                        }
                    }
                    response = PurchaseResponse.SUCCESS;
                } else {
                    switch (result.getResponse()) {
                        case BILLING_UNAVAILABLE:
                            response = PurchaseResponse.PAYMENTS_UNAVAILABLE;
                            break;
                        default:
                            response = PurchaseResponse.FAILED;
                    }
                }
                // Owned non-consumable SKUs reach the game before any consumption starts; on
                // failure the list is empty.
                PurchasesNativeBridge.restoreComplete(response.getValue(), result_items.toArray(new String[result_items.size()]));
                if (!consumable_items.isEmpty()) {
                    // The consumables go out in one batch, with results and purchases matched by
                    // index; each successfully consumed pack is reported as a new purchase.
                    inAppHelper.consumeAsync(consumable_items, new OnConsumeMultiFinishedListener() {
                        @Override
                        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
                            for (int i = 0; i < results.size(); i++) {
                                IabResult result = results.get(i);
                                if (result.isSuccess()) {
                                    Purchase purchase = purchases.get(i);
                                    PurchasesNativeBridge.purchaseComplete(PurchaseResponse.SUCCESS.getValue(), purchase.getSku());
                                }
                            }
                            // The queue is freed only after the batch finishes, so no later action
                            // runs while consumption is pending.
                            onCurrentActionComplete();
                        }
                    });
                } else {
                	onCurrentActionComplete();
                }
            }
        });
    }

    @Override
    public boolean isPurchased(String item) {
        // Only the premium SKU can report true; every other item, hint packs and levels included,
        // returns false.
        if (item.equals(getPremiumKeyId())) {
            boolean purchased = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREMIUM_KEY_ID, false);
            if (purchased)
                return true;
            // Falls back to isPurchasedOld, so premium also counts as owned once the IsFirstLaunch
            // preference is stored as false.
            if (isPurchasedOld())
                return true;
        }
        return false;
    }

    @Override
    public void runGetPrices() {
        // Same inventory query as runRestore, but only the SKU details are read.
        inAppHelper.queryInventoryAsync(true, getSkuList(), null, new QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                final PurchaseResponse response;
                JSONObject prices = new JSONObject();
                if (result.isSuccess()) {
                    try {
                        // Builds one entry per SKU, shaped like {"level3": {"price": <store price
                        // string>}}, using the price text as the store formats it.
                        for (SkuDetails item : inv.getSkuDetails()) {
                            JSONObject price = new JSONObject();
                            price.put("price", item.getPrice());
                            prices.put(item.getSku(), price);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    response = PurchaseResponse.SUCCESS;
                } else {
                    switch (result.getResponse()) {
                        case BILLING_UNAVAILABLE:
                            response = PurchaseResponse.PAYMENTS_UNAVAILABLE;
                            break;
                        default:
                            response = PurchaseResponse.FAILED;
                    }
                }
                // On failure the empty object is sent, which serializes as "{}".
                PurchasesNativeBridge.getPricesComplete(response.getValue(), prices.toString());
                onCurrentActionComplete();
            }
        });
    }

    @Override
    public String getPremiumKeyId() {
        return PREMIUM_KEY_ID;
    }

    @Override
    public String getHintsPackId(HintsPack pack) {
        // The app_type string resource must parse as an integer or Integer.valueOf throws
        // NumberFormatException; 0 selects the original packs and 1 the color packs.
        int appType = Integer.valueOf(context.getString(R.string.app_type));
        switch (appType) {
            case 0:
                switch (pack) {
                    case SMALL_PACK:
                        return ORIGINAL_SMALL_HINTS_PACK;
                    case NORMAL_PACK:
                        return ORIGINAL_NORMAL_HINTS_PACK;
                    case LARGE_PACK:
                        return ORIGINAL_LARGE_HINTS_PACK;
                    case HUGE_PACK:
                        return ORIGINAL_HUGE_HINTS_PACK;
                    case UNLIMITED_PACK:
                        return ORIGINAL_UNLIMITED_HINTS;
                }
                break;
            case 1:
                switch (pack) {
                    case SMALL_PACK:
                        return COLOR_SMALL_HINTS_PACK;
                    case NORMAL_PACK:
                        return COLOR_NORMAL_HINTS_PACK;
                    case LARGE_PACK:
                        return COLOR_LARGE_HINTS_PACK;
                    case HUGE_PACK:
                        return COLOR_HUGE_HINTS_PACK;
                    case UNLIMITED_PACK:
                        return COLOR_UNLIMITED_HINTS;
                }
                break;
        }
        // Any other app type yields an empty string.
        return "";
    }

    /**
     * True once IsFirstLaunch is stored as false; with no stored value the default true makes this
     * false.
     */
    public boolean isPurchasedOld() {
        boolean isFirstLaunch = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsFirstLaunch", true);
        return !isFirstLaunch;
    }

}
