/*
 * Hosts a grid built by TableGrid and, after every layout pass, pads the header cells so they
 * match the size of the content cells beside them. onLayout posts update to run once the current
 * layout has finished, because the widths and heights it reads are only final then. update finds
 * the content, column header, line header and corner views through the ID constants TableGrid
 * assigns. It therefore works only on a view tree built that way.
 */
package com.dorrotec.android.view.widget.tablegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Table extends RelativeLayout {

	private TableGrid tableGrid;
	public Table(Context context) {
		super(context);
	}
	
	public Table(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Table(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only this constructor stores a grid; with the other constructors getTableGrid returns null.
	 */
	public Table(Context context, TableGrid tableGrid) {
		super(context);
		this.tableGrid = tableGrid;
		
	}
	
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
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
		TextView corner;
		content1 = (TableLayout) findViewById(TableGrid.Ridcontent);
		columnsHeader1 = (TableLayout) findViewById(TableGrid.Ridcolumns_header);
		linesHeader1 = (TableLayout) findViewById(TableGrid.Ridlines_header);
		corner = (TextView) findViewById(TableGrid.Ridheader_corner);
		
		
		
		TableRow table;
		// The column header holds one TableRow, its first child, whose cells are the column
		// labels.
		table = (TableRow) columnsHeader1.getChildAt(0);
		for (int i = 0; i < table.getChildCount(); i++) {
			int largPrimCol = table.getChildAt(i).getWidth();
			// maior ends as the width of the widest cell in column i across the scanned content
			// rows, or -1 if none was found; missing rows or cells are skipped by the null checks.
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
			 
			difMedia = (maior - largPrimCol);
			// Example: a header cell 40 wide with padding 8 on each side, beside a widest content
			// cell of 60, gives difMedia 20 and val 36. Its padding becomes 18 left and right, so
			// the cell grows by 20. An odd val loses one pixel to integer division, and top and
			// bottom padding are reset to 0.
			int val = difMedia + table.getChildAt(i).getPaddingLeft()	+ table.getChildAt(i).getPaddingRight();
			table.getChildAt(i).setPadding(val / 2, 0, val / 2, 0);
		}
		
		// Row i of the line header is matched against row i of the content, using the tallest cell
		// of that content row.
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
			 
			difMedia = (maior - altPrimLin);
			int val = difMedia + linesHeader1.getChildAt(i).getPaddingTop()	+ linesHeader1.getChildAt(i).getPaddingBottom();
			linesHeader1.getChildAt(i).setPadding(0, val / 2, 0, val / 2);
		}
		
		
		// The corner is sized to the line header's width and the column header's height, so it
		// fills the top-left gap between them.
		LayoutParams lp = (LayoutParams) corner.getLayoutParams();
		lp.width = linesHeader1.getWidth();
		lp.height = columnsHeader1.getHeight();
		
	}

	public TableGrid getTableGrid() {
		return tableGrid;
	}
	
}
