/*
 * Holds one audited attachment of a Pedido: the bytes, a description, a date with a separate time
 * string, and an ERP code. The class is a plain holder, with getPK/setPK mirroring the id
 * accessors and getDescricao implementing IDescricao. Envers records each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PedidoAnexo implements IPrimaryKey, IDescricao {

	/**
	 * Changing this value makes earlier serialized instances incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id is 0 until it is assigned.
	 */
	private long idPedidoAnexo;

	/**
	 * The date and the time are separate. hora is a String whose format is not validated.
	 */
	private Date data;

	private Pedido pedido;

	private String descricao;

	/**
	 * getAnexo hands back this same array, so any mutation by a caller changes the stored bytes.
	 */
	private byte[] anexo;

	private String hora;

	private String codigoERP;

	private long wsVersao;

	/**
	 * The call forwards to getIdPedidoAnexo. After setPK(12), that getter returns 12.
	 */
	public long getPK() {
		return getIdPedidoAnexo();
	}

	public void setPK(long idPedidoAnexo) {
		this.setIdPedidoAnexo(idPedidoAnexo);
	}

	public long getIdPedidoAnexo() {
		return this.idPedidoAnexo;
	}

	public void setIdPedidoAnexo(long idPedidoAnexo) {
		this.idPedidoAnexo = idPedidoAnexo;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getAnexo() {
		return this.anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
