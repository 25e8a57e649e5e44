/*
 * Stores the full getList result of the TipoCobranca DAO under TIPOCOBRANCALIST, with no
 * buscaAtivos filter as BuscaTipoCobrancaAtivoBO applies.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

public class BuscaTipoCobrancaListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOCOBRANCALIST", 
		((ITipoCobrancaDAO) DAOFactory.getDao ( TipoCobranca.class )).getList());
	}

}
