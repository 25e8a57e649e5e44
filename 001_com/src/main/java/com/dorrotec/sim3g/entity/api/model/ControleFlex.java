/*
 * Holds the saldoDisponivel, saldoFlex and saldoLiberar amounts together with the minimum and
 * maximum desconto and acrescimo values and percentages. It links them to a Flex, a Usuario, a
 * Parceiro, a GrupoParceiro, a GrupoProduto and two Local references. @Audited makes Hibernate
 * Envers record each change, except the movement list, whose getter is @NotAudited. No accessor
 * computes or checks one field against another. Any consistency between balances, or between
 * minimum and maximum limits, must be kept by the callers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Persistent class.
 */
@Audited
public class ControleFlex implements IPrimaryKey, IIdnAtivo, IDescricao {
    /**
     * Fixed serial version stamp, also returned by the static getSerialversionuid. If it changes,
     * Java serialization rejects instances that were serialized under the old value.
     */
    private static final long serialVersionUID = 1L;
    private String codigoERP;
    /**
     * Declared as a raw List. The setter accepts any List, while the getter presents it as
     * List<ControleFlexMovimento>. Callers must put only ControleFlexMovimento objects in it, or a
     * later typed read throws ClassCastException.
     */
    private List controleFlexMovimentoList;
    private Date dataOperacao;
    private String descricao;
    private Flex flex;
    private GrupoParceiro grupoParceiro;
    private GrupoProduto grupoProduto;
    private long idControleFlex;
    /**
     * local and localFilial are two separate Local references with their own accessors, and
     * setting one never affects the other.
     */
    private Local local;
    private Local localFilial;
    private Parceiro parceiro;
    /**
     * BigDecimal amounts start as null, not zero, so arithmetic on them must handle an unset
     * value.
     */
    private BigDecimal percentualMaximo;
    private BigDecimal percentualMaximoAcrescimo;
    private BigDecimal percentualMaximoDesconto;
    private BigDecimal percentualMinimoDesconto;
    private BigDecimal saldoDisponivel;
    private BigDecimal saldoFlex;
    private BigDecimal saldoLiberar;
    private Usuario usuario;
    private BigDecimal valorMaximoAcrescimo;
    private BigDecimal valorMaximoDesconto;
    private BigDecimal valorMinimoDesconto;
    private long wsVersao;
    /**
     * Starts at 1, so each new instance has idnAtivo 1 until setIdnAtivo changes it.
     */
    private byte idnAtivo = 1;

    public ControleFlex() {
    }

    // IPrimaryKey Impl
    public long getPK() {
        // Reads the same idControleFlex field as getIdControleFlex, and setPK writes it too, so
        // either pair can assign or read the key.
        return idControleFlex;
    }

    public void setPK(long pkValue) {
        idControleFlex = pkValue;
    }

    public long getIdControleFlex() {
        return idControleFlex;
    }

    public void setIdControleFlex(long idControleFlex) {
        this.idControleFlex = idControleFlex;
    }

    // IIdnAtivo Impl
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    // IDescricao Impl
    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public BigDecimal getPercentualMaximo() {
        return percentualMaximo;
    }

    public void setPercentualMaximo(BigDecimal percentualMaximo) {
        this.percentualMaximo = percentualMaximo;
    }

    public BigDecimal getSaldoDisponivel() {
        return saldoDisponivel;
    }

    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public Flex getFlex() {
        return flex;
    }

    public void setFlex(Flex flex) {
        this.flex = flex;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    @NotAudited
    public List<ControleFlexMovimento> getControleFlexMovimentoList() {
        return controleFlexMovimentoList;
    }

    /**
     * Stores the list reference as given, so later additions to the caller's list show up through
     * the getter.
     */
    public void setControleFlexMovimentoList(List controleFlexMovimentoList) {
        this.controleFlexMovimentoList = controleFlexMovimentoList;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public BigDecimal getSaldoLiberar() {
        return saldoLiberar;
    }

    public void setSaldoLiberar(BigDecimal saldoLiberar) {
        this.saldoLiberar = saldoLiberar;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    public BigDecimal getSaldoFlex() {
        return saldoFlex;
    }

    public void setSaldoFlex(BigDecimal saldoFlex) {
        this.saldoFlex = saldoFlex;
    }

    public GrupoProduto getGrupoProduto() {
        return grupoProduto;
    }

    public void setGrupoProduto(GrupoProduto grupoProduto) {
        this.grupoProduto = grupoProduto;
    }

    public Date getDataOperacao() {
        return dataOperacao;
    }

    /**
     * java.util.Date is mutable and is stored as passed. Changing the caller's Date later
     * therefore changes this record's dataOperacao.
     */
    public void setDataOperacao(Date dataOperacao) {
        this.dataOperacao = dataOperacao;
    }

    public BigDecimal getValorMinimoDesconto() {
        return valorMinimoDesconto;
    }

    public void setValorMinimoDesconto(BigDecimal valorMinimoDesconto) {
        this.valorMinimoDesconto = valorMinimoDesconto;
    }

    public BigDecimal getValorMaximoDesconto() {
        return valorMaximoDesconto;
    }

    public void setValorMaximoDesconto(BigDecimal valorMaximoDesconto) {
        this.valorMaximoDesconto = valorMaximoDesconto;
    }

    public BigDecimal getPercentualMinimoDesconto() {
        return percentualMinimoDesconto;
    }

    public void setPercentualMinimoDesconto(BigDecimal percentualMinimoDesconto) {
        this.percentualMinimoDesconto = percentualMinimoDesconto;
    }

    public BigDecimal getPercentualMaximoDesconto() {
        return percentualMaximoDesconto;
    }

    public void setPercentualMaximoDesconto(BigDecimal percentualMaximoDesconto) {
        this.percentualMaximoDesconto = percentualMaximoDesconto;
    }

    /**
     * Static, so it returns the same constant no matter which instance is involved.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public BigDecimal getValorMaximoAcrescimo() {
        return valorMaximoAcrescimo;
    }

    public void setValorMaximoAcrescimo(BigDecimal valorMaximoAcrescimo) {
        this.valorMaximoAcrescimo = valorMaximoAcrescimo;
    }

    public BigDecimal getPercentualMaximoAcrescimo() {
        return percentualMaximoAcrescimo;
    }

    public void setPercentualMaximoAcrescimo(BigDecimal percentualMaximoAcrescimo) {
        this.percentualMaximoAcrescimo = percentualMaximoAcrescimo;
    }

    public GrupoParceiro getGrupoParceiro() {
        return grupoParceiro;
    }

    public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }
}
