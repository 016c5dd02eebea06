/*
 * Opens the URL, reads the whole response as UTF-8 text and parses it as one JSON array.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Gets JSON over HTTP. Call it off the main thread.
 */
public final class AdLoader {

	public JSONArray getJsonArray(String url) throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			// The \\A delimiter matches only at the start of input, so next() returns the entire
			// body as one token.
			return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally {
			connection.disconnect();
		}
	}
}
