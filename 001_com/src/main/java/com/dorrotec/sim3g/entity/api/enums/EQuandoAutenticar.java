package com.dorrotec.sim3g.entity.api.enums;

/**
 * Momento da autenticacao do atendimento, gravado em TipoAtendimento.quandoAutenticar pelo id.
 * 0 fica para "nao informado".
 */
public enum EQuandoAutenticar {

	INICIO(1),
	FIM(2),
	INICIO_FIM(3),
	DURANTE(4);

	private long id;

	private EQuandoAutenticar(long id) {
		this.id = id;
	}

	public long getId() {
		return this.id;
	}

	/**
	 * O valor gravado no parametro e' o proprio id.
	 */
	public long getValorParametro() {
		return this.id;
	}
}
