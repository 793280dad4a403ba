/*
 * Offers the premium unlock through in-app billing and reacts to billing callbacks. The
 * constructor creates a BillingService, a PurchaseDatabase and a PackPurchaseObserver registered
 * with ResponseHandler, then builds Buy and Cancel buttons. Buy shows a rotating spinner and sends
 * a purchase request. The observer hides the spinner on failure or cancel, and on a PURCHASED
 * state leaves the dialog by replacing an ancestor scene. onDestroySafely unregisters the observer
 * and releases billing and texture resources.
 */
package com.telralin.crossme.scenes.dialogs;

import android.os.Handler;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.andengine.BitmapLoader;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.billing.BillingService;
import com.telralin.crossme.billing.BillingUtils;
import com.telralin.crossme.billing.Consts;
import com.telralin.crossme.billing.PurchaseDatabase;
import com.telralin.crossme.billing.PurchaseObserver;
import com.telralin.crossme.billing.ResponseHandler;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.CwScene;
import com.telralin.crossme.scenes.MenuScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PurchaseDialogScene extends ButtonsDialogScene {

	private PackPurchaseObserver packPurchaseObserver;
	private Handler handler;
	private Rectangle rect;
	private int level;
	private Text text, text2;
	private Sprite loading;

	private BillingService billingService;
	private PurchaseDatabase purchaseDatabase;
	private String sku;
	/**
	 * Starts true, then takes the result of checkBillingSupported, the onBillingSupported callback
	 * and each requestPurchase; while it is false, Buy does nothing.
	 */
	private boolean isSupported;

	private BitmapTextureAtlas atlas;
	private TextureRegion texLoading;

	public PurchaseDialogScene(BaseScene parent, int level) {
		super(parent);

		// Stays empty until Buy is pressed; onBackAndUpdate picks its target scene from it.
		sku = "";
		isSupported = true;

		this.level = level;

		// Prepare Transactions
		handler = new Handler();
		packPurchaseObserver = new PackPurchaseObserver(handler);
		billingService = new BillingService();
		billingService.setContext(context);
		purchaseDatabase = new PurchaseDatabase(context);
		ResponseHandler.register(packPurchaseObserver);
		isSupported = billingService.checkBillingSupported();
		ResponseHandler.register(packPurchaseObserver);

		// Build dialog
		final ArrayList<String> labels = new ArrayList<String>();
		final ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();

		labels.add(getString(R.string.buy));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				FlurryAgent.onEvent("Purchase Dialog: Buy All");
				if (isSupported) {
					setLoading(true);
					sku = "premium";
					// The spinner stays up after this call; the observer's request response hides
					// it again if the request fails or is cancelled.
					isSupported = billingService.requestPurchase(sku, null);
				}
			}
		});
		labels.add(getString(R.string.cancel));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				onBack();
			}
		});
		
		setButtons(labels, listeners);
	}

	public void load() {
		int top = 0;

		text = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.dialog_purchase_text));
		// top accumulates the layout: the second text starts one border below the first, and the
		// final top is the rectangle height.
		text.setPosition((width - text.getWidth()) / 2, top);
		top += text.getHeight() + border;

		text2 = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.dialog_purchase_text2));
		text2.setPosition((width - text2.getWidth()) / 2, top);
		top += text2.getHeight();

		rect = new Rectangle(0, 0, width, top);
		rect.setColor(0f, 0f, 0f, 0f);

		rect.attachChild(text);
		rect.attachChild(text2);

		// Assigned before super.load() so the moveable height is in place when the base load runs.
		heightMove = (int) rect.getHeight();

		super.load();

		attachMoveable(rect);

		loadTextures();

		loading = new Sprite(0, 0, texLoading);
		loading.setVisible(false);
		attachStatic(loading);
	}

	/**
	 * Load textures.
	 */
	private void loadTextures() {
		BitmapTextureAtlasSource source;
		// The loading image is sized to a fifth of cameraSizeExt, and the atlas dimensions are
		// derived from it through Utils.getPowerOfTwo.
		source = BitmapLoader.getLoadingSource(context, (int) (cameraSizeExt / 5f));
		final int atlasWidth = Utils.getPowerOfTwo(source.getWidth());
		final int atlasHeight = Utils.getPowerOfTwo(source.getHeight());

		atlas = loadAtlas(atlasWidth, atlasHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		texLoading = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source, 0, 0);

		engine.getTextureManager().loadTextures(atlas);
	}

	public void onDestroySafely() {
		// The observer is unregistered first because its callbacks call setLoading, which touches
		// the spinner unloaded below.
		ResponseHandler.unregister(packPurchaseObserver);
		purchaseDatabase.close();
		billingService.unbind();
		loading.clearEntityModifiers();
		Unloader.unload(loading);
		Unloader.unload(texLoading);
		Unloader.unload(atlas);
		Unloader.unload(text);
		Unloader.unload(text2);
		Unloader.unload(rect);
		super.onDestroySafely();
	}

	private void restoreDatabase() {
		Boolean initialized = BillingUtils.getInitialized(context);
		// Transactions are restored only when BillingUtils reports the local record as not yet
		// initialized.
		if (!initialized) {
			billingService.restoreTransactions();
		}
	}

	private void setLoading(final boolean value) {
		// Posted to the engine update thread so the entity changes happen there, not on the
		// caller's thread.
		engine.runOnUpdateThread(new Runnable() {

			public void run() {
				if (value) {
					// One full turn every 1.5 s, repeating until the modifiers are cleared.
					LoopEntityModifier rotate = new LoopEntityModifier(new RotationModifier(1.5f, 0, 360));
					loading.registerEntityModifier(rotate);
					// The static button area is hidden and every button is disabled while a
					// purchase request is pending.
					rectStatic.setVisible(false);
					loading.setVisible(true);
					for (Button button : buttons) {
						button.setEnabled(false);
					}
				} else {
					rectStatic.setVisible(true);
					for (Button button : buttons) {
						button.setEnabled(true);
					}
					loading.setVisible(false);
					loading.clearEntityModifiers();
				}
			}
		});
	}

	public void onBack() {
		// Logged on every back path, including the Cancel button.
		FlurryAgent.onEvent("Purchase Dialog: Cancel");
		super.onBack();
	}
	
	private void onBackAndUpdate() {
		// After Buy, sku is "premium", and the scene three levels up is replaced by a MenuScene on
		// the SCENE_CW page for level, sized from parent.parent. Otherwise parent.parent is
		// replaced by a CwScene restored to the saved scroll position.
		if (sku.equals("premium")) {
			parent.parent.parent.changeScene(new MenuScene(parent.parent.parent, parent.parent.x, parent.parent.y, parent.parent.width, parent.parent.height, MenuScene.SCENE_CW, level));
		} else {
			parent.parent.changeScene(new CwScene(parent.parent, parent.x, parent.y, parent.width, parent.height, level, Preferences.getCwScrollPosition(context)));
		}
	}
	
	/**
	 * {@link PurchaseObserver} that updates this dialog on billing events.
	 */
	private class PackPurchaseObserver extends PurchaseObserver {

		public PackPurchaseObserver(Handler handler) {
			super(PurchaseDialogScene.this.context, handler);
		}

		@Override
		public void onBillingSupported(boolean supported) {
			Log.i("CrossMe", "supported: " + supported);
			// Overwrites the earlier synchronous check; when billing is supported, the local
			// purchase record is restored if it is not yet initialized.
			isSupported = supported;
			if (supported) {
				restoreDatabase();
			}
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload) {
			Log.i("CrossMe", "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);

			// Any item reaching PURCHASED triggers the scene change, whatever its itemId; other
			// states are only logged.
			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				onBackAndUpdate();
			}
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
			Log.d("CrossMe", request.mProductId + ": " + responseCode);

			// RESULT_OK keeps the spinner, since the outcome arrives later through
			// onPurchaseStateChange; every other code re-enables the buttons.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.i("CrossMe", "purchase was successfully sent to server");
			} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
				Log.i("CrossMe", "user canceled purchase");
				setLoading(false);
			} else {
				Log.i("CrossMe", "purchase failed");
				setLoading(false);
			}
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) {
			// The result is only logged.
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
				Log.d("CrossMe", "completed RestoreTransactions request");
			} else {
				Log.d("CrossMe", "RestoreTransactions error: " + responseCode);
			}
		}
	}
}
