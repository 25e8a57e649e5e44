/*
 * Data holder tied to one DesempenhoVenda, with a percentage range between percentualInicial and
 * percentualFinal, a cor string, an ordem exposed through IOrdem, a descricao and several byte
 * flags. Every method is a plain getter or setter with no validation or derived value. getPK and
 * setPK route the IPrimaryKey accessors to the id field. Hibernate Envers keeps revision history
 * of the persisted state through @Audited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class FaixaDesempenhoVenda implements IPrimaryKey, IDescricao, IOrdem {

    private static final long serialVersionUID = 1L;
    private long idFaixaDesempenhoVenda;
    private String descricao;
    private DesempenhoVenda desempenhoVenda;
    private String cor;
    /**
     * Both bounds are nullable BigDecimal values, and nothing here checks that percentualInicial
     * is not above percentualFinal or that ranges of different instances do not overlap, so any
     * such rule is left to the caller. BigDecimal.equals also compares scale: 10.0 and 10.00 are
     * unequal under equals while compareTo returns 0 for them.
     */
    private BigDecimal percentualInicial;
    private BigDecimal percentualFinal;
    private long ordem;
    /**
     * idnRequerAprovacao and idnPermiteFinalizarPedido have no initializer, so new instances hold
     * byte 0 until set.
     */
    private byte idnRequerAprovacao;
    private byte idnPermiteFinalizarPedido;
    private String codigoERP;
    private long wsVersao;
    /**
     * Unlike the two flags above, this one has an explicit initializer, though it sets the same
     * default of 0.
     */
    private byte idnProdutoRequerAprovacao = 0;

    public FaixaDesempenhoVenda() {
    }

    public long getIdFaixaDesempenhoVenda() {
        return idFaixaDesempenhoVenda;
    }

    public void setIdFaixaDesempenhoVenda(long idFaixaDesempenhoVenda) {
        this.idFaixaDesempenhoVenda = idFaixaDesempenhoVenda;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public BigDecimal getPercentualInicial() {
        return percentualInicial;
    }

    public void setPercentualInicial(BigDecimal percentualInicial) {
        this.percentualInicial = percentualInicial;
    }

    public BigDecimal getPercentualFinal() {
        return percentualFinal;
    }

    public void setPercentualFinal(BigDecimal percentualFinal) {
        this.percentualFinal = percentualFinal;
    }

    public byte getIdnRequerAprovacao() {
        return idnRequerAprovacao;
    }

    public void setIdnRequerAprovacao(byte idnRequerAprovacao) {
        this.idnRequerAprovacao = idnRequerAprovacao;
    }

    public byte getIdnPermiteFinalizarPedido() {
        return idnPermiteFinalizarPedido;
    }

    public void setIdnPermiteFinalizarPedido(byte idnPermiteFinalizarPedido) {
        this.idnPermiteFinalizarPedido = idnPermiteFinalizarPedido;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public DesempenhoVenda getDesempenhoVenda() {
        return desempenhoVenda;
    }

    public void setDesempenhoVenda(DesempenhoVenda desempenhoVenda) {
        this.desempenhoVenda = desempenhoVenda;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    @Override
    public long getPK() {
        return getIdFaixaDesempenhoVenda();
    }

    @Override
    public void setPK(long value) {
        setIdFaixaDesempenhoVenda(value);
    }

    public byte getIdnProdutoRequerAprovacao() {
        return idnProdutoRequerAprovacao;
    }

    public void setIdnProdutoRequerAprovacao(byte idnProdutoRequerAprovacao) {
        this.idnProdutoRequerAprovacao = idnProdutoRequerAprovacao;
    }

}
