/*
 * Runs three steps in order: vehicle lookup by IDVEICULO, BuscaUsuarioListPorIdsBO, then the
 * reconciliation, which needs the VEICULO set by the first step.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioListPorIdsBO;

public class GravaUsuarioVeiculoBOChain extends ACommandChain{
	protected void prepare() {
		add(new BuscaVeiculoPorPKBO());
		add(new BuscaUsuarioListPorIdsBO());
		add(new SeparaListaUsuarioVeiculoPermissaoBO());
	}

}
