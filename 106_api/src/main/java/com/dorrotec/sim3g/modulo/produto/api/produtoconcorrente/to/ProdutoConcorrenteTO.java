/*
 * Grid row for a competitor product that converts to a ProdutoConcorrente entity, copying the
 * description, active flag and grid key.
 */
package com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class ProdutoConcorrenteTO extends ASlickGridKey {

	private String  descricao;
	private byte    idnAtivo;
	private String  codigo;
	/**
	 * Brand and linked product are combo entries; toEntity copies neither of them, nor codigo.
	 */
	private ComboTO marca;
	private ComboTO produto;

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

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public ComboTO getMarca() {
		return marca;
	}

	public void setMarca(final ComboTO marca) {
		this.marca = marca;
	}

	public ComboTO getProduto() {
		return produto;
	}

	public void setProduto(final ComboTO produto) {
		this.produto = produto;
	}

	@Override
	public ProdutoConcorrente toEntity() {
		return toEntity(new ProdutoConcorrente());
	}

	/**
	 * Writes into the given entity, so on an existing entity it overwrites those three fields and
	 * leaves the rest; a non-ProdutoConcorrente argument fails the cast.
	 */
	@Override
	public ProdutoConcorrente toEntity(final IPrimaryKey entity) {
		final ProdutoConcorrente p = (ProdutoConcorrente) entity;
		p.setDescricao(descricao);
		p.setIdnAtivo(idnAtivo);
		p.setPK(getId());
		return p;
	}

}
