package com.dorrotec.sim3g.modulo.pedido.api.controlecota.to;

/**
 * Product offered for a quota, and whether the quota already holds it.
 */
public class ProdutoCotaResumoTO {

	private long id;
	private String descricao;
	private String codigo;
	private boolean contem;

	public ProdutoCotaResumoTO(long id, String descricao, String codigo, boolean contem) {
		this.id = id;
		this.descricao = descricao;
		this.codigo = codigo;
		this.contem = contem;
	}
}
