/*
 * Data holder linking a Local, held as localFilial, to a Parceiro, held as parceiroTransportadora,
 * under a long id, with codigoERP and wsVersao values carried unchanged; Hibernate Envers audits
 * its persisted state.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class FilialTransportadora implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    private long idFilialTransportadora;
    private Local localFilial;
    private Parceiro parceiroTransportadora;
    private long wsVersao;
    private String codigoERP;

    public FilialTransportadora() {
    }

    /**
     * getPK and setPK read and write idFilialTransportadora directly rather than through its
     * getter and setter, so a subclass overriding those accessors would not change what the
     * IPrimaryKey view returns; both paths still share the same field.
     */
    @Override
    public long getPK() {
        return this.idFilialTransportadora;
    }

    @Override
    public void setPK(long value) {
        this.idFilialTransportadora = value;
    }

    public long getIdFilialTransportadora() {
        return idFilialTransportadora;
    }

    public void setIdFilialTransportadora(long idFilialTransportadora) {
        this.idFilialTransportadora = idFilialTransportadora;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    public Parceiro getParceiroTransportadora() {
        return parceiroTransportadora;
    }

    public void setParceiroTransportadora(Parceiro parceiroTransportadora) {
        this.parceiroTransportadora = parceiroTransportadora;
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
