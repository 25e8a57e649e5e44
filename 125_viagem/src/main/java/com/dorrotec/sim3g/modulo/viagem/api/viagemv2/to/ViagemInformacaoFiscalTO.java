/*
 * Carries one trip invoice row (number, issue, due and receipt dates, owning trip) and copies it
 * onto a ViagemNotaFiscal entity. toEntity() fills a new entity, while toEntity(entity) overwrites
 * the given one field by field, so every field left null here clears the matching entity field,
 * including the dates.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

/**
 * Informação fiscal (nota fiscal) de uma viagem.
 */
public class ViagemInformacaoFiscalTO extends ASlickGridKey {

	private static final long serialVersionUID = 1L;

	private String numeroNota;
	private Date dataEmissao;
	private Date dataVencimento;
	private Date dataRecebimento;
	/**
	 * The trip is held as the entity object itself, not as an id, and is handed to the invoice as
	 * that same reference.
	 */
	private Viagem viagem;

	public String getNumeroNota() {
		return numeroNota;
	}

	public void setNumeroNota(String numeroNota) {
		this.numeroNota = numeroNota;
	}

	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public Date getDataVencimento() {
		return dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public Date getDataRecebimento() {
		return dataRecebimento;
	}

	public void setDataRecebimento(Date dataRecebimento) {
		this.dataRecebimento = dataRecebimento;
	}

	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new ViagemNotaFiscal());
	}

	/**
	 * Copies key, trip, number and dates onto the invoice.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Passing an entity of any other type throws ClassCastException here, before any field is
		// copied.
		ViagemNotaFiscal ent = (ViagemNotaFiscal) entity;
		ent.setPK(getId());
		ent.setViagem(viagem);
		ent.setNumeroNota(numeroNota);
		ent.setDataEmissao(dataEmissao);
		ent.setDataVencimento(dataVencimento);
		ent.setDataRecebimento(dataRecebimento);
		return ent;
	}

}
