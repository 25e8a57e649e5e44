/*
 * Builds restriction groups for queries on OperacaoCadOpcoes records. The static and() and or()
 * factories fix how the group combines its restrictions. Each filter method appends one
 * Restriction to the inherited group and returns the same builder, so calls can be chained in any
 * order.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;

import java.util.Set;

public class OperacaoCadOpcoesQueryBuilder extends QueryBuilder<OperacaoCadOpcoesQueryBuilder>{

	/**
	 * The no-argument constructor passes AND, the same value as and(), so the two build identical
	 * groups.
	 */
	public OperacaoCadOpcoesQueryBuilder() {
		super(OperacaoCadOpcoes.class, IRestriction.AND);
	}

	public OperacaoCadOpcoesQueryBuilder(int restricao) {
		super(OperacaoCadOpcoes.class, restricao);
	}

	public static OperacaoCadOpcoesQueryBuilder and() {
		return new OperacaoCadOpcoesQueryBuilder(IRestriction.AND);
	}

	public static OperacaoCadOpcoesQueryBuilder or() {
		return new OperacaoCadOpcoesQueryBuilder(IRestriction.OR);
	}

	@Override
	public OperacaoCadOpcoesQueryBuilder somenteAtivos() {
		// Keeps only rows whose idnAtivo equals 1; the cast boxes the value as a Byte rather than
		// an Integer.
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public OperacaoCadOpcoesQueryBuilder operacaoCadastro(long idOperacaoCadastro) {
		// Filters through the association path to the parent operation's id, so one call matches
		// all options of a single operation.
		this.group.add(new Restriction(IRestriction.EQ, "operacaoCadastro.idOperacaoCadastro", idOperacaoCadastro));
		return this;
	}
		
	public OperacaoCadOpcoesQueryBuilder operacaoCadastro(Set<Long> idsOperacaoCadastro) {
		// The IN form matches options belonging to any operation whose id is in the set.
		this.group.add(new Restriction(IRestriction.IN, "operacaoCadastro.idOperacaoCadastro", idsOperacaoCadastro));
		return this;
	}
}
