/*
 * Fetches the blocks for a set of partners and locations in one DAO call and stores them under
 * BLOQUEIOLIST.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IBloqueioDAO;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

/**
 * Busca a lista de bloqueio de um parceiro por local.
 */
public class BuscaBloqueioListPorParceiroELocalListBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        // The Bloqueio DAO is requested by entity class from the factory service.
        IDAOFactoryService df = DAOFactory.getFactory();

        IBloqueioDAO dao = (IBloqueioDAO) df.getDaoByEntity(Bloqueio.class);
        // Both input lists are keyed by the fully qualified class names of Parceiro and Local
        // rather than by fixed strings. Callers must store them under those names.
        List parceiroList = (List) ctx.get(Parceiro.class.getName());
        List localList = (List) ctx.get(Local.class.getName());

        List lst = dao.busca(parceiroList, localList);

        ctx.set("BLOQUEIOLIST", lst);
    }
}
