/*
 * Builds queries over OcorrenciaIPrAplicacao rows, which pair an occurrence with an applied
 * product. and() and or() fix how the restrictions in the group combine. Each filter adds one
 * restriction and returns the builder for chaining. Identity filters add an equality on the id
 * path only for a non-null Identity that is not new; Set filters pass the ids to the base in().
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

import java.util.Set;

public class OcorrenciaIPrAplicacaQueryBuilder extends QueryBuilder<OcorrenciaIPrAplicacaQueryBuilder> {

	public OcorrenciaIPrAplicacaQueryBuilder(int groupType) {
		super(OcorrenciaIPrAplicacao.class, groupType);
	}
	
	public static OcorrenciaIPrAplicacaQueryBuilder and() {
		// and() builds with groupType AND and or() with OR.
		return new OcorrenciaIPrAplicacaQueryBuilder(IRestriction.AND);
	}
	
	public static OcorrenciaIPrAplicacaQueryBuilder or() {
		return new OcorrenciaIPrAplicacaQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null or new Identity adds nothing, so the query is then not narrowed by product.
	 */
	public OcorrenciaIPrAplicacaQueryBuilder produtoAplicacao(Identity<ProdutoAplicacao> prodAp) {
		if( prodAp != null && ! prodAp.isNew() ) {
			group.add( new Restriction(IRestriction.EQ, "produtoAplicacao.idProdutoAplicacao", prodAp.longValue()) );
		}

		return this;
	}	
	
	public OcorrenciaIPrAplicacaQueryBuilder ocorrenciaIdentificada(Identity<OcorrenciaIdentificada> ocorrenciaIdent) {
		if( ocorrenciaIdent != null && ! ocorrenciaIdent.isNew() ) {
			group.add( new Restriction(IRestriction.EQ, "ocorrenciaIdentificada.idOcorrenciaIdentificada", ocorrenciaIdent.longValue()) );
		}
		
		return this;
		
	}
	
	/**
	 * Set overload: matches rows whose occurrence id is any of the given ids, through the base
	 * class's in().
	 */
	public OcorrenciaIPrAplicacaQueryBuilder ocorrenciaIdentificada(Set<Long> ocorrencias) {
		in("ocorrenciaIdentificada.idOcorrenciaIdentificada", ocorrencias);
		return this;
	}

	public OcorrenciaIPrAplicacaQueryBuilder produtoAplicacao(Set<Long> aplicacoes) {
		in("produtoAplicacao.idProdutoAplicacao", aplicacoes);
		return this;
	}	
	
}
