/*
 * Checks what AppRater does on each launch of the start screen by reading the "apprater"
 * preferences it writes and the screen that each launch opens. Each test relies on the preferences
 * starting empty, which is what makes the first launch count 1.
 */
package com.lordalio.android.puzzleapplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.mobyport.framework.EdRateActivity;
import com.mobyport.framework.RateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/**
	 * Reads the same preference file AppRater writes to, under the keys launch_count,
	 * date_firstlaunch and dontshowagain.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);

	static Activity launch() {
		return Robolectric.buildActivity(PuzzleAppActivity.class).setup().get();
	}

	static String nextScreen(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launchesAlternateBetweenPromotionAndRatingAndKeepTheFirstDate() {
		// Launch 1 opens the cross-promotion screen and launch 2 opens the rate screen. The
		// first-launch date is set once and kept.
		assertEquals(CrossPromotionActivity.class.getName(), nextScreen(launch()));
		assertEquals(1, prefs.getLong("launch_count", 0));
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		assertNotEquals(0, firstLaunch);

		assertEquals(RateActivity.class.getName(), nextScreen(launch()));
		assertEquals(2, prefs.getLong("launch_count", 0));
		assertEquals(firstLaunch, prefs.getLong("date_firstlaunch", 0));
	}

	@Test
	public void kidsEducationOpensEdRateActivity() {
		Activity activity = launch();
		// Drains the start screen's own launch so that the next intent read comes from the
		// explicit call.
		shadowOf(activity).getNextStartedActivity();
		try {
			AppRater.app_launched(activity, true);
			assertEquals(EdRateActivity.class.getName(), nextScreen(activity));
		} finally {
			// Runs even if the assertion fails, so the true setting is turned back to false.
			AppRater.app_launched(activity, false);
		}
	}

	@Test
	public void dontShowAgainStopsCountingAndOpensNothing() {
		// With the flag already set, a launch neither counts nor opens a screen, so the count
		// stays at 5.
		prefs.edit().putBoolean("dontshowagain", true).putLong("launch_count", 5).commit();
		assertNull(shadowOf(launch()).getNextStartedActivity());
		assertEquals(5, prefs.getLong("launch_count", 0));
	}
}
