/*
 * Turns a Regiao into a RegiaoEntity by copying its fields; a null Regiao yields null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class RegiaoEntityFactory implements IFactory<Regiao> {

	@Override
	public RegiaoEntity createFrom(Regiao regiao) {
		if (regiao == null) return null;

		RegiaoEntity entity = new RegiaoEntity();
		entity.pk = regiao.getPK();
		entity.descricao = regiao.getDescricao();
		entity.areaAbrangencia = regiao.getAreaAbrangencia();
		entity.codigo = regiao.getCodigo();
		// Only idnAtivo equal to 1 counts as active; 0 or any other value gives false.
		entity.isAtivo = regiao.getIdnAtivo() == 1;

		return entity;
	}

}
