/*
 * Loads the Tipologia list that the DAO returns for the LOCAL in context and stores it under
 * TIPOLOGIALIST; GravaLocalTipologiaBOChain runs it first and copies the result to
 * TIPOLOGIALISTANTIGAS before the key is reused.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipologia;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

import java.util.List;

public class BuscaTipologiaListPorLocalBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Local local = (Local) contexto.get("LOCAL");
        ITipologiaDAO dao = (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
        List list = dao.busca(local);
        contexto.set("TIPOLOGIALIST", list);
    }

}
