/*
 * Command chain whose only step is GravarPesquisaBO.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;

public class GravarPesquisaBOChain extends ACommandChain{

	protected void prepare() {
		add(new GravarPesquisaBO());

	}
}
