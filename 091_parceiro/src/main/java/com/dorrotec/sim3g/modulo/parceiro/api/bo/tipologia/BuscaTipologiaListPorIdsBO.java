/*
 * Loads the Tipologia entities for the ids in IDTIPOLOGIAARRAY and stores them under
 * TIPOLOGIALIST; in GravaLocalTipologiaBOChain this is the selection that is then copied to
 * TIPOLOGIALISTATUAIS.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipologia;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

import java.util.List;

public class BuscaTipologiaListPorIdsBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Long[] ids = (Long[]) contexto.get("IDTIPOLOGIAARRAY");
        ITipologiaDAO dao = (ITipologiaDAO) DAOFactory.getDao(Tipologia.class);
        List list = dao.busca(ids);
        contexto.set("TIPOLOGIALIST", list);
    }

}
