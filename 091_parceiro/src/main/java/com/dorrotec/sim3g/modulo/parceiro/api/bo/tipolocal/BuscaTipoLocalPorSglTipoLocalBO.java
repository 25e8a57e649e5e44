/*
 * Fetches the one TipoLocal that the DAO returns for the code string in SGLTIPOLOCAL and stores it
 * under TIPOLOCAL.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

public class BuscaTipoLocalPorSglTipoLocalBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        String tipoLocal = (String) ctx.get("SGLTIPOLOCAL");
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        ITipoLocalDAO dao = (ITipoLocalDAO) daoFactory.getDaoByEntity(TipoLocal.class);
        TipoLocal tp = dao.busca(tipoLocal);
        // Whatever the DAO returns, null included, is stored as is, with no check here.
        ctx.set("TIPOLOCAL", tp);
    }
}
