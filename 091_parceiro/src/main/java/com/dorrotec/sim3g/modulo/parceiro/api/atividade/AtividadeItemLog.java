package com.dorrotec.sim3g.modulo.parceiro.api.atividade;

/**
 * One changed field of an activity in its change log: the field name with the value before and
 * after the change ("" or an empty array when there was none). Serialized to JSON with the
 * AtividadeLogJsonModel that holds it.
 */
public class AtividadeItemLog<T> {

	private String campo;
	private T valorAnterior;
	private T valorNovo;

	public AtividadeItemLog(String campo, T valorAnterior, T valorNovo) {
		this.campo = campo;
		this.valorAnterior = valorAnterior;
		this.valorNovo = valorNovo;
	}
}
