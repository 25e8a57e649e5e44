/*
 * Lists the phones of a partner registration and routes add, edit and delete to the right facade:
 * registration type 2 uses the local facade and any other type uses the contact facade. On
 * creation the frame is built from that facade's phone list and registered as a listener on both
 * facades, and it is unregistered on back navigation and on destroy. Add and edit store the
 * selected phone in the facade and in CadastroParceiroContext, then open the phone form activity.
 * Delete asks for confirmation, then selects the phone, removes it and resets the selection. A
 * help menu item shows the tutorial again.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone.formulario.CadastroFormularioTelefoneActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.HashMap;
import java.util.Map;

public class CadastroTelefoneActivity extends ActionBarActivity {

    private AndroidHandlerValidation handler;

    private CadastroTelefoneFrame frame;

    private ILocalFacade facadeLocal;
    private IContatoFacade facadeContato;

    /**
     * Tutorial configurations for this screen, keyed by name.
     */
    public Map<String, WSTutorialConfiguracao> mapConfigTelefone = new HashMap<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new AndroidHandlerValidation();

        try {
            // The frame is filled from the local facade's phones for type 2 and from the contact
            // facade's phones otherwise.
            if (CadastroParceiroContext.getTipoCadastro() == 2){
                frame = new CadastroTelefoneFrame(this, CadastroParceiroContext.getFacadeLocal().getTelefones());
            }else {
                frame = new CadastroTelefoneFrame(this, CadastroParceiroContext.getFacadeContato().getTelefones());
            }
            // Both facades are kept whatever the type, because the frame listens to events from
            // both.
            facadeLocal = CadastroParceiroContext.getFacadeLocal();
            facadeContato = CadastroParceiroContext.getFacadeContato();
        } catch (Throwable e) {
            AndroidExceptionHandler.handle(e);
        }

        // Needs frame, facadeLocal and facadeContato from the block above.
        adicionaListeners();

        setContentView(frame.getView());
        // Shown here with true; the help menu item calls the same method with false.
        exibirTutorial(frame, EWSTutorialTela.CLI_CADASTROLOCAL_ListagemTelefone.toString(), true);
    }

    @Override
    public Object getHandler() {
        return handler;
    }

    // Adiciona o frame como ouvinte das operacoes das facades de local e de contato
    private void adicionaListeners() {
        facadeLocal.getEventDelegatorListener().addListener(frame);
        facadeContato.getEventDelegatorContatoListener().addListener(frame);
    }

    // Remove o frame como ouvinte das operacoes das facades de local e de contato
    private void removeListeners() {
        facadeLocal.getEventDelegatorListener().removeListener(frame);
        facadeContato.getEventDelegatorContatoListener().removeListener(frame);
    }

    public void irTelaAdicionarTelefone() throws Exception {
        if (CadastroParceiroContext.getTipoCadastro() == 2) {
            // The selection is set to the id "0" and the context's selected phone is cleared
            // before the form opens for a new phone.
            CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado("0");
            CadastroParceiroContext.setTelefoneSelecionado(null);
        } else {
            CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado("0");
            CadastroParceiroContext.setTelefoneSelecionado(null);
        }

        Intent i = new Intent(this, CadastroFormularioTelefoneActivity.class);
        // The registration type is passed as the request code; onActivityResult does nothing with
        // the result.
        startActivityForResult(i, CadastroParceiroContext.getTipoCadastro());
    }

    public void irTelaEdicaoTelefone(TableTO telefone) throws Exception {
        String id = telefone.getId();

        if (CadastroParceiroContext.getTipoCadastro() == 2) {
            CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(id);
            // The local facade looks the phone up by id, while the contact facade returns its
            // current phone TO after the selection has been changed.
            CadastroParceiroContext.setTelefoneSelecionado(CadastroParceiroContext.getFacadeLocal().getTelefoneLocalTO(id));
        } else {
            CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado(id);
            CadastroParceiroContext.setTelefoneSelecionado(CadastroParceiroContext.getFacadeContato().getTelefoneTO());
        }

        Intent i = new Intent(this, CadastroFormularioTelefoneActivity.class);
        startActivityForResult(i, CadastroParceiroContext.getTipoCadastro());
    }

    public void irTelaExcluirTelefone(final TableTO telefone) {
        WsDialog.showConfirmation(this, AppMessages.get("login.aviso"),
                AppMessages.get("parceiro.deseja.excluir.telefone"), new DialogOnResultListener() {

                    @Override
                    public void onResultHandler(EButtonResult result) throws Exception {
                        // Any result other than OK leaves the data untouched.
                        if (result == EButtonResult.OK) {
                            if (CadastroParceiroContext.getTipoCadastro() == 2) {
                                CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(telefone.getId());
                                // removeTelefone takes no id, so the phone must be selected first;
                                // the selection is then reset to "0".
                                CadastroParceiroContext.getFacadeLocal().removeTelefone();
                                CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado("0");
                            } else {
                                CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado(telefone.getId());
                                CadastroParceiroContext.getFacadeContato().removeTelefone();
                                CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado("0");
                            }
                            CadastroParceiroContext.setTelefoneSelecionado(null);
                        }
                    }
                });
    }

    public void voltar() {
        // Listeners are removed before finishing; onDestroy removes them again later.
        removeListeners();
        finish();
    }

    @Override
    protected void onDestroy() {
        removeListeners();
        super.onDestroy();
    }

    @Override
    public void finish() {
        try {
            // Only the contact facade's selection is reset here. If that call throws, super.finish
            // is skipped and the error goes to the handler, so the activity stays open.
            CadastroParceiroContext.getFacadeContato().alteraTelefoneSelecionado("0");
            super.finish();
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id handled by the help case in onOptionsItemSelected.
        MenuItem btnAjuda = menu.add(0, 1, 0, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including ids not handled below, is reported as consumed because the method
        // returns true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case 1:
                exibirTutorial(frame, EWSTutorialTela.CLI_CADASTROLOCAL_ListagemTelefone.toString(), false);
                break;
            case android.R.id.home:
                voltar();
                break;
            default:
                break;
        }
        return true;
    }
}
