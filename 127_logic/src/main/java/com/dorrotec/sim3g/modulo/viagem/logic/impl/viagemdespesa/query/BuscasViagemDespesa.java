/*
 * Offers a static entry point that returns a ViagemDespesaQueryBuilder already restricted to the
 * expenses of one trip.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;

public class BuscasViagemDespesa {

	/**
	 * A null trip is passed through, so the builder filters on expenses with no trip instead of
	 * failing.
	 */
	public static ViagemDespesaQueryBuilder buscarPorViagem(Identity<ViagemEntity> viagem) {
		ViagemDespesaQueryBuilder query = new ViagemDespesaQueryBuilder();
		query.viagem(viagem);
		return query;
	}
	
}
