/*
 * Registers a single step that applies user additions and removals to a pesquisa.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;

public class GravaUsuarioPesquisaBOChain extends ACommandChain {
	protected void prepare() {
		add(new GravaUsuarioPesquisaListBO());
	}
}
