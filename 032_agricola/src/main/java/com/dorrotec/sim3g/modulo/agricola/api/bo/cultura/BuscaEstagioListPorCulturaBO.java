/*
 * Looks up the Estagio entries of the CULTURA in the context through the Estagio DAO and stores
 * the list as ESTAGIOLIST for later commands in the chain.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

import java.util.List;

/**
 * Busca todos estÃ¡gios de uma cultura.<br/>
 */
public class BuscaEstagioListPorCulturaBO implements ICommand {

    /**
     * Executa o command.
     * 
     * @param contexto
     *            context.
     */
    public void execute(final Context contexto) throws Exception {
        
        Cultura cultura = (Cultura) contexto.get("CULTURA");
        
        IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
        // No filtering is done here, so whatever busca returns is stored as is.
        List estagios = dao.busca(cultura);

        contexto.set("ESTAGIOLIST", estagios);
    }
}
