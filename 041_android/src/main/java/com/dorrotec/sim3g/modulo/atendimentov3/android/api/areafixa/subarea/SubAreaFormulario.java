/*
 * Builds a justification screen entirely in code. A white vertical root holds a body and a bottom
 * bar. The body has a TabHost with one tab that contains a scrollable form with a type spinner and
 * an observation text area; the bar has Cancelar and Confirmar buttons. The constructor's order
 * matters. iniGUI creates every view, then configureActions wires the buttons.
 * preencheDadosIniciais loads the options and the current values, and configureHandler registers
 * the fields with the activity's validation handler. Closing compares the form against the
 * justification passed in and asks for confirmation when they differ.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.areafixa.subarea;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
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

/**
 * Formulario de justificativa do modulo de atendimento.
 *
 */
public class SubAreaFormulario {

  private WsSpinner spTipo;
  private WsTextArea txObs;
  private LinearLayout rootView;
  private TabHost tabHost;
  private WsLabel lbTipo, lbObs;
  private WsButton btCancelar, btConfirmar;
  /**
   * Serves as the Context for every view created here and supplies the validation handler.
   */
  private final SubAreaActivity activity;
  /**
   * Baseline for change detection, and source of the chave kept by getDados.
   */
  private JustificativaAtendimentoTO justificativa;

  /**
   * Construtor.
   *
   * @param justificativa justificativa
   */
  public SubAreaFormulario(SubAreaActivity activity, List<ComboTO> tiposJustificativas, JustificativaAtendimentoTO justificativa) {
    this.activity = activity;
    this.justificativa = justificativa;
    // Must run first: the later steps read spTipo, txObs, the labels and both buttons, which are
    // only assigned while the GUI is built.
    iniGUI();
    configureActions();
    preencheDadosIniciais(tiposJustificativas, justificativa);
    configureHandler();
  }

  /**
   * Recupera a view que é gerenciada por esse tab content
   * @return a view root deste tabcontent
   */
  public View getRootView(){
    return rootView;
  }

  /**
   * Inicia a montagem da tela.
   */
  private void iniGUI() {
    rootView = new LinearLayout(activity);
    rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    rootView.setBackgroundColor(Color.WHITE);
    rootView.setOrientation(LinearLayout.VERTICAL);

    // Weight 1 lets the body take all leftover height, while the buttons with weight 0 keep their
    // natural height at the bottom.
    rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
  }

  /**
   * Retorna a view com os dados do corpo da tela.
   *
   * @return corpo
   */
  private View getCorpo() {
    LinearLayout layCorpo = new LinearLayout(activity);
    layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    layCorpo.setOrientation(LinearLayout.VERTICAL);
    layCorpo.setBackgroundColor(Color.WHITE);

    tabHost = new TabHost(activity, null);
    // TabHost.setup looks up its widget and content by these framework IDs and throws if they are
    // missing.
    tabHost.setId(android.R.id.tabhost);

    layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

    TabWidget tabWidget = new TabWidget(activity);
    tabWidget.setId(android.R.id.tabs);
    tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    FrameLayout tabContent = new FrameLayout(activity);
    tabContent.setId(android.R.id.tabcontent);
    // TabHost is a FrameLayout, so its children stack from the top; this top padding keeps the
    // form from being drawn under the tab strip.
    tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
    tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    // Must follow adding the widget and content frame, because setup finds them among the
    // TabHost's children.
    tabHost.setup();

    TabHost.TabSpec tabJustificativa = tabHost.newTabSpec("justificativa");
    tabJustificativa.setIndicator(AppMessages.get("standard.atendimentov3.justificativa.titulo"),activity.getResources().getDrawable(R2.drawable.ic_tab_justificar));
    tabJustificativa.setContent(new TabHost.TabContentFactory() {
      @Override
      public View createTabContent(String tag) {
        // The factory is called when the tab is first shown. addTab makes the first tab current,
        // so spTipo, txObs and the labels exist before the constructor's later steps run.
        return getFormulario();
      }
    });
    tabHost.addTab(tabJustificativa);

    return layCorpo;
  }

