/*
 * Shows the start screen, with a bottom banner ad and three buttons. Two buttons set the static
 * hausaToEnglish flag and then open MainActivity or MianActivity. The third opens FavList only
 * when the shared favorites list has at least one word. Otherwise it shows a toast.
 */
package com.drabefen.hausadictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SelectOne extends Activity implements View.OnClickListener {

	Button btnHausaToEnglish;
	Button btnEnglishToHausa;
	Button btnFavorites;
	AdView adView;
	static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	/**
	 * Public and static, so its value outlives this activity. onClick writes it before it starts
	 * either dictionary screen.
	 */
	public static boolean hausaToEnglish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_one);

		// Create the adView
		adView = new AdView(this, AdSize.SMART_BANNER, AD_UNIT_ID);

		// The ad is added in code to the root RelativeLayout of select_one. ALIGN_PARENT_BOTTOM
		// pins it under the other views.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.selectOne);

		// Add the adView to it, aligned to the bottom
		RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		layout.addView(adView, par);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		// The field names and the layout ids differ. The Hausa-to-English button uses id
		// btnShowHome, and the English-to-Hausa button uses btnDelete.
		btnHausaToEnglish = (Button) findViewById(R.id.btnShowHome);
		btnEnglishToHausa = (Button) findViewById(R.id.btnDelete);
		btnFavorites = (Button) findViewById(R.id.btnFavorite);

		btnHausaToEnglish.setOnClickListener(this);
		btnEnglishToHausa.setOnClickListener(this);
		btnFavorites.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// The views are compared by reference against the stored buttons, so only these three
		// views trigger an action.
		if (v == btnHausaToEnglish) {
			SelectOne.hausaToEnglish = true;
			startActivity(new Intent(SelectOne.this, MainActivity.class));
		} else if (v == btnEnglishToHausa) {

			SelectOne.hausaToEnglish = false;
			startActivity(new Intent(SelectOne.this, MianActivity.class));
		} else if (v == btnFavorites) {
			// Reads the size of the static list that SingleList appends to, so any words saved in
			// this process count here.
			if (FavArrayList.favWord.size() < 1) {

				Toast.makeText(getApplicationContext(), "Favorite list Empty",
						9999).show();
			} else
				startActivity(new Intent(SelectOne.this, FavList.class));
		}

	}

}
