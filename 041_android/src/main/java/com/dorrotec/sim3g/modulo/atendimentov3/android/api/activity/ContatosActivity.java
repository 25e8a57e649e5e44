/*
 * Lists the contacts of a local and client within an atendimento and opens the contact
 * registration screen to edit one or create one. The three ids come from the intent extras on
 * first start or from the saved state on restore, and onSaveInstanceState writes them back.
 * getDados reads contacts through a facade built in onCreate for the logged user. Before launching
 * CadastroContatoActivity with request 3, both the edit path and the new path fill the shared
 * CadastroParceiroContext, and a request 3 result refreshes the contact view.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.ContatosFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.List;

public class ContatosActivity extends ActionBarActivity{
	
	ContatosFrame tela;
	private Bundle extras;
	
	private long idAtendimento;
	private long idLocal;
	private long idCliente;
	IAtendimentoFacade facade;
	private IUsuarioSessao usuarioSessao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// extras is always null at this point in a new instance, so a fresh start reads the intent
		// extras and a restore reads the saved bundle.
		if (extras == null && savedInstanceState == null)
			extras = getIntent().getExtras();
		else
			extras = savedInstanceState;

		try{
			ILoginController loginController = ServiceManager.get(ILoginController.class);
			usuarioSessao = loginController.getUsuarioSessao();
			
			// Each key must hold a Long value. A missing key gives null, and unboxing that null
			// throws an exception that the WSException catch does not handle.
			idAtendimento = (Long) extras.get("IDATENDIMENTO");
			idLocal = (Long) extras.get("IDLOCAL");
			idCliente = (Long) extras.get("IDCLIENTE");
			
			IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			facade = factory.createFrom(usuarioSessao.getUsuarioLogadoTO().getIdUsuario(), idAtendimento);
			tela = new ContatosFrame(this);
			setContentView(tela.getRootView());
			
		}catch(WSException e){
			AndroidExceptionHandler.handle(e);
		}

		exibirTutorial(tela, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), true);

	}

	public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem btnAjuda = menu.add(Menu.NONE, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
        btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
        // Help item with id 1, matched in onOptionsItemSelected.
        MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// All original extras are copied first and the three ids then overwrite their keys, so a
		// restore sees the same keys as a fresh start.
		outState.putAll(extras);

		outState.putLong("IDATENDIMENTO", idAtendimento);
		outState.putLong("IDLOCAL", idLocal);
		outState.putLong("IDCLIENTE", idCliente);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			break;
			
			case 1:
				exibirTutorial(tela, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), false);
				break;
		}
		// Always returns false after handling home or help.
		return false;
	}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The contact view is refreshed whatever the result code, so closing the edit screen
        // without saving still reloads the list.
        if (requestCode == 3) {
            tela.atualizaViewContatos();

        }
    }

	/**
	 * Returns null when the repository throws, after the error has been handled.
	 */
	public List<ContatoTO> getDados(){
		List<ContatoTO> dados = null;
		
		try{
			dados = facade.getDadosContatos(idLocal, idCliente);

		}catch (RepositoryException e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return dados;
	}

    public void abrirEdicaoContato(ContatoTO contato){
        try {
        	
        	// Sets the selected contact key and the user and client ids on the shared context.
        	// Unlike novoContato, this path does not reset the context first.
        	CadastroParceiroContext.setContatoSelecionadoChave(String.valueOf(contato.getIdContato()));
            CadastroParceiroContext.setIdUsuario(String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario()));
            CadastroParceiroContext.setIdCliente(idCliente);

             Intent i = new Intent(this, CadastroContatoActivity.class);
             i.putExtra("ID_CONTATO", contato.getIdContato());
             iniciarActivityForResult(i, 3);
        	
        } catch (Exception e1) {
            AndroidExceptionHandler.handle(e1);
        }
    }
    
    public void novoContato() {
        try {
        	// Clears any earlier state, then sets a null contact key for a new contact.
        	CadastroParceiroContext.reset();

            CadastroParceiroContext.setContatoSelecionadoChave(null);
            CadastroParceiroContext.setIdUsuario(String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario()));
            CadastroParceiroContext.setIdCliente(idCliente);
            
            // An idLocal of 0 is treated as having no local, so null is selected instead.
            if(idLocal != 0){
                CadastroParceiroContext.selecionarLocal(String.valueOf(idLocal));
            }else{
                CadastroParceiroContext.selecionarLocal(null);
            }

             Intent i = new Intent(this, CadastroContatoActivity.class);
             iniciarActivityForResult(i, 3);
        	
        } catch (Exception e1) {
            AndroidExceptionHandler.handle(e1);
        }
    }

}
