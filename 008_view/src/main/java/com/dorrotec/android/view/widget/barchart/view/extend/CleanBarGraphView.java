/*
 * Draws a bar chart as a GraphView subclass, with one filled column per data point, each painted
 * in that point's own color. Both drawing methods split graphwidth evenly into slots, so labels
 * and columns line up only when their counts match. drawHorizontalLabels draws a vertical grid
 * line at each slot's left edge and centers the label text in the slot. drawSeries scales each
 * column against diffY so that a ratio of 1 fills 90% of graphheight. When drawValuesOnTop is set,
 * it also prints each Y value above its column.
 */
package com.dorrotec.android.view.widget.barchart.view.extend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.dorrotec.android.view.widget.barchart.GraphView;
import com.dorrotec.android.view.widget.barchart.GraphViewSeries;
import com.dorrotec.android.view.widget.barchart.interfaces.IGraphViewData;

public class CleanBarGraphView extends GraphView {
	/**
	 * Off by default; corDoLabelYColuna is the text color used for the values printed above the
	 * columns.
	 */
	private boolean drawValuesOnTop;
	private int corDoLabelYColuna = Color.BLACK;

	public CleanBarGraphView(Context context, String description) {
		super(context, description, false);
	}

	public CleanBarGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawHorizontalLabels(Canvas canvas, float border, float horstart, float height, String[] labelsHorizontais, float graphwidth) {
		paint.setTextAlign(Paint.Align.CENTER);
		final int numeroDeItens = labelsHorizontais.length;
		// Example: graphwidth 300 and 3 labels give slots 100 wide, so the text centers fall at
		// 50, 150 and 250 past horstart.
		final float barwidth = graphwidth / numeroDeItens;
		final float textOffset = barwidth / 2f;

		for (int i=0; i<labelsHorizontais.length; i++) {
			float posicaoXdaLabel = getPosicaoLabelEmX(horstart, graphwidth, numeroDeItens, i);

			paint.setColor(graphViewStyle.getGridColor());
			canvas.drawLine(posicaoXdaLabel, height - border, posicaoXdaLabel, border, paint);

			if (getShowHorizontalLabels()) {
				posicaoXdaLabel = getDeslocamentoOffSetNoEixoX(horstart, barwidth, textOffset, i);
				paint.setColor(graphViewStyle.getHorizontalLabelsColor());
				// The text baseline sits 15 px above the bottom edge given by height.
				canvas.drawText(labelsHorizontais[i], posicaoXdaLabel , getDeslocamentoPraCima(height), paint);
			}
		}
	}

	@Override
	public void drawSeries(Canvas canvas, IGraphViewData[] values, float graphwidth, float graphheight, float border, double minX, double minY,
							  double diffX, double diffY, float horstart, GraphViewSeries.GraphViewSeriesStyle style) {

		float larguraDaColuna = graphwidth / values.length;
		// A column whose ratio is 1 reaches 90% of graphheight.
		final float alturaUtil = (float) (graphheight * 0.90);


		paint.setStrokeWidth(style.thickness);
		float offset = 0;

		// A flat series with diffY 0 is treated as a range of 1, so the division into ratY is
		// never by zero.
		if (diffY == 0) {
			diffY = 1;
		}
		for (int i = 0; i < values.length; i++) {

			float valY;

			// With a range of 1, a point equal to minY gets height 0.5 if it is positive and 0
			// otherwise; for example, minY 4 and value 4 give ratY 0.5, which is half of
			// alturaUtil.
			if (diffY == 1.0) {

				if (values[i].getValorEixoY() == minY) {
					valY = (float) (values[i].getValorEixoY() > 0  ? 0.5 : 0);
				} else {
					valY = (float) (values[i].getValorEixoY() - minY);
				}

			} else {
				// With positive minY, heights are measured from minY and the minimum point gets
				// 0.3 so it stays visible: minY 10, diffY 20 and value 10 give ratY 0.015, which
				// is 1.5% of alturaUtil; with minY of 0 or less, raw values are used.
				if (minY > 0) {
					valY = (float) (values[i].getValorEixoY() - minY);
					if (values[i].getValorEixoY() == minY) {
						valY = 0.3f;
					}
				} else {
					valY = (float) values[i].getValorEixoY();
				}
			}


			float ratY = (float) (valY / diffY);

			float y =  ratY * alturaUtil;

			paint.setColor(values[i].getCorDoGrafico());


			float left = i * larguraDaColuna + horstart - offset;
			// The bottom is fixed at border + alturaUtil - 1 and the top rises by y above that
			// baseline; right stops 1 px short of the next slot, which leaves a gap between
			// columns.
			float top = (border - y) + (alturaUtil);
			float right=  i*larguraDaColuna + horstart + (larguraDaColuna - 1) - offset;
			float bottom = (alturaUtil) + border - 1;

			canvas.drawRect(left, top,right, bottom, paint);

			if (drawValuesOnTop) {

				// The value text baseline sits 5 px above the column top.
				top = top - 5f;

				paint.setTextAlign(Paint.Align.CENTER);
				// The color is reset to corDoLabelYColuna before each label, so a red color set
				// for one column does not carry over to the next.
				paint.setColor(corDoLabelYColuna);

				imprimirLabelSuperior(canvas, values, i, left, top, right);
			}
		}
	}

	/**
	 * Centers the formatted Y value over the column and turns it red when it is lower than the
	 * previous point's value; the first column has no predecessor and keeps the caller's color.
	 */
	private void imprimirLabelSuperior(Canvas canvas, IGraphViewData[] values, int i, float left, float top, float right) {
		int percentualVariacao;
		double valorEixoYAtual = values[i].getValorEixoY();

		if (i > 0) {

			double valorEixoYAnterior = values[i - 1].getValorEixoY();
			if (valorEixoYAtual > 0) {
				percentualVariacao = (int) ( (100 * (1 - (valorEixoYAnterior / valorEixoYAtual))));
			}

			// a value lower than the previous one is drawn in red
			if (valorEixoYAtual < valorEixoYAnterior) {
				paint.setColor(Color.RED);
			}

			canvas.drawText( formatLabel(valorEixoYAtual, false), (left + right) / 2, top, paint);

		} else
		{
			canvas.drawText( formatLabel(valorEixoYAtual, false), (left + right) / 2, top, paint);
		}
	}

	private float getDeslocamentoOffSetNoEixoX(float horstart, float barwidth, float textOffset, int i) {
		return i * barwidth + textOffset + horstart;
	}

	private float getPosicaoLabelEmX(float horstart, float graphwidth, int hors, int i) {
		return graphwidth / hors * i + horstart;
	}

	private float getDeslocamentoPraCima(float height) {
		return height - 15;
	}

	public boolean getDrawValuesOnTop() {
		return this.drawValuesOnTop;
	}

	public int getValuesOnTopColor() {
		return this.corDoLabelYColuna;
	}

	public void setDrawValuesOnTop(boolean drawValuesOnTop) {
		this.drawValuesOnTop = drawValuesOnTop;
	}

	public void setValuesOnTopColor(int valuesOnTopColor) {
		this.corDoLabelYColuna = valuesOnTopColor;
	}
}
