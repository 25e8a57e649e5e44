/*
 * Loads the LocalTipoLocal records for the TipoLocal found under TIPOLOCAL and stores the list
 * under LOCALTIPOLOCALIST, where later commands sharing the context read it.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.localtipolocal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalTipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

/**
 * Lista os locais pelo tipo de local.
 */
public class BuscaLocalTipoLocalListPorTipoLocalBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        TipoLocal localTipoLocal = (TipoLocal) ctx.get("TIPOLOCAL");
        // The DAO is obtained by entity class and cast to the LocalTipoLocal DAO interface.
        ILocalTipoLocalDAO dao = (ILocalTipoLocalDAO) DAOFactory.getDao(LocalTipoLocal.class);
        List list = dao.busca(localTipoLocal);
        // The by-user lookup writes to this same key, so whichever runs last wins.
        ctx.set("LOCALTIPOLOCALIST", list);
    }
}
