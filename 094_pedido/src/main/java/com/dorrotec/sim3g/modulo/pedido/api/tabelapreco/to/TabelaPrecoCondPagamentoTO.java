/*
 * Grid row linking a payment condition to a price table. The constructor reads a stored link into
 * the row, and toEntity builds a link entity back from the row's id and idTabelaPreco. The row's
 * id is the payment condition's key, not the link's own key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TabelaPrecoCondPagamentoTO extends ASlickGridKey {
	
	private String idTabelaPreco;
	
	private String codigo;

	private String descricao;

	public TabelaPrecoCondPagamentoTO() {
		super();
	}

	/**
	 * Requires the link to have a payment condition. idTabelaPreco is left unset here, so it must
	 * be set before toEntity is called.
	 */
	public TabelaPrecoCondPagamentoTO(TabelaPrecoCondicaoPagto tab) {
		super();
		CondicaoPagamento cond = tab.getCondicaoPagamento();
		this.setId(cond.getPK());
		this.codigo = cond.getCodigo();
		this.descricao = cond.getDescricao();
	}

	public String getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(String idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity()
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TabelaPrecoCondicaoPagto());
	}
	
	/** *
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey) */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		TabelaPrecoCondicaoPagto tabCond = (TabelaPrecoCondicaoPagto) entity;
		TabelaPreco tab = new TabelaPreco();
		// The string key is parsed, so a null or non-numeric idTabelaPreco throws
		// NumberFormatException; for example "15" becomes 15.
		tab.setPK(new Long(this.idTabelaPreco));
		tabCond.setTabelaPreco(tab);
		
		// Only the key is set; the row's codigo and descricao are not copied into the new
		// condition object.
		CondicaoPagamento cond = new CondicaoPagamento();
		cond.setPK(this.getId());
		tabCond.setCondicaoPagamento(cond);
		
		return tabCond;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
