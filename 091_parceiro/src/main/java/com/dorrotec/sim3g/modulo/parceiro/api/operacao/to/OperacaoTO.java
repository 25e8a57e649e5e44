/*
 * Carries one Operacao row for a grid. ASlickGridKey supplies the id, and the fields hold codes,
 * quantity and value bounds, a validity period and an active flag. toEntity copies every one of
 * them onto an Operacao entity, so a field added here must also be copied there to reach the
 * entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacao.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoTO extends ASlickGridKey {

    private String descricao;
    private String sglTipoOperacao;
    private String sglOperacao;
    /**
     * Quantities and values are BigDecimal and are kept exactly as set; this class does not check
     * that minima stay at or below maxima.
     */
    private BigDecimal quantidade;
    private BigDecimal quantidadeMaxima;
    private BigDecimal quantidadeMinima;
    private String sglTipoValor;
    /**
     * Starts at 1, so a TO built without calling setIdnAtivo is copied into the entity with
     * idnAtivo 1.
     */
    private byte idnAtivo = 1;
    private BigDecimal valor;
    private Date inicioVigencia;
    private Date fimVigencia;
    private BigDecimal valorMinimo;
    private BigDecimal valorMaximo;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoOperacao() {
        return sglTipoOperacao;
    }

    public void setSglTipoOperacao(final String sglTipoOperacao) {
        this.sglTipoOperacao = sglTipoOperacao;
    }

    public String getSglOperacao() {
        return sglOperacao;
    }

    public void setSglOperacao(final String sglOperacao) {
        this.sglOperacao = sglOperacao;
    }

    public String getSglTipoValor() {
        return sglTipoValor;
    }

    public void setSglTipoValor(final String sglTipoValor) {
        this.sglTipoValor = sglTipoValor;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(final BigDecimal quantidade) {
        this.quantidade = quantidade;
    }

    public BigDecimal getQuantidadeMaxima() {
        return quantidadeMaxima;
    }

    public void setQuantidadeMaxima(final BigDecimal quantidadeMaxima) {
        this.quantidadeMaxima = quantidadeMaxima;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public BigDecimal getQuantidadeMinima() {
        return quantidadeMinima;
    }

    public void setQuantidadeMinima(final BigDecimal quantidadeMinima) {
        this.quantidadeMinima = quantidadeMinima;
    }

    public void setValor(final BigDecimal valor) {
        this.valor = valor;
    }

    public BigDecimal getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(final BigDecimal valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    public BigDecimal getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(final BigDecimal valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    public Date getInicioVigencia() {
        return inicioVigencia;
    }

    public void setInicioVigencia(final Date inicioVigencia) {
        this.inicioVigencia = inicioVigencia;
    }

    public Date getFimVigencia() {
        return fimVigencia;
    }

    public void setFimVigencia(final Date fimVigencia) {
        this.fimVigencia = fimVigencia;
    }

    /**
     * Builds a fresh Operacao and fills it through toEntity(IPrimaryKey), so both paths copy the
     * same fields.
     */
    @Override
    public IPrimaryKey toEntity() {
        return toEntity(new Operacao());
    }

    /**
     * Casts the argument to Operacao, so any other IPrimaryKey type fails with ClassCastException,
     * and a null argument fails with NullPointerException at the first setter. Every field is
     * copied unconditionally, so when an existing entity is passed, any TO field left null
     * overwrites that entity's value with null.
     */
    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        final Operacao tp = (Operacao) entity;

        tp.setDescricao(descricao);
        tp.setSglOperacao(sglOperacao);
        tp.setSglTipoOperacao(sglTipoOperacao);
        tp.setSglTipoValor(sglTipoValor);
        tp.setIdnAtivo(idnAtivo);
        // The key comes from getId(), inherited from ASlickGridKey, so the entity takes whatever
        // key the TO holds, unset or not.
        tp.setPK(getId());
        tp.setQuantidade(quantidade);
        tp.setQuantidadeMaxima(quantidadeMaxima);
        tp.setQuantidadeMinima(quantidadeMinima);
        tp.setFimVigencia(fimVigencia);
        tp.setInicioVigencia(inicioVigencia);
        tp.setFimVigencia(fimVigencia);
        tp.setValor(valor);
        tp.setValorMinimo(valorMinimo);
        tp.setValorMaximo(valorMaximo);
        return tp;
    }

}
