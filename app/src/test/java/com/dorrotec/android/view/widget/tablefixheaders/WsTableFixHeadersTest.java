/*
 * Fills a WsTableFixHeaders with a two-row, three-column adapter in which index -1 marks the
 * header row and the header column. The table is laid out at 200 by 140, and cell positions are
 * checked before and after two horizontal drags. getView records each view it creates in celulas
 * under the key "row,column", so the test reads the positions of the views the table actually
 * placed.
 */
package com.dorrotec.android.view.widget.tablefixheaders;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotec.android.view.widget.tablefixheaders.adapters.BaseTableAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A grade de produto (cores x tamanhos): o cabecalho das colunas acompanha a rolagem horizontal,
 * o das linhas fica preso a esquerda, e a rolagem para na ultima coluna.
 */
@RunWith(RobolectricTestRunner.class)
public class WsTableFixHeadersTest {

	/**
	 * Holds the newest view created for each key; if the table asks for a cell again, the entry is
	 * replaced.
	 */
	private final Map<String, View> celulas = new HashMap<String, View>();

	@Test
	public void cabecalhosFixosERolagemLimitada() {
		WsTableFixHeaders tabela = new WsTableFixHeaders(RuntimeEnvironment.getApplication());
		tabela.setAdapter(new BaseTableAdapter() {
			public int getRowCount() { return 2; }
			public int getColumnCount() { return 3; }
			// Column -1 is the row-header column, 80 wide; each data column is 100 wide.
			public int getWidth(int column) { return column == -1 ? 80 : 100; }
			// Row -1 is the column-header row, 40 tall; the two data rows are 50 each, for 40 +
			// 100 = 140, which is exactly the layout height.
			public int getHeight(int row) { return row == -1 ? 40 : 50; }
			public int getViewTypeCount() { return 1; }
			public int getItemViewType(int row, int column) { return 0; }
			public View getView(int row, int column, View convertView, ViewGroup parent) {
				TextView celula = new TextView(parent.getContext());
				celula.setText(row + "," + column);
				celulas.put(row + "," + column, celula);
				return celula;
			}
		});
		// 80 + 3 x 100 = 380 de largura em 200: da para rolar 180.
		tabela.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(140, View.MeasureSpec.EXACTLY));
		tabela.layout(0, 0, 200, 140);

		// Before scrolling, the first data cell starts at 80, right of the row header, and at 40,
		// below the column header. The header of column 1 starts at 80 + 100 = 180.
		assertEquals(0, celulas.get("-1,-1").getLeft());
		assertEquals(80, celulas.get("0,0").getLeft());
		assertEquals(40, celulas.get("0,0").getTop());
		assertEquals(180, celulas.get("-1,1").getLeft());

		// A 50-pixel drag to the left moves the first cell and its column header from 80 to 30,
		// while the row header stays at 0.
		arrastar(tabela, 150, 100, -50);
		assertEquals(30, celulas.get("0,0").getLeft());
		assertEquals(30, celulas.get("-1,0").getLeft());
		assertEquals(0, celulas.get("0,-1").getLeft());

		// A 300-pixel drag goes past the 180 that can be scrolled, so the content stops at 80 -
		// 180 = -100 and the corner header stays at 0.
		arrastar(tabela, 190, 100, -300);
		assertEquals(80 - 180, celulas.get("0,0").getLeft());
		assertEquals(0, celulas.get("-1,-1").getLeft());
	}

	private static void arrastar(View view, float x, float y, float dx) {
		// DOWN, then ten MOVE events of dx/10 each, 100 ms apart, then UP at the final point x +
		// dx.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		int passos = 10;
		for (int i = 1; i <= passos; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + dx * i / passos, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + passos * 100 + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
	}
}
