/*
 * Loads product-positivation data for an optional client, shows it in a ProdutoPositivacaoFrame
 * and opens a detail screen for a chosen item. onCreate shows a progress dialog and creates the
 * facade. It then loads the data on a background thread and builds the frame back on the UI
 * thread, where the frame is registered as a facade listener. Data passes to the detail screen
 * through DadosTelaSingleton.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.detalhesproduto.ProdutoPositivacaoDetalhesDialogActivity;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class ProdutoPositivacaoActivity extends ActionBarActivity {

	public static final String PRODUTO_POSITIVACAO_ID_CLIENTE = "idCliente";

	/**
	 * Zero means no client id was passed in the extras.
	 */
	long idCliente = 0;
	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();
	ProdutoPositivacaoFrame tela;
	IProdutoPositivacaoFacade facade;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WsDialog.showProgressDialog("carregando.pontuado");

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getLong returns 0 when the key is absent, which the code below treats as no client.
			idCliente = extras.getLong(PRODUTO_POSITIVACAO_ID_CLIENTE);
		}

		IProdutoPositivacaoFacadeFactory factory = ServiceManager.get(IProdutoPositivacaoFacadeFactory.class);
		try {
			// With a client id the facade is scoped to that client; otherwise both arguments are
			// null.
			if (idCliente != 0) {
				facade = factory.create(idCliente, null);
			} else {
				facade = factory.create(null, null);
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

		new Thread() {
			private ProdutoPositivacaoDadosIniciaisTO dados;

			@Override
			public void run() {
				try {
					// A list already held in the singleton is reused instead of querying the
					// facade again.
					if (ProdutoPositivacaoActivity.this.dadosSingleton.dadosListaTO != null) {
						dados = ProdutoPositivacaoActivity.this.dadosSingleton.dadosListaTO;
					} else {
						dados = facade.getDadosIniciaisProdutoPositivacaoTOLista();
					}
				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
					// On failure the progress dialog still has to be closed, and that has to
					// happen on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							WsDialog.dismissProgressDialog();
						}
					});
					return;
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							// The views are built here because they have to be created on the UI
							// thread; registering the frame lets later facade events refresh its
							// list.
							tela = new ProdutoPositivacaoFrame(ProdutoPositivacaoActivity.this, dados);
							facade.getEventDelegator().addListener(tela);
						} catch (Throwable e) {
							AndroidExceptionHandler.handle(e);
						}

						WsDialog.dismissProgressDialog();
						// tela stays null when the frame constructor threw on the first load, so
						// there is no content to show.
						if (tela == null) {
							return;
						}
						setContentView(tela.getRootView());
						exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ProdutoPositivacao.toString(), true);
					}
				});
			}
		}.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 10 is the one matched in onOptionsItemSelected to show the tutorial again.
		MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case 10:
				exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ProdutoPositivacao.toString(), false);
				break;
		}
		return false;
	}

	public void abrirProdutoPositivacaoDialog(final ProdutoPositivacaoTO produtoPositivacaoTO) {
		try {
			if (produtoPositivacaoTO != null) {
				// A null argument leaves the previously stored item in place for the detail
				// screen.
				dadosSingleton.dadosTO = produtoPositivacaoTO;
			}
			iniciarActivity(ProdutoPositivacaoDetalhesDialogActivity.class.getName());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public void onBackPressed() {
		// Clearing the cached list makes the next opening of this screen fetch fresh data from the
		// facade.
		dadosSingleton.dadosListaTO = null;
		super.onBackPressed();
	}
}
