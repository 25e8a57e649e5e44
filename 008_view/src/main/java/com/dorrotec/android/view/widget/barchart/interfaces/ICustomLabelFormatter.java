package com.dorrotec.android.view.widget.barchart.interfaces;

/**
 * Supplies the label text for an axis value, on either x or y.
 */
public interface ICustomLabelFormatter {
	/**
	 * @param value x and y values
     * @param isValueX if formatted label value is for x or false for y
	 * @return formatted label
	 */
	String formatLabel(double value, boolean isValueX);
}
