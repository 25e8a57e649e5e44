/*
 * Holds an icon marker's key, description, image bytes and a typed reference to its category. The
 * fields are package-private so MarcadorIconeEntityFactory can fill them directly, and the key has
 * no setter.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadoricone.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadorcategoria.model.MarcadorCategoriaEntity;

public class MarcadorIconeEntity implements IEntity<MarcadorIconeEntity> {

	long idMarcadorIcone;
	String descricao;
	byte[] imagem;
	Identity<MarcadorCategoriaEntity> marcadorCategoria;
	
	@Override
	public Identity<MarcadorIconeEntity> getId() {
		// Wraps the long key in a new Identity on every call.
		return Identity.createFrom(idMarcadorIcone);
	}

	public String getDescricao() {
		return descricao;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public Identity<MarcadorCategoriaEntity> getMarcadorCategoria() {
		return marcadorCategoria;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public void setMarcadorCategoria(Identity<MarcadorCategoriaEntity> marcadorCategoria) {
		this.marcadorCategoria = marcadorCategoria;
	}
	
	
	
}
