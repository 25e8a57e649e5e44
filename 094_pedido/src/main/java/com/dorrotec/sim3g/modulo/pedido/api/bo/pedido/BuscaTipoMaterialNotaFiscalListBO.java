/*
 * Stores the full TipoMaterialNotaFiscal list from the DAO's getList under
 * TIPOMATERIALNOTAFISCALLIST; the command reads nothing from the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoMaterialNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoMaterialNotaFiscal;

public class BuscaTipoMaterialNotaFiscalListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOMATERIALNOTAFISCALLIST", 
		((ITipoMaterialNotaFiscalDAO) DAOFactory.getDao( TipoMaterialNotaFiscal.class )).getList() );
	}
}
