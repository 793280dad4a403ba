/*
 * Builds the main menu as a column of buttons plus a leaderboard sprite inside a scrollable scene,
 * and routes each tap to a scene change, a dialog or an external activity. load() first decides
 * which buttons exist and in what order, then loadSprites lays them out and tags each one with its
 * Buttons value as user data. The shared click listener reads that value back to choose the
 * action. When the scene is built as the launch menu, load() also bumps the stored launch count
 * and may open rating, promotion and tutorial dialogs. Buttons created here are kept in a list so
 * onDestroySafely can release them.
 */
package com.telralin.crossme.scenes;

import android.content.Intent;
import android.net.Uri;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.andengine.Button;
import com.telralin.crossme.scenes.dialogs.AdsDialogScene;
import com.telralin.crossme.scenes.dialogs.RateDialogScene;
import com.telralin.crossme.scenes.dialogs.RulesDialogScene;
import com.telralin.crossme.scenes.dialogs.TutorialDialogScene;
import com.telralin.crossme.scenes.game.GameScene;
import com.telralin.crossme.scenes.game.TutorialColorScene;
import com.telralin.crossme.scenes.game.TutorialOriginalScene;
import com.telralin.crossme.scenes.game.TutorialScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.anddev.andengine.R;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class ButtonsScene extends ScrollableScene
{
    /**
     * Set only by the six-argument constructor; the five-argument one passes false. It gates the
     * dialogs and the first-launch handling in load().
     */
    private boolean isLaunch = false;
    /**
     * Holds every button attached by loadSprites, so they can be destroyed along with the scene.
     */
    private ArrayList<Button> buttons = new ArrayList<Button>();
    public enum Buttons { NEW_GAME, CONTINUE, TUTORIAL, RULES, ADS, SETTINGS }
    
    
    public ButtonsScene(BaseScene parent, final int x, final int y, final int width, final int height, final boolean isLaunch)
    {
        super(parent, x, y, width, height);
        
        this.isLaunch = isLaunch;
    }

    
    public ButtonsScene(BaseScene parent, final int x, final int y, final int width, final int height)
    {
        this(parent, x, y, width, height, false);
    }
    
    
    /**
     * An open dialog (child scene) gets the back press first; with none open, back closes the
     * whole activity.
     */
    @Override
    public void onBack()
    {
        if (hasChildScene())
            getChildScene().onBack();
        else
            context.finish();
    }
    
    
    /**
     * Buttons are destroyed before the base class tears the scene down, and the list is cleared so
     * a second call touches none of them.
     */
    @Override
    public void onDestroySafely()
    {
        for (Button button : buttons)
            button.onDestroy();
        buttons.clear();
        
        super.onDestroySafely();
    }
    

    @Override
    public void load()
    {
        super.load();
        
        // The insertion order of this LinkedHashMap is the on-screen order, top to bottom. With a
        // saved game (last game not -1), CONTINUE comes first under the play label and NEW_GAME
        // follows it; without one, NEW_GAME takes the play label.
        Map<Buttons, String> buttonIds = new LinkedHashMap<Buttons, String>();
        if (Preferences.getLastGame(context) != -1)
        {
            buttonIds.put(Buttons.CONTINUE, getString(R.string.play));
            buttonIds.put(Buttons.NEW_GAME, getString(R.string.new_game));
        }
        else
            buttonIds.put(Buttons.NEW_GAME, getString(R.string.play));
        
        buttonIds.put(Buttons.TUTORIAL, getString(R.string.tutorial));
        
        // The fourth slot promotes the other edition while it is not installed, or shows the rules
        // once it is; exactly one of ADS or RULES is added.
        if (CrossMe.isColor())
        {
            if (!Utils.isOriginalInstalled(context))
                buttonIds.put(Buttons.ADS, getString(R.string.get_original));
            else
                buttonIds.put(Buttons.RULES, context.getString(R.string.rules)); 
        }
        else
        {
            if (!Utils.isColorInstalled(context))
                buttonIds.put(Buttons.ADS, getString(R.string.get_color));
            else
                buttonIds.put(Buttons.RULES, context.getString(R.string.rules)); 
        }
        
        buttonIds.put(Buttons.SETTINGS, getString(R.string.settings));
        
        loadSprites(buttonIds);
        
        // Launch-only work runs after the buttons have been laid out.
        if (isLaunch)
        {
            showDialogs();
            
            // The first-launch flag is cleared before the tutorial dialog is shown, so it is
            // offered only once. The first launch calls initCrosswordsCount on CrossMe.cw, and
            // later launches call checkCrosswordsCount instead.
            if (Preferences.getIsFirstLaunch(context))
            {
                FlurryAgent.onEvent("First Launch " + CrossMe.getName());
                
                Preferences.setIsFirstLaunch(context, false);
                showDialogTutorial();
                CrossMe.cw.initCrosswordsCount();
            }
            else
                CrossMe.cw.checkCrosswordsCount();
        }
    }
    
    
    @Override
    public void updateSize(int x, int y, int width, int height)
    {
        super.updateSize(x, y, width, height);
    }
    
    
    /**
     * The counter is incremented before either check, so the first launch counts as 1. The rate
     * dialog can appear from the fifth launch and the ads dialog from the eighth, and both may be
     * requested in the same load.
     */
    private void showDialogs()
    {
        Preferences.setLaunchCount(context, Preferences.getLaunchCount(context) + 1);
        showDialogRate();
        showDialogAds();
    }
	
	
	private void showDialogRate()
	{
		if (Preferences.getLaunchCount(context) >= 5)
        {
            if (!Preferences.getIsRateDialogShowed(context) && !CrossMe.is(6) && !CrossMe.is(7))
                showDialogScene(new RateDialogScene(this));
        }
	}
	
	
	private void showDialogAds()
	{
	    if (Preferences.getLaunchCount(context) >= 8)
        {
            if (!Preferences.getIsAdsDialogShowed(context))
            {
                // If the alternative app is already installed, the dialog is marked as shown
                // without being displayed, so this branch is not reached again. Otherwise it is
                // shown unless CrossMe.is(2) or CrossMe.is(3) holds.
                if (Utils.isAlternativeInstalled(context))
                    Preferences.setIsAdsDialogShowed(context, true);
                else if (!CrossMe.is(2) && !CrossMe.is(3))
                    showDialogScene(new AdsDialogScene(this));
            }
        }
	}
    
    
    private void showDialogTutorial()
    {
        showDialogScene(new TutorialDialogScene(this));
    }
    

    private void loadSprites(Map<Buttons, String> buttonIds)
    {
        int top = 0;
        boolean firstButton = true;
        
        // Width is three quarters of cameraSizeExt and height is width / 3.5. For example, 480
        // gives w = 360 and h = 102, and the ADS button gets h + h/5 = 122.
        int w = cameraSizeExt;
        w -= w / 4;
        int h = (int) (w / 3.5f);
        
        for (Buttons action : buttonIds.keySet())
        {
            // the ads button is made a bit taller than the others
            if (action == Buttons.ADS)
                h += h / 5;
            
            Button button = new Button((width - w) / 2, top, w, h, loader);
            
            // The height is restored right after the ADS button is built, so later buttons keep
            // the normal height.
            if (action == Buttons.ADS)
                h = (int) (w / 3.5f);
            
            button.setOnClickListener(buttonOnClickListener);
            button.setText(fonts.getMedium(), buttonIds.get(action));
            buttons.add(button);
            button.setUserData(action);
            registerTouchAreaScroll(button);
            
            // The first button keeps full scale and is followed by an extra gap of a tenth of its
            // height. Each later button is drawn at 90% scale, and the next top is advanced by its
            // height.
            if (!firstButton)
            {
                button.setScale(0.9f);
                top += button.getHeight();
            }
            else
            {
                top += button.getHeight() + button.getHeight() / 10;
                firstButton = false;
            }
            
            attachChild(button);
        }
        
        // The leaderboard sprite is centred horizontally just below the last button.
        Sprite scoreloop = new Sprite((width - loader.texScoreloop.getWidth()) / 2, top, loader.texScoreloop)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                
                switch (pSceneTouchEvent.getAction()){
                case TouchEvent.ACTION_UP:
                    // It opens only on a release that lands strictly inside the sprite's bounds,
                    // so a drag that ends outside does nothing.
                    if (0 < pTouchAreaLocalX && 0 < pTouchAreaLocalY && getWidth() > pTouchAreaLocalX && getHeight() > pTouchAreaLocalY)
                    {
                        // If the user had rejected the service's terms, they are asked again;
                        // otherwise the leaderboards activity opens.
                        ScoreloopManagerSingleton.get().setAllowToAskUserToAcceptTermsOfService(true);
                        if (ScoreloopManagerSingleton.get().userRejectedTermsOfService(null))
                            ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(context, null);
                        else
                            context.startActivity(new Intent(context, LeaderboardsScreenActivity.class));
                    }
                    break;
                }
                
                // Returning true for every action claims the touch, whatever the event.
                return true;
            }
        };
        attachChild(scoreloop);
        registerTouchAreaScroll(scoreloop);
    }
    
    
    private Button.OnClickListener buttonOnClickListener = new Button.OnClickListener ()
    {
        public void onClick(Button button)
        {
            // The Buttons value set as user data in loadSprites picks the action.
            Buttons action = (Buttons) button.getUserData();
            
            switch (action)
            {
            case NEW_GAME:
                // NEW_GAME and SETTINGS swap this menu for another scene inside the same parent
                // and bounds. CONTINUE and TUTORIAL replace the grandparent's scene
                // (parent.parent), so they leave the menu entirely.
                parent.changeScene(new LevelsScene(parent, x, y, width, height));
                break;
            case CONTINUE:
                // The stored crossword scroll position is reset to 0 before the last saved game id
                // is reopened.
                Preferences.setCwScrollPosition(context, 0);
                parent.parent.changeScene(new GameScene(parent.parent, Preferences.getLastGame(context)));
                break;
            case TUTORIAL:
            {
                TutorialScene scene = null;
                
                // The tutorial variant follows the edition flag, the same test that chose between
                // the ADS and RULES slots.
                if (CrossMe.isColor())
                    scene = new TutorialColorScene(parent.parent);
                else
                    scene = new TutorialOriginalScene(parent.parent);
                
                parent.parent.changeScene(scene);
                
                break;
            }
            case ADS:
            {
                // ACTION_VIEW is fired on a store URI taken from string resources. Each edition
                // links to the other edition, and the listing is chosen by which CrossMe.is check
                // passes, falling back to the plain Google Play entry.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                
                if (CrossMe.isColor())
                {
                    if (CrossMe.is(5))
                        intent.setData(Uri.parse(context.getString(R.string.package_google_play_premium)));
                    else if (CrossMe.is(6))
                        intent.setData(Uri.parse(context.getString(R.string.package_amazon_premium))); 
                    else if (CrossMe.is(7))
                        intent.setData(Uri.parse(context.getString(R.string.package_bn_premium))); 
                    else
                        intent.setData(Uri.parse(context.getString(R.string.package_google_play)));
                }
                else
                {
                    if (CrossMe.is(1))
                        intent.setData(Uri.parse(context.getString(R.string.package_color_google_play_premium))); 
                    else if (CrossMe.is(2))
                        intent.setData(Uri.parse(context.getString(R.string.package_color_amazon_premium))); 
                    else if (CrossMe.is(3))
                        intent.setData(Uri.parse(context.getString(R.string.package_color_bn_premium))); 
                    else
                        intent.setData(Uri.parse(context.getString(R.string.package_color_google_play)));
                }
                
                context.startActivity(intent);
                
                break;
            }
            case RULES:
                // The outer instance is passed because this here would be the anonymous listener.
                showDialogScene(new RulesDialogScene(ButtonsScene.this));
                break;
            case SETTINGS:
                parent.changeScene(new SettingsScene(parent, x, y, width, height));
                break;
            }
        }
    };
}
