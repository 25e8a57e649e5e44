/*
 * Lists the product approvals of one service call and opens the detail screen for a chosen
 * approval. onCreate builds the frame, shows it, then reads the call id from the "IDATENDIMENTO"
 * extra, gets a listing facade bound to that id from the ServiceManager factory, and hands the
 * facade's list to the frame. The stored call id is reused by abrirTelaHomologacao, which starts
 * HomologacaoProdutoActivity for a result. atualizarHomologacoes lets a caller push a new list
 * into the same frame.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto.HomologacaoProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.HomologacaoProdutoListagemFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto.IHomologacaoProdutoListagemFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto.IHomologacaoProdutoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoListagemTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.List;

public class HomologacaoProdutoListagemActivity extends ActionBarActivity {

	/**
	 * Request code for the detail screen; the validation handler is built with this same value.
	 */
	private static final int REQUEST_CODE_HOMOLOGACAO = 1;

	private HomologacaoProdutoListagemFrame tela;

    private long idAtendimento;

    private IHomologacaoProdutoListagemFacade facade;

    private AndroidHandlerValidation handler;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The handler is exposed through getHandler, so it must exist before the frame and the
		// data load.
		this.handler = new AndroidHandlerValidation(REQUEST_CODE_HOMOLOGACAO);

        this.tela = new HomologacaoProdutoListagemFrame(this);

        // The view is set before loading, so the screen appears even if the load below fails.
        setContentView(this.tela.getRootView());

        try {
            // A missing extras bundle or key throws here and goes to the catch block, leaving
            // idAtendimento at 0 and facade null.
            this.idAtendimento = (Long) getIntent().getExtras().get("IDATENDIMENTO");

            IHomologacaoProdutoListagemFacadeFactory factory = ServiceManager.get(IHomologacaoProdutoListagemFacadeFactory.class);

            this.facade = factory.create(idAtendimento);

            this.tela.atualizarHomologacoes(this.facade.list());

        } catch (Exception e) {
            // Errors are reported, not rethrown; the activity stays open with whatever the frame
            // shows.
            AndroidExceptionHandler.handle(e);
        }

        // Outside the try, so the tutorial runs even when loading failed; onOptionsItemSelected
        // passes false here instead of true.
        exibirTutorial(tela, EWSTutorialFuncionalidade.CLI_VISAO360.toString() , true);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case 1:
                exibirTutorial(tela, EWSTutorialFuncionalidade.CLI_VISAO360.toString(), false);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

		// Returns false after every item, handled or not.
		return false;
	}

   	@Override
   	public Object getHandler() {
   		return handler;
   	}

	public void atualizarHomologacoes(List<HomologacaoProdutoListagemTO> homologacoesProduto) {
		 this.tela.atualizarHomologacoes(homologacoesProduto);
	 }

	/**
	 * Sends both ids under the same key names this activity reads; the result comes back under
	 * REQUEST_CODE_HOMOLOGACAO.
	 */
	public void abrirTelaHomologacao(Long idHomologacao) {
        Intent i = new Intent(this, HomologacaoProdutoActivity.class);
        i.putExtra("IDATENDIMENTO", idAtendimento);
        i.putExtra("IDHOMOLOGACAO", idHomologacao);
        startActivityForResult(i, REQUEST_CODE_HOMOLOGACAO);
    }
}
