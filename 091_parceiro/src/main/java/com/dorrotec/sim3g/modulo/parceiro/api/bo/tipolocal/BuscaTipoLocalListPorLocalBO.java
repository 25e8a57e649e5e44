/*
 * Asks the TipoLocal DAO for the list it returns for the LOCAL in context and stores it under
 * TIPOLOCALLIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

public class BuscaTipoLocalListPorLocalBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");
        List tipoLocalList = ((ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class)).busca(local);
        // Overwrites any list already under that key, so where this runs in a chain matters.
        contexto.set("TIPOLOCALLIST", tipoLocalList);
    }

}
