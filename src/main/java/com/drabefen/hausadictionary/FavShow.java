/*
 * Shows one favourite word and its meaning, passed in the intent extras, and lets the user hear,
 * text, mail or delete it. Delete removes the entry at FavList.index from both favourite lists,
 * then opens FavList again, or SelectOne once none remain. Sending a text takes two steps: a click
 * starts a contact picker, and onActivityResult reads the picked number and sends the message.
 * Text to speech is set up asynchronously in onCreate and shut down in onDestroy.
 */
package com.drabefen.hausadictionary;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.speech.tts.TextToSpeech;
import android.telephony.gsm.SmsManager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Locale;

public class FavShow extends Activity implements View.OnClickListener{
	
	AdView adView;
	/*
     * Your ad unit id. Replace with your actual ad unit id.
     */
    static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	TextToSpeech ttp;
	
	/**
	 * Request code passed to the contact picker and checked in onActivityResult to recognise its
	 * reply.
	 */
	final int PICK_CONTACT_REQUEST = 1;
	
	ImageView srcSpk, mail;
	ImageView sms;
	TextView word;
	TextView mean;
	Button home;
	Button delete;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_show);
	    // Create an ad.
	    adView = new AdView(this, AdSize.SMART_BANNER, AD_UNIT_ID);
	    
	    // Add the AdView to the view hierarchy.
	    RelativeLayout layout = (RelativeLayout) findViewById(R.id.favShow);
	    RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    layout.addView(adView, par);
	    
	    // Initiate a generic request to load it with an ad.
	    AdRequest request = new AdRequest();
	    adView.loadAd(request);

		srcSpk = (ImageView) findViewById(R.id.imgDesFav);
		sms = (ImageView) findViewById(R.id.imgMsgFav);
		mail = (ImageView) findViewById(R.id.imgMailFav);
		word = (TextView) findViewById(R.id.tvWordShow);
		mean = (TextView) findViewById(R.id.tvMeanShow);
		home = (Button) findViewById(R.id.btnShowHome);
		delete = (Button) findViewById(R.id.btnDelete);
		
		srcSpk.setOnClickListener(this);
		sms.setOnClickListener(this);
		mail.setOnClickListener(this);
		home.setOnClickListener(this);
		delete.setOnClickListener(this);
		
		// The "word" and "mean" extras set by FavList fill the two text views, which later feed
		// speech, SMS and mail.
		String favWord = getIntent().getExtras().getString("word").toString();
		String favMean = getIntent().getExtras().getString("mean").toString();
		
		word.setText(favWord);
		mean.setText(favMean);
		
		// Speaker[text to speech]
		
		ttp = new TextToSpeech(this,new TextToSpeech.OnInitListener() {

			@Override
			public void onInit(int status) {

				// The later setSpeechRate call wins, so the rate ends at 0.8.
				if(status!=TextToSpeech.ERROR){
					ttp.setSpeechRate(2);
					ttp.setLanguage(Locale.US);
					ttp.setSpeechRate(0.8f);

				}
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		
		if(v==home){
			startActivity(new Intent(this,SelectOne.class));
		}
		else if(v==delete){
			// Both lists are cut at the same index so favWord and favMean stay aligned; the index
			// is the row tapped in FavList.
			FavArrayList.favMean.remove(FavList.index);
			FavArrayList.favWord.remove(FavList.index);
			if(FavArrayList.favWord.size()>0){
			// FavList is started anew, so its adapter is rebuilt from the shortened list.
			startActivity(new Intent(this,FavList.class));
			}
			else
				startActivity(new Intent(this,SelectOne.class));
		}
		
		else if(v==srcSpk){
			// The meaning is spoken first and the word second, joined with no separator, and
			// QUEUE_FLUSH drops anything still being spoken.
			String speek = mean.getText().toString()+word.getText().toString();
			ttp.speak(speek, TextToSpeech.QUEUE_FLUSH, null);
		}
		else if(v==sms){
			

			// setType below clears the data set here, so the picker is chosen by the phone content
			// type alone and returns a URI to one phone row.
			Intent pickContactIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));

			// Show user only contacts w/ phone numbers
			pickContactIntent.setType(Phone.CONTENT_TYPE);
			startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);

		}
		else if(v==mail){
			sendMail();
		}

	}
	
	void sendMail(){
		String mWord = word.getText().toString();
		String mMean = mean.getText().toString();
		// Html.fromHtml turns the h2 tags into styled text and treats the newlines as spaces, so
		// the mail app receives formatted text rather than raw markup.
		String body = "<h2>Word :</h2>\n"+mWord+"\n<h2>Meaning :</h2>\n"+mMean;
		Spanned fBody = Html.fromHtml(body);
		
		String reciever= "";
		
		Intent intent=new Intent(android.content.Intent.ACTION_SENDTO);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Translation");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, fBody);
		// setData clears the type set above, so the intent carries only the mailto URI. With an
		// empty recipient, the mail app opens with the address blank.
		intent.setData(Uri.parse("mailto:"+reciever));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		// Text to Speech 
		if (ttp != null) {
			// stop ends any speech in progress before shutdown releases the engine.
			ttp.stop();
			ttp.shutdown();
			super.onDestroy();          
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_CONTACT_REQUEST) {
			if (resultCode == RESULT_OK) {
				// A contact was picked; send the word and meaning to its number.

				// Get the contact lookup Uri
				Uri contactUri = data.getData();
				// We only need the NUMBER column, because there will be only one row in the result
				String[] projection = {Phone.NUMBER};

				// Perform the query on the contact to get the NUMBER column
				Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
				// The picked URI names a single phone row, so the first row holds the number.
				cursor.moveToFirst();

				// Retrieve the phone number from the NUMBER column
				int column = cursor.getColumnIndex(Phone.NUMBER);
				String phoneNumber = cursor.getString(column);
				cursor.close();
				
			
				try {
					String body = "Word = "+word.getText().toString()+" Meaning = "+mean.getText().toString();
					SmsManager msgMgr = SmsManager.getDefault();
					// The body goes out as one message with no sent or delivery callbacks, so the
					// toast only confirms that the call returned.
					msgMgr.sendTextMessage(phoneNumber, null, body, null, null);
					Toast.makeText(this, "Sent to "+phoneNumber, Toast.LENGTH_LONG).show();

				}
				catch(Exception e){
					// The failure toast is placed near the top, 40 pixels down.
					Toast toast = Toast.makeText(this, "Failed! please try again", Toast.LENGTH_LONG );
					toast.setGravity(Gravity.TOP, 0, 40);
					toast.show();
					e.printStackTrace();
				}
        }
    }

}
}
