/*
 * Static entry point that returns a ViagemAdiantamentoQueryBuilder restricted to one trip, or to
 * advances with no trip when the identity is null.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;

public class BuscasViagemAdiantamento {
	public static ViagemAdiantamentoQueryBuilder buscarPorViagem(Identity<ViagemEntity> pViagemIdentity){
		ViagemAdiantamentoQueryBuilder qb = new ViagemAdiantamentoQueryBuilder();
		qb.viagem(pViagemIdentity);
		return qb;
	}
}
