/*
 * Looks up one TipoEnvio by the code held under SIGLA through the DAO's busca and stores the
 * result under TIPOENVIO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoEnvioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class BuscaTipoEnvioPorSiglaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String sigla = (String) contexto.get("SIGLA");
		contexto.set("TIPOENVIO", 
		((ITipoEnvioDAO) DAOFactory.getDao( TipoEnvio.class )).busca(sigla) );
	}

}
