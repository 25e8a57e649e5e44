package com.dorrotec.sim3g.modulo.relatorio.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class RelatorioBIUsuarioTO extends ASlickGridKey {
	
	private String nome;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}	
	
	public IPrimaryKey toEntity(){
		return toEntity(new RelatorioBIUsuario());
	}

	/**
	 * Only the user link is filled: a fresh Usuario carrying just this key's id as its PK. The nome is not copied.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		RelatorioBIUsuario ent = (RelatorioBIUsuario)entity;
		Usuario item = new Usuario();
		item.setPK(this.getId());
		ent.setUsuario(item);
		return ent;
	}
	
	
}
