/*
 * Looks up the varieties of the culture in CULTURA through the variety DAO's buscaAtivasPorCultura
 * and stores the list under VARIEDADELIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.variedade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

import java.util.List;

/**
 * @EntryContext CULTURA (Cultura)
 * @ReturnContext VARIEDADELIST (List) de (Variedades)
 */
public class BuscaVariedadesAtivasPorCulturaBO implements ICommand
{
	public void execute(Context contexto) throws Exception {
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		IVariedadeDAO dao = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
		// The list is raw-typed, so callers cast its elements to Variedade themselves.
		List variedades = dao.buscaAtivasPorCultura(cultura);
		contexto.set("VARIEDADELIST", variedades);
	}
}
