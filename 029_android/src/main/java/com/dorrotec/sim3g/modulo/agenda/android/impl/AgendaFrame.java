/*
 * Builds the agenda screen and supplies the contents of its two type-selection dialogs, both made
 * from the agenda types stored by updateTiposAgendamento. That list must be set before either
 * getLayoutDialog method runs, because converter iterates it directly. In the "adicionar" list,
 * clicking a row closes the dialog and opens the agenda record screen for that type. In the
 * "exibir" list, rows have checkboxes; its confirmaSelecao sends the checked items back through
 * updateItensSelecionados, which keeps them and asks the activity to refilter. getTutorialTO picks
 * tutorial steps by the activity's current fragment, anchored on an empty layout at the top of the
 * screen.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.AgendaCadastroPrincipalActivity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConvitePendenteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class AgendaFrame implements IAgendaListener, IAgendaExpandableListListener, ITutorialFrame {
    private WsLinearLayout rootView;
    private WsLinearLayout layTourGuide;
    private AgendaActivity activity;
    /**
     * Set only by updateTiposAgendamento; null until then.
     */
    private List<TipoAgendaTO> tiposAgendamentoList;
    /**
     * Both list fields are replaced each time their dialog content is built and stay null until
     * the first build, hence the null checks below.
     */
    private WsExpandableListViewAgenda listViewAdicionar;
    private WsExpandableListViewAgenda listViewExibir;
    /**
     * Null until the first confirmation; passing null to addItensSelecteds makes every checkbox
     * start checked.
     */
    private List<WsItemExpandledListAgenda> itemsSelecionados;

    public AgendaFrame(AgendaActivity activity) {
        this.activity = activity;
        initGUI();
    }

    public ViewGroup getRootView() {
        return this.rootView;
    }


    /**
     * The root holds two children in order: an empty layTourGuide used as the view anchor for the
     * tutorial configurations, then the inflated agenda layout.
     */
    private void initGUI() {
        this.rootView = new WsLinearLayout(this.activity);
        this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        this.rootView.setOrientation(LinearLayout.VERTICAL);

        this.layTourGuide = new WsLinearLayout(this.activity);
        this.rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        // Inflated with no parent, so the layout params come from the addView call that follows.
        View chield = this.activity.getLayoutInflater().inflate(R2.layout.agenda_main, null);
        this.rootView.addView(chield, WsParamsUtils.MATCH_WRAP);
    }

    public View getLayoutDialogAdicionar() {
        // Arguments (true, false) build the list with rows expanded and no checkboxes; the click
        // handler from getEvent drives navigation.
        listViewAdicionar = new WsExpandableListViewAgenda(activity, true, false);
        listViewAdicionar.setOnItemClick(getEvent());
        List<WsItemExpandledListAgenda> itens = converter(tiposAgendamentoList);
        listViewAdicionar.addItens(itens);
        return listViewAdicionar.getView();
    }

    public View getLayoutDialogExibir() {
        // Arguments (true, true) build the list expanded and with checkboxes. Registering this
        // frame as a listener lets the list's confirmaSelecao reach updateItensSelecionados.
        listViewExibir = new WsExpandableListViewAgenda(activity, true, true);
        listViewExibir.getEventDelegator().addListener(this);
        List<WsItemExpandledListAgenda> itens = converter(tiposAgendamentoList);
        // Must come before addItens, because checkbox states are decided while each row is built,
        // from the restored selection or the pVez flag.
        listViewExibir.addItensSelecteds(itemsSelecionados);
        listViewExibir.addItens(itens);
        return listViewExibir.getView();
    }

    private WsExpandableListViewAgenda.OnItemClickExpandleList getEvent() {
        return new WsExpandableListViewAgenda.OnItemClickExpandleList() {

            @Override
            public void onItemClickExpandleList(View v, final WsItemExpandledListAgenda itemClicado) throws Throwable {
                // Closes the dialog and shows a progress dialog, then a worker thread posts the
                // Intent start back to the UI thread through runOnUiThread.
                activity.dismissDialogAdicionar();
                WsDialog.showProgressDialog(activity, AppMessages.get("label.aguarde.pontuado"));
                new Thread() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Intent intent = new Intent(activity, AgendaCadastroPrincipalActivity.class);
                                    // Passes the clicked type's id and description, with 0 as
                                    // idAgendamento.
                                    intent.putExtra("tipoAgenda", itemClicado.getId());
                                    intent.putExtra("descricaoTipoAgenda", itemClicado.getDescricao());
                                    intent.putExtra("idAgendamento", 0);
                                    activity.iniciarActivity(intent);
                                }
                            });
                            WsDialog.dismissProgressDialog();
                        }

                    }
                }.start();

            }
        };
    }

    /**
     * Maps each type one to one, in list order. A null URL becomes "", and the icon bytes and
     * config key are copied unchanged.
     */
    public List<WsItemExpandledListAgenda> converter(List<TipoAgendaTO> tipoAgenda) {
        List<WsItemExpandledListAgenda> itens = new ArrayList<WsItemExpandledListAgenda>();
        for (TipoAgendaTO to : tipoAgenda) {
            WsItemExpandledListAgenda item = new WsItemExpandledListAgenda();
            item.setId(getId(to));
            item.setDescricao(to.getDescricao());
            item.setByteIcon(to.getImagem());
            item.setUrlIcon(to.getUrlImagem() == null ? "" : to.getUrlImagem());
            item.setConfigTipoAgenda(to.getChave());
            itens.add(item);
        }
        return itens;
    }

    /**
     * Converts the id through its string form. For example, 7 becomes "7" and then 7. A null id
     * becomes "null", and an id outside int range fails to parse; both throw
     * NumberFormatException.
     */
    public Integer getId(TipoAgendaTO resumo) {
        String id = resumo.getIdTipoAgenda() + "";
        Integer idItem = Integer.valueOf(id).intValue();
        return idItem;
    }

    @Override
    public void updateTiposAgendamento(List<TipoAgendaTO> toList) {
        this.tiposAgendamentoList = toList;
    }

    @Override
    public void atualizaConvitesPendentes(List<AgendaConvitePendenteTO> toList) {
    }

    @Override
    public void atualizaDatasComemorativas(List<DataComemorativaTO> toList) {
    }

    @Override
    public void updateItensSelecionados(List<WsItemExpandledListAgenda> listaItemsTemporaria) {
        // Stores the confirmed items so the next getLayoutDialogExibir shows them checked, then
        // triggers the activity's filtered reload.
        itemsSelecionados = listaItemsTemporaria;
        activity.atualizaAgendamentosComFiltros();
    }

    /**
     * Does nothing if the "exibir" dialog content was never built.
     */
    public void confirmaSelecao() {
        if (listViewExibir != null) {
            listViewExibir.confirmaSelecao();
        }
    }

    @Override
    public void atualizaUsuario(ComboTO usuario) {
    }

    /**
     * Recomputes the minimum list width of whichever dialog lists exist after a rotation.
     */
    public void notifyRotateDisplay() {
        if (listViewAdicionar != null) {
            listViewAdicionar.notifyRotateDisplay();
        }
        if (listViewExibir != null) {
            listViewExibir.notifyRotateDisplay();
        }
    }

    @Override
    public TutorialTO getTutorialTO() {
        TutorialTO to = null;
        // Fragments 0 to 3 select the day, week, month or list tutorial, and any other value
        // returns null. Entries are keyed by enum name, so repeated calls overwrite the same map
        // entry rather than adding more. Only the day view registers two steps: the feature step
        // and the screen step.
        if (activity.currentFragment == 0) {
            activity.mapDia.put(EWSTutorialFuncionalidade.AGE_AGENDA.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialFuncionalidade.AGE_AGENDA).build());
            activity.mapDia.put(EWSTutorialTela.AGE_AGENDA_Dia.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDA_Dia).build());
            to = WSTutorial.build(EWSTutorialFuncionalidade.AGE_AGENDA, activity.mapDia.values());
        } else if (activity.currentFragment == 1) {
            activity.mapSemana.put(EWSTutorialTela.AGE_AGENDA_Semana.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDA_Semana).build());
            to = WSTutorial.build(EWSTutorialTela.AGE_AGENDA_Semana, activity.mapSemana.values());
        } else if (activity.currentFragment == 2) {
            activity.mapMes.put(EWSTutorialTela.AGE_AGENDA_Mes.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDA_Mes).build());
            to = WSTutorial.build(EWSTutorialTela.AGE_AGENDA_Mes, activity.mapMes.values());
        } else if (activity.currentFragment == 3) {
            activity.mapList.put(EWSTutorialTela.AGE_AGENDA_Lista.toString(), WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.AGE_AGENDA_Lista).build());
            to = WSTutorial.build(EWSTutorialTela.AGE_AGENDA_Lista, activity.mapList.values());
        }
        return to;
    }
}
