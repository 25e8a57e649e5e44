/*
 * Shows an order's approval entries in tabs and lets the user contest an approval or open its
 * history. onCreate reads the logged-in user from the login session and takes the order id from
 * the intent extras. It then gets a facade for that id from the factory, loads the initial data,
 * builds the frame and registers it as the facade's listener. onDestroy removes that listener and
 * clears the factory cache for the same id. finish returns the order id to the caller with result
 * code 250.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.historico.PedidoAprovacaoHistoricoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.UsuarioLogadoTO;

import java.util.HashMap;

public class ConsultaNovoPedidoAprovacaoActivity extends ActionBarActivity {

	/**
	 * Keys for the parameter map sent to the history screen; ID_PEDIDO is also the extra read from
	 * the starting intent.
	 */
	public static final String DESC_TIPO_APROVACAO = "DESCTIPOAPROVACAO";
	public static final String ID_PEDIDO = "IDPEDIDO";
	public static final String ID_PEDIDO_APROVACAO = "IDPEDIDOAPROVACAO";
	public static final String ID_USUARIO_LOGADO = "IDUSUARIOLOGADO";
	public static final String SGL_TIPO_SITUACAO_APROVACAO = "SGLTIPOSITUACAOAPROVACAO";

	private IPedidoAprovacaoFacade facade;
	private ConsultaNovoPedidoAprovacaoFrame frame;
	private UsuarioLogadoTO usuarioLogado;
	private long idPedido;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		{
			ILoginController loginController = ServiceManager.get(ILoginController.class);
			IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
			usuarioLogado = usuarioSessao.getUsuarioLogadoTO();
		}

		// This service is only tested for presence: when the lookup yields one, the envio title
		// replaces the approval list title.
		IEnvioPedidoTelaConsultaService envio = ServiceManager.get(IEnvioPedidoTelaConsultaService.class, false);
		String titulo = AppMessages.get("pedido.aprovacao.listagem.titulo");
		if (envio != null) {
			titulo = AppMessages.get("pedido.envio.consulta.titulo");
		}
		setTitle(titulo);

		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey(ID_PEDIDO)) {
			idPedido = extras.getLong(ID_PEDIDO);
		} else {
			// With no id in the extras, 0 is still passed on to the factory, the facade,
			// removeCache and the result extra.
			idPedido = 0l;
		}

		// Any failure in this block goes to AndroidExceptionHandler and can leave facade or frame
		// unset with no content view, which is why onDestroy checks facade for null.
		try {
			IPedidoAprovacaoFacadeFactory factory = ServiceManager.get(IPedidoAprovacaoFacadeFactory.class);
			facade = factory.create(idPedido);

			PedidoAprovacaoDadosIniciaisTO dadosIniciais = facade.getPedidoAprovacaoDadosIniciais(idPedido);
			frame = new ConsultaNovoPedidoAprovacaoFrame(this, dadosIniciais);
			// The frame is registered only after it is built, so updates reach lists that already
			// exist; onDestroy must remove this same frame object.
			facade.getListener().addListener(frame);

			setContentView(frame.getView());
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	protected void onDestroy() {
		if (facade != null) {
			facade.getListener().removeListener(frame);
		}

		// The cache is keyed by the same idPedido given to factory.create in onCreate.
		IPedidoAprovacaoFacadeFactory factory = ServiceManager.get(IPedidoAprovacaoFacadeFactory.class);
		factory.removeCache(idPedido);

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True is returned for every item, handled or not; only the home item has an action here.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}

	@Override
	public void finish() {
		Intent i = new Intent();
		i.putExtra("IDPEDIDOEDITADO", idPedido);
		// The caller gets the order id under IDPEDIDOEDITADO with result code 250, whether the
		// screen closes from home or otherwise.
		setResult(250, i);
		super.finish();
	}

	/**
	 * Contests first, then confirms with the order id and the approval id; if contestar throws,
	 * confirmarAprovacao is skipped and the error goes to the handler.
	 */
	public void contestar(long idPedidoAprovacao, String observacao) {
		try {
			facade.contestar(idPedidoAprovacao, usuarioLogado.getIdUsuario(), observacao);
			facade.confirmarAprovacao(idPedido, idPedidoAprovacao);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Combines the screen's order id and user id with the selected row's id, type description and
	 * situation code, then starts the history screen with them.
	 */
	public void abrirTelaHistorico(PedidoAprovacaoSlickGridKeyTO to) {
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put(ID_PEDIDO, idPedido);
		parametros.put(ID_PEDIDO_APROVACAO, to.getId());
		parametros.put(ID_USUARIO_LOGADO, usuarioLogado.getIdUsuario());
		parametros.put(DESC_TIPO_APROVACAO, to.getDescricaoTipoAprovacao());
		parametros.put(SGL_TIPO_SITUACAO_APROVACAO, to.getSglTipoSituacaoAprovacao());
		iniciarActivity(PedidoAprovacaoHistoricoActivity.class.getName(), parametros);
	}
}
