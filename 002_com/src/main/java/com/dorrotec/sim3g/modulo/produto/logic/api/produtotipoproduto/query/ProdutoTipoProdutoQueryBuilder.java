package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.Set;

/**
 * Each filter method adds one restriction to the current group and returns this, so calls can be
 * chained. How the restrictions combine depends on the group type given to the constructor.
 */
public class ProdutoTipoProdutoQueryBuilder extends QueryBuilder<ProdutoTipoProdutoQueryBuilder> {

	public ProdutoTipoProdutoQueryBuilder() {
		// The default group type is 1, the same one and() creates.
		this(IRestriction.AND);
	}

	public ProdutoTipoProdutoQueryBuilder(int groupType) {
		super(ProdutoTipoProduto.class, groupType);
	}

	// Grupo do tipo AND.
	public static ProdutoTipoProdutoQueryBuilder and() {
		return new ProdutoTipoProdutoQueryBuilder(IRestriction.AND);
	}

	// Grupo do tipo OR.
	public static ProdutoTipoProdutoQueryBuilder or() {
		return new ProdutoTipoProdutoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Obter produto tipo produto de acordo com o produto.
	 * 
	 * @param idProduto
	 *            Codigo do produto.
	 * 
	 * @return Retorna a instancia de um objeto <code>ProdutoTipoProdutoQueryBuilder</code>.
	 */
	public ProdutoTipoProdutoQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		// A null or new id does not skip the filter. It adds a restriction on the produto
		// association with a null value, which changes the result compared with adding no filter
		// at all.
		if (idProduto != null && !idProduto.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		}

		return this;
	}

	/**
	 * Obter produto tipo produto de acordo com o segmento.
	 * 
	 * @param idsegmento
	 *            Codigo do segmento.
	 * 
	 * @return Retorna a instancia de um objeto <code>ProdutoTipoProdutoQueryBuilder</code>.
	 */
	public ProdutoTipoProdutoQueryBuilder segmento(Identity<SegmentoEntity> idsegmento) {
		// Same rule as produto(): a null or new segment id still adds a restriction, on segmento
		// with a null value.
		if (idsegmento != null && !idsegmento.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idsegmento.longValue()));
		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		}

		return this;
	}

	/**
	 * Obter produto tipo produto de acordo com a cor.
	 * 
	 * @param idCor
	 *            Código da cor.
	 * 
	 * @return Retorna a instancia de um objeto <code>ProdutoTipoProdutoQueryBuilder</code>.
	 */
	public ProdutoTipoProdutoQueryBuilder cor(long idCor) {
		this.group.add(new Restriction(IRestriction.EQ, "cor.idCor", idCor));

		return this;
	}

	/**
	 * Obter produto tipo produto de acordo com as cores.
	 * 
	 * @param idsCor
	 *            Conjunto de códigos de cores.
	 * 
	 * @return Retorna a instância do objeto <code>ProdutoTipoProdutoQueryBuilder</code>.
	 */
	public ProdutoTipoProdutoQueryBuilder cores(Set<Long> idsCor) {
		// The set is passed to the restriction as given, with no null or empty check, unlike
		// produtos().
		this.group.add(new Restriction(IRestriction.IN, "cor.idCor", idsCor));

		return this;
	}

	/**
	 * Obter produto tipo produto de acordo com o tamanho.
	 * 
	 * @param idTamanho
	 *            Código do tamanho.
	 * 
	 * @return Retorna a instancia de um objeto <code>ProdutoTipoProdutoQueryBuilder</code>.
	 */
	public ProdutoTipoProdutoQueryBuilder tamanho(long idTamanho) {
		this.group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", idTamanho));

		return this;
	}

	/**
	 * Obter produto tipo produto de acordo com os tamanhos.
	 * 
	 * @param idsTamanho
	 *            Conjunto de códigos de tamanhos.
	 * 
	 * @return Retorna a instância do objeto <code>ProdutoTipoProdutoQueryBuilder</code>.
	 */
	public ProdutoTipoProdutoQueryBuilder tamanhos(Set<Long> idsTamanho) {
		this.group.add(new Restriction(IRestriction.IN, "tamanho.idTamanho", idsTamanho));

		return this;
	}

	public ProdutoTipoProdutoQueryBuilder sglTipoProdutoIn(Set<String> sglTipoProduto){
		this.group.add(new Restriction(IRestriction.IN, "tipoProduto.sglTipoProduto", sglTipoProduto));
		
		return this;
	}

	public ProdutoTipoProdutoQueryBuilder produtos(Set<Long> idsProdutos) {
		// A null or empty set falls back to the same null-valued restriction on produto that
		// produto() uses for a missing id.
		if(idsProdutos != null && !idsProdutos.isEmpty()) {
			this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));

		} else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		}
		
		return this;
	}

	public ProdutoTipoProdutoQueryBuilder tipoProdutoIdnAtivo(Byte idnAtivo){
		// The Byte is passed as given, so a null argument is not filtered out here.
		this.group.add(new Restriction(IRestriction.EQ, "tipoProduto.idnAtivo", idnAtivo));		
		return this;
	}

}
