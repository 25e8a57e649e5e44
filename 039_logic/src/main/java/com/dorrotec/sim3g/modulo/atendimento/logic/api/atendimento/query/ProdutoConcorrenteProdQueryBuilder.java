/*
 * Queries ProdutoConcorrenteProd rows, which pair a produto with a produtoConcorrente, filtering
 * on either side. The matches can be read back as id sets or ComboTO lists for each side. Each
 * reader method runs the query again through getLista.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public  class ProdutoConcorrenteProdQueryBuilder extends QueryBuilder<ProdutoConcorrenteProdQueryBuilder>{
	public ProdutoConcorrenteProdQueryBuilder(){
		this(IRestriction.AND);
	}
	public ProdutoConcorrenteProdQueryBuilder(int groupType){
		super(ProdutoConcorrenteProd.class, groupType);
	}
	public ProdutoConcorrenteProdQueryBuilder produto(long idProduto) {
		group.add(new Restriction(IRestriction.EQ,
				"produto.idProduto", idProduto));
		return this;
	}
	public ProdutoConcorrenteProdQueryBuilder produtoConcorrente(long id) {
		group.add(new Restriction(IRestriction.EQ,
				"produtoConcorrente.idProdutoConcorrente", id));
		return this;
	}
	/**
	 * Set overload of produto; it uses NOT_IN, not the comparator of the single-id form.
	 */
	public ProdutoConcorrenteProdQueryBuilder produto(Set<Long> idsNotIn) {
		group.add(new Restriction(IRestriction.NOT_IN,
				"produto.idProduto", idsNotIn));
		return this;
	}
	
	/**
	 * Collects the competitor product PK of each row, the same values as getIdsProdutoConcorrente,
	 * into a HashSet.
	 */
	public Set<Long> getIdsProduto() throws DAOException {
		List<ProdutoConcorrenteProd> list = this.getLista();
		Set<Long> retorno = new HashSet<Long>();
		for (ProdutoConcorrenteProd pcp : list) {
			retorno.add(pcp.getProdutoConcorrente().getPK());
		}
		return retorno;
	}

	/**
	 * Duplicates are removed with contains, which relies on ComboTO equality, so the list keeps
	 * first-seen order. Each check scans the list, so the cost grows with the square of the row
	 * count.
	 */
	public List<ComboTO> getProdutos() throws DAOException {
		List<ProdutoConcorrenteProd> list = this.getLista();
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (ProdutoConcorrenteProd pcp : list) {
			ComboTO to = new ComboTO(pcp.getProduto().getIdProduto(), pcp.getProduto().getDescricao());
			if (!retorno.contains(to)){
				retorno.add(to);
			}
		}
		return retorno;
	}	
	
	public Set<Long> getIdsProdutoConcorrente() throws DAOException {
		List<ProdutoConcorrenteProd> list = this.getLista();
		Set<Long> retorno = new HashSet<Long>();
		for (ProdutoConcorrenteProd pcp : list) {
			retorno.add(pcp.getProdutoConcorrente().getPK());
		}
		return retorno;
	}

	/**
	 * Rows without a competitor product are skipped; the rest are deduplicated the same way as in
	 * getProdutos.
	 */
	public List<ComboTO> getProdutosConcorrente() throws DAOException {
		List<ProdutoConcorrenteProd> list = this.getLista();
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for (ProdutoConcorrenteProd pcp : list) {
			if (pcp.getProdutoConcorrente() != null){
				ComboTO to = new ComboTO(pcp.getProdutoConcorrente().getIdProdutoConcorrente(), pcp.getProdutoConcorrente().getDescricao());
				if (!retorno.contains(to)){
					retorno.add(to);
				}
			}
		}
		return retorno;
	}	
}
