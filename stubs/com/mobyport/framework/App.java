package com.mobyport.framework;

/**
 * Stand-in for the publisher's framework class, which no registry serves: it only keeps the
 * values that the app hands it when it starts.
 */
public class App {

	public static int appId;
	public static int appSplashImage;
	public static int appIntroSound;
	public static Class<?> appStartActivity;
	public static String PACKAGE_NAME;

	public static void setAppInfo(int appId) {
		App.appId = appId;
	}

	public static void setAppSplashImage(int appSplashImage) {
		App.appSplashImage = appSplashImage;
	}

	public static void setAppIntroSound(int appIntroSound) {
		App.appIntroSound = appIntroSound;
	}

	public static void setAppStartActivity(Class<?> appStartActivity) {
		App.appStartActivity = appStartActivity;
	}

	public static void setPACKAGE_NAME(String packageName) {
		PACKAGE_NAME = packageName;
	}
}
