/*
 * A command chain that runs only BuscaProdutoPorIdBO for product details.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.ACommandChain;

public class BuscaDetalhesProdutoBOChain extends ACommandChain {

	protected void prepare() {
        add(new BuscaProdutoPorIdBO());
	}

}
