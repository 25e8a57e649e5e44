/*
 * Holds one link between a Usuario and a Linha, with an ERP code and a version number, as a
 * mutable bean audited by Hibernate Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LinhaUsuario implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idLinhaUsuario;

    private Usuario usuario;

    private Linha linha;

    private String codigoERP;

    /**
     * Starts at zero and, being private, changes only through setWsVersao.
     */
    private long wsVersao;

    /**
     * The key accessors go through getIdLinhaUsuario and setIdLinhaUsuario rather than the field,
     * so a subclass overriding those also changes what getPK and setPK see.
     */
    @Override
    public long getPK() {
	return getIdLinhaUsuario();
    }

    @Override
    public void setPK(final long pkValue) {
	setIdLinhaUsuario(pkValue);
    }

    public long getIdLinhaUsuario() {
	return idLinhaUsuario;
    }

    public void setIdLinhaUsuario(final long idLinhaUsuario) {
	this.idLinhaUsuario = idLinhaUsuario;
    }

    public Usuario getUsuario() {
	return usuario;
    }

    public void setUsuario(final Usuario usuario) {
	this.usuario = usuario;
    }

    public Linha getLinha() {
	return linha;
    }

    public void setLinha(final Linha linha) {
	this.linha = linha;
    }

    public String getCodigoERP() {
	return codigoERP;
    }

    public void setCodigoERP(final String codigoERP) {
	this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
	return wsVersao;
    }

    public void setWsVersao(final long wsVersao) {
	this.wsVersao = wsVersao;
    }
}
