/*
 * Builds the product-positivation screen: a toolbar, an empty layout used as a tutorial anchor,
 * and a list view filling the remaining height, with an action bar subtitle that counts
 * positivated products. As a facade listener it receives list updates and pushes them to the list
 * on the UI thread. It also supplies the tutorial steps for its views. The constructor has to run
 * initGUI before preencherDadosIniciais, because the list view is created while the layout is
 * built.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao;

import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ProdutoPositivacaoFrame implements IProdutoPositivacaoFacadeListener, ITutorialFrame {
	/**
	 * Initial data; its product list must be non-null, since both the subtitle and the first fill
	 * iterate it.
	 */
	ProdutoPositivacaoDadosIniciaisTO dados;
	ProdutoPositivacaoActivity activity;

	private ProdutoPositivacaoListView prodPosLisView;

	private WsLinearLayout rootView;
	private WsLinearLayout layTourGuide;
	private WsLinearLayout layTabListagem;

	public ProdutoPositivacaoFrame(final ProdutoPositivacaoActivity activity, ProdutoPositivacaoDadosIniciaisTO dados) {
		super();
		this.activity = activity;
		this.dados = dados;
		initGUI();
		preencherDadosIniciais();
		// The subtitle is computed once from the initial data, so later listener updates leave it
		// unchanged.
		this.activity.getSupportActionBar().setSubtitle(getDescricaoPesquisaTabHost());
	}

	public void initGUI() {
		rootView = new WsLinearLayout(this.activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);
		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(this.activity, AppMessages.get("produto.positivacao.pesquisa.title"), null));

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		// A weight of 1.0 lets the listing take the height left after the toolbar and the tutorial
		// anchor.
		rootView.addViewMatchWrap(getTabListagem(), 1.0F);
	}

	private String getDescricaoPesquisaTabHost() {
		List<ProdutoPositivacaoTO> produtoPosList = dados.getProdutoPositivacao();
		// Example: ten products with three positivated pass {3, 10} as the message arguments.
		int totalProdutos = produtoPosList.size();
		int totaPositivados = 0;
		for (ProdutoPositivacaoTO to : produtoPosList) {
			if (to.isPositivado()) {
				totaPositivados++;
			}
		}
		return "" + AppMessages.get("consulta.positivacao.produtos", new Object[]{totaPositivados, totalProdutos});
	}

	private WsLinearLayout getTabListagem() {
		layTabListagem = new WsLinearLayout(activity);
		layTabListagem.setOrientation(WsLinearLayout.VERTICAL);
		prodPosLisView = new ProdutoPositivacaoListView(activity);
		layTabListagem.addViewMatchWrap(prodPosLisView);
		return layTabListagem;
	}

	public void preencherDadosIniciais() {
		atualizarProdutoPositivacaoLista(dados.getProdutoPositivacao());
	}

	@Override
	public void atualizarProdutoPositivacaoLista(final List<ProdutoPositivacaoTO> produtoPositivacaoLista) {
		// Posting to the UI thread lets this be called from any thread; it also closes the
		// progress dialog the activity opened.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				prodPosLisView.atualizarProdutoPositivacaoLista(produtoPositivacaoLista);
			}
		});
	}

	public View getRootView() {
		return rootView;
	}

	@Override
	public void atualizarSegmentoLista(final List<ComboTO> segmentoLista) {
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<>();
		// The empty top layout serves as the anchor for the screen-level tutorial step.
		configList.add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.CON_CONSULTA_ProdutoPositivacao)
				.build());
		// The second step points at the list view, with vertical centering gravity.
		configList.add(WSTutorialConfiguracao.builder
				.view(prodPosLisView)
				.codigo(EWSTutorialControle.CON_CONSULTA_ProdutoPositivacao_lstProdutoPositivacao)
				.gravity(Gravity.CENTER_VERTICAL)
				.build());
		return WSTutorial.build(EWSTutorialTela.CON_CONSULTA_ProdutoPositivacao, configList);
	}
}
