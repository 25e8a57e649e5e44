package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

import java.util.Set;

/**
 * Constrói consultas aos objetos LocalFilial.
 */
public class LocalFilialQueryBuilder extends QueryBuilder<LocalFilialQueryBuilder> {
			
	/**
	 * The no-argument constructor uses the AND group, the same as and(), so restrictions are
	 * combined with AND by default.
	 */
	public LocalFilialQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public LocalFilialQueryBuilder(int groupType) {
		super(LocalFilial.class, groupType);
	}

	/**
	 * A null or not yet persisted identity has no usable key, so it restricts the "local"
	 * association with a null value. Only a persisted identity restricts local.idLocal by its
	 * number.
	 */
	public LocalFilialQueryBuilder local(Identity<LocalAggregate> local) {
		if (local == null || local.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		return this;
	}
	
	/**
	 * Matches local.idLocal against the given subquery. The Set overload below uses the same
	 * IN restriction with a fixed collection of ids.
	 */
	public LocalFilialQueryBuilder local(QueryObject localQueryBuilder) {
		group.add(new Restriction(IRestriction.IN, "local.idLocal", localQueryBuilder));
		return this;
	}
	
	public LocalFilialQueryBuilder local(Set<Long> local) {
		group.add(new Restriction(IRestriction.IN, "local.idLocal", local));
		return this;
	}	
	
	public LocalFilialQueryBuilder filial(QueryObject localQueryBuilder) {
		group.add(new Restriction(IRestriction.IN, "filial.idLocal", localQueryBuilder));
		return this;
	}
	
	public LocalFilialQueryBuilder filial(long pk) {
		group.add(new Restriction(IRestriction.EQ, "filial.idLocal", pk));
		return this;
	}
	
	public LocalFilialQueryBuilder filial(Set<Long> filiais) {
		group.add(new Restriction(IRestriction.IN, "filial.idLocal", filiais));
		return this;
	}	
	
	/**
	 * idSegmento must not be null, because longValue() is called without the null check that
	 * local(Identity) makes.
	 */
	public LocalFilialQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) {
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));
		return this;
	}
	
	public LocalFilialQueryBuilder sglTipoFilial(String sglTipoFilial) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoFilial", sglTipoFilial));
		return this;
	}
	
	/**
	 * Takes no argument and always restricts idnPadrao to the byte value 1. The cast keeps the
	 * value a byte, not an int.
	 */
	public LocalFilialQueryBuilder idnPadrao() {
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte)1));
		return this;
	}
	
	/**
	 * Cria uma instância de consulta condicionando os critérios de restrição utilizando AND (e).
	 * Devem ser utilizados a seguir métodos fluentes relacionados a esta entidade.
	 * Por padrão este QueryBuilder condiciona os critérios de restrição utilizando AND.
	 */
	public static LocalFilialQueryBuilder and() {
		return new LocalFilialQueryBuilder(IRestriction.AND);
	}

	/**
	 * Cria uma instância de consulta condicionando os critérios de restrição utilizando OR (ou).
	 * Devem ser utilizados a seguir métodos fluentes relacionados a esta entidade.
	 */
	public static LocalFilialQueryBuilder or() {
		return new LocalFilialQueryBuilder(IRestriction.OR);
	} 	
}
