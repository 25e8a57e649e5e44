/*
 * Scrollable row of page titles bound to a ViewPager. setViewPager registers a page listener, and
 * criarAbas builds one clickable TextView per adapter page. While pages scroll, the listener
 * stores the position and offset, scrolls the strip toward that tab and repaints. onDraw uses
 * those two fields to slide the indicator from one tab toward the next. setShouldExpand rebuilds
 * the tabs only once setViewPager has set the pager.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Faixa de abas com os titulos das paginas de um ViewPager. Tocar um titulo troca a pagina; uma
 * barra colorida sob o titulo acompanha a pagina atual, inclusive durante o arraste. Com
 * shouldExpand, as abas dividem a largura igualmente.
 */
public class WsPagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout containerAbas;
	private final Paint paintIndicador = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private boolean shouldExpand;
	private int posicaoAtual;
	private float deslocamentoAtual;
	private final int alturaIndicador;

	public WsPagerSlidingTabStrip(Context context) {
		super(context);
		// Stretches the container to the strip's width when the tabs are narrower, which lets the
		// shouldExpand weights share that width.
		setFillViewport(true);
		// A ViewGroup skips its own onDraw by default, and the indicator is painted there.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		containerAbas = new LinearLayout(context);
		containerAbas.setOrientation(LinearLayout.HORIZONTAL);
		addView(containerAbas, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		paintIndicador.setColor(Color.parseColor("#FF666666"));
		// The indicator height of 3 dp is converted to pixels, for example 6 px at density 2.
		alturaIndicador = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
	}

	public void setIndicatorColor(int cor) {
		paintIndicador.setColor(cor);
		invalidate();
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		if (viewPager != null) {
			criarAbas();
		}
	}

	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;
		// A pager without an adapter throws here, after it has been stored in viewPager but before
		// any listener is added.
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("O ViewPager não tem adapter.");
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// These two fields feed onDraw, so the indicator follows the drag between
				// onPageSelected calls.
				posicaoAtual = position;
				deslocamentoAtual = positionOffset;
				rolarAteAba(position, positionOffset);
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				atualizarSelecao(position);
			}
		});
		criarAbas();
	}

	private void criarAbas() {
		// The old tabs are removed first, so a rebuild from setShouldExpand does not duplicate
		// them.
		containerAbas.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		for (int i = 0; i < adapter.getCount(); i++) {
			final int posicao = i;
			TextView aba = new TextView(getContext());
			CharSequence titulo = adapter.getPageTitle(i);
			// A null page title becomes empty tab text.
			aba.setText(titulo != null ? titulo : "");
			aba.setGravity(Gravity.CENTER);
			aba.setPadding(padding, 0, padding, 0);
			aba.setSingleLine();
			aba.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(posicao);
				}
			});
			LinearLayout.LayoutParams lp = shouldExpand
					? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			containerAbas.addView(aba, lp);
		}
		// The indicator restarts at the pager's current page with no offset.
		posicaoAtual = viewPager.getCurrentItem();
		deslocamentoAtual = 0;
		atualizarSelecao(posicaoAtual);
	}

	private void atualizarSelecao(int selecionada) {
		for (int i = 0; i < containerAbas.getChildCount(); i++) {
			containerAbas.getChildAt(i).setSelected(i == selecionada);
		}
		invalidate();
	}

	private void rolarAteAba(int posicao, float deslocamento) {
		View aba = containerAbas.getChildAt(posicao);
		if (aba != null) {
			// Scrolls so that the point between the tab and the next one is centred. With left
			// 300, width 100, offset 0.5 and a strip width of 400, this gives 300 + 50 - 150 =
			// 200. HorizontalScrollView.scrollTo keeps the result within the scrollable range.
			scrollTo(aba.getLeft() + (int) (aba.getWidth() * deslocamento) - (getWidth() - aba.getWidth()) / 2, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View aba = containerAbas.getChildAt(posicaoAtual);
		if (aba == null) {
			return;
		}
		float left = aba.getLeft();
		float right = aba.getRight();
		View proxima = containerAbas.getChildAt(posicaoAtual + 1);
		if (proxima != null && deslocamentoAtual > 0f) {
			// Linear interpolation between the edges of the two tabs: at offset 0.25 each edge is
			// a quarter of the way from the current tab toward the next.
			left = deslocamentoAtual * proxima.getLeft() + (1f - deslocamentoAtual) * left;
			right = deslocamentoAtual * proxima.getRight() + (1f - deslocamentoAtual) * right;
		}
		// The indicator fills the bottom alturaIndicador pixels of the strip between the
		// interpolated edges.
		canvas.drawRect(left, getHeight() - alturaIndicador, right, getHeight(), paintIndicador);
	}
}
