/*
 * Lets the user choose which service calls are linked to a trip and save those links. onCreate
 * creates the facade, reads the editable flag and trip id from the intent, loads the trip, builds
 * the frame and fills it with the trip's service calls. The options menu adds a save item, shown
 * only when editable, and a help item. A posted task registers the save item's view for the
 * tutorial. Saving writes the frame's current list through the facade and shows a success dialog
 * whose button closes the screen. Every menu selection and the back key set result code 3 for the
 * calling screen.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemAtendimentoFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemAtendimentoActivity extends ActionBarActivity {

    private ViagemAtendimentoFrame frame;
    /**
     * Replaced in onCreate by the IDVIAGEM extra; 0 until then.
     */
    private long idViagem = 0l;
    /**
     * Defaults to true until onCreate reads ISEDITAVEL; onCreateOptionsMenu reads it to show or
     * hide the save item.
     */
    private boolean isViagemEditavel = true;

    // Instancia facades para salvar os dados
    // de Atendimento, etc...
    private IViagemFacade facade;

    /**
     * Filled by the task that onCreateOptionsMenu posts, with the tutorial setup for the save
     * button.
     */
    public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
            facade = factory.create();

            // Recupera a variavel de edição da tela
            isViagemEditavel = getIntent().getExtras().getBoolean("ISEDITAVEL");

            // Recupera o id de viagem da tela anterior (Activities Distintas)
            idViagem = getIntent().getExtras().getLong("IDVIAGEM");

            // Instancia Facades para leitura dos dados
            facade.carregarViagem(idViagem);

            // The frame receives the editable flag; it must exist before the list is loaded below,
            // which writes into it.
            frame = new ViagemAtendimentoFrame(this, isViagemEditavel);
            // Runs only after carregarViagem, since the service-call list is read from the loaded
            // trip.
            atualizarViagemAtendimentoVinculosList();

            setContentView(frame.getRootView());

            // Desenha o mantour / help
            exibirTutorial(frame,
                    EWSTutorialTela.VGM_VIAGEM_AddAtendimento.toString(),
                    true);
        } catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem buttonGravar = menu.add(Menu.NONE, 1, 1, AppMessages.get("button.gravar"));
        buttonGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
        // A read-only trip keeps the item in the menu but hidden, so case 1 cannot be chosen.
        buttonGravar.setVisible(isViagemEditavel);
        MenuItemCompat.setShowAsAction(buttonGravar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

        // The Handler is created on the UI thread, so the task runs after onCreateOptionsMenu
        // returns, once the action bar has had a chance to create the item view that
        // findViewById(1) looks up by the menu id.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                View menuItemView = findViewById(1); // SAME ID AS MENU ID
                WSTutorialConfiguracao config = WSTutorialConfiguracao.builder
                        .view(menuItemView)
                        .codigo(EWSTutorialControle.VGM_VIAGEM_AddAtendimento_btnGravar)
                        .style(Overlay.Style.Circle)
                        .build();
                configList.add(config);
            }
        });

        /** Botão AJUDA */
        MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Set before the switch, so every selection, including help, returns code 3 to the caller.
        setResult(3);
        switch (item.getItemId()) {
            case 1:
                gravarViagemAtendimentoVinculos();
                break;
            case 10:
                // Exibe TUTORIAL
                exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddAtendimento.toString(), false);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed, which finishes the activity and
        // delivers the result.
        setResult(3);
        super.onBackPressed();
        finish();
    }

    /**
     * Busca os atendimentos vinculados à Viagem e os carrega no frame
     *
     */
    public void atualizarViagemAtendimentoVinculosList() {
        try {
            // Any failure reading or showing the list is passed to the exception handler and the
            // frame keeps its previous content.
            frame.atualizarViagemAtendimentoList(facade.getViagemAtendimentoList());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Grava os atendimentos para a viagem ao clicar no botão Gravar
     */
    private void gravarViagemAtendimentoVinculos() {
        try {
            // The frame supplies the list as the user left it; if the facade throws, the success
            // dialog is not shown and the screen stays open.
            facade.gravarViagemAtendimentoVinculos(frame.getViagemAtendimentoVinculosList());
            WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
                    .message("standard.viagem.gravar.atendimentos.sucesso")
                    .textPositiveButton("OK")
                    .handle(new DialogOnResultListener() {
                        public void onResultHandler(EButtonResult result) throws Exception {
                            // Closing happens only after the user confirms the success message.
                            finish(); // fecha a tela atual
                        }
                    });
            builder.show();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Exposes the trip id read from the intent, or 0 before onCreate has run.
     */
    public long getIdViagem() {
        return this.idViagem;
    }
}
