/*
 * Holds one static observer. Each answer method wraps its call in a Runnable, and deliver posts
 * that Runnable on the observer's handler. Registering replaces any earlier observer. unregister
 * clears the field only when given the current observer, so a replaced screen that unregisters
 * late leaves its successor in place.
 */
package com.telralin.crossme.billing;

/**
 * Passes the answers BillingService gets from the store to the one registered observer.
 */
public class ResponseHandler {
	private static PurchaseObserver purchaseObserver;

	public static void register(PurchaseObserver observer) {
		purchaseObserver = observer;
	}

	public static void unregister(PurchaseObserver observer) {
		if (purchaseObserver == observer) {
			purchaseObserver = null;
		}
	}

	static void checkBillingSupportedResponse(final boolean supported) {
		deliver(new Runnable() {
			public void run() {
				purchaseObserver.onBillingSupported(supported);
			}
		});
	}

	static void purchaseResponse(final Consts.PurchaseState purchaseState, final String itemId, final int quantity, final long purchaseTime, final String developerPayload) {
		deliver(new Runnable() {
			public void run() {
				purchaseObserver.onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime, developerPayload);
			}
		});
	}

	static void responseCodeReceived(final BillingService.RequestPurchase request, final Consts.ResponseCode responseCode) {
		deliver(new Runnable() {
			public void run() {
				purchaseObserver.onRequestPurchaseResponse(request, responseCode);
			}
		});
	}

	static void responseCodeReceived(final BillingService.RestoreTransactions request, final Consts.ResponseCode responseCode) {
		deliver(new Runnable() {
			public void run() {
				purchaseObserver.onRestoreTransactionsResponse(request, responseCode);
			}
		});
	}

	/**
	 * Posts the call on the observer's handler; it is dropped when the observer has been
	 * unregistered by the time it runs.
	 */
	private static void deliver(final Runnable call) {
		// The observer is captured when the answer arrives. With no observer registered, the
		// answer is lost rather than queued.
		final PurchaseObserver observer = purchaseObserver;
		if (observer != null) {
			observer.handler.post(new Runnable() {
				public void run() {
					// Registering another observer before the post runs also drops the call. This
					// keeps the purchaseObserver that the Runnable reads equal to the captured
					// one.
					if (purchaseObserver == observer) {
						call.run();
					}
				}
			});
		}
	}
}
