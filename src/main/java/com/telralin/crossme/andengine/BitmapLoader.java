/*
 * Builds the bitmaps behind texture atlas sources: it measures and decodes images from the "gfx/"
 * assets folder, scales and crops them, and draws tiles such as colour bands, digits, swatches and
 * selectors. Each public factory fixes the texture size when it is called. It then returns a
 * BitmapTextureAtlasSource whose listener produces the pixels later, when asked for that width and
 * height. Scaled results can be saved as compressed files in the app cache directory, keyed by
 * asset path plus target width. A failure counter in Preferences turns off cache reads and writes
 * once it exceeds 2, and a successful write resets it. Asset read errors are printed and yield
 * null.
 */
package com.telralin.crossme.andengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.BitmapTextureAtlasSource.OnLoadBitmapListener;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.anddev.andengine.R;
import org.anddev.andengine.util.StreamUtils;

public class BitmapLoader {
	
	/**
	 * Decodes only the image header (inJustDecodeBounds), so no pixel memory is allocated. Returns
	 * {width, height}, or null if the asset cannot be opened.
	 */
	public static int[] getBitmapSize(final Context context, final String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();		
		options.inJustDecodeBounds = true;
		
		InputStream in = null;

		int[] result = null;
		
		try {			
			in = context.getAssets().open("gfx/" + path);

			BitmapFactory.decodeStream(in, null, options);
						
			result = new int[] {options.outWidth, options.outHeight};
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.close(in);
		}
		
		return result;
	}
	
	
	/**
	 * Passes a null config, so the decoder's default pixel format is used.
	 */
	public static Bitmap getBitmapAsset(final Context context, final String path) {
		return getBitmapAsset(context, path, null);
	}
	
	/**
	 * A non-null config is only a preference passed through inPreferredConfig. The stream is
	 * closed in finally on both the success and the IOException path, and that exception leaves
	 * the result null.
	 */
	public static Bitmap getBitmapAsset(final Context context, final String path, final Config cofig) {
		InputStream in = null;

		Bitmap bm = null;

		try {			
			in = context.getAssets().open("gfx/" + path);

			if(cofig != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();		
				options.inPreferredConfig = cofig;
				
				bm = BitmapFactory.decodeStream(in, null, options);
			} else bm = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.close(in);
		}
		
		return bm;
	}
	
	
	/**
	 * Returns null when the cache is disabled, when no file exists under this key, or when reading
	 * fails. Callers then decode and scale the asset instead. Because a successful save resets the
	 * counter to 0, the check below trips only after three failed saves in a row.
	 */
	public static Bitmap getCachedBitmap(final Context context, final String path, final Config cofig) {		
		InputStream in = null;
		
		Bitmap bm = null;
		
		// The cache is skipped after repeated write failures
		if(Preferences.getCacheFailedCount(context) > 2) return bm;
		
		// The key is used directly as a file name in the cache root, for example "bg.jpg800".
		File file = new File(context.getCacheDir(), path);
		
		if(!file.exists()) return bm;

		try {			
			in = new FileInputStream(file);
			
			if(cofig != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();		
				options.inPreferredConfig = cofig;
				
				bm = BitmapFactory.decodeStream(in, null, options);
			} else bm = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.close(in);
		}
		
		return bm;
	}
	
	/**
	 * Measures the cached file without decoding pixels. When the cache is disabled or the file is
	 * absent, it measures gfx/path using the same path string instead.
	 */
	public static int[] getCachedBitmapSize(final Context context, final String path) {
		if(Preferences.getCacheFailedCount(context) > 2) return getBitmapSize(context, path);
		
		File file = new File(context.getCacheDir(), path);

		if(!file.exists()) return getBitmapSize(context, path);
		
		BitmapFactory.Options options = new BitmapFactory.Options();		
		options.inJustDecodeBounds = true;
		
		InputStream in = null;

		int[] result = null;
		
		try {			
			in = new FileInputStream(file);

			BitmapFactory.decodeStream(in, null, options);
						
			result = new int[] {options.outWidth, options.outHeight};
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.close(in);
		}
		
		return result;
	}
	
	
	/**
	 * Same as the next overload with caching turned on.
	 */
	public static BitmapTextureAtlasSource getScaledSource(final Context context, final String path, final Config cofig, final int width, final int height) {
		return getScaledSource(context, path, cofig, width, height, true);
	}
	
