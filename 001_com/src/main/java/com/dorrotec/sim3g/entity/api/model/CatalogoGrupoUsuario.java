/*
 * Links one Catalogo to one GrupoUsuario as an Envers-audited entity that has its own long key, an
 * ERP code and wsVersao. The class is marked @Deprecated, so any compiled code that uses it draws
 * deprecation warnings.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class CatalogoGrupoUsuario implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private Catalogo catalogo;
    private String codigoERP;
    private GrupoUsuario grupoUsuario;
    /**
     * This is a primitive long, so it reads 0 until setIdCatalogoGrupoUsuario or setPK assigns a
     * key.
     */
    private long idCatalogoGrupoUsuario;
    private long wsVersao;

    public long getIdCatalogoGrupoUsuario() {
        return this.idCatalogoGrupoUsuario;
    }

    public void setIdCatalogoGrupoUsuario(long idCatalogoGrupoUsuario) {
        this.idCatalogoGrupoUsuario = idCatalogoGrupoUsuario;
    }

    public Catalogo getCatalogo() {
        return this.catalogo;
    }

    public void setCatalogo(Catalogo catalogo) {
        this.catalogo = catalogo;
    }

    public GrupoUsuario getGrupoUsuario() {
        return this.grupoUsuario;
    }

    public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
        this.grupoUsuario = grupoUsuario;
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

	/**
	 * Reads the field directly, while setPK goes through the setter. Both reach
	 * idCatalogoGrupoUsuario, so the two stay in step.
	 */
	public long getPK() {
        return this.idCatalogoGrupoUsuario;
    }

	public void setPK(long pkValue) {
        setIdCatalogoGrupoUsuario(pkValue);
    }
}
