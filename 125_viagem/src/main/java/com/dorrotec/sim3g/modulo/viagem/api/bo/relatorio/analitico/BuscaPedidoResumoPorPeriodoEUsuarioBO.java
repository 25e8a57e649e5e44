/*
 * Fetches a net sales total for a user over a period: the DATAINICIO, DATAFIM and USUARIO entries
 * of the Context go to the Pedido DAO's totalNaoCancelado, and the BigDecimal it returns is stored
 * under VENDASLIQUIDAS.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class BuscaPedidoResumoPorPeriodoEUsuarioBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date) contexto.get("DATAINICIO");
		Date data_fim = (Date) contexto.get("DATAFIM");
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		
		IPedidoDAO daoPedido = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
		
		// Dates come first and the user last in this call.
		BigDecimal venda_liquida = daoPedido.totalNaoCancelado(data_inicio,data_fim,usuario); 
		
		contexto.set("VENDASLIQUIDAS",venda_liquida);

	}

}
