/*
 * Shows one agenda event so it can be edited, saved or removed. It loads the event through an
 * agenda facade built from a session key and renders it in an AgendaV2EventoFrame. onCreate reads
 * the intent extras, gets the facade from the factory and registers the frame as a listener on the
 * facade's event delegator. It then loads the event on a background task and hands the result to
 * the frame. The frame's edits reach the facade through the alterar methods. Saving runs
 * frame.onSave and then facade.gravarAgenda. finish() unregisters the frame, and fecharTela also
 * removes the facade's temporary item before closing.
 */
package com.dorrotec.sim3g.modulo.agenda.android.implv2.evento;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.ConfiguracaoDialog;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2TO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsCallback;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TimeTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AgendaV2EventoActivity extends ActionBarActivity {

    /**
     * Session key given to the facade factory and passed to the child screens. It comes from the
     * "key" extra, or from the current time when that extra is absent. It stays 0 when the intent
     * carries no extras at all.
     */
    long key;

    /**
     * Request code shared by the image and recurrence screens that are started for a result.
     */
    private static final int RC_AGENDAMENTOS = 100;
    /**
     * Reference moment for loading the event; onCreate turns it into a Calendar for
     * facade.selecionar. It is 0 (the epoch) when the extra is missing.
     */
    private long timeInMillis;
    private AgendaV2EventoFrame frame;
    private AndroidHandlerValidation handler;
    /**
     * 0 marks a new event. isEdicao and the presence of the remove menu item depend on it, and a
     * successful save overwrites it with the id returned by gravarAgenda.
     */
    private long idAgenda;
    private long idTipoAgenda;
    private IAgendaV2Facade facade;
    private IAgendaV2FacadeFactory factory;
    private AgendaV2TO agendaTO;
    /**
     * When true the screen is an invitation, and the save and remove menu items are not added.
     */
    private boolean isConvite = false;
    /**
     * Tutorial highlight configurations for the menu buttons, filled by the runnable posted from
     * onCreateOptionsMenu.
     */
    List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // Keeps the soft keyboard closed when the screen opens, even if the frame focuses a
            // text field.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            handler = new AndroidHandlerValidation(Toast.LENGTH_LONG);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("idAgenda")) {
                    // A missing value leaves 0, which later selects the new-event path.
                    this.idAgenda = extras.getLong("idAgenda", 0);
                }
                if (extras.containsKey("idTipoAgenda")) {
                    this.idTipoAgenda = extras.getLong("idTipoAgenda", 0);
                }
                if (extras.containsKey("timeInMillis")) {
                    this.timeInMillis = extras.getLong("timeInMillis");
                }

                if (extras.containsKey("isConvite")) {
                    this.isConvite = extras.getBoolean("isConvite");
                }

                if (extras.containsKey("key")) {
                    this.key = extras.getLong("key");
                } else {
                    // With no key supplied, the clock gives a fresh key, so this opening does not
                    // reuse a key from another screen.
                    this.key = System.currentTimeMillis();
                }
            }

            this.factory = ServiceManager
                    .get(IAgendaV2FacadeFactory.class);
            // The facade must exist before the frame is created and registered, because the frame,
            // the listener and every alterar method use it.
            this.facade = this.factory.createFrom(this.key);

            this.frame = new AgendaV2EventoFrame(this);

            // The frame listens for facade events from here until finish() removes it, so each
            // registration is paired with that removal.
            facade.getEventDelegatorEvento().addListener(this.frame);

            setContentView(this.frame.getContentView());

            // Loading runs off the UI thread behind a non-cancelable progress dialog. The frame is
            // only touched again in onPostExecute, on the UI thread.
            new AsyncTask<Void, Void, Void>() {
                private ProgressDialog progressDialog;

                @Override
                protected void onPreExecute() {
                    progressDialog = new ProgressDialog(
                            AgendaV2EventoActivity.this);
                    progressDialog.setMessage(AppMessages
                            .get("carregando.pontuado"));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(timeInMillis);
                        facade.selecionar(idAgenda, idTipoAgenda, cal);
                        // agendaTO is assigned only when selecionar succeeds. On failure it stays
                        // null, and onPostExecute just closes the dialog and leaves the frame
                        // empty.
                        agendaTO = facade.getAgendaTO();
                    } catch (Throwable e) {
                        // handleError posts to the UI thread, so it can be called safely from this
                        // background method.
                        handleError(e);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    if (agendaTO == null) {
                        progressDialog.cancel();
                        return;
                    }
                    // The action bar title is the event type's description, and it is set only
                    // when a type is present.
                    ComboTO tipoAgenda = agendaTO.getTipoAgenda();
                    if(tipoAgenda != null){
                        getSupportActionBar().setTitle(tipoAgenda.getDescricao());
                    }
                    frame.atualizarAgenda(agendaTO);
                    progressDialog.cancel();
                }
            }.execute();
            // The tutorial is requested right after the load starts, without waiting for it to
            // finish. The true flag is used here, and the help menu passes false.
            exibirTutorial(this.frame, EWSTutorialTela.AGE_AGENDAV2_Evento.toString(), true);
        } catch (Exception e) {
            handleError(e);
        }

    }

    public AndroidHandlerValidation getHandler() {
        return handler;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 10 (save), 20 (remove) and 100 (help) are the values handled in
        // onOptionsItemSelected. Remove appears only for an existing event (idAgenda != 0).
        if (!isConvite) {
            MenuItem btnGravar = menu.add(0, 10, 10, AppMessages
                    .get("button.gravar"));
            btnGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
            MenuItemCompat.setShowAsAction(btnGravar, MenuItem.SHOW_AS_ACTION_ALWAYS);
            if (this.idAgenda != 0) {
                MenuItem btnRemover = menu.add(0, 20, 20, AppMessages
                        .get("button.remover"));
                btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
                MenuItemCompat.setShowAsAction(btnRemover, MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }

        // Posted so the lookup runs after the menu views have been created. Menu items can then be
        // found by their item ids and attached to tutorial highlights.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View menuItemGravar = findViewById(10);
                configList.add(WSTutorialConfiguracao.builder.view(menuItemGravar)
                        .style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_btnGravar)
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .build());

                View menuItemRemover = findViewById(20);
                configList.add(WSTutorialConfiguracao.builder.view(menuItemRemover)
                        .style(Overlay.Style.Circle)
                        .codigo(EWSTutorialControle.AGE_AGENDAV2_Evento_btnRemover)
                        .gravity(Gravity.BOTTOM | Gravity.LEFT)
                        .build());
            }
        });

        MenuItem btnAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass handler runs first for every item, and this method then reports false
        // whatever was chosen.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {

            case android.R.id.home:
                fecharTela();
                break;
            case 10:
                // Validation errors from earlier attempts are cleared before the new save.
                this.handler.resetErros();
                new AsyncTask<Void, Void, Void>() {
                    private ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        progressDialog = new ProgressDialog(
                                AgendaV2EventoActivity.this);
                        progressDialog.setMessage(AppMessages
                                .get("carregando.pontuado"));
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // The frame pushes its pending field values into the facade before
                            // gravarAgenda persists them. The returned id becomes idAgenda, so the
                            // menu rebuilt afterwards offers remove.
                            frame.onSave();
                            idAgenda = facade.gravarAgenda();
                            invalidateOptionsMenu();
                        } catch (Throwable e) {
                            handleError(e);
                            // Cancelling means onCancelled runs instead of onPostExecute. The
                            // progress dialog closes and the activity stays open so the user can
                            // correct the error.
                            this.cancel(true);
                        }
                        return null;
                    }

                    @Override
                    protected void onCancelled() {
                        progressDialog.cancel();
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        // Reached only after a successful save. It shows a confirmation toast and
                        // closes the screen with finish(), not fecharTela.
                        frame.toogleVisibility(true);
                        Toast.makeText(AgendaV2EventoActivity.this,
                                AppMessages.get("standard.agenda.gravado.sucesso"),
                                Toast.LENGTH_SHORT).show();
                        AgendaV2EventoActivity.this.finish();
                    }
                }.execute();
                break;
            case 20:
                // Uses the event loaded in onCreate; the dialog reads its id, start date and start
                // time.
                this.removerAgenda(agendaTO);
                break;
            case 100:
                exibirTutorial(this.frame, EWSTutorialTela.AGE_AGENDAV2_Evento.toString(), false);
                break;

        }
        return false;
    }

    public void removerAgenda(final AgendaV2TO event) {
        abrirDialogExclusao(event);
    }

    public boolean isConvite() {
        return this.isConvite;
    }

    /**
     * Builds a confirmation dialog with a multi-select of two options: id 0 removes this
     * occurrence and id 1 removes the following ones. The dialog stores the chosen ids under the
     * preference key "agendav2.dialogremover.checkbox". isExcluirAgendamento and
     * isExcluirRecorrencia read them back from there after confirmation.
     */
    private void abrirDialogExclusao(final AgendaV2TO event) {
        ConfiguracaoDialog dialog = new ConfiguracaoDialog(
                this,
                null,
                "cliente.carteiraclientes.remover",
                null
        );
        dialog.addTitle("standard.agenda.agendav2.msg.remover.agendamento")
                .addMultiSelect("agendav2.dialogremover.checkbox", null, new ConfiguracaoDialog.Callback() {
                    public List<ComboTO> getList() {
                        List<ComboTO> list = new ArrayList<>();
                        list.add(new ComboTO(0L, AppMessages.get("agenda.resumo.cancelaresteagendamentos")));
                        list.add(new ComboTO(1L, AppMessages.get("agenda.resumo.cancelarproximosagendamentos")));
                        return list;
                    }
                })
                .setCallback(new WsCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        try {
                            long idAgenda = event.getIdAgenda();
                            Calendar aux = Calendar.getInstance();
                            Date dataInicio = event.getDataInicio();
                            aux.setTime( dataInicio );
                            TimeTO timeTO = new TimeTO( event.getHoraInicio() );
                            aux.set( Calendar.HOUR_OF_DAY, timeTO.getHora() );
                            aux.set( Calendar.MINUTE, timeTO.getMinuto() );
                            // The two flags come from the stored selection, and the original start
                            // date is passed as the reference date of the occurrence.
                            facade.removerAgenda( idAgenda, isExcluirAgendamento(), isExcluirRecorrencia(), dataInicio );
                            // Removal closes the screen through fecharTela, so the facade's
                            // temporary item is discarded too.
                            fecharTela();

                        } catch (WSException e) {
                            // Only WSException is caught here; the error is reported and the
                            // screen stays open.
                            handleError( e );
                        }
                    }
                }).show();
    }

    /**
     * True when the stored selection contains id "1". For example, a selection of {"0","1"} gives
     * true here and true in isExcluirAgendamento, and an empty set gives false. Each stored string
     * goes through Integer.valueOf, so a non-numeric entry throws NumberFormatException.
     */
    private boolean isExcluirRecorrencia() {
        boolean isExcluirRecorrencia = false;
        if (Preferences.contains("agendav2.dialogremover.checkbox")) {
            Set<String> valorSelecionado =
                    Preferences.getStringList("agendav2.dialogremover.checkbox", null);
            if (valorSelecionado != null) {
                for (String idSelected : valorSelecionado) {
                    isExcluirRecorrencia = isExcluirRecorrencia |
                            Integer.valueOf(idSelected) == 1;
                }
            }
        }
        return isExcluirRecorrencia;
    }

    /**
     * Same scan as isExcluirRecorrencia, but it looks for id "0" (remove this occurrence). A
     * selection of {"1"} returns false here.
     */
    private boolean isExcluirAgendamento() {
        boolean isExcluirAgendamento = false;
        if (Preferences.contains("agendav2.dialogremover.checkbox")) {
            Set<String> valorSelecionado =
                    Preferences.getStringList("agendav2.dialogremover.checkbox", null);
            if (valorSelecionado != null) {
                for (String idSelected : valorSelecionado) {
                    isExcluirAgendamento = isExcluirAgendamento |
                            Integer.valueOf(idSelected) == 0;
                }
            }
        }
        return isExcluirAgendamento;
    }

    @Override
    protected void onPause() {

        // Para de monitorar a posição GPS
        if(this.frame.tracker != null) {
            // The tracker belongs to the frame. Stopping it on pause keeps location updates from
            // continuing while the screen is in the background.
            this.frame.tracker.stopListening();
        }

        super.onPause();
    }

    public void buscarParticipantes() {
        // The facade refreshes the participants; any resulting change reaches the frame through
        // its listener registration.
        this.facade.atualizarParticipantes();
    }

    @Override
    public void onBackPressed() {
        // Back first runs the default handling and then fecharTela, so the temporary item is
        // removed when the user leaves with back.
        super.onBackPressed();
        fecharTela();
    }

    private void fecharTela() {
        if (this.facade != null) {
            // Discards the facade's temporary item. This happens on home, back and removal, but
            // not on a successful save, which calls finish() directly.
            facade.removerItemTemporario();
        }
        finish();
    }

    @Override
    public void finish() {
        if (this.facade != null) {
            try {
                // Unregistering the frame pairs with the addListener in onCreate. Any failure is
                // reported and not rethrown, so super.finish() still runs.
                this.facade.getEventDelegatorEvento().removeListener(frame);
            } catch (Throwable e) {
                AndroidExceptionHandler.handle(e);
            }
        }
        super.finish();
    }

    @Override
    public void handleError(final Throwable e) {
        // Work is moved to the UI thread because callers include AsyncTask.doInBackground, and the
        // exception handler may show UI.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                e.printStackTrace();
                AndroidExceptionHandler.handle(e);
            }
        });
    }

    public void alterarDescricao(String descricao) {
        this.facade.alterarDescricao(descricao);
    }

    public void alterarLocal(String local) {
        this.facade.alterarLocal(local);
    }

    public void alterarPontoGps(PontoGpsTO pontoGpsTO) {
        // Field edits clear the validation errors shown so far before forwarding the new value.
        // The date and time setters below also catch failures from the facade and report them,
        // instead of letting them reach the frame.
        this.handler.resetErros();
        this.facade.alterarPontoGps(pontoGpsTO);
    }

    public void alterarProfissionalSelecionados(List<ComboTO> selected) {
        this.handler.resetErros();
        this.facade.alterarProfissionalSelecionados(selected);
    }

    public void alterarClientesSelecionados(List<ComboTO> selected) {
        this.handler.resetErros();
        this.facade.alterarClientesSelecionados(selected);
    }

    public void alterarContatosSelecionados(List<ComboTO> selected) {
        this.handler.resetErros();
        this.facade.alterarContatosSelecionados(selected);
    }

    public void alterarQuantidadePartiOutros(BigDecimal quantidadePartiOutros) {
        this.handler.resetErros();
        this.facade.alterarQuantidadePartiOutros(quantidadePartiOutros);
    }

    public void alterarDataInicio(Date dataInicio) {
        this.handler.resetErros();
        try {
            this.facade.alterarDataInicio(dataInicio);
        } catch (Throwable e) {
            this.handleError(e);
        }
    }

    public void alterarHoraInicio(String horaInicio) {
        this.handler.resetErros();
        try {
            this.facade.alterarHoraInicio(horaInicio);
        } catch (Throwable e) {
            this.handleError(e);
        }
    }

    public void alterarDataFim(Date dataFim) {
        this.handler.resetErros();
        try {
            this.facade.alterarDataFim(dataFim);
        } catch (Throwable e) {
            this.handleError(e);
        }
    }

    public void alterarHoraFim(String horaFim) {
        this.handler.resetErros();
        try {
            this.facade.alterarHoraFim(horaFim);
        } catch (Throwable e) {
            this.handleError(e);
        }
    }

    public void alterarObservacao(String observacao) {
        this.facade.alterarObservacao(observacao);
    }

    public void abrirTelaImagem() {
        this.handler.resetErros();
        HashMap<String, Object> parametros = new HashMap<String, Object>();
        // The child screen gets the same session key and event id as this one.
        parametros.put("key", this.key);
        parametros.put("idAgenda", this.idAgenda);
        iniciarActivityForResult("com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem.AgendaV2ImagemActivity",
                parametros, RC_AGENDAMENTOS);
    }

    public void abrirTelaRecorrencia() {
        this.handler.resetErros();
        HashMap<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("key", this.key);
        parametros.put("idAgenda", this.idAgenda);
        // The recurrence screen needs a start date, read from the frame's current value and passed
        // as epoch milliseconds. Without one, an error dialog is shown and no screen opens.
        Date dataInicio = this.frame.getDataInicio();
        if (dataInicio != null) {
            parametros.put("dataInicio", dataInicio.getTime());
            iniciarActivityForResult("com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.recorrencia.AgendaV2RecorrenciaActivity",
                    parametros, RC_AGENDAMENTOS);
        } else {
            WsDialog.showErroDialog("O campo data inicio deve ser preenchido");
        }
    }

    public void abrirListaDespesas() {
        this.handler.resetErros();
        HashMap<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("key", this.key);
        parametros.put("idAgenda", this.idAgenda);
        iniciarActivity("com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.despesa.AgendaV2DespesaListagemActivity",
                parametros);
    }

    public boolean isEdicao() {
        // Edit mode means an event id is known, either from the intent or from a successful save.
        return this.idAgenda != 0;
    }

    public void alterarImportante(boolean isChecked) {
        this.facade.alterarImportante(isChecked);
    }

    public boolean isRecorencia() {
        // Defaults to true. It stays true when no record matches idAgenda or the DAO query throws.
        // It becomes false only when the matching record has no agendaSuperior. The query runs on
        // the calling thread.
        boolean recorrente = true;
        try {
            IAgendaDAO agendaDAO = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
            AgendaQueryBuilder query = AgendaQueryBuilder.and();
            query.idAgenda(this.idAgenda);
            List<Agenda> existentes =
                    agendaDAO.execute(query.getQueryObject());
            // Only the first matching record is considered
            for(Agenda agenda : existentes){
                if(agenda.getAgendaSuperior() == null) {
                    recorrente = false;
                }
                break;
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
        return recorrente;
    }
}
