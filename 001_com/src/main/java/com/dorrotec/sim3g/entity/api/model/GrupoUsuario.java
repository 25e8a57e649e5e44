/*
 * Represents a user group with an active flag, a description, codigoERP and wsVersao, plus six raw
 * List collections that reach the rows referencing the group. It implements IPrimaryKey,
 * IDescricao and IIdnAtivo, and getPK/setPK forward to the idGrupoUsuario accessors, so both pairs
 * share one field. Envers audits the class as a whole, but the first three collection getters
 * carry @NotAudited and are left out of revision history, while the last three do not.
 */
package com.dorrotec.sim3g.entity.api.model;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Entidade mapeada para objeto de persistencia
 * TABELA: GRUPO_USUARIO 
 */
 
@Audited
public class GrupoUsuario implements com.dorrotec.entity.api.IPrimaryKey, com.dorrotec.entity.api.IDescricao, com.dorrotec.entity.api.IIdnAtivo {
	private static final long serialVersionUID = 1L;

	public long getPK() {
		return getIdGrupoUsuario();
	}

	public void setPK(long pkValue) {
		setIdGrupoUsuario(pkValue);
	}

    /*
     * COLUNAS
     */
    private long idGrupoUsuario;
    /**
     * Defaults to 0x01, so a newly created group holds that value until setIdnAtivo is called; the
     * trailing comment names SIM and NAO as the two states.
     */
    private byte idnAtivo = 0x01; //SIM,NAO
    private String descricao;
    private String codigoERP;
    private long wsVersao;
    
    /*
     * PK
     */
    public long getIdGrupoUsuario() {
        return this.idGrupoUsuario;
    }
    public void setIdGrupoUsuario(long idGrupoUsuario) {
        this.idGrupoUsuario = idGrupoUsuario;
    }

    public byte getIdnAtivo() {
        return this.idnAtivo;
    }
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getDescricao() {
        return this.descricao;
    }
    public void setDescricao(String descricao) {
        this.descricao = descricao;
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
    
    /*
     * RELATIONSHIP COLECTIONS
     */
    private List indicadorGrupoPermissaoList;
    @NotAudited
    public List getIndicadorGrupoPermissaoList() {
        return indicadorGrupoPermissaoList;
    }
    public void setIndicadorGrupoPermissaoList(List indicadorGrupoPermissaoList) {
        this.indicadorGrupoPermissaoList = indicadorGrupoPermissaoList;
    }
    
    /**
     * Holds the GrupoUsuHorLaboral link rows that point at this group. The list is raw, so nothing
     * checks the element type, and nothing here initialises it, so it stays null until a setter or
     * the persistence layer fills it.
     */
    private List grupoUsuHorLaboralList;
    @NotAudited
    public List getGrupoUsuHorLaboralList() {
        return grupoUsuHorLaboralList;
    }
    public void setGrupoUsuHorLaboralList(List grupoUsuHorLaboralList) {
        this.grupoUsuHorLaboralList = grupoUsuHorLaboralList;
    }
    
    private List dashboardViewPermissaoList;
    @NotAudited
    public List getDashboardViewPermissaoList() {
        return dashboardViewPermissaoList;
    }
    public void setDashboardViewPermissaoList(List dashboardViewPermissaoList) {
        this.dashboardViewPermissaoList = dashboardViewPermissaoList;
    }
    
	private List relatorioBIGrupoUsuarioList;
    public List getRelatorioBIGrupoUsuarioList() {
        return relatorioBIGrupoUsuarioList;
    }
    public void setRelatorioBIGrupoUsuarioList(List relatorioBIGrupoUsuarioList) {
        this.relatorioBIGrupoUsuarioList = relatorioBIGrupoUsuarioList;
    }
    
    private List relatorioBIPastaGpUsuList;
    public List getRelatorioBIPastaGpUsuList() {
        return relatorioBIPastaGpUsuList;
    }
    public void setRelatorioBIPastaGpUsuList(List relatorioBIPastaGpUsuList) {
        this.relatorioBIPastaGpUsuList = relatorioBIPastaGpUsuList;
    }
    
    private List usuarioGrupoUsuarioList;
    public List getUsuarioGrupoUsuarioList() {
        return usuarioGrupoUsuarioList;
    }
    public void setUsuarioGrupoUsuarioList(List usuarioGrupoUsuarioList) {
        this.usuarioGrupoUsuarioList = usuarioGrupoUsuarioList;
    }

}
