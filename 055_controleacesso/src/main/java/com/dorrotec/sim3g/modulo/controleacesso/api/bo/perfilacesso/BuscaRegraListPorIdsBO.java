package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRegraDAO;
import com.dorrotec.sim3g.entity.api.model.Regra;

import java.util.List;

public class BuscaRegraListPorIdsBO implements ICommand {

    /**
     * No contexto passado deve conter na chave "IDREGRAARRAY" um array de Long com as PKs(IDs) das Regras que se quer fazer a busca.
     */
    public void execute(Context contexto) throws Exception {
        Long[] ids = (Long[]) contexto.get("IDREGRAARRAY");
        // A missing array becomes an empty one, so the DAO is always called with a non-null array
        // and "REGRALIST" is always set.
        if (ids == null) {
            ids = new Long[0];
        }
        IRegraDAO dao = (IRegraDAO) DAOFactory.getDao(Regra.class);
        List list = dao.busca(ids);
        contexto.set("REGRALIST", list);
    }
}
