/*
 * Builds chained restrictions on the TipoFreteAdicional persistence class, joined by AND by
 * default. Each method appends one restriction to the inherited group and returns this.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.freteadicional.model;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;

public class TipoFreteAdicionalQueryBuilder extends QueryBuilder<TipoFreteAdicionalQueryBuilder> {

	public TipoFreteAdicionalQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoFreteAdicionalQueryBuilder(int groupType) {
		super(TipoFreteAdicional.class, groupType);
	}

	public TipoFreteAdicionalQueryBuilder tipoFreteAdicional(Identity<TipoFreteAdicionalEntity> tipoFreteAdicional) {
		// A null or new identity is not skipped: it falls to an IS_NULL restriction on
		// tipoFreteAdicional, so an unsaved id narrows the query instead of widening it.
		if (tipoFreteAdicional != null && ! tipoFreteAdicional.isNew()){			
			group.add(new Restriction(IRestriction.EQ, "tipoFreteAdicional.idTipoFreteAdicional", tipoFreteAdicional.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoFreteAdicional", null));
		}
		return this;
	}

	public TipoFreteAdicionalQueryBuilder getSglTipoFreteAdicional(String sglTipoFreteAdicional) {
		// Same rule as above: a null code adds IS_NULL rather than leaving the query unfiltered.
		if (sglTipoFreteAdicional != null) {
			group.add(new Restriction(IRestriction.EQ, "tipoFreteAdicional.sglTipoFreteAdicional", sglTipoFreteAdicional));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoFreteAdicional", null));
		}
		return this;
	}
}
