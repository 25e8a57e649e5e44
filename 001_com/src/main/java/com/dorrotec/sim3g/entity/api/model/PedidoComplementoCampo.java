/*
 * Holds one audited row carrying a text valor for the WsConfigCampo it refers to on a Pedido, with
 * idnObrigatorio and ordem, mirroring PedidoCabecalhoCampo member for member. Next to the object
 * accessors, getIdEntidade/setIdEntidade and getIdCampo/setIdCampo expose only the primary keys of
 * the referenced Pedido and WsConfigCampo. When a reference is null, they first put a new empty
 * object in its place.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PedidoComplementoCampo implements IPrimaryKey, IPedidoCampoDinamico {
	private static final long serialVersionUID = 1L;

	private long idPedidoComplementoCampo;
	private Pedido pedido;
	private WsConfigCampo wsConfigCampo;
	private String valor;
	private byte idnObrigatorio;
	private long ordem;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return getIdPedidoComplementoCampo();
	}

	@Override
	public void setPK(final long pkValue) {
		setIdPedidoComplementoCampo(pkValue);
	}

	public long getIdPedidoComplementoCampo() {
		return this.idPedidoComplementoCampo;
	}

	public void setIdPedidoComplementoCampo(final long idPedidoComplementoCampo) {
		this.idPedidoComplementoCampo = idPedidoComplementoCampo;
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
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}


	/**
	 * Calling this getter on a row with no Pedido leaves a new empty Pedido in the field. Any
	 * check for getPedido() == null gives a different answer afterward.
	 */
	public long getIdEntidade() {
						if (getPedido() == null) {
							pedido = new Pedido();
						}
						return pedido.getPK();
	}

	/**
	 * setPK goes to the referenced Pedido object itself, so setIdEntidade(7) renumbers any Pedido
	 * this row shares. A later setPedido replaces the placeholder with a different object and
	 * drops the id set here.
	 */
	public void setIdEntidade(final long idEntidade) {
						if (getPedido() == null) {
							pedido = new Pedido();
						}
						pedido.setPK(idEntidade);
	}

	/**
	 * getIdCampo and setIdCampo follow the same pattern for wsConfigCampo. A null reference
	 * becomes a new WsConfigCampo before its PK is read or set, so the getter can also change the
	 * row.
	 */
	public long getIdCampo() {
						if (getWsConfigCampo() == null) {
							wsConfigCampo = new WsConfigCampo();
						}
						return wsConfigCampo.getPK();
	}

	public void setIdCampo(final long idCampo) {
						if (getWsConfigCampo() == null) {
							wsConfigCampo = new WsConfigCampo();
						}
						wsConfigCampo.setPK(idCampo);
	}
}
