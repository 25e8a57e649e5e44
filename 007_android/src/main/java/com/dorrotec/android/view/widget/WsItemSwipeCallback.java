package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * Arrastar itens da lista para os lados (sem reordenar). Enquanto o item e arrastado, o fundo
 * descoberto fica vermelho para a esquerda (remover) e verde-azulado para a direita. Quem usa
 * implementa onSwiped.
 */
public abstract class WsItemSwipeCallback extends ItemTouchHelper.SimpleCallback {

	private final Paint paintEsquerda = new Paint();
	private final Paint paintDireita = new Paint();

	public WsItemSwipeCallback(Context context, int swipeDirs) {
		super(0, swipeDirs);
		paintEsquerda.setColor(Color.parseColor("#D32F2F"));
		paintDireita.setColor(Color.parseColor("#00796B"));
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		return false;
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
			boolean isCurrentlyActive) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			View item = viewHolder.itemView;
			if (dX < 0) {
				c.drawRect(item.getRight() + dX, item.getTop(), item.getRight(), item.getBottom(), paintEsquerda);
			} else if (dX > 0) {
				c.drawRect(item.getLeft(), item.getTop(), item.getLeft() + dX, item.getBottom(), paintDireita);
			}
		}
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
	}
}
