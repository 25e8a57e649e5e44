/*
 * Builds a justification form entirely in code: a white vertical layout with a tabbed body holding
 * a type spinner and an observation text area, above a row with cancel and confirm buttons. The
 * constructor builds the views first, then attaches click listeners, fills the widgets from the
 * given justification and registers both fields with the activity's validation handler; each later
 * step uses widgets the first one created. The justification passed in is kept so that cancelling
 * can compare it with the current input and ask for confirmation only when something changed.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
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

public class SubAreaFormulario {
	
	private LinearLayout rootView;
	
	private final SubAreaActivity activity;
	
	/**
	 * The justification as first shown; isModificacoes compares against it and getDados reuses its
	 * key.
	 */
	private JustificativaAtendimentoTO justificativa;
	
	private WsSpinner spTipo;
	
	private WsLabel lbTipo;

	private WsLabel lbObs;
	
	private WsTextArea txObs;
	
	private WsButton btConfirmar;
	
	private WsButton btCancelar;
	
	private TabHost tabHost;

	/**
	 * The call order matters: configureActions, preencheDadosIniciais and configureHandler all use
	 * widgets that iniGUI creates.
	 */
	public SubAreaFormulario(SubAreaActivity activity,
			List<ComboTO> tiposJustificativas, JustificativaAtendimentoTO justificativa) {
		this.activity = activity;
		this.justificativa = justificativa;
		
		iniGUI();
		configureActions();
		preencheDadosIniciais(tiposJustificativas, justificativa);
		configureHandler();
	}
	
	public View getRootView() {
		return rootView;
	}

	private void iniGUI() {
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 gives the body all remaining height while the buttons, with weight 0, keep
		// their wrapped height at the bottom.
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));
	}

	@SuppressWarnings("deprecation")
	private View getCorpo() {
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setBackgroundColor(Color.WHITE);
		// TabHost.setup() looks up its children by the framework ids android.R.id.tabs and
		// android.R.id.tabcontent, so both ids must be set before setup is called.
		tabHost = new TabHost(activity, null);
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		TabWidget tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab strip and the content overlap; this top padding
		// pushes the content below the strip.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tabHost.setup();
		
		TabSpec tabJustificativa = tabHost.newTabSpec("justificativa");
		tabJustificativa.setIndicator(AppMessages.get("standard.atendimentov3.justificativa.titulo"), activity.getResources().getDrawable(R2.drawable.ic_tab_justificar));
		tabJustificativa.setContent(
				   new TabContentFactory() {
				       // The form is built through this factory, so spTipo, txObs and the labels
				       // exist only once the tab content has been created.
				       public View createTabContent(String tag) {return getFormulario();}
				});
		// Adding the first tab selects it, which makes the TabHost ask the factory for its view,
		// so the form widgets are built here before the constructor continues.
		tabHost.addTab(tabJustificativa);
		return layCorpo;
	}
	
	private View getFormulario() {
		ScrollView scroll = new ScrollView(activity);
		WsLinearLayout layFormulario = new WsLinearLayout(activity);
		layFormulario.setOrientation(LinearLayout.VERTICAL);
		layFormulario.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scroll.addView(layFormulario);
		lbTipo = new WsLabel(activity, "standard.atendimentov3.justificativa.tipo", true);
		layFormulario.addView(lbTipo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));
		spTipo = new WsSpinner(activity);
		layFormulario.addView(spTipo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));
		lbObs = new WsLabel(activity, "standard.atendimentov3.justificativa.observacao", true);
		layFormulario.addView(lbObs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));
		txObs = new WsTextArea(activity, "", 4000, true, true);
		// Weight 1 lets the text area take any spare height left by the labels and spinner.
		layFormulario.addView(txObs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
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
		// Cancel and the confirm wrapper have equal weights, so each takes half of the row.
		layBotoesFinais.addView(btCancelar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		LinearLayout layBtAcao = new LinearLayout(activity); 
		layBtAcao.setBackgroundColor(Color.WHITE);
		btConfirmar = new WsButton(activity);
		btConfirmar.setTextColor(Color.BLACK);
		btConfirmar.setTextButton("button.confirmar");
		btConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
		layBtAcao.addView(btConfirmar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		return layBotoesFinais;
	}
	
	private void configureActions() {
		btConfirmar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View v) throws Exception {
			}
		});
		
		btCancelar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				// Cancel goes through the same change check as closing the form.
				fecharTelaFormulario();
			}
		});
	}
	
	/**
	 * Null values count as empty and notes are trimmed, so whitespace-only edits do not count as
	 * changes; for example an original note of null and a typed note of "  " both become "" and
	 * compare equal. The type id is compared without trimming.
	 */
	private boolean isModificacoes() {
		JustificativaAtendimentoTO justificativaNova = getDados();
		
		String idTipoJustificativaNova = justificativaNova.getIdTipo() == null ? "" : justificativaNova.getIdTipo();
		String idTipoJustificativa = justificativa.getIdTipo() == null ? "" : justificativa.getIdTipo();
		String obsNova = justificativaNova.getObservacao() == null ? "" : justificativaNova.getObservacao().trim();
		String obs = justificativa.getObservacao() == null ? "" : justificativa.getObservacao().trim();
		
		return !idTipoJustificativaNova.equals(idTipoJustificativa) ||
		!obsNova.equals(obs);
	}
	
	private JustificativaAtendimentoTO getDados() {
		// Requires the spinner to have a selected item; its id and description become the new
		// justification's type.
		ComboTO tipoJustificativa = spTipo.getSelectedItem();
		// Keeps the original key, so the result describes the same justification with the current
		// input.
		return new JustificativaAtendimentoTO(justificativa.getChave(), tipoJustificativa.getId(), tipoJustificativa.getDescricao(), txObs.getText().toString());
	}

	private void preencheDadosIniciais(List<ComboTO> tiposJustificativas, JustificativaAtendimentoTO justificativa) {
		// The items must be loaded before selectItemByChave can find the entry whose key matches
		// the stored type id.
		spTipo.setDados(tiposJustificativas);
		spTipo.selectItemByChave(justificativa.getIdTipo());
		txObs.setText(justificativa.getObservacao());
		txObs.setMaxLength(4000);
	}

	private void configureHandler() {
		// The cast requires the activity's handler to be an AndroidHandlerValidation; the label
		// texts become the display names tied to each field's widget.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		handler.add("tipoJustificativa", lbTipo.getText().toString(), new View[]{spTipo});
		handler.add("observacao", lbObs.getText().toString(), new View[]{txObs});
	}
	
	public void fecharTelaFormulario() {
		// The confirmation dialog appears only when the type or trimmed note differs from the
		// justification first shown.
		if(isModificacoes()) {
			WsDialog.showConfirmation("sistema.titulo", 
					AppMessages.get("standard.atendimentov3.justificativa.msg.sair.sem.salvar"), new DialogOnResultListener() {
						@Override
						public void onResultHandler(EButtonResult result) throws Exception {
							if (result == EButtonResult.OK) {
							}							
						}
					});
		}
	}
}
