/*
 * Builds query objects over OperacaoCadResposta records by collecting restrictions in the
 * inherited group. Each filter method appends one restriction and returns the same builder, so
 * calls chain, as in and().parceiro(5).local(7). The group type fixed at construction decides how
 * the appended restrictions combine, and it is AND unless another is given.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;

import java.util.Set;

public class OperacaoCadRespostaQueryBuilder extends QueryBuilder<OperacaoCadRespostaQueryBuilder> {

	public OperacaoCadRespostaQueryBuilder() {
		super(OperacaoCadResposta.class, IRestriction.AND);
	}
	
	public OperacaoCadRespostaQueryBuilder(int restricao) {
		super(OperacaoCadResposta.class, restricao);
	}
	
	/**
	 * Shorthand for a builder whose restrictions must all match; or() below builds one where any
	 * one match is enough.
	 */
	public static OperacaoCadRespostaQueryBuilder and(){
		return new OperacaoCadRespostaQueryBuilder(IRestriction.AND);
	}
	
	public static OperacaoCadRespostaQueryBuilder or(){
		return new OperacaoCadRespostaQueryBuilder(IRestriction.OR);
	}
	
	public OperacaoCadRespostaQueryBuilder operacaoCadastro(long idOperacaoCadastro) {
		// Filters go through the association path to the related record's id field, so the value
		// is compared with that id and not with a whole entity.
		group.add(new Restriction(IRestriction.EQ, "operacaoCadastro.idOperacaoCadastro", idOperacaoCadastro));
		return this;
	}
	
	/**
	 * Takes a set of ids and uses IN, not the EQ of the single-id overload above.
	 */
	public OperacaoCadRespostaQueryBuilder operacaoCadastro(Set<Long> idOperacaoCadastro) {
		group.add(new Restriction(IRestriction.IN, "operacaoCadastro.idOperacaoCadastro", idOperacaoCadastro));
		return this;
	}
	
	public OperacaoCadRespostaQueryBuilder parceiro(long idParceiro) {
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro));
		return this;
	}
	
	public OperacaoCadRespostaQueryBuilder local(long idLocal) {
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal));
		return this;
	}
	
	public OperacaoCadRespostaQueryBuilder contatoPessoa(long idContatoPessoa) {
		group.add(new Restriction(IRestriction.EQ, "contatoPessoa.idContatoPessoa", idContatoPessoa));
		return this;
	}
	
}
