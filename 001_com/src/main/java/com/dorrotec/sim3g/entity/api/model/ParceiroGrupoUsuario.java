/*
 * Links a Parceiro to a GrupoUsuario as an audited bean with a long id, a codigoERP string and a
 * wsVersao counter; every accessor reads or writes its field directly with no checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroGrupoUsuario implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroGrupoUsuario;
    private Parceiro parceiro;
    private GrupoUsuario grupoUsuario;
    private String codigoERP;
    private long wsVersao;

    /**
     * Reads the field directly rather than through getIdParceiroGrupoUsuario, yet both return the
     * same value; setPK and setIdParceiroGrupoUsuario are likewise interchangeable, so a new
     * instance reports 0 from either getter until one setter is called.
     */
    @Override
    public long getPK() {
        return this.idParceiroGrupoUsuario;
    }

    @Override
    public void setPK(long idParceiroGrupoUsuario) {
        this.idParceiroGrupoUsuario = idParceiroGrupoUsuario;
    }

    public long getIdParceiroGrupoUsuario() {
        return idParceiroGrupoUsuario;
    }

    public void setIdParceiroGrupoUsuario(long idParceiroGrupoUsuario) {
        this.idParceiroGrupoUsuario = idParceiroGrupoUsuario;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public GrupoUsuario getGrupoUsuario() {
        return grupoUsuario;
    }

    public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
        this.grupoUsuario = grupoUsuario;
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
