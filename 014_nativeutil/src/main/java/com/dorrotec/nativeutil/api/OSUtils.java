/*
 * Detects the platform once, when the class loads, from system properties; OSFactory reads these
 * flags.
 */
package com.dorrotec.nativeutil.api;

import java.util.StringTokenizer;

public class OSUtils {
	public static boolean linux = false;
	public static boolean windows = false;
	public static boolean ppc = false;
	public static boolean ppc2003 = false;
	public static boolean android = false;

	static {
		linux = System.getProperty("os.name").indexOf("Linux") >= 0;
		// Any os.name that does not contain Linux counts as Windows.
		windows = !linux;
		ppc = windows && System.getProperty("java.version").startsWith("J2ME");
		android = linux && System.getProperty("java.vm.name").equals("Dalvik");

		if (ppc) {
			String osVersion = System.getProperty("os.version");
			StringTokenizer tok = new StringTokenizer(osVersion);
			String token = tok.nextToken();
			try {
				double version = Double.parseDouble(token);
				// Only the first whitespace token of os.version is parsed, so "4.21 build" gives
				// 4.21 and sets ppc2003.
				ppc2003 = ppc && version < 5.0;
			}
			catch (NumberFormatException e) {
				// When the token is not numeric, ppc2003 stays false.
				System.err.println("Erro ao recuperar a versao do windows mobile. os.version=" + osVersion);
			}
		}
	}
}
