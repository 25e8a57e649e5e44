/*
 * Activity that hosts the reference form. onCreate loads the reference data into
 * CadastroParceiroContext if none is there yet, treats the screen as a new record when no
 * reference key is selected, and shows a CadastroReferenciaFrame built with that flag. Saving asks
 * the frame to write its inputs into the shared data through altera and adiciona, passes the data
 * and the selected key to the local facade, and closes. The public tutorial map is filled both by
 * the form tab and by the menu setup, then used by exibirTutorial.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.referencia;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.HashMap;
import java.util.Map;

public class CadastroReferenciaActivity extends ActionBarActivity {

    private AndroidHandlerValidation handler;
    private CadastroReferenciaFrame frame;
    /**
     * True for a new record (no selected reference key), false when editing an existing one; it
     * decides whether leaving asks for confirmation.
     */
    private boolean cadastro;

    /*TUTORIAL*/
    public Map<String, WSTutorialConfiguracao> mapConfigReferencia = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new AndroidHandlerValidation();

        try {
            // An error while loading is passed to the exception handler and onCreate goes on to
            // build the frame.
            if (CadastroParceiroContext.getDadosReferencia() == null) {
                CadastroParceiroContext.setDadosReferencia(CadastroParceiroContext.getFacadeLocal().getDadosReferencia(null));
            }
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }

        // The mode is fixed once here from the selected key; it is not re-read later.
        cadastro = CadastroParceiroContext.getReferenciaSelecionadaChave() == null;
        frame = new CadastroReferenciaFrame(this, cadastro);
        setContentView(frame.getView());

        /*TUTORIAL*/
        exibirTutorial(frame,EWSTutorialFuncionalidade.CLI_CADASTROREFERENCIA.toString(),true);
    }

    @Override
    public Object getHandler() {
        return handler;
    }

    /**
     * Editing an existing record asks before discarding changes and closes only on OK; a new
     * record closes at once.
     */
    public void voltar() {
        if (!cadastro) {
            WsDialog.showConfirmation("SIM 3G", AppMessages.get("parceiro.informacoes.editadas.perdidas"), new DialogOnResultListener() {
                @Override
                public void onResultHandler(EButtonResult result) throws Exception {
                    if (result == EButtonResult.OK) {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Writes a value into the shared reference data under the component's entity and field names.
     */
    public void altera(IComponenteDinamicoEntidadeCampo componente, Object value) throws Exception {
        CadastroParceiroContext.getDadosReferencia().alteraDado(componente.getNomeEntidade(), componente.getNomeCampo(), value);
    }

    public void adiciona(String entidade, String campo, Object value) throws Exception {
        CadastroParceiroContext.getDadosReferencia().adicionaCampo(entidade, campo, value);
    }

    /**
     * The frame's inputs are written into the shared data before the facade call, so the facade
     * receives the edited values; an exception at either step skips finish and propagates to the
     * caller.
     */
    public void salvar() throws Exception {
        frame.salvarDados();
        CadastroParceiroContext.getFacadeLocal().adicionaReferencia(CadastroParceiroContext.getDadosReferencia(), CadastroParceiroContext.getReferenciaSelecionadaChave());
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item uses this ImageView as its action view, so taps on the icon reach this
        // listener, which calls salvar and routes errors to the exception handler.
        ImageView imgGravar = new ImageView(this);
        imgGravar.setImageResource(R2.drawable.ic_mono_gravar_dp24);
        imgGravar.setPadding(0, 0, 25, 0);
        imgGravar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                try {
                    salvar();
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
        // Item id 1 is the save action and id 2 the help action; onOptionsItemSelected switches on
        // these same ids.
        MenuItem acGravar = menu.add(Menu.NONE, 1, 0, "Gravar").setActionView(imgGravar);
        acGravar.setTitle(AppMessages.get("gravar"));
        acGravar.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);


        MenuItem btnAjuda = menu.add(Menu.NONE, 2, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);


        /*TUTORIAL*/
        mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_btnGravar.toString(),
                WSTutorialConfiguracao.builder
                        .view(acGravar.getActionView())
                        .codigo(EWSTutorialControle.CLI_CADASTROREFERENCIA_Referencia_btnGravar)
                        .style(Overlay.Style.Circle)
                        .build());

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // The base class handles the item first, and true is returned for every item, including
        // ids this switch ignores.
        switch (item.getItemId()) {
            case 1:
                try {
                    salvar();
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
                break;

            case android.R.id.home:         //ID do Botão Voltar
                voltar();
                break;

            // Replays the screen's tutorial with false as the third argument, whereas onCreate
            // passes true.
            case 2: //TUTORIAL
                exibirTutorial(frame, EWSTutorialFuncionalidade.CLI_CADASTROREFERENCIA.toString(), false);
                break;

            default:
                break;
        }
        return true;
    }
}
