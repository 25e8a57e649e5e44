/*
 * Reads a trip-type id from IDTIPOVIAGEM, fetches the matching entity with findByPk and stores it
 * under TIPOVIAGEM.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.tipoviagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

public class BuscaTipoViagemPorPKBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Long id = (Long) contexto.get("IDTIPOVIAGEM");
		IDAOFactoryService fcty = DAOFactory.getFactory();
		ITipoViagemDAO dao = 
			(ITipoViagemDAO) fcty.getDaoByEntity(TipoViagem.class);
		// The id must be present: if the context yields null, unboxing with longValue throws a
		// NullPointerException.
		contexto.set("TIPOVIAGEM", dao.findByPk(id.longValue()));
	}

}
