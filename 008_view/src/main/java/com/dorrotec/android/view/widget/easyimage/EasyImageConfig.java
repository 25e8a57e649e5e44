/*
 * Defines five request codes as consecutive integers from 7457, so the four derived ones are 7458
 * to 7461 and all five are distinct.
 */
package com.dorrotec.android.view.widget.easyimage;

public interface EasyImageConfig {
	int REQ_PICK_PICTURE_FROM_DOCUMENTS = 7457;
	int REQ_PICK_PICTURE_FROM_GALLERY = REQ_PICK_PICTURE_FROM_DOCUMENTS + 1;
	int REQ_PICK_PICTURE_FROM_GALLERY_MULTIPLE = REQ_PICK_PICTURE_FROM_GALLERY + 1;
	int REQ_TAKE_PICTURE = REQ_PICK_PICTURE_FROM_GALLERY_MULTIPLE + 1;
	int REQ_SOURCE_CHOOSER = REQ_TAKE_PICTURE + 1;
}
