/*
 * Builds queries over TipoIdentificacao by adding restrictions to the group inherited from
 * QueryBuilder. Each filter method appends one restriction and returns the same builder so calls
 * chain. The group type fixed at construction decides whether the restrictions combine with AND or
 * OR.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

public class TipoIdentificacaoQueryBuilder extends QueryBuilder<TipoIdentificacaoQueryBuilder> {
	/**
	 * Defaults to the AND group, the same one and() uses.
	 */
	public TipoIdentificacaoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public TipoIdentificacaoQueryBuilder(int groupType) {
		super(TipoIdentificacao.class, groupType);
	}
	
	public TipoIdentificacaoQueryBuilder descricao(String descricao) {
		// Matches descriptions that contain the text, not only exact ones.
		group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	}
	
	@Override
	public TipoIdentificacaoQueryBuilder somenteAtivos() {
		// Active means idnAtivo equal to 1, passed as a byte.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
	
	public TipoIdentificacaoQueryBuilder sigla(String sigla) {
		group.add(new Restriction(IRestriction.EQ, "sigla", sigla));
		return this;
	}
	
	public TipoIdentificacaoQueryBuilder entidade(String nomeEntidade) {
		// Filters through the tipoIdentificacaoEntidadeList association, keeping types linked to
		// an entity with that name.
		group.add(new Restriction(IRestriction.EQ, "tipoIdentificacaoEntidadeList.nomeEntidade", nomeEntidade));
		return this;
	}
	
	public static TipoIdentificacaoQueryBuilder and() {
		return new TipoIdentificacaoQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Restrictions added to this builder go into an OR group.
	 */
	public static TipoIdentificacaoQueryBuilder or() {
		return new TipoIdentificacaoQueryBuilder(IRestriction.OR);
	}
}
