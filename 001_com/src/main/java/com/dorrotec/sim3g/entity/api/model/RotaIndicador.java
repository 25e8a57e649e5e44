package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers and explicitly Serializable. Counters are primitives that start at 0; the time
 * fields are nullable.
 */
@Audited
public class RotaIndicador implements IPrimaryKey, Serializable {

    /**
     * Fixed serialization id. Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1576789568881125232L;

    private long idRotaIndicador;
    /**
     * Day, month and year are stored separately from data and are not derived from it here, so
     * they can disagree.
     */
    private Date data;
    /**
     * Nullable Long, so "not set" is distinct from 0.
     */
    private Long dia;
    private Long mes;
    private Long ano;
    /**
     * Primitive counters default to 0. No relation between them, such as realised not exceeding
     * planned, is enforced here.
     */
    private long totalLocalPrevisto;
    private long totalLocalRealizado;
    private long totalAtendimento;
    private long totalLocalForaDeRota;
    private long positivacaoDentroDeRota;
    private long positivacaoForaDeRota;
    /**
     * Nullable, so a missing value differs from zero. The average is not computed from
     * tempoTotalAtendimento in this class.
     */
    private Long tempoMedioAtendimento;
    private Long tempoTotalAtendimento;
    private long totalJustificado;
    private long totalPedidos;
    /**
     * Link to the route these indicators belong to; may be null until set.
     */
    private Rota rota;
    private String codigoERP;
    private long wsVersao;

    /**
     * The primary key and idRotaIndicador are the same value; both accessors delegate to the id
     * getter and setter.
     */
    public long getPK() {
        return getIdRotaIndicador();
    }

    public void setPK(long pkValue) {
        setIdRotaIndicador(pkValue);
    }

    /**
     * @return the idRotaIndicador
     */
    public long getIdRotaIndicador() {
        return idRotaIndicador;
    }

    /**
     * @param idRotaIndicador
     * the idRotaIndicador to set
     */
    public void setIdRotaIndicador(long idRotaIndicador) {
        this.idRotaIndicador = idRotaIndicador;
    }

    /**
     * @return the data
     */
    public Date getData() {
        return data;
    }

    /**
     * @param data
     * the data to set
     */
    public void setData(Date data) {
        this.data = data;
    }

    /**
     * @return the dia
     */
    public Long getDia() {
        return dia;
    }

    /**
     * @param dia
     * the dia to set
     */
    public void setDia(Long dia) {
        this.dia = dia;
    }

    /**
     * @return the mes
     */
    public Long getMes() {
        return mes;
    }

    /**
     * @param mes
     * the mes to set
     */
    public void setMes(Long mes) {
        this.mes = mes;
    }

    /**
     * @return the ano
     */
    public Long getAno() {
        return ano;
    }

    /**
     * @param ano
     * the ano to set
     */
    public void setAno(Long ano) {
        this.ano = ano;
    }

    /**
     * @return the totalLocalPrevisto
     */
    public long getTotalLocalPrevisto() {
        return totalLocalPrevisto;
    }

    /**
     * @param totalLocalPrevisto
     * the totalLocalPrevisto to set
     */
    public void setTotalLocalPrevisto(long totalLocalPrevisto) {
        this.totalLocalPrevisto = totalLocalPrevisto;
    }

    /**
     * @return the totalLocalRealizado
     */
    public long getTotalLocalRealizado() {
        return totalLocalRealizado;
    }

    /**
     * @param totalLocalRealizado
     * the totalLocalRealizado to set
     */
    public void setTotalLocalRealizado(long totalLocalRealizado) {
        this.totalLocalRealizado = totalLocalRealizado;
    }

    /**
     * @return the totalAtendimento
     */
    public long getTotalAtendimento() {
        return totalAtendimento;
    }

    /**
     * @param totalAtendimento
     * the totalAtendimento to set
     */
    public void setTotalAtendimento(long totalAtendimento) {
        this.totalAtendimento = totalAtendimento;
    }

    /**
     * @return the totalLocalForaDeRota
     */
    public long getTotalLocalForaDeRota() {
        return totalLocalForaDeRota;
    }

    /**
     * @param totalLocalForaDeRota
     * the totalLocalForaDeRota to set
     */
    public void setTotalLocalForaDeRota(long totalLocalForaDeRota) {
        this.totalLocalForaDeRota = totalLocalForaDeRota;
    }

    /**
     * @return the positivacaoDentroDeRota
     */
    public long getPositivacaoDentroDeRota() {
        return positivacaoDentroDeRota;
    }

    /**
     * @param positivacaoDentroDeRota
     * the positivacaoDentroDeRota to set
     */
    public void setPositivacaoDentroDeRota(long positivacaoDentroDeRota) {
        this.positivacaoDentroDeRota = positivacaoDentroDeRota;
    }

    /**
     * @return the positivacaoForaDeRota
     */
    public long getPositivacaoForaDeRota() {
        return positivacaoForaDeRota;
    }

    /**
     * @param positivacaoForaDeRota
     * the positivacaoForaDeRota to set
     */
    public void setPositivacaoForaDeRota(long positivacaoForaDeRota) {
        this.positivacaoForaDeRota = positivacaoForaDeRota;
    }

    /**
     * @return the tempoMedioAtendimento
     */
    public Long getTempoMedioAtendimento() {
        return tempoMedioAtendimento;
    }

    /**
     * @param tempoMedioAtendimento
     * the tempoMedioAtendimento to set
     */
    public void setTempoMedioAtendimento(Long tempoMedioAtendimento) {
        this.tempoMedioAtendimento = tempoMedioAtendimento;
    }

    /**
     * @return the tempoTotalAtendimento
     */
    public Long getTempoTotalAtendimento() {
        return tempoTotalAtendimento;
    }

    /**
     * @param tempoTotalAtendimento
     * the tempoTotalAtendimento to set
     */
    public void setTempoTotalAtendimento(Long tempoTotalAtendimento) {
        this.tempoTotalAtendimento = tempoTotalAtendimento;
    }

    /**
     * @return the totalJustificado
     */
    public long getTotalJustificado() {
        return totalJustificado;
    }

    /**
     * @param totalJustificado
     * the totalJustificado to set
     */
    public void setTotalJustificado(long totalJustificado) {
        this.totalJustificado = totalJustificado;
    }

    /**
     * @return the totalPedidos
     */
    public long getTotalPedidos() {
        return totalPedidos;
    }

    /**
     * @param totalPedidos
     * the totalPedidos to set
     */
    public void setTotalPedidos(long totalPedidos) {
        this.totalPedidos = totalPedidos;
    }

    /**
     * @return the rota
     */
    public Rota getRota() {
        return rota;
    }

    /**
     * @param rota
     * the rota to set
     */
    public void setRota(Rota rota) {
        this.rota = rota;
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
