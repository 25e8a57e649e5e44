package com.dorrotec.android.view.widget.tablefixheaders.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a table's cells by row and column, with a width per column and a height per row.
 * Recycling follows the same contract as Android's list adapters: a view handed back as
 * convertView is meant to come from a cell of the same view type. So getItemViewType should return
 * values from 0 up to getViewTypeCount() - 1, or IGNORE_ITEM_VIEW_TYPE for cells whose views must
 * not be reused. Registered observers are to be told when the data changes.
 */
public interface TableAdapter {

	/**
	 * Indicates that a particular item view type should be ignore and not
	 * recycled.
	 */
	int IGNORE_ITEM_VIEW_TYPE = -1;

	/**
	 * Returns the number of types of Views that will be created by
	 * {@link #getView}. Each type represents a set of Views that can be
	 * converted.
	 * 
	 * @return The number of types Views that will be created to this adapter.
	 * @see TableAdapter#getItemViewType(int, int)
	 */
	int getViewTypeCount();

	/**
	 * Get the type of View that will be created by
	 * {@link #getView(int, int, View, ViewGroup)} for the specified item.
	 * 
	 * @param row
	 *            The row index of the item whose view type is desired.
	 * @param column
	 *            The column index of the item whose view type is desired.
	 * @return An integer representing the type of View. Two views should share
	 *         the same type if one can be converted to the other in
	 *         {@link #getView(int, int, View, ViewGroup)}.
	 *         {@link #IGNORE_ITEM_VIEW_TYPE} a special type ID that is
	 *         specified if no view should be recycled.
	 * @see TableAdapter#getViewTypeCount()
	 */
	int getItemViewType(int row, int column);

	/**
	 * Get the View that displays the data at the specified row and column
	 * position. You can either create a View manually or inflate it from an XML
	 * layout file.
	 * 
	 * @param row
	 *            The row index of the item.
	 * @param column
	 *            The column index of the item.
	 * @param convertView
	 *            The old view to reuse, if possible.
	 * @param parent
	 *            The parent view group.
	 * @return A View corresponding to the data at the specified position.
	 */
	View getView(int row, int column, View convertView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen in the data used
	 * by this adapter.
	 * 
	 * @param observer
	 *            The new observer.
	 * @see #unregisterDataSetObserver(DataSetObserver)
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that is called when changes happen in the data
	 * used by this adapter.
	 * 
	 * @param observer
	 *            The observer to remove.
	 * @see #registerDataSetObserver(DataSetObserver)
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * Retrieve the number of columns in the table.
	 * 
	 * @return The number of columns in the table.
	 */
	int getColumnCount();

	/**
	 * Retrieve the number of rows in the table.
	 * 
	 * @return The number of rows in the table.
	 */
	int getRowCount();

	/**
	 * Get the width of a column.
	 * 
	 * @param column
	 *            The column index.
	 * @return The column width.
	 */
	int getWidth(int column);

	/**
	 * Get the height of a row.
	 * 
	 * @param row
	 *            The row index.
	 * @return The row height.
	 */
	int getHeight(int row);

}
