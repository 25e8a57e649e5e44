/*
 * Fluent filter builder for Relatorio queries. Each filter method adds restrictions to the
 * inherited group and returns this, so calls can be chained. The static and() and or() start a
 * builder whose group type is IRestriction.AND or IRestriction.OR.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Relatorio;
import com.dorrotec.sim3g.entity.api.model.RelatorioUsuario;
import com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatorio.model.RelatorioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class RelatorioQueryBuilder extends QueryBuilder<RelatorioQueryBuilder> {

	public RelatorioQueryBuilder() {
		super(Relatorio.class);
	}

	public RelatorioQueryBuilder(int typeGroup) {
		super(Relatorio.class, typeGroup);
	}

	public static RelatorioQueryBuilder and() {
		return new RelatorioQueryBuilder(IRestriction.AND);
	}

	public static RelatorioQueryBuilder or() {
		return new RelatorioQueryBuilder(IRestriction.OR);
	}
	
	public RelatorioQueryBuilder usuario(Identity<UsuarioEntity> usuario) {

		// A null or new identity adds nothing, so an unset user filter leaves the query
		// unrestricted.
		if (usuario != null && !usuario.isNew()) {

			// The subquery selects the relatorio projection of RelatorioUsuario rows for this
			// user. The outer restriction then keeps only reports whose idRelatorio is in that
			// set.
			QueryObject subQuery = new QueryObject(RelatorioUsuario.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
			subQuery.addProjection("relatorio");

			group.add(new Restriction(IRestriction.IN, "idRelatorio", subQuery));
		}

		return this;
	}
	
	public RelatorioQueryBuilder vigenciaOuSemVigencia(Date data) {
		
		// Builds (inicioVigencia IS NULL OR fimVigencia IS NULL OR (inicioVigencia <= data AND
		// fimVigencia >= data)). A report with only a start date set always passes. A report with
		// both dates passes only when data falls between them, inclusive. Unlike the other
		// filters, data is not null-checked.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		or.add(new Restriction(IRestriction.IS_NULL, "inicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "fimVigencia", null));
		
		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		
		and.add(new Restriction(IRestriction.LE, "inicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "fimVigencia", data));
		
		or.add(and);
		
		group.add(or);

		return this;
	}
	
	public RelatorioQueryBuilder relatorio(Identity<RelatorioEntity> relatorio) {

		if (relatorio != null && !relatorio.isNew()) {

			// Matches exactly one report by primary key.
			group.add(new Restriction(IRestriction.EQ, "idRelatorio", relatorio.longValue()));
		}

		return this;
	}
	
	
}
