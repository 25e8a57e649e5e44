/*
 * Carries a GrupoUsuario's descricao and idnAtivo as a grid row; toEntity() fills a fresh
 * GrupoUsuario, while toEntity(entity) overwrites the given one in place.
 */
package com.dorrotec.sim3g.modulo.usuario.api.grupousuario.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class GrupoUsuarioTO extends ASlickGridKey {

	private String descricao;
	private byte idnAtivo;
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new GrupoUsuario());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any entity that is not a GrupoUsuario, and all
		// three fields are overwritten, including the PK taken from getId.
		GrupoUsuario gu = (GrupoUsuario) entity;
		gu.setDescricao(descricao);
		gu.setIdnAtivo(idnAtivo);
		gu.setPK(this.getId());
		return gu;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
