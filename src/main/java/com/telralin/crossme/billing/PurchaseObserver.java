/*
 * Base for the screen that reacts to billing answers: a subclass implements the four callbacks and
 * registers with ResponseHandler.
 */
package com.telralin.crossme.billing;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives the store's answers through ResponseHandler, each one posted on the observer's handler.
 */
public abstract class PurchaseObserver {
	/**
	 * ResponseHandler posts every callback here, so this handler's thread runs them.
	 */
	final Handler handler;

	public PurchaseObserver(Activity activity, Handler handler) {
		this.handler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode);
}
