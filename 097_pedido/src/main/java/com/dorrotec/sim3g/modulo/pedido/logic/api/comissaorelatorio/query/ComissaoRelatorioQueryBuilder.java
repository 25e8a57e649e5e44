/*
 * Builds filters over ComissaoRelatorio records. Each filter method adds one equality restriction
 * to the inherited group and returns this, so calls can be chained. The group type chosen at
 * construction decides whether the restrictions are joined by AND or OR.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissaorelatorio.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ComissaoRelatorio;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class ComissaoRelatorioQueryBuilder
		extends QueryBuilder<ComissaoRelatorioQueryBuilder> {

	public ComissaoRelatorioQueryBuilder() {
		super(ComissaoRelatorio.class);
	}

	public ComissaoRelatorioQueryBuilder(int typeGroup) {
		super(ComissaoRelatorio.class, typeGroup);
	}

	/**
	 * and() builds with the AND group and or() with the OR group, through the group-type
	 * constructor.
	 */
	public static ComissaoRelatorioQueryBuilder and() {
		return new ComissaoRelatorioQueryBuilder(IRestriction.AND);
	}

	public static ComissaoRelatorioQueryBuilder or() {
		return new ComissaoRelatorioQueryBuilder(IRestriction.OR);
	}

	public ComissaoRelatorioQueryBuilder usuario(Identity<UsuarioEntity> idUsuario) {
		// An empty or new identity adds no restriction, so leaving the user out widens the query
		// instead of matching nothing.
		if (ModelUtil.isNotEmptyAndNotNew(idUsuario)) {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
		}
		return this;
	}

	public ComissaoRelatorioQueryBuilder numeroDocumento(String numeroDocumento) {
		// Added on every call with no check, so a null document number becomes an equality
		// restriction on null.
		group.add(new Restriction(IRestriction.EQ, "numeroDocumento", numeroDocumento));
		return this;
	}
}
