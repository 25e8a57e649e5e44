/*
 * Ties a Parceiro, a TipoUsuario and a Usuario together under one Envers-audited long id, with a
 * codigoERP and no wsVersao property.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import org.hibernate.envers.Audited;

/**
 * No constructor is declared, so Java supplies the no-argument one; equals and hashCode come from
 * Object, so identity, not the id, decides equality.
 */
@Audited
public class ParceiroTipoUsuServico implements IPrimaryKey{

    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private long idParceiroTipoUsuServico;
    private Parceiro parceiro;
    private TipoUsuario tipoUsuario;
    /**
     * Stored independently of parceiro and tipoUsuario; no setter checks that the three references
     * agree with each other.
     */
    private Usuario usuario;

    /**
     * @return the idParceiroTipoUsuServico
     */
    public long getIdParceiroTipoUsuServico() {
        return idParceiroTipoUsuServico;
    }

    /**
     * @param idParceiroTipoUsuServico the idParceiroTipoUsuServico to set
     */
    public void setIdParceiroTipoUsuServico(long idParceiroTipoUsuServico) {
        this.idParceiroTipoUsuServico = idParceiroTipoUsuServico;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    /**
     * @return the tipoUsuario
     */
    public TipoUsuario getTipoUsuario() {
        return tipoUsuario;
    }

    /**
     * @param tipoUsuario the tipoUsuario to set
     */
    public void setTipoUsuario(TipoUsuario tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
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

    @Override
    public long getPK() {
        // Delegates to the named id accessor, so getPK/setPK and
        // getIdParceiroTipoUsuServico/setIdParceiroTipoUsuServico read and write the same field.
        return this.getIdParceiroTipoUsuServico();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdParceiroTipoUsuServico(pkValue);
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
