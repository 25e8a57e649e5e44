/*
 * Value object tying a client and a local to an optional user and branch plus a default flag, used
 * to build a price-table list. The public constructor sets only client and local, so pk stays 0,
 * user and branch stay null and padrao stays false. alteraDados fills in the rest by returning a
 * new copy. Equality and hashing cover client, local, user and branch, but not pk or padrao.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.vo;

import java.util.Objects;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Responsável pelo relacionamento entre Local, Usuário, Filial, Cliente e
 * Tabela Preço para compor uma lista de Tabela Preço.
 */
public class LocalTabelaPrecoVO {

	long pk;

	Identity<ClienteEntity> cliente;

	Identity<UsuarioEntity> usuario;

	Identity<LocalAggregate> local;

	Identity<FilialEntity> filial;

	boolean padrao;

	LocalTabelaPrecoVO() {
	}

	public LocalTabelaPrecoVO(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
		this.cliente = cliente;
		this.local = local;
	}

	public long getPk() {
		return pk;
	}

	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}

	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}

	public Identity<FilialEntity> getFilial() {
		return filial;
	}

	public boolean isPadrao() {
		return padrao;
	}

	@Override
	public boolean equals(Object obj) {

		boolean result;

		if (LocalTabelaPrecoVO.class.isInstance(obj)) {

			LocalTabelaPrecoVO vo = LocalTabelaPrecoVO.class.cast(obj);

			// This calls equals on the argument's own client and local, so both must be set on the
			// object passed in.
			boolean relEntities = vo.cliente.equals(this.cliente) && vo.local.equals(this.local);

			boolean usuarioIgual;
			// A null user or branch equals only another null one.
			if (this.usuario == null) {
				usuarioIgual = vo.usuario == null;
			} else {
				usuarioIgual = this.usuario.equals(vo.usuario);
			}

			boolean filialIgual;
			if (this.filial == null) {
				filialIgual = vo.filial == null;
			} else {
				filialIgual = this.filial.equals(vo.filial);
			}

			result = relEntities && usuarioIgual && filialIgual;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		return Objects.hash(cliente, local, usuario, filial);
	}

	public LocalTabelaPrecoVO alteraDados(Identity<UsuarioEntity> usuario, Identity<FilialEntity> filial, boolean padrao) {

		// The copy keeps pk, client and local from this instance and takes the given user, branch
		// and padrao. This instance is not changed.
		LocalTabelaPrecoVO vo = new LocalTabelaPrecoVO();
		vo.pk = this.pk;
		vo.cliente = this.cliente;
		vo.local = this.local;
		vo.usuario = usuario;
		vo.filial = filial;
		vo.padrao = padrao;

		return vo;
	}

}
