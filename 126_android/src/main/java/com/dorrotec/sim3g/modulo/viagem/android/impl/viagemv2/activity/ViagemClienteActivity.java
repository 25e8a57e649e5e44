/*
 * Edits the data of one client and location within a trip. onCreate creates the validation handler
 * and the facade, reads the editable flag, trip id, client id and location id from the intent,
 * loads the trip, fetches the transfer object for that client and location, and builds the frame
 * around it. The options menu adds a save item, shown only when editable, and a help item, and a
 * posted task registers the save item's view for the tutorial. Saving clears earlier validation
 * errors, writes the frame's transfer object through the facade and shows a success dialog that
 * closes the screen. Menu selections and the back key set result code 1.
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
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.ViagemClienteFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemClienteActivity extends ActionBarActivity {

    private ViagemClienteFrame frame;
    /**
     * Fetched in onCreate for the client and location pair and handed to the frame, which builds
     * the object saved later.
     */
    private ViagemClienteTO to;

    private long idViagem = 0l;
    /**
     * Client and location ids come from the IDCLIENTE and IDLOCAL extras; together they select
     * which client record of the trip is edited.
     */
    private long idCliente = 0l;
    private long idLocal = 0l;
    private boolean isViagemEditavel = true;

    private IViagemFacade facade; // Instancia Facades para leitura dos dados de CLiente, etc...
    /**
     * Returned by getHandler; gravarViagemCliente clears its errors before each save.
     */
    private AndroidHandlerValidation handler;

    public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created only while the field is still null, so one handler serves this activity
        // instance.
        if (handler == null) {
            handler = new AndroidHandlerValidation(1);
        }
        try {
            IViagemFacadeFactory factory = ServiceManager.get(IViagemFacadeFactory.class);
            facade = factory.create();

            // Recupera a variavel de edição da tela
            isViagemEditavel = getIntent().getExtras().getBoolean("ISEDITAVEL");

            // Recupera o id de viagem da tela anterior (Activities Distintas)
            idViagem = getIntent().getExtras().getLong("IDVIAGEM");

            // Recupera o id do cliente da tela anterior (Activities Distintas)
            idCliente = getIntent().getExtras().getLong("IDCLIENTE");

            // Recupera o id do local da tela anterior (Activities Distintas)
            idLocal = getIntent().getExtras().getLong("IDLOCAL");

            // Instancia Facades para leitura dos dados
            facade.carregarViagem(idViagem);

            // Must run after carregarViagem, since the client record is read from the loaded trip.
            to = facade.getViagemClienteTO(idCliente, idLocal);
            frame = new ViagemClienteFrame(this, to, isViagemEditavel);

            setContentView(frame.getRootView());

            // Desenha o mantour / help
            exibirTutorial(frame,
                    EWSTutorialTela.VGM_VIAGEM_AddCliente.toString(),
                    true);
        } catch (Exception ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem buttonGravar = menu.add(Menu.NONE, 1, 1, AppMessages.get("button.gravar"));
        buttonGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
        // Hidden when the trip is not editable, so case 1 cannot be chosen.
        buttonGravar.setVisible(isViagemEditavel);
        MenuItemCompat.setShowAsAction(buttonGravar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Looks up the action bar view by menu id 1 after layout, so the tutorial can
                // circle the save button.
                View menuItemView = findViewById(1); // SAME ID AS MENU ID
                WSTutorialConfiguracao config = WSTutorialConfiguracao.builder
                        .view(menuItemView)
                        .codigo(EWSTutorialControle.VGM_VIAGEM_AddCliente_btnGravar)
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
        // Set before the switch, so every menu selection, including help, returns code 1 to the
        // caller.
        setResult(1);
        switch (item.getItemId()) {
            case 1:
                gravarViagemCliente();
                break;
            case 10:
                exibirTutorial(frame, EWSTutorialTela.VGM_VIAGEM_AddCliente.toString(), false);   // Exibe TUTORIAL
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Code 1 is also set when the user leaves with the back key.
        setResult(1);
    }

    @Override
    public Object getHandler() {
        // Returns the validation handler created in onCreate, as a plain Object.
        return handler;
    }

    /**
     * Grava Viagem Cliente ao clicar no botão Gravar
     */
    private void gravarViagemCliente() {
        ((AndroidHandlerValidation) getHandler()).resetErros();
        // Errors from an earlier attempt were cleared above, so only this attempt's errors remain;
        // if the facade throws, the handler receives the error and the success dialog is not
        // shown.
        try {
            // The frame builds the transfer object from the current field values at the moment of
            // saving.
            facade.gravarViagemCliente(frame.getViagemClienteTO());

            WsDialogNovo.Builder builder = new WsDialogNovo.Builder(this)
                    .message("standard.viagem.gravar.cliente.sucesso")
                    .textPositiveButton("OK")
                    .handle(new DialogOnResultListener() {
                        public void onResultHandler(EButtonResult result) throws Exception {
                            // The screen closes only after the user confirms the success message.
                            finish(); // fecha a tela atual
                        }
                    });
            builder.show();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Returns the same facade that holds the loaded trip, so callers work on the trip data loaded
     * in onCreate.
     */
    public IViagemFacade getFacade() {
        return facade;
    }
}
