/*
 * Copies six commission values out of a Comissao entity once, in the constructor, and exposes them
 * through getters only. There are no setters, so the fields keep the values read at construction.
 * The one piece of behaviour is toString, which switches to a JSON dump when the sim3g.debug
 * system property is present.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.Comissao;

import java.math.BigDecimal;

/**
 * 
 * Classe que contém informações sobre a comissão de um vendedor
 * que poderão ser utilizadas para cálculo do desempenho.
 *
 */
public class PedidoConfigComissaoTO {

	private long idComissao;
	private String descricao;
	private String sglTipoComissao;
	private BigDecimal percentualComissao;
	private BigDecimal percentualDescMaximo;
	private BigDecimal percentualDescMinimo;
	
	/**
	 * A null comissao throws NullPointerException at the first getter call. Each field keeps the
	 * reference the entity's getter returned at that moment.
	 */
	public PedidoConfigComissaoTO(Comissao comissao) {
		this.idComissao = comissao.getIdComissao();
		this.descricao = comissao.getDescricao();
		this.sglTipoComissao = comissao.getSglTipoComissao();
		this.percentualComissao = comissao.getPercentualComissao();
		this.percentualDescMaximo = comissao.getPercentualDescMaximo();
		this.percentualDescMinimo = comissao.getPercentualDescMinimo();
	}

	public long getIdComissao() {
		return idComissao;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoComissao() {
		return sglTipoComissao;
	}

	public BigDecimal getPercentualComissao() {
		return percentualComissao;
	}

	public BigDecimal getPercentualDescMaximo() {
		return percentualDescMaximo;
	}

	public BigDecimal getPercentualDescMinimo() {
		return percentualDescMinimo;
	}

	@Override
	public String toString() {
		// When the property is unset, Object's default form (class name and hash) is returned,
		// which keeps ordinary logs short. Any value of the property at all selects the JSON
		// branch.
		if (System.getProperty("sim3g.debug") == null) { //NAO_TEM_DEBUG
			return super.toString();
		} else {
			// Builds a new Gson on every call and pretty-prints all fields. serializeNulls writes
			// missing percentages as null instead of dropping them.
			return new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
		}
	}
	
}
