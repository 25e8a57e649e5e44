/*
 * Builds queries over GrupoProduto by adding restrictions to the group inherited from
 * QueryBuilder. Each method returns this, so calls can be chained. Several filters match
 * idGrupoProduto against a subquery that projects grupoProduto from related rows (products, price
 * table entries, segment links), so a group qualifies when any such row points to it.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;

import java.util.Set;

public class GrupoProdutoQueryBuilder extends QueryBuilder<GrupoProdutoQueryBuilder>{

	public GrupoProdutoQueryBuilder(){
		this(IRestriction.AND);
	}
	
	public GrupoProdutoQueryBuilder(int type){
		super(GrupoProduto.class, type);
	}
	
	public static GrupoProdutoQueryBuilder and() {
		return new GrupoProdutoQueryBuilder(IRestriction.AND);
	}
	
	public static GrupoProdutoQueryBuilder or() {
		return new GrupoProdutoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Somente grupo de produtos ativos
	 */
	@Override
	public GrupoProdutoQueryBuilder somenteAtivos(){
		// Active rows hold idnAtivo equal to the byte 1, so the value is boxed as a Byte to match
		// that column.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", new Byte((byte) 1)));
		return this;
	}  
	
	public GrupoProdutoQueryBuilder descricao(String descricao) {
		// A null argument still adds a filter: it becomes an IS_NULL test, so descricao(null)
		// keeps only groups without a description, while any other value is a CONTAINS match.
		if(descricao == null)
			group.add(new Restriction(IRestriction.IS_NULL, "descricao", null));
		else
			group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		return this;
	} 
	
	public GrupoProdutoQueryBuilder nivel(long nivel) {
		group.add(new Restriction(IRestriction.EQ, "nivel", nivel));
		return this;
	}

	public GrupoProdutoQueryBuilder produto(ProdutoQueryBuilder query) {
		// The product query is used as a subquery projecting each matching product's grupoProduto,
		// so only groups with at least one such product remain.
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("grupoProduto");
		group.add(new Restriction(IRestriction.IN, "idGrupoProduto", subQuery));
		return this;
	}
	
	public GrupoProdutoQueryBuilder grupoProdutoSuperior(Identity<GrupoProdutoEntity> grupoSuperior){
		// A null or not yet saved parent has no id to compare, so both cases take the IS_NULL
		// branch and select top-level groups.
		if(grupoSuperior != null && !grupoSuperior.isNew()){
			group.add(new Restriction(IRestriction.EQ, "grupoProdutoSuperior.idGrupoProduto", grupoSuperior.longValue()));
		}else{
			group.add(new Restriction(IRestriction.IS_NULL, "grupoProdutoSuperior", null));
		}
		return this;
	}
	
	
	public GrupoProdutoQueryBuilder grupoProdutoSuperior(GrupoProdutoQueryBuilder query) {
		// Unlike the Identity overload, a null query adds no restriction.
		if(query != null)
			group.add(new Restriction(IRestriction.IN, "grupoProdutoSuperior.idGrupoProduto", query.getQueryObject()));
		return this;
	}
	
	public GrupoProdutoQueryBuilder grupoProdutoSuperior(Set<Long> idsGrupo) {
		if (idsGrupo != null)
			group.add(new Restriction(IRestriction.IN, "grupoProdutoSuperior.idGrupoProduto", idsGrupo));
		return this;
	}
	
	public GrupoProdutoQueryBuilder grupoProduto(long idGrupoProduto) {
		group.add(new Restriction(IRestriction.EQ, "idGrupoProduto", idGrupoProduto));
		return this;
	}
	
	public GrupoProdutoQueryBuilder grupoProduto(Set<Long> ids) {
			group.add(new Restriction(IRestriction.IN, "idGrupoProduto", ids));
		return this;
	}
	
	public GrupoProdutoQueryBuilder tabelaPreco(long pk){
		// For example, pk 10 keeps only groups that have an entry in price table 10.
		QueryObject subQuery = new QueryObject(TabelaPrecoProduto.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ,  "tabelaPreco.idTabelaPreco", pk));
		subQuery.addProjection("grupoProduto");
		group.add(new Restriction(IRestriction.IN,  "idGrupoProduto", subQuery));
		return this;
	}

	public GrupoProdutoQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) { 
		// idSegmento must not be null, since its longValue is read directly; the subquery keeps
		// groups linked to that segment.
		QueryObject subQuery = new QueryObject(SegmentoGrupoProduto.class); 
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue())); 
		subQuery.addProjection("grupoProduto");  
		group.add(new Restriction(IRestriction.IN, "idGrupoProduto", subQuery)); 
		return this; 
	} 
}
