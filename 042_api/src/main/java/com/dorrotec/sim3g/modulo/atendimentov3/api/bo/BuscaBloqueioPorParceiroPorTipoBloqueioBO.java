/*
 * Finds the first PARCEIRO block whose type matches both the TIPOBLOQUEIO and TIPOSEMAFORO codes,
 * ignoring case, and stores it under BLOQUEIO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;

import java.util.Iterator;
import java.util.List;

public class BuscaBloqueioPorParceiroPorTipoBloqueioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		// BLOQUEIO is cleared first so it holds null rather than an earlier value when no block
		// matches.
		contexto.set("BLOQUEIO", null);
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		String tipoBloqueio = (String) contexto.get("TIPOBLOQUEIO");
		String tipoSemaforo = (String) contexto.get("TIPOSEMAFORO");
		List bloqueioList = parceiro.getBloqueioList();

		for (Iterator iterator = bloqueioList.iterator(); iterator.hasNext();) {
			Bloqueio bloqueio = (Bloqueio) iterator.next();

			TipoBloqueio tb = bloqueio.getTipoBloqueio();
			// Blocks without a type are skipped, as are types missing either code in the check
			// below.
			if (tb == null)
				continue;

			String sglTipoBloqueio = tb.getSglTipoBloqueio();
			String sglTipoSemaforo = tb.getSglTipoSemaforo();

			if (sglTipoBloqueio != null
					&& sglTipoSemaforo != null
					&& sglTipoBloqueio.equalsIgnoreCase(tipoBloqueio)
					&& sglTipoSemaforo.equalsIgnoreCase(tipoSemaforo)) {

				contexto.set("BLOQUEIO", bloqueio);
				break;
			}

		}

	}

}
