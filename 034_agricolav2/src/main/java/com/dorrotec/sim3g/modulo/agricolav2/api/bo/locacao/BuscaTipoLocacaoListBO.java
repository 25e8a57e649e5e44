/*
 * Reads the active lease types through the TipoLocacao DAO and stores the list under
 * TIPOLOCACAOLIST, without reading anything from the context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoLocacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;

public class BuscaTipoLocacaoListBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("TIPOLOCACAOLIST", ((ITipoLocacaoDAO) DAOFactory.getDao(TipoLocacao.class)).getListAtivos());
	}

}
