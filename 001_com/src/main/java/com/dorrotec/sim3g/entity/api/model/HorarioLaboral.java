/*
 * Defines one working-hours slot with start and end hour Strings, a description, idnBancoHoras and
 * idnHoraExtra byte flags, and an ordem value exposed through IOrdem. Four raw List collections
 * reach the diaSemanaLaboral, usuarioHorarioLaboral, GrupoUsuHorLaboral and ansHorarioLaboral
 * rows. Their getters all carry @NotAudited, so only the other fields go into Envers history.
 * getPK and setPK forward to the idHorarioLaboral accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Entidade mapeada para objeto de persistencia
 * TABELA: HORARIO_LABORAL
 */
 
@Audited
public class HorarioLaboral implements com.dorrotec.entity.api.IPrimaryKey,com.dorrotec.entity.api.IOrdem {
	private static final long serialVersionUID = 1L;

	public long getPK() {
		return getIdHorarioLaboral();
	}

	public void setPK(long pkValue) {
		setIdHorarioLaboral(pkValue);
	}

    /*
     * COLUNAS
     */
    private long idHorarioLaboral;
    /**
     * horaInicio and horaFim are text; this class does not parse them or check that the start
     * comes first.
     */
    private String horaInicio;
    private String horaFim;
    private String descricao;
    /**
     * Both flags start at 0x00, unlike the 0x01 defaults on the idnAtivo and idnBloquearAcesso
     * flags in this package, so a new slot carries 0x00 for each until it is set.
     */
    private byte idnBancoHoras = 0x00; //SIM,NAO
    private byte idnHoraExtra = 0x00; //SIM,NAO
    /**
     * ordem defaults to 0, so every new slot has ordem 0 until it is assigned, and sorting by
     * ordem alone cannot tell such slots apart.
     */
    private long ordem;
    private String codigoERP;
    private long wsVersao;
    
    /*
     * PK
     */
    public long getIdHorarioLaboral() {
        return this.idHorarioLaboral;
    }
    public void setIdHorarioLaboral(long idHorarioLaboral) {
        this.idHorarioLaboral = idHorarioLaboral;
    }

    public String getHoraInicio() {
        return this.horaInicio;
    }
    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFim() {
        return this.horaFim;
    }
    public void setHoraFim(String horaFim) {
        this.horaFim = horaFim;
    }
    public byte getIdnBancoHoras() {
    	return this.idnBancoHoras;
    }
    public void setIdnBancoHoras(byte idnBancoHoras) {
        this.idnBancoHoras = idnBancoHoras;
    }
    public byte getIdnHoraExtra() {
    	return this.idnHoraExtra;
    }
    public void setIdnHoraExtra(byte idnHoraExtra) {
        this.idnHoraExtra = idnHoraExtra;
    }
    
    public long getOrdem() {
    	return this.ordem;
    }
    
    public void setOrdem(long ordem) {
        this.ordem = ordem;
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
    
    private List diaSemanaLaboralList;
	
	@NotAudited	
	public List getDiaSemanaLaboralList() {
		return diaSemanaLaboralList;
	}

	public void setDiaSemanaLaboralList(List diaSemanaLaboralList) {
		this.diaSemanaLaboralList = diaSemanaLaboralList;
	}
	
	private List usuarioHorarioLaboralList;
    
    @NotAudited	
	public List getUsuarioHorarioLaboralList() {
		return usuarioHorarioLaboralList;
	}

	public void setUsuarioHorarioLaboralList(List usuarioHorarioLaboralList) {
		this.usuarioHorarioLaboralList = usuarioHorarioLaboralList;
	}
	
	/**
	 * These are the same GrupoUsuHorLaboral rows that GrupoUsuario also reaches. Neither side's
	 * setter updates the other, so a change to one list does not show up in the other through this
	 * code.
	 */
	private List grupoUsuHorLaboralList;
    @NotAudited
    public List getGrupoUsuHorLaboralList() {
        return grupoUsuHorLaboralList;
    }
    public void setGrupoUsuHorLaboralList(List grupoUsuHorLaboralList) {
        this.grupoUsuHorLaboralList = grupoUsuHorLaboralList;
    }
    
    private List ansHorarioLaboralList;
	@NotAudited	
	public List getAnsHorarioLaboralList() {
		return ansHorarioLaboralList;
	}
	public void setAnsHorarioLaboralList(List ansHorarioLaboralList) {
		this.ansHorarioLaboralList = ansHorarioLaboralList;
	}
	
    public String getDescricao() {
    	return descricao;
    }
    
    public void setDescricao(String descricao) {
    	this.descricao = descricao;
    }
}
