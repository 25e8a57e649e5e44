/*
 * Returns a color chosen from a data point's values.
 */
package com.dorrotec.android.view.widget.barchart.interfaces;

public interface IValueDependentColor {
	int get(IGraphViewData data);
}
