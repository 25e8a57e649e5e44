/*
 * Holds the data points of one chart series together with its drawing style and the GraphView
 * instances that show it. Appending or resetting data always replaces the values array with a new
 * one rather than writing into it. Registered views are then notified: appends call scrollToEnd
 * when asked to, and resets call redrawAll. A view receives these calls only after it has been
 * passed to addGraphView.
 */
package com.dorrotec.android.view.widget.barchart;

import android.graphics.Color;

import com.dorrotec.android.view.widget.barchart.interfaces.IGraphViewData;
import com.dorrotec.android.view.widget.barchart.interfaces.IValueDependentColor;

import java.util.ArrayList;
import java.util.List;

public class GraphViewSeries {
	/**
	 * Style shared by a series: black with thickness 10 by default, and the value-dependent color
	 * stays null until setValueDependentColor is called.
	 */
	public static class GraphViewSeriesStyle {
		public GraphViewSeriesStyle() {
		}

		public GraphViewSeriesStyle(int color, int thickness) {
			this.color = color;
			this.thickness = thickness;
		}
		
		public int color = Color.BLACK;
		public int thickness = 10;
		private IValueDependentColor valueDependentColor;
		
		public IValueDependentColor getValueDependentColor() {
			return valueDependentColor;
		}
		
		public void setValueDependentColor(IValueDependentColor valueDependentColor) {
			this.valueDependentColor = valueDependentColor;
		}
	}

	final String description;
	final GraphViewSeriesStyle style;
	IGraphViewData[] values;
	/**
	 * Views notified on data changes; being a list it accepts duplicates, and removeGraphView
	 * removes one matching entry at a time.
	 */
	final List<GraphView> graphViews = new ArrayList<GraphView>();

	public GraphViewSeries(IGraphViewData[] values) {
		super();
		this.description = null;
		this.style = new GraphViewSeriesStyle();
		this.values = values;
	}

	public GraphViewSeries(String description, GraphViewSeriesStyle style, IGraphViewData[] values) {
		super();
		this.description = description;
		// A null style falls back to a default style, so getStyle never returns null.
		this.style = style == null ? new GraphViewSeriesStyle():style;
		this.values = values;
	}

	public void addGraphView(GraphView graphView) {
		graphViews.add(graphView);
	}

	/**
	 * Grows the array by one on every call with no upper bound, so the series keeps every point
	 * ever appended.
	 */
	@Deprecated
	public void appendData(IGraphViewData value, boolean scrollToEnd) {
		IGraphViewData[]  tempNewValues = new IGraphViewData[values.length+1];
		System.arraycopy(values, 0, tempNewValues, 0, values.length);
		tempNewValues[values.length] = value;
		values = tempNewValues;

		for (GraphView gv : graphViews) {
			if (scrollToEnd) {
				gv.scrollToEnd();
			}
		}
	}
	
	/**
	 * Keeps at most maxDataCount points: with [a,b,c] and maxDataCount 3, appending d copies from
	 * index 1 two entries and yields [b,c,d]; with five points and a maximum of 3 it copies
	 * indices 3 and 4 and then adds the new value.
	 */
	public void appendData(IGraphViewData value, boolean scrollToEnd, int maxDataCount) {
		synchronized (values) {
			final int curDataCount = values.length;
			final IGraphViewData[] newValues;
			if (curDataCount < maxDataCount) {
				newValues = new IGraphViewData[curDataCount+1];
				System.arraycopy(values, 0, newValues, 0, curDataCount);
				newValues[curDataCount] = value;
			} else {
				// drop the oldest value to keep at most maxDataCount entries
				newValues = new IGraphViewData[maxDataCount];
				System.arraycopy(values, curDataCount-maxDataCount+1, newValues, 0, maxDataCount-1);
				newValues[maxDataCount-1] = value;
			}
			values = newValues;
		}
		
		// Views are scrolled only after the new array has been stored, outside the synchronized
		// block.
		for (GraphView gv : graphViews) {
			if (scrollToEnd) {
				gv.scrollToEnd();
			}
		}
	}

	public GraphViewSeriesStyle getStyle() {
		return style;
	}

	public void removeGraphView(GraphView graphView) {
		graphViews.remove(graphView);
	}

	/**
	 * Stores the given array as is and asks every registered view to redraw all of its content.
	 */
	public void resetData(IGraphViewData[] values) {
		this.values = values;
		for (final GraphView gv : graphViews) {
			gv.redrawAll();
		}
	}
}
