/*
 * Holds one freight-type record as an Envers-audited bean with an id, a sigla, a description,
 * three byte flags, a BigDecimal percentual, codigoERP and wsVersao. Every accessor reads or
 * writes its field directly without validation, and getPK and setPK alias idTipoFrete.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Lista das formas de transporte dos produtos
 */
@Audited
public class TipoFrete implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

    private static final long serialVersionUID = 1L;

    private long idTipoFrete;

    private String sglTipoFrete;

    private String descricao;

    /**
     * This flag has no initializer, and neither has idnPadrao, so both start at 0 on a new
     * instance; code that expects a new record to be active must set the flag itself.
     */
    private byte idnAtivo;

    private byte idnPadrao;

    /**
     * Stored as a byte like the other idn fields; this class gives no meaning to 0 versus 1, so
     * that is left to callers.
     */
    private byte idnSomarFrete;

    /**
     * Stays null until set, so callers that read it must handle null; BigDecimal keeps its scale,
     * so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal percentual;
    private String codigoERP;
    private long wsVersao;

    public long getIdTipoFrete() {
        return idTipoFrete;
    }

    public void setIdTipoFrete(long idTipoFrete) {
        this.idTipoFrete = idTipoFrete;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoFrete() {
        return sglTipoFrete;
    }

    public void setSglTipoFrete(String sglTipoFrete) {
        this.sglTipoFrete = sglTipoFrete;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public byte getIdnSomarFrete() {
        return idnSomarFrete;
    }

    public void setIdnSomarFrete(byte idnSomarFrete) {
        this.idnSomarFrete = idnSomarFrete;
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public void setPercentual(BigDecimal percentual) {
        this.percentual = percentual;
    }

    public String getCodigoERP() {
        return codigoERP;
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

    public long getPK() {
        return this.idTipoFrete;
    }

    public void setPK(long pkValue) {
        this.idTipoFrete = pkValue;
    }


}
