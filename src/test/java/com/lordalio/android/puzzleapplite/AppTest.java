/*
 * Checks that the manifest's application class hands its id, splash image, intro sound, start
 * screen and package name to the framework's static App fields at start, and that the launcher
 * intent points to PuzzleAppActivity.
 */
package com.lordalio.android.puzzleapplite;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startHandsAppInfoToFrameworkAndLaunchesStartScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric builds the application named in the manifest, so this proves the manifest
		// wiring before the field checks.
		assertEquals(App.class, app.getClass());
		assertEquals(App.APP_ID, com.mobyport.framework.App.appId);
		assertEquals(R.drawable.splash_screen, com.mobyport.framework.App.appSplashImage);
		assertEquals(R.raw.bells_intro, com.mobyport.framework.App.appIntroSound);
		assertEquals(PuzzleAppActivity.class, com.mobyport.framework.App.appStartActivity);
		assertEquals("com.lordalio.android.puzzleapplite", com.mobyport.framework.App.PACKAGE_NAME);
		assertEquals(PuzzleAppActivity.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
	}
}
