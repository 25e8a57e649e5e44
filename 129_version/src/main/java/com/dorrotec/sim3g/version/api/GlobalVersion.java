/*
 * Holds the application version string that VersionManagerService reads and records.
 */
package com.dorrotec.sim3g.version.api;

public class GlobalVersion {
	
	public static String versao = "v8.4.4.3-HF-329.58";
	
}
