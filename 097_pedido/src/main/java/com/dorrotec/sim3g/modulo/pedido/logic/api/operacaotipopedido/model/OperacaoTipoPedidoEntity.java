/*
 * Carries the data read from one OperacaoTipoPedido row: its key, the operation code, the value
 * with its minimum and maximum as separate BigDecimals, and the validity period. Construction is
 * package-private and goes through the factory in this package, and the class exposes only
 * getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipopedido.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;

import java.math.BigDecimal;

/**
 * Entidade de Operacao Pedido para uso de obtencao de informacoes extraidas de entity OperacaoTipoPedido.
 */
public class OperacaoTipoPedidoEntity implements IEntity<OperacaoTipoPedidoEntity> {

    long pk;
    /**
     * Null when the source row has no linked operation, because the factory tolerates that case.
     */
    String sglOperacao;

    /**
     * These three amounts are copied from the row as they are, with no check that valor lies
     * between the minimum and the maximum.
     */
    BigDecimal valor;
    BigDecimal valorMinimo;
    BigDecimal valorMaximo;

    VigenciaVO vigencia;

    OperacaoTipoPedidoEntity(long pk, String sglOperacao, BigDecimal valor, BigDecimal valorMinimo, BigDecimal valorMaximo,
            VigenciaVO vigencia) {
        super();
        this.pk = pk;
        this.sglOperacao = sglOperacao;
        this.valor = valor;
        this.valorMinimo = valorMinimo;
        this.valorMaximo = valorMaximo;
        this.vigencia = vigencia;
    }

    public long getPk() {
        return pk;
    }

    public String getSglOperacao() {
        return sglOperacao;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public BigDecimal getValorMinimo() {
        return valorMinimo;
    }

    public BigDecimal getValorMaximo() {
        return valorMaximo;
    }

    public VigenciaVO getVigencia() {
        return vigencia;
    }

    @Override
    public Identity<OperacaoTipoPedidoEntity> getId() {
        // Wraps pk in a new Identity on every call.
        return new Identity<>(this.pk);
    }

}
