/*
 * Sets on PROJETOAGRICOLA the first culture in CULTURALIST whose idnPadrao flag is 1.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.Iterator;
import java.util.List;

/**
 * Classe SetaCulturaPadraoEmProjetoAgricolaBO para setar no projeto agricola
 * a primeira cultura padrao da lista de culturas.
 */
public class SetaCulturaPadraoEmProjetoAgricolaBO implements ICommand {

	@Override
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {

		List culturas = (List) contexto.get("CULTURALIST");
		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

		for (Iterator i = culturas.iterator(); i.hasNext();) {
			Cultura cultura = (Cultura) i.next();

			// The loop stops at the first match, so for cultures flagged 0, 1, 1 the second one is
			// chosen; with no flagged culture the project's culture is left unchanged.
			if (cultura.getIdnPadrao() == 1) {
				projetoAgricola.setCultura(cultura);
				break;
			}
		}
	}
}
