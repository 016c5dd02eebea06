/*
 * Static holders with no logic: ads starts empty and both sizes start at 0 until they are
 * assigned, and every screen shares them.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The regular recommended apps that RecommendedFragment shows, and the screen size it read.
 */
public final class AdData {
    public static ArrayList<HashMap<String, String>> ads = new ArrayList<HashMap<String, String>>();
    public static int screenWidth;
    public static int screenHeight;
}
