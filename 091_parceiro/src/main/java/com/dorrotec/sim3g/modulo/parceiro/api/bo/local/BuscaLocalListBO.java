/*
 * Loads Locals through ILocalDAO.busca(boolean) and stores them under "LOCALLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;

public class BuscaLocalListBO implements ICommand {

    public BuscaLocalListBO(){
    }

	public void execute(Context contexto) throws Exception {
		ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
		// An absent "ATIVO" is treated as true. Only an explicit Boolean.FALSE passes false to the
		// DAO.
		Boolean ativos = (Boolean)contexto.getUnsafe("ATIVO");
		contexto.set( "LOCALLIST", dao.busca( ativos==null ? true : ativos.booleanValue() ) );
	}
}
