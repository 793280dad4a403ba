package com.telralin.crossme.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;
import com.telralin.crossme.CrossMe;

import java.util.LinkedList;

/**
 * Client of the store's in-app billing service. Requests wait until the store is bound and are
 * then sent; the store answers later on the main thread, and the answers go on to ResponseHandler.
 * Every purchase the store reports is recorded in PurchaseDatabase.
 */
public class BillingService implements ServiceConnection {
	private static final String TAG = "BillingService";
	private static final String BIND_ACTION = "com.android.vending.billing.MarketBillingService.BIND";
	private static final String STORE_PACKAGE = "com.android.vending";

	private Context context;
	private IMarketBillingService service;
	// bindService succeeded and unbind has not been called since
	private boolean isBound;
	// The bind was answered; service stays null when no store answered it
	private boolean isConnected;
	/**
	 * Requests sent before the store connected, oldest first.
	 */
	private LinkedList<BillingRequest> pendingRequests = new LinkedList<BillingRequest>();

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Returns false when the store cannot be bound; the answer itself reaches
	 * PurchaseObserver.onBillingSupported.
	 */
	public boolean checkBillingSupported() {
		return send(new CheckBillingSupported());
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		return send(new RequestPurchase(productId, developerPayload));
	}

	public boolean restoreTransactions() {
		return send(new RestoreTransactions(false));
	}

	/**
	 * Restores the purchases and unbinds once the store has answered, for a service that is used
	 * for nothing else.
	 */
	public boolean restoreTransactionsOnly() {
		return send(new RestoreTransactions(true));
	}

	public void unbind() {
		// Unbinding drops waiting requests; the next send binds again.
		if (isBound) {
			isBound = false;
			isConnected = false;
			service = null;
			pendingRequests.clear();
			context.unbindService(this);
		}
	}

	private boolean send(BillingRequest request) {
		// Once connected, a request runs at once and is answered RESULT_SERVICE_UNAVAILABLE if no
		// store binder came back.
		if (isConnected) {
			request.run();
			return true;
		}
		// The request waits for onServiceConnected; while bound but not yet connected, later
		// requests only queue.
		pendingRequests.add(request);
		if (!isBound) {
			Intent intent = new Intent(BIND_ACTION);
			intent.setPackage(STORE_PACKAGE);
			// isBound holds whether the platform accepted the bind; a failure drops every waiting
			// request, not only this one.
			isBound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
			if (!isBound) {
				Log.w(TAG, "could not bind to the store's billing service");
				pendingRequests.clear();
				return false;
			}
		}
		return true;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// A binder that is not the store's leaves service null: requests are then answered as
		// unavailable.
		service = IMarketBillingService.asInterface(binder);
		isConnected = true;
		// Waiting requests run in the order they were sent.
		while (!pendingRequests.isEmpty()) {
			pendingRequests.removeFirst().run();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// The binding stays; requests wait until the store is connected again.
		service = null;
		isConnected = false;
	}

	/**
	 * A request to the store; the store answers through its Callback methods.
	 */
	abstract class BillingRequest implements IMarketBillingService.Callback {
		void run() {
			if (service == null) {
				Log.w(TAG, "no billing service");
				responseCodeReceived(Consts.ResponseCode.RESULT_SERVICE_UNAVAILABLE);
			} else {
				sendTo(service);
			}
		}

		abstract void sendTo(IMarketBillingService service);

		abstract void responseCodeReceived(Consts.ResponseCode responseCode);

		public void onResponse(int responseCode) {
			// Codes outside the known range become RESULT_ERROR.
			responseCodeReceived(Consts.ResponseCode.valueOf(responseCode));
		}

		/**
		 * Records the state the store reports and opens what it pays for at once.
		 */
		public void onPurchaseStateChanged(int purchaseState, String itemId, long purchaseTime, String developerPayload) {
			Consts.PurchaseState state = Consts.PurchaseState.valueOf(purchaseState);
			PurchaseDatabase purchaseDatabase = new PurchaseDatabase(context);
			// The database is opened for each report and closed at once; quantity is 1 only for
			// PURCHASED.
			int quantity = purchaseDatabase.updatePurchase(itemId, state);
			purchaseDatabase.close();
			// Runs before the observer is told of the change.
			CrossMe.cw.updateOpenedCws();
			ResponseHandler.purchaseResponse(state, itemId, quantity, purchaseTime, developerPayload);
		}
	}

	class CheckBillingSupported extends BillingRequest {
		@Override
		void sendTo(IMarketBillingService service) {
			service.checkBillingSupported(this);
		}

		@Override
		void responseCodeReceived(Consts.ResponseCode responseCode) {
			ResponseHandler.checkBillingSupportedResponse(responseCode == Consts.ResponseCode.RESULT_OK);
		}
	}

	public class RequestPurchase extends BillingRequest {
		public final String mProductId;
		private final String mDeveloperPayload;

		RequestPurchase(String productId, String developerPayload) {
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}

		@Override
		void sendTo(IMarketBillingService service) {
			service.requestPurchase(mProductId, mDeveloperPayload, this);
		}

		@Override
		void responseCodeReceived(Consts.ResponseCode responseCode) {
			ResponseHandler.responseCodeReceived(this, responseCode);
		}
	}

	/**
	 * The store reports every purchase it holds, then answers; a completed restore marks the
	 * database as initialized.
	 */
	public class RestoreTransactions extends BillingRequest {
		private final boolean unbindAfter;

		RestoreTransactions(boolean unbindAfter) {
			this.unbindAfter = unbindAfter;
		}

		@Override
		void sendTo(IMarketBillingService service) {
			service.restoreTransactions(this);
		}

		@Override
		void responseCodeReceived(Consts.ResponseCode responseCode) {
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				// Only RESULT_OK marks the database initialized, while the observer hears every
				// code.
				BillingUtils.setInitialized(context);
			}
			ResponseHandler.responseCodeReceived(this, responseCode);
			if (unbindAfter) {
				// Unbinding ends the connection for any other request this service still serves.
				unbind();
			}
		}
	}
}
