/*
 * Feeds a gallery one ImageView per entry of App.promoImages, and uses the position as both item
 * and id, so a listener can index the parallel promo arrays with it.
 */
package com.lordalio.android.puzzleapplite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows App.promoImages in their order, so that a gallery position also indexes App.promoText
 * and App.promoLinks.
 */
public class ImageAdapter extends BaseAdapter {

	private final Context mContext;

	public ImageAdapter(Context context) {
		mContext = context;
	}

	public int getCount() {
		return App.promoImages.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is an ImageView; any other kind would fail the
		// cast, so a new view is built instead.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
		imageView.setImageResource(App.promoImages[position]);
		return imageView;
	}
}
