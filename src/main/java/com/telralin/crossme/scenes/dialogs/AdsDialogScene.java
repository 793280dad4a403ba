/*
 * Builds a dialog whose Try Now button opens an ACTION_VIEW intent on a URI taken from string
 * resources, with Later and No Thanks beside it. The constructor hands labels and listeners to
 * setButtons and marks the dialog as shown in Preferences. load builds a title image and a message
 * as moveable content, then passes control to the parent load, which lays out the paper and the
 * button row. onDestroySafely unloads the title texture, entities and atlas before the parent
 * cleanup runs.
 */
package com.telralin.crossme.scenes.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.BitmapLoader;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class AdsDialogScene extends ButtonsDialogScene {

	private Sprite title;
	private Text text;
	private Rectangle rect;
	private TextureRegion texTitle;
	private BitmapTextureAtlas atlas;
	
	public AdsDialogScene(BaseScene parent) {
		super(parent);

		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<Button.OnClickListener> listeners = new ArrayList<Button.OnClickListener>();
		
		// Try Now
		labels.add(getString(R.string.try_label));
		listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button sender) {
				// CrossMe.get() picks which string resource becomes the intent URI, and a value
				// outside 0 to 7 leaves the intent without data. If no activity handles the
				// intent, the exception is printed and the dialog still closes through onBack
				// below.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					switch (CrossMe.get()) {				
					case 0:
						intent.setData(Uri.parse(getString(R.string.package_color_google_play)));
					    break;
					case 1:
						intent.setData(Uri.parse(getString(R.string.package_color_google_play_premium)));
					    break;
					case 2:
						intent.setData(Uri.parse(getString(R.string.package_color_amazon_premium)));
					    break;
					case 3:
						intent.setData(Uri.parse(getString(R.string.package_color_bn_premium)));
					    break;

					case 4:
						intent.setData(Uri.parse(getString(R.string.package_google_play)));
					    break;
					case 5:
						intent.setData(Uri.parse(getString(R.string.package_google_play_premium)));
					    break;
					case 6:
						intent.setData(Uri.parse(getString(R.string.package_amazon_premium)));
					    break;
					case 7:
						intent.setData(Uri.parse(getString(R.string.package_bn_premium)));
					    break;
					}
					context.startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					anfe.printStackTrace();
				}
				onBack();
			}
		});
		
		// Later
		labels.add(getString(R.string.dialog_rate_later));
		listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button sender) {
				// Later zeroes the launch count and clears the shown flag that the constructor
				// set; No Thanks leaves both untouched.
				Preferences.setLaunchCount(context, 0);
				Preferences.setIsAdsDialogShowed(context, false);
				onBack();
			}
		});
		
		// No, Thanks
		labels.add(getString(R.string.dialog_rate_no));
		listeners.add(new Button.OnClickListener() {			
			@Override
			public void onClick(Button sender) {
				onBack();
			}
		});
		
		setButtons(labels, listeners);
		
		// The flag is set at construction, before any button is pressed, so it stays true after
		// Try Now or No Thanks; only Later clears it.
		Preferences.setIsAdsDialogShowed(context, true);
	}

	@Override
	public void load() {
        // Textures must exist before the title Sprite is built from texTitle. Content stacks
        // downward from y 0: with a title 100 px high and border 16, the text starts at 116, and a
        // 60 px text gives a rectangle height of 192.
        loadTextures();		
		int height = 0;
        title = new Sprite(0, 0, texTitle);
        // Costruisce il titolo
        title.setPosition((width - title.getWidth()) / 2, height);
        height += title.getHeight() + border;        
		int text_id = CrossMe.isColor() ? R.string.dialog_ads_color_text : R.string.dialog_ads_text;
        text = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(text_id));
        text.setPosition((width - text.getWidth()) / 2, height);
        height += text.getHeight() + border;		
		// Riempie il rettangolo
		rect = new Rectangle(0, 0, width, height);
		rect.setColor(0, 0, 0, 0);		
		
		rect.attachChild(title);
		rect.attachChild(text);
		// Aggiorna l'altezza
		heightMove = (int) rect.getHeight();		
		// heightMove must be set before super.load, because DialogScene.load sizes the paper and
		// the scroll area from it and attachStatic places the buttons below it. attachMoveable
		// comes after, because the scroll rectangle only exists once super.load has run.
		super.load();
		attachMoveable(rect);
	}
	
	private void loadTextures() {
		String filename = CrossMe.isColor() ? "label.png" : "color_label.png";

		// The title image is scaled to 70% of the camera size
		int available_width = (int) (cameraSizeExt * 0.7f);

		// Now load the title bitmap
		final BitmapTextureAtlasSource source = BitmapLoader.getRulesSource(context, filename, available_width);
		// The atlas size is the source width and height passed through Utils.getPowerOfTwo. The
		// region sits at 0,0, and the atlas is loaded into the engine's texture manager so the
		// sprite can draw it.
		int bitmap_width = Utils.getPowerOfTwo(source.getWidth());
		int bitmap_height = Utils.getPowerOfTwo(source.getHeight());
		atlas = loadAtlas(bitmap_width, bitmap_height,
				TextureOptions.BILINEAR);

		// And update the TextureRegion to point to this BitmapTextureAtlas
		texTitle = BitmapTextureAtlasTextureRegionFactory.createFromSource(
				atlas, source, 0, 0);
		
		engine.getTextureManager().loadTextures(atlas);
        
	}
	
	@Override
	public void onDestroySafely() {
		// Rimuove le texture
		Unloader.unload(texTitle);
		// Rimuove le immagini
		Unloader.unload(title);
		Unloader.unload(text);
		// Rimuove il rettangolo
		Unloader.unload(rect);
		// The atlas is unloaded after the region and sprite that use it, and then the parent
		// cleanup removes the button row and the paper.
		Unloader.unload(atlas);
		super.onDestroySafely();
	}
}
