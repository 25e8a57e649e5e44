/*
 * Carries a Catalogo between entity and grid. The IPrimaryKey constructor copies every field from
 * an entity, and toEntity copies them back, either into a new Catalogo or onto one passed in. The
 * id lives in ASlickGridKey and travels through setId and getId alongside the seven own fields.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

/**
 * Grid row of a catalogue, with its cover image (capa).
 */
public class CatalogoTO extends ASlickGridKey {

	private String codigo;
	private String titulo;
	private String descricao;
	private Date dataInicio;
	private Date dataFim;
	private byte[] capa;
	/**
	 * Starts at 1 for rows built with the no-argument constructor; the entity constructor replaces
	 * it with the entity's value.
	 */
	private byte idnAtivo = 1;

	public CatalogoTO() {
	}

	/**
	 * Copies the catalogue given, which must be a Catalogo.
	 */
	public CatalogoTO(IPrimaryKey entity) {
		// Any other IPrimaryKey type fails here with ClassCastException before a field is set.
		Catalogo catalogo = (Catalogo) entity;
		setId(catalogo.getPK());
		this.codigo = catalogo.getCodigo();
		this.titulo = catalogo.getTitulo();
		this.descricao = catalogo.getDescricao();
		this.dataInicio = catalogo.getDataInicio();
		this.dataFim = catalogo.getDataFim();
		this.capa = catalogo.getCapa();
		this.idnAtivo = catalogo.getIdnAtivo();
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public byte[] getCapa() {
		return capa;
	}

	public void setCapa(byte[] capa) {
		this.capa = capa;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public Catalogo toEntity() {
		return toEntity(new Catalogo());
	}

	@Override
	public Catalogo toEntity(IPrimaryKey entity) {
		// Overwrites every field of the given entity, including PK and capa, so a null capa here
		// clears the entity's cover.
		Catalogo catalogo = (Catalogo) entity;
		catalogo.setPK(getId());
		catalogo.setCodigo(this.codigo);
		catalogo.setTitulo(this.titulo);
		catalogo.setDescricao(this.descricao);
		catalogo.setDataInicio(this.dataInicio);
		catalogo.setDataFim(this.dataFim);
		catalogo.setCapa(this.capa);
		catalogo.setIdnAtivo(this.idnAtivo);
		return catalogo;
	}
}
