/*
 * Asks the user to rate the app, offering Rate, Later and No buttons. The constructor records that
 * the dialog was shown. Later clears that flag and the launch count, while Rate opens a store page
 * chosen by CrossMe.is checks before closing.
 */
package com.telralin.crossme.scenes.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.utils.Preferences;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.text.Text;

public class RateDialogScene extends ButtonsDialogScene {

	private Text text;

	public RateDialogScene(BaseScene parent) {
		super(parent);

		// Build dialog
		final ArrayList<String> labels = new ArrayList<String>();
		final ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();

		labels.add(getString(R.string.dialog_rate_rate));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The first group opens a market details URI built from this app's package
					// name; the other cases read their store link from string resources.
					if (CrossMe.is(0) || CrossMe.is(1) || CrossMe.is(4) || CrossMe.is(5)) {
						String packageName = context.getPackageName();
						intent.setData(Uri.parse("market://details?id=" + packageName));
					} else if (CrossMe.is(2)) {
						intent.setData(Uri.parse(getString(R.string.link_amazon_premium)));
					} else if (CrossMe.is(6)) {
						intent.setData(Uri.parse(getString(R.string.color_link_amazon_premium)));
					} else if (CrossMe.is(3)) {
						intent.setData(Uri.parse(getString(R.string.link_bn_premium)));
					} else if (CrossMe.is(7)) {
						intent.setData(Uri.parse(getString(R.string.color_link_bn_premium)));
					} else {
						// When no case matches, the method returns before onBack, so the dialog
						// stays open.
						return;
					}
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				onBack();
			}
		});
		labels.add(getString(R.string.dialog_rate_later));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				// Unlike No, Later undoes the shown flag set in the constructor and sets the
				// launch count to zero.
				Preferences.setLaunchCount(context, 0);
				Preferences.setIsRateDialogShowed(context, false);
				onBack();
			}
		});
		labels.add(getString(R.string.dialog_rate_no));
		listeners.add(new Button.OnClickListener() {
			public void onClick(final Button button) {
				onBack();
			}
		});

		setButtons(labels, listeners);
		// Set as soon as the dialog is built, before the user picks any button.
		Preferences.setIsRateDialogShowed(context, true);
	}

	public void load() {
		text = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.dialog_rate_text));

		// Measured before super.load() so the moveable height is in place when the base load runs.
		heightMove = (int) text.getHeight();

		super.load();

		attachMoveable(text);
	}

	public void onDestroySafely() {
		Unloader.unload(text);
		super.onDestroySafely();
	}
}
