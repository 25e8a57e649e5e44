/*
 * Places a Local on a Rota at a position given by ordem, with an optional partner, attendance type
 * and scheduling hints: a day text, a week number and a fixed date. The class only stores these
 * values. Nothing here checks that ordem is unique within a route or that the three scheduling
 * fields agree. getPK and setPK use idRotaLocal directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history of every change to this entity.
 */
@Audited
public class RotaLocal implements IPrimaryKey, IOrdem {

    private static final long serialVersionUID = 1L;

    private long idRotaLocal;
    private Local local;
    private Rota rota;
    /**
     * Primitive, so a stop reads position 0 until set, and several stops of one route may hold the
     * same value.
     */
    private long ordem;
    private String codigoERP;
    private long wsVersao;
    private Parceiro parceiro;
    private TipoAtendimento tipoAtendimento;
    /**
     * Stored as text, unlike the Long day number of RotaIndicador.
     */
    private String dia;
    /**
     * Boxed, so null means no week was given, unlike the primitive ordem.
     */
    private Long semana;
    /**
     * May be null, and nothing here makes it exclusive of dia and semana.
     */
    private Date dataFixa;

    public long getIdRotaLocal() {
        return idRotaLocal;
    }

    public void setIdRotaLocal(long idRotaLocal) {
        this.idRotaLocal = idRotaLocal;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    public Rota getRota() {
        return rota;
    }

    public void setRota(Rota rota) {
        this.rota = rota;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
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
        // Returns the field directly, and setIdRotaLocal and setPK both write that same field.
        return idRotaLocal;
    }

    @Override
    public void setPK(long pkValue) {
        idRotaLocal = pkValue;
    }

    /**
     * @return the parceiro
     */
    public Parceiro getParceiro() {
        return parceiro;
    }

    /**
     * @param parceiro
     * the parceiro to set
     */
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    /**
     * @return the tipoAtendimento
     */
    public TipoAtendimento getTipoAtendimento() {
        return tipoAtendimento;
    }

    /**
     * @param tipoAtendimento
     * the tipoAtendimento to set
     */
    public void setTipoAtendimento(TipoAtendimento tipoAtendimento) {
        this.tipoAtendimento = tipoAtendimento;
    }

    /**
     * @return the dia
     */
    public String getDia() {
        return dia;
    }

    /**
     * @param dia
     * the dia to set
     */
    public void setDia(String dia) {
        this.dia = dia;
    }

    /**
     * @return the semana
     */
    public Long getSemana() {
        return semana;
    }

    /**
     * @param semana
     * the semana to set
     */
    public void setSemana(Long semana) {
        this.semana = semana;
    }

    /**
     * @return the dataFixa
     */
    public Date getDataFixa() {
        return dataFixa;
    }

    /**
     * @param dataFixa
     * the dataFixa to set
     */
    public void setDataFixa(Date dataFixa) {
        this.dataFixa = dataFixa;
    }
}
