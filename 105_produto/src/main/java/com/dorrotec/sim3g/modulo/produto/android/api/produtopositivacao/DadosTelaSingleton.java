/*
 * Holds screen data shared between the product-positivation screens through one lazily created
 * instance whose public fields are read and written directly.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao;

import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;

public class DadosTelaSingleton {
	static DadosTelaSingleton instancia;

	public ProdutoPositivacaoTO dadosTO;
	public ProdutoPositivacaoDadosIniciaisTO dadosListaTO;

	private DadosTelaSingleton() {
		super();
	}

	/**
	 * The instance is created on the first call, and every later call returns that same object.
	 */
	public static DadosTelaSingleton getInstance() {
		if (instancia == null) {
			instancia = new DadosTelaSingleton();
		}
		return instancia;
	}
}
