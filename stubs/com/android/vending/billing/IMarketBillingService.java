// Stand-in for the store's in-app billing service: the interface its binder offers to the app.
package com.android.vending.billing;

import android.os.IBinder;
import android.os.IInterface;

/**
 * What an app may ask the store. Each call returns at once; the store answers later, on the main
 * thread, through the Callback sent with the request.
 */
public interface IMarketBillingService extends IInterface {
	String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";

	// Response codes
	int RESULT_OK = 0;
	int RESULT_USER_CANCELED = 1;

	// Purchase states
	int PURCHASED = 0;

	interface Callback {
		/** The store's answer to the request. */
		void onResponse(int responseCode);

		/** An item's state; a restore sends one for each item held before its answer. */
		void onPurchaseStateChanged(int purchaseState, String itemId, long purchaseTime, String developerPayload);
	}

	void checkBillingSupported(Callback callback);

	void requestPurchase(String itemId, String developerPayload, Callback callback);

	void restoreTransactions(Callback callback);

	/**
	 * The store's interface behind a binder, or null when the binder is none of the store's.
	 */
	static IMarketBillingService asInterface(IBinder binder) {
		// Remote binders give null here; AIDL asInterface wraps them in a proxy.
		IInterface local = (binder != null) ? binder.queryLocalInterface(DESCRIPTOR) : null;
		return (local instanceof IMarketBillingService) ? (IMarketBillingService) local : null;
	}
}
