/*
 * Builds the package screen's view tree in code: a white vertical root with a two-tab body
 * (Produtos and Pacotes) above a single Anterior button. The constructor runs three steps in a
 * fixed order. initGUI creates every view, including the button and both list views;
 * configureActions wires the button to close the activity; preencheDadosIniciais fills the lists
 * from the initial-data object. Each tab page is built once and cached in a field, so the tab
 * factories and the eager calls in getCorpo share the same layout.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.pacote;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.DadosIniciaisPacoteTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteTO;

import java.util.ArrayList;
import java.util.List;

public class PacoteFrame {

	private PacoteActivity activity;
	private WsLinearLayout rootView;

	private TabHost tabHost;
	private LinearLayout layProdutos,layPacotes;
	private DadosIniciaisPacoteTO dados;
	private WsButton btAnterior;
	private PacoteProdutosListView lstProdutos;
	private PacotePacotesListView lstPacotes;

	public PacoteFrame(PacoteActivity pacoteActivity, DadosIniciaisPacoteTO dados) {
		this.activity = pacoteActivity;
		this.dados = dados;
		initGUI();
		configureActions();
		// Must run last: it uses lstPacotes and lstProdutos, which exist only after initGUI has
		// built the tab pages.
		preencheDadosIniciais();
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);

		// Weight 1 lets the body take all the height left after the button row, which keeps its
		// wrapped height with weight 0.
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));

	}

	private View getCorpo() {
		// Builds both tab pages eagerly so the list fields are set before preencheDadosIniciais,
		// whenever the TabHost asks its factories for content.
		getTabProdutos();
		getTabPacotes();
		LinearLayout layCorpo = new LinearLayout(activity);

		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setBackgroundColor(Color.WHITE);
		tabHost = new TabHost(activity, null);

		/*** Montagem das abas ***/
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		// TabHost.setup() finds its children by android.R.id.tabs and android.R.id.tabcontent, so
		// these ids must be set before setup is called.
		TabWidget tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost lays out its children as a frame, so the tab strip and the content overlap; the
		// dp_64 top padding pushes the pages below the strip.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Must come after both children are added, because setup searches for them by id.
		tabHost.setup();

		TabSpec tabListaProduto = tabHost.newTabSpec("produtos");
		tabListaProduto.setIndicator("Produtos", activity.getResources().getDrawable(R2.drawable.ws_icone_menu_atendimento_pedido));
		tabListaProduto.setContent(new TabContentFactory() {

			@Override
			public View createTabContent(String tag) {
				// getTabProdutos returns the page built earlier, so this wraps the cached instance
				// instead of building a new one.
				WsLinearLayout wrapper = new WsLinearLayout(activity);
				wrapper.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				wrapper.addView(getTabProdutos());

				return wrapper;
			}
		});

		tabHost.addTab(tabListaProduto);

		TabSpec tabResultado = tabHost.newTabSpec("pacotes");
		tabResultado.setIndicator("Pacotes", activity.getResources().getDrawable(R2.drawable.ic_pacote));
		tabResultado.setContent(new TabContentFactory() {

			@Override
			public View createTabContent(String tag) {
				WsLinearLayout wrapper = new WsLinearLayout(activity);
				wrapper.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				// Same as the Produtos tab, here using the cached pacotes page.
				wrapper.addView(getTabPacotes());

				return wrapper;
			}
		});
		tabHost.addTab(tabResultado);

		return layCorpo;
	}

	private View getBotoes() {
		/*** Botoes **/
		LinearLayout layBotoesFinais = new LinearLayout(activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);
		btAnterior = new WsButton(activity);
		btAnterior.setTextColor(Color.BLACK);
		btAnterior.setText("Anterior");
		btAnterior.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_anterior), null, null, null);
		// Weight 1 stretches the only button across the full row.
		layBotoesFinais.addView(btAnterior, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		return layBotoesFinais;
	}

	private View getTabProdutos() {
		// The page is built only on the first call, and later calls return the same layout, so the
		// page and lstProdutos are each created once.
		if (layProdutos == null) {
			layProdutos = new LinearLayout(activity);
			layProdutos.setBackgroundColor(Color.WHITE);
			layProdutos.setOrientation(LinearLayout.VERTICAL);
			layProdutos.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			// The label is always created, but it is added only when the description is non-null
			// and not empty, so a blank description leaves just the list on the page.
			WsLabel txTituloProdutoPacote = new WsLabel(activity, dados.getDescricaoProduto());
			txTituloProdutoPacote.setBackgroundColor(Color.DKGRAY);
			txTituloProdutoPacote.setTextColor(Color.WHITE);
			if (dados.getDescricaoProduto() != null && !dados.getDescricaoProduto().equals(""))
				layProdutos.addView(txTituloProdutoPacote, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			// The list starts empty; preencheDadosIniciais later swaps in the product list from
			// dados.
			List<PacoteProdutoTO> produtos = new ArrayList<PacoteProdutoTO>();
			lstProdutos = new PacoteProdutosListView(activity, produtos);
			layProdutos.addView(lstProdutos, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		}
		return layProdutos;
	}

	private View getTabPacotes() {
		// Same build-once rule as getTabProdutos, here for the pacotes page and lstPacotes.
		if (layPacotes == null) {
			layPacotes = new LinearLayout(activity);
			layPacotes.setBackgroundColor(Color.WHITE);
			layPacotes.setOrientation(LinearLayout.VERTICAL);
			layPacotes.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			WsLabel txTituloProdutoPacote = new WsLabel(activity, dados.getDescricaoPacote());
			txTituloProdutoPacote.setBackgroundColor(Color.DKGRAY);
			txTituloProdutoPacote.setTextColor(Color.WHITE);
			if (dados.getDescricaoPacote() != null && !dados.getDescricaoPacote().equals(""))
				layPacotes.addView(txTituloProdutoPacote, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			List<PacoteTO> pacotes = new ArrayList<PacoteTO>();
			lstPacotes = new PacotePacotesListView(activity, pacotes);
			layPacotes.addView(lstPacotes, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		}
		return layPacotes;
	}

	private void configureActions() {
		// Anterior closes the whole activity; it does not switch tabs.
		btAnterior.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.fecharTelaPacote();
			}
		});

	}

	private void preencheDadosIniciais() {

		// Atualiza itens com produtos do Pacote
		lstPacotes.atualizaItens(dados.getPacoteList());
		// atualizaItens replaces each adapter's list reference with the list from dados, so later
		// changes made through the list views act on those same lists.
		lstProdutos.atualizaItens(dados.getPacoteProdutoList());

	}

	/**
	 * The activity sets this view as its content.
	 */
	public View getRootView() {
		return rootView;
	}

}
