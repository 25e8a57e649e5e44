/*
 * Data holder for a Feriado identified by a long id, with a descricao, a TipoFeriado reference,
 * and codigoERP and wsVersao values; Hibernate Envers audits its persisted state. getPK and setPK
 * delegate to the id accessors, so the IPrimaryKey view and the named accessors share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Feriado implements IPrimaryKey, IDescricao {

    private static final long serialVersionUID = 1L;
    private long idFeriado;
    private String descricao;
    /**
     * The date is stored as separate dia and mes longs with no year field, and the setters take
     * any long, so a pair such as dia 31 with mes 2 is accepted as is.
     */
    private long dia;
    private long mes;
    private TipoFeriado tipoFeriado;
    private String codigoERP;
    private long wsVersao;

    public Feriado() {
    }

    @Override
    public long getPK() {
        return getIdFeriado();
    }

    @Override
    public void setPK(long value) {
        setIdFeriado(value);
    }

    public long getIdFeriado() {
        return idFeriado;
    }

    public void setIdFeriado(long idFeriado) {
        this.idFeriado = idFeriado;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getDia() {
        return dia;
    }

    public void setDia(long dia) {
        this.dia = dia;
    }

    public long getMes() {
        return mes;
    }

    public void setMes(long mes) {
        this.mes = mes;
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

    public TipoFeriado getTipoFeriado() {
        return tipoFeriado;
    }

    public void setTipoFeriado(TipoFeriado tipoFeriado) {
        this.tipoFeriado = tipoFeriado;
    }

}
