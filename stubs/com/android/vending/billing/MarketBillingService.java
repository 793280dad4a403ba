// Stand-in for the store's in-app billing service (the store is not rebuilt). It says billing is
// supported, answers every purchase as not paid (the user cancelled) and restores no purchases;
// only a test's own call to setBought makes an item paid. It signs nothing.
package com.android.vending.billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bound service; answers are posted on the main looper, as a real store's arrive later. Under
 * Robolectric a test or the start makes it the store with
 * shadowOf(application).setComponentNameAndServiceForBindService(MarketBillingService.COMPONENT,
 * new MarketBillingService().onBind(null)).
 */
public class MarketBillingService extends Service {
	public static final ComponentName COMPONENT = new ComponentName("com.android.vending", MarketBillingService.class.getName());
	// The store's checkout screen: a purchase is answered this long after its request
	public static final long CHECKOUT_MS = 3000;

	// Items paid for, with the time of payment
	private final Map<String, Long> bought = new LinkedHashMap<String, Long>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Store store = new Store();

	/**
	 * A test's call only: the item counts as paid, so the next purchase request for it completes
	 * and restores return it.
	 */
	public void setBought(String itemId) {
		bought.put(itemId, System.currentTimeMillis());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return store;
	}

	private class Store extends Binder implements IMarketBillingService {
		Store() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public void checkBillingSupported(Callback callback) {
			respond(callback, RESULT_OK);
		}

		@Override
		public void requestPurchase(final String itemId, final String developerPayload, final Callback callback) {
			handler.postDelayed(new Runnable() {
				public void run() {
					if (!bought.containsKey(itemId)) {
						callback.onResponse(RESULT_USER_CANCELED);
						return;
					}
					callback.onResponse(RESULT_OK);
					callback.onPurchaseStateChanged(PURCHASED, itemId, bought.get(itemId), developerPayload);
				}
			}, CHECKOUT_MS);
		}

		@Override
		public void restoreTransactions(final Callback callback) {
			final Map<String, Long> items = new LinkedHashMap<String, Long>(bought);
			handler.post(new Runnable() {
				public void run() {
					for (Map.Entry<String, Long> item : items.entrySet()) {
						callback.onPurchaseStateChanged(PURCHASED, item.getKey(), item.getValue(), null);
					}
					callback.onResponse(RESULT_OK);
				}
			});
		}

		private void respond(final Callback callback, final int responseCode) {
			handler.post(new Runnable() {
				public void run() {
					callback.onResponse(responseCode);
				}
			});
		}
	}
}
