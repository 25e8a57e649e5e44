/*
 * Holds one link row between a GrupoUsuario and a HorarioLaboral, with its own byte flag, a
 * codigoERP string and a wsVersao value, and Hibernate Envers audits it through the class-level
 * @Audited. getPK and setPK forward to the idGrupoUsuHorLaboral accessors, so both pairs read and
 * write the same key field, which is 0 on a new instance until one of them sets it.
 */
package com.dorrotec.sim3g.entity.api.model;

import org.hibernate.envers.Audited;

/**
 * Entidade mapeada para objeto de persistencia
 * TABELA: GRUPO_USU_HOR_LABORAL
 */
 
@Audited
public class GrupoUsuHorLaboral implements com.dorrotec.entity.api.IPrimaryKey {
	private static final long serialVersionUID = 1L;

	public long getPK() {
		return getIdGrupoUsuHorLaboral();
	}

	public void setPK(long pkValue) {
		setIdGrupoUsuHorLaboral(pkValue);
	}

    /*
     * COLUNAS
     */
    private long idGrupoUsuHorLaboral;
    /**
     * Setting either reference here does not add this link to the grupoUsuHorLaboralList of
     * GrupoUsuario or HorarioLaboral; each side of the relation is a separate field, and no setter
     * in these classes touches the other side.
     */
    private GrupoUsuario grupoUsuario;
    private HorarioLaboral horarioLaboral;
    /**
     * Starts at 0x01, so a link built with the no-argument constructor carries that value until
     * setIdnBloquearAcesso changes it.
     */
    private byte idnBloquearAcesso = 0x01; //SIM,NAO
    private String codigoERP;
    private long wsVersao;
    
    /*
     * PK
     */
    public long getIdGrupoUsuHorLaboral() {
        return this.idGrupoUsuHorLaboral;
    }
    public void setIdGrupoUsuHorLaboral(long idGrupoUsuHorLaboral) {
        this.idGrupoUsuHorLaboral = idGrupoUsuHorLaboral;
    }

    /*
     * FK
     */
    public GrupoUsuario getGrupoUsuario() {
        return this.grupoUsuario;
    }
    public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
        this.grupoUsuario = grupoUsuario;
    }
    
    public HorarioLaboral getHorarioLaboral() {
        return this.horarioLaboral;
    }
    public void setHorarioLaboral(HorarioLaboral horarioLaboral) {
        this.horarioLaboral = horarioLaboral;
    }

    public byte getIdnBloquearAcesso() {
        return this.idnBloquearAcesso;
    }
    public void setIdnBloquearAcesso(byte idnBloquearAcesso) {
        this.idnBloquearAcesso = idnBloquearAcesso;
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
}
