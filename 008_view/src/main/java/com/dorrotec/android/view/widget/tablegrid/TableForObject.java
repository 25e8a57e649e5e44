/*
 * Aligns headers in the same way as Table, but for a grid described by TableGridForObject. After
 * each layout pass it pads the column and line header cells to the size of the matching content
 * cells, then resizes the top-left corner. It finds those views through TableGrid's ID constants,
 * so the tree it hosts must use them. The corner may be any View rather than a TextView. Unlike
 * Table, a header cell with no measured content cell is left unchanged.
 */
package com.dorrotec.android.view.widget.tablegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableForObject extends RelativeLayout {

	private TableGridForObject tableGrid;
	public TableForObject(Context context) {
		super(context);
	}
	
	public TableForObject(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TableForObject(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only this constructor stores the grid returned by getTableGridForObject; the other
	 * constructors leave it null.
	 */
	public TableForObject(Context context, TableGridForObject tableGrid) {
		super(context);
		this.tableGrid = tableGrid;
		
	}
	
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		 // Posting defers update until the current layout has finished, so getWidth and getHeight
		 // return the sizes just assigned.
		 post(new Runnable() {
		     @Override
		     public void run() {
		        update();
		     }
		 });
	}
	
	// Aligns the header cells with the widths and heights of the content cells
	private void update(){
		int  maior;
		int difMedia;
		TableLayout linesHeader1, columnsHeader1, content1;
		View corner;
		content1 = (TableLayout) findViewById(TableGrid.Ridcontent);
		columnsHeader1 = (TableLayout) findViewById(TableGrid.Ridcolumns_header);
		linesHeader1 = (TableLayout) findViewById(TableGrid.Ridlines_header);
		corner = (View) findViewById(TableGrid.Ridheader_corner);
		
		
		
		TableRow table;
		table = (TableRow) columnsHeader1.getChildAt(0);
		for (int i = 0; i < table.getChildCount(); i++) {
			int largPrimCol = table.getChildAt(i).getWidth();
			maior = -1;
			if(content1!=null){
				for (int j = 0; j <columnsHeader1.getChildCount(); j++) {
					if(content1.getChildAt(j)!=null){
						if (((TableRow) content1.getChildAt(j)).getChildAt(i) != null) {
							if (((TableRow) content1.getChildAt(j)).getChildAt(i).getWidth() > maior) {
								maior = ((TableRow) content1.getChildAt(j)).getChildAt(i).getWidth();
							}
						}
					}
				}
			}
			 
			// maior stays -1 when content is absent or no scanned row has a cell in column i.
			// Skipping keeps the header padding as it was, instead of computing a difference from
			// -1.
			if (maior < 0) {
				continue;
			}
			difMedia = (maior - largPrimCol);
			int val = difMedia + table.getChildAt(i).getPaddingLeft()	+ table.getChildAt(i).getPaddingRight();
			table.getChildAt(i).setPadding(val / 2, 0, val / 2, 0);
		}
		
		for (int i = 0; i < linesHeader1.getChildCount(); i++) {
			int altPrimLin = linesHeader1.getChildAt(i).getHeight();
			maior = -1;
			if(content1!=null){
				if(content1.getChildAt(i)!=null){
					for (int j = 0; j < ((TableRow) content1.getChildAt(i)).getChildCount(); j++) {
							if (((TableRow) content1.getChildAt(i)).getChildAt(j).getHeight() > maior) {
								maior = ((TableRow) content1.getChildAt(i)).getChildAt(j).getHeight();
							}
					}
				}
			}
			 
			if (maior < 0) {
				continue;
			}
			// Example: a line header cell 30 high with no padding, beside a tallest content cell
			// of 50, gets val 20, that is 10 on top and 10 at the bottom. Left and right padding
			// are reset to 0.
			difMedia = (maior - altPrimLin);
			int val = difMedia + linesHeader1.getChildAt(i).getPaddingTop()	+ linesHeader1.getChildAt(i).getPaddingBottom();
			linesHeader1.getChildAt(i).setPadding(0, val / 2, 0, val / 2);
		}
		
		// The corner takes the line header's width and the column header's height, so it fills the
		// top-left gap between them.
		LayoutParams lp = (LayoutParams) corner.getLayoutParams();
		lp.width = linesHeader1.getWidth();
		lp.height = columnsHeader1.getHeight();
		
	}

	public TableGridForObject getTableGridForObject() {
		return tableGrid;
	}
	
}
