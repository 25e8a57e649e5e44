/*
 * Builds restricted queries over ViagemDespesa and turns their results into sorted transfer
 * objects. Callers chain restriction methods such as viagem, which add to the group inherited from
 * QueryBuilder. They then call getViagemDespesaTOList, which runs the query through getLista and
 * maps each row.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemdespesa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViagemDespesaQueryBuilder extends QueryBuilder<ViagemDespesaQueryBuilder> {
	
	public ViagemDespesaQueryBuilder() {
		super(ViagemDespesa.class);
	}
	
	public ViagemDespesaQueryBuilder(int groupType) {
		super(ViagemDespesa.class, groupType);
	}
	
	/**
	 * Each call adds one more restriction to the same group, so calling it twice adds both
	 * conditions. Null yields an IS_NULL test on the trip relation; otherwise the trip's id is
	 * compared by equality.
	 */
	public ViagemDespesaQueryBuilder viagem(Identity<ViagemEntity> viagem) {
		if (viagem == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "viagem", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "viagem.idViagem", viagem.longValue()));
		}
		return this;
	}
	
	public List<ViagemDespesaTO> getViagemDespesaTOList() throws WSException {
		List<ViagemDespesa> despesas = getLista();
		List<ViagemDespesaTO> retorno = new ArrayList<ViagemDespesaTO>();
		// A null result from getLista yields an empty list rather than null.
		if (despesas != null) {
			for (ViagemDespesa despesa : despesas) {
				TipoDespesa tipoDespesa = despesa.getTipoDespesa();
				TipoCobranca tipoCobranca = despesa.getTipoCobranca();
				// A missing charge type becomes empty strings for both its key and description, so
				// the transfer object never receives null there.
				ViagemDespesaTO despesaTO = new ViagemDespesaTO(String.valueOf(despesa.getPK()),despesa.getData(),
						despesa.getKm(),despesa.getValor(),despesa.getQuantidade(),despesa.getFornecedor(),despesa.getNumeroDocumento(),
						String.valueOf(tipoDespesa.getPK()),tipoDespesa.getDescricao(),
						(tipoCobranca != null ? String.valueOf(tipoCobranca.getPK()) : ""),
						(tipoCobranca != null ? tipoCobranca.getDescricao() : ""),
						despesa.getObservacao(),despesa.getValorDiferenca());
				retorno.add(despesaTO);
			}
			// Ordering follows ViagemDespesaTO's own compareTo and is applied only after every row
			// is mapped.
			Collections.sort(retorno);
		}
		return retorno;
	}
	
}
