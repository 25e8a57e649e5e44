/*
 * Draws a one-pixel light grey line under each item of a RecyclerView except the last.
 * getItemOffsets reserves the pixel below the item and onDraw paints into that gap, and both use
 * the same position test.
 */
package com.dorrotec.android.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Linha de 1 pixel entre os itens de uma lista vertical (nao ha linha apos o ultimo).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final int ESPESSURA = 1;
	private final Paint paint = new Paint();

	public DividerItemDecoration() {
		paint.setColor(Color.parseColor("#FFDDDDDD"));
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int posicao = parent.getChildAdapterPosition(view);
		// With 5 items, positions 0 to 3 get the 1-pixel bottom offset and position 4 gets none; a
		// view with NO_POSITION, such as one being removed, also gets none.
		if (posicao != RecyclerView.NO_POSITION && posicao < state.getItemCount() - 1) {
			outRect.set(0, 0, 0, ESPESSURA);
		} else {
			outRect.setEmpty();
		}
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View filho = parent.getChildAt(i);
			int posicao = parent.getChildAdapterPosition(filho);
			if (posicao == RecyclerView.NO_POSITION || posicao >= state.getItemCount() - 1) {
				continue;
			}
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) filho.getLayoutParams();
			// Adding bottomMargin and translationY places the line under the item where it is
			// actually drawn, so the line moves with it during item animations.
			int top = filho.getBottom() + lp.bottomMargin + Math.round(filho.getTranslationY());
			canvas.drawRect(left, top, right, top + ESPESSURA, paint);
		}
	}
}
