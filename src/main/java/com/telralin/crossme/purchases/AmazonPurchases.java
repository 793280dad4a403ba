/*
 * Handles in-app purchases through the Amazon purchasing SDK. The constructor registers one
 * observer, which hands each response to a private handler. Each handler maps the SDK status onto
 * a PurchaseResponse, reports the result and any SKUs or prices to PurchasesNativeBridge, and
 * calls onCurrentActionComplete. runRestore, runPurchase and runGetPrices only start requests, and
 * their results arrive later through the observer. canMakePayments becomes true when the SDK
 * reports it is available and false after a failed user-id request, which onResume issues.
 */
package com.telralin.crossme.purchases;

import android.app.Activity;

import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.PurchasingObserver;
import com.amazon.inapp.purchasing.Receipt;
import com.telralin.crossme.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonPurchases extends Purchases
{
	private boolean canMakePayments = false;
	public AmazonPurchases(Activity activity)
	{
		super(activity);
		PurchasingManager.registerObserver(new PurchasingObserver(activity) 
		{
			@Override
			public void onSdkAvailable(boolean isSandboxMode)
			{
				 canMakePayments = true;
			}
			@Override
			public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse)
			{
				// This only clears the flag. A later successful response does not set it back;
				// only onSdkAvailable does.
				if (getUserIdResponse.getUserIdRequestStatus() != GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL)
				{
					canMakePayments = false;
				}
			}
			@Override
			public void onPurchaseResponse(com.amazon.inapp.purchasing.PurchaseResponse purchaseResponse)
			{
				onPurchaseComplete(purchaseResponse);
			}
			@Override
			public void onItemDataResponse(ItemDataResponse itemDataResponse)
			{
				onGetPricesComplete(itemDataResponse);
			}
			@Override
			public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse)
			{
				onRestoreComplete(purchaseUpdatesResponse);
			}
		});
	}
	@Override
	public void onResume()
	{
		PurchasingManager.initiateGetUserIdRequest();
	}
	@Override
	public void onDestroy()
	{
		// After this, getPremiumKeyId and getHintsPackId would dereference a null context, so
		// neither may be called once the activity is destroyed.
		context = null;
	}
	@Override
	public boolean canMakePayments()
	{
		return canMakePayments;
	}
	/**
	 * ORIGINAL names fill row or slot 0 of the lookup tables below and COLOR names fill row or
	 * slot 1. The PREMIUM pack names are used when the store resource contains "premium".
	 */
	private static final String ORIGINAL_PREMIUM_KEY_ID = "crossme_premium_key";
	private static final String ORIGINAL_SMALL_HINTS_PACK = "crossme_small_hints_pack";
	private static final String ORIGINAL_NORMAL_HINTS_PACK = "crossme_normal_hints_pack";
	private static final String ORIGINAL_LARGE_HINTS_PACK = "crossme_large_hints_pack";
	private static final String ORIGINAL_HUGE_HINTS_PACK = "crossme_huge_hints_pack";
	private static final String ORIGINAL_PREMIUM_SMALL_HINTS_PACK = "crossme_premium_small_hints_pack";
	private static final String ORIGINAL_PREMIUM_NORMAL_HINTS_PACK = "crossme_premium_normal_hints_pack";
	private static final String ORIGINAL_PREMIUM_LARGE_HINTS_PACK = "crossme_premium_large_hints_pack";
	private static final String ORIGINAL_PREMIUM_HUGE_HINTS_PACK = "crossme_premium_huge_hints_pack";
	private static final String ORIGINAL_UNLIMITED_HINTS = "crossme_unlimited_hints";
	private static final String ORIGINAL_PREMIUM_UNLIMITED_HINTS = "crossme_premium_unlimited_hints";
	private static final String COLOR_PREMIUM_KEY_ID = "crossme_color_premium_key";
	private static final String COLOR_SMALL_HINTS_PACK = "crossme_color_small_hints_pack";
	private static final String COLOR_NORMAL_HINTS_PACK = "crossme_color_normal_hints_pack";
	private static final String COLOR_LARGE_HINTS_PACK = "crossme_color_large_hints_pack";
	private static final String COLOR_HUGE_HINTS_PACK = "crossme_color_huge_hints_pack";
	private static final String COLOR_PREMIUM_SMALL_HINTS_PACK = "crossme_premium_color_small_hints_pack";
	private static final String COLOR_PREMIUM_NORMAL_HINTS_PACK = "crossme_premium_color_normal_hints_pack";
	private static final String COLOR_PREMIUM_LARGE_HINTS_PACK = "crossme_premium_color_large_hints_pack";
	private static final String COLOR_PREMIUM_HUGE_HINTS_PACK = "crossme_premium_color_huge_hints_pack";
	private static final String COLOR_UNLIMITED_HINTS = "crossme_color_unlimited_hints";
	private static final String COLOR_PREMIUM_UNLIMITED_HINTS = "crossme_premium_color_unlimited_hints";
	/**
	 * Builds the twelve SKUs whose prices runGetPrices requests. For each app type these are its
	 * premium key, four sized hint packs and unlimited hints. A fresh set is built on every call.
	 */
	private Set<String> getSkuList()
	{
		Set<String> skuSet = new HashSet<String>();
		skuSet.add(ORIGINAL_PREMIUM_KEY_ID);
		skuSet.add(ORIGINAL_SMALL_HINTS_PACK);
		skuSet.add(ORIGINAL_NORMAL_HINTS_PACK);
		skuSet.add(ORIGINAL_LARGE_HINTS_PACK);
		skuSet.add(ORIGINAL_HUGE_HINTS_PACK);
		skuSet.add(ORIGINAL_UNLIMITED_HINTS);
		skuSet.add(COLOR_PREMIUM_KEY_ID);
		skuSet.add(COLOR_SMALL_HINTS_PACK);
		skuSet.add(COLOR_NORMAL_HINTS_PACK);
		skuSet.add(COLOR_LARGE_HINTS_PACK);
		skuSet.add(COLOR_HUGE_HINTS_PACK);
		skuSet.add(COLOR_UNLIMITED_HINTS);
		return skuSet;
	}
	@Override
	public void runRestore()
	{
		PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
	}
	/**
	 * Runs once per page of receipts. A successful page is reported to restoreComplete on its own,
	 * with only its ENTITLED SKUs, and the next page is requested while isMore is true.
	 * onCurrentActionComplete runs only after the last page or on failure. A failed status reports
	 * FAILED with an empty array.
	 */
	private void onRestoreComplete(PurchaseUpdatesResponse response)
	{
		PurchaseResponse result = PurchaseResponse.FAILED;
		ArrayList<String> array = new ArrayList<String>();
		if (response.getPurchaseUpdatesRequestStatus() == PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL)
		{
			// Calls the inherited no-argument overload on every successful page, before that
			// page's receipts are read.
			onRestoreComplete();
			for (Receipt receipt : response.getReceipts())
			{
				switch (receipt.getItemType())
				{
					// Receipts of any other item type are left out of the restored list.
					case ENTITLED:
						array.add(receipt.getSku());
						break;
				}
			}
			result = PurchaseResponse.SUCCESS;
			Offset newOffset = response.getOffset();
			if (response.isMore())
				PurchasingManager.initiatePurchaseUpdatesRequest(newOffset);
			else
				onCurrentActionComplete();
		}
		else
			onCurrentActionComplete();
		PurchasesNativeBridge.restoreComplete(result.getValue(), array.toArray(new String[array.size()]));
	}
	@Override
	public void runPurchase(String productID)
	{
		PurchasingManager.initiatePurchaseRequest(productID);
	}
	/**
	 * SUCCESSFUL and ALREADY_ENTITLED both map to SUCCESS, so the caller cannot tell a fresh
	 * purchase from an owned entitlement. INVALID_SKU maps to ITEM_UNAVAILABLE, and every other
	 * status maps to FAILED.
	 */
	public void onPurchaseComplete(com.amazon.inapp.purchasing.PurchaseResponse response)
	{
		PurchaseResponse result;
		switch (response.getPurchaseRequestStatus())
		{
			case SUCCESSFUL:
				result = PurchaseResponse.SUCCESS;
				break;
			case ALREADY_ENTITLED:
				result = PurchaseResponse.SUCCESS;
				break;
			case INVALID_SKU:
				result = PurchaseResponse.ITEM_UNAVAILABLE;
				break;
			default:
				result = PurchaseResponse.FAILED;
				break;
		}
		// When the response has no receipt, an empty SKU string is sent instead of null.
		Receipt receipt = response.getReceipt();
		PurchasesNativeBridge.purchaseComplete(result.getValue(), receipt != null ? receipt.getSku() : "");
		onCurrentActionComplete();
	}
	@Override
	public boolean isPurchased(String id)
	{
		// Answers false for every id. This class keeps no record of completed purchases.
		return false;
	}
	@Override
	public void runGetPrices()
	{
		PurchasingManager.initiateItemDataRequest(getSkuList());
	}
	/**
	 * Builds a JSON object keyed by SKU, where each value holds a single "price" entry, e.g.
	 * {"crossme_color_small_hints_pack":{"price":"..."}}. SUCCESSFUL_WITH_UNAVAILABLE_SKUS also
	 * counts as success, and unavailable SKUs are simply absent. Any other status reports FAILED
	 * with "{}".
	 */
	private void onGetPricesComplete(ItemDataResponse response)
	{
		PurchaseResponse result = PurchaseResponse.FAILED;
		JSONObject array = new JSONObject();
		if (response.getItemDataRequestStatus() == ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL || response.getItemDataRequestStatus() == ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL_WITH_UNAVAILABLE_SKUS)
		{
			try
			{
				Map<String, Item> items = response.getItemData();
				for (String key : items.keySet())
				{
					Item item = items.get(key);
					JSONObject jItem = new JSONObject();
					jItem.put("price", item.getPrice());
					array.put(item.getSku(), jItem);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// This is reached even after a JSONException, so a partly filled object is still
			// reported as SUCCESS.
			result = PurchaseResponse.SUCCESS;
		}
		PurchasesNativeBridge.getPricesComplete(result.getValue(), array.toString());
		onCurrentActionComplete();
	}
	@Override
	public String getPremiumKeyId()
	{
		// The table is indexed by app type: 0 gives the original premium key, 1 the color one, and
		// 2 an empty string.
		String[] keyIdsAr = new String[3];
		keyIdsAr[0] = ORIGINAL_PREMIUM_KEY_ID;
		keyIdsAr[1] = COLOR_PREMIUM_KEY_ID;
		keyIdsAr[2] = "";
		// The app_type resource must parse as an integer, or Integer.valueOf throws
		// NumberFormatException. For example, "1" yields COLOR_PREMIUM_KEY_ID and "7" yields "".
		int curApp = Integer.valueOf(context.getString(R.string.app_type));
		// unknown app types have no premium key
		return curApp >= 0 && curApp < keyIdsAr.length ? keyIdsAr[curApp] : "";
	}
	@Override
	public String getHintsPackId(HintsPack pack)
	{
		// Rows are app types (0 original, 1 color) and columns are pack sizes in the order of the
		// switch below. Column 5 gives an empty id for any other pack value.
		String[][] ids = new String[2][];
		ids[0] = new String[6];
		ids[0][0] = ORIGINAL_SMALL_HINTS_PACK;
		ids[0][1] = ORIGINAL_NORMAL_HINTS_PACK;
		ids[0][2] = ORIGINAL_LARGE_HINTS_PACK;
		ids[0][3] = ORIGINAL_HUGE_HINTS_PACK;
		ids[0][4] = ORIGINAL_UNLIMITED_HINTS;
		ids[0][5] = "";
		ids[1] = new String[6];
		ids[1][0] = COLOR_SMALL_HINTS_PACK;
		ids[1][1] = COLOR_NORMAL_HINTS_PACK;
		ids[1][2] = COLOR_LARGE_HINTS_PACK;
		ids[1][3] = COLOR_HUGE_HINTS_PACK;
		ids[1][4] = COLOR_UNLIMITED_HINTS;
		ids[1][5] = "";
		String[][] premiumIds = new String[2][];
		premiumIds[0] = new String[6];
		premiumIds[0][0] = ORIGINAL_PREMIUM_SMALL_HINTS_PACK;
		premiumIds[0][1] = ORIGINAL_PREMIUM_NORMAL_HINTS_PACK;
		premiumIds[0][2] = ORIGINAL_PREMIUM_LARGE_HINTS_PACK;
		premiumIds[0][3] = ORIGINAL_PREMIUM_HUGE_HINTS_PACK;
		premiumIds[0][4] = ORIGINAL_PREMIUM_UNLIMITED_HINTS;
		premiumIds[0][5] = "";
		premiumIds[1] = new String[6];
		premiumIds[1][0] = COLOR_PREMIUM_SMALL_HINTS_PACK;
		premiumIds[1][1] = COLOR_PREMIUM_NORMAL_HINTS_PACK;
		premiumIds[1][2] = COLOR_PREMIUM_LARGE_HINTS_PACK;
		premiumIds[1][3] = COLOR_PREMIUM_HUGE_HINTS_PACK;
		premiumIds[1][4] = COLOR_PREMIUM_UNLIMITED_HINTS;
		premiumIds[1][5] = "";
		int curApp = Integer.valueOf(context.getString(R.string.app_type));
		String storeName = context.getString(R.string.store);
		// Any store resource containing "premium" as a substring selects the premium table.
		boolean isPremium = storeName.contains("premium");
		// Checked before indexing, so an app type outside 0..1 returns "" rather than going out of
		// range. Unlike in getPremiumKeyId, type 2 is rejected here too.
		if (curApp < 0 || curApp >= ids.length) return "";
		int index;
		switch (pack)
		{
			case SMALL_PACK:
				index = 0;
				break;
			case NORMAL_PACK:
				index = 1;
				break;
			case LARGE_PACK:
				index = 2;
				break;
			case HUGE_PACK:
				index = 3;
				break;
			case UNLIMITED_PACK:
				index = 4;
				break;
			default:
				index = 5;
				break;
		}
		// Example: app_type "1", a store name containing "premium" and LARGE_PACK give index 2 of
		// premiumIds[1], which is crossme_premium_color_large_hints_pack.
		return isPremium ? premiumIds[curApp][index] : ids[curApp][index];
	}
}
