package com.dorrotec.sim3g.modulo.relatorio.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class RelatorioBIPerfilAcessoTO extends ASlickGridKey {
	
	private String descricao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}	
	
	public IPrimaryKey toEntity(){
		return toEntity(new RelatorioBIPerfilAcesso());
	}

	/**
	 * Only the access-profile link is filled: a fresh PerfilAcesso carrying just this key's id as its PK. The descricao is not copied.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		RelatorioBIPerfilAcesso ent = (RelatorioBIPerfilAcesso)entity;
		PerfilAcesso item = new PerfilAcesso();
		item.setPK(this.getId());
		ent.setPerfilAcesso(item);
		return ent;
	}
	
	
}
