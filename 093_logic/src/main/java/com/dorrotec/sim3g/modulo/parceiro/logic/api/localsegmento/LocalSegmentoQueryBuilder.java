/*
 * Builds restriction groups for queries over LocalSegmento records. Each filter method appends one
 * restriction to the inherited group and returns the same builder, so calls can be chained.
 * Whether the restrictions combine with AND or OR is fixed at construction, through either
 * constructor or the and() and or() shortcuts.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localsegmento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

public class LocalSegmentoQueryBuilder extends QueryBuilder<LocalSegmentoQueryBuilder> {
	
	public LocalSegmentoQueryBuilder() {
		this(IRestriction.AND);
	}
	public LocalSegmentoQueryBuilder(int groupType) {
		super(LocalSegmento.class, groupType);
	}

	public static LocalSegmentoQueryBuilder and() {
		return new LocalSegmentoQueryBuilder(IRestriction.AND);
	}
	
	public static LocalSegmentoQueryBuilder or() {
		return new LocalSegmentoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * The argument is dereferenced through longValue(), so a null identity throws
	 * NullPointerException instead of being skipped; the same holds for segmento.
	 */
	public LocalSegmentoQueryBuilder local(Identity<LocalAggregate> local) {
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		return this;
	}
	public LocalSegmentoQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) {
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));
		return this;
	}
	/**
	 * Uses START_WITH on segmento.codigo where the other two methods use EQ, so the code is
	 * matched as a prefix rather than exactly.
	 */
	public LocalSegmentoQueryBuilder codigoSegmento(String codigo) {
		group.add(new Restriction(IRestriction.START_WITH, "segmento.codigo", codigo));
		return this;
	}

}
