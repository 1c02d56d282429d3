/*
 * Tests the word screen and the favourite screens end to end, reaching each one through the clicks
 * a user makes. wordScreen taps a row through the DictionaryTest helpers. favourites saves the
 * first two Hausa entries ("food"/"abinci" and "work"/"aiki") and opens FavList, and favourite
 * then opens one of them in FavShow. Contacts acts as the phone's contacts provider, so send can
 * feed a picked number back and read the SMS that Robolectric's SmsManager shadow recorded.
 * Favourites are static, so each test starts by emptying them.
 */
package com.drabefen.hausadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** The word screen (SingleList), the favourites (FavList, FavShow) and their banners. */
@RunWith(RobolectricTestRunner.class)
public class WordScreensTest {

	/** The phone's contacts app: answers a picked contact's URI with the number set here. */
	public static class Contacts extends ContentProvider {
		/**
		 * The field is static so the provider instance that Robolectric creates sees the number
		 * send stored.
		 */
		static String number;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query returns one row whatever the URI. The row holds a single value, so a
			// caller must ask for exactly one column, or MatrixCursor rejects the row.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { number });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void emptyFavourites() {
		FavArrayList.favWord.clear();
		FavArrayList.favMean.clear();
	}

	static <T extends Activity> T start(Activity from, Class<T> type) {
		// The next started activity must be of the expected class. It is then built from that same
		// intent so its extras reach the new screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps entry pos of a word list opened from SelectOne and opens the word screen. */
	static SingleList wordScreen(boolean hausa, int pos) throws Exception {
		Intent intent = DictionaryTest.tapped(DictionaryTest.open(hausa), pos);
		return Robolectric.buildActivity(SingleList.class, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void assertBanner(Activity activity, int root) {
		RelativeLayout layout = (RelativeLayout) activity.findViewById(root);
		// The banner must be the last child of the root RelativeLayout.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}

	/** Saves entries 0 and 1 of the Hausa list, then opens Favourites from SelectOne. */
	static FavList favourites() throws Exception {
		// Each save comes from its own word screen, so the favourites become "food" then "work",
		// with meanings "abinci" then "aiki".
		wordScreen(true, 0).save.performClick();
		wordScreen(true, 1).save.performClick();
		SelectOne home = StartTest.launch();
		home.btnFavorites.performClick();
		return start(home, FavList.class);
	}

	static FavShow favourite(int pos) throws Exception {
		FavList list = favourites();
		// No view is passed, so this relies on FavList's listener reading only the position.
		list.lvFav.performItemClick(null, pos, 0);
		return start(list, FavShow.class);
	}

	@Test
	public void wordScreenShowsTheEntrySavesItOnceAndGoesHome() throws Exception {
		SingleList single = wordScreen(true, 0);
		// name_label shows the word extra ("food") and cost_label shows the mean extra ("abinci").
		assertEquals("food", text(single, R.id.name_label));
		assertEquals("abinci", text(single, R.id.cost_label));
		assertBanner(single, R.id.singleList);

		single.save.performClick();
		assertEquals("Added", ShadowToast.getTextOfLatestToast());
		// A second save of the same entry adds nothing, so each list keeps one element.
		single.save.performClick();
		assertEquals("Already added", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("food"), FavArrayList.favWord);
		assertEquals(Arrays.asList("abinci"), FavArrayList.favMean);

		single.home.performClick();
		start(single, SelectOne.class);
	}

	/** Leaves the screen, as for the contact picker or the mail app, and comes back to it. */
	static void leaveAndReturn(Activity activity) {
		// The screen is paused and resumed without being stopped. The test then checks that the
		// speech engine ttp was not shut down on the way.
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnResume(activity);
	}

	@Test
	public void speakersSpeakTheShownTextAlsoAfterLeavingAndComingBack() throws Exception {
		SingleList single = wordScreen(false, 0);
		single.desSpk.performClick();
		// The spoken text is both shown strings joined with no space between them.
		assertEquals("littafibook", shadowOf(single.ttp).getLastSpokenText());
		leaveAndReturn(single);
		assertFalse(shadowOf(single.ttp).isShutdown());

		FavShow fav = favourite(0);
		fav.srcSpk.performClick();
		assertEquals("abincifood", shadowOf(fav.ttp).getLastSpokenText());
		leaveAndReturn(fav);
		assertFalse(shadowOf(fav.ttp).isShutdown());
	}

	/** Clicks the message image, picks a contact with the given number and returns the SMS sent. */
	static ShadowSmsManager.TextSmsParams send(Activity activity, View sms, int result, String number) {
		ShadowSmsManager smsManager = shadowOf(SmsManager.getDefault());
		// Clearing first makes a null result mean that nothing was sent in this call.
		smsManager.clearLastSentTextMessageParams();
		Contacts.number = number;
		Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
		sms.performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(Phone.CONTENT_TYPE, pick.getType());
		// The result goes back through the pick request. Contacts ignores the URI, so the row id
		// in it does not affect the number.
		shadowOf(activity).receiveResult(pick, result,
				new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
		return smsManager.getLastSentTextMessageParams();
	}

	@Test
	public void messageImagesSendThePairToThePickedContact() throws Exception {
		SingleList single = wordScreen(true, 2);
		// A cancelled pick sends nothing.
		assertNull(send(single, single.sms, Activity.RESULT_CANCELED, "5550101"));
		ShadowSmsManager.TextSmsParams sent = send(single, single.sms, Activity.RESULT_OK, "5550101");
		assertEquals("5550101", sent.getDestinationAddress());
		// The message has the form "Word = <word> Meaning = <mean>"; Hausa entry 2 gives "horse"
		// and "doki".
		assertEquals("Word = horse Meaning = doki", sent.getText());
		assertEquals("Sent to 5550101", ShadowToast.getTextOfLatestToast());

		FavShow fav = favourite(1);
		sent = send(fav, fav.sms, Activity.RESULT_OK, "5550102");
		assertEquals("5550102", sent.getDestinationAddress());
		assertEquals("Word = work Meaning = aiki", sent.getText());
	}

	@Test
	public void aFailedSendAsksToTryAgain() throws Exception {
		SingleList single = wordScreen(true, 2);
		// An empty number leads to no recorded SMS, and the screen shows a failure toast.
		assertNull(send(single, single.sms, Activity.RESULT_OK, ""));
		assertEquals("Failed! please try again", ShadowToast.getTextOfLatestToast());
	}

	static void assertMail(Activity activity, View mail, String word, String mean) {
		mail.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto", intent.getData().getScheme());
		assertEquals("Translation", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
		// Only the presence of both strings in the body is checked, so their order and the wording
		// around them can change.
		assertTrue(body, body.contains(word) && body.contains(mean));
	}

	@Test
	public void envelopesOpenAMailWithThePair() throws Exception {
		SingleList single = wordScreen(false, 3);
		assertMail(single, single.mail, "kare", "dog");
		FavShow fav = favourite(0);
		assertMail(fav, fav.mail, "food", "abinci");
	}

	@Test
	public void favouritesListOpensAWordAndClears() throws Exception {
		FavList list = favourites();
		assertBanner(list, R.id.favList);
		assertEquals(2, list.lvFav.getAdapter().getCount());
		// The list shows favWord in the order saved, so index 1 is "work".
		assertEquals("work", list.lvFav.getAdapter().getItem(1));

		list.lvFav.performItemClick(null, 1, 0);
		FavShow fav = start(list, FavShow.class);
		assertEquals("work", text(fav, R.id.tvWordShow));
		assertEquals("aiki", text(fav, R.id.tvMeanShow));

		// Clear empties both lists and returns to SelectOne, where Favorites then finds nothing.
		list.clear.performClick();
		assertTrue(FavArrayList.favWord.isEmpty() && FavArrayList.favMean.isEmpty());
		SelectOne home = start(list, SelectOne.class);
		home.btnFavorites.performClick();
		assertEquals("Favorite list Empty", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void favouriteScreenDeletesUntilNoneAreLeft() throws Exception {
		FavShow fav = favourite(0);
		assertBanner(fav, R.id.favShow);
		fav.home.performClick();
		// Robolectric does not finish fav here, so it can still be clicked below.
		start(fav, SelectOne.class);

		// Deleting while another entry remains removes "food"/"abinci" from both lists and goes
		// back to FavList.
		fav.delete.performClick();
		assertEquals(Arrays.asList("work"), FavArrayList.favWord);
		assertEquals(Arrays.asList("aiki"), FavArrayList.favMean);
		FavList list = start(fav, FavList.class);

		list.lvFav.performItemClick(null, 0, 0);
		fav = start(list, FavShow.class);
		// Deleting the last favourite empties both lists and goes to SelectOne instead.
		fav.delete.performClick();
		assertTrue(FavArrayList.favWord.isEmpty() && FavArrayList.favMean.isEmpty());
		start(fav, SelectOne.class);
	}
}
