/*
 * Builds restrictions on PesquisaPrecoProduto by its own id, price survey, product, competitor
 * product or a set of products, and can run the query to collect product ids. Large product id
 * sets are split into IN lists no longer than the persistence layer's limit, joined by OR.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PesquisaPrecoProdutoQueryBuilder extends QueryBuilder<PesquisaPrecoProdutoQueryBuilder> {
	public PesquisaPrecoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}

	public PesquisaPrecoProdutoQueryBuilder(int groupType) {
		super(PesquisaPrecoProduto.class, groupType);
	}

	/**
	 * Same as the no-argument constructor: a new builder with the AND group.
	 */
	public static PesquisaPrecoProdutoQueryBuilder and() {
		return new PesquisaPrecoProdutoQueryBuilder(IRestriction.AND);
	}

	public PesquisaPrecoProdutoQueryBuilder pesquisaPrecoProduto(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"idPesquisaPrecoProduto", id));
		return this;
	}

	public PesquisaPrecoProdutoQueryBuilder pesquisaPreco(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"pesquisaPreco.idPesquisaPreco", id));
		return this;
	}

	public PesquisaPrecoProdutoQueryBuilder produtoConcorrente(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"produtoConcorrente.idProdutoConcorrente", id));
		return this;
	}
	public PesquisaPrecoProdutoQueryBuilder produto(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"produto.idProduto", id));
		return this;
	}

	/**
	 * Keeps rows with no competitor product at all, unlike produtoConcorrente(id), which needs one
	 * with that id.
	 */
	public PesquisaPrecoProdutoQueryBuilder produtoConcorrenteNull() {
		group.add(new Restriction(IRestriction.IS_NULL,
				"produtoConcorrente", null));
		return this;
	}

	/**
	 * Runs the current query through getLista and gathers each row's product PK. Duplicates
	 * collapse in the HashSet, and its order is not defined.
	 */
	public Set<Long> getIdsProduto() throws DAOException {
		List<PesquisaPrecoProduto> list = this.getLista();
		Set<Long> retorno = new HashSet<Long>();
		for (PesquisaPrecoProduto pcp : list) {
			retorno.add(pcp.getProduto().getPK());
		}
		return retorno;
	}
	
	/**
	 * A null or empty set adds no restriction. Example with limitIn 2 and five ids: blocks are
	 * flushed each time the count reaches 2, and the last id is flushed after the loop, giving
	 * IN(a,b) OR IN(c,d) OR IN(e), grouped in the set's iteration order.
	 */
	public PesquisaPrecoProdutoQueryBuilder produtos(Set<Long> idsProdutos) {
		if (idsProdutos != null && idsProdutos.size() > 0) {
			try {
				int limitIn = DAOFactory.getPersistenceFrameworkAccess()
						.limitArgsIn();
				// A limit of zero or less is treated as no limit, so all ids go into one IN
				// restriction.
				if (limitIn > 0) {
					// varre todos, separando os ids em blocos de no maximo
					// limitIn elementos, unidos por OU
					RestrictionGroup or = new RestrictionGroup(RestrictionGroup.OR);
					int count = 0;
					Set<Long> entityPkInList = new HashSet<Long>();

					for (Iterator<Long> iterator = idsProdutos.iterator(); iterator
							.hasNext();) {
						Long l = iterator.next();

						entityPkInList.add(l);
						count++;
						if (count == limitIn) {
							or.add(new Restriction(IRestriction.IN,
									"produto.idProduto", entityPkInList));
							count = 0;
							// A fresh set is started so later ids never enter the set already
							// given to the previous restriction.
							entityPkInList = new HashSet<Long>();
						}
					}
					// Flushes the last partial block. With an id count that is an exact multiple
					// of limitIn, count is 0 here and nothing more is added.
					if (count > 0) {
						or.add(new Restriction(IRestriction.IN,
								"produto.idProduto", entityPkInList));
					}
					group.add(or);

				} else {

					group.add(new Restriction(IRestriction.IN,
							"produto.idProduto", idsProdutos));
				}
			} catch (Exception e) {
				// Any exception is printed, and all ids go into one restriction.
				e.printStackTrace();
				group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
			}
		}
		return this;
	}

}