	/**
	 * The returned source only stores width and height, and all decoding happens in onLoadBitmap.
	 * The cache key appends the width to the path, so one asset scaled to several widths gets
	 * separate files, while height is not part of the key.
	 */
	public static BitmapTextureAtlasSource getScaledSource(final Context context, final String path, final Config cofig, final int width, final int height, final boolean useCache) {
		return new BitmapTextureAtlasSource(width, height, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				if(useCache) {
					// A cache hit is returned as stored, with no rescale or crop.
					final Bitmap cached = getCachedBitmap(context, path + width, cofig);
					if(cached != null) return cached;
				}
				
				final Bitmap source;
				if(cofig != null) source = getBitmapAsset(context, path, cofig);
				else source = getBitmapAsset(context, path);
				
				// Scale to the requested width, keeping the aspect ratio, then crop the overflow
				final int h = (source.getHeight() * width / source.getWidth());
				// Multiplying before dividing keeps integer truncation to one step. Example: a
				// 1024x768 asset with width 512 and height 256 gives h = 768*512/1024 = 384, so
				// the crop below keeps the top 256 rows. If h is not above height, the shorter
				// bitmap is returned without padding.
				Bitmap scaled = Bitmap.createScaledBitmap(source, width, h, true);
				// The full-size decode is no longer needed once the scaled copy exists.
				source.recycle();
				
				if(scaled.getHeight() > height) {
					// The crop starts at 0,0, so the top of the scaled image is kept and the
					// bottom overflow is dropped.
					final Bitmap cutted = Bitmap.createBitmap(scaled, 0, 0, width, height);
					scaled.recycle();
					System.gc();
					
					scaled = cutted;
				}
				System.gc();
				
				// Saving happens after the crop, so a later cache hit returns the same dimensions
				// as this path.
				if(useCache) saveCachedBitmap(context, scaled, path + width, cofig);
				
				return scaled;
			}
		});
	}
	
	/**
	 * Height follows the asset's aspect ratio. For example, a 600x400 asset at width 300 gives a
	 * height of 200. ARGB_8888 is used and the cache is on, so saved files are PNG.
	 */
	public static BitmapTextureAtlasSource getScaledSource(final Context context, final String path, final int width) {
		final int[] info = getBitmapSize(context, path);
		final int height = info[1] * width / info[0];
		
		return getScaledSource(context, path, Config.ARGB_8888, width, height, true);
	}
	
	/**
	 * Like the previous overload, but the caller decides whether the cache is used.
	 */
	public static BitmapTextureAtlasSource getScaledSource(final Context context, final String path, final int width, final boolean useCache) {
		final int[] info = getBitmapSize(context, path);
		final int height = info[1] * width / info[0];
		
		return getScaledSource(context, path, Config.ARGB_8888, width, height, useCache);
	}
	
	/**
	 * The texture takes the asset's natural size. The listener ignores the width and height it
	 * receives, decodes unscaled, and never touches the cache.
	 */
	public static BitmapTextureAtlasSource getSource(final Context context, final String path, final Config cofig) {
		final int[] info = getBitmapSize(context, path);
		
		return new BitmapTextureAtlasSource(info[0], info[1], new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				return getBitmapAsset(context, path, cofig);
			}
		});
	}
	
	/**
	 * Three consecutive failures push the counter past 2, and from then on reads and writes both
	 * return early. Any exception, including one from opening the file, counts as a failure.
	 */
	private static void saveCachedBitmap(final Context context, final Bitmap bitmap, final String path, final Config cofig) {
		if(Preferences.getCacheFailedCount(context) > 2) return;
		
		OutputStream out = null;
		
		try {
			File file = new File(context.getCacheDir(), path);

			out = new FileOutputStream(file);		
			
			// Bitmaps with alpha are stored as PNG, opaque ones as JPEG
			CompressFormat format;
			// A null config falls through to JPEG, the same as RGB_565.
			if(cofig != null && cofig != Config.RGB_565) format = CompressFormat.PNG;
			else format = CompressFormat.JPEG;
						
			bitmap.compress(format, 70, out);
			// Only reached when compress returns without throwing, and it restarts the count of
			// consecutive failures.
			Preferences.setCacheFailedCount(context, 0);
		} catch(Exception e) {
			Preferences.setCacheFailedCount(context, Preferences.getCacheFailedCount(context) + 1);
			e.printStackTrace();
		} finally {
			StreamUtils.close(out);
		}
	}
	
	/**
	 * The texture is a square whose side is the larger of the two limits, so 480x800 gives
	 * 800x800. The image is scaled to width 800 and cropped if it ends up taller. RGB_565 makes
	 * the cache file JPEG, keyed for example "bg.jpg800".
	 */
	public static BitmapTextureAtlasSource getBgSource(final Context context, final int max_width, final int max_height) {
		int material_size = Math.max(max_width, max_height);
		
		String background = "bg.jpg";
		
		if(CrossMe.isColor()) background = "color_bg.jpg";
		
		return getScaledSource(context, background, Config.RGB_565, material_size, material_size);
	}
	
	/**
	 * Texture height is the base image height times colors.length + 1. The first band holds
	 * boxes.png and each colour adds one band below it. For example, a 250x100 base with 3 colours
	 * gives 250x400.
	 */
	public static BitmapTextureAtlasSource getBoxexSource(final Context context, final int[] colors) {
		final int[] info = getBitmapSize(context, "boxes.png");
		final int max_height = info[1] * (colors.length + 1);
		
		return new BitmapTextureAtlasSource(info[0], max_height, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				final Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
				final Canvas canvas = new Canvas(bitmap);				

				final Bitmap boxes = getBitmapAsset(context, "boxes.png", Config.ARGB_8888);
				
				canvas.drawBitmap(boxes, 0, 0, null);	

				final Paint paint = new Paint();

				// Below the base boxes, one row pair per color: 9 cells fading in and out
				for(int i = 0; i < colors.length; i++) {
					paint.setColor(colors[i]);

					int x = 0;
					// The band offset uses the decoded height, which matches the header height
					// used for the texture size.
					int y = boxes.getHeight() * (i + 1);
					
					// The colour's own alpha is read before the loop changes it. setColor at the
					// top of each band restores the full alpha for the next colour.
					final int alpha = paint.getAlpha();
									
					for(int j = 0; j < 9; j++) {
						// With a single colour, the ramp uses fixed values whatever the colour's
						// alpha. With several colours, it is relative to that alpha: 255 gives 51,
						// 85, 127, 235, 255, 235, 127, 85, 51.
						if(colors.length == 1) {
							switch (j) {
							case 0:
								paint.setAlpha(25);
								break;
							case 1:
								paint.setAlpha(75);
								break;
							case 2:
								paint.setAlpha(125);
								break;
							case 3:
								paint.setAlpha(175);
								break;
							case 4:
								paint.setAlpha(200);
								break;
							case 5:
								paint.setAlpha(175);
								break;
							case 6:
								paint.setAlpha(125);
								break;
							case 7:
								paint.setAlpha(75);
								break;
							case 8:
								paint.setAlpha(25);
								break;
							}
						} else {
							switch (j) {
							case 0:
								paint.setAlpha(alpha / 5);
								break;
							case 1:
								paint.setAlpha(alpha / 3);
								break;
							case 2:
								paint.setAlpha(alpha / 2);
								break;
							case 3:
								paint.setAlpha(alpha - 20);
								break;
							case 4:
								paint.setAlpha(alpha);
								break;
							case 5:
								paint.setAlpha(alpha - 20);
								break;
							case 6:
								paint.setAlpha(alpha / 2);
								break;
							case 7:
								paint.setAlpha(alpha / 3);
								break;
							case 8:
								paint.setAlpha(alpha / 5);
								break;
							}
						}
					
						// Each cell is 50x50. Cells 0 to 4 fill x = 0 to 200 on the band's first
						// row, and cells 5 to 8 fill x = 0 to 150 on the row 50 pixels lower.
						canvas.drawRect(x, y, x + 50, y + 50, paint);
						
						x += 50;
						
						if(j == 4) {
							x = 0;
							y += 50;
						}
					}
				}

				// Only the temporary decode is recycled, and the composed bitmap goes to the
				// caller.
				boxes.recycle();
				System.gc();
			
				return bitmap;
			}
		});
	}
	
	/**
	 * The asset is used at natural size, and RGB_565 drops the alpha channel.
	 */
	public static BitmapTextureAtlasSource getFieldSource(final Context context) {
		return getSource(context, "field.jpg", Config.RGB_565);
	}
	
	/**
	 * k scales the asset by cameraWidth/700. For example, cameraWidth 480 gives k ≈ 1.458, so a
	 * 140x70 asset becomes 96x48. For camera widths above 700, k is below 1 and the natural size
	 * is kept, so the image is never enlarged.
	 */
	public static BitmapTextureAtlasSource getHudSource(final Context context, final String name, final int cameraWidth) {
		int[] size = getBitmapSize(context, name);
		
		float k = (float) 700 / cameraWidth;
		
		int w = (int) (size[0] / k);
		int h = (int) (size[1] / k);
		
		if(k < 1.0f) {
			w = size[0];
			h = size[1];
		}
		
		return getScaledSource(context, name, Config.ARGB_8888, w, h);
	}
	
	public static BitmapTextureAtlasSource getNumCrossSource(final Context context) {
		return getNumCrossSource(context, false);
	}
	
	public static BitmapTextureAtlasSource getNumCrossSource(final Context context, final boolean invert) {
		String cross = "cross.png";
		
		// The inverted variant only swaps the asset, which is still loaded at natural size.
		if(invert) cross = "color_cross.png";
		
		return getSource(context, cross, Config.ARGB_8888);
	}
	
	public static BitmapTextureAtlasSource getNumSource(final Context context, final int number) {
		return getNumSource(context, number, false);
	}
	
	public static BitmapTextureAtlasSource getNumSource(final Context context, final int number, final boolean invert) {
		// Each digit tile is a fixed 22x36.
		return new BitmapTextureAtlasSource(22, 36, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				final Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
				final Canvas canvas = new Canvas(bitmap);
				
				final Paint paint = new Paint();
				
				// invert selects the field colour from resources instead of the stock colour.
				if(invert) paint.setColor(context.getResources().getColor(R.color.field));
				else paint.setColor(context.getResources().getColor(R.color.stock));
				
				paint.setAntiAlias(true);
				paint.setTextSize(32);
				paint.setTextAlign(Align.CENTER);
				
				paint.setTypeface(Utils.getFontViper(context));
				
				// The text is centred at x = 11, with its baseline at (36/4)*3 = 27, leaving room
				// below for descenders.
				canvas.drawText(String.valueOf(number), bitmap.getWidth() / 2, (bitmap.getHeight() / 4) * 3, paint);
								
				return bitmap;
			}
		});
	}
	
	public static BitmapTextureAtlasSource getColorSource(final Context context, final int color) {
		// The 50x50 swatch matches the cell size used in the box bands.
		return new BitmapTextureAtlasSource(50, 50, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				final Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
				final Canvas canvas = new Canvas(bitmap);
				
				final Paint paint = new Paint();
				paint.setColor(color);
			
				// Leaves a one-pixel ring unpainted so the border below is not blended over the
				// fill.
				canvas.drawRect(1, 1, bitmap.getWidth() - 1, bitmap.getHeight() - 1, paint);
				
				// One-pixel border at half opacity
				paint.setAlpha(paint.getAlpha() / 2);
				// Top and bottom strips span the full width, and the side strips cover only rows 1
				// to 48. As a result, each border pixel is painted exactly once.
				canvas.drawRect(0, 0, bitmap.getWidth(), 1, paint);
				canvas.drawRect(0, bitmap.getHeight() - 1, bitmap.getWidth(), bitmap.getHeight(), paint);
				canvas.drawRect(0, 1, 1, bitmap.getHeight() - 1, paint);
				canvas.drawRect(bitmap.getWidth() - 1, 1, bitmap.getWidth(), bitmap.getHeight() - 1, paint);
								
				return bitmap;
			}
		});
	}
	
	public static BitmapTextureAtlasSource getSelectorColorSource(final Context context, final int cameraWidth, final int color) {
		// The base size 120 is scaled by cameraWidth/700 and capped at 120, then reduced to 70%.
		// For example, cameraWidth 480 gives 82, then 57, and cameraWidth 800 gives 120, then 84.
		float k = (float) 700 / cameraWidth;
		
		int size = (int) (120 / k);
		if(k < 1.0f) size = 120;
		
		size = (int) (size * 0.7f);
		
		return new BitmapTextureAtlasSource(size, size, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				final Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
				final Canvas canvas = new Canvas(bitmap);
				
				final Paint paint = new Paint();
				
				paint.setAntiAlias(true);
				
				paint.setColor(0xffd6bb8d);
				
				RectF rect = new RectF(0, 0, width, height);
				canvas.drawRoundRect(rect, width / 5, width / 5, paint);
				
				paint.setColor(color);
				
				// Inset by one pixel, so the first rounded rectangle shows as a one-pixel outline
				// around the colour. Both rectangles use the corner radius width/5.
				rect = new RectF(1, 1, width - 1, height - 1);
				canvas.drawRoundRect(rect, width / 5, width / 5, paint);
								
				return bitmap;
			}
		});
	}
	
	public static BitmapTextureAtlasSource getFrameAdditionalSource(final Context context, final int border) {
		int[] size = getBitmapSize(context, "frame.png");
		
		// The texture is border pixels wide and as tall as frame.png.
		return new BitmapTextureAtlasSource(border, size[1], new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {				
				Bitmap source = getBitmapAsset(context, "frame.png", Config.ARGB_8888);
				
				// Mirror horizontally and keep the rightmost strip
				Matrix m = new Matrix();
				m.setScale(-1, 1);
			
				Bitmap mirror = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
				// After the horizontal flip, the rightmost width columns of the mirror are the
				// original's leftmost columns in reverse order. This requires border to be no
				// larger than the frame's width.
				Bitmap bitmap = Bitmap.createBitmap(mirror, source.getWidth() - width, 0, width, source.getHeight());

				source.recycle();
				mirror.recycle();
				System.gc();
				
				return bitmap;
			}
		});
	}
	
	public static BitmapTextureAtlasSource getPaperSource(final Context context, final int cameraWidth) {
		int[] size = getBitmapSize(context, "paper.png");
		// The paper height is scaled to the camera width, doubled to hold the mirrored half, and
		// then passed through Utils.getPowerOfTwoDecrease.
		int header_height = size[1] * cameraWidth / size[0];
		
		header_height = Utils.getPowerOfTwoDecrease(header_height * 2);
		
		return new BitmapTextureAtlasSource(cameraWidth, header_height, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				// This path caches by itself instead of going through getScaledSource, because the
				// result is composed from two halves rather than one scaled image.
				Bitmap bitmap = getCachedBitmap(context, "paper.png" + width, Config.ARGB_8888);
				if(bitmap != null) return bitmap;
				
				Bitmap big = getBitmapAsset(context, "paper.png", Config.ARGB_8888);
				
				int h = (big.getHeight() * width / big.getWidth());
				
				Bitmap source = Bitmap.createScaledBitmap(big, width, h, true);
				big.recycle();
				
				Matrix m = new Matrix();
				m.setScale(1, -1);
				
				Bitmap mirror = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
				
				bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
				
				Canvas canvas = new Canvas(bitmap);
				
				// Paper above the middle line, its vertical mirror below
				canvas.drawBitmap(source, 0, (height/2 - source.getHeight()), null);
				canvas.drawBitmap(mirror, 0, (height/2), null);

				source.recycle();
				mirror.recycle();
				System.gc();
				
				// ARGB_8888 makes this cache file PNG, keyed for example "paper.png480".
				saveCachedBitmap(context, bitmap, "paper.png" + width, Config.ARGB_8888);
				
				return bitmap;
			}
		});
	}
	
	public static BitmapTextureAtlasSource getDialogHeaderSource(final Context context, final int cameraWidth) {
		return getDialogBorderSource(context, cameraWidth, "paper_header.png");
	}
	
	private static BitmapTextureAtlasSource getDialogBorderSource(final Context context, final int cameraWidthExt, final String path) {
		int[] size = getBitmapSize(context, path);
		
		// Removes one fortieth of the width: 800 becomes 780, and the height then follows the
		// asset's aspect ratio.
		int width = cameraWidthExt - (cameraWidthExt / 40);
		int height = size[1] * width / size[0];
		
		return getScaledSource(context, path, Config.ARGB_8888, width, height);
	}
	
	public static BitmapTextureAtlasSource getLogoSource(final Context context, final int cameraWidthExt) {
		String logo_path = "logo.png";
		// The logo is a square half the camera width, so 800 gives 400x400, cropped if the scaled
		// logo is taller.
		int size = cameraWidthExt / 2;
		
		if(CrossMe.isColor()) logo_path = "color_logo.png";
		
		return getScaledSource(context, logo_path, Config.ARGB_8888, size, size);
	}
	
	public static BitmapTextureAtlasSource getCompleteSource(final Context context, final int size) {
		// The square texture is cropped at the bottom if the scaled image runs taller than size.
		return getScaledSource(context, "solved.png", Config.ARGB_8888, size, size);
	}
	
	public static BitmapTextureAtlasSource getNewSource(final Context context, final int size) {
		return getScaledSource(context, "new.png", Config.ARGB_8888, size, size);
	}
	
	public static BitmapTextureAtlasSource getLockSource(final Context context, final int size) {
		return getScaledSource(context, "lock.png", Config.ARGB_8888, size, size);
	}
	
	public static BitmapTextureAtlasSource getCartSource(final Context context, final int buttonWidth) {
		int[] size = getBitmapSize(context, "cart.png");
		
		// Height is two thirds of the button width, for example 120 gives 80, and the width
		// follows the asset's aspect ratio.
		int height = (int) (buttonWidth / 1.5f);
		int width = size[0] * height / size[1];
		
		return getScaledSource(context, "cart.png", Config.ARGB_8888, width, height);
	}
	
	public static BitmapTextureAtlasSource getLabelSource(final Context context, final int cameraSizeExt, final boolean premium) {
		String path = "label.png";
		
		// The colour mode and the premium flag together choose one of four label assets.
		if(CrossMe.isColor()) {
			if(!premium) path = "color_label.png";
			else path = "color_label_premium.png";
		} else if(premium) path = "label_premium.png";
		
		int[] size = getBitmapSize(context, path);
		
		// The label width is 90% of the camera size, using integer steps, so 800 gives 720.
		int width = cameraSizeExt - (cameraSizeExt / 10);
		int height = size[1] * width / size[0];
				
		return getScaledSource(context, path, Config.ARGB_8888, width, height);
	}
	
	public static BitmapTextureAtlasSource getCheckboxSource(final Context context, final int cameraWidthExt) {
		int[] size = getBitmapSize(context, "checkbox.png");
		
		// For example, 800*4/7 = 457, which the loop lowers to 456, and the height then follows
		// the aspect ratio.
		int width = cameraWidthExt * 4 / 7;
		
		// Width must be a multiple of 4
		while((width % 4) != 0) width --;
		
		int height = size[1] * width / size[0];

		return getScaledSource(context, "checkbox.png", Config.ARGB_8888, width, height);
	}
	
	public static BitmapTextureAtlasSource getRulesSource(final Context context, final String name, final int width) {
		return getRulesSource(context, name, width, true);
	}
	
	public static BitmapTextureAtlasSource getRulesSource(final Context context, final String path, final int width, final boolean useCache) {
		// path is used directly as the asset name. The height comes from its aspect ratio, with
		// ARGB_8888.
		return getScaledSource(context, path, width, useCache);
	}
	
	public static BitmapTextureAtlasSource getLoadingSource(final Context context, final int size) {
		// size sets only the width, the height follows the aspect ratio, and the result is cached.
		return getScaledSource(context, "loading.png", size);
	}
	
	public static BitmapTextureAtlasSource getScoreloopSource(final Context context, final int width) {
		// Cached and scaled to width, with the height from the asset's aspect ratio.
		return getScaledSource(context, "scoreloop.png", width);
	}
	
	public static BitmapTextureAtlasSource getButtonCornerSource(final Context context, final int cameraWidth) {
		// The texture size is fixed at 32x32, and the listener decodes the corner asset at its
		// natural size.
		return new BitmapTextureAtlasSource(32, 32, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				return getBitmapAsset(context, "button_corner.png", Config.ARGB_8888);
			}
		});
	}
	
	public static BitmapTextureAtlasSource getButtonFrameSource(final Context context, final int cameraWidth) {
		// The texture size is fixed at 256x32, and the frame asset is decoded unscaled.
		return new BitmapTextureAtlasSource(256, 32, new OnLoadBitmapListener() {
			@Override
			public Bitmap onLoadBitmap(int width, int height) {
				return getBitmapAsset(context, "button_frame.png", Config.ARGB_8888);
			}
		});
	}
}
