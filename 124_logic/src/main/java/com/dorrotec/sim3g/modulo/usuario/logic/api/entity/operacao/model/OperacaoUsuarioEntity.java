/*
 * Holds one user-operation row as a read-only value for the logic layer. It carries the row's own
 * key, the linked operation's code and id, the value limits, the validity period and a reference
 * to the user. The constructor is package-private, so instances are built by the factory in this
 * package, and the data is exposed only through getters.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.operacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Classe que modela a entidade OperacaoUsuarioEntity.
 * Essa classe deve ser imutável.
 */
public class OperacaoUsuarioEntity implements IEntity<OperacaoUsuarioEntity> {

	long pk;
	String sglOperacao;
	OperacaoValorVO valor;
	VigenciaVO vigencia;
	Identity<UsuarioEntity> usuario;
	long idOperacao;

	OperacaoUsuarioEntity(long pk, String sglOperacao, OperacaoValorVO valor, VigenciaVO vigencia,
			Identity<UsuarioEntity> usuario, long idOperacao) {
		this.pk = pk;
		this.sglOperacao = sglOperacao;
		this.valor = valor;
		this.vigencia = vigencia;
		this.usuario = usuario;
		this.idOperacao = idOperacao;
	}

	/**
	 * Builds a new Identity from pk on each call, so two calls give distinct objects holding the
	 * same key.
	 */
	@Override
	public Identity<OperacaoUsuarioEntity> getId() {
		return new Identity<OperacaoUsuarioEntity>(pk);
	}

	public String getSglOperacao() {
		return sglOperacao;
	}

	public OperacaoValorVO getValor() {
		return valor;
	}

	public VigenciaVO getVigencia() {
		return vigencia;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public long getIdOperacao() {
		return idOperacao;
	}

}
