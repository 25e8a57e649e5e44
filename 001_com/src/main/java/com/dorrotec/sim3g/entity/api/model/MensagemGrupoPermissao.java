/*
 * Pairs a Usuario with a GrupoUsuario, held in grupoPermitido, as an audited record with its own
 * long id. The class stores these two references plus codigoERP and wsVersao and applies no rules.
 * getPK and setPK delegate to getIdMensagemGrupoPermissao and setIdMensagemGrupoPermissao, so
 * either pair reads and writes the same key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MensagemGrupoPermissao implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
	private long idMensagemGrupoPermissao;
    private String codigoERP;
    private long wsVersao;
    /**
     * Each instance carries one group and one user, and nothing here rejects null for either
     * reference.
     */
    private GrupoUsuario grupoPermitido;
    private Usuario usuario;

    // Implementação do IPrimaryKey
    @Override
    public long getPK() {
        return getIdMensagemGrupoPermissao();
    }

    @Override
    public void setPK(long idMensagemGrupoPermissao) {
        setIdMensagemGrupoPermissao(idMensagemGrupoPermissao);
    }

    public long getIdMensagemGrupoPermissao() {
        return idMensagemGrupoPermissao;
    }

    public void setIdMensagemGrupoPermissao(long idMensagemGrupoPermissao) {
        this.idMensagemGrupoPermissao = idMensagemGrupoPermissao;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public GrupoUsuario getGrupoPermitido() {
        return grupoPermitido;
    }

    public void setGrupoPermitido(GrupoUsuario grupoPermitido) {
        this.grupoPermitido = grupoPermitido;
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
