/*
 * Builds queries over FinanceiroTitMovimento rows, the movements of a financial title.
 * Restrictions are added to the inherited group, AND by default, and getFinanceiroMovimentoTOList
 * runs the query and maps each row to a flat transfer object.
 */
package com.dorrotec.sim3g.modulo.financeiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitMovimento;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroMovimentoTO;
import com.dorrotec.sim3g.modulo.financeiro.logic.api.model.FinanceiroTituloEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class FinanceiroTitMovimentoQueryBuilder extends QueryBuilder<FinanceiroTituloQueryBuilder>{

	public FinanceiroTitMovimentoQueryBuilder() {
		super(FinanceiroTitMovimento.class, IRestriction.AND);
	}
	
	public FinanceiroTitMovimentoQueryBuilder(int groupType) {
		super(FinanceiroTitMovimento.class, groupType);
	}
	

	/**
	 * A null or new identity has no stored id to match on, so it becomes an IS NULL test on
	 * financeiroTitulo. Otherwise it matches idFinanceiroTitulo by value.
	 */
	public FinanceiroTitMovimentoQueryBuilder financeiroTitulo(Identity<FinanceiroTituloEntity> financeiroTitulo) {
		if (financeiroTitulo == null || financeiroTitulo.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "financeiroTitulo", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "financeiroTitulo.idFinanceiroTitulo", financeiroTitulo.longValue()));
		}
		return this;
	}
	
	/**
	 * A null result from getLista gives an empty list, never null. Each TO's chave is the row's PK
	 * as a string.
	 */
	public List<FinanceiroMovimentoTO> getFinanceiroMovimentoTOList() throws WSException {
		List<FinanceiroTitMovimento> movimentos = getLista();
		List<FinanceiroMovimentoTO> retorno = new ArrayList<FinanceiroMovimentoTO>();
		
		if (movimentos != null) {
			for(FinanceiroTitMovimento ftm : movimentos) {
				FinanceiroMovimentoTO to = new FinanceiroMovimentoTO();
				to.setChave(String.valueOf(ftm.getPK()));
				to.setDataMovimento(ftm.getDataMovimento());
				to.setTipoMovimento(ftm.getSglTipoMovimento());
				to.setValor(ftm.getValor());
				
				retorno.add(to);
			}
		}
		
		return retorno;
	}

}
