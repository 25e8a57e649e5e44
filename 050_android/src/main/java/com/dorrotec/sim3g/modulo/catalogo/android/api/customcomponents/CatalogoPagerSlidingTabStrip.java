/*
 * Keeps a horizontal row of page titles in step with a ViewPager. setViewPager must be called once
 * the pager has an adapter: it registers an inner page listener and then builds one clickable
 * TextView per page inside containerAbas. While the user pages, that listener stores the page
 * index and scroll fraction in posicaoAtual and deslocamentoAtual, scrolls the strip toward that
 * tab and redraws. onDraw reads the same two fields to place the indicator between tabs. Each page
 * event is handled by the strip first and then passed to the delegate listener.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents;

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
 * Faixa de abas do catalogo com os titulos das paginas de um ViewPager. Tocar um titulo troca a
 * pagina; uma barra colorida sob o titulo acompanha a pagina atual, e divisores opcionais separam
 * as abas. O listener informado em setOnPageChangeListener recebe os eventos do ViewPager.
 */
public class CatalogoPagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Holds the tabs in adapter order, so child i is page i; onDraw, rolarAteAba and
	 * atualizarSelecao all depend on that.
	 */
	private final LinearLayout containerAbas;
	private final Paint paintIndicador = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintDivisor = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener delegatePageListener;
	private boolean showDivider = true;
	private int tabPaddingLeftRight;
	/**
	 * Last page index and fraction (0 up to, but not including, 1) toward the next page, as
	 * reported by onPageScrolled or reset by criarAbas; onDraw blends the indicator position from
	 * them.
	 */
	private int posicaoAtual;
	private float deslocamentoAtual;
	private final int alturaIndicador;
	private final int paddingDivisor;

	public CatalogoPagerSlidingTabStrip(Context context) {
		super(context);
		// Without setWillNotDraw(false) a view group may skip onDraw, and neither indicator nor
		// dividers would be painted; fill viewport stretches the tab row when it is narrower than
		// the strip.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		containerAbas = new LinearLayout(context);
		containerAbas.setOrientation(LinearLayout.HORIZONTAL);
		addView(containerAbas, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		paintIndicador.setColor(Color.parseColor("#FF666666"));
		paintDivisor.setColor(Color.parseColor("#1A000000"));
		paintDivisor.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
		// Sizes are given in dp and truncated to whole pixels; at a density of 2, for example, the
		// indicator is 6 px tall and tabs get 48 px of side padding.
		alturaIndicador = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
		paddingDivisor = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
		tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
	}

	public void setIndicatorColor(int cor) {
		paintIndicador.setColor(cor);
		invalidate();
	}

	public void setShowDivider(boolean showDivider) {
		this.showDivider = showDivider;
		invalidate();
	}

	/**
	 * Updates tabs that already exist and stores the value for tabs that criarAbas builds later;
	 * top and bottom padding are kept.
	 */
	public void setTabPaddingLeftRight(int padding) {
		this.tabPaddingLeftRight = padding;
		for (int i = 0; i < containerAbas.getChildCount(); i++) {
			View aba = containerAbas.getChildAt(i);
			aba.setPadding(padding, aba.getPaddingTop(), padding, aba.getPaddingBottom());
		}
	}

	/**
	 * The inner listener reads this field on every event, so the delegate can be set before or
	 * after setViewPager; null stops forwarding.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	public void setCurrentItem(int posicao) {
		if (viewPager != null) {
			viewPager.setCurrentItem(posicao);
		}
	}

	/**
	 * Each call adds a new inner listener to the given pager and rebuilds all tabs from its
	 * adapter, which must already be set.
	 */
	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("O ViewPager não tem adapter.");
		}
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Stored before invalidate so the next onDraw moves the indicator with the drag,
				// not only when a page is selected.
				posicaoAtual = position;
				deslocamentoAtual = positionOffset;
				rolarAteAba(position, positionOffset);
				invalidate();
				if (delegatePageListener != null) {
					delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				atualizarSelecao(position);
				if (delegatePageListener != null) {
					delegatePageListener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (delegatePageListener != null) {
					delegatePageListener.onPageScrollStateChanged(state);
				}
			}
		});
		criarAbas();
	}

	/**
	 * Old tabs are removed first; a null page title becomes empty text, and each click listener
	 * captures its own final index. Finally the indicator is reset to the pager's current item
	 * with no offset.
	 */
	private void criarAbas() {
		containerAbas.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int posicao = i;
			TextView aba = new TextView(getContext());
			CharSequence titulo = adapter.getPageTitle(i);
			aba.setText(titulo != null ? titulo : "");
			aba.setGravity(Gravity.CENTER);
			aba.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
			aba.setSingleLine();
			aba.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(posicao);
				}
			});
			containerAbas.addView(aba, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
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
			// Centres the tab, shifted by the paging fraction of its width: with tab left 300,
			// width 100, offset 0.5 and strip width 400, the target x is 300 + 50 - 150 = 200;
			// HorizontalScrollView clamps values outside its range.
			scrollTo(aba.getLeft() + (int) (aba.getWidth() * deslocamento) - (getWidth() - aba.getWidth()) / 2, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showDivider) {
			// Dividers sit on the right edge of every tab except the last, inset by paddingDivisor
			// at top and bottom.
			for (int i = 0; i < containerAbas.getChildCount() - 1; i++) {
				View aba = containerAbas.getChildAt(i);
				canvas.drawLine(aba.getRight(), paddingDivisor, aba.getRight(), getHeight() - paddingDivisor, paintDivisor);
			}
		}
		View aba = containerAbas.getChildAt(posicaoAtual);
		if (aba == null) {
			return;
		}
		float left = aba.getLeft();
		float right = aba.getRight();
		View proxima = containerAbas.getChildAt(posicaoAtual + 1);
		// Linear blend of the current and next tab edges: with offset 0.25, current left 0 and
		// next left 200, the bar starts at 50. On the last tab there is no next child, so the bar
		// stays put.
		if (proxima != null && deslocamentoAtual > 0f) {
			left = deslocamentoAtual * proxima.getLeft() + (1f - deslocamentoAtual) * left;
			right = deslocamentoAtual * proxima.getRight() + (1f - deslocamentoAtual) * right;
		}
		canvas.drawRect(left, getHeight() - alturaIndicador, right, getHeight(), paintIndicador);
	}
}
