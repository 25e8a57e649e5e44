/*
 * Holds one set of BigDecimal values for a Pedido and, optionally, one PedidoProduto, linked to
 * two Imposto references, with an update date and a code string, audited through Hibernate Envers.
 * Every accessor reads or writes a single field directly; no amount is computed from another here,
 * so the base, reduction and result values agree with each other only if the caller sets them
 * together. The primary key is idPedidoImposto, reachable through getPK and setPK as well as
 * through the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoImposto implements IPrimaryKey{
    private static final long serialVersionUID = 1L;

    private String codigoERP;
    /**
     * Changes only through setDataAtualizacao; setting other fields does not refresh it, and the
     * stored Date object is returned without copying, so editing it in place edits the entity.
     */
    private Date dataAtualizacao;
    private long idPedidoImposto;
    /**
     * imposto and impostoReducao are separate references that may point to the same object or to
     * different ones; neither setter touches the other.
     */
    private Imposto imposto;
    private Imposto impostoReducao;
    private Pedido pedido;
    /**
     * Independent of pedido: nothing here checks that this PedidoProduto belongs to that Pedido,
     * and either reference may be null.
     */
    private PedidoProduto pedidoProduto;
    /**
     * Every BigDecimal field starts null, so arithmetic on a value read back from this class has
     * to handle the case where it was never set.
     */
    private BigDecimal valorBaseCalculo;
    private BigDecimal valorBaseCalculoReducao;
    private BigDecimal valorImposto;
    private BigDecimal valorImpostoFrete;
    private BigDecimal valorImpostoOrigem;
    private BigDecimal valorPartida;
    private BigDecimal valorReducao;
    private BigDecimal valorSubstituicao;
	private long wsVersao;

    public long getIdPedidoImposto() {
        return this.idPedidoImposto;
    }

    public void setIdPedidoImposto(long idPedidoImposto) {
        this.idPedidoImposto = idPedidoImposto;
    }

    public BigDecimal getValorPartida() {
        return this.valorPartida;
    }

    public void setValorPartida(BigDecimal valorPartida) {
        this.valorPartida = valorPartida;
    }

    public BigDecimal getValorBaseCalculo() {
        return this.valorBaseCalculo;
    }

    public void setValorBaseCalculo(BigDecimal valorBaseCalculo) {
        this.valorBaseCalculo = valorBaseCalculo;
    }

    public BigDecimal getValorBaseCalculoReducao() {
        return this.valorBaseCalculoReducao;
    }

    public void setValorBaseCalculoReducao(BigDecimal valorBaseCalculoReducao) {
        this.valorBaseCalculoReducao = valorBaseCalculoReducao;
    }

    public BigDecimal getValorImposto() {
        return this.valorImposto;
    }

    public void setValorImposto(BigDecimal valorImposto) {
        this.valorImposto = valorImposto;
    }

    public BigDecimal getValorImpostoOrigem() {
        return this.valorImpostoOrigem;
    }

    public void setValorImpostoOrigem(BigDecimal valorImpostoOrigem) {
        this.valorImpostoOrigem = valorImpostoOrigem;
    }


    public BigDecimal getValorImpostoFrete() {
		return valorImpostoFrete;
	}

	public void setValorImpostoFrete(BigDecimal valorImpostoFrete) {
		this.valorImpostoFrete = valorImpostoFrete;
	}

	public BigDecimal getValorSubstituicao() {
        return this.valorSubstituicao;
    }

    public void setValorSubstituicao(BigDecimal valorSubstituicao) {
        this.valorSubstituicao = valorSubstituicao;
    }

    public BigDecimal getValorReducao() {
        return this.valorReducao;
    }

    public void setValorReducao(BigDecimal valorReducao) {
        this.valorReducao = valorReducao;
    }

    public Pedido getPedido() {
        return this.pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    public PedidoProduto getPedidoProduto() {
        return this.pedidoProduto;
    }

    public void setPedidoProduto(PedidoProduto pedidoProduto) {
        this.pedidoProduto = pedidoProduto;
    }

    public Imposto getImposto() {
        return this.imposto;
    }

    public void setImposto(Imposto imposto) {
        this.imposto = imposto;
    }

    public Imposto getImpostoReducao() {
        return this.impostoReducao;
    }

    public void setImpostoReducao(Imposto impostoReducao) {
        this.impostoReducao = impostoReducao;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

	public long getWsVersao() {
	    return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
	    this.wsVersao = wsVersao;
	}

    /**
     * Delegates to getIdPedidoImposto, so both read the same long, which is 0 until an id is
     * assigned.
     */
    public long getPK() {
        return this.getIdPedidoImposto();
    }

    /**
     * Delegates to setIdPedidoImposto, so writing the key by either name changes the one field.
     */
    public void setPK(long pkValue) {
        this.setIdPedidoImposto(pkValue);
    }

	public Date getDataAtualizacao() {
		return this.dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
	    this.dataAtualizacao = dataAtualizacao;
	}
}
