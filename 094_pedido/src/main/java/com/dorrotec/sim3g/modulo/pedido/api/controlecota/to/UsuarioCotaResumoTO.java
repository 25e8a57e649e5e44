package com.dorrotec.sim3g.modulo.pedido.api.controlecota.to;

/**
 * User offered for a quota, and whether the quota already holds it.
 */
public class UsuarioCotaResumoTO {

	private long id;
	private String nome;
	private String login;
	private boolean contemCota;

	public UsuarioCotaResumoTO(long id, String nome, String login, boolean contemCota) {
		this.id = id;
		this.nome = nome;
		this.login = login;
		this.contemCota = contemCota;
	}
}
