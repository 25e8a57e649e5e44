/*
 * Builds a spreadsheet-like grid of views inside a TableForObject container. The grid has a corner
 * view, a horizontally scrolling column header labelled with letters, a vertically scrolling row
 * header numbered from 1, and a content area that scrolls both ways. Content cells are
 * LinearLayouts wrapping a TextView. They get sequential ids from 1 in row-major order, which
 * getID and getPosition convert to and from zero-based line and column. onTouchEvent moves all
 * four scroll views by the same drag delta, and the style chosen at construction decides borders,
 * striped even rows, or both.
 */
package com.dorrotec.android.view.widget.tablegrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TableGridForObject {
	
	/**
	 * Every content cell in creation order; getcell finds a cell by scanning this list for a
	 * matching id.
	 */
	private List<View> lista;
	private TableForObject table;
	private HScroll columnsHeaderScroll;
	private VScroll linesHeaderScroll;
	private HScroll contentHorizontalScroll;
	private VScroll contentVerticalScroll;
	/**
	 * The fixed id given to this view in inicializa is what the headers' RIGHT_OF and BELOW rules
	 * refer to.
	 */
	private View txtCorner;
	private RelativeLayout.LayoutParams lp;
	/**
	 * Holds the row-header rows; addLine appends to it, so it must be the field assigned in
	 * inicializa, not the local of the same name.
	 */
	private TableLayout tableLayout;
	private TableLayout table2;
	private float textSize = 16; 
	private List<View> listaHeaderColumn = new ArrayList<View>();
	private List<View> listaHeaderLine = new ArrayList<View>();
	private int id;
	Context context;
	int padding = 8;
	/**
	 * Style codes compared in inicializa, addLine and getNovaCelula; BORDAS adds cell borders,
	 * LISTRA stripes even rows, BORDA_LISTRA does both.
	 */
	public static final int STYLE_BORDAS = 5001;
	public static final int STYLE_LISTRA = 5002;
	public static final int STYLE_SIMPLE = 5003;
	public static final int STYLE_BORDA_LISTRA = 5004;
	private String textDefault;
	int style;
	/**
	 * Grows by one in each addLine call, while numColunas stays fixed after construction.
	 */
	private int numLinhas;
	private int numColunas;
	
	/**
	 * Constructor method of TableGridForObject
	 * @param context	Context of layout 
	 * @param numLines	Number lines start in 0
	 * @param numColumns Number columns start in 0
	 */
	public TableGridForObject(Context context, int numLines, int numColumns) {
		this.context = context;
		this.textDefault = " ";
		style = STYLE_SIMPLE;
		this.numLinhas = numLines;
		this.numColunas = numColumns;
		inicializa();
	}

	/**
	 * Constructor method of TableGridForObject
	 * @param context	Context of layout 
	 * @param lines		Number lines start in 0
	 * @param columns	Number columns start in 0
	 * @param textDefault	Default text of each cell
	 * @param typeStyle	TableGridForObject.STYLE_SIMPLE, TableGridForObject.STYLE_LISTRA, TableGridForObject.STYLE_BORDAS, TableGridForObject.STYLE_BORDA_LISTRA
	 * @param paddingCell	Padding default in each cell
	 */
	public TableGridForObject(Context context, int lines, int columns, String textDefault, int typeStyle, int paddingCell) {
		this.context = context;
		this.textDefault = textDefault;
		style = typeStyle;
		this.padding = paddingCell;
		this.numLinhas = lines;
		this.numColunas = columns;
		inicializa();
	}

	private void inicializa() 
	{
		table = new TableForObject(context, this);
		table.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		lista = new ArrayList<View>();
		// Resetting to 1 before any cell is made keeps cell ids in step with getID's formula.
		id = 1;
		
		txtCorner = new View(context);
		// RelativeLayout rules below look sibling views up by id, so each view added to the
		// container gets a fixed id first.
		txtCorner.setId(4789);
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		txtCorner.setLayoutParams(lp);
		table.addView(txtCorner);

		columnsHeaderScroll = new HScroll(context);
		columnsHeaderScroll.setId(5896);
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Placing the column header right of the corner keeps its left edge in line with the first
		// content column.
		lp.addRule(RelativeLayout.RIGHT_OF, txtCorner.getId());
		columnsHeaderScroll.setLayoutParams(lp);
		columnsHeaderScroll.setVerticalScrollBarEnabled(false);
		columnsHeaderScroll.setHorizontalScrollBarEnabled(false);
		table.addView(columnsHeaderScroll);
		
		// This local hides the field; the field is assigned later to the row-header table.
		TableLayout tableLayout = new TableLayout(context);	
		tableLayout.setId(2589);
		columnsHeaderScroll.addView(tableLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		TableRow tb = new TableRow(context);
		tableLayout.addView(tb, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// Column labels take successive char values from 'A', one per column.
		char c = 'A';
		for (int j = 0; j < numColunas; j++)
		{
			TextView textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(textSize);
			textView.setText(String.valueOf(c));
			textView.setTextColor(Color.BLACK);
			LinearLayout lay = new LinearLayout(context);
			lay.addView(textView);
			listaHeaderColumn.add(lay);
			tb.addView(lay);
			c++;
		}
		
		linesHeaderScroll = new VScroll(context);		
		linesHeaderScroll.setId(6589);
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.BELOW, txtCorner.getId());
		linesHeaderScroll.setLayoutParams(lp);
		linesHeaderScroll.setVerticalScrollBarEnabled(false);
		linesHeaderScroll.setHorizontalScrollBarEnabled(false);
		table.addView(linesHeaderScroll);
		
		this.tableLayout = new TableLayout(context);
		this.tableLayout.setGravity(Gravity.CENTER);
		this.tableLayout.setId(3698);
		linesHeaderScroll.addView(this.tableLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// Row labels count from 1 up to numLinhas.
		for (int i = 1; i <= numLinhas; i++)
		{
			TableRow row = new TableRow(context);
			row.setGravity(Gravity.CENTER);
			this.tableLayout.addView(row, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			
			TextView textView = new TextView(context);
			textView.setText(String.valueOf(i));
			textView.setTextSize(textSize);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.BLACK);
			LinearLayout lay = new LinearLayout(context);
			lay.addView(textView);
			listaHeaderLine.add(lay);
			row.addView(lay);
		}
		
		contentVerticalScroll = new VScroll(context);
		contentVerticalScroll.setId(7896);
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Content sits below the column header and right of the row header, so the three scroll
		// areas share edges.
		lp.addRule(RelativeLayout.BELOW, columnsHeaderScroll.getId());
		lp.addRule(RelativeLayout.RIGHT_OF, linesHeaderScroll.getId());
		contentVerticalScroll.setLayoutParams(lp);
		table.addView(contentVerticalScroll);

		contentHorizontalScroll = new HScroll(context);
		contentHorizontalScroll.setId(8963);
		// The horizontal scroll nested inside the vertical one lets the cell table move on both
		// axes.
		contentVerticalScroll.addView(contentHorizontalScroll, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));	
				
		table2 = new TableLayout(context);	
		table2.setId(1478);
		contentHorizontalScroll.addView(table2, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		for (int i = 1; i <= numLinhas; i++)
		{
			TableRow tableRow = new TableRow(context);
			// i counts from 1, so the stripe falls on the 2nd, 4th, and later even rows.
			if ((style == STYLE_LISTRA || style == STYLE_BORDA_LISTRA) && i % 2 == 0) {
				tableRow.setBackgroundColor(Color.rgb(0xE6, 0xE6, 0xE6));
			}

			table2.addView(tableRow, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			for (int j = 0; j < numColunas; j++)
			{
				View textView = getNovaCelula();	
				
				tableRow.addView(textView);		
				// Cells after the first column get top and bottom padding of 10 in place of the
				// padding value; with padding 8, column 0 keeps 8 and the rest get 10.
				if (j > 0) {
					textView.setPadding(textView.getPaddingLeft(), 10, textView.getPaddingRight(), 10);	
				}
				lista.add(textView);
			}
		}
	}
	
	/**
	 * Appends one header row and one content row, returning the new cells in column order so
	 * callers can fill them. Unlike inicializa, this method leaves every new cell's padding as set
	 * in getNovaCelula.
	 */
	public List<View> addLine(){
		numLinhas++;
		TableRow row = new TableRow(context);
		row.setGravity(Gravity.CENTER);
		tableLayout.addView(row, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		TextView textView = new TextView(context);
		// The label is the header count plus one, so after 5 rows the new label reads 6.
		textView.setText(""+(listaHeaderLine.size() + 1));
		textView.setTextSize(textSize);
		textView.setTextColor(Color.BLACK);
		LinearLayout lay = new LinearLayout(context);
		lay.addView(textView);
		listaHeaderLine.add(lay);		
		row.addView(lay);
		
		TableRow tableRow = new TableRow(context);
		// numLinhas was already incremented, so it holds the new row's 1-based number, as i does
		// in inicializa.
		if ((style == STYLE_LISTRA || style == STYLE_BORDA_LISTRA) && numLinhas % 2 == 0) {
			tableRow.setBackgroundColor(Color.rgb(0xE6, 0xE6, 0xE6));
		}
		
		table2.addView(tableRow, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		List<View> lineAdded = new ArrayList<View>(numColunas);
		for (int j = 0; j < numColunas; j++)
		{
			View textView2 = getNovaCelula();	
			tableRow.addView(textView2);	
			lista.add(textView2);
			lineAdded.add(textView2);
		}
		return lineAdded;
	}

	/**
	 * Each call consumes one id, so cells must be created row by row, left to right, for getID to
	 * find them.
	 */
	private View getNovaCelula() {
		TextView txtView2 = new TextView(context);
		txtView2.setText(textDefault != null ? textDefault : "");//Valor Default
		txtView2.setTextSize(textSize);
		txtView2.setTextColor(Color.BLACK);
		LinearLayout lay2 = new LinearLayout(context);
		lay2.setId(id++);
		lay2.addView(txtView2);
		lay2.setPadding(padding, padding, padding, padding);
		if (style == STYLE_BORDAS || style == STYLE_BORDA_LISTRA) {
			addBorda(lay2);
		}
		
		return lay2;
	}

	/**
	 * Layers a white 1-pixel stroke rectangle under a dark grey stroke rectangle whose width is
	 * left at 0, which Paint draws as a hairline.
	 */
	private void addBorda(View txtView2) {
		Drawable[] layers = new Drawable[2];
		ShapeDrawable sd1 = new ShapeDrawable(new RectShape());
		sd1.getPaint().setColor(Color.WHITE);
		sd1.getPaint().setStyle(Paint.Style.STROKE);
		sd1.getPaint().setStrokeWidth(1f);
		ShapeDrawable sd2 = new ShapeDrawable(new RectShape());
		sd2.getPaint().setColor(0xFF555555);
		sd2.getPaint().setStyle(Paint.Style.STROKE);
		layers[0] = sd1;
		layers[1] = sd2;
		LayerDrawable composite = new LayerDrawable(layers);
		txtView2.setBackgroundDrawable(composite);		
	}
	
	public View getTxtCorner() {
		return txtCorner;
	}

	private float mx, my;
	/**
	 * Returns true when the event point lies left of or above the container's window position, or
	 * beyond that position plus the content scroll's width or height.
	 */
	private boolean isExterno(MotionEvent event) {
		int[] aux = new int[2];
		table.getLocationInWindow(aux);
		if (event.getX() < aux[0] || event.getY() < aux[1]	|| 
				event.getX() > aux[0] + contentHorizontalScroll.getWidth() || 
				event.getY() > aux[1] + contentHorizontalScroll.getHeight()) {
			return true;
		}	
		else {
			return false;
		}
	}
	
	
	
	/**
	 * Tracks the last pointer position in mx and my, with 0,0 meaning no previous point. On a
	 * move, each scroll view is scrolled by last minus current: from (100,50) to (90,50) every
	 * view gets scrollBy(10, 0). Always returns false.
	 */
	public boolean onTouchEvent(MotionEvent event) {		 
		if (event.getAction() == MotionEvent.ACTION_UP) {
			mx = 0;
			my = 0;
		}
		
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			mx = event.getX();
			my = event.getY();
			break;
			
		case MotionEvent.ACTION_UP:
			mx = 0;
			my = 0;
			break;
			
		case MotionEvent.ACTION_MOVE:
		 	// With no stored point, this move only records the position and scrolls nothing.
		 	if (mx == 0 && my == 0) {
		 		mx = event.getX();
		 		my = event.getY();
		 		return false;
		 	} else {
			 	float curX = event.getX(); 	
		        float curY = event.getY();
		        int x = (int) (mx - curX);
		        int y = (int) (my - curY);
				columnsHeaderScroll.scrollBy(x, y);
				linesHeaderScroll.scrollBy(x, y);
				contentVerticalScroll.scrollBy(x, y);
				contentHorizontalScroll.scrollBy(x, y);
		        mx = curX;
		        my = curY;		        
		 	}
			break;
		}
		
		System.out.println("MX = " + mx + "           mY=" + my);
		
     	return false;
	
	}
	
	/**
	 * Throws NullPointerException when no cell has this id, because getcell then returns null.
	 */
	private void setAction(View.OnClickListener action, int id) {
		View celula = getcell(id);
		celula.setOnClickListener(action);
	}
	
	public void setActionToAll(View.OnClickListener action) {
		for (View tx : lista) {
			tx.setOnClickListener(action);
		}
	}
	
	public void setActionToColumn(View.OnClickListener action, int numColumn) {
		for (int i = 0; i < numLinhas; i++) {
			setAction(action, i, numColumn);
		}
	}
	
	public void setAction(View.OnClickListener action, int lin, int col) {
		int id = getID(lin, col);
		setAction(action, id);
	}

	private int getID(int lin, int col) {
		return (numColunas * lin) + col + 1;
	}

	/**
	 * Linear search over all cells; returns null for an id no cell has.
	 */
	private View getcell(int id) {
		for (View view : lista) {
			if (view.getId() == id)
				return view;
		}
		return null;
	}
	
	public View getcell(int lin, int col) {
		return getcell(getID(lin, col));
	}
	
	/**
	 * Entries are null for a line outside the grid, since getcell finds no matching id.
	 */
	public List<View> getLine(int lin){
		ArrayList<View> list = new ArrayList<View>();
		for (int j = 0; j < numColunas; j++) {
			list.add(getcell(lin, j));
		}
		return list;
	}

	/**
	 * Returns the live list, so changes to it affect this grid's later header labels in addLine.
	 */
	public List<View> getLineHeader() {
		return listaHeaderLine;
	}
	
	public List<View> getColumnHeader() {
		return listaHeaderColumn;
	}
	
	public class Ponto{
		public int linha;
		public int coluna;
		
		public Ponto(int linh, int colun) {
			linha = linh;
			coluna = colun;
		}
	}
	
	public Ponto getPosition(int id) {
		int coluna = id % numColunas - 1;
		if (coluna < 0) {
			coluna = numColunas - 1;
		}
		int linha = -1;
		for (int i = 0; i < numLinhas; i++) {
			if (id <= numColunas) {
				linha = i;
				break;
			}
			id -= numColunas;
		}
		return new Ponto(linha, coluna);
	}
	
	/**
	 * 
	 * @param padding	Horizontal padding set in every content cell when cell is null.
	 * @param cell		View that gets a horizontal padding of 40. If cell == null, all content cells get the given padding.
	 */
	public void atualizaPadding(int padding, View cell) {
		// Either branch replaces the layout params with MATCH_PARENT TableRow params so the cell
		// fills its table slot, and keeps top and bottom padding.
		if (cell != null) {
			cell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
			cell.setPadding(40, cell.getPaddingTop(), 40, cell.getPaddingBottom());	
		} else {
			// The header list sizes serve as the line and column counts here.
			for (int h = 0; h < getLineHeader().size(); h++ ) {
				for (int w = 0; w < getColumnHeader().size(); w++) {
					getcell(h, w).setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					getcell(h, w).setPadding(padding, getcell(h, w).getPaddingTop(), padding, getcell(h, w).getPaddingBottom());
				}
			}
		}
	}

	/**
	 * These values equal the fixed ids set on the header, corner and content tables in inicializa.
	 */
	protected static final int Ridcolumns_header = 2589;
	protected static final int Ridlines_header = 3698;
	protected static final int Ridheader_corner = 4789;
	protected static final int Ridcontent = 1478;
	
	/**
	 * Root view of the grid; it holds every scroll area and is what a caller adds to its layout.
	 */
	public TableForObject getTable() {
		return table;
	}

}
