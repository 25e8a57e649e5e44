/*
 * Carries a Cor's description, active flag, code and colour for the grid; toEntity writes them and
 * the inherited id onto a new or given Cor.
 */
package com.dorrotec.sim3g.modulo.produto.api.cor.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Grid row of the colour register.
 */
public class CorTO extends ASlickGridKey {

	private String descricao;
	/**
	 * No initialiser, so a new row starts at 0, unlike CatalogoTO's 1.
	 */
	private byte idnAtivo;
	private String codigo;
	private String cor;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	@Override
	public Cor toEntity() {
		return toEntity(new Cor());
	}

	@Override
	public Cor toEntity(IPrimaryKey entity) {
		// Any entity other than a Cor fails here with ClassCastException.
		Cor c = (Cor) entity;
		c.setPK(getId());
		c.setDescricao(this.descricao);
		c.setIdnAtivo(this.idnAtivo);
		c.setCodigo(this.codigo);
		c.setCor(this.cor);
		return c;
	}
}
