/*
 * Static string lists shared by the app's screens: favWord and favMean hold favourites as parallel
 * lists by index, and org1/org2 and word1–word4 hold the word and meaning columns of search
 * results.
 */
package com.drabefen.hausadictionary;

import java.util.ArrayList;

public class FavArrayList {

	public static ArrayList<String> favWord = new ArrayList<String>();
	public static ArrayList<String> favMean = new ArrayList<String>();
	public static ArrayList<String> word1  = new ArrayList<String>();
	public static ArrayList<String> word2  = new ArrayList<String>();
	public static ArrayList<String> word3  = new ArrayList<String>();
	public static ArrayList<String> word4  = new ArrayList<String>();
	public static ArrayList<String> org1 = new ArrayList<String>();
	public static ArrayList<String> org2 = new ArrayList<String>();

}
