/*
 * Holds one value of a configurable field on a Pedido: it links the Pedido to a WsConfigCampo and
 * stores the entered valor, a mandatory flag, an ordem, an ERP code and a wsVersao, with Hibernate
 * Envers auditing its changes. Besides the object references, it exposes the keys of both related
 * objects as plain longs through getIdEntidade/setIdEntidade and getIdCampo/setIdCampo. Those
 * accessors create an empty related object when the reference is null, so a caller can work with
 * bare ids before the Pedido or WsConfigCampo is loaded.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PedidoResumoCampo implements IPrimaryKey, IPedidoCampoDinamico{

	private static final long serialVersionUID = 1L;

	private long idPedidoResumoCampo;
	private Pedido pedido;
	private String valor;
	/**
	 * A byte flag rather than a boolean, with no initializer, so a new instance starts at 0.
	 */
	private byte idnObrigatorio;
	private WsConfigCampo wsConfigCampo;
	private long ordem;
	private String codigoERP;
	private long wsVersao;


	/**
	 * Both key accessors go through the id getter and setter, so getPK and getIdPedidoResumoCampo
	 * always report the same value.
	 */
	public long getPK() {
		return this.getIdPedidoResumoCampo();
	}

	public void setPK(final long pkValue) {
		this.setIdPedidoResumoCampo(pkValue);

	}

	public long getIdPedidoResumoCampo() {
		return this.idPedidoResumoCampo;
	}

	public void setIdPedidoResumoCampo(final long idPedidoResumoCampo) {
		this.idPedidoResumoCampo = idPedidoResumoCampo;
	}

	public Pedido getPedido() {
		return this.pedido;
	}

	public void setPedido(final Pedido pedido) {
		this.pedido = pedido;
	}

	public WsConfigCampo getWsConfigCampo() {
		return this.wsConfigCampo;
	}

	public void setWsConfigCampo(final WsConfigCampo wsConfigCampo) {
		this.wsConfigCampo = wsConfigCampo;
	}

	public String getValor() {
		return this.valor;
	}

	public void setValor(final String valor) {
		this.valor = valor;
	}

	public byte getIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public void setIdnObrigatorio(final byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(final long ordem) {
		this.ordem = ordem;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Even this read has a side effect: a null pedido is replaced by a new, empty Pedido, so after
	 * the call getPedido() no longer returns null and the result is that fresh Pedido's key.
	 */
	public long getIdEntidade() {
		if (this.getPedido() == null) {
			this.pedido = new Pedido();
		}
		return this.pedido.getPK();
	}

	/**
	 * With no pedido, calling setIdEntidade(42) creates a Pedido and sets its key to 42; with an
	 * existing Pedido, its key is overwritten in place, which changes that shared object instead
	 * of swapping in a new one.
	 */
	public void setIdEntidade(final long idEntidade) {
		if (this.getPedido() == null) {
			this.pedido = new Pedido();
		}
		this.pedido.setPK(idEntidade);
	}

	/**
	 * Works the same way for wsConfigCampo: a null reference becomes a new, empty WsConfigCampo
	 * before its key is read.
	 */
	public long getIdCampo() {
		if (this.getWsConfigCampo() == null) {
			this.wsConfigCampo = new WsConfigCampo();
		}
		return this.wsConfigCampo.getPK();
	}

	/**
	 * Overwrites the key of any WsConfigCampo already attached rather than replacing the
	 * reference.
	 */
	public void setIdCampo(final long idCampo) {
		if (this.getWsConfigCampo() == null) {
			this.wsConfigCampo = new WsConfigCampo();
		}
		this.wsConfigCampo.setPK(idCampo);
	}

}
