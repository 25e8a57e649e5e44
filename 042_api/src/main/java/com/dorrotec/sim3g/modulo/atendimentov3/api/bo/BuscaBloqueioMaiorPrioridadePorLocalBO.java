/*
 * Picks the one block that applies to the current user and stores it, or null, under BLOQUEIO.
 * Location blocks are tried first, ordered by semaphore severity, and partner-wide blocks are the
 * fallback. A block assigned to a specific user is discarded when that user is not the current
 * one.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class BuscaBloqueioMaiorPrioridadePorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Local local = (Local) contexto.getUnsafe("LOCAL");
		Parceiro parceiro = (Parceiro) contexto.getUnsafe("PARCEIRO");


		List bloqueioParceiroList;
		if (parceiro != null)
			bloqueioParceiroList = parceiro.getBloqueioList();
		else
			bloqueioParceiroList = null;
		List bloqueioLocalList;
		if (local != null)
			bloqueioLocalList = local.getBloqueioList();
		else
			bloqueioLocalList = null;

		Bloqueio bloqueioParc = null;
		Bloqueio bloqueioLoc = null;


		if (bloqueioLocalList != null && bloqueioLocalList.size() > 0) {

			// Sorting reorders the location's own list in place, putting VM blocks first and AM
			// next, so element 0 is the most severe.
			Collections.sort(bloqueioLocalList,
					new ComparaBloqueioPorTipoBloqueio());

			bloqueioLoc = (Bloqueio) bloqueioLocalList.get(0);

			Usuario usuarioParaBloqueio = (bloqueioLoc != null ? bloqueioLoc
					.getUsuario() : null);
			// A top location block that belongs to another user is dropped, which lets the partner
			// blocks below be consulted.
			if (usuarioParaBloqueio != null
					&& usuario.getPK() != usuarioParaBloqueio.getPK()) {
				bloqueioLoc = null;
			}
		}

		if (bloqueioLoc == null && bloqueioParceiroList != null
				&& bloqueioParceiroList.size() > 0) {

			Collections.sort(bloqueioParceiroList,
					new ComparaBloqueioPorTipoBloqueio());

			// After sorting, the first partner block without a location is taken, so the most
			// severe partner-wide block wins.
			for (Iterator i = bloqueioParceiroList.iterator(); i.hasNext();) {
				Bloqueio b = (Bloqueio) i.next();
				if (b.getLocal() == null) {
					bloqueioParc = b;
					break;
				}
			}
		}


		Bloqueio bloqueio;
		if (bloqueioLoc == null)
			bloqueio = bloqueioParc;
		else
			bloqueio = bloqueioLoc;

		Usuario usuarioParaBloqueio = (bloqueio != null ? bloqueio.getUsuario()
				: null);
		// The user check is repeated on the final choice to cover a partner block assigned to
		// another user; then BLOQUEIO ends up null with no further fallback.
		if (usuarioParaBloqueio != null
				&& usuario.getPK() != usuarioParaBloqueio.getPK()) {
			bloqueio = null;
		}

		contexto.set("BLOQUEIO", bloqueio);
	}

	/**
	 * Orders blocks by the semaphore code of their type: equal codes give 0, VM sorts ahead of
	 * anything else, then AM; for example VM against AM gives -1 and AM against VM gives 1.
	 */
	private class ComparaBloqueioPorTipoBloqueio implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			int i = -1;
			Bloqueio b1 = (Bloqueio) o1;
			Bloqueio b2 = (Bloqueio) o2;
			String sglB1 = b1.getTipoBloqueio().getSglTipoSemaforo();
			String sglB2 = b2.getTipoBloqueio().getSglTipoSemaforo();

			if (sglB1.equals(sglB2))
				i = 0;
			else if (sglB1.equals("VM"))
				i = -1;
			else if (sglB2.equals("VM"))
				i = 1;
			else if (sglB1.equals("AM"))
				i = -1;
			else
				i = 1;

			return i;
		}

	}
}
