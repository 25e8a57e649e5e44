/*
 * Holds one user group's row for a working-hours grid: the group key, its description, its active
 * flag, the working-hours id it is tied to and an access-blocking flag. The entity constructor
 * copies the group data from a GrupoUsuario and takes the other two values as arguments. Setters
 * let callers fill or change any field afterwards.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class GrupoUsuHorLaboralTO extends ASlickGridKey {
	private Long idGrupoUsuario;
	private String descricao;
	private byte situacao;
	private Long idHorarioLaboral;
	private byte idnBloquearAcesso;
	public GrupoUsuHorLaboralTO(){
	
	}
	
	
	/**
	 * The key must be a GrupoUsuario, because it is cast without a check; a key of any other type
	 * fails with ClassCastException before any field is set.
	 */
	public GrupoUsuHorLaboralTO(IPrimaryKey ipk, Long idHorarioLaboral, byte bloquearAcesso){
		GrupoUsuario grpUsuario = (GrupoUsuario)ipk;
		
        this.idGrupoUsuario = grpUsuario.getPK();
        this.descricao = grpUsuario.getDescricao();
        // situacao is filled from the group's active indicator, getIdnAtivo.
        this.situacao = grpUsuario.getIdnAtivo();
		this.idHorarioLaboral = idHorarioLaboral;
		this.idnBloquearAcesso = bloquearAcesso;
	}
	
	public Long getIdHorarioLaboral() {
		return idHorarioLaboral;
	}

	public void setIdHorarioLaboral(Long idHorarioLaboral) {
		this.idHorarioLaboral = idHorarioLaboral;
	}

	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}



	public Long getIdGrupoUsuario() {
		return idGrupoUsuario;
	}

	public void setIdGrupoUsuario(Long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}


	public byte getSituacao() {
		return situacao;
	}

	public void setSituacao(byte situacao) {
		this.situacao = situacao;
	}

	public byte getIdnBloquearAcesso() {
		return idnBloquearAcesso;
	}

	public void setIdnBloquearAcesso(byte idnBloquearAcesso) {
		this.idnBloquearAcesso = idnBloquearAcesso;
	}

	public IPrimaryKey toEntity() {
		return null;
	}

	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		return null;
	}
	
}
