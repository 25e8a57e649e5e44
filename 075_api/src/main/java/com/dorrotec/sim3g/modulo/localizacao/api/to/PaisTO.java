/*
 * Moves one country between its Pais entity and a flat ASlickGridKey transfer object: the
 * IPrimaryKey constructor goes one way and toEntity the other. The capital city is optional in
 * both directions and travels as a ComboTO of key and description.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class PaisTO
	extends ASlickGridKey {
	
	private byte idnAtivo;
	public String sigla;
	private String descricao;
	private String nacionalidade;
	/**
	 * Mirrors the entity's idnPadrao flag under a different name.
	 */
	private byte padrao;
	
	private ComboTO capitalPais;
	
	/**
	 * Expects a Pais; a missing capital simply leaves capitalPais null.
	 */
	public PaisTO(IPrimaryKey IPK) {
		Pais pais = (Pais) IPK;
		this.sigla = pais.getSigla();
		this.descricao = pais.getDescricao();
		this.nacionalidade = pais.getNacionalidade();
		this.setIdnAtivo(pais.getIdnAtivo());
		this.padrao = pais.getIdnPadrao();
		
		Cidade capital = pais.getCapitalPais();
		if (capital != null) {
			this.capitalPais =
				new ComboTO(capital.getPK(), capital.getDescricao());
		}
		this.setId(pais.getPK());
		// Built from a stored entity, so the object is marked as persisted; the no-argument
		// constructor does not set this flag.
		this.setIdnPersistido(true);
	}
	
	public PaisTO() {}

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

	public String getNacionalidade() {
		return nacionalidade;
	}

	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}
	
	public byte getPadrao() {
		return padrao;
	}

	public void setPadrao(byte padrao) {
		this.padrao = padrao;
	}

	@Override
	public Pais toEntity(IPrimaryKey entity) {
		Pais p = (Pais) entity;
		
		// A capital combo whose id is null is treated like no capital at all, and in both cases
		// the entity's existing capital is left unchanged.
		if (this.capitalPais != null && this.capitalPais.getId() != null) {
			Cidade capital = new Cidade();
			capital.setPK(this.getCapitalPais().getIdLong());
			p.setCapitalPais(capital);
		}

		p.setDescricao(this.descricao);
		p.setNacionalidade(this.nacionalidade);
		p.setSigla(this.sigla);
		p.setIdnAtivo(this.getIdnAtivo());
		p.setIdnPadrao(this.padrao);
		p.setPK(this.getId());
		
		return p;
	}
	
	@Override
	public Pais toEntity() {
		return toEntity(new Pais());
	}

	public ComboTO getCapitalPais() {
		return capitalPais;
	}

	public void setCapitalPais(ComboTO capitalPais) {
		this.capitalPais = capitalPais;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
}
