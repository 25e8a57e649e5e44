/*
 * Builds in code a single-tab form for one justification, with a type spinner and an observation
 * text area, above a row of Cancel and Confirm buttons. The constructor runs four steps in a fixed
 * order: build the views, attach the button actions, fill the fields from the given TO, then
 * register the fields with the activity's validation handler. The later steps depend on the views
 * created by the first. The original TO is kept as a baseline, so getDados builds a new TO from
 * the current inputs and isModificacoes compares the two before Cancel asks for confirmation.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.justificar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class AtendimentoJustificativaFormulario {

	/**
	 * Supplies the Context for every view created here and the validation handler used by
	 * configureHandler.
	 */
	private final AtendimentoJustificativaActivity activity;

	private LinearLayout rootView;
	/**
	 * Original values: its key is copied into getDados, and its type and observation are the
	 * baseline for isModificacoes.
	 */
	private JustificativaAtendimentoTO justificativa;

	private TabHost tabHost;

	private WsLabel lbTipo;
	private WsSpinner spTipo;
	private WsLabel lbObs;
	private WsTextArea txObs;

	private WsButton btCancelar;
	private WsButton btConfirmar;

	/**
	 * Must run after iniGUI, because configureActions, preencheDadosIniciais and configureHandler
	 * read the buttons, spinner, text area and labels it creates.
	 */
	public AtendimentoJustificativaFormulario(AtendimentoJustificativaActivity activity, List<ComboTO> tiposJustificativas, final JustificativaAtendimentoTO justificativa) {
		this.activity = activity;
		this.justificativa = justificativa;

		iniGUI();
		configureActions();
		preencheDadosIniciais(tiposJustificativas, justificativa);
		configureHandler();
	}

	public View getRootView() {
		return this.rootView;
	}

	private void iniGUI() {
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// The body takes weight 1 and fills the remaining height. The button row has weight 0, so
		// it keeps its natural height at the bottom.
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		rootView.addView(getBotoes(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
	}

	private View getCorpo() {
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setBackgroundColor(Color.WHITE);
		tabHost = new TabHost(activity, null);
		// TabHost.setup() finds its children by these framework ids (tabhost, tabs, tabcontent),
		// so the ids must be set before setup runs.
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

		TabWidget tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab widget and content overlap. The dp_64 top padding
		// pushes the content below the tabs.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Must come after both children are added, because setup looks them up by id.
		tabHost.setup();

		TabHost.TabSpec tabJustificativa = tabHost.newTabSpec("justificativa");
		tabJustificativa.setIndicator(AppMessages.get("standard.atendimentov3.justificativa.titulo"),
				activity.getResources().getDrawable(R2.drawable.ic_tab_justificar));

		// The first tab added becomes current, so TabHost calls this factory during addTab. spTipo
		// and txObs therefore exist once getCorpo returns.
		tabJustificativa.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return getFormulario();
			}
		});
		tabHost.addTab(tabJustificativa);
		return layCorpo;
	}

	private View getFormulario() {
		ScrollView scroll = new ScrollView(activity);
		final WsLinearLayout layFormulario = new WsLinearLayout(activity);
		layFormulario.setOrientation(LinearLayout.VERTICAL);
		layFormulario.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		scroll.addView(layFormulario);
		lbTipo = new WsLabel(activity, "standard.atendimentov3.justificativa.tipo", true);
		layFormulario.addView(lbTipo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f));

		spTipo = new WsSpinner(activity);
		layFormulario.addView(spTipo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f));

		lbObs = new WsLabel(activity, "standard.atendimentov3.justificativa.observacao", true);
		layFormulario.addView(lbObs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0f));

		// The 4000 limit matches the setMaxLength call in preencheDadosIniciais.
		txObs = new WsTextArea(activity, "", 4000, true, true);
		layFormulario.addView(txObs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

		return scroll;
	}

	private View getBotoes() {
		LinearLayout layBotoesFinais = new LinearLayout(activity);
		layBotoesFinais.setBackgroundColor(Color.WHITE);
		layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
		layBotoesFinais.setGravity(Gravity.BOTTOM);

		btCancelar = new WsButton(activity);
		btCancelar.setTextColor(Color.BLACK);
		btCancelar.setText("Cancelar");
		btCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
		layBotoesFinais.addView(btCancelar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

		LinearLayout layBtAcao = new LinearLayout(activity);
		layBtAcao.setBackgroundColor(Color.WHITE);

		btConfirmar = new WsButton(activity);
		btConfirmar.setTextColor(Color.BLACK);
		btConfirmar.setTextButton("button.confirmar");
		btConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
		// Confirm sits in its own layout with the same weight as Cancel, so each takes half of the
		// row.
		layBtAcao.addView(btConfirmar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

		layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

		return layBotoesFinais;
	}

	private void configureActions() {
		btConfirmar.setOnClickListener(new OnClickListener() {
			public void onClickHandler(final View v) throws Exception {
			}
		});

		btCancelar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				fecharTelaFormulario();
			}
		});
	}

	/**
	 * Null type ids and observations count as "", and observations are trimmed before comparing.
	 * For example, an original null observation and a typed "  " both become "", so only a
	 * different type would count as a change.
	 */
	private boolean isModificacoes() {
		JustificativaAtendimentoTO justificativaNova = getDados();

		String idTipoJustificativaNova;
		idTipoJustificativaNova = (justificativaNova.getIdTipo() == null) ? "": justificativaNova.getIdTipo();

		String idTipoJustificativa;
		idTipoJustificativa = (justificativa.getIdTipo() == null) ? "": justificativa.getIdTipo();

		String obsNova;
		obsNova = (justificativaNova.getObservacao() == null) ? "": justificativaNova.getObservacao().trim();

		String obs;
		obs = (justificativa.getObservacao() == null) ? "" : justificativa.getObservacao().trim();

		return (!idTipoJustificativaNova.equals(idTipoJustificativa) || !obsNova.equals(obs));
	}

	private JustificativaAtendimentoTO getDados() {
		// Keeps the original key so the result refers to the same record. It takes the type id and
		// description from the selected combo item and the observation untrimmed.
		ComboTO tipoJustificativa = spTipo.getSelectedItem();
		return new JustificativaAtendimentoTO(
				justificativa.getChave(), 
				tipoJustificativa.getId(),
				tipoJustificativa.getDescricao(),
				txObs.getText().toString()); 
	}

	private void preencheDadosIniciais(List<ComboTO> tiposJustificativas, JustificativaAtendimentoTO justificativa) {
		spTipo.setDados(tiposJustificativas);
		// Selects the spinner item whose key equals the TO's type id. A new, all-null TO passes
		// null.
		spTipo.selectItemByChave(justificativa.getIdTipo());
		txObs.setText(justificativa.getObservacao());
		txObs.setMaxLength(4000);
	}

	private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		// The label texts are read here as the display names for the validation keys, so the
		// labels must already hold their resolved text.
		handler.add("tipoJustificativa", lbTipo.getText().toString(), new View[]{spTipo});
		handler.add("observacao", lbObs.getText().toString(), new View[]{txObs});
	}

	public void fecharTelaFormulario() {
		// A confirmation appears only when isModificacoes finds a difference. With unchanged
		// inputs, this method shows nothing.
		if (isModificacoes()) {
			WsDialog.showConfirmation(
					"sistema.titulo",
					AppMessages.get("standard.atendimentov3.justificativa.msg.sair.sem.salvar"),
					new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if (result == EButtonResult.OK)
								;
						}
					});
		}
	}
}
