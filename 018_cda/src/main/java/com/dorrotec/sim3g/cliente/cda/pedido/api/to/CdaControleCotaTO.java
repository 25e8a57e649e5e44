/*
 * Carries one quota-control record between layers. It holds ids for the quota, product, place,
 * branch place, partner and user, plus a description, a type code, a validity period and seven
 * BigDecimal amounts covering percentage, prices and balances. Every field can be written either
 * through a JavaBean setter or through a fluent method of the same name that returns this for
 * chaining, and read through a getter. No method derives one value from another or checks any
 * value. All fields are wrapper or reference types, so unset values are null rather than zero.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.Date;

public class CdaControleCotaTO {
    /**
     * Ids are Long, so a missing id stays null, and unboxing it to long throws
     * NullPointerException.
     */
    private Long idControleCota;
    private Long idCota;
    private String descricao;
    private String sglTipoCota;
    /**
     * Setters keep the very Date instance passed in, so changing that Date afterwards also changes
     * this object.
     */
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    private Long idProduto;
    private Long idLocal;
    private Long idLocalFilial;
    private Long idParceiro;
    private Long idUsuario;

    /**
     * Amounts are BigDecimal, so compare them with compareTo. equals treats 1.0 and 1.00 as
     * different values.
     */
    private BigDecimal percentual;
    private BigDecimal preco;
    private BigDecimal precoOriginal;
    private BigDecimal saldoCota;
    private BigDecimal saldoDisponivel;
    private BigDecimal saldoDisponivelFuturo;
    private BigDecimal saldoInicio;

    /**
     * Getters return fields as stored, with no defaults; an unset percentual or saldoCota comes
     * back null.
     */
    public Long getIdControleCota() {
        return idControleCota;
    }

    public Long getIdCota() {
        return idCota;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoCota() {
        return sglTipoCota;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public Long getIdProduto() {
        return idProduto;
    }

    public Long getIdLocal() {
        return idLocal;
    }

    public Long getIdLocalFilial() {
        return idLocalFilial;
    }

    public Long getIdParceiro() {
        return idParceiro;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public BigDecimal getPreco() {
        return preco;
    }

    public BigDecimal getPrecoOriginal() {
        return precoOriginal;
    }

    public BigDecimal getSaldoCota() {
        return saldoCota;
    }

    public BigDecimal getSaldoDisponivel() {
        return saldoDisponivel;
    }

    public BigDecimal getSaldoInicio() {
        return saldoInicio;
    }

    /**
     * Setters and the fluent methods below write the same fields, so the matching getter reads
     * back a value set either way.
     */
    public void setIdControleCota(Long idControleCota) {
        this.idControleCota = idControleCota;
    }

    public void setIdCota(Long idCota) {
        this.idCota = idCota;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setSglTipoCota(String sglTipoCota) {
        this.sglTipoCota = sglTipoCota;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public void setIdProduto(Long idProduto) {
        this.idProduto = idProduto;
    }

    public void setIdLocal(Long idLocal) {
        this.idLocal = idLocal;
    }

    public void setIdLocalFilial(Long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    public void setIdParceiro(Long idParceiro) {
        this.idParceiro = idParceiro;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setPercentual(BigDecimal percentual) {
        this.percentual = percentual;
    }

    public void setPreco(BigDecimal preco) {
        this.preco = preco;
    }

    public void setPrecoOriginal(BigDecimal precoOriginal) {
        this.precoOriginal = precoOriginal;
    }

    public void setSaldoCota(BigDecimal saldoCota) {
        this.saldoCota = saldoCota;
    }

    public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public void setSaldoInicio(BigDecimal saldoInicio) {
        this.saldoInicio = saldoInicio;
    }

    /**
     * The getter, setter and fluent method for saldoDisponivelFuturo sit here rather than with the
     * other balances, and they behave like the rest.
     */
    public BigDecimal getSaldoDisponivelFuturo() {
        return saldoDisponivelFuturo;
    }

    public void setSaldoDisponivelFuturo(BigDecimal saldoDisponivelFuturo) {
        this.saldoDisponivelFuturo = saldoDisponivelFuturo;
    }

    /**
     * Fluent form: new CdaControleCotaTO().idCota(7L).saldoDisponivelFuturo(BigDecimal.ZERO)
     * returns the same instance with both fields set.
     */
    public CdaControleCotaTO saldoDisponivelFuturo(BigDecimal saldoDisponivelFuturo) {
        this.saldoDisponivelFuturo = saldoDisponivelFuturo;
        return this;
    }

    @Override
    public String toString() {
        // Pretty JSON with nulls shown is produced only when sim3g.debug is set. Gson then writes
        // the Date fields in its default date format and the BigDecimals as numbers.
        return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
                .serializeSpecialFloatingPointValues().create().toJson(this);
    }

    /**
     * Each fluent method assigns one field and returns this, so a whole record can be built in one
     * expression. None of them checks its argument.
     */
    public CdaControleCotaTO idControleCota(Long idControleCota) {
        this.idControleCota = idControleCota;
        return this;
    }

    public CdaControleCotaTO idCota(Long idCota) {
        this.idCota = idCota;
        return this;
    }

    public CdaControleCotaTO descricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public CdaControleCotaTO sglTipoCota(String sglTipoCota) {
        this.sglTipoCota = sglTipoCota;
        return this;
    }

    public CdaControleCotaTO dataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
        return this;
    }

    public CdaControleCotaTO dataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
        return this;
    }

    public CdaControleCotaTO idProduto(Long idProduto) {
        this.idProduto = idProduto;
        return this;
    }

    public CdaControleCotaTO idLocal(Long idLocal) {
        this.idLocal = idLocal;
        return this;
    }

    public CdaControleCotaTO idLocalFilial(Long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
        return this;
    }

    public CdaControleCotaTO idParceiro(Long idParceiro) {
        this.idParceiro = idParceiro;
        return this;
    }

    public CdaControleCotaTO idUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
        return this;
    }

    public CdaControleCotaTO percentual(BigDecimal percentual) {
        this.percentual = percentual;
        return this;
    }

    public CdaControleCotaTO preco(BigDecimal preco) {
        this.preco = preco;
        return this;
    }

    public CdaControleCotaTO precoOriginal(BigDecimal precoOriginal) {
        this.precoOriginal = precoOriginal;
        return this;
    }

    public CdaControleCotaTO saldoCota(BigDecimal saldoCota) {
        this.saldoCota = saldoCota;
        return this;
    }

    public CdaControleCotaTO saldoDisponivel(BigDecimal saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
        return this;
    }

    /**
     * Last of the fluent methods. A null argument simply clears the field, as it does in every
     * other fluent method.
     */
    public CdaControleCotaTO saldoInicio(BigDecimal saldoInicio) {
        this.saldoInicio = saldoInicio;
        return this;
    }

}
