/*
 * Command chain whose single step, GravarAtendimentoBO, is added when the chain is prepared.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.ACommandChain;

public class GravarAtendimentoBOChain extends ACommandChain{
	@Override
	protected void prepare() {
		add(new GravarAtendimentoBO());
	}
}
