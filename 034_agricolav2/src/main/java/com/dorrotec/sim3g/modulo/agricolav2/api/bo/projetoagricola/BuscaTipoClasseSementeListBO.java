/*
 * Loads the active seed class types and stores them under a context key chosen at construction,
 * TIPOCLASSESEMENTELIST by default.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoClasseSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;

public class BuscaTipoClasseSementeListBO implements ICommand {

    /**
     * Context key that execute writes to. The no-argument constructor sets TIPOCLASSESEMENTELIST,
     * and the other constructor lets callers pick any key.
     */
    private String chaveRetorno;

    public BuscaTipoClasseSementeListBO(){
        this("TIPOCLASSESEMENTELIST");
    }

    public BuscaTipoClasseSementeListBO(String chaveRetorno) {
        this.chaveRetorno = chaveRetorno;

    }
    public void execute (Context contexto) throws Exception {
        IDAOFactoryService fcty = DAOFactory.getFactory();
        ITipoClasseSementeDAO dao = (ITipoClasseSementeDAO) fcty.getDaoByEntity(TipoClasseSemente.class);
         contexto.set(chaveRetorno, dao.getListAtivos());
    }
}
