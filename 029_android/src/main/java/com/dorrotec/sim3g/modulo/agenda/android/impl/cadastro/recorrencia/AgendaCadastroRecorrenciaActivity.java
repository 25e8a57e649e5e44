/*
 * Edits the recurrence of an existing appointment for the logged-in user. onCreate reads the user
 * id from the login session and the appointment id and start date from the intent extras. It
 * builds the agenda facade for that pair, registers the frame as the facade's event listener, and
 * then asks the facade to fill the recurrence, load it and load the recurrence types. The options
 * menu offers cancel, save and help. Save validates the frame's data and hands it to the facade
 * before closing; cancel, back and up all go through one confirmation dialog.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.recorrencia;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class AgendaCadastroRecorrenciaActivity extends ActionBarActivity {

    /**
     * Tutorial entries for the two action buttons, appended later by the runnables posted in
     * onCreateOptionsMenu, so it gains two entries each time the menu is built.
     */
    List<WSTutorialConfiguracao> configList = new ArrayList<>();

    private AgendaCadastroRecorrenciaFrame tela;
    private IAgendamentoFacade facade;

    /**
     * Validation handler handed out through getHandler.
     */
    private AndroidHandlerValidation handler;

    private String idUsuario;
    /**
     * Both values come from the starting intent; getLong yields 0 when the id extra is absent, and
     * getString yields null when the date is absent.
     */
    private long idAgendamento;
    private String dataInicioAgendamento;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new AndroidHandlerValidation();
        tela = new AgendaCadastroRecorrenciaFrame(this);

        /* Obtém o usuário da sessão logada */
        ILoginController loginController = ServiceManager.get(ILoginController.class);
        IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
        // Kept as a string and parsed back to a long when the facade is created.
        this.idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());

        // The starting intent must carry extras; without them getExtras returns null and the next
        // line throws.
        Bundle extras = getIntent().getExtras();
        this.idAgendamento = extras.getLong("idAgendamento");
        this.dataInicioAgendamento = extras.getString("dataInicioAgendamento");

        IAgendamentoFacadeFactory factory = ServiceManager.get(IAgendamentoFacadeFactory.class);
        // Any failure while creating or loading the facade is passed to AndroidExceptionHandler
        // and onCreate carries on, so the screen is still shown.
        try {
            facade = factory.createFrom(idAgendamento, Long.parseLong(idUsuario));
            // The listener is registered before the three load calls, so the frame is in place for
            // any events they raise.
            facade.getEventDelegator().addListener(tela);

            facade.preencheRecorrencia(dataInicioAgendamento);
            facade.getRecorrencia();
            facade.tiposRecorrenciaList();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }

        setContentView(tela.getRootView());

        // The help menu item calls the same method with false instead of true.
        exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_CadastroRecorencia.toString(), true);
    }

    /**
     * Runs only when the frame reports the data as valid: the facade stores it and the activity
     * closes. Invalid data leaves the screen open, and an exception is handed to
     * AndroidExceptionHandler without finishing.
     */
    public void onClickGravarRecorrencia(){
        try {
            AgendaRecorrenciaTO dados = tela.getDadosRecorrencia();
            if (tela.isValidRecorrencia(dados)) {
                facade.alteraRecorrencia(dados);

                finish();
            }
        } catch (Exception e){
            AndroidExceptionHandler.handle(e);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // The item ids 0, 1 and 100 are the cases handled in onOptionsItemSelected, and the order
        // arguments put cancel before save.
        MenuItem buttonCancelar = menu.add(0, 0, 0, AppMessages.get("standard.agenda.button.cancelar"));
        buttonCancelar.setIcon(R2.drawable.ic_mono_cancelar);
        MenuItemCompat.setShowAsAction(buttonCancelar, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        // Handler is created on the main thread, so the lookup runs after this method returns and
        // the action bar has had a chance to build its item views.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View view = AgendaCadastroRecorrenciaActivity.this.findViewById(0x00000004); //Id of MenuItem view.
                configList.add(WSTutorialConfiguracao.builder.view(view).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_btnCancelar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
            }
        });

        MenuItem buttonGravar = menu.add(0, 1, 1, AppMessages.get("standard.agenda.button.gravar"));
        buttonGravar.setIcon(R2.drawable.ic_mono_gravar);
        MenuItemCompat.setShowAsAction(buttonGravar, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View view = AgendaCadastroRecorrenciaActivity.this.findViewById(0x00000004); //Id of MenuItem view.
                configList.add(WSTutorialConfiguracao.builder.view(view).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_btnGravar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
            }
        });


        // Without SHOW_AS_ACTION_WITH_TEXT, only the icon is requested when this item sits in the
        // bar.
        MenuItem btnAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case 0:
                dialogConfirmacaoSair();
                break;
            case 1:
                onClickGravarRecorrencia();
                break;
            case 100:
                exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_CadastroRecorencia.toString(), false);
                break;
            // The up button goes through the overridden onBackPressed, so up, back and cancel all
            // end in the same confirmation dialog.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return false;
    }

    /**
     * Only an OK result finishes the activity; any other result keeps the user on the screen.
     */
    private void dialogConfirmacaoSair(){

        WsDialog.showConfirmation(this, AppMessages.get("confirmar"), AppMessages.get("agenda.botao.voltar"), new DialogOnResultListener() {

			public void onResultHandler(EButtonResult result) throws Exception {
				if(EButtonResult.OK == result){
					finish();
				} 
			}
		});
    }

    /**
     * super is not called, so back never closes the screen without the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        dialogConfirmacaoSair();
    }

    @Override
    public Object getHandler() {
        return this.handler;
    }

    public String getDataInicioAgendamento() {
        return dataInicioAgendamento;
    }
}
