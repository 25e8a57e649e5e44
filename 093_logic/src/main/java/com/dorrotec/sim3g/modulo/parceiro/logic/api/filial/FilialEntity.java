/*
 * Holds a branch's id, description and location, and prints as its description. The constructor is
 * package-private, so FilialEntityFactory in this package builds it.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;

public class FilialEntity implements IEntity<FilialEntity> {
	
	long pk;
	String descricao;
	LocalizacaoVO localizacaoVO;
	
	FilialEntity(long pk, String descricao, LocalizacaoVO localizacaoVO) {
		this.pk = pk;
		this.descricao = descricao;
		this.localizacaoVO = localizacaoVO;
	}
	
	@Override
	public Identity<FilialEntity> getId() {
		// A new Identity is built from pk on every call.
		return new Identity<FilialEntity>(pk);
	}
	
	@Override
	public String toString() {
		return descricao;
	}

	public String getDescricao() {
		return descricao;
	}

	public LocalizacaoVO getLocalizacao() {
		return localizacaoVO;
	}

}
