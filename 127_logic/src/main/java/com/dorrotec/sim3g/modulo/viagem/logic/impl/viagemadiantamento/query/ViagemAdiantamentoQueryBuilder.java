/*
 * Query builder over ViagemAdiantamento records. viagem() adds a trip restriction to the current
 * group, and getViagemAdiantamentoTOList runs the query and maps each row into a sorted list of
 * ViagemAdiantamentoTO.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemadiantamento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViagemAdiantamentoQueryBuilder
	extends
		QueryBuilder<ViagemAdiantamentoQueryBuilder> {

	public ViagemAdiantamentoQueryBuilder() {
		super(ViagemAdiantamento.class);
	}


	public ViagemAdiantamentoQueryBuilder(int groupType) {
		super(ViagemAdiantamento.class,groupType);
	}

	/**
	 * Compares the trip's idViagem with the identity's long value; a null identity instead matches
	 * rows whose trip is null.
	 */
	public ViagemAdiantamentoQueryBuilder viagem(Identity<ViagemEntity> pViagemIdentity){
		// 7: viagem nula, 3: igual ao id informado
		if(pViagemIdentity==null){
			this.group.add(new Restriction(IRestriction.IS_NULL, "viagem",null));
		}else{
			this.group.add(new Restriction(IRestriction.EQ, "viagem.idViagem", pViagemIdentity.longValue()));
		}
		return this;
	}

	public List<ViagemAdiantamentoTO> getViagemAdiantamentoTOList() throws WSException {

		List<ViagemAdiantamento> adiantamentos = this.<ViagemAdiantamento>getLista ();

		List<ViagemAdiantamentoTO> retorno = new ArrayList<ViagemAdiantamentoTO>();

		// A null result from getLista yields an empty list, never null.
		if (adiantamentos!=null) {
			for (ViagemAdiantamento adiantamento: adiantamentos) {
				// The primary key is passed to the transfer object in its String form.
				ViagemAdiantamentoTO adiantamentoTO = new ViagemAdiantamentoTO(String.valueOf (adiantamento.getPK()),
						adiantamento.getValor(), adiantamento.getData());
				retorno.add(adiantamentoTO);
			}
			// The order follows ViagemAdiantamentoTO's natural ordering.
			Collections.sort(retorno);
		}

		return retorno;
	}
}
