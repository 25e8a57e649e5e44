/*
 * Keeps one process-wide instance that carries a DadosIniciaisEstoqueProdutoGradeTO between
 * screens; getInstance creates it on first call, and the setter replaces any value stored before.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde;

import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueProdutoGradeTO;

public class DadosTelaSingleton {
	
	private static DadosTelaSingleton instancia;
	private DadosIniciaisEstoqueProdutoGradeTO dadosIniciasTO;
	
	private DadosTelaSingleton() { }
	
	public static DadosTelaSingleton getInstance(){
		if (instancia == null) {
			instancia = new DadosTelaSingleton();
		}
		return instancia;
	}

	public DadosIniciaisEstoqueProdutoGradeTO getDadosIniciasTO() {
		return dadosIniciasTO;
	}

	public void setDadosIniciasTO(
			DadosIniciaisEstoqueProdutoGradeTO dadosIniciasTO) {
		this.dadosIniciasTO = dadosIniciasTO;
	}

}
