/*
 * Grid row linking a quota to a price table, where the row's id is the quota's key and
 * idTabelaPreco is kept as a string. toEntity turns the row into a link entity holding new
 * TabelaPreco and Cota objects that carry only their keys; vigencia and descricao are not copied
 * into it.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TabelaPrecoCotaTO extends ASlickGridKey{
 
	private String idTabelaPreco;
	
	private VigenciaVO vigencia;

	private String descricao;

	public String getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(String idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public VigenciaVO getVigencia() {
		return vigencia;
	}

	public void setVigencia(VigenciaVO vigencia) {
		this.vigencia = vigencia;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity() */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TabelaPrecoCota());
	}
	
	/** *
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey) */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		TabelaPrecoCota tabCota = (TabelaPrecoCota) entity;
		TabelaPreco tab = new TabelaPreco();
		// Parses the string key, so a null or non-numeric idTabelaPreco throws
		// NumberFormatException before any field of the entity is set.
		tab.setPK(new Long(this.idTabelaPreco));
		tabCota.setTabelaPreco(tab);
		
		Cota cota = new Cota();
		cota.setPK(this.getId());
		tabCota.setCota(cota);
		
		return tabCota;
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
