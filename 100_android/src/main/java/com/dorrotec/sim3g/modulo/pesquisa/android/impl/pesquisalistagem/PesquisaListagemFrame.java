/*
 * Builds the survey listing screen and keeps its list and count title current. The root is
 * vertical: an empty strip that tutorial steps anchor to, then a main area with the count title
 * above the list view. The constructor must build the views before it loads the initial data,
 * because the update path writes to the list and the title. Both update methods post their work to
 * the UI thread, where they close the progress dialog, change the list and recompute the title
 * from the list's row count. getTutorialTO builds the tutorial steps from the same views.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaListagemListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class PesquisaListagemFrame implements IPesquisaListagemListener, ITutorialFrame {

	private WsViewTitle titulo;
	private WsLinearLayout layTabListagem;
	private PesquisaListagemListView lstPesquisa;
	private PesquisaListagemActivity activity;
	private WsLinearLayout rootView;
	/**
	 * Holds no content; it exists only as the anchor view for the screen-level tutorial steps in
	 * getTutorialTO.
	 */
	private WsLinearLayout layTourGuide;

	public PesquisaListagemFrame(PesquisaListagemActivity activity, DadosIniciaisPesquisaListagemTO dados) {
		this.activity = activity;
		initGUI();
		// Must follow initGUI: filling the data goes through lstPesquisa and titulo, which are
		// still null until initGUI has run.
		preencherDadosIniciais(dados);

	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		// Weight 1 lets the main area take all the height the wrap-content tour strip leaves over.
		rootView.addView(getLayPrincipal(), WsParamsUtils.matchWrap(1));

	}

	private View getLayPrincipal() {
		WsLinearLayout layPrincipal = new WsLinearLayout(activity);
		layPrincipal.setOrientation(LinearLayout.VERTICAL);
		// Starts with a count of 0 until the first list update sets the real number.
		titulo = new WsViewTitle(activity, null, AppMessages.getString("formulario.count", 0));
		layPrincipal.addView(titulo);

		layPrincipal.addView(getTabListagem());
		return layPrincipal;
	}

	private WsLinearLayout getTabListagem() {
		layTabListagem = new WsLinearLayout(activity);
		layTabListagem.setOrientation(LinearLayout.VERTICAL);
		lstPesquisa = new PesquisaListagemListView(activity);
		layTabListagem.addView(lstPesquisa, WsParamsUtils.MATCH_WRAP);
		return layTabListagem;
	}

	private void preencherDadosIniciais(DadosIniciaisPesquisaListagemTO dados) {
		atualizarPesquisaLista(dados.getPesquisaLista());
	}

	@Override
	public void atualizarPesquisaLista(final List<PesquisaTO> pesquisaLista) {
		// Posting to the UI thread lets background threads call this safely, but the list has not
		// changed yet when this method returns.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Closes any progress dialog that was shown while the data was loading, since new
				// data has now arrived.
				WsDialog.dismissProgressDialog();
				lstPesquisa.atualizarPesquisaLista(pesquisaLista);
				atualizarQuantidadePesquisas();
			}
		});
	}

	/**
	 * Replaces one entry, matched by pk. A survey that is not in the list leaves the rows
	 * unchanged, but the title is still recomputed.
	 */
	public void atualizarPesquisaLista(final PesquisaTO pesquisaTO) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				lstPesquisa.atualizarPesquisa(pesquisaTO);
				atualizarQuantidadePesquisas();
			}
		});
	}

	private void atualizarQuantidadePesquisas() {
		// The count comes from the adapter's list size. For example, three surveys pass 3 as the
		// argument to the "formulario.count" message.
		long qtdPesquisas = lstPesquisa.getCount();
		titulo.setText(AppMessages.getString("formulario.count", qtdPesquisas));
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.PSQ_PESQUISA)
				.build());
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialTela.PSQ_PESQUISA_PesquisaListagem).build());

		// Points at the list only when it has rows. An empty list gives just the two steps
		// anchored to layTourGuide.
		if (lstPesquisa.getCount() > 0) {
			configList.add(WSTutorialConfiguracao.builder.view(lstPesquisa)
					.codigo(EWSTutorialControle.PSQ_PESQUISA_PesquisaListagem_lstPesquisas).gravity(Gravity.CENTER_VERTICAL)
					.build());
		}
		return WSTutorial.build(EWSTutorialFuncionalidade.PSQ_PESQUISA, configList);
	}
}
