/*
 * Read-only view of a bank location, holding its key, description and a LocalizacaoVO with the
 * address, kept in package-private fields set only by the constructor.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;

/**
 * 
 * Entidade de local de banco
 * 
 */
public class LocalBancoEntity implements IEntity<LocalBancoEntity> {

	// Atributos
	long pk;
	String descricao;
	LocalizacaoVO localizacaoVO;
	

	/**
	 * 
	 * Construtor default
	 * 
	 * @param pk
	 * @param descricao
	 * @param localizacaoVO
	 */
	LocalBancoEntity(long pk, String descricao, LocalizacaoVO localizacaoVO) {
		this.pk = pk;
		this.descricao = descricao;
		this.localizacaoVO = localizacaoVO;
	}

	/**
	 * 
	 * Retorna o identificador
	 * 
	 */
	public Identity<LocalBancoEntity> getId() {
		// A new Identity is built from pk on every call.
		return new Identity<LocalBancoEntity>(pk);
	}	
	
	public String getDescricao() {
		return descricao;
	}

	public LocalizacaoVO getLocalizacaoVO() {
		return localizacaoVO;
	}

	public String toString() {
		// The description is the text shown for the entity; it is null when the source had none.
		return descricao;
	}
}
