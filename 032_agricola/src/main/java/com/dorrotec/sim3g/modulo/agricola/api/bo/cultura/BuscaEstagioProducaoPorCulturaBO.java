package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEstagioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;

/**
 * Recupera o estágio de produção (sigla EP) da cultura.<br/>
 */
public class BuscaEstagioProducaoPorCulturaBO implements ICommand {

    /**
     * Executa o command.
     * 
     * @param contexto
     *            o contexto.
     * @throws Exception
     *             em caso de erro.
     */
    public void execute(Context contexto) throws Exception {

        // CULTURA is passed to the DAO unchecked.
        Cultura cultura = (Cultura) contexto.get("CULTURA");

        IEstagioDAO dao = (IEstagioDAO) DAOFactory.getDao(Estagio.class);
        // The production estagio is the one whose sigla is EP for this cultura.
        Estagio e = dao.buscaPorCulturaESigla(cultura, "EP");

        contexto.set("ESTAGIO", e);
    }
}
