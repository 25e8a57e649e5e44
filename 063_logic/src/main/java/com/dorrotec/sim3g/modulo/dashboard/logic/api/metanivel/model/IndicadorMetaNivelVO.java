/*
 * Immutable-style value for one meta level of an indicator: key, description, percentage, colour
 * and order. Each alterar method returns a new copy with one field changed and leaves the receiver
 * untouched, so edits are chained and the last copy is kept. The final copy is either turned into
 * a transfer object for the API or written onto a persistence entity that the caller supplies.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.metanivel.model;

import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;

import java.math.BigDecimal;

public class IndicadorMetaNivelVO {

	private long pk;
	private String descricao;
	private BigDecimal percentual;
	private String cor;
	private long ordem;

	public IndicadorMetaNivelVO(long pk, String descricao, BigDecimal percentual, String cor, long ordem) {
		this.pk = pk;
		this.descricao = descricao;
		this.percentual = percentual;
		this.cor = cor;
		this.ordem = ordem;
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public String getCor() {
		return cor;
	}

	public long getOrdem() {
		return ordem;
	}

	/**
	 * Returns a copy, so callers must keep the returned object; this instance still holds the old
	 * description.
	 */
	public IndicadorMetaNivelVO alterarDescricao(String descricao) {
		return new IndicadorMetaNivelVO(pk, descricao, percentual, cor, ordem);
	}

	public IndicadorMetaNivelVO alterarPercentual(BigDecimal percentual) {
		return new IndicadorMetaNivelVO(pk, descricao, percentual, cor, ordem);
	}

	public IndicadorMetaNivelVO alterarCor(String cor) {
		return new IndicadorMetaNivelVO(pk, descricao, percentual, cor, ordem);
	}

	public IndicadorMetaNivelVO alterarOrdem(long ordem) {
		return new IndicadorMetaNivelVO(pk, descricao, percentual, cor, ordem);
	}

	public IndicadorMetaNivelTO toIndicadorMetaNivelTO() {
		IndicadorMetaNivelTO to = new IndicadorMetaNivelTO();
		to.setIdMetaNivel(pk);
		to.setDescricao(descricao);
		to.setPercentual(percentual);
		to.setCor(cor);
		to.setOrdem(ordem);
		return to;
	}

	/**
	 * Copies every field, the key included, onto an entity the caller owns; nothing is returned,
	 * and the given entity is changed in place.
	 */
	public void toIndicadorMetaNivel(IndicadorMetaNivel metaNivel) {
		metaNivel.setPK(pk);
		metaNivel.setDescricao(descricao);
		metaNivel.setPercentual(percentual);
		metaNivel.setCor(cor);
		metaNivel.setOrdem(ordem);
	}
}
