/*
 * Plain state holder pairing a TabelaPreco with a TipoPedido. Hibernate Envers audits it, so
 * changes get revision rows. Its fields change only through setters, which do no validation, so
 * null references are stored as given.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * 
 * <P>
 * Entidade que mapeia as tabelas de preço disponíveis para um tipo de pedido
 * </br>
 *  
 * </P>
 */
@Audited
public class TipoPedidoTabelaPreco implements IPrimaryKey{

	private static final long serialVersionUID = 1L;
	/**
	 * Backing field of both the named id accessors and the IPrimaryKey pair getPK/setPK, so a
	 * value written through either is seen by the other.
	 */
	private long idTipoPedidoTabelaPreco;
	private TabelaPreco tabelaPreco;
	private TipoPedido tipoPedido;
	/**
	 * Free-form ERP code that stays null until set.
	 */
	private String codigoERP;
	/**
	 * Version number; 0 on a new instance.
	 */
	private long wsVersao;
	
	public long getIdTipoPedidoTabelaPreco() {
		return idTipoPedidoTabelaPreco;
	}
	public void setIdTipoPedidoTabelaPreco(long idTipoPedidoTabelaPreco) {
		this.idTipoPedidoTabelaPreco = idTipoPedidoTabelaPreco;
	}
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	@Override
	public long getPK() {
		return idTipoPedidoTabelaPreco;
	}
	@Override
	public void setPK(long pkValue) {
		idTipoPedidoTabelaPreco = pkValue; 
		
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
