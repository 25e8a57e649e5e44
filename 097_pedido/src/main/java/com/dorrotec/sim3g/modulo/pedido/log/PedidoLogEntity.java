/*
 * Holds one order log record in memory: its key, the identities of the linked order, order
 * observation and user, a date, a separate time string and the raw log bytes. The fields are
 * package-visible, so the repository in this package reads the key directly. A key of 0 marks a
 * record that has not been stored yet, which is how the factory's blank instance and the
 * repository's add method agree on inserting rather than updating.
 */
package com.dorrotec.sim3g.modulo.pedido.log;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model.ObservacaoPedidoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class PedidoLogEntity implements IEntity<PedidoLogEntity> {
	
	long pk;
	Identity<?> idPedido;
	Identity<ObservacaoPedidoEntity> idObservacaoPedido;
	Identity<UsuarioEntity> idUsuario;
	Date data;
	String hora;
	byte[] log;
	
	public PedidoLogEntity(long pk, Identity<?> idPedido, Identity<ObservacaoPedidoEntity> idObservacaoPedido, Identity<UsuarioEntity> idUsuario, Date data, String hora, byte[] log) {
		this.pk = pk;
		this.idPedido = idPedido;
		this.idObservacaoPedido = idObservacaoPedido;
		this.idUsuario = idUsuario;
		this.data = data;
		this.hora = hora;
		this.log = log;
	}

	/**
	 * Builds a fresh identity from the current key on each call, so after setPk the returned
	 * identity follows the new value.
	 */
	@Override
	public Identity<PedidoLogEntity> getId() {
		return Identity.createFrom(pk);
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public Identity<?> getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(Identity<?> idPedido) {
		this.idPedido = idPedido;
	}

	public Identity<ObservacaoPedidoEntity> getIdObservacaoPedido() {
		return idObservacaoPedido;
	}

	public void setIdObservacaoPedido(Identity<ObservacaoPedidoEntity> idObservacaoPedido) {
		this.idObservacaoPedido = idObservacaoPedido;
	}

	public Identity<UsuarioEntity> getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Identity<UsuarioEntity> idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public byte[] getLog() {
		return log;
	}

	/**
	 * Keeps the caller's array reference as given, so later changes to that array show up in this
	 * record's log.
	 */
	public void setLog(byte[] log) {
		this.log = log;
	}
	
}
