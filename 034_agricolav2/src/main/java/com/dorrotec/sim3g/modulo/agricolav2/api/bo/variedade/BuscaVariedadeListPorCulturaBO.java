/*
 * Looks up Variedade records for the CULTURA in the context through IVariedadeDAO.busca and puts
 * them under VARIEDADELIST. BuscaVariedadesAtivasPorCulturaBO writes the same key, so whichever
 * runs later decides what the list holds.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.variedade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.util.List;

public class BuscaVariedadeListPorCulturaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        Cultura cultura = (Cultura) contexto.get("CULTURA");
        List<Variedade> variedades = ((IVariedadeDAO) DAOFactory.getDao(Variedade.class)).busca(cultura);
        contexto.set("VARIEDADELIST", variedades);
    }

}
