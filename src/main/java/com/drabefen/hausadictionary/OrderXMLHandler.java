/*
 * Turns a stream of SAX parse events into a list of ProductInfo entries, one per dict element.
 * startElement clears the text buffer and opens a new entry at each dict, characters collects the
 * element's text, and endElement stores that text into the current entry. Which field gets the
 * text is chosen by six expect flags that cycle through the order key, integer, key, string, key,
 * string. The flags are instance state that persists across dicts, and getItemsList returns the
 * list that endElement fills.
 */
package com.drabefen.hausadictionary;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OrderXMLHandler extends DefaultHandler {

	Boolean currentElement = false;
	String currentValue = "";
	/**
	 * The flags all start true, and the order of the else-if branches in endElement picks the
	 * first match. Each branch clears its own flag and sets the next one. For example, the first
	 * key goes to snoKey and the next integer goes to sno. The key after that fails expectSnoKey,
	 * so it goes to wordKey.
	 */
	boolean expectSno = true;
	boolean  expectSnoKey = true;
	boolean expectMean = true;
	boolean expectMeanKey = true;
	boolean expectWord = true;
	boolean expectWordKey = true;

	/**
	 * Holds the entry currently being filled. It is replaced at each dict start, so every field
	 * setter assumes a dict has opened.
	 */
	ProductInfo item = null;
	private ArrayList<ProductInfo> itemsList = new ArrayList<ProductInfo>();

	public ArrayList<ProductInfo> getItemsList() {
		return itemsList;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		currentElement = true;
		currentValue = "";

		if (localName.equals("dict")) {
			item = new ProductInfo();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		currentElement = false;

		
		// The flags are not reset per dict, so the cycle relies on every dict holding its three
		// key/value pairs in this order.
		if (localName.equalsIgnoreCase("key") && expectSnoKey) {
			item.setSnoKey(currentValue);
			expectSnoKey = false;
			expectSno = true;
		} 
		
		else if (localName.equalsIgnoreCase("integer") && expectSno) {
			item.setSno(currentValue);
			expectSno = false;
			expectWordKey = true;
		} 
		 else if (localName.equalsIgnoreCase("key") && expectWordKey) {
			item.setWordKey(currentValue);
			expectWordKey = false;
			expectWord = true;
		} 
		 else if (localName.equalsIgnoreCase("string") && expectWord) {
			item.setWord(currentValue);
			expectWord = false;
			expectMeanKey = true;
		} else if (localName.equalsIgnoreCase("key") && expectMeanKey) {
			item.setMeanKey(currentValue);
			expectMeanKey = false;
			expectMean = true;
		}
		else if (localName.equalsIgnoreCase("string") && expectMean) {
			item.setMean(currentValue);
			expectMean = false;
			expectSnoKey = true;
		} 
		else if (localName.equalsIgnoreCase("dict")) {
			itemsList.add(item);
		}
		}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// endElement reads this value for the element that just closed. Its text can come in
		// several chunks, so each is appended to what startElement emptied.
		currentValue += new String(ch, start, length);

	}

}
