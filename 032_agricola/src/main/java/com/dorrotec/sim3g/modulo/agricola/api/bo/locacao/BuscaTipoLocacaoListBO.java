/*
 * Publishes under "TIPOLOCACAOLIST" the list returned by getListAtivos of the TipoLocacao DAO;
 * nothing is read from the context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoLocacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;

public class BuscaTipoLocacaoListBO
    implements ICommand
{
	@Override
	public void execute(Context contexto)
		throws Exception
	{
		contexto.set("TIPOLOCACAOLIST", ((ITipoLocacaoDAO) DAOFactory.getDao(TipoLocacao.class)).getListAtivos());
	}
}
