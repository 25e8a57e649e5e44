/*
 * Drives the partner-positivation search screen. onCreate resolves the client and user ids, then
 * builds a facade for them. It loads the initial search data into a
 * ParceiroPositivacaoPesquisaFrame and registers that frame as a listener on the facade's events.
 * The public methods pesquisarParceiroPositivado and alterarFilial reuse that facade, so they need
 * onCreate to have built it first. Search results go into the shared DadosTelaSingleton before
 * ParceiroPositivacaoActivity is started.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.pesquisa;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.DadosTelaSingleton;
import com.dorrotec.sim3g.modulo.parceiro.android.api.positivacao.ParceiroPositivacaoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.HashMap;

public class ParceiroPositivacaoPesquisaActivity extends ActionBarActivity {
	/**
	 * Set only in abrirTelaParceiroPositivacaoPesquisa; it stays null if that step fails, and
	 * every later call through it relies on that step having succeeded.
	 */
	IParceiroPositivacaoFacade facade;
	ParceiroPositivacaoPesquisaFrame tela;
	/**
	 * Instance returned by getInstance; pesquisarParceiroPositivado writes the search result into
	 * its dadosListaTO field.
	 */
	DadosTelaSingleton dadosSingleton = DadosTelaSingleton.getInstance();
	public static final String PARCEIRO_POSITIVACAO_ID_CLIENTE = "idCliente";
	public static final String PARCEIRO_POSITIVACAO_ID_USUARIO = "idUsuario";
	/**
	 * Zero means not given: idCliente 0 is passed to the facade as is, while idUsuario 0 is
	 * replaced by the logged-in user in onCreate.
	 */
	long idCliente = 0;
	long idUsuario = 0;

	private AndroidHandlerValidation handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new AndroidHandlerValidation();
		setTitle(AppMessages.get("sistema.titulo") + " - "
				+ AppMessages.get("parceiro.positivacao.pesquisa.title"));

		// idUsuario is read only when the idCliente key is present, so an intent carrying just
		// idUsuario falls back to the logged-in user.
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey(PARCEIRO_POSITIVACAO_ID_CLIENTE)) {
			idCliente = extras.getLong(PARCEIRO_POSITIVACAO_ID_CLIENTE);
			idUsuario = extras.getLong(PARCEIRO_POSITIVACAO_ID_USUARIO);
		}
		// Sem usuario informado, usa o usuario logado
		if (idUsuario == 0) {
			ILoginController loginController = ServiceManager
					.get(ILoginController.class);
			IUsuarioSessao usuarioSessao;
			usuarioSessao = loginController.getUsuarioSessao();
			idUsuario = usuarioSessao.getUsuarioLogadoTO().getIdUsuario();
		}
		// Any failure while loading, including errors from the facade, goes to
		// AndroidExceptionHandler instead of escaping onCreate.
		try {
			abrirTelaParceiroPositivacaoPesquisa(this.idCliente);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Order matters: the facade must exist before the initial data can be fetched, and the frame
	 * needs that data to be built. The frame is registered as a facade listener before it becomes
	 * the content view. The tutorial is shown here with true, while the help menu passes false.
	 */
	private void abrirTelaParceiroPositivacaoPesquisa(long idCliente) throws Exception {
		WsDialog.showProgressDialog("carregando.pontuado");
		IParceiroPositivacaoFacadeFactory factory = ServiceManager
				.get(IParceiroPositivacaoFacadeFactory.class);
		facade = factory.create(idCliente, idUsuario);
		ParceiroPositivacaoDadosIniciaisPesquisaTO dados = facade.getDadosIniciaisPesquisaParceiroPositivacao();
		tela = new ParceiroPositivacaoPesquisaFrame(this, dados);
		facade.getEventDelegator().addListener(tela);
		WsDialog.dismissProgressDialog();
		this.setContentView(tela.getRootView());
		exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ParceiroPosPesquisa.toString(), true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 10 must match the case in onOptionsItemSelected that reopens the tutorial.
		MenuItem btnAjuda = menu.add(Menu.NONE, 10, 10,
				AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 10: {
			exibirTutorial(tela, EWSTutorialTela.CON_CONSULTA_ParceiroPosPesquisa.toString(), false);
			break;
		}
		// The action-bar home button closes this screen.
		case android.R.id.home:
			finish();
			break;
		}
		// Returns false after handling, even for the help and home items.
		return false;
	}

	/**
	 * criterioPesquisa and criterioOrdenacao arrive as text and are parsed with Integer.parseInt.
	 * A non-numeric value throws NumberFormatException, which the catch hands to
	 * AndroidExceptionHandler, so no list screen opens.
	 */
	public void pesquisarParceiroPositivado(String idFilial, String idSegmento, String criterioPesquisa, String strBusca, boolean iniciaCom, boolean isPeriodoAtendimento, BigDecimal periodoAtendimento,
			boolean isPeriodoPedido, BigDecimal periodoPedido, boolean isPeriodoNFiscal, BigDecimal periodoNFiscal, boolean isCliente, boolean isClienteProspect, String criterioOrdenacao) {
		try {
			// The result is not put in the intent; the extras map built in
			// abrirTelaParceiroPositivacaoLista carries only idCliente.
			dadosSingleton.dadosListaTO = facade.pesquisarParceiroPositivacaoTOLista(idFilial, idSegmento, Integer.parseInt(criterioPesquisa), strBusca, iniciaCom, isPeriodoAtendimento, periodoAtendimento,
					isPeriodoPedido, periodoPedido, isPeriodoNFiscal, periodoNFiscal, isCliente, isClienteProspect, Integer.parseInt(criterioOrdenacao));
			abrirTelaParceiroPositivacaoLista();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void abrirTelaParceiroPositivacaoLista() {
		try {
			HashMap<String, Object> parametros = new HashMap<String, Object>();
			// The client id goes under the same key this activity reads in onCreate.
			parametros.put(PARCEIRO_POSITIVACAO_ID_CLIENTE, this.idCliente);
			iniciarActivity(ParceiroPositivacaoActivity.class.getName(), parametros);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void alterarFilial(String filial) {
		try {
			// Passes the branch text straight to the facade; this activity keeps no copy of it.
			facade.alterarFilial(filial);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public Object getHandler() {
		return handler;
	}

}
