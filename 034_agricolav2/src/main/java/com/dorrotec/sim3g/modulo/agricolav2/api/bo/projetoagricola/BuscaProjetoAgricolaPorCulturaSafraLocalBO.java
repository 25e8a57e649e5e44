/*
 * Finds the ProjetoAgricola that matches the "CULTURA", "SAFRA" and "LOCAL" in the context through
 * the project DAO and stores it under "PROJETOAGRICOLA".
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * Bus o projetoAgricola por Cultura, Safra e Local.
 *
 */
public class BuscaProjetoAgricolaPorCulturaSafraLocalBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        Cultura cultura = (Cultura)contexto.get("CULTURA");
        Local local = (Local)contexto.get("LOCAL");
        Safra safra = (Safra) contexto.get("SAFRA");

        IDAOFactoryService fcty = DAOFactory.getFactory();

        // The DAO is obtained from the factory service by entity class, the same route the culture
        // lookup uses.
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) fcty.getDaoByEntity(ProjetoAgricola.class);

        ProjetoAgricola pa = dao.findByCulturaSafraLocal(cultura, safra, local);

        // The DAO result is stored as is, so an earlier "PROJETOAGRICOLA" is replaced even if the
        // DAO returns null.
        contexto.set("PROJETOAGRICOLA",pa);
    }
}
