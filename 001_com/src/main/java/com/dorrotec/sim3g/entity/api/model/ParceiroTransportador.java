/*
 * Associates a Parceiro with a second Parceiro held as transportador, together with a Local stored
 * as localFilial, a Segmento and a Usuario, and carries an idnPadrao flag through the IIdnPadrao
 * interface. Both parties share the Parceiro type, so only the field names tell them apart, and
 * nothing here stops them from being the same instance. getPK and setPK delegate to the named id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroTransportador implements IPrimaryKey, IIdnPadrao {
    private static final long serialVersionUID = 1L;

    private long idParceiroTransportador;
    private Parceiro parceiro;
    /**
     * Same type as parceiro; mixing up setParceiro and setTransportador compiles without complaint
     * and swaps the two roles.
     */
    private Parceiro transportador;
    private Local localFilial;
    private Segmento segmento;
    private Usuario usuario;
    /**
     * Starts at 0 here, unlike ParceiroGrupoParceiro whose flag starts at 1, so a new instance
     * reports 0 until setIdnPadrao is called.
     */
    private byte idnPadrao = 0;
    private String codigoERP;
    private long wsVersao;

    @Override
    public long getPK() {
        return this.getIdParceiroTransportador();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdParceiroTransportador(pkValue);
    }

    public long getIdParceiroTransportador() {
        return this.idParceiroTransportador;
    }

    public void setIdParceiroTransportador(long idParceiroTransportador) {
        this.idParceiroTransportador = idParceiroTransportador;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Parceiro getTransportador() {
        return transportador;
    }

    public void setTransportador(Parceiro transportador) {
        this.transportador = transportador;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    public Segmento getSegmento() {
        return segmento;
    }

    public void setSegmento(Segmento segmento) {
        this.segmento = segmento;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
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
