/*
 * Loads the Safra list the DAO returns for today and stores it under SAFRALIST. If the context
 * holds IDNSAFRAENCERRADA, only Safras whose own flag equals it are kept. When exactly one Safra
 * remains, it is also stored under SAFRA as a ready selection. The static busca method runs the
 * DAO query by itself and needs no context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.safra;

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

public class BuscaSafraAtualListBO implements ICommand
{
    public BuscaSafraAtualListBO()
    {
    }

    @Override
    public void execute(Context contexto) throws Exception
    {
        Byte idnSafraEncerrada = (Byte)contexto.getUnsafe("IDNSAFRAENCERRADA");
        List buscaList = busca();
        // Sized to the full query result, since the filter keeps at most all of it.
        List safraList = new ArrayList(buscaList.size());

        if (idnSafraEncerrada != null)
        {
            for (Iterator iterator = buscaList.iterator(); iterator.hasNext();)
            {
                Safra safra = (Safra) iterator.next();
                // Compares byte values: with flag 1, a Safra whose flag is 1 is kept and one whose
                // flag is 0 is dropped.
                if (idnSafraEncerrada.byteValue() == safra.getIdnSafraEncerrada())
                    safraList.add(safra);
            }
        }
        else
        {
            // With no flag, the DAO's own list is stored unfiltered and without a copy.
            safraList = buscaList;
        }

        contexto.set("SAFRALIST", safraList);

        // Reads back the list just stored, so the single-item check sees exactly what SAFRALIST
        // holds.
        List safras = (List) contexto.get("SAFRALIST");

        // An empty or multi-item list leaves SAFRA as it was.
        if (safras.size() == 1)
            contexto.set("SAFRA", safras.get(0));
    }
    
    public static List busca() throws DAOException
    {
        Date hoje = new Date(System.currentTimeMillis());

        IDAOFactoryService fcty = DAOFactory.getFactory();

        ISafraDAO dao = (ISafraDAO) fcty.getDaoByEntity(Safra.class);
        List buscaList = dao.buscaList(hoje);
        return buscaList;
    }
}