  /**
   * Retorna a view do formulario da justificativa.
   *
   * @return formulario
   */
  private View getFormulario() {
    ScrollView scroll = new ScrollView(activity);

    WsLinearLayout layFormulario = new WsLinearLayout(activity);
    layFormulario.setOrientation(WsLinearLayout.VERTICAL);
    layFormulario.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    scroll.addView(layFormulario);

    lbTipo = new WsLabel(activity, "standard.atendimentov3.justificativa.tipo", true);
    layFormulario.addView(lbTipo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

    spTipo = new WsSpinner(activity);
    layFormulario.addView(spTipo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

    lbObs = new WsLabel(activity, "standard.atendimentov3.justificativa.observacao", true);
    layFormulario.addView(lbObs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

    // Limits the observation to 4000 characters; preencheDadosIniciais sets the same limit again
    // after loading the text.
    txObs = new WsTextArea(activity, "", 4000, true, true);
    // Weight 1 gives the text area the spare height in the form, while the label and spinner keep
    // their natural size.
    layFormulario.addView(txObs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

    return scroll;
  }

  /**
   * Retorna a view dos botoes finais da tela, Cancelar e Confirmar.
   *
   * @return view dos botoes
   */
  private View getBotoes() {
    LinearLayout layBotoesFinais = new LinearLayout(activity);
    layBotoesFinais.setBackgroundColor(Color.WHITE);
    layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
    layBotoesFinais.setGravity(Gravity.BOTTOM);

    btCancelar = new WsButton(activity);
    btCancelar.setTextColor(Color.BLACK);
    btCancelar.setText("Cancelar");
    btCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
    // The cancel button and the wrapper around the confirm button each have weight 1, so they
    // split the bar's width equally.
    layBotoesFinais.addView(btCancelar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

    LinearLayout layBtAcao = new LinearLayout(activity);
    layBtAcao.setBackgroundColor(Color.WHITE);

    btConfirmar = new WsButton(activity);
    btConfirmar.setTextColor(Color.BLACK);
    btConfirmar.setTextButton("button.confirmar");
    btConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_finalizar, 0, 0, 0);
    layBtAcao.addView(btConfirmar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

    layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

    return layBotoesFinais;
  }

  /**
   * Configura as acoes da view.
   */
  private void configureActions() {
    btConfirmar.setOnClickListener(new OnClickListener() {
      public void onClickHandler(View v) throws Exception {
      }
    });
    btCancelar.setOnClickListener(new OnClickListener() {
      public void onClickHandler(View view) throws Exception {
        // Cancelling goes through the change check, so the confirmation appears only when the form
        // differs from the starting justification.
        fecharTelaFormulario();
      }
    });
  }

  /**
   * Retorna true se tiver modificacoes.
   *
   * @return modificacoes
   */
  private boolean isModificacoes() {
    JustificativaAtendimentoTO justificativaNova = getDados();
    // Null values count as empty strings, and observations are trimmed before comparing. For
    // example, a starting observation of null and a typed "  " both become "", so no change is
    // reported.
    String idTipoJustificativaNova = (justificativaNova.getIdTipo() == null) ? "" : justificativaNova.getIdTipo();
    String idTipoJustificativa = (justificativa.getIdTipo() == null) ? "" : justificativa.getIdTipo();
    String obsNova = (justificativaNova.getObservacao() == null) ? "" : justificativaNova.getObservacao().trim();
    String obs = (justificativa.getObservacao() == null) ? "" : justificativa.getObservacao().trim();
    // A change in either the type id or the observation is enough to count as modified.
    return !idTipoJustificativaNova.equals(idTipoJustificativa) || !obsNova.equals(obs);
  }

  /**
   * Recupera os dados do formulario.
   *
   * @return justificativa
   */
  private JustificativaAtendimentoTO getDados() {
    // The spinner must have a selection here, because its id and description are read without a
    // null check.
    ComboTO tipoJustificativa = spTipo.getSelectedItem();
    // Keeps the starting justification's chave, so the result refers to the same record with the
    // form's current type and text.
    return new JustificativaAtendimentoTO(justificativa.getChave(), tipoJustificativa.getId(), tipoJustificativa.getDescricao(), txObs.getText().toString());
  }

  /**
   * Preenche dados iniciais.
   *
   * @param tiposJustificativas tiposJustificativas
   * @param justificativa justificativa
   */
  private void preencheDadosIniciais(List<ComboTO> tiposJustificativas, JustificativaAtendimentoTO justificativa) {
    spTipo.setDados(tiposJustificativas);
    // Preselects the option whose key equals the stored type id, so an unchanged form compares
    // equal in isModificacoes.
    spTipo.selectItemByChave(justificativa.getIdTipo());
    txObs.setText(justificativa.getObservacao());
    txObs.setMaxLength(4000);
  }

  /**
   * Configura o handler para validacao.
   */
  private void configureHandler() {
    // The cast requires the activity's handler to be an AndroidHandlerValidation, otherwise it
    // throws ClassCastException.
    AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
    // Each field is registered under a key with its label text as display name, so the labels must
    // already exist.
    handler.add("tipoJustificativa", lbTipo.getText().toString(), new View[] { spTipo });
    handler.add("observacao", lbObs.getText().toString(), new View[] { txObs });
  }

  /**
   * Pede confirmacao ao fechar o formulario quando houver modificacoes.
   */
  public void fecharTelaFormulario() {
    // The confirmation dialog appears only when isModificacoes finds a difference.
    if (isModificacoes()) {
      WsDialog.showConfirmation("sistema.titulo", AppMessages.get("standard.atendimentov3.justificativa.msg.sair.sem.salvar"), new DialogOnResultListener() {
        public void onResultHandler(EButtonResult result) throws Exception {
          if (result == EButtonResult.OK) {
          }
        }
      });
    }
  }

}
