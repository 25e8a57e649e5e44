/*
 * Pairs each order situation with a numeric value and a dotted name key, and turns a constant's
 * name into that value as text.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EPedidoSituacao {
	
	TODOS(0, "sim3g.commons.selecione"),
	NT(1, "pedido.consulta.form.naotransmitidos"),
	TR(2, "pedido.consulta.form.transmitidos"),
	NE(3, "pedido.consulta.form.naoexportado");
	
	private int valor;
	private String nome;
	
	private EPedidoSituacao(int valor, String nome){
		this.valor = valor;
		this.nome = nome;
	}
	
	public int getValor(){
		return this.valor;
	}
	
	public String getNome(){
		return this.nome;
	}
	
	public static String getValor(String pedido) {
		
		for (EPedidoSituacao p : EPedidoSituacao.values()) {
			if (p.toString().equals(pedido)) {
				return String.valueOf(p.getValor());
			}
		}
		return "";
	}
}
