package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.RemoveDaListaBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.BuscaProjetoAgricolaPorLocalEParceiroESafraListBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Executa a consulta por culturas por safras ignorando as culturas que jÃ¡ tem
 * projetos.
 */
public class BuscaCulturaListPorSafraParaClonagemBO implements ICommand {

	/**
	 * CULTURALIST ends up holding the culturas of SAFRA that no listed project uses, either in
	 * SAFRA itself or in the searched projects.
	 */
	@Override
	public void execute(Context contexto) throws Exception {

		// A missing SAFRA yields an empty CULTURALIST instead of an error.
		Safra safra = (Safra) contexto.getUnsafe("SAFRA");

		if (safra != null) {

			// Inicialmente Ã© buscada todas as culturas para a safra
			new BuscaCulturaListPorSafraBO().execute(contexto);
			// PROJETOAGRICOLALIST must already be in the context; a missing list fails at the loop
			// below.
			List list = (List) contexto.get("PROJETOAGRICOLALIST");

			/*
			 * Depois, caso jÃ¡ existam projeto, as culturas nÃ£o poderÃ£o ser
			 * copiadas
			 */
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				// The outer loop keeps walking the list fetched above, even though the inner
				// search below replaces PROJETOAGRICOLALIST in the context.
				ProjetoAgricola pa = (ProjetoAgricola) iterator.next();

				// Remove a cultura para cada projeto existente
				if (pa.getSafra() != null && (pa.getSafra().getPK() == safra.getPK())) {
					// CULT is a scratch key for passing the cultura to RemoveDaListaBO.
					Cultura ct = pa.getCultura();
					contexto.set("CULT", ct);
					new RemoveDaListaBO("CULT", "CULTURALIST").execute(contexto);
				}

				// TambÃ©m retiramos a cultura de outras safras que eu estou
				// clonando
				contexto.set(pa.getLocal());
				// The project's local and parceiro go into the context as inputs for the project
				// search that follows.
				contexto.set(pa.getParceiro());

				// Recuperamos os projetos citÃ¡dos
				(new BuscaProjetoAgricolaPorLocalEParceiroESafraListBO()).execute(contexto);
				// This is the result of the search just run, not the list the outer loop walks.
				List projetos = (List) contexto.get("PROJETOAGRICOLALIST");

				// Every cultura of the found projects is removed from CULTURALIST, whatever their
				// safra.
				for (Iterator it = projetos.iterator(); it.hasNext();) {
					ProjetoAgricola pa2 = (ProjetoAgricola) it.next();
					Cultura ct2 = pa2.getCultura();
					contexto.set("CULT", ct2);
					new RemoveDaListaBO("CULT", "CULTURALIST").execute(contexto);
				}
			}
			// The scratch key is cleared so CULT does not leak to later commands.
			contexto.removeUnsafe("CULT");

		} else {
			// Without a safra, callers still get a non-null, empty CULTURALIST.
			contexto.set("CULTURALIST", new ArrayList(0));
		}
	}
}
