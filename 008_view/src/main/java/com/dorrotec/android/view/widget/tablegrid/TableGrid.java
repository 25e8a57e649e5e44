/*
 * Builds and manages a spreadsheet-like grid of TextViews inside a Table view. The grid has a
 * corner cell, a row of column labels A, B, C in a horizontal scroll container, a column of row
 * numbers from 1 in a vertical one, and a content TableLayout nested in vertical and horizontal
 * scroll containers. Content cells are kept in lista in creation order and get IDs 1, 2, 3 row by
 * row. getID, getcell and getPosition therefore convert between (row, column) and an ID by
 * arithmetic, then search the list. addLine appends a row to both the line header and the content
 * while keeping that numbering. onTouchEvent, when a caller forwards events to it, drags all four
 * scroll containers by the same amount so the headers stay in step with the content.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TableGrid {

	/**
	 * Root view returned by getTable; it re-pads the headers after each layout.
	 */
	private Table table;
	/**
	 * Content TableLayout; its rows hold the cells kept in lista.
	 */
	private TableLayout table2;
	
	/**
	 * lista holds every content cell in creation order, which is row-major, and the ID arithmetic
	 * depends on that order. It is created in inicializa, while listaHeaderColumn is initialized
	 * here.
	 */
	private List<TextView> lista, listaHeaderColumn = new ArrayList<TextView>();
	private List<TextView> listaHeaderLine = new ArrayList<TextView>();

	private float textSize = 16f;
	private String textDefault;
	private RelativeLayout.LayoutParams lp;
	private TextView txtCorner;
	private HScroll columnsHeaderScroll;
	private VScroll linesHeaderScroll;
	private VScroll contentVerticalScroll;
	private HScroll contentHorizontalScroll;

	/**
	 * Line header TableLayout, kept so that addLine can append a row number to it.
	 */
	private TableLayout tableLayout;
	/**
	 * Next cell ID; reset to 1 in inicializa and post-incremented by getNovaCelula for each
	 * content cell.
	 */
	private int id;
	private int numColunas;
	private int numLinhas;
	
	/**
	 * One of the STYLE_ constants. BORDAS and BORDA_LISTRA draw a border around each content cell;
	 * LISTRA and BORDA_LISTRA shade every even-numbered row light gray.
	 */
	int style;
	public static final int STYLE_BORDAS = 5001;
	public static final int STYLE_LISTRA = 5002;
	public static final int STYLE_BORDA_LISTRA = 5004;
	public static final int STYLE_SIMPLE = 5003;
	Context context;
	/**
	 * Padding in pixels on every side of a new content cell.
	 */
	int padding=8;
	/**
	 * Last touch position during a drag; both values at zero means no position has been recorded
	 * yet.
	 */
	private float mx;
	private float my;

	/**
	 * IDs that Table and TableForObject look up with findViewById to reach the content, the two
	 * headers and the corner.
	 */
	protected static final int Ridcontent = 1478;
	protected static final int Ridcolumns_header = 2589;
	protected static final int Ridlines_header = 3698;
	protected static final int Ridheader_corner = 4789;	
	
	
	/**
	 * Defaults: a single space in each cell, STYLE_SIMPLE and padding 8.
	 */
	public TableGrid(Context context, int numLinhas, int numColunas) {
		this.context=context;
		this.textDefault = " ";
		this.style=STYLE_SIMPLE;
		this.numLinhas = numLinhas;
		this.numColunas = numColunas;
		inicializa();

	}

	public TableGrid(Context context, int numLinhas, int numColunas, String textDefault, int style, int padding) {
		this.context=context;
		this.textDefault = textDefault;
		this.style=style;
		this.padding=padding;
		this.numLinhas = numLinhas;
		this.numColunas = numColunas;
		inicializa();
	}

	private void inicializa() {
		// Column labels are successive characters counted up from 'A'.
		char c = 'A';
		table = new Table(context, this);
		table.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		lista = new ArrayList<TextView>();

		// Cell IDs start at 1, so getID's +1 maps row 0, column 0 to the first cell.
		id = 1;

		// construção canto superior esquerdo
		txtCorner = new TextView(context);
		txtCorner.setId(Ridheader_corner);
		txtCorner.setTextSize(textSize);
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,	LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		txtCorner.setLayoutParams(lp);
		txtCorner.setText(" ");
		table.addView(txtCorner);

		// nome de colunas
		columnsHeaderScroll = new HScroll(context);
		// The scroll container needs its own ID for the RIGHT_OF and BELOW rules. The offset keeps
		// that ID distinct from the TableLayout inside it, which carries Ridcolumns_header.
		columnsHeaderScroll.setId(Ridcolumns_header + 3307);
		lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,	LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.RIGHT_OF, txtCorner.getId());
		columnsHeaderScroll.setLayoutParams(lp);
		columnsHeaderScroll.setVerticalScrollBarEnabled(false);
		columnsHeaderScroll.setHorizontalScrollBarEnabled(false);
		table.addView(columnsHeaderScroll);

		// This local shadows the field. The field is kept for the line header layout built below,
		// which addLine appends to.
		TableLayout tableLayout;
		tableLayout = new TableLayout(context);
		tableLayout.setId(Ridcolumns_header);
		columnsHeaderScroll.addView(tableLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		// All column labels share one TableRow, the first child that Table.update reads.
		TableRow headerRow = new TableRow(context);
		tableLayout.addView(headerRow, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		
		for (int i = 0; i < numColunas; i++) {
			TextView txtView = new TextView(context);
			txtView.setGravity(Gravity.CENTER);
			txtView.setTextSize(textSize);
			txtView.setText(String.valueOf(c));
			txtView.setTextColor(Color.BLACK);
			listaHeaderColumn.add(txtView);
			headerRow.addView(txtView);
			c++;
		}

		// nome de linhas
		linesHeaderScroll = new VScroll(context);
		linesHeaderScroll.setId(6589);
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,	LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.BELOW, txtCorner.getId());
		linesHeaderScroll.setLayoutParams(lp);
		linesHeaderScroll.setVerticalScrollBarEnabled(false);
		linesHeaderScroll.setHorizontalScrollBarEnabled(false);
		table.addView(linesHeaderScroll);

		this.tableLayout = new TableLayout(context);
		this.tableLayout.setGravity(Gravity.CENTER);
		this.tableLayout.setId(Ridlines_header);
		linesHeaderScroll.addView(this.tableLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		// One TableRow per line header label, numbered from 1, so label row i lines up with
		// content row i.
		for (int i = 1; i <= numLinhas; i++) {
			TableRow tableRow = new TableRow(context);
			tableRow.setGravity(Gravity.CENTER);
			this.tableLayout.addView(tableRow, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
			TextView txtView = new TextView(context);
			txtView.setText(String.valueOf(i));
			txtView.setTextSize(textSize);
			txtView.setGravity(Gravity.CENTER);
			txtView.setTextColor(Color.BLACK);
			listaHeaderLine.add(txtView);
			tableRow.addView(txtView);
		}

		// conteudo
		contentVerticalScroll = new VScroll(context);
		contentVerticalScroll.setId(7896);
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,	LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Content sits below the column header and to the right of the line header, so the corner
		// and both headers frame it.
		lp.addRule(RelativeLayout.BELOW, columnsHeaderScroll.getId());
		lp.addRule(RelativeLayout.RIGHT_OF, linesHeaderScroll.getId());
		contentVerticalScroll.setLayoutParams(lp);
		table.addView(contentVerticalScroll);

		contentHorizontalScroll = new HScroll(context);
		contentHorizontalScroll.setId(Ridcontent + 7485);
		contentVerticalScroll.addView(contentHorizontalScroll, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		table2 = new TableLayout(context);
		table2.setId(Ridcontent);
		contentHorizontalScroll.addView(table2, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		for (int i = 1; i <= numLinhas; i++) {
			TableRow tableRow = new TableRow(context);
			// i counts from 1, so the second, fourth and later even rows are shaded.
			if ((style == STYLE_LISTRA || style == STYLE_BORDA_LISTRA) && (i % 2) == 0) {
				tableRow.setBackgroundColor(Color.rgb(230, 230, 230));
			}
			table2.addView(tableRow, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
			for (int j = 0; j < numColunas; j++) {
				TextView txtView = getNovaCelula();
				tableRow.addView(txtView);
				// Cells after the first column get vertical padding 10 in place of padding; the
				// first column keeps padding on all four sides.
				if(j>0){
					txtView.setPadding(txtView.getPaddingLeft(), 10, txtView.getPaddingRight(), 10);
				}
				
				lista.add(txtView);
			}
		}
	}
	
	
	/**
	 * Increments numLinhas first, so the stripe test uses the new 1-based row number, as the
	 * constructor does. The new cells take the next IDs, which continue the row-major numbering,
	 * so getcell(numLinhas - 1, c) finds them. Returns only the cells of the added row.
	 */
	public List<TextView> addLine() {
		numLinhas++;
		TableRow tableRow = new TableRow(context);
		tableRow.setGravity(Gravity.CENTER);
		tableLayout.addView(tableRow, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		TextView txtView = new TextView(context);
		// The label is one more than the current label count, e.g. 6 when five rows exist.
		txtView.setText("" + (listaHeaderLine.size() + 1));
		txtView.setTextSize(textSize);
		txtView.setTextColor(Color.BLACK);
		listaHeaderLine.add(txtView);
		tableRow.addView(txtView);
		
		
		tableRow = new TableRow(context);
		if ((style == STYLE_LISTRA || style == STYLE_BORDA_LISTRA) && (numLinhas % 2) == 0) {
			tableRow.setBackgroundColor(Color.rgb(230, 230, 230));
		}
		table2.addView(tableRow, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		List<TextView> lineAdded = new ArrayList<TextView>(numColunas);
		for (int i = 0; i < numColunas; i++) {
			TextView cell = getNovaCelula();
			tableRow.addView(cell);
			lista.add(cell);
			lineAdded.add(cell);
		}
		return lineAdded;
	}

	/**
	 * Each call consumes one ID; a null textDefault becomes empty text.
	 */
	private TextView getNovaCelula() {
		TextView txtView = new TextView(context);

		if (style == STYLE_BORDAS || style == STYLE_BORDA_LISTRA) {
			addBorda(txtView);
		}
		txtView.setText(textDefault != null ? textDefault : "");
		
		txtView.setId(id++);
		txtView.setTextSize(textSize);
		txtView.setTextColor(Color.BLACK);
		txtView.setPadding(padding, padding, padding,padding);
		return txtView;
	}

	/**
	 * Sets as the cell background a white 1-pixel rectangle stroke with a dark gray rectangle
	 * stroke at the Paint's default width layered on top.
	 */
	private void addBorda(TextView txtView) {
		Drawable[] layers = new Drawable[2];
		ShapeDrawable sd1 = new ShapeDrawable(new RectShape());
		sd1.getPaint().setColor(Color.WHITE);
		sd1.getPaint().setStyle(Paint.Style.STROKE);
		sd1.getPaint().setStrokeWidth(1);
		ShapeDrawable sd2 = new ShapeDrawable(new RectShape());
		sd2.getPaint().setColor(0xff555555);
		sd2.getPaint().setStyle(Paint.Style.STROKE);
				
		layers[0] = sd1;
		layers[1] = sd2;
		LayerDrawable composite = new LayerDrawable(layers);
		txtView.setBackgroundDrawable(composite);
	}

	public TextView getTxtCorner() {
		return txtCorner;
	}

	/**
	 * Returns true when the event's coordinates lie left of or above the table's position in the
	 * window. It also returns true when they lie beyond that position plus the content scroll
	 * container's width or height.
	 */
	private boolean isExterno(MotionEvent e) {
		boolean externo = false;
		int aux[] = new int[2];
		table.getLocationInWindow(aux);
		if (e.getX() < aux[0] || e.getY() < aux[1]) {
			externo = true;
		} else {
			if (e.getX() > aux[0] + contentHorizontalScroll.getWidth()|| e.getY() > aux[1]	+ contentHorizontalScroll.getHeight()) {
				externo = true;
			}
		}
		return externo;
	}

	
	
	/**
	 * TableGrid is not a View, so events reach this method only if a caller forwards them, and it
	 * always returns false. ACTION_DOWN records the position and ACTION_UP clears it.
	 */
	public boolean onTouchEvent(MotionEvent evt) {
	
		
		if(evt.getAction() == MotionEvent.ACTION_UP){
			mx = 0;
			my = 0;
		}
		
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mx = evt.getX();
			my = evt.getY();
			
			break;
		case MotionEvent.ACTION_UP:
			mx = 0;
			my = 0;
			break;
		
		case MotionEvent.ACTION_MOVE:
			
			// With no recorded position, the first move only records one and scrolls nothing.
			if(mx==0 && my==0){
				mx = evt.getX();
				my = evt.getY();
				return false;
			}
			
			float curX, curY;
			curX = evt.getX();
			curY = evt.getY();
			// The delta is the previous position minus the current one. A finger moving from (100,
			// 200) to (90, 230) gives dx 10 and dy -30.
			int dx = (int)(mx-curX);
			int dy= (int)(my-curY);
		
			// All four containers get the same delta, so the headers stay aligned with the
			// content.
			columnsHeaderScroll.scrollBy(dx, dy);
			linesHeaderScroll.scrollBy(dx, dy);
			contentVerticalScroll.scrollBy(dx, dy);
			contentHorizontalScroll.scrollBy(dx, dy);
			
			mx = curX;
			my = curY;
			break;
		}
		System.out.println("MX = "+mx+"           mY="+my);
		return false;
	}

	
	
	/**
	 * getcell returns null for an unknown ID, and setOnClickListener then throws
	 * NullPointerException.
	 */
	private void setAction(View.OnClickListener action, int id) {
		TextView celula = getcell(id);
		celula.setOnClickListener(action);
	}

	public void setActionToAll(View.OnClickListener action) {
		for (TextView tx : this.lista) {
			tx.setOnClickListener(action);
		}
	}

	/**
	 * numColumn is 0-based; every current row, including rows added by addLine, gets the listener.
	 */
	public void setActionToColumn(View.OnClickListener action, int numColumn) {
		
		for (int i = 0; i < numLinhas; i++) {
			setAction(action, i, numColumn);
		}
	}

	public void setAction(View.OnClickListener action, int lin, int col) {
		
		int id = getID(lin, col);
		setAction(action, id);
	}

	/**
	 * Row-major, 1-based ID: with 4 columns, row 2, column 1 gives 4 * 2 + 1 + 1 = 10.
	 */
	private int getID(int lin, int col) {
		return ( this.numColunas*lin) + col +1;
	}
	
	/**
	 * Linear search over all content cells; returns null if no cell carries the ID.
	 */
	private TextView getcell(int id) {
		TextView view=null;
			
		for (TextView t : lista) {
			if(t.getId() == id){
				view=t;
				break;
			}
		}
		return view;
	}

	public TextView getcell(int lin , int col) {
		int id = getID(lin, col);

		return getcell(id);
		
	}
	
	
	/**
	 * Builds a new list on each call; a position without a cell comes back as a null entry.
	 */
	public List<TextView> getLine(int lin) {
		ArrayList<TextView> list=new ArrayList<TextView>();
		for (int j = 0; j < numColunas; j++) {
			list.add(getcell(lin,j));
		}
		return list;
	}
	
	/**
	 * Returns the internal list, not a copy; addLine's numbering reads its size.
	 */
	public List<TextView> getLineHeader() {
		return listaHeaderLine;
	}

	public List<TextView> getColumnHeader() {
		return listaHeaderColumn;
	}
	
	/**
	 * Inner class, so each Ponto is tied to a TableGrid instance.
	 */
	public class Ponto{

		public int linha;
		public int coluna;
		
		public Ponto(int linh,int colun){
			this.linha=linh;
			this.coluna = colun;
		}
		
	}
	
	/**
	 * Inverse of getID. With 3 columns and ID 6, coluna is 6 % 3 - 1 = -1, which wraps to 2. The
	 * loop subtracts 3 once and stops at i = 1, giving row 1, column 2. IDs above numLinhas *
	 * numColunas leave linha at -1, and zero columns throws ArithmeticException.
	 */
	public Ponto getPosition(int id){
		int linha=-1;
		int coluna = (id%numColunas) -1;
		if(coluna<0){
			coluna = numColunas-1;
		}
		for (int i = 0; i < this.numLinhas; i++) {
			if(id<=this.numColunas){
				linha = i;
				break;
			}else{
				id-=this.numColunas;
				
			}
		}
		return new Ponto(linha, coluna);
		
	}
	
	/**
	 * Given a cell, sets MATCH_PARENT TableRow params and horizontal padding 40, keeping top and
	 * bottom. Given null, sets every cell's left and right padding to the padding argument,
	 * counting rows and columns by the two header lists.
	 */
	public void atualizaPadding(int padding,TextView txview){
		if(txview!=null){
			txview.setLayoutParams(new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
			txview.setPadding(40, txview.getPaddingTop(), 40, txview.getPaddingBottom());
		}else{
			for (int h = 0; h < getLineHeader().size(); h++) {
				for (int w = 0; w < getColumnHeader().size(); w++) {
					getcell(h,w).setLayoutParams(new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
					getcell(h,w).setPadding(padding, getcell(h,w).getPaddingTop(), padding, getcell(h,w).getPaddingBottom());
				}
			}
		}
	}
	
	/**
	 * Root view to add to a layout; it holds every view built by inicializa.
	 */
	public Table getTable(){
		return table;
	}
	
}
