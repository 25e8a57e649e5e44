/*
 * Stores the full TipoLancamento list from the DAO's getList under TIPOLANCAMENTOLIST, with no
 * input read from the context first.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoLancamentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLancamento;

public class BuscaTipoLancamentoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOLANCAMENTOLIST", 
		((ITipoLancamentoDAO) DAOFactory.getDao( TipoLancamento.class )).getList() );
	}
}
