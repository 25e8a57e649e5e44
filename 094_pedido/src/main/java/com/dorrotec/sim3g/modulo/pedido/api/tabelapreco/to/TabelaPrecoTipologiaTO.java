/*
 * Maps a grid row to a TabelaPrecoTipologia link entity. Stub TabelaPreco and Tipologia objects
 * carry only their keys: idTabelaPreco and the row's grid id. codigo and descricao are left out of
 * the entity.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TabelaPrecoTipologiaTO extends ASlickGridKey{
	
	/**
	 * This is a primitive long, so a row whose setter was never called converts with table key 0
	 * rather than failing.
	 */
	private long idTabelaPreco;
	private String codigo;
	private String descricao;

	

	public long getIdTabelaPreco() {
		return idTabelaPreco;
	}


	public void setIdTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}


	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TabelaPrecoTipologia());
	}
	
	
	/**
	 * This method casts its argument to TabelaPrecoTipologia, so any other entity type throws
	 * ClassCastException. It sets both relations on the object passed in and returns that same
	 * object.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		
		TabelaPrecoTipologia tabTip = (TabelaPrecoTipologia)entity;
				
		TabelaPreco tab = new TabelaPreco();
		tab.setPK(new Long(idTabelaPreco));
		tabTip.setTabelaPreco(tab);
		
		
		Tipologia t = new Tipologia();
		t.setPK(this.getId());
		tabTip.setTipologia(t);
		
		return tabTip;
	}


	public String getDescricao() {
		return descricao;
	}


	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}


	public String getCodigo() {
		return codigo;
	}


	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	

}
