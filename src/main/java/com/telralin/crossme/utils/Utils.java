/*
 * Static helpers for a grid puzzle app: pixel scaling, space-separated integer lists, word
 * wrapping to a font width, power-of-two sizes, crossword preview rendering, a share intent, cache
 * clearing and checks for installed editions. The density scale and two typefaces are loaded on
 * first use and then kept in static fields for the life of the process. Preview rendering goes
 * through getCrosswordSizes and getCrosswordBorder, so the bitmap size and the border inset come
 * from the same arithmetic.
 */
package com.telralin.crossme.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.R;
import org.anddev.andengine.opengl.font.Font;

public class Utils
{		
	/**
	 * Cached display density; 0 means not yet read, and getDIP fills it on first use.
	 */
	public static float	scale		= 0;
	private static int[] cleaner = null;

    private static Typeface viper = null;
    private static Typeface farfar = null;

	public static double getScale()
	{		
		return Resources.getSystem().getDisplayMetrics().density;
	}

	/**
	 * Converts density-independent units to pixels, rounded to the nearest int; at density 1.5,
	 * getDIP(10) gives 15.
	 */
	public static int getDIP(double i) {
		if(Utils.scale == 0)
		{
			Utils.scale	= Resources.getSystem().getDisplayMetrics().density;
		}

		return (int)Math.round(Utils.scale * i);
	}
	/**
	 * Parses space-separated integers, the inverse of getString. An empty string gives an empty
	 * list. If a token is not a number, the values parsed before it are kept and the rest are
	 * dropped.
	 */
	public static ArrayList<Integer> getArrayList(String str)
	{
		ArrayList<Integer> result = new ArrayList<Integer>();
		
		if(str.length() == 0)
		{
			return result;
		}
		
		String[] split = str.split(" ");
		try
		{
			for(String s: split)
			{
				result.add(Integer.valueOf(s));
			}
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
		
		return result;
	}
	/**
	 * Joins values with single spaces and removes the trailing space, so [3, 0, 12] becomes "3 0
	 * 12" and an empty list becomes "".
	 */
	public static String getString(ArrayList<Integer> arr)
	{
		StringBuilder result = new StringBuilder();
		if(arr.size() == 0)
		{
			return result.toString();
		}		
		for(int i: arr)
		{
			result.append(String.valueOf(i));
			result.append(" ");
		}		
		result.deleteCharAt(result.length() - 1);		
		return result.toString();
	}
    /**
     * The typeface is loaded from assets once; on later calls the context is not used.
     */
    public static Typeface getFontViper(Context context) {
        if (viper == null) viper = Typeface.createFromAsset(context.getAssets(), "fonts/viper.ttf");
        return viper;
    }
    public static Typeface getFontFarFar(Context context) {
        if (farfar == null) farfar = Typeface.createFromAsset(context.getAssets(), "fonts/farfar.ttf");
        return farfar;
    }
	/**
	 * Greedy word wrap: words collect in tmp until the measured width would reach the limit, and
	 * then tmp is moved into result on its own line.
	 */
	public static String setTextWidth(String text, Font font, int width)
	{
		// Padding newlines with spaces makes split turn each newline into its own "\n" token, so
		// explicit breaks are kept.
		text = text.replaceAll("\n", " \n ");
		String[] str = text.split(" ");
		String tmp = "";
		String result = "";
		for(String s: str)
		{
			if(s.equals("\n"))
			{
				if(result.length() != 0 && !result.endsWith("\n") && tmp.length() != 0)
				{
					result += "\n";
				}
				result += tmp + s;
				tmp = "";
				continue;
			}				
			if(font.getStringWidth(tmp + " " + s) >= width)
			{
				if(result.length() != 0 && !result.endsWith("\n"))
				{
					result += "\n";
				}
				result += tmp;
				tmp = s;
			}
			else
			{
				if(tmp.length() != 0)
				{
					tmp += " ";
				}
				tmp += s;
			}
		}
		if(result.length() != 0 && !result.endsWith("\n"))
			result += "\n";
		result += tmp;
		return result;
	}
	
	/**
	 * Returns the smallest power of two that is at least i, with 2 as the floor: 5 gives 8, 8
	 * gives 8, and 1 gives 2.
	 */
	public static int getPowerOfTwo(int i)
	{		
		int result = 2;
		while(i > result){
			result *= 2;
		}
		return result;
	}
	
	/**
	 * Returns the largest power of two that is at most i: 5 rounds up to 8 and halves to 4, 8
	 * stays 8, and 1 gives 1.
	 */
	public static int getPowerOfTwoDecrease(int i)
	{
		int result = 2;
		while(i > result){
			result *= 2;			
		}		
		if(i != result)
		{
			result /= 2;
		}
		return result;
	}
	
	public static int even(int i)
	{
		if(i % 2 != 0)
		{
			i++;
		}
		return i;	
	}
	
	public static int getExtSize(Context ctx, int i)
	{
		// Screen size constants grow with the screen, so this branch covers large and any bigger
		// layout, which are capped at 480.
		if((ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
		{
			if(i > 480)
				return 480;
		}
		return i;
	}

	/**
	 * Draws a preview of a crossword. Each src tile stands for a 5x5 block of cells and is
	 * repeated to cover the grid, then the saved cells with state 0 are painted as squares on top.
	 */
	public static Bitmap getPreviewBitmap(Context context, Crossword crossword, int w, Bitmap src)
	{
		if(Utils.cleaner == null)
		{
			Utils.cleaner = new int[100];
			Arrays.fill(Utils.cleaner, 0);
		}
		
		// Tile counts round up, so 12 columns need 3 tiles, with the last one only partly used.
		int width = crossword.hBoxCount/5;
		if(crossword.hBoxCount%5 > 0)
			width += 1;
		
		int height = crossword.vBoxCount/5;
		if(crossword.vBoxCount%5 > 0)
			height += 1;
		
		int w_border = Utils.getCrosswordBorder(w);
		
		int[] s = Utils.getCrosswordSizes(crossword, w, src.getWidth());
		
		// The bitmap uses the even-rounded size, while the border and clip below use the exact
		// size in s[2] and s[3].
		Bitmap bm = Bitmap.createBitmap(s[0], s[1], Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bm);
		
		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.stock));
		paint.setAntiAlias(true);
		paint.setAlpha(100);
		paint.setDither(true);
		
		if(w_border != 0)
		{
			RectF rect = new RectF(0, 0, s[2], s[3]);
			canvas.drawRoundRect(rect, w_border*2, w_border*2, paint);
		}
		// Clipping to the area inside the border cuts off the part of the last tiles that lies
		// past a grid that is not a multiple of 5.
		canvas.clipRect(w_border, w_border, s[2] - w_border, s[3] - w_border);

		for(int i=0; i < (width*height); i++)
		{
			canvas.drawBitmap(src, w_border + i%width*src.getWidth(), w_border + i/width*src.getHeight(), null);
		}		
		
		ArrayList<Integer> crossword_result = Preferences.getCrossword(context, crossword.id);
		
		ArrayList<Integer> color_result = null;
		if(crossword.colors != null)
		{
			color_result = Preferences.getCrosswordColor(context, crossword.id);
		}
		
		if(crossword_result.size() > 0)
		{
			paint.setAlpha(255);
			
		    int cw_width	= crossword.hBoxCount;
		    // One cell is a fifth of a tile; cells are stored row by row, so cell i sits at column
		    // i%hBoxCount and row i/hBoxCount.
		    int cell_zoom	= src.getWidth() / 5;
			
			for(int i = 0; i < crossword_result.size(); i++)
			{
				int state	= crossword_result.get(i);
				
				// With colour data, each cell's entry is an index into crossword.colors.
				if(color_result != null && color_result.size() != 0)
				{
					paint.setColor(crossword.colors[color_result.get(i)]);
				}
				
				if(state == 0)
				{
					int x	=  w_border + i%cw_width*cell_zoom;
					int y	=  w_border + i/cw_width*cell_zoom;
					canvas.drawRect(x, y, x + cell_zoom, y + cell_zoom, paint);
				}
			}
		}
		
		return bm;
	}
	
	/**
	 * Returns {even width, even height, exact width, exact height}. With 12 columns, cell_size 50
	 * and a window of 400: border 2, and 2*50 + 2*50/5 + 4 = 124.
	 */
	public static int[] getCrosswordSizes(Crossword crossword, int window_width, int cell_size)
	{		
		int w_border = Utils.getCrosswordBorder(window_width);
		
		int w = crossword.hBoxCount/5 * cell_size + crossword.hBoxCount%5 * cell_size/5 + w_border*2;
		int h = crossword.vBoxCount/5 * cell_size + crossword.vBoxCount%5 * cell_size/5 + w_border*2;
		
		int ew	  = even(w);
		int eh	  = even(h);

		return new int[]{ew, eh, w, h};
	}
	
	/**
	 * The border is a 200th of the window width, so windows narrower than 200 get no border and no
	 * rounded background.
	 */
	public static int getCrosswordBorder(int w)
	{
		return w/200;
	}
	
	/**
	 * Fills the share template's NAME, APP, LEVEL and LINK placeholders and opens a chooser for a
	 * plain-text send.
	 */
	public static void share(Context context, int id)
	{
		Crossword cw         = CrossMe.cw.getCrossword(id);
		
		String share_text    = context.getString(R.string.share_text_cw);
		String cw_name       = context.getString(cw.name);
		
		// When the name is empty, the quoted placeholder and the space after it are removed, so no
		// empty quotes are left.
		if(!cw_name.equals(""))
			share_text = share_text.replace("NAME", cw_name);
		else
			share_text = share_text.replace("\"NAME\" ", cw_name);
		
		share_text = share_text.replace("APP", context.getString(R.string.app_name));
		share_text = share_text.replace("LEVEL", CrossMe.cw.getLevelName(cw.level));
		
		// Edition checks run in order 1, 5, 2, 6, 3, 7, 4, and the first match picks the link; if
		// none matches, the default link is used.
		if(CrossMe.is(1))
			share_text = share_text.replace("LINK", context.getString(R.string.link_google_play_premium));
		else
		if(CrossMe.is(5))
			share_text = share_text.replace("LINK", context.getString(R.string.color_link_google_play_premium));
		else
			if(CrossMe.is(2))
				share_text = share_text.replace("LINK", context.getString(R.string.link_amazon_premium));
			else
				if(CrossMe.is(6))
					share_text = share_text.replace("LINK", context.getString(R.string.color_link_amazon_premium));
				else
					if(CrossMe.is(3))
						share_text = share_text.replace("LINK", context.getString(R.string.link_bn_premium));
					else
						if(CrossMe.is(7))
							share_text = share_text.replace("LINK", context.getString(R.string.color_link_bn_premium));
						else
							if(CrossMe.is(4))
								share_text = share_text.replace("LINK", context.getString(R.string.color_link_google_play));
							else
								share_text = share_text.replace("LINK", context.getString(R.string.link_google_play));			
			
		Intent i		     = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, "CrossMe");
		i.putExtra(Intent.EXTRA_TEXT, share_text);
		context.startActivity(Intent.createChooser(i, "CrossMe"));
	}
	
