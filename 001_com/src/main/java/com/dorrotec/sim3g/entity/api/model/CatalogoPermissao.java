/*
 * Ties one Catalogo to any of the Usuario, Parceiro, GrupoParceiro, GrupoUsuario and PerfilAcesso
 * references, as an Envers-audited entity with its own key, an ERP code and wsVersao. Its fields
 * cover the same pairs as the deprecated CatalogoUsuario, CatalogoParceiro and
 * CatalogoGrupoUsuario classes, plus GrupoParceiro and PerfilAcesso. It has no list associations,
 * so every property is audited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CatalogoPermissao implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private Catalogo catalogo;
    private String codigoERP;
    /**
     * The five subject references are independent fields. Nothing here requires exactly one of
     * them, or any, to be set, so code reading a CatalogoPermissao must handle each one being
     * null.
     */
    private GrupoParceiro grupoParceiro;
    private GrupoUsuario grupoUsuario;
    /**
     * This primitive long defaults to 0. getPK reads it directly and setPK writes it through
     * setIdCatalogoPermissao, so both refer to the same key.
     */
    private long idCatalogoPermissao;
    private Parceiro parceiro;
    private PerfilAcesso perfilAcesso;
    private Usuario usuario;
    private long wsVersao;

    public long getIdCatalogoPermissao() {
        return this.idCatalogoPermissao;
    }

    public void setIdCatalogoPermissao(long idCatalogoPermissao) {
        this.idCatalogoPermissao = idCatalogoPermissao;
    }

    public Catalogo getCatalogo() {
        return this.catalogo;
    }

    public void setCatalogo(Catalogo catalogo) {
        this.catalogo = catalogo;
    }

    public Usuario getUsuario() {
        return this.usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public Parceiro getParceiro() {
        return this.parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public GrupoParceiro getGrupoParceiro() {
        return this.grupoParceiro;
    }

    public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
        this.grupoParceiro = grupoParceiro;
    }

    public GrupoUsuario getGrupoUsuario() {
        return this.grupoUsuario;
    }

    public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
        this.grupoUsuario = grupoUsuario;
    }

    public PerfilAcesso getPerfilAcesso() {
        return this.perfilAcesso;
    }

    public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
        this.perfilAcesso = perfilAcesso;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

	public long getPK() {
        return this.idCatalogoPermissao;
    }

	public void setPK(long pkValue) {
        setIdCatalogoPermissao(pkValue);
    }
}
