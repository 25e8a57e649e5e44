/*
 * Command that loads every filial Local through ILocalDAO.buscaFiliais, fetches the CFOPFilial
 * records for that list and stores them in the context under CFOPFILIALLIST. It reads no input
 * from the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.cfop;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICFOPFilialDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.CFOPFilial;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.List;

public class BuscaCFOPFilialPorFilialListBO implements ICommand {

	@SuppressWarnings("unchecked")
    @Override
    public void execute(Context contexto) throws Exception {
		ILocalDAO localDao = ((ILocalDAO) DAOFactory.getDao(Local.class));
		List<Local> filialList = localDao.buscaFiliais();
		
		ICFOPFilialDAO dao = ((ICFOPFilialDAO) DAOFactory.getDao(CFOPFilial.class));
		// The whole filial list is passed in a single DAO call rather than one call per filial.
		List<CFOPFilial> cfopFilialList = dao.busca(filialList);
		contexto.set("CFOPFILIALLIST", cfopFilialList);
    }

}
