/*
 * Counts launches in the private "apprater" preferences, stores the first launch time, and then
 * starts one screen. That screen is the educational rating screen when kidsEducation is set;
 * otherwise it is the rating screen or the cross-promotion screen in turn. The two-argument form
 * stores the flag in a static field that later one-argument calls reuse.
 */
package com.lordalio.android.puzzleapplite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.mobyport.framework.EdRateActivity;
import com.mobyport.framework.RateActivity;

public class AppRater {
	private final static int DAYS_UNTIL_PROMPT = 0;//Min number of days
	private final static int LAUNCHES_UNTIL_PROMPT = 0;//Min number of launches
	private static String APP_TITLE;
	private static String APP_PNAME;
	private static boolean kidsEducation = false;

	public static void app_launched(Context mContext, boolean kidsEducation) {
		AppRater.kidsEducation = kidsEducation;
		app_launched(mContext);
	}

	public static void app_launched(Context mContext) {
		Resources r = mContext.getResources();
		APP_TITLE = r.getText(r.getIdentifier("app_name", "string", mContext.getPackageName())).toString();
		String package_name = AppRater.class.getPackage().getName();
		// Example: package "com.lordalio.android.puzzleapplite" plus title T gives
		// "com.lordalio.android.puzzleapplite.T".
		APP_PNAME = package_name + "." + APP_TITLE;

		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once "dontshowagain" is true, this returns before counting, so the counter stops
		// changing.
		if (prefs.getBoolean("dontshowagain", false)) { return; }

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Committed before any screen starts, so each launch is counted even if that activity
		// never shows.
		editor.commit();

		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// With both minimums at 0, both checks pass on every launch that reaches them, since
			// launch_count is at least 1.
			if (System.currentTimeMillis() >= date_firstLaunch +
					(DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {

				if (kidsEducation) {
					mContext.startActivity(new Intent(mContext, EdRateActivity.class));
				} else {
					// Even counts ask for a rating and odd counts promote: launch 1 promotes,
					// launch 2 rates, launch 3 promotes.
					if (launch_count % 2 == 0) {
						mContext.startActivity(new Intent(mContext, RateActivity.class));
					} else {
						mContext.startActivity(new Intent(mContext, CrossPromotionActivity.class));
					}
				}
			}
		}
	}
}
