/*
 * Holds the fields of a TipoSituacaoAnotacao as a plain bean: a key, a description, a Long order
 * and three byte flags, set through the full constructor or through setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

@Deprecated
public class TipoSituacaoAnotacaoEntity implements IEntity<TipoSituacaoAnotacaoEntity> {
	private long pk;
	private String descricao;
	/**
	 * Flags are bytes; the query builders here filter idnAtivo and idnNovo on the value 1.
	 */
	private byte idnAtivo;
	/**
	 * Boxed, so unlike the other fields it can hold null.
	 */
	private Long ordem;
	private byte idnNovo;
	private byte idnFinalizado;
	
	public TipoSituacaoAnotacaoEntity() {
		super();
	}

	public TipoSituacaoAnotacaoEntity(long pk, String descricao, byte idnAtivo, Long ordem, byte idnNovo, byte idnFinalizado) {
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
		this.ordem = ordem;
		this.idnNovo = idnNovo;
		this.idnFinalizado = idnFinalizado;
	}

	@Override
	public Identity<TipoSituacaoAnotacaoEntity> getId() {
		// A new Identity is built from the current pk on every call, so it follows later setPk
		// changes.
		return new Identity<TipoSituacaoAnotacaoEntity>(getPk());
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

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

	public Long getOrdem() {
		return ordem;
	}

	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}

	public byte getIdnNovo() {
		return idnNovo;
	}

	public void setIdnNovo(byte idnNovo) {
		this.idnNovo = idnNovo;
	}

	public byte getIdnFinalizado() {
		return idnFinalizado;
	}

	public void setIdnFinalizado(byte idnFinalizado) {
		this.idnFinalizado = idnFinalizado;
	}

	
}
