/*
 * Stores the DAO's buscaAtivos result under TIPOCOBRANCALIST, the same key that
 * BuscaTipoCobrancaListBO and the condition and location lookups write.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class BuscaTipoCobrancaAtivoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOCOBRANCALIST", 
		((ITipoCobrancaDAO) DAOFactory.getDao ( TipoCobranca.class )).buscaAtivos());
	}

}
