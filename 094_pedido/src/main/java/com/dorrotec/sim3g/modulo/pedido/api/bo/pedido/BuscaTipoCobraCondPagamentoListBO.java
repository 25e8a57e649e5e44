/*
 * Reads every TipoCobraCondPagamento record through its DAO's getList and stores the list under
 * TIPOCOBRACONDPAGAMENTOLIST; it takes no input from the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCobraCondPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;

public class BuscaTipoCobraCondPagamentoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOCOBRACONDPAGAMENTOLIST", 
			((ITipoCobraCondPagamentoDAO) DAOFactory.getDao( TipoCobraCondPagamento.class )).getList() );
	}

}
