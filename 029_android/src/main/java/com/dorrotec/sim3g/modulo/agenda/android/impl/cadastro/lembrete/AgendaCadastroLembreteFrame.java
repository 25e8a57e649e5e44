/*
 * Builds the view side of the reminder screen: the toolbar, the reminder list and the add dialog's
 * widgets, and it receives facade callbacks as an IAgendamentoListener. Of those callbacks only
 * atualizaAgendaTempoLembretes and atualizaDadosIniciaisLembrete keep data, storing the combo
 * options and the reminder list that the dialog spinner and the list adapter later read; the rest
 * have empty bodies. The activity calls getRootView once to attach the list,
 * getLayoutDialogAdicionar each time the add dialog opens, then isValidLembrete and
 * getDadosLembrete on confirm. Selection and removal go through AgendaLembreteListViewAdapter, and
 * getTutorialTO feeds the activity's shared configList.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.lembrete;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class AgendaCadastroLembreteFrame implements IAgendamentoListener, ITutorialFrame {
  private ListView listView;
  /**
   * Created in getCorpo, so it is null until getRootView runs; getItemSelecionado and the removal
   * callback check for that.
   */
  private AgendaLembreteListViewAdapter adapter;
  private AgendaCadastroLembreteActivity activity;
  private WsLinearLayout rootView;
  /**
   * These dialog widgets are replaced on every call to getLayoutDialogAdicionar, so validation and
   * getDadosLembrete read whichever dialog was built last.
   */
  private WsCheckBox checkBoxEmail;
  private WsCheckBox checkBoxMensagem;
  private WsSpinner cmbTempoLembrete;
  /**
   * Set by atualizaAgendaTempoLembretes and null until that callback arrives.
   */
  private List<ComboTO> tempoLembretesList;
  private LinearLayout layCheckBox;

  /**
   * Starts empty and is replaced, not filled, by atualizaDadosIniciaisLembrete; the adapter keeps
   * the list object it received in getCorpo, and its add and remove calls change that same list.
   */
  private List<AgendaLembreteTO> lembretesList = new ArrayList<>();
  /**
   * Empty strip under the toolbar, used only as the anchor for the screen-level tutorial step.
   */
  private WsLinearLayout layTourGuide;

  public AgendaCadastroLembreteFrame(AgendaCadastroLembreteActivity activity) {
    this.activity = activity;
    initGUI();
  }

  private void initGUI() {
    rootView = new WsLinearLayout(activity);
    rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
    rootView.setOrientation(LinearLayout.VERTICAL);
    rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.agenda.lembretes"), null));
    layTourGuide = new WsLinearLayout(activity); 
    rootView.addView(layTourGuide,WsParamsUtils.MATCH_WRAP);
  }

  public ViewGroup getRootView() {
    // Each call appends another body, so it is called once; weight 1 lets the list fill the space
    // under the toolbar.
    rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
    return rootView;
  }
  
  private View getCorpo() {
   
    listView = new ListView(activity);
    listView.setCacheColorHint(Color.TRANSPARENT);
    
    adapter = new AgendaLembreteListViewAdapter(activity, 0, lembretesList);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row records its position and id in the adapter and rebuilds the menu so the
        // remove item appears.
        adapter.setSelectedView(view, position, id);
        activity.invalidateOptionsMenu();
      }
    });
    
    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // A long press selects the row and goes straight to the removal confirmation; returning
        // false leaves the event unconsumed.
        adapter.setSelectedView(view, position, id);
        removeSelectedItem();

        return false;
      }
    });
    
    listView.setAdapter(adapter);
    return listView;
  }

  public long getItemSelecionado() {
    // Unboxes the adapter's Long selection; -1 stands for no adapter or no selection, since row
    // ids start at 0.
    return (adapter != null && adapter.getSelectedItemId() != null ? adapter.getSelectedItemId() : -1);
  }

  public void setItemSelecionado(Long id) {
    adapter.setSelectedItemId(id);
  }
  public void removeSelectedItem() {
    // Nothing is removed unless the user answers OK; the menu is then rebuilt so the remove item
    // goes away with the cleared selection.
    WsDialog.showConfirmation(AppMessages.get("confirmar"),  AppMessages.get("standard.agenda.confirmacao.remover.lembrete"), new DialogOnResultListener() {
      @Override
      public void onResultHandler(EButtonResult result) throws Exception {
        if (result == EButtonResult.OK) {
          if (adapter != null) {
            adapter.removeSelectedItem();
          }
          activity.invalidateOptionsMenu();
        }
      }
    });
  }
  
  /**
   * Builds a new form on each call: a remind-by label beside the email and message check boxes,
   * then the reminder-time spinner filled from tempoLembretesList.
   */
  public View getLayoutDialogAdicionar() {
    LinearLayout l = new LinearLayout(activity);
    l.setBackgroundColor(Color.WHITE);
    l.setOrientation(LinearLayout.VERTICAL);
    
    layCheckBox = new LinearLayout(activity);
    layCheckBox.setOrientation(LinearLayout.HORIZONTAL);
    
    WsLabel lblLembrarPor = new WsLabel(activity, "standard.agenda.lembrar.por", true);
    lblLembrarPor.setTypeface(null, Typeface.NORMAL);
    lblLembrarPor.setPadding(0,WsAndroidViewConfiguration.calculaPixels(7),WsAndroidViewConfiguration.calculaPixels(5),2);
    layCheckBox.addView(lblLembrarPor);
    
    LinearLayout ll = new LinearLayout(activity);
    ll.setOrientation(LinearLayout.VERTICAL);
    
    checkBoxEmail = new WsCheckBox(activity);
    checkBoxEmail.setText("agenda.resumo.email");
    checkBoxEmail.setTextColor(Color.BLACK);
    ll.addView(checkBoxEmail);
  
    checkBoxMensagem = new WsCheckBox(activity);
    checkBoxMensagem.setText("agenda.resumo.mensagem");
    checkBoxMensagem.setTextColor(Color.BLACK);
    ll.addView(checkBoxMensagem);
    layCheckBox.addView(ll);
    l.addView(layCheckBox);
    
    WsLabel lblTempoLembrete = new WsLabel(activity, "cadastro.modulo.agenda.tempodolembrete.label");
    lblTempoLembrete.setTypeface(null, Typeface.NORMAL);
    l.addView(lblTempoLembrete);
    
    cmbTempoLembrete = new WsSpinner(activity);
    cmbTempoLembrete.setDados(tempoLembretesList);
    l.addView(cmbTempoLembrete);
    
   return l;
  }
  
  
  public AgendaLembreteTO getDadosLembrete() {
   AgendaLembreteTO to = new AgendaLembreteTO();
   // The selected ComboTO supplies both the time id and the description that the list row later
   // shows.
   to.setIdTempoLembrete(cmbTempoLembrete.getSelectedItem().getIdLong());
   to.setDescricaoTempo(cmbTempoLembrete.getSelectedItem().getDescricao());
   // Flags are stored as bytes, 1 when checked and 0 otherwise; the adapter tests them against 1.
   to.setIdnEmail((byte) (checkBoxEmail.isChecked() ? 1 : 0));
   to.setIdnMensagem((byte) (checkBoxMensagem.isChecked() ? 1 : 0));
   to.setDataLembrete(DateUtil.newDate());
   to.setHoraLembrete(TimeUtils.newTime());
    
   // Adding through the adapter also adds to the shared list and refreshes the rows, before the
   // activity sends the reminder to the facade.
   adapter.add(to);
   return to;
  }
  
  /**
   * Checks both rules instead of stopping at the first, so each failing area gets the pink
   * background and one warning lists every message; a spinner option with a null id counts as no
   * choice. Example: no box checked and no time chosen gives a two-line warning and false.
   */
  public boolean isValidLembrete() {
    String messageErro = "";
    boolean isValid = true;
    if (!checkBoxEmail.isChecked() && !checkBoxMensagem.isChecked()) {
      layCheckBox.setBackgroundColor(0xFFFFC1C1);
      messageErro = messageErro + AppMessages.get("standard.agenda.lembrar.por") + " " + AppMessages.get("agenda.preenchido.selecionado") + "\n";

      isValid = false;
    } else {
      layCheckBox.setBackgroundColor(Color.WHITE);
    }

    // Tempo Lembrete
    if (cmbTempoLembrete.getSelectedItem().getId() == null) {
      cmbTempoLembrete.setBackgroundColor(0xFFFFC1C1);
      messageErro = messageErro + AppMessages.get("agenda.tempolembrete.titulo") + ": " + AppMessages.get("agenda.preenchido.selecionado") + "\n";
      isValid = false;
    } else {
      cmbTempoLembrete.setBackgroundColor(Color.WHITE);
    }

    if (!isValid) {
      WsDialog.showAvisoDialog(messageErro);
    }
    return isValid;
  }
  
  
  @Override
  public void atualizaItemGravadoDespesa(AgendaDespesaTO agendaDespesaTO) {
  }

  @Override
  public void atualizaDadosIniciais(List<AgendaDespesaTO> toList) {
  }

  @Override
  public void atualizaTipoDespesas(List<ComboTO> comboTOList) {
  }

  @Override
  public void atualizaDadosIniciaisImagem(ArrayList<AgendaImagemTO> toList, String sk) {
  }

  @Override
  public void atualizaItemGravadoImagem(AgendaImagemTO agendaImagemTO) {
  }

  @Override
  public void atualizaDetalhesDespesa(AgendaDespesaTO retorno) {
  }

  @Override
  public void atualizaAgendamentoGravado(long idAgendamento) {
  }

  @Override
  public void atualizaListAgendamento(List<AgendamentoTO> toList) {
  }

  @Override
  public void atualizaAgendamentoEdicao(AgendamentoTO to) {
  }

  @Override
  public void atualizaAgendaTempoLembretes(List<ComboTO> retorno) {
    // ModelUtil reshapes the raw options before they are stored; the spinner sees them only when
    // getLayoutDialogAdicionar next runs.
    tempoLembretesList = ModelUtil.configureComboToList(retorno, true, true);
  }

  @Override
  public void atualizaParticipantes(AgendaParticipanteTO to) {
  }

  @Override
  public void atualizaDadosIniciasParticipantes(AgendaParticipanteTO to) {
  }

  @Override
  public void atualizaDadosIniciaisLembrete(List<AgendaLembreteTO> toList) {
    // Replaces the field rather than the adapter contents, so the list is shown only if it arrives
    // before getRootView creates the adapter.
    lembretesList = toList;
  }

  @Override
  public void atualizaItemGravadoLembrete(AgendaLembreteTO agendaLembreteTO) {
    // nao implementado!  
  }

  @Override
  public void atualizaConvites(List<AgendaConviteTO> retorno) {
    // nao implementado!    
  }

  @Override
  public void atualizaRecorrencia(AgendaRecorrenciaTO agendaRecorrencia) {
    // nao implementado!
  }

  @Override
  public void atualizaTiposRecorrencia(List<ComboTO> items) {
    // nao implementado!
  }

  @Override
  public void atualizaAgendamentos(List<AgendamentoTO> toList) {
    // nao implementado!
  }

  @Override
  public void atualizaValidacao(String messageError) {
    // nao implementado!
  }

  @Override
  public void atualizaPontoGps(AgendaPontoGpsTO agendaPontoGps) {
    // nao implementado!
  }

  @Override
  public void atualizaAgendamentosOutros(List<AgendamentoOutrosTO> toList) {
    // nao implementado!
  }

  @Override
  public void atualizaValidacaoDataRecorrencia(boolean valida) {
    // nao implementado!   
  }

  @Override
  public void atualizaErroDatas(String message) {
    // nao implementado!
  }

  @Override
  public void atualizaTipoCobrancas(List<ComboTO> comboTOList) {
    // nao implementado!
  }

  @Override
  public TutorialTO getTutorialTO() {
    // Each call appends to the activity's configList after any menu entries already posted there;
    // earlier entries stay, so repeated help requests add more.
    activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDA_Lembrete).build());
    // The list step is added only when the list has rows.
    if (listView.getCount() > 0) {
      activity.configList.add(WSTutorialConfiguracao.builder.view(listView).codigo(EWSTutorialControle.AGE_AGENDA_Lembrete_lstLembretes).gravity(Gravity.CENTER_VERTICAL).build());
    }

    return WSTutorial.build(EWSTutorialTela.AGE_AGENDA_Lembrete, activity.configList);
  }
  

}
