/*
 * Holds a region's fields copied from a Regiao. The fields are package-private so
 * RegiaoEntityFactory fills them directly, and toRegiao writes pk, descricao and codigo back onto
 * a Regiao.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.regiao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Regiao;

public class RegiaoEntity implements IEntity<RegiaoEntity> {

	String descricao;
	String areaAbrangencia;
	String codigo;
	long pk;
	boolean isAtivo;

	@Override
	public Identity<RegiaoEntity> getId() {
		return new Identity<RegiaoEntity>(this.pk);
	}

	public String getDescricao() {
		return descricao;
	}

	public String getAreaAbrangencia() {
		return areaAbrangencia;
	}

	public String getCodigo() {
		return codigo;
	}

	public boolean isAtivo() {
		return isAtivo;
	}

	/**
	 * areaAbrangencia and isAtivo are not written back.
	 */
	public void toRegiao(Regiao regiao) {
		regiao.setPK(this.pk);
		regiao.setDescricao(this.descricao);
		regiao.setCodigo(this.codigo);

	}

}
