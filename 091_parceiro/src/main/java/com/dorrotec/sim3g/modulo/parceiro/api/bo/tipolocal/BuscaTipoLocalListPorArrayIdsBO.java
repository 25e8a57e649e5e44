/*
 * Looks up the TipoLocal entities for the ids in IDTIPOLOCALARRAY through the TipoLocal DAO and
 * stores the result under TIPOLOCALLIST, replacing whatever an earlier step left there.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

public class BuscaTipoLocalListPorArrayIdsBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Long[] ids = (Long[]) contexto.get("IDTIPOLOCALARRAY");
        contexto.set("TIPOLOCALLIST", ((ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class)).busca(ids));
    }
}
