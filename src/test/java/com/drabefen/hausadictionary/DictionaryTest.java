/*
 * Drives both word-list screens through Robolectric, starting from the launcher screen. open
 * clicks a SelectOne button and builds the activity it started. type, backspace and clear edit the
 * search box, and shown reads the visible list back as strings. tapped and tap click a row and
 * capture the SingleList intent with its extras. The tests chain these steps in order: list,
 * search, tap, then edit the search again and tap again. A last test parses a tiny plist straight
 * through OrderXMLHandler.
 */
package com.drabefen.hausadictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/** Both word lists, opened from SelectOne's buttons, searched and tapped. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	/** Clicks a SelectOne button and opens the activity it starts. */
	static Activity open(boolean hausa) throws Exception {
		// launch resolves the manifest's launcher activity, so this starts from the same screen a
		// user sees.
		SelectOne home = StartTest.launch();
		(hausa ? home.btnHausaToEnglish : home.btnEnglishToHausa).performClick();
		// This returns and consumes the intent that the click queued. Nothing else has been
		// started on home yet, so it is the button's intent.
		Intent intent = shadowOf(home).getNextStartedActivity();
		Class<? extends Activity> type = hausa ? MainActivity.class : MianActivity.class;
		// setup runs the activity through create, start and resume, so the list is filled before
		// it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static ListView list(Activity activity) {
		// Both list activities are looked up with the same view ids, lvFavList and etmainList, so
		// every helper here works on either one.
		return (ListView) activity.findViewById(R.id.lvFavList);
	}

	/** Types text into the search box one character at a time, as a user does. */
	static void type(Activity activity, String text) {
		// Appending one character at a time lets any listener on the box see each prefix in turn;
		// for "MA" it sees "M", then "MA". setText, used for the paste case, gives it the whole
		// text at once.
		EditText search = (EditText) activity.findViewById(R.id.etmainList);
		for (char c : text.toCharArray())
			search.append(String.valueOf(c));
	}

	static void clear(Activity activity) {
		((EditText) activity.findViewById(R.id.etmainList)).setText("");
	}

	/** Deletes the last character, as the backspace key does. */
	static void backspace(Activity activity) {
		Editable text = ((EditText) activity.findViewById(R.id.etmainList)).getText();
		// The box must not be empty: on empty text this call becomes delete(-1, 0) and throws.
		text.delete(text.length() - 1, text.length());
	}

	static List<String> shown(Activity activity) {
		ListAdapter adapter = list(activity).getAdapter();
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			// String items are taken as they are. For any other item type, a fresh row is built
			// with getView and its text is read, which works for off-screen rows too but needs
			// each row to be a TextView.
			words.add(item instanceof String ? (String) item : ((TextView) adapter.getView(i, null, null)).getText().toString());
		}
		return words;
	}

	/** Taps the row at pos, as laid out on screen, and returns the intent it starts. */
	static Intent tapped(Activity activity, int pos) {
		ListView lv = list(activity);
		// A ListView only has child views for the rows laid out on screen. So it is scrolled to
		// pos, and the looper is idled so that layout runs before the click.
		lv.setSelection(pos);
		shadowOf(Looper.getMainLooper()).idle();
		// The child index is counted from the first visible row. For example, pos 15 with row 12
		// first on screen is child 3.
		lv.performItemClick(lv.getChildAt(pos - lv.getFirstVisiblePosition()), pos, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SingleList.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The "mean" and "word" extras that a tap on pos sends. */
	static List<String> tap(Activity activity, int pos) {
		Intent intent = tapped(activity, pos);
		// The "mean" extra holds the listed word and "word" holds its translation. A Hausa tap on
		// "abinci" gives mean "abinci" and word "food", and an English tap on "book" gives mean
		// "book" and word "littafi".
		return Arrays.asList(intent.getStringExtra("mean"), intent.getStringExtra("word"));
	}

	@Test
	public void hausaToEnglishListsSearchesAndOpensEntries() throws Exception {
		Activity main = open(true);
		// Before any search the full list of 20 entries is shown, in the order the first row
		// "abinci" begins.
		assertEquals(20, shown(main).size());
		assertEquals("abinci", shown(main).get(0));
		assertEquals(Arrays.asList("abinci", "food"), tap(main, 0));

		type(main, "m");
		// The matches keep list order, so index 3 here is "mota".
		assertEquals(Arrays.asList("mace", "madara", "makaranta", "mota"), shown(main));
		assertEquals(Arrays.asList("mota", "car"), tap(main, 3));
		type(main, "a");
		assertEquals(Arrays.asList("mace", "madara", "makaranta"), shown(main));
		assertEquals(Arrays.asList("madara", "milk"), tap(main, 1));
		type(main, "k");
		assertEquals(Arrays.asList("makaranta"), shown(main));
		assertEquals(Arrays.asList("makaranta", "school"), tap(main, 0));
		// Deleting the "k" brings back the three matches for "ma". This shows that a shorter
		// search is filtered again rather than only narrowed.
		backspace(main);
		assertEquals(Arrays.asList("mace", "madara", "makaranta"), shown(main));
		assertEquals(Arrays.asList("madara", "milk"), tap(main, 1));
	}

	@Test
	public void englishToHausaListsSearchesAndOpensEntries() throws Exception {
		Activity mian = open(false);
		assertEquals(20, shown(mian).size());
		assertEquals(Arrays.asList("book", "littafi"), tap(mian, 0));

		type(mian, "m");
		// The same prefix steps hold for the English list: "m" gives five entries, "mo" two and
		// "mot" one.
		assertEquals(Arrays.asList("market", "meat", "milk", "moon", "mother"), shown(mian));
		type(mian, "o");
		assertEquals(Arrays.asList("moon", "mother"), shown(mian));
		assertEquals(Arrays.asList("moon", "wata"), tap(mian, 0));
		type(mian, "t");
		assertEquals(Arrays.asList("mother"), shown(mian));
		assertEquals(Arrays.asList("mother", "uwa"), tap(mian, 0));
		backspace(mian);
		assertEquals(Arrays.asList("moon", "mother"), shown(mian));
		assertEquals(Arrays.asList("moon", "wata"), tap(mian, 0));
	}

	@Test
	public void searchIgnoresCaseEmptiesOnNoMatchListsAllWhenClearedAndTakesPastedText() throws Exception {
		Activity main = open(true);
		// Uppercase "MA" matches lowercase entries, so case is ignored.
		type(main, "MA");
		assertEquals(Arrays.asList("mace", "madara", "makaranta"), shown(main));
		type(main, "x");
		// "MAx" matches nothing and the list is empty, not the full list.
		assertTrue(shown(main).isEmpty());

		clear(main);
		// An empty box lists all 20 entries again, and taps use the unfiltered positions: index 4
		// is "gida".
		assertEquals(20, shown(main).size());
		assertEquals(Arrays.asList("gida", "house"), tap(main, 4));
		((EditText) main.findViewById(R.id.etmainList)).setText("MOT");
		assertEquals(Arrays.asList("mota"), shown(main));
		assertEquals(Arrays.asList("mota", "car"), tap(main, 0));
		clear(main);
		// A single letter with no match also empties the list.
		type(main, "q");
		assertTrue(shown(main).isEmpty());
	}

	@Test
	public void rowsShowTheirOwnEntryAfterScrolling() throws Exception {
		Activity main = open(true);
		ListView lv = list(main);
		// The list scrolls in steps of 100 pixels, idling after each so layout runs, until row 19
		// (the last of the 20) is on screen.
		while (lv.getLastVisiblePosition() < 19) {
			lv.scrollListBy(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// This proves the list really scrolled, so reused row views are checked and not only the
		// first screen.
		assertTrue(lv.getFirstVisiblePosition() > 0);
		for (int i = 0; i < lv.getChildCount(); i++) {
			int pos = lv.getFirstVisiblePosition() + i;
			TextView row = (TextView) lv.getChildAt(i);
			// Each visible row must show getWord of the activity's own entry at its position, not
			// text left over from an earlier row.
			assertEquals(((MainActivity) main).lst.get(pos).getWord(), row.getText().toString());
		}
		assertEquals(Arrays.asList("rana", "sun"), tap(main, 15));
	}

	@Test
	public void entryTextIsKeptWholeAroundEntitiesAndEmptyWhenTheElementIs() throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// The parser is namespace-aware, and OrderXMLHandler is used as its content handler with
		// no activity involved.
		XMLReader xr = spf.newSAXParser().getXMLReader();
		OrderXMLHandler handler = new OrderXMLHandler();
		xr.setContentHandler(handler);
		// A SAX parser may report the text around &amp; in several pieces, so the word must come
		// back joined as "gishiri & barkono". The empty <string/> must give "" for the meaning,
		// not null.
		xr.parse(new InputSource(new StringReader("<plist><array><dict><key>sno</key><integer>1</integer>"
				+ "<key>word</key><string>gishiri &amp; barkono</string><key>mean</key><string/></dict></array></plist>")));
		assertEquals("gishiri & barkono", handler.getItemsList().get(0).getWord());
		assertEquals("", handler.getItemsList().get(0).getMean());
	}
}
