/*
 * Fetches the Variedade records that buscaAtivasPorCultura returns for the context's CULTURA. It
 * stores them under VARIEDADELIST, the same key BuscaVariedadeListPorCulturaBO fills, so a later
 * run replaces the earlier list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.variedade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.util.List;

public class BuscaVariedadesAtivasPorCulturaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        Cultura cultura = (Cultura) contexto.get("CULTURA");
        
        IVariedadeDAO dao = (IVariedadeDAO)DAOFactory.getDao(Variedade.class);
        List<Variedade> variedades = dao.buscaAtivasPorCultura(cultura);
        
        contexto.set("VARIEDADELIST", variedades);
    }

}
