/*
 * Groups three int counters: qtdAtendimento, qtdJustificativas and qtdPedidos. The no-arg
 * constructor leaves all three at 0, and the other one sets them in declaration order.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public class ContadoresAtendimentoTO {

	private int qtdAtendimento;
	private int qtdJustificativas;
	private int qtdPedidos;
	
	public ContadoresAtendimentoTO(){}
	
	/**
	 * Positional arguments of the same type: swapping two of them compiles but stores the counts
	 * in the wrong fields.
	 */
	public ContadoresAtendimentoTO(int qtdAtendimento, int qtdJustificativas, int qtdPedidos){
		this.qtdAtendimento = qtdAtendimento;
		this.qtdJustificativas = qtdJustificativas;
		this.qtdPedidos = qtdPedidos;
	}
	
	public int getQtdAtendimento() {
		return qtdAtendimento;
	}
	
	public void setQtdAtendimento(int qtdAtendimento) {
		this.qtdAtendimento = qtdAtendimento;
	}
	
	public int getQtdJustificativas() {
		return qtdJustificativas;
	}
	
	public void setQtdJustificativas(int qtdJustificativas) {
		this.qtdJustificativas = qtdJustificativas;
	}
	
	public int getQtdPedidos() {
		return qtdPedidos;
	}
	
	public void setQtdPedidos(int qtdPedidos) {
		this.qtdPedidos = qtdPedidos;
	}
	
	
}
