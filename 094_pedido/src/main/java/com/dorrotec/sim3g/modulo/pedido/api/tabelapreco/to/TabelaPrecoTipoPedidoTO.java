/*
 * Converts a grid row into a TipoPedidoTabelaPreco link entity. The link gets a TabelaPreco stub
 * keyed by idTabelaPreco and a TipoPedido stub keyed by the row's grid id. Only those two keys
 * reach the entity; codigo and descricao stay on the row for display.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TabelaPrecoTipoPedidoTO extends ASlickGridKey {
	
	private String codigo;
	private String descricao;
	private Long   idTabelaPreco;
	

	@Override
	public IPrimaryKey toEntity() {
		// Starts from a fresh TipoPedidoTabelaPreco, so only the two relations set by the overload
		// are filled in.
		return toEntity(new TipoPedidoTabelaPreco());
	}
	
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		// The caller must pass a TipoPedidoTabelaPreco; any other IPrimaryKey type fails this cast
		// with ClassCastException.
		TipoPedidoTabelaPreco tptp = (TipoPedidoTabelaPreco)entity;
		
				
		TabelaPreco tab = new TabelaPreco();
		
		// idTabelaPreco must be set before conversion, because a null Long throws
		// NullPointerException when it is unboxed here.
		tab.setPK(new Long(idTabelaPreco));
		
		tptp.setTabelaPreco(tab);
				
		
		TipoPedido tp = new TipoPedido();
		
		// The grid key id of this row is used as the TipoPedido key, not as the link's own key.
		tp.setPK(getId());
		
		tptp.setTipoPedido(tp);
		
		return tptp;
	}
	
	
	
	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
