/*
 * Looks up a client link type by the sigla read from the context key SGL, using the DAO that
 * DAOFactory returns for TipoVinculoCliente, and stores the result under TIPOVINCULOCLIENTE.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente.tipovinculocliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoVinculoClienteDAO;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;

public class BuscaTipoVinculoClientePorSiglaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		String sgl = (String) contexto.get("SGL");

		ITipoVinculoClienteDAO dao  =
			(ITipoVinculoClienteDAO) DAOFactory.getDao(TipoVinculoCliente.class);

		contexto.set("TIPOVINCULOCLIENTE",dao.busca(sgl));

	}

}
