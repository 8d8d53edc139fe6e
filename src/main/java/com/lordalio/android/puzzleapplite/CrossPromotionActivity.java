/*
 * Shows a promo gallery of other apps with a caption, plus buy-full-version and other-apps
 * buttons; each tap plays a sound and opens a store URI. The gallery position indexes
 * App.promoText and App.promoLinks. Clicking an item opens its link directly, while selecting one
 * stores its index and shows its caption. Tapping the caption then opens the link at the last
 * stored index.
 */
package com.lordalio.android.puzzleapplite;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class CrossPromotionActivity extends BaseActivity {
    
	private static final String FONT = "fonts/porky.ttf";

    private static int TEXTSIZE = 27;

    /**
     * Static, so the last selected index outlives this activity; it is 0 until a selection is
     * made.
     */
    private static int promoIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_crosspromotion);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		final ImageButton buyFullVersionButton = findViewById(R.id.buy_full_version_button);
		final ImageButton ourOtherAppsButton = findViewById(R.id.our_other_apps_button);
		
		// Setup Promo Images
		
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Extra-large screens use 50; other screens keep 27. initTextView passes the value
            // to setTextSize, which reads it in sp and scales it to pixels itself.
            TEXTSIZE = 50;
        }
        
        final TextView promoText = initTextView(findViewById(R.id.txtPromo), TEXTSIZE, FONT);
		
		Gallery promoGallery = findViewById(R.id.galleryPromo);
		promoGallery.setAdapter(new ImageAdapter(this));

		promoGallery.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
				// The toast shows the same caption resource that selection puts in the text view.
				Toast.makeText(CrossPromotionActivity.this, App.promoText[position], Toast.LENGTH_SHORT).show();
                playSound(R.raw.correct);
    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.promoLinks[position])));
				
			}
		});
		// The caption and promoIndex follow the selected item, so tapping the caption opens the
		// app it currently describes.
		promoGallery.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				promoIndex = position;
				promoText.setText(App.promoText[position]);				
			}
			
			// Nothing is done when the selection clears, so promoIndex and the caption keep their
			// last values.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
			}
		});
		
		promoText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
                playSound(R.raw.correct);
    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.promoLinks[promoIndex])));
				
			}
		});
		
		// Unlike in AboutActivity, the buy button here is shown without checking App.TRIAL.
		buyFullVersionButton.setVisibility(View.VISIBLE);
		buyFullVersionButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.full_version_uri).toString())));
			}
		});

		ourOtherAppsButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example%20Studio")));
			}
		});
	}
		
	
	/**
	 * Applies the size and the asset font to the given view and returns it, so setup and
	 * assignment happen in one expression; the font file is loaded from assets on each call.
	 */
	private TextView initTextView(TextView tv, final int fontSize, final String fontType) {
	    tv.setTextSize(fontSize);
	    tv.setTypeface(Typeface.createFromAsset(getAssets(), fontType));
	    return tv;
	}	
}
