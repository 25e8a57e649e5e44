/*
 * Runs before a sync to point the user to orders still in the situation with sigla "NF". It counts
 * matching orders through a DAO query. When any exist, it asks for confirmation, and only an OK
 * answer opens the order consultation screen filtered to that situation.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.android.loader.IClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.android.impl.service.IBeforeSyncTaskService;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IPedidoConsulta;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.ConsultaPedidoActivity;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class ConsultarPedidosNaoFinalizadosBeforeSyncService implements IBeforeSyncTaskService{

	public void executeTask(final IClassLoaderActivity tela) throws Exception {
		IPedidoConsulta consulta = (IPedidoConsulta) DAOFactory.getDao(Pedido.class).criaConsulta();
		final TipoSituacaoPedido naoFinalizado = ((ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class)).buscaPorSigla("NF");
		consulta.tipoSituacaoPedido(naoFinalizado);
		
		// With no matching orders, the task returns without showing anything.
		if (consulta.count() > 0) {
			WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("standard.pedido.msg.confirmacao.consultarpedidospresinc"),
											new DialogOnResultListener() {

												public void onResultHandler(EButtonResult result) throws Exception {
													if(result.equals(EButtonResult.OK)) {
														abrirTelaConsultaPedidos(naoFinalizado, tela);
													}
												}
											});
		}
	}

	private void abrirTelaConsultaPedidos(final TipoSituacaoPedido naoFinalizado, final IClassLoaderActivity tela) {
		// The map carries a search flag, the status code "NE" and the primary key of the situation
		// found in executeTask. The activity is then started by class name through the calling
		// screen.
		HashMap parametros = new HashMap();
		parametros.put("REALIZARPESQUISA", new Boolean(true));
		parametros.put("PARAMETROSTATUS", "NE");
		parametros.put("TIPOSITUACAOPEDIDO", naoFinalizado.getPK());
		
		tela.iniciarActivity(ConsultaPedidoActivity.class.getName(), parametros);
	}
}
