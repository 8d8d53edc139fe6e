/*
 * Holds app-wide constants and, when the process starts, pushes the app id, splash image, intro
 * sound, start activity and package name into the framework's static App settings. The three promo
 * arrays are read together by index, so entry i of each must describe the same app.
 */
package com.lordalio.android.puzzleapplite;

import android.app.Application;
import android.content.Context;

public final class App extends Application {

	public static com.mobyport.framework.App appInfo;

	public final static int APP_ID = 0;

	public final static int APP_SPLASH_IMAGE = R.drawable.splash_screen;
	public static int APP_SPLASH_INTRO_SOUND = R.raw.bells_intro;

	public final static boolean DEBUG = false;	
	public final static boolean TRIAL = true;

	public static Class<?> START_ACTIVTY = PuzzleAppActivity.class;

	public final static int COMPLETED_PUZZLE_TIME = 1000;

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs in Application.onCreate, so the framework settings are in place before any activity
		// is created.
		setAppInfo(this);
	}

	public static void setAppInfo(Context context) {
		com.mobyport.framework.App.setAppInfo(APP_ID);
		com.mobyport.framework.App.setAppSplashImage(APP_SPLASH_IMAGE);
		com.mobyport.framework.App.setAppIntroSound(APP_SPLASH_INTRO_SOUND);
		com.mobyport.framework.App.setAppStartActivity(START_ACTIVTY);
		// Reads the Java package of this class, here com.lordalio.android.puzzleapplite.
		com.mobyport.framework.App.setPACKAGE_NAME(App.class.getPackage().getName());

	}

	/**
	 * Keep these three arrays the same length and order; CrossPromotionActivity uses a gallery
	 * position to index the text and link arrays.
	 */
	public static final int[] promoImages = {
			R.drawable.animals_cd_promo,
			R.drawable.animals_cp_promo,
			R.drawable.coloring_pages_promo,
			R.drawable.connect_dots_promo,
			R.drawable.painting_promo,
			R.drawable.puzzle_game_promo
	};

	public static final int[] promoText = {
			R.string.animals_cd_promo,
			R.string.animals_cp_promo,
			R.string.coloring_pages_promo,
			R.string.connect_dots_promo,
			R.string.painting_promo,
			R.string.puzzle_game_promo
	};

	public static final String[] promoLinks = {
			"market://details?id=com.example.android.animalsconnectthedots",
			"market://details?id=com.example.android.animalscoloringpages",
			"market://details?id=com.example.android.coloringpages",
			"market://details?id=com.example.android.connectthedots",
			"market://details?id=com.example.android.paintingapp",
			"market://details?id=com.example.android.puzzleapp"
	};
}
