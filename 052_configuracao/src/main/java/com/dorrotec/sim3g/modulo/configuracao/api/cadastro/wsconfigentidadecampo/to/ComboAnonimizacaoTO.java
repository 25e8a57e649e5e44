package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to;

import com.dorrotec.util.api.to.ComboTO;

/**
 * Opção de entidade que substitui o valor anonimizado, com o nome simples da classe da entidade.
 */
public class ComboAnonimizacaoTO extends ComboTO {

	private static final long serialVersionUID = 1L;

	private String entidade;

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}
}
