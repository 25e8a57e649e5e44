/*
 * Grid row for a product that converts itself into a Produto entity: the grid key inherited from
 * ASlickGridKey becomes the entity key, and the code, description and active flag are copied
 * across.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ProdutoTO extends ASlickGridKey {

	private String codigo;
	private String descricao;
	private byte   idnAtivo;
	private byte   idnLancamento;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnLancamento() {
		return idnLancamento;
	}

	public void setIdnLancamento(final byte idnLancamento) {
		this.idnLancamento = idnLancamento;
	}

	/**
	 * Builds a fresh Produto and fills it through the overload below.
	 */
	@Override
	public Produto toEntity() {
		return toEntity(new Produto());
	}

	@Override
	public Produto toEntity(final IPrimaryKey entity) {
		// The cast throws ClassCastException for any other IPrimaryKey; idnLancamento is not
		// copied to the entity.
		final Produto p = (Produto) entity;
		p.setCodigo(codigo);
		p.setDescricao(descricao);
		p.setIdnAtivo(idnAtivo);
		p.setPK(getId());
		return p;
	}

}
