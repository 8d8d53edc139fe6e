/*
 * Checks the start screen's options menu and the About screen's buttons by driving them through
 * Robolectric and reading the intents they start. clickAndGetLink is shared with the promotion
 * screen's test.
 */
package com.lordalio.android.puzzleapplite;

import static com.lordalio.android.puzzleapplite.AppRaterTest.launch;
import static com.lordalio.android.puzzleapplite.AppRaterTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	/**
	 * Clicks the view, takes the next started intent, requires it to be ACTION_VIEW and returns
	 * its URI; a click that starts nothing makes the intent null and the test fail.
	 */
	static String clickAndGetLink(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void optionsMenuBuzzesAndOpensAbout() {
		Activity activity = launch();
		// Drains the screen AppRater opened on launch, so that nextScreen later sees the intent
		// from the About menu item.
		shadowOf(activity).getNextStartedActivity();
		RoboMenu menu = new RoboMenu(activity);

		assertTrue(activity.onCreateOptionsMenu(menu));
		// Creating the menu is expected to buzz the device for 30 ms.
		assertEquals(30, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.about_menu_item)));
		assertEquals(AboutActivity.class.getName(), nextScreen(activity));
		// An item id the menu does not handle must return false.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
	}

	@Test
	public void aboutButtonsOpenLinksAndClose() {
		Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_full_version_button).getVisibility());
		assertEquals(activity.getString(R.string.full_version_uri), clickAndGetLink(activity, R.id.buy_full_version_button));
		assertEquals("market://search?q=pub:Example%20Studio", clickAndGetLink(activity, R.id.our_other_apps_button));
		activity.findViewById(R.id.not_now_button).performClick();
		// The not-now button only finishes the screen; it starts no intent.
		assertTrue(activity.isFinishing());
	}
}
