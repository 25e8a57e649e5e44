package com.dorrotec.sim3g.modulo.catalogo.api.to;

/**
 * A catalogue as the registration list shows it; the list puts the active ones first.
 */
public class CatalogoCadastroTO {

	private byte idnAtivo;

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
}