	/**
	 * Deletes everything inside the folder but keeps the folder itself. Subfolders are emptied
	 * before deletion because File.delete does not remove a directory that still has contents. An
	 * exception stops the loop after the stack trace is printed.
	 */
	public static void clearFolder(File f)
	{
		if(f != null && f.isDirectory())
		{
			try
			{
				File[] files = f.listFiles();
				for(File file : files)
				{
					if(file.isDirectory())
						Utils.clearFolder(file);
					file.delete();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public static void clearCache(Context ctx)
	{
		Utils.clearFolder(ctx.getCacheDir());
	}
	
	public static int getVersion() {
		return 3;
	}
	
	/**
	 * True if either of the two package names is installed; the second is checked only when the
	 * first is not found.
	 */
	public static boolean isColorInstalled(Context context) {
		try {
    		context.getPackageManager().getPackageInfo("com.telralin.crossmecolor", 0);
    	} catch(PackageManager.NameNotFoundException e) {
    		try {
    			context.getPackageManager().getPackageInfo("com.telralin.crossmecolor.premium", 0);
    		} catch(PackageManager.NameNotFoundException ef) {
    			return false;
    		}
    	}
		
		return true;
	}
	
	public static boolean isOriginalInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.telralin.crossme", 0);
    	} catch(PackageManager.NameNotFoundException e) {
    		try {
    			context.getPackageManager().getPackageInfo("com.telralin.crossme.premium", 0);
    		} catch(PackageManager.NameNotFoundException ef) {
    			return false;
    		}
    	}
		
		return true;
	}
	
	/**
	 * Checks for the other edition: the colour build looks for the original packages, and any
	 * other build looks for the colour ones.
	 */
	public static boolean isAlternativeInstalled(Context context) {
		if(CrossMe.isColor()) {
			return isOriginalInstalled(context);
		} else 	return isColorInstalled(context);
	}
}
