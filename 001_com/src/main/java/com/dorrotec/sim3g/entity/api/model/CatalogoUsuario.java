/*
 * Links one Catalogo to one Usuario as an Envers-audited, @Deprecated entity that has its own key,
 * an ERP code and wsVersao. Catalogo exposes these rows through getCatalogoUsuarioList.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class CatalogoUsuario implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private Catalogo catalogo;
    private String codigoERP;
    /**
     * Defaults to 0. getPK and setPK go through getIdCatalogoUsuario and setIdCatalogoUsuario, so
     * the generic key and this field are one value.
     */
    private long idCatalogoUsuario;
    private Usuario usuario;
    private long wsVersao;

    public long getIdCatalogoUsuario() {
        return this.idCatalogoUsuario;
    }

    public void setIdCatalogoUsuario(long idCatalogoUsuario) {
        this.idCatalogoUsuario = idCatalogoUsuario;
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
        return getIdCatalogoUsuario();
    }

	public void setPK(long pkValue) {
        setIdCatalogoUsuario(pkValue);
    }
}
