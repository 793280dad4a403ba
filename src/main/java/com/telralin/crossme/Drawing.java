/*
 * Renders an image from a text script and writes it to a file. Commands are separated by '|' and
 * their fields by '@'. They run in order against one bitmap and canvas held in locals, so 'make'
 * must come before any drawing, 'resize' or 'save'. 'save' recycles the bitmap, which ends use of
 * that image. Image files are read from the app assets through the static context, which
 * setContext must supply before makeDrawing is called and which onDestroy clears.
 */
package com.telralin.crossme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class Drawing {

	/**
	 * Shared by every makeDrawing call; null until setContext and after onDestroy.
	 */
	private static Context context = null;

	public static void setContext(final Context ctx) {
		context = ctx;
	}

	public static void onDestroy() {
		context = null;
	}

	public static void makeDrawing(final String data) {
		Bitmap resultImage = null;
		Canvas canvas = null;

		final String[] commandsArray = data.split("\\|");
		for (final String command : commandsArray) {
			final String[] commandParts = command.split("@");
			final String commandType = commandParts[0];
			// make@width@height allocates an ARGB_8888 bitmap of that size, which later commands
			// draw into.
			if (commandType.equals("make")) {
				final int canvasWidth = Integer.valueOf(commandParts[1]);
				final int canvasHeight = Integer.valueOf(commandParts[2]);
				resultImage = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
				canvas = new Canvas(resultImage);
			} else if (commandType.equals("draw_image")) {
				String imgName = commandParts[1];
				// Every 'assets/' occurrence is removed because AssetManager paths are relative to
				// the assets root.
				imgName = imgName.replace("assets/", "");
				Bitmap img = null;
				try (InputStream in = context.getAssets().open(imgName)) {
					img = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (img != null) {
					final int position_x = Integer.valueOf(commandParts[2]);
					final int position_y = Integer.valueOf(commandParts[3]);
					final float anchor_x = Float.valueOf(commandParts[4]);
					final float anchor_y = Float.valueOf(commandParts[5]);
					// Anchors are fractions of the image size: a 40x20 image placed at (100, 50)
					// with anchor (0.5, 0.5) gets its top-left corner at (80, 40).
					canvas.drawBitmap(img, position_x - img.getWidth() * anchor_x, position_y - img.getHeight() * anchor_y, null);
					// The loaded image is drawn only once, so it is freed straight away.
					img.recycle();
				}
			} else if (commandType.equals("draw_rect")) {
				final String color = commandParts[1];
				final int position_x = Integer.valueOf(commandParts[2]);
				final int position_y = Integer.valueOf(commandParts[3]);
				final int width = Integer.valueOf(commandParts[4]);
				final int height = Integer.valueOf(commandParts[5]);
				// The first two characters of the colour field are dropped and '#' is prefixed,
				// giving the form Color.parseColor reads.
				final int c = Color.parseColor("#" + color.substring(2));
				final Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setColor(c);
				canvas.drawRect(position_x, position_y, position_x + width, position_y + height, paint);
			} else if (commandType.equals("draw_array")) {
				final String array = commandParts[1];
				// An empty cell string means there is nothing to paint.
				if (array.length() == 0) {
					continue;
				}
				final int dotSize = Integer.valueOf(commandParts[2]);
				final String dotList = commandParts[3];
				// The palette is 'key,colour' pairs separated by ';'. Empty entries are skipped,
				// and a repeated key keeps its last colour.
				final String[] dotListArray = dotList.split(";");
				final Map<Integer, Integer> dotHashMap = new HashMap<Integer, Integer>();
				for (final String aDotListArray : dotListArray) {
					if (aDotListArray.length() == 0) {
						continue;
					}
					final String[] dotArray = aDotListArray.split(",");
					final int key = Integer.valueOf(dotArray[0]);
					final String rgb = dotArray[1];
					final int dot = Color.parseColor("#" + rgb.substring(2));
					dotHashMap.put(key, dot);
				}
				// Cells wrap row by row across the canvas width. With a 95-pixel canvas and
				// 10-pixel dots there are ceil(9.5)=10 cells per row, so index 23 is drawn at (30,
				// 20).
				final int cellCount = (int) Math.ceil(resultImage.getWidth() / (float) dotSize);
				final Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				int cell;
				final int arrayLength = array.length();
				for (int i = 0; i < arrayLength; i++) {
					// Each character is one cell whose palette key is its offset from '0';
					// characters below '0' leave the cell unpainted.
					cell = (array.charAt(i) - '0');
					if (cell < 0) {
						continue;
					}
					final int c = dotHashMap.get(cell);
					paint.setColor(c);
					final int position_x = (i % cellCount) * dotSize;
					final int position_y = (i / cellCount) * dotSize;
					canvas.drawRect(position_x, position_y, position_x + dotSize, position_y + dotSize, paint);
				}
			} else if (commandType.equals("fill")) {
				Bitmap img = null;
				String imgName = commandParts[1];
				imgName = imgName.replace("assets/", "");
				final float scale = Float.valueOf(commandParts[2]);
				try (InputStream in = context.getAssets().open(imgName)) {
					img = BitmapFactory.decodeStream(in);
					if (scale != 1.0f) {
						final Bitmap scaledImg = Bitmap.createScaledBitmap(img, (int) (img.getWidth() * scale), (int) (img.getHeight() * scale), true);
						img.recycle();
						img = scaledImg;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (img != null) {
					// Tile counts round up: a 100-pixel width with 30-pixel tiles gives 3, plus 1
					// for the remainder, and the last tile is clipped at the edge.
					int columns = resultImage.getWidth() / img.getWidth();
					if (resultImage.getWidth() % img.getWidth() > 0) {
						columns++;
					}
					int rows = resultImage.getHeight() / img.getHeight();
					if (resultImage.getHeight() % img.getHeight() > 0) {
						rows++;
					}
					for (int i = 0; i < columns * rows; i++) {
						canvas.drawBitmap(img, (i % columns) * img.getWidth(), (i / columns) * img.getHeight(), null);
					}
					img.recycle();
				}
			} else if (commandType.equals("resize")) {
				int width = Integer.valueOf(commandParts[1]);
				int height = Integer.valueOf(commandParts[2]);
				// The requested box is fitted to the current aspect ratio using the longer side,
				// so 400x200 with a 100x100 box becomes 100x50.
				if (resultImage.getWidth() > resultImage.getHeight()) {
					height = resultImage.getHeight() * width / resultImage.getWidth();
				} else {
					width = resultImage.getWidth() * height / resultImage.getHeight();
				}
				// The image is only ever shrunk; one already inside the box is kept as is.
				if (resultImage.getWidth() > width || resultImage.getHeight() > height) {
					final Bitmap resized = Bitmap.createScaledBitmap(resultImage, width, height, true);
					resultImage.recycle();
					resultImage = resized;
				}
			} else if (commandType.equals("save")) {
				final String path = commandParts[1];
				final String format = path.substring(path.lastIndexOf(".") + 1);
				try {
					Bitmap.CompressFormat compressFormat;
					// 'png' and 'pngt' extensions save as PNG; any other extension saves as JPEG,
					// where the quality of 80 applies.
					if (format.equals("png") || format.equals("pngt")) {
						compressFormat = Bitmap.CompressFormat.PNG;
					} else {
						compressFormat = Bitmap.CompressFormat.JPEG;
					}
					final OutputStream out = new FileOutputStream(path);
					try {
						resultImage.compress(compressFormat, 80, out);
						out.flush();
					} finally {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The bitmap is recycled even if writing failed, so later commands cannot use it.
				resultImage.recycle();
			}
		}
	}
}
