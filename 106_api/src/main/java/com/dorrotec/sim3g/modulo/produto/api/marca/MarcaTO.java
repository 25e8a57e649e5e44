/*
 * Grid row for a brand that turns itself into a Marca entity. The no-argument toEntity builds a
 * new Marca and hands it to the one-argument form, which copies the description, the note, both
 * flag bytes and the grid key id (as the primary key).
 */
package com.dorrotec.sim3g.modulo.produto.api.marca;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class MarcaTO extends ASlickGridKey {
	private String descricao;
	private String observacao;
	/**
	 * Both flag bytes start at 0 when never set, and toEntity copies that 0 as is.
	 */
	private byte idnInterna;
	private byte idnAtivo;

	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public byte getIdnInterna() {
		return idnInterna;
	}
	public void setIdnInterna(byte idnInterna) {
		this.idnInterna = idnInterna;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new Marca());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey vo) {
		// The cast needs vo to be a Marca: any other IPrimaryKey type throws ClassCastException
		// here, and a null vo passes the cast but throws NullPointerException at the first setter.
		final Marca marca = (Marca) vo;

		marca.setDescricao(descricao);
		marca.setObservacao(observacao);
		marca.setIdnAtivo(idnAtivo);
		marca.setIdnInterna(idnInterna);
		marca.setPK(this.getId());
		
		return marca;
	}


}
