/*
 * Registers four commands in this order, each loading GPS point areas for the context's user by
 * link type under its own context key.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo.sincronizacao;

import com.dorrotec.bo.api.ACommandChain;

public class BuscaPontoGpsAreaListBOChain extends ACommandChain {
	protected void prepare() {
		add(new BuscaPontoGpsAreaListPorUsuarioVinculoLocalBO());
		add(new BuscaPontoGpsAreaListPorUsuarioVinculoPontoSedeBO());
		add(new BuscaPontoGpsAreaListPorUsuarioVinculoServicoRealizadoBO());
		add(new BuscaPontoGpsAreaListPorUsuarioVinculoOcorrenciaIdentificadaBO());
	}
}
