/*
 * Builds TabHost screens in code rather than from XML. wsTabHost creates an empty host with the
 * ids TabHost requires, wsTabSpec wraps a prepared view as one tab's content, and wsTabHostPedido
 * combines the two into a four-tab order screen. A host must come from wsTabHost before wsTabSpec
 * or addTab is used on it, because setup runs there.
 */
package com.dorrotec.android.view.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.util.api.AppMessages;

public class WsTabHostFactoty {

	public static TabHost wsTabHost(final Context activity) {
		// No XML layout is used, so the children are added by hand and must carry the framework
		// ids android.R.id.tabs and android.R.id.tabcontent, which setup() looks up.
		TabHost tabHost = new TabHost(activity, null);
		tabHost.setId(android.R.id.tabhost);

		TabWidget tabs = new TabWidget(activity);
		tabs.setId(android.R.id.tabs);
		tabHost.addView(tabs, WsParamsUtils.FILL_WRAP);

		FrameLayout tab = new FrameLayout(activity);
		tab.setId(android.R.id.tabcontent);
		
		// TabHost lays out its children as a FrameLayout, so the content frame is padded at the
		// top by the dp_64 dimension to start below the tab strip instead of under it.
		int paddingTop = activity.getResources().getDimensionPixelSize(R2.dimen.dp_64);
		tab.setPadding(0, paddingTop, 0, 0);
		tabHost.addView(tab, WsParamsUtils.FILL_FILL);
		// setup() must run after both children are added and before any addTab call.
		tabHost.setup();
		return tabHost;
	}

	public static TabSpec wsTabSpec(TabHost tabHost, final String nomeAba,
			final String tituloAba, Drawable icone,
			final Context activity, final View view,
			final boolean isScroll) {

		TabSpec tabSpec = tabHost.newTabSpec(nomeAba);
		tabSpec.setIndicator(AppMessages.get(tituloAba), icone);
		// TabHost calls the factory when the tab content is first needed. The given view becomes
		// the only child of a new wrapper, so it must not already have a parent at that point.
		tabSpec.setContent(new TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				ViewGroup retorno;
				// A scrolling tab gets a ScrollView, which holds exactly one child; any other tab
				// fills a WsLinearLayout.
				if (isScroll) {
					retorno = new ScrollView(activity);
					retorno.setLayoutParams(WsParamsUtils.FILL_FILL);
					retorno.addView(view);
				} else {
					retorno = new WsLinearLayout(activity);
					retorno.setLayoutParams(WsParamsUtils.FILL_FILL);
					retorno.addView(view);
				}
				return retorno;
			}

		});
		return tabSpec;
	}

	
	public static TabHost wsTabHostPedido(final Context activity,
			final WsLinearLayout viewCabecalho,
			final WsLinearLayout viewBuscaProdutos,
			final WsLinearLayout viewCarrinho,
			final WsLinearLayout viewResumo,
			String titulo) {
		
		// Each title key is the prefix plus a fixed suffix; with a null prefix the header tab uses
		// "standard.pedido.cabecalho.pedido".
		if(titulo == null){
			titulo = "standard";
		}
		
		String tituloCabecalho = titulo + ".pedido.cabecalho.pedido";
		String tituloBuscaProdutos = titulo + ".pedido.cabecalho.pedido.produto.contador";
		String tituloCarrinho = titulo + ".pedido.cabecalho.pedido.produto.contador.lista";
		String tituloResumo = titulo + ".pedido.cabecalho.resumo";
		
		TabHost tabHost = wsTabHost(activity);

		Drawable ic_tab_pedido_cabecalho = WsAndroidViewUtil.getDrawable(activity,R2.drawable.ic_tab_pedido_cabecalho);
		// Only the header tab is wrapped in a scroll view.
		TabSpec tabGeral = wsTabSpec(tabHost, "cabecalho", tituloCabecalho, ic_tab_pedido_cabecalho, activity, viewCabecalho, true);
		tabHost.addTab(tabGeral);

		Drawable ic_tab_busca_produto = WsAndroidViewUtil.getDrawable(activity, R2.drawable.ic_tab_busca_produto);
		// The search and cart titles are resolved with a zero count as their message argument
		// before the tab is built.
		TabSpec tabBuscaProduto = wsTabSpec(tabHost, "busca",AppMessages.get(tituloBuscaProdutos, new Object[]{"0"}), ic_tab_busca_produto,activity, viewBuscaProdutos, false);
		tabHost.addTab(tabBuscaProduto);

		Drawable ic_tab_carrinho = WsAndroidViewUtil.getDrawable(activity,R2.drawable.ic_tab_carrinho);
		TabSpec tabListaProduto = wsTabSpec(tabHost, "carinho", AppMessages.get(tituloCarrinho, new Object[]{0}), ic_tab_carrinho, activity,	viewCarrinho, false);
		tabHost.addTab(tabListaProduto);

		Drawable ic_tab_pedido_resumo = WsAndroidViewUtil.getDrawable(activity,R2.drawable.ic_tab_pedido_resumo);
		TabSpec tabResultado = wsTabSpec(tabHost, "resumo", tituloResumo, ic_tab_pedido_resumo, activity, viewResumo, false);
		tabHost.addTab(tabResultado);

		return tabHost;
	}

}
