/*
 * Stores one quoted value of an Indexador for a filial, typed as Local, at a date with a separate
 * time string. A default flag is exposed through IIdnPadrao, and the key through IPrimaryKey.
 * Envers audits the class, and accessors only read or write fields.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class CotacaoIndexador implements IPrimaryKey, IIdnPadrao {

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private Date data;
    /**
     * Typed as Local; the field name alone marks it as the branch this quote applies to.
     */
    private Local filial; // Define o FETCH (getter de um relacionamento).
    private String hora;
    private long idCotacaoIndexador;
    private Indexador indexador; // Define o FETCH (getter de um relacionamento).
    /**
     * BigDecimal keeps the quoted value exact; its scale is whatever the caller or mapping
     * supplies, since this class never rounds or rescales it.
     */
    private BigDecimal valor;
    private long wsVersao;

    /**
     * Explicit 0, the same as the byte default, so a new quote starts as not default until set.
     */
    private byte idnPadrao = 0;

    /**
     * Reads and writes the field directly instead of going through getIdCotacaoIndexador or
     * setIdCotacaoIndexador. Both paths touch the same field, so the values match, but an override
     * of those accessors would not affect getPK or setPK.
     */
    public long getPK() {
        return idCotacaoIndexador;
    }

    public void setPK(long pkValue) {
        this.idCotacaoIndexador = pkValue;
    }

    public long getIdCotacaoIndexador() {
        return idCotacaoIndexador;
    }

    public void setIdCotacaoIndexador(long idCotacaoIndexador) {
        this.idCotacaoIndexador = idCotacaoIndexador;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Indexador getIndexador() {
        return indexador;
    }

    public void setIndexador(Indexador indexador) {
        this.indexador = indexador;
    }

    public Local getFilial() {
        return filial;
    }

    public void setFilial(Local filial) {
        this.filial = filial;
    }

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
