/*
 * Value object tying a local, a user and a branch identity to a numeric key, used to build a
 * payment-condition list. Equality and hashing use only the user and the branch. Two entries with
 * different pk or local therefore count as equal. alteraDados returns a changed copy instead of
 * changing the object.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.vo;

import java.util.Objects;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Responsável pelo relacionamento entre Local, Usuário e Filial para compor uma
 * lista de condição de pagamento.
 */
public class LocalCondicaoPagamentoVO {

	public long pk;

	Identity<LocalAggregate> local;

	Identity<UsuarioEntity> usuario;

	Identity<FilialEntity> filial;

	LocalCondicaoPagamentoVO() {
	}

	public LocalCondicaoPagamentoVO(long pk, Identity<LocalAggregate> local, Identity<UsuarioEntity> usuario,
			Identity<FilialEntity> filial) {

		this.pk = pk;
		this.local = local;
		this.usuario = usuario;
		this.filial = filial;
	}

	public long getPk() {
		return pk;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<FilialEntity> getFilial() {
		return filial;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result;
		// A null argument fails isInstance and gives false. A null user or branch matches only
		// another null one.
		if (LocalCondicaoPagamentoVO.class.isInstance(obj)) {

			LocalCondicaoPagamentoVO vo = LocalCondicaoPagamentoVO.class.cast(obj);

			boolean usuarioIgual;
			if (this.usuario == null) {
				usuarioIgual = (vo.usuario == null);
			} else {
				usuarioIgual = this.usuario.equals(vo.usuario);
			}

			boolean filialIgual;
			if (this.filial == null) {
				filialIgual = (vo.filial == null);
			} else {
				filialIgual = this.filial.equals(vo.filial);
			}

			result = usuarioIgual && filialIgual;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal objects get the same hash
		// code.
		return Objects.hash(usuario, filial);
	}

	public LocalCondicaoPagamentoVO alteraDados(Identity<UsuarioEntity> usuario, Identity<FilialEntity> filial) {
		// The new object keeps pk and local from this one and takes the given user and branch.
		// This instance is left unchanged.
		LocalCondicaoPagamentoVO vo = new LocalCondicaoPagamentoVO();
		vo.pk = this.pk;
		vo.local = this.local;
		vo.usuario = usuario;
		vo.filial = filial;

		return vo;
	}

}
