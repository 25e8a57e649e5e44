/*
 * Abstract chart view that recomputes everything on each onDraw. It scans all added series for the
 * minimum and maximum x and y, then reserves a column for the y labels and bands above and below
 * the plot. Next it draws the title, the x labels with their grid lines and the optional legend.
 * Each non-empty series is passed, with the shared ranges, to the subclass's drawSeries. The
 * setters only change state and call invalidate; nothing computed in a draw is kept for the next
 * one.
 */
package com.dorrotec.android.view.widget.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotec.android.view.widget.barchart.interfaces.IGraphViewData;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base dos graficos: calcula a area util, as faixas de x e y de todas as series e desenha
 * titulo, rotulos e legenda; cada tipo de grafico desenha as series em drawSeries.
 */
public abstract class GraphView extends View {

	/**
	 * Um ponto do grafico: x, y e a cor em que e desenhado.
	 */
	public static class GraphViewData implements IGraphViewData {
		/**
		 * The fields are final, so a point cannot change after it is built; new data means new
		 * points.
		 */
		private final double valorEixoX;
		private final double valorEixoY;
		private final int corDoGrafico;

		public GraphViewData(double valorEixoX, double valorEixoY, int corDoGrafico) {
			this.valorEixoX = valorEixoX;
			this.valorEixoY = valorEixoY;
			this.corDoGrafico = corDoGrafico;
		}

		@Override
		public double getValorEixoX() {
			return valorEixoX;
		}

		@Override
		public double getValorEixoY() {
			return valorEixoY;
		}

		@Override
		public int getCorDoGrafico() {
			return corDoGrafico;
		}
	}

	/**
	 * Cores e tamanho de texto do grafico.
	 */
	public static class GraphViewStyle {
		private int gridColor = Color.DKGRAY;
		private int horizontalLabelsColor = Color.BLACK;
		private int verticalLabelsColor = Color.BLACK;
		private float textSize = 14f;

		public int getGridColor() {
			return gridColor;
		}

		public void setGridColor(int gridColor) {
			this.gridColor = gridColor;
		}

		public int getHorizontalLabelsColor() {
			return horizontalLabelsColor;
		}

		public int getVerticalLabelsColor() {
			return verticalLabelsColor;
		}

		public float getTextSize() {
			return textSize;
		}

		public void setTextSize(float textSize) {
			this.textSize = textSize;
		}
	}

	/**
	 * One paint is shared by every drawing step and by subclasses. Each step sets its own colour
	 * and alignment first, because values left by an earlier step carry over.
	 */
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final GraphViewStyle graphViewStyle = new GraphViewStyle();
	private final String title;
	/** Com false, o eixo y fica sem rotulos e o grafico usa toda a largura. */
	private final boolean showVerticalLabels;
	/**
	 * Read on each draw. Adding the same series twice keeps both entries, and it is then drawn
	 * twice.
	 */
	private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
	private String[] horizontalLabels;
	private boolean showLegend;
	private boolean showHorizontalLabels = true;

	public GraphView(Context context, String title, boolean showVerticalLabels) {
		super(context);
		this.title = title == null ? "" : title;
		this.showVerticalLabels = showVerticalLabels;
	}

