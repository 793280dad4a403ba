/*
 * Shows the about text as a column of centred lines inside a scrollable scene, and returns to the
 * settings screen on back. load() stacks the lines in a transparent rectangle, tracking a running
 * top offset, then sizes the rectangle to end at the last line. Each Text is kept in a list so
 * onDestroySafely can unload it.
 */
package com.telralin.crossme.scenes;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telralin.crossme.andengine.CenteredText;
import com.telralin.crossme.andengine.Unloader;

import java.util.ArrayList;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.Text;

public class CreditsScene extends ScrollableScene
{
    private ArrayList<Text> texts = new ArrayList<Text>();


    public CreditsScene(BaseScene parent, final int x, final int y, final int width, final int height)
    {
        super(parent, x, y, width, height);
    }
    
    
    @Override
    public void onBack()
    {
        // A dialog child takes the back press first; otherwise the base handling runs and the
        // parent switches to a new SettingsScene with the same bounds.
        if (hasChildScene())
            getChildScene().onBack();
        else
        {
            super.onBack();
            
            parent.changeScene(new SettingsScene(parent, x, y, width, height));
        }
    }
    
    
    @Override
    public void onDestroySafely()
    {
        for (Text text : texts)
            Unloader.unload(text);
        texts.clear();
        
        super.onDestroySafely();
    }


    @Override
    public void load()
    {
        super.load();
        
        Rectangle rect = new Rectangle(0, 0, width, height);
        // The rectangle is fully transparent; it only groups the texts and defines the content
        // height.
        rect.setColor(0, 0, 0, 0);
        
        // This gap follows the version line, the pair of contact lines and the studio line. For
        // example, a width of 480 gives 24.
        final int border = width / 20;
        
        float top = 0;
        
        // The default version string is kept if the package manager cannot find this package.
        String version = "1.0";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        Text text = new CenteredText(0, 0, fonts.getSmall(), getString(R.string.dialog_about_version) + " " + version);
        text.setPosition((width - text.getWidth()) / 2, top);
        texts.add(text);
        rect.attachChild(text);
        top += text.getHeight() + border;
        
        text = new CenteredText(0, 0, fonts.getSmall(), "www.puzzlestudio.example");
        text.setPosition((width - text.getWidth()) / 2, top);
        texts.add(text);
        rect.attachChild(text);
        // No border is added here, so the two contact lines sit directly one under the other.
        top += text.getHeight();
        
        text = new CenteredText(0, 0, fonts.getSmall(), "support@puzzlestudio.example");
        text.setPosition((width - text.getWidth()) / 2, top);
        texts.add(text);
        rect.attachChild(text);
        top += text.getHeight() + border;
        
        text = new CenteredText(0, 0, fonts.getSmall(), "Puzzle Studio 2012");
        text.setPosition((width - text.getWidth()) / 2, top);
        texts.add(text);
        rect.attachChild(text);
        top += text.getHeight() + border;
        
        // This text uses the constructor with an extra width argument, width - width/8 (420 for a
        // width of 480), unlike the single-line texts above.
        text = new CenteredText(0, 0, width - width / 8, fonts.getSmall(), getString(R.string.dialog_about_andengine));
        text.setPosition((width - text.getWidth()) / 2, top);
        texts.add(text);
        rect.attachChild(text);
        
        // The rectangle height ends at the bottom of the last text, so it matches the content
        // height.
        rect.setHeight(text.getY() + text.getHeight());
        rect.setPosition(0, 0);
        attachChild(rect);
    }   
}
