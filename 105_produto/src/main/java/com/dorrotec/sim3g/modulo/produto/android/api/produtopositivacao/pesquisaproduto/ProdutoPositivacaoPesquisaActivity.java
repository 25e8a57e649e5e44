/*
 * Drives the product positivation search screen. onCreate builds a facade for the logged-in user
 * with no client, then loads the initial search data into a ProdutoPositivacaoPesquisaFrame. It
 * also registers that frame as a listener on the facade's event delegator.
 * pesquisarProdutoPositivado runs the search and stores the result list in the shared
 * DadosTelaSingleton, then starts ProdutoPositivacaoActivity. alterarFilial passes a branch change
 * to the same facade. Pressing back clears the singleton's single-item TO before leaving.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.pesquisaproduto;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.DadosTelaSingleton;
import com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.ProdutoPositivacaoActivity;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.IProdutoPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.math.BigDecimal;

/**
 * The Rule annotation names the access rule tied to this screen.
 */
@Rule("mobile.regra.acesso.consulta.positivacaoporproduto")
public class ProdutoPositivacaoPesquisaActivity extends ActionBarActivity {
	private IProdutoPositivacaoFacade facade;
	private AndroidHandlerValidation handler;
	private ProdutoPositivacaoPesquisaFrame tela;
	/**
	 * This is the same instance the detail dialog activity reads; that activity falls back to
	 * dadosTO when no product id is passed.
	 */
	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.handler = new AndroidHandlerValidation();
		WsDialog.showProgressDialog("carregando.pontuado");
		// The window resizes when the keyboard opens, so the search fields stay reachable.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		final IProdutoPositivacaoFacadeFactory factory = ServiceManager.get(IProdutoPositivacaoFacadeFactory.class);
		try {
			// The facade is tied to the logged-in user id and to no client.
			this.facade = factory.create(null, getUsuarioLogado());
			ProdutoPositivacaoDadosIniciaisPesquisaTO dados = this.facade.getDadosIniciaisPesquisaProdutoPositivacao();
			this.tela = new ProdutoPositivacaoPesquisaFrame(this, dados);
			// Registering the frame lets it receive events raised by the facade.
			this.facade.getEventDelegator().addListener(tela);
			WsDialog.dismissProgressDialog();
			setContentView(this.tela.getRootView());
			// The tutorial is shown on open with true; the help menu item reopens it with false.
			exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ProdutoPosPesquisa.toString(), true);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item id 10 is matched in onOptionsItemSelected to reopen the tutorial.
		final MenuItem btnAjuda = menu.add(0, 10, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case 10: {
				exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ProdutoPosPesquisa.toString(), false);
				break;
			}
			case android.R.id.home:
				this.finish();
			break;
		}
		return false;
	}

	/**
	 * Each call in this chain assumes a session with a logged-in user is present.
	 */
	private long getUsuarioLogado() {
		final ILoginController loginController = ServiceManager.get(ILoginController.class);
		final IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		return usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
	}

	private String getTitulo() {
		return AppMessages.get("sistema.titulo") + " - " + AppMessages.get("produto.positivacao.pesquisa.title");
	}

	/**
	 * criterioPesquisa and criterioOrdenacao arrive as numeric strings and are parsed to int, so
	 * "2" becomes 2. A non-numeric value throws NumberFormatException, which is caught and passed
	 * to AndroidExceptionHandler, and no list is opened.
	 */
	public void pesquisarProdutoPositivado(String idFilial, String idSegmento, String criterioPesquisa, String strBusca, boolean iniciaCom, boolean isPeriodoPedido, BigDecimal periodoPedido, boolean isPeriodoNFiscal, BigDecimal periodoNFiscal, boolean isLancamento, boolean produtoComEstoque,
			boolean produtoComCota, String criterioOrdenacao) {
		try {
			dadosSingleton.dadosListaTO = this.facade.pesquisaProdutoPositivacaoTOLista(idFilial, idSegmento, Integer.parseInt(criterioPesquisa), strBusca, iniciaCom, isPeriodoPedido, periodoPedido, isPeriodoNFiscal, periodoNFiscal, isLancamento, produtoComEstoque, produtoComCota, Integer
					.parseInt(criterioOrdenacao));
			// Results are stored in the singleton before the list activity starts, so they are in
			// place when it opens.
			abrirTelaProdutoPositivacaoLista();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void abrirTelaProdutoPositivacaoLista() {
		try {
			this.iniciarActivity(ProdutoPositivacaoActivity.class.getName());
		} catch (final Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Forwards the chosen branch to the facade; failures go to AndroidExceptionHandler.
	 */
	public void alterarFilial(String filial) {
		try {
			this.facade.alterarFilial(filial);
		} catch (final Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	public Object getHandler() {
		return this.handler;
	}

	@Override
	public void onBackPressed() {
		// Clearing dadosTO stops a later detail screen opened without a product id from showing
		// stale data.
		dadosSingleton.dadosTO = null;
		super.onBackPressed();
	}

}
