package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

/**
 * Arrastar itens da lista para os lados (sem reordenar). Enquanto o item e arrastado, o fundo
 * descoberto fica vermelho para a esquerda (remover) e verde-azulado para a direita, ou na cor e com
 * o icone dados em leftDrawable/rightDrawable. Quem usa implementa onSwiped.
 */
public abstract class WsItemSwipeCallback extends ItemTouchHelper.SimpleCallback {

	private final Paint paintEsquerda = new Paint();
	private final Paint paintDireita = new Paint();
	private final Context context;
	private Drawable iconeEsquerda;
	private Drawable iconeDireita;

	public WsItemSwipeCallback(Context context, int swipeDirs) {
		super(0, swipeDirs);
		this.context = context;
		paintEsquerda.setColor(Color.parseColor("#D32F2F"));
		paintDireita.setColor(Color.parseColor("#00796B"));
	}

	/** Icone e cor do fundo ao arrastar o item para a esquerda. */
	public WsItemSwipeCallback leftDrawable(int drawableRes, int color) {
		iconeEsquerda = ContextCompat.getDrawable(context, drawableRes);
		paintEsquerda.setColor(color);
		return this;
	}

	/** Icone e cor do fundo ao arrastar o item para a direita. */
	public WsItemSwipeCallback rightDrawable(int drawableRes, int color) {
		iconeDireita = ContextCompat.getDrawable(context, drawableRes);
		paintDireita.setColor(color);
		return this;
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
				desenhaIcone(c, iconeEsquerda, item, item.getRight());
			} else if (dX > 0) {
				c.drawRect(item.getLeft(), item.getTop(), item.getLeft() + dX, item.getBottom(), paintDireita);
				desenhaIcone(c, iconeDireita, item, item.getLeft());
			}
		}
		super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
	}

	/** Desenha o icone centrado na altura do item, junto da borda descoberta. */
	private void desenhaIcone(Canvas c, Drawable icone, View item, int borda) {
		if (icone == null) {
			return;
		}
		int margem = (item.getHeight() - icone.getIntrinsicHeight()) / 2;
		int topo = item.getTop() + margem;
		int esquerda = borda == item.getRight() ? borda - margem - icone.getIntrinsicWidth() : borda + margem;
		icone.setBounds(esquerda, topo, esquerda + icone.getIntrinsicWidth(), topo + icone.getIntrinsicHeight());
		icone.draw(c);
	}
}
