/*
 * Builds the stock-by-grade screen for one product as a view tree: a white vertical root holding a
 * TabHost with a single tab, whose content is a blue "code - description" label above an
 * EstoqueProdutoGradeListView. The constructor copies the product code and description from the
 * initial TO, builds the views in initGUI, and then hands the TO's grades to the list. The list is
 * only created while the tab content is built inside initGUI, so filling it must come after
 * initGUI. The activity takes the finished tree through getView.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.grade;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueProdutoGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame com as informações sobre o estoque de grade do produto.
 *
 */
public class EstoqueProdutoGradeFrame {

	private EstoqueProdutoGradeActivity activity;
	private WsLinearLayout rootView;
	private LinearLayout layBuscaGeral;
	private TabHost tabHost;
	private WsLinearLayout contextView;
	private String codProduto;
	private String descProduto;
	private WsLabel lbBuscaGeral;
	private EstoqueProdutoGradeListView lstEstoque;

	/**
	 * Construtor da classe.
	 * 
	 * @param activity
	 * 				Activity que está sendo carregado os frames.
	 * @param dados
	 * 				TO com os dados geralmente na navegação.
	 */
	public EstoqueProdutoGradeFrame(EstoqueProdutoGradeActivity activity, DadosIniciaisEstoqueProdutoGradeTO dados) {
		this.activity = activity;
		codProduto = dados.getCodigoProduto();
		descProduto = dados.getDescricaoProduto();
		initGUI();
		// Must stay after initGUI, because preencheDadosIniciais writes into lstEstoque, which
		// exists only once the tab content has been built.
		preencheDadosIniciais(dados);
	}

	private void initGUI() {
		// Creates the high level container that comprises the screen 
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.FILL_PARENT));
		rootView.setBackgroundColor(Color.WHITE);

		rootView.setOrientation(android.widget.LinearLayout.VERTICAL);

		// The body is added with weight 1 and WRAP_CONTENT height, so it takes the root's
		// remaining vertical space.
		rootView.addView(getCorpo(), new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,1));	
	}

	private View getCorpo()
	{
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.FILL_PARENT));

		layCorpo.setOrientation(android.widget.LinearLayout.VERTICAL);
		layCorpo.setBackgroundColor(Color.WHITE);
		tabHost = new TabHost(activity, null);
		// The ids tabhost, tabs and tabcontent are what TabHost.setup() looks up, so each child
		// must carry its id before setup runs.
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,1));

		TabWidget tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);

		tabHost.addView(tabWidget, new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab strip and the content overlap. The dp_64 top
		// padding pushes the content below the strip.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.FILL_PARENT));
		// Both the TabWidget and the FrameLayout have to be added before this call, because setup
		// finds them by their ids.
		tabHost.setup();

		TabHost.TabSpec tab1 = tabHost.newTabSpec(AppMessages.get("cadastro.geral"));
		tab1.setIndicator(AppMessages.get("busca.estoque"), activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));

		// The factory creates a new contextView whenever the tab content is requested. The inner
		// search layout comes from getTabBuscaGeral, which builds it only once and then reuses it.
		tab1.setContent(new TabHost.TabContentFactory() {

			@Override
			public View createTabContent(String tag) {

				contextView = new WsLinearLayout(activity);
				contextView.setOrientation(android.widget.LinearLayout.VERTICAL);
				contextView.setBackgroundColor(Color.WHITE);

				contextView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT,android.widget.LinearLayout.LayoutParams.FILL_PARENT));
				contextView.addView(getTabBuscaGeral());
				return contextView;
			}

		});

		tabHost.addTab(tab1);
		return layCorpo;
	}

	private View getTabBuscaGeral()
	{
		// Lazy build: the first call creates the label and the list, and later calls return the
		// same layout with its contents intact.
		if(layBuscaGeral == null){
			layBuscaGeral = new LinearLayout(activity);
			layBuscaGeral.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			layBuscaGeral.setOrientation(LinearLayout.VERTICAL);
			
			String codProduto = this.codProduto;
			String descProduto = this.descProduto;

			// String concatenation, so code "10" and description "Shirt" give "10 - Shirt". A null
			// value shows as the text null.
			lbBuscaGeral = new WsLabel(activity, codProduto + " - " + descProduto);
			lbBuscaGeral.setTextColor(Color.BLUE);
			layBuscaGeral.addView(lbBuscaGeral);
			
			// The list starts empty. Its real data arrives through atualizaComponentes in
			// preencheDadosIniciais.
			List<EstoqueProdutoGradeTO> estoques = new ArrayList<>();
			lstEstoque = new EstoqueProdutoGradeListView(activity, estoques);
			lstEstoque.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			layBuscaGeral.addView(lstEstoque);
		}
		
		return layBuscaGeral;
	}

	private void preencheDadosIniciais(DadosIniciaisEstoqueProdutoGradeTO dados)
	{	
		// A null TO leaves the list with the empty placeholder from getTabBuscaGeral.
		if (dados != null) {
			lstEstoque.atualizaComponentes(dados.getGrades());
		}
	}

	/**
	 * Retorna a raiz onde estão contidos os objetos desta tela.
	 * 
	 * @return View com a raiz onde estão contidos os objetos desta tela
	 */
	public WsLinearLayout getView()
	{
		return rootView;
	}
}
