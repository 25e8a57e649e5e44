package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.sim3g.entity.api.model.Pedido;

import java.math.BigDecimal;

/**
 * O objeto que representa o valor de um pedido.
 *
 */
public class PedidoVO {

    /**
     * A entidade Pedido
     */
    private Pedido pedido;
    /**
     * O valor de desconto
     */
    private BigDecimal valorDesconto;
    /**
     * O valor original
     */
    private BigDecimal valorOriginal;

    /**
     * Keeps the references as given. None is checked for null, and nothing ties valorDesconto to
     * valorOriginal, so callers must keep them consistent.
     */
    public PedidoVO(Pedido pedido, BigDecimal valorDesconto, BigDecimal valorOriginal) {
        this.pedido = pedido;
        this.valorDesconto = valorDesconto;
        this.valorOriginal = valorOriginal;
    }

    /**
     * Retorna a entidade Pedido
     * 
     * @return a entidade Pedido
     */
    public Pedido getPedido() {
        return pedido;
    }

    /**
     * Configura a entidade Pedido
     * 
     * @param pedido a entidade Pedido
     */
    public void setPedido(Pedido pedido) {
        // Replaces only the order. The two values stay as they were and are not recalculated.
        this.pedido = pedido;
    }

    /**
     * Retorna o valor de desconto
     * 
     * @return o valor de desconto
     */
    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    /**
     * Configura o valor de desconto
     * 
     * @param valorDesconto
     */
    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    /**
     * Retorna o valor original
     * 
     * @return o valor original
     */
    public BigDecimal getValorOriginal() {
        return valorOriginal;
    }

    /**
     * Configura o valor original
     * 
     * @param valorOriginal
     */
    public void setValorOriginal(BigDecimal valorOriginal) {
        this.valorOriginal = valorOriginal;
    }
}
