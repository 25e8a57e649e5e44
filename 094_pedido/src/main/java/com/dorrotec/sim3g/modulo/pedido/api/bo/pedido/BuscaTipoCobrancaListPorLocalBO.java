/*
 * Reads the Local from LOCAL and stores the TipoCobranca DAO's busca(local) result under
 * TIPOCOBRANCALIST, the same key the other TipoCobranca lookups write.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class BuscaTipoCobrancaListPorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.get("LOCAL");
		
		contexto.set("TIPOCOBRANCALIST", 
		((ITipoCobrancaDAO) DAOFactory.getDao ( TipoCobranca.class )).busca(local));
	}

}
