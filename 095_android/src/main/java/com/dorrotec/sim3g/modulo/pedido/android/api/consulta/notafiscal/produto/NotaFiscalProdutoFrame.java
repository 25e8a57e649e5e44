/*
 * Builds the invoice screen as two tabs in a TabHost. The first tab shows header fields from
 * notaTO through InfoNotaFiscal. The second lists the product lines through ListaItensNotaFiscal
 * and NotaFiscalProdutoListViewAdapter. The constructor stores both inputs and then installs the
 * panel returned by criarTabs.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal.produto;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.MenuInformativoListViewAdapter;
import com.dorrotec.android.view.adapter.MenuInformativoListViewItem;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class NotaFiscalProdutoFrame {
	private NotaFiscalProdutoActivity activity;
	private NotaFiscalTO notaTO;
	private List<NotaFiscalProdutoTO> listaNFProdutos;

	/**
	 * Método construtor da classe.
	 */
	public NotaFiscalProdutoFrame(NotaFiscalProdutoActivity activity, NotaFiscalTO notaTO, List<NotaFiscalProdutoTO> listaNFProdutos) {
		super();
		this.activity = activity;
		this.notaTO = notaTO;
		this.listaNFProdutos = listaNFProdutos;
		// Runs last, so notaTO and listaNFProdutos are already set when the tab labels and content
		// factories read them.
		activity.setContentView(criarTabs(activity));
	}
	/**
	 * Método responsável pela criação dos Tabs 
	 * @param activity activity usada para criar as views
	 * @return painel com as abas
	 */
	private ViewGroup criarTabs(Activity activity) {
		LinearLayout panel = new LinearLayout(activity);
		panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		panel.setBackgroundColor(Color.WHITE);
		panel.setOrientation(LinearLayout.VERTICAL);
		LinearLayout lTabs = new LinearLayout(activity);
		lTabs.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lTabs.setBackgroundColor(Color.WHITE);
		// The minimum height comes from the shared view configuration, so the tab area keeps the
		// same height as other menu screens.
		lTabs.setMinimumHeight(WsAndroidViewConfiguration.TAMANHO_VIEWS_TELAS_MENUS);

		TabHost tabHostNotaFiscal = new TabHost(activity.getApplicationContext(), null);
		LayoutParams lpNotaFiscal = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tabHostNotaFiscal.setLayoutParams(lpNotaFiscal);

		TabWidget tabWidgetDaTela = new TabWidget(activity.getApplicationContext());
		// TabHost.setup() finds its tab strip and content frame by these framework ids, so the ids
		// must be set before setup() runs.
		tabWidgetDaTela.setId(android.R.id.tabs);
		LayoutParams tabWidgetDaTelaParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tabHostNotaFiscal.addView(tabWidgetDaTela, tabWidgetDaTelaParam);

		FrameLayout frameLayout = new FrameLayout(activity.getApplicationContext());
		frameLayout.setId(android.R.id.tabcontent);
		// TabHost lays out its children like a FrameLayout, so the strip and the content would
		// overlap. This top padding pushes the tab content below the strip.
		frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);
		LayoutParams frameLayoutParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tabHostNotaFiscal.addView(frameLayout, frameLayoutParam);

		// Must come after both children are added and before any addTab, because addTab uses the
		// widget and frame that setup() looks up.
		tabHostNotaFiscal.setup();
		
		TabSpec tabChildNotaFiscal = tabHostNotaFiscal.newTabSpec("Child_1");
		tabChildNotaFiscal.setIndicator(AppMessages.get("pedido.notafiscal.titulo"), activity.getResources().getDrawable(R2.drawable.ws_icone_tab_resumo_selected));
		// The content is made by this factory when the tab is shown rather than up front, and it
		// reads notaTO at that moment.
		tabChildNotaFiscal.setContent(new TabContentFactory() {
			public View createTabContent(String tag) {
				return InfoNotaFiscal();
			}
		});
		
		tabHostNotaFiscal.addTab(tabChildNotaFiscal);

		TabSpec tabChildProdutos = tabHostNotaFiscal.newTabSpec("Child_2");
		// The label is a message filled with the product count, so a three-element list passes 3
		// as its argument.
		tabChildProdutos.setIndicator(AppMessages.get("pedido.group.produtos", new Object[]{listaNFProdutos.size()}), activity.getResources().getDrawable(R2.drawable.ws_icone_tab_produtos_unselected));
		tabChildProdutos.setContent(new TabContentFactory() {
			public View createTabContent(String tag) {
				return ListaItensNotaFiscal();
			}
		});
		
		tabHostNotaFiscal.addTab(tabChildProdutos);
		
		lTabs.addView(tabHostNotaFiscal);
		panel.addView(lTabs);
		return panel;
	}
	
	/**
	 * Método de criação das informações da tela
	 * 
	 * @return View - View populada
	 */
	private View InfoNotaFiscal() {
		LinearLayout raiz = new LinearLayout(activity);
		List<MenuInformativoListViewItem> listaInfos = new ArrayList<MenuInformativoListViewItem>();
		// Rows appear in the order they are added: customer, location, issue date, invoice number,
		// billed total, and then the product and item summary.
		listaInfos.add(new MenuInformativoListViewItem(0,AppMessages.get("pedido.consulta.notafiscal.cliente") ,notaTO.getCliente(),true));
		listaInfos.add(new MenuInformativoListViewItem(0,AppMessages.get("pedido.consulta.notafiscal.local") ,notaTO.getLocal(),true));
		listaInfos.add(new MenuInformativoListViewItem(0,AppMessages.get("pedido.consulta.notafiscal.data") ,DateUtil.dateToString(notaTO.getDataEmissao())));
		listaInfos.add(new MenuInformativoListViewItem(0,AppMessages.get("pedido.consulta.notafiscal.numeronotafiscal") ,notaTO.getNumeroNotaFiscal()));
		listaInfos.add(new MenuInformativoListViewItem(0,AppMessages.get("pedido.consulta.notafiscal.total") ,DecimalUtils.formatar(notaTO.getValorFaturado(),1,true)));
		String itens = DecimalUtils.formatar(Long.valueOf(notaTO.getQuantidadeItems()),2);
		// Each count picks its singular or plural text with "> 1", so 0 and 1 both take the
		// singular. For example, 3 products and 1 item give "3", the plural product text, " / ",
		// the formatted 1 and the singular item text.
		listaInfos.add(new MenuInformativoListViewItem(0,AppMessages.get("produtos") + ":",notaTO.getQuantidadeProdutos() + " " + (notaTO.getQuantidadeProdutos() > 1 ? AppMessages.get("produtos") : AppMessages.get("produto"))+ " / "+ itens + " " +(notaTO.getQuantidadeItems() > 1 ? AppMessages.get("pedido.notafiscal.itens") : AppMessages.get("button.item"))));
		ListView listView = new ListView(activity);
		// A cache colour hint of 0 (transparent) stops ListView from painting a solid background
		// over rows while scrolling.
		listView.setCacheColorHint(0);
		listView.setAdapter(new MenuInformativoListViewAdapter(activity,0,listaInfos));
		raiz.addView(listView);
		return raiz;
	}
	
	/**
	 * Builds the second tab: a white vertical container with a ListView whose rows come from
	 * NotaFiscalProdutoListViewAdapter over listaNFProdutos.
	 */
	private View ListaItensNotaFiscal() {

		LinearLayout raiz = new LinearLayout(activity);
		raiz.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setOrientation(LinearLayout.VERTICAL);
		ListView listView = new ListView(activity);
		listView.setCacheColorHint(0);
		// The resource id is 0 because the adapter builds every row in code and never inflates a
		// layout.
		listView.setAdapter(new NotaFiscalProdutoListViewAdapter(activity,0,listaNFProdutos));
		raiz.addView(listView);
		return raiz;
	}

}
