/*
 * Follows the app's screens from the launcher intent: it builds each screen with the intent that
 * opened it, prints its view tree, then moves to whatever that screen starts. It stops when
 * nothing is started or an intent leaves the package.
 */
package com.lordalio.android.puzzleapplite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would: Robolectric stands in for the device. Not a test; run it with
 * mvn -q test -Dtest=Launch. It prints each screen that opens, with its views.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Intents with no component, or with one from another package, cannot be built here, so
		// they end the walk.
		while (intent != null && intent.getComponent() != null
				&& app.getPackageName().equals(intent.getComponent().getPackageName())) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// The opening intent is passed on so the screen sees the same action and extras it
			// would get on a device.
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("Screen: " + screen.getName());
			print(activity.findViewById(android.R.id.content), "  ");
			intent = shadowOf(activity).getNextStartedActivity();
		}
		if (intent != null) {
			// Only an intent that leaves the app reaches here, such as a view or store link, and
			// it is printed rather than followed.
			System.out.println("Asks for: " + intent);
		}
	}

	private static void print(View view, String indent) {
		// Views with no id have a negative id, so only positive ids are resolved to resource
		// names.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
		String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
		// TextView covers buttons as well; other views fall back to their content description,
		// which may be null and then prints nothing.
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
		System.out.println(indent + view.getClass().getSimpleName() + " id=" + id + " " + visibility + (text != null ? " \"" + text + "\"" : ""));
		// Recurses with two more spaces of indent per level, so the output mirrors the view
		// hierarchy.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