	public GraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.title = "";
		this.showVerticalLabels = true;
	}

	public GraphViewStyle getGraphViewStyle() {
		return graphViewStyle;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
		invalidate();
	}

	/**
	 * Rotulos do eixo x; sem eles, o grafico mostra os valores de x.
	 */
	public void setHorizontalLabels(String[] horizontalLabels) {
		this.horizontalLabels = horizontalLabels;
		invalidate();
	}

	public boolean getShowHorizontalLabels() {
		return showHorizontalLabels;
	}

	public void addSeries(GraphViewSeries serie) {
		// The view registers with the series before storing it; removeAllSeries undoes that
		// registration for each entry.
		serie.addGraphView(this);
		series.add(serie);
		invalidate();
	}

	public void removeAllSeries() {
		for (GraphViewSeries serie : series) {
			serie.removeGraphView(this);
		}
		series.clear();
		invalidate();
	}

	/**
	 * Os graficos desta base mostram sempre todos os pontos; so redesenha com os dados novos.
	 */
	public void scrollToEnd() {
		invalidate();
	}

	public void redrawAll() {
		invalidate();
	}

	/**
	 * Texto do valor: inteiro sem casas, demais com ate duas casas.
	 */
	protected String formatLabel(double value, boolean isValueX) {
		NumberFormat formato = NumberFormat.getNumberInstance();
		// Whole values get no decimals and others up to two: 5.0 gives "5", 3.14159 gives "3.14".
		// Separators follow the default locale.
		formato.setMaximumFractionDigits(value == Math.rint(value) ? 0 : 2);
		return formato.format(value);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setTextSize(graphViewStyle.getTextSize());
		paint.setStrokeWidth(0);

		// Reserves bands above and below the plot, each twice the text size: text size 14 gives 28
		// px each.
		float border = graphViewStyle.getTextSize() * 2;
		float height = getHeight();
		float width = getWidth() - 1;

		// Opposite extremes as starting values, so the first point replaces all four.
		double minX = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		boolean temDados = false;
		for (GraphViewSeries serie : series) {
			for (IGraphViewData valor : serie.values) {
				temDados = true;
				minX = Math.min(minX, valor.getValorEixoX());
				maxX = Math.max(maxX, valor.getValorEixoX());
				minY = Math.min(minY, valor.getValorEixoY());
				maxY = Math.max(maxY, valor.getValorEixoY());
			}
		}
		if (!temDados) {
			// With no points, all ranges are zero, the labels read "0" and the diffs passed to
			// drawSeries are zero.
			minX = maxX = minY = maxY = 0;
		}

		float horstart = 0;
		if (showVerticalLabels) {
			// The label column width is measured on the max-y label plus 8 px; drawing at horstart
			// - 4 leaves 4 px on each side.
			horstart = paint.measureText(formatLabel(maxY, false)) + 8;
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setColor(graphViewStyle.getVerticalLabelsColor());
			canvas.drawText(formatLabel(maxY, false), horstart - 4, border, paint);
			canvas.drawText(formatLabel(minY, false), horstart - 4, height - border, paint);
		}
		float graphwidth = width - horstart;
		// Example: height 300 with text size 14 leaves 300 - 56 = 244 px for the plot.
		float graphheight = height - 2 * border;

		if (title.length() > 0) {
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(graphViewStyle.getHorizontalLabelsColor());
			canvas.drawText(title, horstart + graphwidth / 2, border - 4, paint);
		}

		String[] labels = horizontalLabels;
		if (labels == null) {
			// Without custom labels, only the min and max x values are shown, at the two ends.
			labels = new String[] { formatLabel(minX, true), formatLabel(maxX, true) };
		}
		drawHorizontalLabels(canvas, border, horstart, height, labels, graphwidth);

		double diffX = maxX - minX;
		// A diff can be zero when every point shares a value; subclasses receive it unchanged.
		double diffY = maxY - minY;
		for (GraphViewSeries serie : series) {
			// Empty series are skipped, so drawSeries always receives at least one point.
			if (serie.values.length > 0) {
				drawSeries(canvas, serie.values, graphwidth, graphheight, border, minX, minY, diffX, diffY, horstart, serie.getStyle());
			}
		}

		if (showLegend) {
			drawLegend(canvas, horstart);
		}
	}

	/**
	 * Rotulos do eixo x espalhados por igual na largura do grafico, com a linha de grade de cada um.
	 */
	protected void drawHorizontalLabels(Canvas canvas, float border, float horstart, float height, String[] horlabels, float graphwidth) {
		// n labels are spread over n - 1 gaps. Example: 3 labels, graphwidth 200 and horstart 40
		// give x = 40, 140 and 240. A single label sits at horstart.
		int quantidade = horlabels.length - 1;
		for (int i = 0; i < horlabels.length; i++) {
			float x = quantidade == 0 ? horstart : graphwidth / quantidade * i + horstart;
			paint.setColor(graphViewStyle.getGridColor());
			canvas.drawLine(x, height - border, x, border, paint);
			if (showHorizontalLabels) {
				// The first label is left-aligned, the last right-aligned and the rest centred, so
				// the end labels stay inside the plot width.
				paint.setTextAlign(i == quantidade && i > 0 ? Paint.Align.RIGHT : (i == 0 ? Paint.Align.LEFT : Paint.Align.CENTER));
				paint.setColor(graphViewStyle.getHorizontalLabelsColor());
				canvas.drawText(horlabels[i], x, height - 4, paint);
			}
		}
	}

	private void drawLegend(Canvas canvas, float horstart) {
		// Rows start one text size down and step by 1.2 text sizes. A series with a null
		// description is skipped and takes no row.
		float y = graphViewStyle.getTextSize();
		paint.setTextAlign(Paint.Align.LEFT);
		for (GraphViewSeries serie : series) {
			if (serie.description == null) {
				continue;
			}
			paint.setColor(serie.getStyle().color);
			// The colour swatch is a square 0.8 text sizes wide, sitting on the text baseline.
			canvas.drawRect(horstart + 4, y - graphViewStyle.getTextSize() * 0.8f, horstart + 4 + graphViewStyle.getTextSize() * 0.8f, y, paint);
			paint.setColor(graphViewStyle.getHorizontalLabelsColor());
			canvas.drawText(serie.description, horstart + 8 + graphViewStyle.getTextSize(), y, paint);
			y += graphViewStyle.getTextSize() * 1.2f;
		}
	}

	/**
	 * Desenha os pontos de uma serie na area do grafico.
	 */
	public abstract void drawSeries(Canvas canvas, IGraphViewData[] values, float graphwidth, float graphheight, float border, double minX, double minY,
			double diffX, double diffY, float horstart, GraphViewSeries.GraphViewSeriesStyle style);
}
