/*
 * Stores the full TipoNotaFiscal list from the DAO's getList under TIPONOTAFISCALLIST, with no
 * input read from the context first.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

public class BuscaTipoNotaFiscalListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		contexto.set("TIPONOTAFISCALLIST", 
			((ITipoNotaFiscalDAO) DAOFactory.getDao( TipoNotaFiscal.class )).getList() );
	}

}
