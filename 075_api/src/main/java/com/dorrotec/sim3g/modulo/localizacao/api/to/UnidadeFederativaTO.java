/*
 * Moves one federative unit between its UnidadeFederativa entity and a flat ASlickGridKey transfer
 * object: the constructor goes one way and toEntity the other. Its country and optional capital
 * city travel as ComboTO pairs of key and description. They come back as bare entities that hold
 * just the key.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class UnidadeFederativaTO
	extends ASlickGridKey {
	
	private byte idnAtivo;
	private String sigla;
	private String descricao;
	private ComboTO pais;
	private ComboTO capital;
	
	/**
	 * Expects a UnidadeFederativa with its country set, since getPais() is dereferenced directly;
	 * the capital may be absent.
	 */
	public UnidadeFederativaTO(IPrimaryKey IPK) {
		UnidadeFederativa uf = (UnidadeFederativa) IPK;
		
		this.sigla = uf.getSigla();
		this.descricao = uf.getDescricao();
		
		this.pais =
			new ComboTO(uf.getPais().getPK(), uf.getPais().getDescricao());
		
		Cidade capital = uf.getCapital();
		if (capital != null) {
			this.capital =
				new ComboTO(capital.getPK(), capital.getDescricao());
		}
		
		this.setIdnAtivo(uf.getIdnAtivo());
		this.setId(uf.getPK());
	}
	
	public UnidadeFederativaTO() {}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public ComboTO getPais() {
		return pais;
	}

	public void setPais(ComboTO pais) {
		this.pais = pais;
	}

	@Override
	public UnidadeFederativa toEntity(IPrimaryKey entity) {
		UnidadeFederativa uf = (UnidadeFederativa) entity;
		
		// The country is rebuilt whenever a combo is present, without the null-id check that the
		// capital gets below.
		if (this.pais != null) {
			Pais p = new Pais();
			p.setPK(new Long(this.pais.getId()));
			uf.setPais(p);
		}
		
		// The combo id is boxed into a Long key; a capital combo with a null id counts as no
		// capital and keeps the entity's current one.
		if (this.capital != null && this.capital.getId() != null) {
			Cidade c = new Cidade();
			c.setPK(new Long(this.capital.getId()));
			uf.setCapital(c);
		}
		
		uf.setDescricao(this.descricao);
		uf.setSigla(this.sigla);
		uf.setIdnAtivo(this.getIdnAtivo());
		uf.setPK(this.getId());
		
		return uf;
	}
	
	@Override
	public UnidadeFederativa toEntity() {
		return toEntity(new UnidadeFederativa());
	}

	public ComboTO getCapital() {
		return capital;
	}

	public void setCapital(ComboTO capital) {
		this.capital = capital;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
}
