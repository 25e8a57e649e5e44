/*
 * Declares three shared string key constants, each under one common dotted prefix.
 */
package com.dorrotec.android.view.widget.easyimage;

public interface BundleKeys {
	String FOLDER_NAME = "ws.sim3g.folder_name";
	String FOLDER_LOCATION = "ws.sim3g.folder_location";
	String PUBLIC_TEMP = "ws.sim3g.public_temp";
}
