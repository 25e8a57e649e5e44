/*
 * Follows the same flow as BuscaPedidoListPorVinculoUsuarioBO, fetching the user's orders into
 * PEDIDOLIST from the two history parameters. It calls buscaPorLocal instead, and a missing or
 * blank period is passed as null rather than "0".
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

public class BuscaPedidoListPorVinculoUsuarioPorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get( "USUARIO" );
		Byte idnEnviaClient = (Byte) contexto.get( "IDNENVIACLIENT" );
		// Without IDNENVIACLIENT in the context, the flag is 1.
		if (idnEnviaClient == null) idnEnviaClient = new Byte((byte)1);
		
		BuscaParametroPorChaveBO boParam = new BuscaParametroPorChaveBO("QUANTIDADE_HISTORICO_PEDIDO");
		// The next lines read the context under the key given here, so this run has to come first.
		boParam.execute(contexto);
		Parametro prmQtdHistoricoPedido = (Parametro) contexto.getUnsafe("QUANTIDADE_HISTORICO_PEDIDO");
		Byte qtdHistoricoPedido;
		if (prmQtdHistoricoPedido != null && !prmQtdHistoricoPedido.getValor().equals("")) {
			// Byte parsing limits the quantity to -128..127: "30" gives 30, while "300" throws
			// NumberFormatException.
			qtdHistoricoPedido = new Byte(prmQtdHistoricoPedido.getValor());
		} else {
			qtdHistoricoPedido = new Byte("0");
		}
		
		BuscaParametroPorChaveBO boParam1 = new BuscaParametroPorChaveBO("PERIODO_HISTORICO_PEDIDO");
		boParam1.execute(contexto);
		// Stays null when the parameter is absent or blank; only a non-empty value replaces it.
		String periodoHistoricoPedido = null;
		Parametro prmPeriodoHistoricoPedido = (Parametro) contexto.getUnsafe("PERIODO_HISTORICO_PEDIDO");
		if (prmPeriodoHistoricoPedido != null && !prmPeriodoHistoricoPedido.getValor().equals("")) {
			periodoHistoricoPedido = prmPeriodoHistoricoPedido.getValor();
		}
		
		IDAOFactoryService df = DAOFactory.getFactory();
		IPedidoDAO dao = (IPedidoDAO) df.getDaoByEntity(Pedido.class);
		List pedidoLst = dao.buscaPorLocal( usuario, idnEnviaClient, qtdHistoricoPedido, periodoHistoricoPedido );
		contexto.set("PEDIDOLIST", pedidoLst);
	}

}
