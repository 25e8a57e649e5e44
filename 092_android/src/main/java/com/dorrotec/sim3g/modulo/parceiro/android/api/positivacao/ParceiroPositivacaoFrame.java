/*
 * Builds a vertical screen made of a toolbar, an empty layout used as a tutorial anchor, and a
 * container holding the list view, then fills the list from the initial data. The action bar
 * subtitle counts the positivado entries against the total. As a facade listener, the frame
 * forwards list updates to the list view on the UI thread. It also supplies the tutorial steps for
 * its two anchors. initGUI must run before the list is filled, because parcPosLisView is created
 * inside it.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao;

import android.view.Gravity;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.lista.ParceiroPositivacaoListView;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ParceiroPositivacaoFrame implements IParceiroPositivacaoFacadeListener, ITutorialFrame{

	
	private WsLinearLayout rootView;
	private ParceiroPositivacaoListView parcPosLisView;

	private WsLinearLayout layTourGuide;
	private WsLinearLayout layTabListagem;

	ParceiroPositivacaoActivity activity;
	
	/**
	 * The constructor dereferences dados and its list without checks, so neither may be null.
	 */
	ParceiroPositivacaoDadosIniciaisTO dados;
	
	public ParceiroPositivacaoFrame(ParceiroPositivacaoActivity activity ,ParceiroPositivacaoDadosIniciaisTO dados) {
		this.activity = activity;

		this.dados = dados;

		initGUI();

		preencherDadosIniciais();
		// The subtitle is computed once from the initial data; later listener updates refresh only
		// the list view.
		activity.getSupportActionBar().setSubtitle(getDescricaoPesquisaTabHost());
	}

	public void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);

		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("produto.positivacao.pesquisa.title"),null));

		// Left empty; it serves only as the view the screen-level tutorial step points at.
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);


		rootView.addViewMatchWrap(getTabListagem(),1);
	}

	private String getDescricaoPesquisaTabHost() {
		// For example, 5 entries with 2 positivado give " (2) " + grid.de + " (5) " + clientes,
		// and an empty list gives (0) and (0).
		List<ParceiroPositivacaoTO> produtoPosList = dados.getParceiroPositivacao();
		
		int totalProdutos = produtoPosList.size();
		int totaPositivados = 0;
		
		for (ParceiroPositivacaoTO to : produtoPosList) {
			if(to.isPositivado()){
				totaPositivados++;
			}
		}
		return " (" +  totaPositivados + ") " + AppMessages.get("grid.de") + " (" + totalProdutos + ") "+ AppMessages.get("clientes");
	}
	
    private WsLinearLayout getTabListagem() {
    	// Assigns layTabListagem and parcPosLisView as side effects, and getTutorialTO and the
    	// list updates depend on these fields.
    	layTabListagem = new WsLinearLayout(activity);
    	layTabListagem.setOrientation(WsLinearLayout.VERTICAL);
        parcPosLisView = new ParceiroPositivacaoListView(activity);
        layTabListagem.addViewMatchWrap(parcPosLisView);
        
        return layTabListagem;
    }

	public WsLinearLayout getRootView() {
		return rootView;
	}

	private void preencherDadosIniciais() {
		// The initial fill goes through the listener method, so it takes the same UI-thread path
		// as later facade updates.
		atualizarParceiroPositivacaoLista(dados.getParceiroPositivacao());
	}
	
	@Override
	public void atualizarParceiroPositivacaoLista(final List<ParceiroPositivacaoTO> parceiroPositivacaoLista) {
		// runOnUiThread runs the update at once when called on the UI thread, as it is during
		// construction, and otherwise posts it, so the list view is only touched on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				parcPosLisView.atualizarParceiroPositivacaoLista(parceiroPositivacaoLista);
			}
		});
	}
	
	@Override
	public void atualizarSegmentoLista(List<ComboTO> comboList) {
	}
	
	@Override
	public TutorialTO getTutorialTO() {
		
		// Two steps are configured in order: the screen-level step on the empty anchor layout,
		// then the control-level step on the list view, centered vertically.
		List<WSTutorialConfiguracao> configList = new ArrayList<>();

		configList.add(
				WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CON_CONSULTA_ParceiroPositivacao).build());

		configList.add(WSTutorialConfiguracao.builder.view(parcPosLisView).codigo(
				EWSTutorialControle.CON_CONSULTA_ParceiroPositivacao_lstParceiroPositivacao).gravity(Gravity.CENTER_VERTICAL).build());

		return WSTutorial.build(EWSTutorialTela.CON_CONSULTA_ParceiroPositivacao, configList);
	}
}
