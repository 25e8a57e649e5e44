/*
 * Command that reads a NotaFiscal list stored in the context under the NotaFiscal class name. It
 * queries CFOPPedido records for those notas through ICFOPPedidoDAO and stores the result under
 * CFOPNOTAFISCALLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.cfop;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICFOPPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

import java.util.List;

public class BuscaCFOPNotaFiscalPorNotaFiscalListBO implements ICommand {

	@SuppressWarnings("unchecked")
    @Override
    public void execute(Context contexto) throws Exception {
		// The unchecked cast is not checked here, so a wrong element type shows up only when the
		// elements are used.
		List<NotaFiscal> notaFiscalList = (List<NotaFiscal>) contexto.get(NotaFiscal.class.getName());
		ICFOPPedidoDAO dao = ((ICFOPPedidoDAO) DAOFactory.getDao(CFOPPedido.class));
		List<CFOPPedido> cfopPedidoList = dao.busca(notaFiscalList);
		contexto.set("CFOPNOTAFISCALLIST", cfopPedidoList);
    }

}
