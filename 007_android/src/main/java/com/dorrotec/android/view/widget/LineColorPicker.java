/*
 * Custom view that shows a row of equal-width colour cells; a touch picks the cell under the
 * finger, and the chosen cell gets a white frame and a black frame. The palette and the selected
 * index are the only state, and each setter that changes them and each handled touch calls
 * invalidate so that onDraw repaints from them.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Linha de cores lado a lado, de larguras iguais; tocar uma cor a seleciona. A cor selecionada e
 * desenhada com uma moldura.
 */
public class LineColorPicker extends View {

	/**
	 * Paletas prontas.
	 */
	public static class Palette {
		public static final int[] DEFAULT = new int[] {
				Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
				Color.parseColor("#F44336"), Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"),
				Color.parseColor("#3F51B5"), Color.parseColor("#2196F3"), Color.parseColor("#009688"),
				Color.parseColor("#4CAF50"), Color.parseColor("#FFEB3B"), Color.parseColor("#FF9800"),
				Color.parseColor("#795548") };
	}

	/**
	 * The array passed to setColors is kept as given, not copied.
	 */
	private int[] cores = Palette.DEFAULT;
	private int indiceSelecionado = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintMoldura = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF celula = new RectF();

	public LineColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		paintMoldura.setStyle(Paint.Style.STROKE);
		paintMoldura.setStrokeWidth(4f);
	}

	public void setColors(int[] cores) {
		this.cores = cores;
		// Keeps the index inside the new palette, so a picker on cell 10 that is given 5 colours
		// falls back to cell 0.
		if (indiceSelecionado >= cores.length) {
			indiceSelecionado = 0;
		}
		invalidate();
	}

	/**
	 * Seleciona a cor informada, se ela estiver na paleta.
	 */
	public void setSelectedColor(int cor) {
		// When the colour is not in the palette, the selection stays as it was.
		for (int i = 0; i < cores.length; i++) {
			if (cores[i] == cor) {
				indiceSelecionado = i;
				invalidate();
				return;
			}
		}
	}

	public int getColor() {
		return cores[indiceSelecionado];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (cores.length == 0 || getWidth() == 0) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE
				|| event.getActionMasked() == MotionEvent.ACTION_UP) {
			// Divides x by the cell width: at 700 px with 14 colours each cell is 50 px wide, so x
			// = 125 gives index 2.
			int indice = (int) (event.getX() / ((float) getWidth() / cores.length));
			// Dragging past either edge yields an out-of-range index, for example x = 710 gives
			// 14, so it is clamped to 0..length-1.
			indiceSelecionado = Math.max(0, Math.min(cores.length - 1, indice));
			invalidate();
			return true;
		}
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (cores.length == 0) {
			return;
		}
		float largura = (float) getWidth() / cores.length;
		for (int i = 0; i < cores.length; i++) {
			celula.set(i * largura, 0, (i + 1) * largura, getHeight());
			paint.setColor(cores[i]);
			canvas.drawRect(celula, paint);
		}
		// The white frame sits 2 px inside the selected cell, and after the 3 px inset the black
		// frame sits inside the white one.
		celula.set(indiceSelecionado * largura + 2, 2, (indiceSelecionado + 1) * largura - 2, getHeight() - 2);
		paintMoldura.setColor(Color.WHITE);
		canvas.drawRect(celula, paintMoldura);
		celula.inset(3, 3);
		paintMoldura.setColor(Color.BLACK);
		canvas.drawRect(celula, paintMoldura);
	}
}
