/*
 * Prepares the user-vehicle screen in order: the vehicle by IDVEICULO, its linked users, then
 * BuscaUsuariosPorHierarquiaBO. Finally, users already linked are removed from USUARIOLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.veiculo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

public class InicializaTelaUsuarioVeiculoBOChain extends ACommandChain{

	protected void prepare() {
		add(new BuscaVeiculoPorPKBO());
		add(new BuscaUsuarioVeiculoListPorVeiculoBO());
		add(new BuscaUsuariosPorHierarquiaBO());
		add(new InicializaTelaUsuarioVeiculoBo());		
	}

}
