/*
 * Shows the favourite words in FavArrayList.favWord as a list, with a banner ad at the bottom.
 * Tapping a row stores its position in the static index and opens FavShow with that word and the
 * meaning at the same position in favMean. FavShow later reads index back to delete that entry.
 * The clear button empties both favourite lists and returns to SelectOne.
 */
package com.drabefen.hausadictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class FavList extends Activity {
	
	AdView adView;
	/**
	 * Position of the last tapped favourite, which FavShow reads when deleting. It points at the
	 * right entry only while favWord and favMean keep the order they had when the row was tapped.
	 */
	static int index;
  /*
   * Your ad unit id. Replace with your actual ad unit id.
   */
  static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	Button clear;
	ListView lvFav;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_list);
	    // Create an ad.
	    adView = new AdView(this, AdSize.SMART_BANNER, AD_UNIT_ID);
	    
	    // Add the AdView to the view hierarchy.
	    RelativeLayout layout = (RelativeLayout) findViewById(R.id.favList);
	    RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    layout.addView(adView, par);
	    
	    // Initiate a generic request to load it with an ad.
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);


		clear = (Button) findViewById(R.id.btnClear);
		lvFav = (ListView) findViewById(R.id.lvFavList);
		// The adapter displays favWord itself, so the rows show whatever the shared list holds
		// when this screen is created.
		ArrayAdapter<String> adopter = new ArrayAdapter<String>(this, R.layout.fav_items, FavArrayList.favWord);
		adopter.setNotifyOnChange(true);
		lvFav.setAdapter(adopter);	
		
		lvFav.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				index = position;
				Intent favIntent = new Intent(FavList.this, FavShow.class);
				String word = FavArrayList.favWord.get(position);
				String mean = FavArrayList.favMean.get(position);
								
				favIntent.putExtra("word", word);
				favIntent.putExtra("mean", mean);
				
				startActivity(favIntent);
				
			}
		});
		
		clear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				FavArrayList.favWord.clear();
				FavArrayList.favMean.clear();
				startActivity(new Intent(FavList.this, SelectOne.class));
				
			}
		});
		
	}

}
