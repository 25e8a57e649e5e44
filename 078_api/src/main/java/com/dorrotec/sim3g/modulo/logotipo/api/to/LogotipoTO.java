/*
 * Carries a logo record that is filled in a single constructor call. Only sglTipoCliente and the
 * image bytes can be read back, since the other fields have no getters.
 */
package com.dorrotec.sim3g.modulo.logotipo.api.to;

/**
 * Logotipo cadastrado: módulo, ambiente (sglTipoCliente), imagem e link.
 */
public class LogotipoTO {

	private long id;
	private String descricao;
	private String modulo;
	private String sglTipoCliente;
	private byte[] imagem;
	private String link;

	public LogotipoTO(long id, String descricao, String modulo, String sglTipoCliente, byte[] imagem, String link) {
		this.id = id;
		this.descricao = descricao;
		this.modulo = modulo;
		this.sglTipoCliente = sglTipoCliente;
		this.imagem = imagem;
		this.link = link;
	}

	public String getSglTipoCliente() {
		return sglTipoCliente;
	}

	/**
	 * Returns the array given to the constructor, not a copy.
	 */
	public byte[] getImagem() {
		return imagem;
	}
}
