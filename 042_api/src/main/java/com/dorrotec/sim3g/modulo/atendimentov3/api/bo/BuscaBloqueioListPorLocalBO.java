/*
 * Builds BLOQUEIOLIST from every block of the LOCAL location plus the PARCEIRO partner's blocks
 * that are not tied to any location.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaBloqueioListPorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		// Starts empty, so the result is an empty list, not null, when neither source has blocks.
		List bloqueioList = new ArrayList(0);

		if (local.getBloqueioList() != null) {
			// touches the list before it is copied
			local.getBloqueioList().size();
			bloqueioList.addAll(local.getBloqueioList());
		}

		if (parceiro.getBloqueioList() != null) {
			for (Iterator i = parceiro.getBloqueioList().iterator(); i
					.hasNext();) {
				Bloqueio b = (Bloqueio) i.next();
				// Partner blocks bound to a location are left out, so blocks of other locations
				// never enter the result.
				if (b.getLocal() == null) {
					bloqueioList.add(b);
				}
			}
		}

		contexto.set("BLOQUEIOLIST", bloqueioList);
	}

}
