/*
 * Loads the orders tied to the user under USUARIO and stores them under PEDIDOLIST. Two runs of
 * BuscaParametroPorChaveBO on the same context supply a history quantity and a history period.
 * Each value is read back under its own key right after its run, so each lookup must come before
 * its read. buscaPorUsuario then receives the user, the send flag, the quantity and the period.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroPorChaveBO;

import java.util.List;

public class BuscaPedidoListPorVinculoUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get( "USUARIO" );
		Byte idnEnviaClient = (Byte) contexto.get( "IDNENVIACLIENT" );
		// A send flag missing from the context defaults to 1.
		if (idnEnviaClient == null) idnEnviaClient = new Byte((byte)1);
		
		BuscaParametroPorChaveBO boParam = new BuscaParametroPorChaveBO("QUANTIDADE_HISTORICO_PEDIDO");
		boParam.execute(contexto);
		Parametro prmQtdHistoricoPedido = (Parametro) contexto.getUnsafe("QUANTIDADE_HISTORICO_PEDIDO");
		Byte qtdHistoricoPedido;
		if (prmQtdHistoricoPedido != null && !prmQtdHistoricoPedido.getValor().equals("")) {
			// The text is parsed as a byte, so "12" gives 12, while "200" or non-digit text throws
			// NumberFormatException.
			qtdHistoricoPedido = new Byte(prmQtdHistoricoPedido.getValor());
		} else {
			qtdHistoricoPedido = new Byte("0");
		}
		
		BuscaParametroPorChaveBO boParam1 = new BuscaParametroPorChaveBO("PERIODO_HISTORICO_PEDIDO");
		boParam1.execute(contexto);
		Parametro prmPeriodoHistoricoPedido = (Parametro) contexto.getUnsafe("PERIODO_HISTORICO_PEDIDO");
		String periodoHistoricoPedido;
		if (prmPeriodoHistoricoPedido != null && !prmPeriodoHistoricoPedido.getValor().equals("")) {
			periodoHistoricoPedido = prmPeriodoHistoricoPedido.getValor();
		} else {
			// A missing or blank period falls back to the text "0".
			periodoHistoricoPedido = "0";
		}
		
		IDAOFactoryService df = DAOFactory.getFactory();
		IPedidoDAO dao = (IPedidoDAO) df.getDaoByEntity(Pedido.class);
		List pedidoLst = dao.buscaPorUsuario( usuario, idnEnviaClient, qtdHistoricoPedido, periodoHistoricoPedido );
		contexto.set("PEDIDOLIST", pedidoLst);
	}

}
