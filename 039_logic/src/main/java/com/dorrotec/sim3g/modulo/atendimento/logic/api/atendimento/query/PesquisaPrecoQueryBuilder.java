/*
 * Builds restrictions on PesquisaPreco by id, product, competitor product, Atendimento, client,
 * location, user and date, each appended to the inherited group; the no-argument constructor and
 * and() both use AND. Some methods also run the built query: one collects product ids, and two
 * fetch a single result and read its value or key.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PesquisaPrecoQueryBuilder extends QueryBuilder<PesquisaPrecoQueryBuilder> {
	public PesquisaPrecoQueryBuilder() {
		this(IRestriction.AND);
	}

	public PesquisaPrecoQueryBuilder(int groupType) {
		super(PesquisaPreco.class, groupType);
	}

	public static PesquisaPrecoQueryBuilder and() {
		return new PesquisaPrecoQueryBuilder(IRestriction.AND);
	}

	public PesquisaPrecoQueryBuilder pesquisaPreco(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"idPesquisaPreco", id));
		return this;
	}


	public PesquisaPrecoQueryBuilder produtoConcorrente(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"produtoConcorrente.idProdutoConcorrente", id));
		return this;
	}

	public PesquisaPrecoQueryBuilder produtoConcorrenteNull() {
		group.add(new Restriction(IRestriction.IS_NULL,
				"produtoConcorrente", null));
		return this;
	}

	public PesquisaPrecoQueryBuilder produto(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"produto.idProduto", id));
		return this;
	}

	public PesquisaPrecoQueryBuilder atendimento(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"atendimento.idAtendimento", id));
		return this;
	}

	public PesquisaPrecoQueryBuilder cliente(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"parceiro.idParceiro", id));
		return this;
	}

	public PesquisaPrecoQueryBuilder local(long id) {
		group.add(new Restriction(IRestriction.EQ, "local.idLocal", id));
		return this;
	}

	public PesquisaPrecoQueryBuilder locais(Set<Long> ids) {
		group.add(new Restriction(IRestriction.IN, "local.idLocal", ids));
		return this;
	}

	public PesquisaPrecoQueryBuilder user(long id) {
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id));
		return this;
	}

	/**
	 * Runs getLista and gathers each row's product PK into a HashSet, so repeated products appear
	 * once.
	 */
	public Set<Long> getIdsProduto() throws DAOException {
		List<PesquisaPreco> list = this.getLista();
		Set<Long> retorno = new HashSet<Long>();
		for (PesquisaPreco pcp : list) {
			retorno.add(pcp.getProduto().getPK());
		}
		return retorno;
	}

	/**
	 * When the query finds no row the result is zero rather than null, so the caller always gets a
	 * number.
	 */
	public BigDecimal valorPai() throws DAOException {
		PesquisaPreco pp = this.getUniqueResult(false, true, false);
		return pp != null ? pp.getValor() : new BigDecimal(0);
	}

	/**
	 * Returns 0 when no row is found, so callers must treat 0 as absence.
	 */
	public long idPesquisaPrecoPai() throws DAOException {
		PesquisaPreco pp = this.getUniqueResult(false, true, false);
		return pp != null ? pp.getPK() : 0l;
	}

	/**
	 * The bound is inclusive: with GE, a row dated exactly at data also matches.
	 */
	public PesquisaPrecoQueryBuilder dataMaiorQue(Date data) {
		group.add(new Restriction(IRestriction.GE, "data", data));

		return this;
	}

}
