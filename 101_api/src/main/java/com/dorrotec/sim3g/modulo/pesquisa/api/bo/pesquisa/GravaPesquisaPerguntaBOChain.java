/*
 * Registers the question-save steps. The existing answers are renamed to RESPOSTASANTIGAS and the
 * incoming list to RESPOSTASNOVAS, the exact keys GravarPesqPergRespostaListBO reads.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.ConversorBO;

public class GravaPesquisaPerguntaBOChain extends ACommandChain {
	protected void prepare() {
		add(new VerificaTipoPesqPergRespostaBO());
		add(new GravarPesquisaPerguntaBO());
		add(new BuscaPesqPergRespostaPorPerguntaBO());
		add(new ConversorBO().add("RESPOSTAS", "RESPOSTASANTIGAS", true));
		add(new ConversorBO().add("PESQPERGRESPOSTALIST", "RESPOSTASNOVAS", true));
		add(new GravarPesqPergRespostaListBO());
	}
}
