/*
 * Holds one parsed entry in plain fields. Each setter stores one key or value as it is read, and
 * only the word and its meaning can be read back.
 */
package com.drabefen.hausadictionary;

/**
 * One dictionary entry as OrderXMLHandler reads it: the three keys and their values.
 */
public class ProductInfo {

	/**
	 * All six fields start null, so getWord or getMean returns null for a value whose setter never
	 * ran.
	 */
	String snoKey, sno, wordKey, word, meanKey, mean;

	public void setSnoKey(String snoKey) {
		this.snoKey = snoKey;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public void setWordKey(String wordKey) {
		this.wordKey = wordKey;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getWord() {
		return word;
	}

	public void setMeanKey(String meanKey) {
		this.meanKey = meanKey;
	}

	public void setMean(String mean) {
		this.mean = mean;
	}

	public String getMean() {
		return mean;
	}

}
