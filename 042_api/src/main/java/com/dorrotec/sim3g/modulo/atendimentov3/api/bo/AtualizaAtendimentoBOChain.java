/*
 * Builds a command chain that, when prepared, holds a single BuscaLocaisPorParceiroBO step.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocaisPorParceiroBO;

public class AtualizaAtendimentoBOChain extends ACommandChain {
	protected void prepare() {
		add(new BuscaLocaisPorParceiroBO());
	}
}
