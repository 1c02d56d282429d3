package com.drabefen.hausadictionary;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a plist-style file in which each dict holds, in order, key, integer, key, string, key,
 * string, and builds one ProductInfo per dict into itemsList.
 */
public class OrderXMLHandler extends DefaultHandler {

	Boolean currentElement = false;
	String currentValue = "";
	boolean mean = true;
	boolean  meanKey = true;
	boolean word = true;
	boolean wordKey = true;
	boolean sno = true;
	boolean snoKey = true;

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
			// The flags are not reset here, so the slot sequence carries over from the previous
			// dict.
			item = new ProductInfo();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		currentElement = false;

		
		// The boolean flags step through the six slots in order. Branch order matters because
		// "key" and "string" each match more than one branch. The last string re-arms the first
		// key.
		if (localName.equalsIgnoreCase("key") && meanKey) {
			item.setSnoKey(currentValue);
			meanKey = false;
			mean = true;
		} 
		
		else if (localName.equalsIgnoreCase("integer") && mean) {
			item.setSno(currentValue);
			mean = false;
			snoKey = true;
		} 
		 else if (localName.equalsIgnoreCase("key") && snoKey) {
			item.setWordKey(currentValue);
			snoKey = false;
			sno = true;
		} 
		 else if (localName.equalsIgnoreCase("string") && sno) {
			item.setWord(currentValue);
			sno = false;
			wordKey = true;
		} else if (localName.equalsIgnoreCase("key") && wordKey) {
			item.setMeanKey(currentValue);
			wordKey = false;
			word = true;
		}
		else if (localName.equalsIgnoreCase("string") && word) {
			item.setMean(currentValue);
			word = false;
			meanKey = true;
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
