/*
 * Reads the culture from CULTURA, passes it to the variety DAO's busca method and stores the
 * returned list under VARIEDADELIST. BuscaVariedadesAtivasPorCulturaBO fills the same key through
 * buscaAtivasPorCultura, so consumers of that key work with either command.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.variedade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

public class BuscaVariedadeListPorCulturaBO implements ICommand {
    /**
     * CONTEXTO ENTRADA: CULTURA (Cultura)
     *
     * CONTEXTO SAIDA: VARIEDADELIST (List)
     */
    public void execute(Context contexto) throws Exception {
        Cultura cultura = (Cultura) contexto.get("CULTURA");
        contexto.set("VARIEDADELIST", ((IVariedadeDAO) DAOFactory.getDao(Variedade.class)).busca(cultura));
    }
}
