/*
 * English-to-Hausa search screen. It parses the engtohausa.xml asset with OrderXMLHandler into a
 * ProductInfo list and first shows that list through CustomAdopter. On each edit of the search box
 * it swaps in an ArrayAdapter over shared FavArrayList lists filtered from the parsed list. A tap
 * reads the word and meaning at the tapped position from whichever list is shown, chosen by the
 * first flag, the search text and which word pair is non-empty, and opens SingleList with them.
 * The org and word lists are static and also written by MainActivity, so each branch rebuilds them
 * from lst before use.
 */
package com.drabefen.hausadictionary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MianActivity extends Activity implements AdapterView.OnItemClickListener {

	ArrayList<ProductInfo> lst;
	ArrayList<ProductInfo> dic;
	ListView lvShow;
	CustomAdopter adopter;


	EditText etSearch;
	String str1, str2;
	/**
	 * True only while the box has been emptied after an edit, meaning the list shows org1; false
	 * at start and after any non-empty text.
	 */
	boolean first;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		lvShow = (ListView)findViewById(R.id.lvFavList);

		etSearch = (EditText) findViewById(R.id.etmainList);

		// fast scrollar
		lvShow.setFastScrollEnabled(true);		

		parseXML(); 

	}


	// xml parsing

	private void parseXML()
	{
		AssetManager assetManager = getAssets();
		String file = "engtohausa.xml";

		try {
			InputStream is = assetManager.open(file);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();

			// SAX streams the asset through this handler, and its list is read only after parse
			// returns.
			OrderXMLHandler myXMLHandler = new OrderXMLHandler();
			xr.setContentHandler(myXMLHandler);

			InputSource inStream = new InputSource(is);
			xr.parse(inStream);
			
			lst = myXMLHandler.getItemsList();
			
		    adopter = new CustomAdopter(MianActivity.this, lst);
			// set adapter
			lvShow.setAdapter(adopter);

			// filtering enabled 
			lvShow.setTextFilterEnabled(true);


			lvShow.setOnItemClickListener(this);


			// The watcher is registered only after lst is built, so every callback has the parsed
			// list to filter.
			etSearch.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {

				}

				@Override
				public void onTextChanged(CharSequence cs, int counter, int before, int count) {

					// Empty text shows all entries through org1/org2. One character filters lst
					// into word1/word2 by first letter. Longer text filters lst by the whole text
					// into one pair chosen by length parity. Example: "ca" fills word3 with the
					// entries starting with "ca"; "cat" fills word1 with those starting with
					// "cat". Deleting, pasting or editing text gives the same list as typing it.
					String text = etSearch.getText().toString();

					if(text.length()==0){
						FavArrayList.org1.clear();
						FavArrayList.org2.clear();
						for (int i = 0; i < lst.size(); i++) {
							ProductInfo prdt = lst.get(i);

							FavArrayList.org1.add(prdt.getWord());
							FavArrayList.org2.add(prdt.getMean());
						}

						ArrayAdapter<String> adpter = new ArrayAdapter<String>(getApplicationContext(), R.layout.fav_items, FavArrayList.org1); 
						adpter.setNotifyOnChange(true);
						lvShow.setAdapter(adpter);
						first=true;


					}

					else if(text.length()==1){
						first=false;
						FavArrayList.word1.clear();
						FavArrayList.word2.clear();
						FavArrayList.word3.clear();
						FavArrayList.word4.clear();
						for (int i = 0; i < lst.size(); i++) {
							// filter according to word
							ProductInfo prdt = lst.get(i);
							// A case-insensitive prefix test: typing "C" matches both "cat" and
							// "Cab" because both sides are lower-cased.
							if (prdt.getWord().toLowerCase().startsWith(text.toLowerCase(), 0)) {
								FavArrayList.word1.add(prdt.getWord());
								FavArrayList.word2.add(prdt.getMean());
							}
						}

						ArrayAdapter<String> adpter = new ArrayAdapter<String>(getApplicationContext(), R.layout.fav_items, FavArrayList.word1); 
						adpter.setNotifyOnChange(true);
						lvShow.setAdapter(adpter);
					}

					else{
						first=false;
						// Even lengths fill word3/word4 and odd lengths word1/word2. The other
						// pair is cleared after each step.
						if(text.length()% 2 == 0){
							FavArrayList.word3.clear();
							FavArrayList.word4.clear();
							for (int i = 0; i < lst.size(); i++) {

								ProductInfo prdt = lst.get(i);
								if (prdt.getWord().toLowerCase().startsWith(text.toLowerCase(), 0)) {
									FavArrayList.word3.add(prdt.getWord());
									FavArrayList.word4.add(prdt.getMean());
								}
							}

							ArrayAdapter<String> adpter = new ArrayAdapter<String>(getApplicationContext(), R.layout.fav_items, FavArrayList.word3); 
							adpter.setNotifyOnChange(true);
							lvShow.setAdapter(adpter);

							FavArrayList.word1.clear();
							FavArrayList.word2.clear();

						}

						else if(text.length()% 2 == 1){
							FavArrayList.word1.clear();
							FavArrayList.word2.clear();
							for (int i = 0; i < lst.size(); i++) {

								ProductInfo prdt = lst.get(i);
								if (prdt.getWord().toLowerCase().startsWith(text.toLowerCase(), 0)) {
									FavArrayList.word1.add(prdt.getWord());
									FavArrayList.word2.add(prdt.getMean());
								}
							}

							ArrayAdapter<String> adpter = new ArrayAdapter<String>(getApplicationContext(), R.layout.fav_items, FavArrayList.word1); 
							adpter.setNotifyOnChange(true);
							lvShow.setAdapter(adpter);
							FavArrayList.word3.clear();
							FavArrayList.word4.clear();

						}

					}
				}

			});

			is.close();

		} catch (Exception e) {
			// Any failure in opening or parsing the asset ends here, leaving lst null and the list
			// adapter, tap listener and search watcher unset.
			e.printStackTrace();		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

		// After the box is emptied, the rows come from org1, so org1/org2 give the word and
		// meaning by position.
		if(first==true){
			str1 = FavArrayList.org1.get(pos);
			str2 = FavArrayList.org2.get(pos);

		}
		else if(etSearch.getText().length()==0){

			// Before any edit the adapter is CustomAdopter, whose textView6 row holds the word
			// when SelectOne.hausaToEnglish is false. The meaning comes from lst at the same
			// position because CustomAdopter lists lst in order.
			TextView txt1 =(TextView) v.findViewById(R.id.textView6); 
			str1 = txt1.getText().toString();
			ProductInfo prdt = lst.get(pos);
			str2 = prdt.getMean();

		}
		else if(FavArrayList.word1.size()>=1){

			// After an edit only one of word1 and word3 can be non-empty, since each filter branch
			// clears the other pair, so this check finds the list on screen.
			str1= FavArrayList.word1.get(pos);
			str2= FavArrayList.word2.get(pos);
		}
		else if(FavArrayList.word3.size()>=1){

			str1= FavArrayList.word3.get(pos);
			str2= FavArrayList.word4.get(pos);
		}		

		// The word goes under the "mean" key and the meaning under "word", the same placement
		// MainActivity uses, so SingleList receives taps from both screens alike.
		Intent intent = new Intent(MianActivity.this,SingleList.class);
		intent.putExtra("mean", str1);
		intent.putExtra("word", str2);
		startActivity(intent);
	
	}

}
