/*
 * Grid row for an expense type holding descricao, idnCombustivel, idnAtivo and valorLimite, copied
 * onto a TipoDespesa entity. The no-argument toEntity only creates the entity; the one-argument
 * form does the copying, so a new field must be added there to reach either path.
 */
package com.dorrotec.sim3g.modulo.viagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class ViagemTipoDespesaTO extends ASlickGridKey {

	private String descricao;
	private byte idnCombustivel;
	private byte idnAtivo;
	private BigDecimal valorLimite;
	
	
	@Override
	public TipoDespesa toEntity() { return toEntity(new TipoDespesa()); }
	
	@Override
	public TipoDespesa toEntity(IPrimaryKey entity) {
		TipoDespesa td = (TipoDespesa) entity;
		td.setPK(getId());
		td.setDescricao(descricao);
		td.setIdnAtivo(getIdnAtivo());
		td.setIdnCombustivel(idnCombustivel);
		td.setValorLimite(valorLimite);
		return td;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public byte getIdnCombustivel() {
		return idnCombustivel;
	}
	
	public void setIdnCombustivel(byte idnCombustivel) {
		this.idnCombustivel = idnCombustivel;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public BigDecimal getValorLimite() {
		return valorLimite;
	}
	
	public void setValorLimite(BigDecimal valorLimite) {
		this.valorLimite = valorLimite;
	}

}
