/*
 * Builds restrictions for querying IndicadorAgrupamento rows and turns the results into transfer
 * objects. Each filter method appends one Restriction to the inherited group and returns the
 * builder, so filters can be chained. and() and or() decide whether the group's restrictions
 * combine with AND or with OR. getListTO runs the query and maps each row, and getProximaOrdem
 * works out the next ordem from such a list.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicadoragrupamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class IndicadorAgrupamentoQueryBuilder extends QueryBuilder<IndicadorAgrupamentoQueryBuilder> {

	public IndicadorAgrupamentoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	private IndicadorAgrupamentoQueryBuilder(int restricao) {
		super(IndicadorAgrupamento.class, restricao);
	}
	
	public static IndicadorAgrupamentoQueryBuilder and() {
		return new IndicadorAgrupamentoQueryBuilder(IRestriction.AND);
	}
	
	public static IndicadorAgrupamentoQueryBuilder or() {
		return new IndicadorAgrupamentoQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null or empty set adds an IS_NULL test on the id instead of an IN over no values.
	 */
	public IndicadorAgrupamentoQueryBuilder  IdIndicadorAgrupamento(Set<Long> ids) {
		
		if(ids != null && !ids.isEmpty() ) {
			group.add( new Restriction(IRestriction.IN, "idIndicadorAgrupamento", ids ) );
		} else {
			group.add( new Restriction(IRestriction.IS_NULL, "idIndicadorAgrupamento", null ) );
			
		}
     	return this;
 	}

	/**
	 * Each TO carries the indicator only as a ComboTO that holds its id with a null label.
	 */
	public List<IndicadorAgrupamentoTO> getListTO() throws WSException{
		
		List<IndicadorAgrupamento> list = this.getLista();
		List<IndicadorAgrupamentoTO> listTO = new ArrayList<>();	

		for (IndicadorAgrupamento ia : list) {

			IndicadorAgrupamentoTO to = new IndicadorAgrupamentoTO();
			to.setId(ia.getPK());

			to.setColuna(ia.getColuna());
			to.setIndicador(new ComboTO(ia.getIndicador().getIdIndicador(),null));
			to.setOrdem(ia.getOrdem());
			listTO.add(to);

		}
		return listTO;
	}
	
	/**
	 * Takes the ordem of the last list element and adds one, so the list is expected to be in
	 * ordem order: ordens 0, 1, 2 give 3. A null or empty list gives 0.
	 */
	public long getProximaOrdem(List<IndicadorAgrupamentoTO> list) throws WSException{
		long l;
		
		if (list!=null&&!list.isEmpty()){
			Long ultimaOrdem = list.get(list.size()-1).getOrdem();
			l = ultimaOrdem.longValue()+ new Long(1L);
		} else {
			l=0l;
		}
		
	return l;
}

	/**
	 * Matches the indicator's id with EQ through the indicador association.
	 */
	public IndicadorAgrupamentoQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {
		
		group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));

		return this;
	}
}
