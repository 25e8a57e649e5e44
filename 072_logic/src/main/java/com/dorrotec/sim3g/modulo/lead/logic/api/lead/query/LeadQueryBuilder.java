/*
 * Builds the restrictions for queries over Lead, adding each filter to the inherited group, which
 * the constructor makes an AND group. A filter given a null or empty value adds nothing, except
 * idLead, which adds an IS_NULL test. Only idLead and usuarioHierarquiaOUResponsavel return the
 * builder for chaining.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.util.api.StringUtil;

public class LeadQueryBuilder extends QueryBuilder<LeadQueryBuilder> {

	public LeadQueryBuilder(Class<Lead> clazz) {
		super(clazz, IRestriction.AND);
	}

	public LeadQueryBuilder idLead(Long idLead) {
		if (idLead == null) {
			// A null id matches leads whose idLead is null; it does not leave the id unfiltered.
			group.add(new Restriction(IRestriction.IS_NULL, "idLead", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idLead", idLead));
		}

		return this;
	}

	/**
	 * A lead matches if the user is its owner, its responsible user, or a superior of either
	 * through usuarioSuperiorList.
	 */
	public LeadQueryBuilder usuarioHierarquiaOUResponsavel(Long usuario) {
		if (usuario != null) {
			// The four user matches go in one nested OR group, the same type or() uses in
			// LeadHistoricoQueryBuilder. That group is then joined to the outer group. A null user
			// adds nothing.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR); // Usuario
			or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));

			// Usuario responsavel
			or.add(new Restriction(IRestriction.EQ, "usuarioResponsavel.idUsuario", usuario));

			// Hierarquia usuario
			or.add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario",
					usuario));

			// Hierarquia usuario responsavel
			or.add(new Restriction(IRestriction.EQ, "usuarioResponsavel.usuarioSuperiorList.usuarioSuperior.idUsuario", usuario));

			group.add(or);
		}

		return this;
	}
	
	public void nome(String term) {
		if (term != null && !term.isEmpty()) {
			// The term matches when either nome or nomeFantasia contains it; a null or empty term
			// adds nothing.
			RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

			// Nome
			or.add(new Restriction(IRestriction.CONTAINS, "nome", term));

			// Nome fantasia
			or.add(new Restriction(IRestriction.CONTAINS, "nomeFantasia", term));

			group.add(or);
		}
	}

	public void codigoERP(String codigoERP) {
		if (!StringUtil.isEmpty(codigoERP)) {				
			group.add(new Restriction(IRestriction.CONTAINS, "codigoERP", codigoERP));
		}
	}

	/**
	 * Finds other leads with the same cnpj. For cnpj X and id 7, the group gets cnpj = X and
	 * idLead <> 7, joined by the outer AND. With a null id, every lead with that cnpj matches.
	 */
	public void cnpjDuplicado(String cnpj, Long id) {
		if (!StringUtil.isEmpty(cnpj)) {				
			group.add(new Restriction(IRestriction.EQ, "cnpj", cnpj));
			if (id != null) {
				group.add(new Restriction(IRestriction.NE, "idLead", id));
			}
		}
	}

	/**
	 * Same pattern as cnpjDuplicado, applied to documentoIdentificacao.
	 */
	public void documentoIdentificacaoDuplicado(String documentoIdentificacao, Long id) {
		if (!StringUtil.isEmpty(documentoIdentificacao)) {				
			group.add(new Restriction(IRestriction.EQ, "documentoIdentificacao", documentoIdentificacao));
			if (id != null) {
				group.add(new Restriction(IRestriction.NE, "idLead", id));
			}
		}
	}
}
