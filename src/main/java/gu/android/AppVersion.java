/*
 * Holds static version code, name, id and build time values, readable at runtime.
 */
package gu.android;

public final class AppVersion {
	public static int versionCode = 111;
	public static long time = 1756715011661L;
	public static String vid = "66";
	public static String versionName = "1.1.1";
}
