/*
 * Maps a grid row that describes a crop on a sub-area into a LocalAreaSubAreaCultura entity. The
 * sub-area, Cultura and NivelTecnologico are linked as entities that carry only their keys.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class LocalAreaSubAreaCulturaTO extends ASlickGridKey {
	private ComboTO cultura;
	/**
	 * Key of the parent sub-area; toEntity copies it into a LocalAreaSubArea that carries only
	 * this key.
	 */
	private long idLocalAreaSubArea;
	private ComboTO nivelTecnologico;
	private String observacao;
	
	public LocalAreaSubAreaCulturaTO() {
		
	}
	
	public ComboTO getCultura() {
		return cultura;
	}
	public void setCultura(ComboTO cultura) {
		this.cultura = cultura;
	}
	public ComboTO getNivelTecnologico() {
		return nivelTecnologico;
	}
	public void setNivelTecnologico(ComboTO nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public long getIdLocalAreaSubArea() {
		return idLocalAreaSubArea;
	}



	public void setIdLocalAreaSubArea(long idLocalAreaSubArea) {
		this.idLocalAreaSubArea = idLocalAreaSubArea;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new LocalAreaSubAreaCultura());
	}

	/**
	 * The cast requires a LocalAreaSubAreaCultura. The entity key comes from getId(), and the
	 * sub-area link is always set, even when idLocalAreaSubArea is still 0.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		LocalAreaSubAreaCultura lc=(LocalAreaSubAreaCultura)entity;
		lc.setIdLocalAreaSubAreaCultura(this.getId());
		LocalAreaSubArea lasa=new LocalAreaSubArea();
		lasa.setPK(this.idLocalAreaSubArea);
		lc.setLocalAreaSubArea(lasa);
		// A crop is linked only when the combo exists and has an id.
		if(this.cultura!=null && this.cultura.getId()!=null){
			Cultura c=new Cultura();
			c.setPK(this.cultura.getIdLong());
			lc.setCultura(c);
		}
		// Linked whenever the nivelTecnologico combo is non-null, keyed by its getIdLong value.
		if(this.nivelTecnologico!=null){
			NivelTecnologico nt=new NivelTecnologico();
			nt.setPK(this.nivelTecnologico.getIdLong());
			lc.setNivelTecnologico(nt);
		}
		lc.setObservacao(observacao);
		return lc;
	}
}
