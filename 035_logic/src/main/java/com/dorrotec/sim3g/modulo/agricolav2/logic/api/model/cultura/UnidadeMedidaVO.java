/*
 * Read-only snapshot of a unit of measure: id, description, code, unit acronym and type acronym.
 * It is set only by the constructor and has no setters. createFrom copies these from a
 * UnidadeMedida record and returns null for null. CulturaEntityFactory relies on that null for
 * crops without a unit, and CulturaEntity turns a null unit into an empty transfer object.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.cultura;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class UnidadeMedidaVO {

	private long idUnidadeMedida;

	private String descricao;

	private String codigo;

	private String sglUnidadeMedida;

	private String sglTipoUnidadeMedida;

	public UnidadeMedidaVO(long idUnidadeMedida, String descricao,
			String codigo, String sglUnidadeMedida, String sglTipoUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
		this.descricao = descricao;
		this.codigo = codigo;
		this.sglUnidadeMedida = sglUnidadeMedida;
		this.sglTipoUnidadeMedida = sglTipoUnidadeMedida;
	}

	public long getIdUnidadeMedida() {
		return idUnidadeMedida;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getSglUnidadeMedida() {
		return sglUnidadeMedida;
	}

	public String getSglTipoUnidadeMedida() {
		return sglTipoUnidadeMedida;
	}

	@Override
	public String toString() {
		return descricao;
	}

	public static UnidadeMedidaVO createFrom(UnidadeMedida unidadeMedida) {

		return unidadeMedida == null ? null : new UnidadeMedidaVO(
				unidadeMedida.getPK(), unidadeMedida.getDescricao(),
				unidadeMedida.getCodigo(), unidadeMedida.getSglUnidadeMedida(),
				unidadeMedida.getSglTipoUnidadeMedida());

	}
}
