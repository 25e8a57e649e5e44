/*
 * Lists e-mail records for either a location or a contact: when
 * CadastroParceiroContext.getTipoCadastro() is 2 it uses the location facade, otherwise the
 * contact facade. The frame is registered as a listener on both facades so it receives their
 * events, and is removed again when leaving. Add, edit and delete first set the selected e-mail on
 * the facade and in CadastroParceiroContext, because the form and removeEmail work on that
 * selection. Add and edit then open CadastroFormularioEmailActivity with the registration type as
 * request code.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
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
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email.formulario.CadastroFormularioEmailActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.facade.IContatoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.HashMap;
import java.util.Map;

public class CadastroEmailActivity extends ActionBarActivity {

	private CadastroEmailFrame frame;
	private ILocalFacade facadeLocal;
	private IContatoFacade facadeContato;
	private AndroidHandlerValidation handler;
	public Map<String, WSTutorialConfiguracao> mapConfigEmails = new HashMap<String, WSTutorialConfiguracao>();

	/**
	 * The frame and both facades are assigned inside the try, so adicionaListeners and
	 * setContentView depend on that block completing.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new AndroidHandlerValidation();

		try {

			if(CadastroParceiroContext.getTipoCadastro() == 2) {
                this.frame = new CadastroEmailFrame(this, CadastroParceiroContext.getFacadeLocal().getEmails());
            }else{
                this.frame = new CadastroEmailFrame(this, CadastroParceiroContext.getFacadeContato().getEmails());
            }

			this.facadeLocal = CadastroParceiroContext.getFacadeLocal();
            this.facadeContato = CadastroParceiroContext.getFacadeContato();
			
		}catch(Throwable e){
			AndroidExceptionHandler.handle(e);
		}

		// Runs after the facades are fetched, because it reads the facadeLocal and facadeContato
		// fields.
		adicionaListeners();
		
		setContentView(frame.getView());
		exibirTutorial(frame, EWSTutorialTela.CLI_CADASTROLOCAL_ListagemEmail.toString(),true);
	}
	
	@Override
	public Object getHandler() {
		return handler;
	}

	public void adicionaListeners(){
        facadeLocal.getEventDelegatorListener().addListener(this.frame);
        this.facadeContato.getEventDelegatorContatoListener().addListener(this.frame);
	}
	
	private void removeListeners() {						
		this.facadeLocal.getEventDelegatorListener().removeListener(frame);
        this.facadeContato.getEventDelegatorContatoListener().removeListener(frame);
	}

	/**
	 * Unregisters the frame so the facades stop holding a reference to it after the activity is
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		removeListeners();
		super.onDestroy();
	}
	
	/**
	 * Clears the selection, with id "0" on the facade and null in the context, so the form opens
	 * with no e-mail loaded.
	 */
	public void irTelaAdicionarEmail() throws Exception{

        if(CadastroParceiroContext.getTipoCadastro() == 2) {
            CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado("0");
            CadastroParceiroContext.setEmailSelecionado(null);
        }else{
            CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado("0");
            CadastroParceiroContext.setEmailSelecionado(null);
        }
        Intent i = new Intent(this, CadastroFormularioEmailActivity.class);
		this.startActivityForResult(i, CadastroParceiroContext.getTipoCadastro());
	}
	
	/**
	 * The facade selection has to be set before the TO is read; the contact branch calls
	 * getEmailTO() with no id and relies on that selection.
	 */
	public void irTelaEdicaoEmail(TableTO email) throws Exception {

        String id = email.getId();

		if(CadastroParceiroContext.getTipoCadastro() == 2) {
            CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado(id);
            CadastroParceiroContext.setEmailSelecionado(CadastroParceiroContext.getFacadeLocal().getEmailLocalTO(id));
        }else{
            CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado(id);
            CadastroParceiroContext.setEmailSelecionado(CadastroParceiroContext.getFacadeContato().getEmailTO());
        }

        Intent i = new Intent(this, CadastroFormularioEmailActivity.class);	
		this.startActivityForResult(i, CadastroParceiroContext.getTipoCadastro());
	}
	
	/**
	 * After OK, the e-mail is selected, removed and then set back to "0", because removeEmail acts
	 * on the current selection; Cancel leaves everything unchanged.
	 */
	public void irTelaExcluirEmail(final TableTO email){
		
		WsDialog.showConfirmation(this, AppMessages.get("login.aviso"), AppMessages.get("parceiro.deseja.excluir.email"), new DialogOnResultListener() {
			public void onResultHandler(EButtonResult result) throws Exception {
	            if (result == EButtonResult.OK) {
                    if(CadastroParceiroContext.getTipoCadastro() == 2) {
                        CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado(email.getId());
                        CadastroParceiroContext.getFacadeLocal().removeEmail();
                        CadastroParceiroContext.getFacadeLocal().alteraEmailSelecionado("0");
                    }else{
                        CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado(email.getId());
                        CadastroParceiroContext.getFacadeContato().removeEmail();
                        CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado("0");
                    }
                    CadastroParceiroContext.setEmailSelecionado(null);
	            }
	        }
		});
	}
	
	public void onBackPressed() {
		voltar();
	}
	
	public void voltar(){
		
		this.removeListeners();
		finish();
	}
	
	/**
	 * Resets the contact facade's selection to "0" before closing; an exception is passed to
	 * AndroidExceptionHandler, and then super.finish() is not reached.
	 */
	public void finish(){
		try {
            CadastroParceiroContext.getFacadeContato().alteraEmailSelecionado("0");
			super.finish();
		}catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("Result Email", requestCode + " : " + resultCode );
	
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem btnAjuda = menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
	
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Menu.FIRST is the help item added in onCreateOptionsMenu. It shows the same tutorial screen
	 * as onCreate but passes false, where onCreate passes true.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			voltar();
			break;
		case Menu.FIRST:
			exibirTutorial(frame, EWSTutorialTela.CLI_CADASTROLOCAL_ListagemEmail.toString(), false);
			break;
		}
		return true;
	}
}
