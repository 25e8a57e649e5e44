/*
 * Registers the interview-save steps in order: the PesquisaResultado first, then its question
 * results, then their options.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;

public class GravarEntrevistaBOChain extends ACommandChain {
	protected void prepare() {
		add(new GravarPesquisaResultadoBO());
		add(new GravarPesqPergResultadoListBO());
		add(new GravarPesqPergResultOpcListBO());
	}
}
