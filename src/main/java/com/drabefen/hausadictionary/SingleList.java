/*
 * Shows one word and its meaning, taken from the launching intent's extras, with a bottom banner
 * ad. Its buttons save the pair to the static FavArrayList lists, return to SelectOne, speak the
 * text through TextToSpeech, send it by SMS to a picked contact, or open a mail composer. The SMS
 * path has two steps: onClick starts a contact picker, and onActivityResult reads the chosen
 * number and sends the message. The TextToSpeech engine is created in onCreate and released in
 * onDestroy.
 */
package com.drabefen.hausadictionary;

import android.annotation.SuppressLint;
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

public class SingleList extends Activity implements View.OnClickListener {

	/**
	 * Tags the contact-picker request so that onActivityResult can recognise its reply.
	 */
	final int PICK_CONTACT_REQUEST = 1;

	ImageView desSpk;
	ImageView sms;
	ImageView mail;

	Button save;
	Button home;

	TextView wrd;
	TextView meaning;

	TextToSpeech ttp;

	AdView adView;
	static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_list_item);

		// Create the adView
		adView = new AdView(this, AdSize.SMART_BANNER, AD_UNIT_ID);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.singleList);

		// Add the adView to it, aligned to the bottom
		RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(adView, par);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		desSpk = (ImageView) findViewById(R.id.imgDesSingle);
		sms = (ImageView) findViewById(R.id.imgMsgSingle);
		mail = (ImageView) findViewById(R.id.imgMailSingle);
		save = (Button) findViewById(R.id.btnSingleSave);
		home = (Button) findViewById(R.id.btnSingleHome);

		wrd = (TextView) findViewById(R.id.name_label);
		meaning = (TextView) findViewById(R.id.cost_label);

		// Get Intent
		String word = this.getIntent().getExtras().getString("word");
		// The launching intent has to supply both "word" and "mean" extras. Their values fill the
		// two labels that every action below reads back.
		String mean = this.getIntent().getExtras().getString("mean");

		wrd.setText(word);
		meaning.setText(mean);

		save.setOnClickListener(this);
		home.setOnClickListener(this);
		desSpk.setOnClickListener(this);
		sms.setOnClickListener(this);
		mail.setOnClickListener(this);

		// The engine initialises asynchronously, so rate and language are set only in onInit, and
		// only when the status is not ERROR.
		ttp = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {

				if (status != TextToSpeech.ERROR) {
					ttp.setSpeechRate(2);
					ttp.setLanguage(Locale.US);
					ttp.setSpeechRate(0.8f);

				}
			}
		});

	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {

		// Save Button
		if (v == save) {

			/**
			 * Check if same value already exist in favorite list or not
			 */
			int meanDuplicate = FavArrayList.favMean.indexOf(meaning.getText()
					.toString());
			// The pair is saved only when neither the word nor the meaning is already stored. For
			// example, a new word whose meaning matches one that is already saved is reported as
			// "Already added".
			int wordDuplicate = FavArrayList.favWord.indexOf(wrd.getText()
					.toString());

			if (meanDuplicate < 0 && wordDuplicate < 0) {

				// The word and meaning are appended in the same step, so favWord and favMean stay
				// index-aligned. Index i in one list matches index i in the other.
				FavArrayList.favWord.add(wrd.getText().toString());
				FavArrayList.favMean.add(meaning.getText().toString());
				Toast toast = Toast.makeText(this, "Added", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 0, 40);
				toast.show();

			} else {
				Toast toast = Toast.makeText(this, "Already added",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 0, 40);
				toast.show();
			}

		}

		// Home Button
		else if (v == home) {

			startActivity(new Intent(SingleList.this, SelectOne.class));

		}

		// Text to Speech
		else if (v == desSpk) {

			// Speaks the word followed directly by the meaning. QUEUE_FLUSH drops any speech that
			// is still queued.
			String speek = wrd.getText().toString()
					+ meaning.getText().toString();
			ttp.speak(speek, TextToSpeech.QUEUE_FLUSH, null);
		}

		// Sending the Sms
		else if (v == sms) {
			// Limiting the type to Phone.CONTENT_TYPE lists only contacts that have numbers. The
			// reply arrives in onActivityResult, tagged with PICK_CONTACT_REQUEST.
			Intent pickContactIntent = new Intent(Intent.ACTION_PICK,
					Uri.parse("content://contacts"));
			pickContactIntent.setType(Phone.CONTENT_TYPE); // Show user only
															// contacts with phone numbers
			startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);
		}

		// Sending the e-mail
		else if (v == mail) {
			sendMail();
		}

	}

	// Send Mail method
	@SuppressWarnings("deprecation")
	void sendMail() {
		String mWord = wrd.getText().toString();
		String mMean = meaning.getText().toString();

		// The heading markup is rendered by Html.fromHtml into a styled Spanned, and HTML treats
		// the plain newlines as whitespace.
		String body = "<h2>Word :</h2>\n" + mWord + "\n<h2>Meaning :</h2>\n"
				+ mMean;

		Spanned fBody = Html.fromHtml(body);
		// no preset recipient
		String reciever = "";
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Translation");
		intent.putExtra(Intent.EXTRA_TEXT, fBody);
		// The mailto URI carries an empty recipient, so the user picks the address in the mail
		// app.
		intent.setData(Uri.parse("mailto:" + reciever));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// stop interrupts any ongoing speech before shutdown releases the engine.
		if (ttp != null) {
			ttp.stop();
			ttp.shutdown();
			super.onDestroy();
		}
	}

	@SuppressLint("ShowToast")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores replies to other requests and cancelled picks.
		if (requestCode == PICK_CONTACT_REQUEST) {
			if (resultCode == RESULT_OK) {
				// A contact was picked; send the word and meaning to it by SMS

				Uri contactUri = data.getData();
				String[] projection = { Phone.NUMBER };

				Cursor cursor = getContentResolver().query(contactUri,
						projection, null, null, null);
				// Reads the first row of the cursor only; the query returns the picked contact's
				// NUMBER column.
				cursor.moveToFirst();

				// Retrieve the phone number from the NUMBER column
				int column = cursor.getColumnIndex(Phone.NUMBER);
				String phoneNumber = cursor.getString(column);
				cursor.close();
				try {
					String body = "Word = " + wrd.getText().toString()
							+ " Meaning = " + meaning.getText().toString();
					SmsManager msgMgr = SmsManager.getDefault();
					// Sends a single text part with no sent or delivery callbacks. Any exception
					// thrown here is shown as a failure toast.
					msgMgr.sendTextMessage(phoneNumber, null, body, null, null);

					Toast.makeText(this, "Sent to " + phoneNumber, Toast.LENGTH_LONG).show();

				} catch (Exception ex) {
					Toast toast = Toast.makeText(this,
							"Failed! please try again", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.TOP, 0, 40);
					toast.show();
					ex.printStackTrace();
				}

			}

		}

	}
}
