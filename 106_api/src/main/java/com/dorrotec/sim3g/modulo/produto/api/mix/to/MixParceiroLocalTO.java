package com.dorrotec.sim3g.modulo.produto.api.mix.to;

import com.dorrotec.util.api.to.ComboTO;

/**
 * Partner and partner's place (local) of a mix. chave is the MixLocal key as text.
 */
public class MixParceiroLocalTO {

	private String chave;
	private ComboTO parceiro;
	private ComboTO local;
	private String logradouro;

	public MixParceiroLocalTO() {
	}

	public MixParceiroLocalTO(String chave, ComboTO parceiro, ComboTO local, String logradouro) {
		this.chave = chave;
		this.parceiro = parceiro;
		this.local = local;
		this.logradouro = logradouro;
	}

	public String getChave() {
		return chave;
	}

	public ComboTO getParceiro() {
		return parceiro;
	}

	public ComboTO getLocal() {
		return local;
	}
}
