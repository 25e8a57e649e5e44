/*
 * Holds one tax line of an order, or of one of its items, as plain ids and values detached from
 * the entity graph. createFrom copies a PedidoImposto entity into the VO. toImpostoPedido rebuilds
 * an entity whose order, tax and item links are stubs carrying only their primary keys. Equality
 * and hashing use description, tax id, order id and item id, while ordering uses description
 * alone.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class CdaImpostoVO implements Comparable<CdaImpostoVO> {

    private Long idPedidoImposto;
    private String descricaoImposto;
    private Long idPedido;
    private Long idPedidoProduto;
    private BigDecimal valorImposto;
    /**
     * Filled from the entity's base-calculation value and written back to that same property, so
     * it carries the calculation base.
     */
    private BigDecimal aliquotaImposto;
    private Long idImposto;
    private String sglImposto;

    public CdaImpostoVO(Long idPedidoImposto, String descricaoImposto, Long idImposto, Long idPedido, Long idPedidoProduto, BigDecimal valorImposto, BigDecimal aliquotaImposto, String sglImposto) {
	super();
	this.idPedidoImposto = idPedidoImposto;
	this.descricaoImposto = descricaoImposto;
	this.idPedido = idPedido;
	this.idPedidoProduto = idPedidoProduto;
	this.valorImposto = valorImposto;
	this.aliquotaImposto = aliquotaImposto;
	this.idImposto = idImposto;
	this.sglImposto = sglImposto;
    }

    /**
     * Requires imposto.getImposto() to be non-null; order and item links are optional and become
     * null ids when absent.
     */
    public static CdaImpostoVO createFrom(PedidoImposto imposto) {

	String descricao = imposto.getImposto().getDescricao();
	Long idImposto = imposto.getImposto().getPK();
	Long idPedidoImposto = imposto.getIdPedidoImposto();
	Long idPedido = null;
	if (imposto.getPedido() != null) {
	    idPedido = imposto.getPedido().getIdPedido();
	}
	Long idPedidoProduto = (imposto.getPedidoProduto() != null) ? imposto.getPedidoProduto().getPK() : null;
	BigDecimal valorImposto = imposto.getValorImposto();
	BigDecimal aliquotaImposto = imposto.getValorBaseCalculo();
	String sglImposto = imposto.getImposto().getSglImposto();

	return new CdaImpostoVO(idPedidoImposto, descricao, idImposto, idPedido, idPedidoProduto, valorImposto, aliquotaImposto, sglImposto);
    }

    /**
     * The new entity gets no idPedidoImposto, description or acronym; only the keys and the two
     * amounts are set, and a missing order or item id leaves that link unset.
     */
    public PedidoImposto toImpostoPedido() {
	PedidoImposto pedidoImposto = new PedidoImposto();

	if (idPedido != null) {
	    Pedido pedido = new Pedido();
	    pedido.setPK(idPedido);
	    pedidoImposto.setPedido(pedido);
	}
	Imposto imposto = new Imposto();
	// The tax stub is always attached, even when idImposto is null.
	imposto.setPK(idImposto);
	pedidoImposto.setImposto(imposto);

	if (idPedidoProduto != null) {
	    PedidoProduto pedidoProduto = new PedidoProduto();
	    pedidoProduto.setPK(idPedidoProduto);
	    pedidoImposto.setPedidoProduto(pedidoProduto);
	}

	pedidoImposto.setValorBaseCalculo(aliquotaImposto);
	pedidoImposto.setValorImposto(valorImposto);

	return pedidoImposto;
    }

    public Long getIdPedidoImposto() {
	return idPedidoImposto;
    }

    public void setIdPedidoImposto(Long idPedidoImposto) {
	this.idPedidoImposto = idPedidoImposto;
    }

    public String getDescricaoImposto() {
	return descricaoImposto;
    }

    public void setDescricaoImposto(String descricaoImposto) {
	this.descricaoImposto = descricaoImposto;
    }

    public Long getIdImposto() {
	return idImposto;
    }

    public void setIdImposto(Long idImposto) {
	this.idImposto = idImposto;
    }

    public Long getIdPedido() {
	return idPedido;
    }

    public void setIdPedido(Long idPedido) {
	this.idPedido = idPedido;
    }

    public Long getIdPedidoProduto() {
	return idPedidoProduto;
    }

    public void setIdPedidoProduto(Long idPedidoProduto) {
	this.idPedidoProduto = idPedidoProduto;
    }

    public BigDecimal getValorImposto() {
	return valorImposto;
    }

    public void setValorImposto(BigDecimal valorImposto) {
	this.valorImposto = valorImposto;
    }

    public BigDecimal getAliquotaImposto() {
	return aliquotaImposto;
    }

    public void setAliquotaImposto(BigDecimal aliquotaImposto) {
	this.aliquotaImposto = aliquotaImposto;
    }

    public String getSglImposto() {
	return sglImposto;
    }

    public void setSglImposto(String sglImposto) {
	this.sglImposto = sglImposto;
    }

    @Override
    public int hashCode() {
	// Uses the same four fields as equals, so two VOs for the same tax on the same item are equal
	// even when their amounts or idPedidoImposto differ.
	final int prime = 31;
	int result = 1;
	result = prime * result + ((descricaoImposto == null) ? 0 : descricaoImposto.hashCode());
	result = prime * result + ((idImposto == null) ? 0 : idImposto.hashCode());
	result = prime * result + ((idPedido == null) ? 0 : idPedido.hashCode());
	result = prime * result + ((idPedidoProduto != null) ? idPedidoProduto.hashCode() : 0);
	return result;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	if (getClass() != obj.getClass())
	    return false;
	CdaImpostoVO other = (CdaImpostoVO) obj;
	if (descricaoImposto == null) {
	    if (other.descricaoImposto != null)
		return false;
	} else if (!descricaoImposto.equals(other.descricaoImposto))
	    return false;
	if (idImposto == null) {
	    if (other.idImposto != null)
		return false;
	} else if (!idImposto.equals(other.idImposto))
	    return false;
	if (idPedido == null) {
	    if (other.idPedido != null)
		return false;
	} else if (!idPedido.equals(other.idPedido))
	    return false;
	if (idPedidoProduto == null) {
	    if (other.idPedidoProduto != null)
		return false;
	} else if (!idPedidoProduto.equals(other.idPedidoProduto))
	    return false;
	return true;
    }

    @Override
    public int compareTo(CdaImpostoVO o) {
	// Sorts alphabetically by description through String.compareTo, so both descriptions must be
	// non-null.
	return getDescricaoImposto().compareTo(o.getDescricaoImposto());
    }

}
