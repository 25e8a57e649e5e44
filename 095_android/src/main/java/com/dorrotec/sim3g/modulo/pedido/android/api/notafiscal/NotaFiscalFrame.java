/*
 * Builds a two-page invoice screen in a pager. The first page lists the invoice header fields and
 * the second lists the invoice products, and each page sets its own title and icon through the
 * pager adapter. The constructor builds everything, so getRootView can be used right after
 * construction. The Abas codes are used as page keys when the views are added, and they are
 * compared with the pager's current position when the tutorial for the visible page is assembled.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.MenuInformativoListViewAdapter;
import com.dorrotec.android.view.adapter.MenuInformativoListViewItem;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class NotaFiscalFrame implements ITutorialFrame  {

	/**
	 * Each tab's code is used both as the key for adding its view and as the pager position tested
	 * in getTutorialTO.
	 */
	public enum Abas {

		NOTA_FISCAL(0, R2.drawable.ic_nota_fiscal_nota_fiscal), 
		PRODUTOS(1, R2.drawable.ws_icone_tab_produtos_unselected);

		private int codigoAba;
		private int icon;

		private 
		Abas(int codigoAba, int icon) {
			this.codigoAba = codigoAba;
			this.icon = icon;
		}

		public int getCodigoAba() {
			return codigoAba;
		}

		public Drawable getDrawable(NotaFiscalActivity activity) {
			return WsAndroidViewUtil.getDrawable(activity, icon);
		}
	}

	NotaFiscalActivity activity;

	NotaFiscalTO notaFiscalTO;

	List<NotaFiscalProdutoTO> listaNFProdutos;

	LinearLayout rootView;

	private ListView produtosListView, notaListView;

	WsPagerAdapter adapter;

	WsViewPager pager;

	/**
	 * The fields must be assigned before initGUI, because the page builders read the activity, the
	 * invoice and the product list.
	 */
	public NotaFiscalFrame(NotaFiscalActivity activity, NotaFiscalTO notaFiscalTO, List<NotaFiscalProdutoTO> list) {
		this.activity = activity;
		this.notaFiscalTO = notaFiscalTO;
		this.listaNFProdutos = list;
		initGUI();
	}

	public LinearLayout getRootView() {
		return rootView;
	}

	private void initGUI() {
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);

		// The adapter must exist before the two page builders run, because each of them calls
		// atualizarTituloPageAdapter on it.
		adapter = new WsPagerAdapter();
		adapter.addView(Abas.NOTA_FISCAL.getCodigoAba(), infoNotaFiscal());
		adapter.addView(Abas.PRODUTOS.getCodigoAba(), listaItensNotaFiscal());

		WsViewPager.Builder builder = new WsViewPager.Builder(activity);
		// The pager is built only after both pages have been added to the adapter.
		this.pager = builder.adapter(adapter).build();
		rootView.addView(this.pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected View listaItensNotaFiscal() {
		LinearLayout raiz = new LinearLayout(activity);
		raiz.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		raiz.setOrientation(LinearLayout.VERTICAL);
		produtosListView = new ListView(activity);

		ColorDrawable divider = new ColorDrawable(Color.TRANSPARENT);
		this.produtosListView.setDivider(divider);

		this.produtosListView.setCacheColorHint(Color.TRANSPARENT);
		this.produtosListView.setAdapter(new NotaFiscalProdutoListViewAdapter(activity, 0, listaNFProdutos));
		raiz.addView(produtosListView);

		// The tab title is the product count in parentheses followed by the "produtos" message.
		// For example, 3 products give "(3) " plus that text.
		StringBuffer aux = new StringBuffer();
		aux.append("(").append(listaNFProdutos.size()).append(")").append(" " + AppMessages.get("produtos"));
		adapter.atualizarTituloPageAdapter(raiz, aux.toString(), Abas.PRODUTOS.getDrawable(activity));

		return raiz;
	}

	protected LinearLayout infoNotaFiscal() {
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setPadding(1, 5, 5, 1);

		ArrayList<MenuInformativoListViewItem> listaInfos = new ArrayList<MenuInformativoListViewItem>();

		listaInfos.add(new MenuInformativoListViewItem(0, AppMessages.get("pedido.consulta.notafiscal.cliente"), notaFiscalTO.getCliente(), true));
		listaInfos.add(new MenuInformativoListViewItem(0, AppMessages.get("pedido.consulta.notafiscal.local"), notaFiscalTO.getLocal(), true));

		listaInfos.add(new MenuInformativoListViewItem(0, AppMessages.get("pedido.consulta.notafiscal.data"), DateUtil.dateToString(notaFiscalTO
				.getDataEmissao())));
		listaInfos.add(new MenuInformativoListViewItem(0, AppMessages.get("pedido.consulta.notafiscal.numeronotafiscal"), notaFiscalTO
				.getNumeroNotaFiscal()));
		listaInfos.add(new MenuInformativoListViewItem(0, AppMessages.get("pedido.consulta.notafiscal.total"), DecimalUtils.formatar(
				notaFiscalTO.getValorFaturado(), 1, true)));

		// Each count picks its singular message when it is 0 or 1. The billed quantity is cut to a
		// whole number with longValue, so 2.7 is shown as 2 and takes the plural "itens" message.
		listaInfos.add(new MenuInformativoListViewItem(0, AppMessages.get("produtos.notafiscal"), notaFiscalTO.getQuantidadeProdutos() + " "
				+ (notaFiscalTO.getQuantidadeProdutos() <= 1 ? AppMessages.get("produto") : AppMessages.get("produtos")) + " / "
				+ notaFiscalTO.getQuantidadeFaturada().longValue() + " "
				+ (notaFiscalTO.getQuantidadeFaturada().longValue() <= 1 ? AppMessages.get("button.item") : AppMessages.get("pedido.notafiscal.itens"))));

		notaListView = new ListView(activity);
		notaListView.setCacheColorHint(Color.TRANSPARENT);
		notaListView.setAdapter(new MenuInformativoListViewAdapter(activity, 0, listaInfos));
		layCorpo.addView(notaListView);

		adapter.atualizarTituloPageAdapter(layCorpo, AppMessages.get("pedido.notafiscal.titulo"),
				Abas.NOTA_FISCAL.getDrawable(activity));

		return layCorpo;
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		// The current position is matched against the tab codes, and a position that matches
		// neither code yields an empty configuration list.
		int pos = pager.getCurrentItem();

		if (pos == Abas.NOTA_FISCAL.getCodigoAba()) {
			// In both branches the screen-level step points at the pager's first child.
			configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(
					EWSTutorialTela.CON_HISTORICONOTAFISCAL_NotaFiscal).build());

			configList.add(WSTutorialConfiguracao.builder.view(this.notaListView).codigo(
					EWSTutorialControle.CON_HISTORICONOTAFISCAL_NotaFiscal_layNotaFiscal).build());

		} else if (pos == Abas.PRODUTOS.getCodigoAba()) {
			configList.add(WSTutorialConfiguracao.builder.view(pager.getChildAt(0)).codigo(
					EWSTutorialTela.CON_HISTORICONOTAFISCAL_NotaFiscalProdutos).build());

			// The product-list step is added only when the list has at least one row.
			if (produtosListView.getCount() > 0) {
				configList.add(WSTutorialConfiguracao.builder.view(produtosListView).codigo(
						EWSTutorialControle.CON_HISTORICONOTAFISCAL_NotaFiscalProdutos_lstProdutos).build());
			}
		}

		// The tutorial is always keyed by the invoice screen constant, whichever page's steps were
		// collected.
		return WSTutorial.build(EWSTutorialTela.CON_HISTORICONOTAFISCAL_NotaFiscal, configList);
	}

}
