// Stand-in for the old AdMob SDK, which no registry serves: an empty strip that takes the banner's
// place and loads nothing; no ad network is reached.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final int height;

	/**
	 * adUnitId is ignored, unlike the SDK, which uses it to request ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		height = (int) (adSize.height * activity.getResources().getDisplayMetrics().density);
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}
