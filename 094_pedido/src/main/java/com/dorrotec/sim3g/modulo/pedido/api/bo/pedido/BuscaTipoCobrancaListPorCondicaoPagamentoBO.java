/*
 * Takes the payment condition from CONDICAOPAGAMENTO, asks the TipoCobranca DAO for the types that
 * match it, and stores the list under TIPOCOBRANCALIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

import java.util.List;

public class BuscaTipoCobrancaListPorCondicaoPagamentoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		CondicaoPagamento cp = (CondicaoPagamento) contexto.get( "CONDICAOPAGAMENTO");
		
		ITipoCobrancaDAO daoTipoCobranca = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
		// Uses the busca overload that takes a CondicaoPagamento; the location lookup uses the one
		// that takes a Local.
		List tipoCobrancaList = daoTipoCobranca.busca(cp);
		
		contexto.set("TIPOCOBRANCALIST",tipoCobrancaList);
	}

}
