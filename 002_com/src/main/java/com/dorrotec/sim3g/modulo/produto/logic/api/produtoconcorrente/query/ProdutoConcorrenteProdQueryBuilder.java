/*
 * Builds queries over ProdutoConcorrenteProd by adding equality restrictions on the linked product
 * key and the linked competitor key to the inherited group. It then turns the matching rows into
 * sets holding one side's keys.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoconcorrente.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoConcorrenteProdQueryBuilder extends QueryBuilder<ProdutoConcorrenteProdQueryBuilder>{

	public ProdutoConcorrenteProdQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public ProdutoConcorrenteProdQueryBuilder(int groupType) {
		super(ProdutoConcorrenteProd.class, groupType);
	}
	
	public ProdutoConcorrenteProdQueryBuilder produto(long idProduto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}
	
	public ProdutoConcorrenteProdQueryBuilder produtoConcorrente(long id) {
		group.add(new Restriction(IRestriction.EQ, "produtoConcorrente.idProdutoConcorrente", id));
		return this;
	}
	
	/**
	 * Each linked product key appears once, however many rows share it. An empty result gives an
	 * empty set.
	 */
	public Set<Long> getIdsProduto() throws DAOException {
		final List<ProdutoConcorrenteProd> list = getLista();
		final Set<Long> retorno = new HashSet<Long>();
		
		for(ProdutoConcorrenteProd pcp: list) {
			retorno.add(pcp.getProduto().getPK());
		}
		
		return retorno;
	}
	
	/**
	 * Mirrors getIdsProduto for the produtoConcorrente side of the link, calling getLista again on
	 * its own.
	 */
	public Set<Long> getIdsProdutoConcorrente() throws DAOException {
		final List<ProdutoConcorrenteProd> list = getLista();
		final Set<Long> retorno = new HashSet<Long>();
		
		for(ProdutoConcorrenteProd pcp: list) {
			retorno.add(pcp.getProdutoConcorrente().getPK());
		}
		
		return retorno;
	}
}
