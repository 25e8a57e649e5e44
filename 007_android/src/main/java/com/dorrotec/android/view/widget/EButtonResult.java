/*
 * Names three button results as plain enum constants: OK, CANCEL and NEUTRAL.
 */
package com.dorrotec.android.view.widget;

public enum EButtonResult {
	
	OK, CANCEL, NEUTRAL
	
}
