/*
 * Command that fetches the safras for today through the static busca, optionally keeps only those
 * whose closed flag equals the IDNSAFRAENCERRADA Byte from the context, and stores the outcome
 * under SAFRALIST. When exactly one safra remains it is also stored under SAFRA.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BuscaSafraAtualListBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Byte idnSafraEncerrada = (Byte) ctx.getUnsafe("IDNSAFRAENCERRADA");
        List buscaList = BuscaSafraAtualListBO.busca();
        List safraList = new ArrayList(buscaList.size());
        // A null flag passes the DAO list through unfiltered; otherwise only exact byte matches
        // are kept, e.g. flag 1 drops every safra whose flag is 0.
        if (idnSafraEncerrada != null) {
            for (Iterator iterator = buscaList.iterator(); iterator.hasNext();) {
                Safra safra = (Safra) iterator.next();
                if (idnSafraEncerrada.byteValue() == safra.getIdnSafraEncerrada())
                    safraList.add(safra);
            }
        } else
            safraList = buscaList;

        ctx.set("SAFRALIST", safraList);
        // Reads the list back and, only when it holds one safra, sets SAFRA; with zero or several,
        // any SAFRA already in the context is left as it was.
        List safras = (List) ctx.get("SAFRALIST");
        if (safras.size() == 1)
            ctx.set("SAFRA", safras.get(0));
    }

    /**
     * Public and static, so the list for today can be obtained without a Context or an instance.
     */
    public static List busca() throws DAOException {
        Date hoje = new Date(System.currentTimeMillis());
        IDAOFactoryService fcty = DAOFactory.getFactory();
        ISafraDAO dao = (ISafraDAO) fcty.getDaoByEntity(Safra.class);
        List buscaList = dao.buscaList(hoje);
        return buscaList;
    }

}
