package com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscalproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.NotaFiscalQueryBuilder;

import java.util.Set;

/**
 * Fluent builder of restrictions on NotaFiscalProduto. Each method adds to the current group and
 * returns this, so calls can be chained. Property paths are relative to NotaFiscalProduto.
 */
public class NotaFiscalProdutoQueryBuilder extends QueryBuilder<NotaFiscalProdutoQueryBuilder>
{
	public NotaFiscalProdutoQueryBuilder()
	{
		super(NotaFiscalProduto.class);
	}
	
	/**
	 * @param groupType tipo de agrupamento das restrições (AND ou OR)
	 */
	public NotaFiscalProdutoQueryBuilder(final int groupType)
	{
		super(NotaFiscalProduto.class, groupType);
	}

	/**
	 * @see QueryBuilder#or()
	 */
	public static NotaFiscalProdutoQueryBuilder or()
	{
		// The OR group joins the restrictions added to this builder with or.
		return new NotaFiscalProdutoQueryBuilder(IRestriction.OR);
	}

	/**
	 * @see QueryBuilder#and()
	 */
	public static NotaFiscalProdutoQueryBuilder and()
	{
		// The AND group joins the restrictions added to this builder with and.
		return new NotaFiscalProdutoQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Busca pelo número da NF.
	 * @param numero
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder numeroNotaFiscal(final String numero)
	{
		group.add(new Restriction(IRestriction.EQ, "notaFiscal.numeroNotaFiscal", numero));
		return this;
	}
	
	/**
	 * Metodo que realiza a busca pelo número da NF, com a opção de informar se a busca será pelo inicio do número.
	 * 
	 * @param strNumeroNota
	 * @param verificaInicio
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder numeroNotaFiscal(String strNumeroNota, boolean verificaInicio)
	{
		// verificaInicio only chooses the operator. The property path and the value are the same
		// either way.
		int operador ;
		if (verificaInicio)
			operador = 6;
		else
			operador = 5;
		
		group.add(new Restriction(operador, "notaFiscal.numeroNotaFiscal", strNumeroNota));
		return this;
	}

	/**
	 * Cria uma restrição através do pedido relacionado
	 * 
	 * @param idPedido
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder pedido(long idPedido)
	{
		group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", idPedido));
		return this;
	}
	
	/**
	 * Cria uma restrição de produto com base no id do produto. 
 	 * 
	 * @param idProduto Identificador do produto dentro de NF.
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder produto(long idProduto){
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}
	
	/**
	 * Cria uma restrição para a nota fiscal com base no id da NF.
 	 * 
	 * @param idNotaFiscal Identificador da NF.
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder notaFiscal(long idNotaFiscal){
		group.add(new Restriction(IRestriction.EQ, "notaFiscal.idNotaFiscal", idNotaFiscal));
		return this;
	}
	
	/**
	 * Metodo que cria uma restrição pelo id de uma lista de produtos.
	 * 
	 * @param idsProdutos
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder produtos(Set<Long> idsProdutos){
		// A null or empty set adds no restriction, so the query is not narrowed by product at all
		// rather than matching nothing.
		if(idsProdutos != null && idsProdutos.size()>0){
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
		}
		return this;
	}
	
	/**
	 * Cria uma restrição pela embalagem
	 * 
	 * @param idEmbalagem
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder embalagem(Long idEmbalagem){
		group.add(new Restriction(IRestriction.EQ, "embalagem.idEmbalagem", idEmbalagem));
		return this;
	}
	
	/**
	 * Cria uma restrição para o tipo de pedido da NF.
	 * 
	 * @param idTipoPedido
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder tipoPedido(Long idTipoPedido){
		group.add(new Restriction(IRestriction.EQ, "pedido.tipoPedido.idTipoPedido", idTipoPedido));
		return this;
	}
	
	/**
	 * Cria uma restrição para a NF pelo query.
	 * 
	 * @param queryNfe
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder notaFiscal(NotaFiscalQueryBuilder queryNfe){
		// The value is the query object of queryNfe, not a single id. queryNfe must not be null.
		group.add(new Restriction(IRestriction.IN, "notaFiscal.idNotaFiscal", queryNfe.getQueryObject()));
		return this;
	}
	
	/**
	 * Cria uma restrição dado um set de ids de pedido.
	 * 
	 * @param idsPedido
	 * @return
	 */
	public NotaFiscalProdutoQueryBuilder pedidos(Set<Long> idsPedido){
		// Unlike produtos, there is no null or empty check here. The set is added as given.
		group.add(new Restriction(IRestriction.IN, "pedido.idPedido", idsPedido));
		return this;
	}
	
}
