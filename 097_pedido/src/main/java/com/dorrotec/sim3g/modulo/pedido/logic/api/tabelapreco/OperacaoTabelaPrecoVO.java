/*
 * Pairs an operation's value data with the quantity range it applies to. createFrom copies an
 * OperacaoTabelaPreco entity field by field into a VigenciaVO, an OperacaoValorVO and an
 * OperacaoVO keyed by the operation's code, then wraps them with the quantities.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.model.api.vo.OperacaoVO;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;

import java.math.BigDecimal;

public class OperacaoTabelaPrecoVO {

    private BigDecimal quantidadeMinima;
    private BigDecimal quantidadeMaxima;
    private OperacaoVO operacaoVO;

    public OperacaoTabelaPrecoVO(OperacaoVO operavaoVO, BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima) {
        this.operacaoVO = operavaoVO;
        this.quantidadeMinima = quantidadeMinima;
        this.quantidadeMaxima = quantidadeMaxima;
    }

    public BigDecimal getQuantidadeMinima() {
        return quantidadeMinima;
    }

    public BigDecimal getQuantidadeMaxima() {
        return quantidadeMaxima;
    }

    public OperacaoVO getOperacao() {
        return operacaoVO;
    }

    /**
     * Reads the entity's operation directly, so an entity without one throws NullPointerException.
     * Minimum and maximum quantities pass through as read, null included.
     */
    public static OperacaoTabelaPrecoVO createFrom(OperacaoTabelaPreco operacaoTabelaPreco) {
        VigenciaVO vigencia = new VigenciaVO(operacaoTabelaPreco.getDataInicioVigencia(), operacaoTabelaPreco.getDataFimVigencia());
        OperacaoValorVO operacaoValorVO = new OperacaoValorVO(operacaoTabelaPreco.getValor(), operacaoTabelaPreco.getValorMinimo(), operacaoTabelaPreco.getValorMaximo(), operacaoTabelaPreco.getPercentualBaseCalculo());
        OperacaoVO operacaoVO = new OperacaoVO(operacaoTabelaPreco.getOperacao().getSglOperacao(), vigencia, operacaoValorVO);
        BigDecimal quantidadeMinima = operacaoTabelaPreco.getQuantidadeMinima();
        BigDecimal quantidadeMaxima = operacaoTabelaPreco.getQuantidadeMaxima();
        return new OperacaoTabelaPrecoVO(operacaoVO, quantidadeMinima, quantidadeMaxima);
    }
}
