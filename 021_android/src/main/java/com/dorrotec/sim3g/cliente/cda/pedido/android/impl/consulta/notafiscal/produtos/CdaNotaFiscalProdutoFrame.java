/*
 * Builds the invoice screen's view tree in code and receives the facade's updates for it. initGUI
 * nests a vertical layout inside a FrameLayout and a CoordinatorLayout. That layout holds a
 * tour-guide slot, a tab strip, a separator, a view pager with the header and product pages, and a
 * bottom bar of three counters. The activity takes getContentView as its content and later feeds
 * data through preencheDadosIniciais and the update methods, which post title and counter changes
 * with runOnUiThread. The Abas enum ties each tab to its pager position and icon.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTabLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalListener;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalProdutoTO;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.paginas.CdaPageNotaFiscalCabecalhoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.produtos.paginas.CdaPageNotaFiscalProdutoView;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.notafiscal.PedidoConfigConsultaNotaFiscalTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;
import java.util.Map;

public class CdaNotaFiscalProdutoFrame implements ICdaConsultaNotaFiscalListener {

	private WsViewPager mViewPager;
	private CdaNotaFiscalProdutoActivity mActivity;
	private CdaPageNotaFiscalCabecalhoView pageNotaFiscalView;
	private CdaPageNotaFiscalProdutoView pageNotaFiscalProdutoView;

	private WsPagerAdapter mAdapter;
	/**
	 * Public so the activity can anchor its snackbar to it.
	 */
	public CoordinatorLayout mCoordinator;
	public FrameLayout mContentView;
	/**
	 * Screen configuration given by the activity; only the header page receives it.
	 */
	private PedidoConfigConsultaNotaFiscalTO dadosIniciaisConfigTO;
	private WsTabLayout tabLayout;
	private WsLinearLayout layTourGuide;
	private WsKeyValueView lblQuantidadeProdutos;
	private WsKeyValueView lblQuantidadeItens;
	private WsKeyValueView lblValorTotal;

	public CdaNotaFiscalProdutoFrame(CdaNotaFiscalProdutoActivity mActivity,
			PedidoConfigConsultaNotaFiscalTO dadosIniciaisConfigTO) {
		this.mActivity = mActivity;
		// Enum constants are shared by every instance, so positions are reset to 0 and 1 before
		// initGUI reads them.
		Abas.init();
		this.dadosIniciaisConfigTO = dadosIniciaisConfigTO;
		initGUI();
	}

	public View getContentView() {
		return mContentView;
	}

	public View getPageNotaFiscalView() {
		// Each call creates a new page and overwrites the field; preencheDadosIniciais talks to
		// whichever page was created last, which is the one initGUI put in the adapter.
		pageNotaFiscalView = new CdaPageNotaFiscalCabecalhoView(mActivity, dadosIniciaisConfigTO);
		return pageNotaFiscalView;
	}

	public View getPageNotaFiscalProdutoView() {
		pageNotaFiscalProdutoView = new CdaPageNotaFiscalProdutoView(mActivity);
		return pageNotaFiscalProdutoView;
	}

	public void initGUI() {
		mContentView = new FrameLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

		WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);

		Abas.NOTAFISCAL.setAtivo(true);
		Abas.PRODUTOS.setAtivo(true);

		layTourGuide = new WsLinearLayout(mActivity);
		mLayout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		mAdapter = new WsPagerAdapter();
		// Pages are added at the Abas positions, so tab index 0 is the header and index 1 the
		// products.
		mAdapter.addView(Abas.NOTAFISCAL.getPosition(), getPageNotaFiscalView());
		mAdapter.addView(Abas.PRODUTOS.getPosition(), getPageNotaFiscalProdutoView());

		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
		builder.adapter(mAdapter);
		builder.color(Color.argb(255, 0, 121, 107));
		builder.mostrarCabecalho(false);
		builder.limit(2);
		mViewPager = builder.build();

		tabLayout = new WsTabLayout(mActivity);
		tabLayout.setTabGravity(WsTabLayout.GRAVITY_CENTER);
		tabLayout.setTabMode(WsTabLayout.MODE_SCROLLABLE);
		tabLayout.setBackgroundColor(Color.WHITE);
		// Tabs are created from the adapter's pages, so getTabAt below only finds them because
		// both pages were added first.
		tabLayout.setupWithViewPager(mViewPager);
		tabLayout.setId(2500);

		tabLayout.getTabAt(Abas.NOTAFISCAL.getPosition()).setText(AppMessages.get("cda.pedido.aba.notafiscal"))
				.setIcon(Abas.NOTAFISCAL.getDrawable(mActivity));
		tabLayout.getTabAt(Abas.PRODUTOS.getPosition()).setText(AppMessages.get("cda.pedido.aba.produtos"))
				.setIcon(Abas.PRODUTOS.getDrawable(mActivity));
		// The 56dp dimension is converted to pixels and used as the tab strip's fixed height.
		int mTabHeight = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_56);

		mLayout.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, mTabHeight);
		mLayout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1,
				Color.argb(255, 0, 121, 107)));
		// Weight 1 lets the pager take whatever height the tab strip, the separator and the
		// counter bar leave.
		mLayout.addViewMatchMatch(mViewPager, 1);

		WsLinearLayout mLayoutContadores = new WsLinearLayout(mActivity).padding(16, 16, 16, 16);

		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, Color.LTGRAY);
		// A light grey fill with a 1px light grey stroke sets the counter bar apart from the
		// pager.
		border.setColor(Color.parseColor("#EEEEEE"));
		border.setBounds(5, 5, 5, 5);
		mLayoutContadores.setBackground(border);

		// The counters start empty until atualizaNotaFiscalProdutoCountadores sets their values.
		// Weights 1.5, 1.5 and 1 share the width left after the separators 3:3:2, so each quantity
		// gets 37.5% and the total 25%.
		lblQuantidadeProdutos = new WsKeyValueView(true, "Qtd. produtos").setKeyValueOrientation(LinearLayout.VERTICAL)
				.setKeyValueGravity(Gravity.CENTER).setKeyTypeface(Typeface.BOLD).setValueColor("#2196F3");
		mLayoutContadores.addViewMatchWrap(lblQuantidadeProdutos, 1.5f);

		mLayoutContadores.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

		lblQuantidadeItens = new WsKeyValueView(true, "Qtd. itens").setKeyValueOrientation(LinearLayout.VERTICAL)
				.setKeyValueGravity(Gravity.CENTER).setKeyTypeface(Typeface.BOLD).setValueColor("#2196F3");
		mLayoutContadores.addViewMatchWrap(lblQuantidadeItens, 1.5f);

		mLayoutContadores.addView(WsAndroidViewUtil.getSeparatorH(mActivity, null, null));

		lblValorTotal = new WsKeyValueView(true, "Valor total").setKeyValueOrientation(LinearLayout.VERTICAL)
				.setKeyValueGravity(Gravity.CENTER).setKeyTypeface(Typeface.BOLD).setValueColor("#2196F3");
		mLayoutContadores.addViewMatchWrap(lblValorTotal, 1f);

		// Weight 0 keeps the counter bar at its wrapped height below the pager.
		mLayout.addViewMatchWrap(mLayoutContadores, 0);

		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);

		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);

	}

	public void preencheDadosIniciais(final CdaConsultaNotaFiscalTO dadosIniciaisTO) {
		// The title change is posted to the UI thread because the activity calls this from its
		// background task; the page fill below runs on the caller's thread without waiting for it.
		// For invoice number 123 the title becomes "[" + label + "123] ".
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ActionBar actionBar = mActivity.getSupportActionBar();
				if (actionBar != null) {
					actionBar.setTitle("[" + AppMessages.get("cda.pedido.consulta.titulo.notafiscal")
							+ dadosIniciaisTO.getNumeroNotaFiscal() + "] ");
				}
			}
		});
		pageNotaFiscalView.preencheDadosIniciais(dadosIniciaisTO);

	}

	public void atualizaNotaFiscalProdutoItems(List<CdaConsultaNotaFiscalProdutoTO> list) {
		// Delegates to the product page created in initGUI.
		pageNotaFiscalProdutoView.atualizaNotaFiscalProdutoItems(list);
	}

	public void atualizarContadores(Map<String, String> contadores) {
	}

	public void atualizaNotaFiscalProdutoCountadores(final Map<String, String> contadores) {
		// Replaces the invoice-number title with "(count) label", so a count of "5" gives "(5) "
		// followed by the label. Values come from the keys count, quantidadeProdutos,
		// quantidadeItens and valorTotal; for a missing key Map.get returns null, and that null is
		// passed to the view.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActionBar actionBar = mActivity.getSupportActionBar();
				if (actionBar != null) {
					actionBar.setTitle("(" + contadores.get("count") + ") "
							+ AppMessages.get("cda.pedido.consulta.titulo.notafiscal.count"));
				}

				lblQuantidadeProdutos.setValueText(contadores.get("quantidadeProdutos"));
				lblQuantidadeItens.setValueText(contadores.get("quantidadeItens"));
				lblValorTotal.setValueText(contadores.get("valorTotal"));
			}
		});
	}

	public void atualizaItems(List<CdaConsultaNotaFiscalTO> retorno) {
	}

	public void atualizaCount(int count) {
	}

	/**
	 * Describes each tab by its pager position and icon resource, plus an active flag that initGUI
	 * sets to true for both tabs.
	 */
	public enum Abas {

		NOTAFISCAL(0, R2.drawable.ic_tab_pedido_cabecalho),
		PRODUTOS(1, R2.drawable.ic_tab_busca_produto);

		private int position;
		private int icon;
		private boolean ativo;

		/**
		 * Restores the constructor positions, undoing any earlier setPosition call on the shared
		 * constants.
		 */
		public static void init() {
			NOTAFISCAL.setPosition(0);
			PRODUTOS.setPosition(1);
		}

		private Abas(int position, int icon) {
			this.position = position;
			this.icon = icon;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int getPosition() {
			return position;
		}

		/**
		 * Resolves the icon resource id against the given activity on each call.
		 */
		public Drawable getDrawable(CdaNotaFiscalProdutoActivity mActivity) {
			return WsAndroidViewUtil.getDrawable(mActivity, icon);
		}

		public boolean isAtivo() {
			return ativo;
		}

		public void setAtivo(boolean ativo) {
			this.ativo = ativo;
		}

	}
}
