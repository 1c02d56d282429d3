package com.drabefen.hausadictionary;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter over the ProductInfo list. Each row's layout and TextView depend on
 * SelectOne.hausaToEnglish at the moment the row is inflated.
 */
public class CustomAdopter extends BaseAdapter {

	 
	 Context ctx;
	 
	 ArrayList<ProductInfo> list;
	 
	 CustomAdopter(Context context,ArrayList<ProductInfo> List){
	  
	  ctx = context;
	  list = List;
	 }
	 @Override
	 public int getCount() {
	  return list.size();
	 }
	 @Override
	 public Object getItem(int position) {
	  // Returns the position itself, not the ProductInfo. Callers that need the entry read their
	  // own list at that position.
	  return position;
	 }
	 @Override
	 public long getItemId(int position) {
	  return 0;
	 }
	 
	 @Override
	 public View getView(int position, View v, ViewGroup parent) {
		 
	   LayoutInflater inflator = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	   // The two branches use different layouts and TextView ids (textView4 vs textView6). Each
	   // activity's click handler reads the id that matches its layout.
	   if(SelectOne.hausaToEnglish==true){
		 v = inflator.inflate(R.layout.listitem, null);
		 // find view
		 TextView word = (TextView)v.findViewById(R.id.textView4);
		 word.setTextColor(Color.BLACK);

		 
		 // get the product info object 
		 ProductInfo prdt = list.get(position);

		 // now populate views
		 word.setText(prdt.getWord());

	   }
	   else{
	   v = inflator.inflate(R.layout.listview_item, null);
	   // find view
	   TextView sno = (TextView)v.findViewById(R.id.textView6);
	   sno.setTextColor(Color.BLACK);
	 
	   // get the product info object 
	   ProductInfo  prdt = list.get(position);

	   // now populate views
	   sno.setText(prdt.getWord());
	   }
	  return v;
	 }

}
