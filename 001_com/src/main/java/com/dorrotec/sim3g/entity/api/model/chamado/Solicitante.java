package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

/**
 * Audited by Envers; equals is not overridden, so instances compare by identity even with equal
 * ids.
 */
@Audited
public class Solicitante implements IPrimaryKey, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private long idSolicitante;
    /**
     * New instances start with idnAtivo at 1. Any byte can be set later; nothing limits it to 0 or
     * 1.
     */
    private byte idnAtivo = 1;
    private Local local;
    private Parceiro parceiro;
    private Usuario usuario;
    private long wsVersao;

    /**
     * No-argument constructor for Hibernate to create the entity on load.
     */
    public Solicitante(){}

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * @return the idSolicitante
     */
    public long getIdSolicitante() {
        return idSolicitante;
    }

    /**
     * @param idSolicitante the idSolicitante to set
     */
    public void setIdSolicitante(long idSolicitante) {
        this.idSolicitante = idSolicitante;
    }

    /**
     * @return the idnAtivo
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * @param idnAtivo the idnAtivo to set
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return the local
     */
    public Local getLocal() {
        return local;
    }

    /**
     * @param local the local to set
     */
    public void setLocal(Local local) {
        this.local = local;
    }

    @Override
    public long getPK() {
        // The primary key and idSolicitante share one field.
        return this.getIdSolicitante();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdSolicitante(pkValue);
    }

    /**
     * @return the parceiro
     */
    public Parceiro getParceiro() {
        return parceiro;
    }

    /**
     * @param parceiro the parceiro to set
     */
    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * @param codigoERP the codigoERP to set
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long versao) {
        this.wsVersao = versao;
    }

}
