/*
 * Fetches the product JSON through AdLoader and turns each object into a string map. It then
 * publishes the result, together with the icon base address from Recommanded1, in static fields
 * that the screens read.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.Fragment.Recommanded1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The recommended apps of the publisher's server: adList holds one map per product (keys uid,
 * appname, name, url), and imageBaseUrl the address that the icon names are added to.
 */
public final class Recommanded {
	public static String imageBaseUrl;
	public static ArrayList<HashMap<String, String>> adList = new ArrayList<HashMap<String, String>>();

	/**
	 * Reads the product list at Recommanded1.productsUrl. Runs off the main thread; adList then holds
	 * what could be read.
	 */
	public static void load() {
		// The list is built locally and assigned once at the end, so adList is never seen
		// half-filled; if reading fails at the third product, the two read before it stay.
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		try {
			JSONArray products = new AdLoader().getJsonArray(Recommanded1.productsUrl);
			for (int i = 0; i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				HashMap<String, String> entry = new HashMap<String, String>();
				for (Iterator<String> keys = product.keys(); keys.hasNext();) {
					String key = keys.next();
					entry.put(key, product.getString(key));
				}
				list.add(entry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		imageBaseUrl = Recommanded1.imageBaseUrl;
		adList = list;
	}
}
