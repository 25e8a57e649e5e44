/*
 * Builds filters over PesquisaPrecoConcorrente records by adding equality restrictions on product,
 * partner, region and user ids, plus a date range, to the group inherited from QueryBuilder. The
 * id methods return the same instance so they can be chained. Once the filters are set,
 * getIdsProduto runs the query through getLista and reduces the rows to the distinct product ids
 * they reference.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.pesquisaprecoconcorrente;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoConcorrente;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Classe que auxilia na montagem de filtros (query) das pesquisas de preço a concorrentes
 * 
 */
public class PesquisaPrecoConcorrenteQueryBuilder extends QueryBuilder<PesquisaPrecoConcorrenteQueryBuilder> {

	
	public PesquisaPrecoConcorrenteQueryBuilder() {
		this(IRestriction.AND);
	}
	
	
	public PesquisaPrecoConcorrenteQueryBuilder(int groupType) {
		super(PesquisaPrecoConcorrente.class, groupType);
	}

	
	public static PesquisaPrecoConcorrenteQueryBuilder and() {
		return new PesquisaPrecoConcorrenteQueryBuilder(IRestriction.AND);
	}
	
	
	public PesquisaPrecoConcorrenteQueryBuilder produto(long id) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto",  id));
		
		return this;
	}
	
	
	public PesquisaPrecoConcorrenteQueryBuilder cliente(long id) {
		// The filter is applied to parceiro.idParceiro.
		group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro",  id));
		
		return this;
	}
	
	
	public PesquisaPrecoConcorrenteQueryBuilder regiao(long id) {
		group.add(new Restriction(IRestriction.EQ, "regiao.idRegiao",  id));
		
		return this;
	}
	
	
	public PesquisaPrecoConcorrenteQueryBuilder usuario(long id) {
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario",  id));
		
		return this;
	}
	
	
	public void data(Date inicio, Date fim) {
		// Both bounds go into their own AND subgroup, so the range stays whole even when the outer
		// builder is an OR group. Both ends are inclusive: records whose data equals inicio or fim
		// are kept.
		RestrictionGroup groupData = new RestrictionGroup(IRestriction.AND);
		groupData.add(new Restriction(IRestriction.GE, "data", inicio));
		groupData.add(new Restriction(IRestriction.LE, "data", fim));
		
		group.add(groupData);
	}

	
	/**
	 * Retorna o set de Ids dos produtos da lista de pesquisas a concorrentes que estiverem no escopo definido na query.
	 * @return Set de Ids de produtos
	 * @throws DAOException
	 */
	public Set<Long> getIdsProduto() throws DAOException {
		List<PesquisaPreco> list = getLista();
		// A HashSet drops repeated ids, so ten searches on the same product yield a single id.
		Set<Long> retorno = new HashSet<Long>();
		for (PesquisaPreco pcp : list) {
			retorno.add(pcp.getProduto().getPK());
		}
		
		return retorno;
	}
	
	
}
