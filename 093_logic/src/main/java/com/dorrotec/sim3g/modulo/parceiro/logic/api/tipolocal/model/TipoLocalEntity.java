/*
 * Holds a local type as plain Java values, with the byte flags of the stored TipoLocal turned into
 * booleans, and converts back either into a TipoLocal for persistence or into a TipoLocalTO for
 * the screen layer. Its identity is the primary key.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.TipoLocalTO;

public class TipoLocalEntity implements IEntity<TipoLocalEntity> {

	long pk;
	boolean ativo;
	boolean disponivelCadastro;
	String descricao;
	String sglTipoLocal;

	/**
	 * Package-private, so instances come from TipoLocalEntityFactory or other classes in this
	 * package.
	 */
	TipoLocalEntity(long pk, boolean ativo, boolean disponivelCadastro, String descricao, String sglTipoLocal) {
		this.pk = pk;
		this.ativo = ativo;
		this.disponivelCadastro = disponivelCadastro;
		this.descricao = descricao;
		this.sglTipoLocal = sglTipoLocal;
	}

	@Override
	public Identity<TipoLocalEntity> getId() {
		return Identity.createFrom(pk);
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public boolean isDisponivelCadastro() {
		return disponivelCadastro;
	}

	public void setDisponivelCadastro(boolean disponivelCadastro) {
		this.disponivelCadastro = disponivelCadastro;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglTipoLocal() {
		return sglTipoLocal;
	}

	public void setSglTipoLocal(String sglTipoLocal) {
		this.sglTipoLocal = sglTipoLocal;
	}

	public void toTipoLocal(TipoLocal tipo) {
		// Booleans go back as bytes: true becomes 1 and false 0, for both flags.
		tipo.setIdnAtivo((byte) (ativo ? 1 : 0));
		tipo.setDescricao(descricao);
		tipo.setIdnDisponivelCadastro((byte) (!disponivelCadastro ? 0 : 1));
		tipo.setPK(pk);
		tipo.setSglTipoLocal(sglTipoLocal);
	}

	public TipoLocalTO getTipoLocalTO() {

		TipoLocalTO to = new TipoLocalTO();

		// The key is narrowed to int here, while getId keeps the full long.
		to.setChave((int) pk);
		to.setDescricao(descricao);
		to.setDisponivelCadastro(disponivelCadastro);
		to.setSglTipoLocal(sglTipoLocal);

		return to;

	}
}
