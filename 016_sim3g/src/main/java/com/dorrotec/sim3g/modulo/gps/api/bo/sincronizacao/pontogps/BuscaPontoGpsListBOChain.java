/*
 * Registers one command, which loads GPS points linked to attendances for the context's user.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo.sincronizacao.pontogps;

import com.dorrotec.bo.api.ACommandChain;

public class BuscaPontoGpsListBOChain extends ACommandChain {
	protected void prepare() {
		add(new BuscaPontoGpsListPorUsuarioVinculoAtendimentoBO());
	}
}
