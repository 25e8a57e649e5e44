/*
 * Fluent builder of restrictions on IndicadorFiltroParametro. Each call appends one restriction or
 * group to the builder's top group, whose AND or OR joining is chosen by and() or or(). For
 * indicador, parceiro, local and usuario, a missing value (null or new identity, or id 0) becomes
 * an IS NULL restriction on the relation instead of being left out, so those calls always narrow
 * the result. Key matching uses CONTAINS.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorFiltroParametro;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;

import java.util.List;
import java.util.Set;

public class IndicadorFiltroParametroQueryBuilder extends QueryBuilder<IndicadorFiltroParametroQueryBuilder> {

	/**
	 * Private, so instances come only from and() and or().
	 */
	private IndicadorFiltroParametroQueryBuilder(int restricao) {
		super(IndicadorFiltroParametro.class, restricao);
	}

	public static IndicadorFiltroParametroQueryBuilder and() {
		return new IndicadorFiltroParametroQueryBuilder(IRestriction.AND);
	}

	public static IndicadorFiltroParametroQueryBuilder or() {
		return new IndicadorFiltroParametroQueryBuilder(IRestriction.OR);
	}

	public IndicadorFiltroParametroQueryBuilder indicador(Identity<IndicadorAggregate> indicador) {
		// The identity's id is read only when it exists and is not new.
		if (indicador != null && !indicador.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "indicador.idIndicador", indicador.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "indicador", null));
		}
		return this;
	}

	/**
	 * filtrosList must not be null, and an empty list adds nothing. A one-key set adds its key
	 * straight to the and group. Larger sets add their keys through an or group of their own. Empty sets are
	 * skipped.
	 */
	public IndicadorFiltroParametroQueryBuilder chave(List<Set<String>> filtrosList) {

		if (filtrosList.size() > 0) {

			// Example: [{a}, {b, c}, {}] adds and(contains a, or(contains b, contains c)) to the
			// top group.
			RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

			for (Set<String> set : filtrosList) {
				if (set.size() == 1) {
					for (String chave : set) {
						and.add(new Restriction(IRestriction.CONTAINS, "chave", chave));
					}
				} else {
					if (set.size() > 0) {
						// A fresh or group per set keeps each set's alternatives apart; the group
						// made above is only ever replaced, never added.
						or = new RestrictionGroup(IRestriction.OR);
						for (String chave : set) {
							or.add(new Restriction(IRestriction.CONTAINS, "chave", chave));
						}
						and.add(or);
					}
				}
			}

			this.group.add(and);
		}

		return this;
	}

	public IndicadorFiltroParametroQueryBuilder parceiro(long idParceiro) {
		// Id 0 means no partner, matched as IS NULL; the same holds for local and usuario below.
		if (idParceiro != 0L) {
			this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}

		return this;
	}

	public IndicadorFiltroParametroQueryBuilder local(long idLocal) {
		if (idLocal != 0L) {
			this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}

		return this;
	}

	public IndicadorFiltroParametroQueryBuilder usuario(long idUsuario) {
		if (idUsuario != 0L) {
			this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}

		return this;
	}

}
