/*
 * Turns a grid row key into a RelatorioBIGrupoUsuario linked to a new GrupoUsuario keyed by the
 * inherited getId(); descricao never reaches the entity.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class RelatorioBIGrupoUsuarioTO extends ASlickGridKey {
	
	private String descricao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}	
	
	public IPrimaryKey toEntity(){
		return toEntity(new RelatorioBIGrupoUsuario());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any other entity type, so callers must pass a
		// RelatorioBIGrupoUsuario.
		RelatorioBIGrupoUsuario ent = (RelatorioBIGrupoUsuario)entity;
		GrupoUsuario gu = new GrupoUsuario();
		gu.setPK(this.getId());
		ent.setGrupoUsuario(gu);
		return ent;
	}
	
	
}
