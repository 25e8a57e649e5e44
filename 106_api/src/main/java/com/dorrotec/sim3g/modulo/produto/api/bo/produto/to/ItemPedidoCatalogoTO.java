package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One order line picked from the catalog: the product id held as a String, the quantity and the
 * chosen packaging.
 */
public class ItemPedidoCatalogoTO implements Serializable{

	private static final long	serialVersionUID=1L;
	
	private String idProduto;
	private BigDecimal quantidade;
	private ComboTO produtoEmbalagem;

	public ItemPedidoCatalogoTO(){
	}

	/**
	 * 
	 * @param idProduto
	 * @param quantidade
	 * @param unidadeMedida
	 */
	public ItemPedidoCatalogoTO(String idProduto,BigDecimal quantidade,ComboTO unidadeMedida){
		this.idProduto=idProduto;
		this.quantidade=quantidade;
		this.produtoEmbalagem=unidadeMedida;
	}

	/**
	 * @return the idProduto
	 */
	public String getIdProduto(){
		return idProduto;
	}

	/**
	 * @return the quantidade
	 */
	public BigDecimal getQuantidade(){
		return quantidade;
	}

	/**
	 * @return the produtoEmbalagem
	 */
	public ComboTO getProdutoEmbalagemComboTO(){
		return produtoEmbalagem;
	}

	/**
	 * @param idProduto the idProduto to set
	 */
	public void setIdProduto(String idProduto){
		this.idProduto = idProduto;
	}

	/**
	 * @param quantidade the quantidade to set
	 */
	public void setQuantidade(BigDecimal quantidade){
		this.quantidade = quantidade;
	}

	/**
	 * @param produtoEmbalagem the produtoEmbalagem to set
	 */
	public void setProdutoEmbalagem(ComboTO produtoEmbalagem){
		this.produtoEmbalagem = produtoEmbalagem;
	}
	
}
