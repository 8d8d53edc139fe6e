/*
 * Checks the cross-promotion screen: the gallery shows App.promoImages in order, and a selected or
 * tapped position shows and opens the matching entry of App.promoText and App.promoLinks. The
 * store buttons and the text size on extra-large screens are checked too.
 */
package com.lordalio.android.puzzleapplite;

import static com.lordalio.android.puzzleapplite.AboutActivityTest.clickAndGetLink;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrossPromotionActivityTest {

	private final Activity activity = Robolectric.buildActivity(CrossPromotionActivity.class).setup().get();
	/**
	 * Each test gets a freshly built screen, so selection state never carries over between tests.
	 */
	private final Gallery gallery = activity.findViewById(R.id.galleryPromo);

	private void select(int position) {
		gallery.setSelection(position);
		// Selection listeners run through messages on the main looper, so it is idled before the
		// text is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void galleryShowsPromoImagesInOrder() {
		assertEquals(App.promoImages.length, gallery.getAdapter().getCount());
		for (int i = 0; i < App.promoImages.length; i++) {
			// Passing no convertView makes the adapter build a fresh view for each position.
			ImageView image = (ImageView) gallery.getAdapter().getView(i, null, gallery);
			assertEquals(App.promoImages[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void selectingAndTappingItemsShowTextAndOpenLinks() {
		TextView promoText = activity.findViewById(R.id.txtPromo);
		select(2);
		assertEquals(activity.getString(App.promoText[2]), promoText.getText().toString());

		// Taps position 4 directly, without selecting it first. A tap both shows that item's text
		// as a toast and opens its link.
		gallery.performItemClick(null, 4, 4);
		assertEquals(activity.getString(App.promoText[4]), ShadowToast.getTextOfLatestToast());
		assertEquals(App.promoLinks[4], shadowOf(activity).getNextStartedActivity().getDataString());

		select(1);
		// Tapping the text view opens the link of the currently selected item, here 1, not the
		// last tapped one.
		assertEquals(App.promoLinks[1], clickAndGetLink(activity, R.id.txtPromo));
	}

	@Test
	public void buttonsOpenFullVersionAndOtherApps() {
		assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_full_version_button).getVisibility());
		assertEquals(activity.getString(R.string.full_version_uri), clickAndGetLink(activity, R.id.buy_full_version_button));
		assertEquals("market://search?q=pub:Example%20Studio", clickAndGetLink(activity, R.id.our_other_apps_button));
	}

	@Test
	@Config(qualifiers = "xlarge-xhdpi")
	public void extraLargeScreenShowsTextAt50dp() {
		TextView promoText = activity.findViewById(R.id.txtPromo);
		float fiftyDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());
		assertEquals(fiftyDp, promoText.getTextSize(), 1f);
	}
}
