/*
 * Describes a period option for notifications: a sgl code, a BigDecimal valor, an idnPadrao flag,
 * an ERP code and a wsVersao number. It implements IPrimaryKey through idNotificacaoPeriodo and
 * IIdnPadrao through idnPadrao. Generic code can therefore read both the key and the flag without
 * knowing this class. Hibernate Envers audits its changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class NotificacaoPeriodo implements IPrimaryKey, IIdnPadrao {

    private static long serialVersionUID = 1L;

    private long idNotificacaoPeriodo;

    private String sglPeriodo;

    /**
     * BigDecimal keeps the value exact. Compare with compareTo, because equals also checks scale,
     * so 1.0 and 1.00 are not equal under equals.
     */
    private BigDecimal valor;

    private byte idnPadrao;

    private String codigoERP;

    private long wsVersao;

    @Override
    public long getPK() {
        return idNotificacaoPeriodo;
    }

    @Override
    public void setPK(long idNotificacaoPeriodo) {
        this.idNotificacaoPeriodo = idNotificacaoPeriodo;

    }

    public long getIdNotificacaoPeriodo() {
        return idNotificacaoPeriodo;
    }

    public void setIdNotificacaoPeriodo(long idNotificacaoPeriodo) {
        this.idNotificacaoPeriodo = idNotificacaoPeriodo;
    }

    public String getSglPeriodo() {
        return sglPeriodo;
    }

    public void setSglPeriodo(String sglPeriodo) {
        this.sglPeriodo = sglPeriodo;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    /**
     * Satisfies IIdnPadrao. The field is 0 until setIdnPadrao is called.
     */
    @Override
    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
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

}
