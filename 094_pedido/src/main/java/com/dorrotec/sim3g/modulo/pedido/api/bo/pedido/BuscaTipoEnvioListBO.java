/*
 * Stores every TipoEnvio record, taken from the DAO's getList, under TIPOENVIOLIST; nothing is
 * read from the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoEnvioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class BuscaTipoEnvioListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOENVIOLIST", 
		((ITipoEnvioDAO) DAOFactory.getDao( TipoEnvio.class )).getList() );
	}

}
