/*
 * Links a Cultura, an ERP code and a record version to a PedidoOperacao via plain getter/setter
 * pairs. getPK/setPK delegate to getIdWAgrPedidoOperacao/setIdWAgrPedidoOperacao, so both routes
 * read and write the single key field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers audits the persisted state of this class.
 */
@Audited
public class WAgrPedidoOperacao implements IPrimaryKey {

	/**
	 * Id serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Id do objeto
	 */
	private long idWAgrPedidoOperacao;

	/**
	 * Cultura
	 */
	private Cultura cultura;

	/**
	 * Operação do Pedido
	 */
	private PedidoOperacao pedidoOperacao;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	@Override
	public long getPK() {

		return getIdWAgrPedidoOperacao();
	}

	@Override
	public void setPK(long pkValue) {
		// Accepts any long, including 0 or a key already in use; no uniqueness is checked here.
		setIdWAgrPedidoOperacao(pkValue);
	}

	public long getIdWAgrPedidoOperacao() {
		return idWAgrPedidoOperacao;
	}

	public void setIdWAgrPedidoOperacao(long idWAgrPedidoOperacao) {
		this.idWAgrPedidoOperacao = idWAgrPedidoOperacao;
	}

	public Cultura getCultura() {
		return cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public PedidoOperacao getPedidoOperacao() {
		return pedidoOperacao;
	}

	public void setPedidoOperacao(PedidoOperacao pedidoOperacao) {
		this.pedidoOperacao = pedidoOperacao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Starts at 0 and changes only through setWsVersao.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
