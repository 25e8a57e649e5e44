/*
 * Moves one city between its Cidade entity and a flat transfer object built on ASlickGridKey. The
 * IPrimaryKey constructor copies fields out of the entity, and toEntity writes them back. The
 * federative unit is carried only as a ComboTO of key and description, so the way back rebuilds a
 * UnidadeFederativa that holds just its key.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class CidadeTO extends ASlickGridKey {
	/**
	 * Active flag kept as a byte and copied unchanged in both directions.
	 */
	private byte idnAtivo;
	
	private String descricao;
	private String ddd;
	private String naturalidade;
	private ComboTO unidadeFederativa;
	
	/**
	 * Expects a Cidade whose federative unit is set, because uf is dereferenced with no null
	 * check; the id comes from the entity's PK.
	 */
	public CidadeTO(IPrimaryKey IPK) {
		Cidade c = (Cidade) IPK;
		UnidadeFederativa uf = c.getUnidadeFederativa();
		
		this.descricao = c.getDescricao();
		this.ddd = c.getDdd();
		this.naturalidade = c.getNaturalidade();
		this.unidadeFederativa =
			new ComboTO(uf.getPK(), uf.getDescricao());
		this.setIdnAtivo(c.getIdnAtivo());
		this.setId(c.getPK());
	}
	
	public CidadeTO() {}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDdd() {
		return ddd;
	}

	public void setDdd(String ddd) {
		this.ddd = ddd;
	}

	public String getNaturalidade() {
		return naturalidade;
	}

	public void setNaturalidade(String naturalidade) {
		this.naturalidade = naturalidade;
	}

	public ComboTO getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(ComboTO unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	@Override
	public Cidade toEntity(IPrimaryKey entity) {
		Cidade cidade = (Cidade) entity;
		
		if (this.unidadeFederativa != null) {
			UnidadeFederativa unidadeFederativa = new UnidadeFederativa();
			unidadeFederativa.setPK(this.unidadeFederativa.getIdLong());
			cidade.setUnidadeFederativa(unidadeFederativa);
		}
		
		cidade.setDescricao(this.descricao);
		cidade.setDdd(this.ddd);
		cidade.setNaturalidade(this.naturalidade);
		cidade.setIdnAtivo(this.getIdnAtivo());
		cidade.setPK(this.getId());
		
		return cidade;
	}
	
	@Override
	public Cidade toEntity() {
		return toEntity(new Cidade());
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
}
