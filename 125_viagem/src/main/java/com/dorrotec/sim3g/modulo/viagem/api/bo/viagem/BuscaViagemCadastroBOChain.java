/*
 * Runs the trip form setup, then the branch locations for the user, then the users in the
 * hierarchy, in the order they are added.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListTipoFilialPorUsuarioBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

/**
 * Busca atributos requeridos para cadastro de Viagem.
 * 
 */
public class BuscaViagemCadastroBOChain extends ACommandChain {

	protected void prepare() {
		add(new InicializaTelaFormViagemBO());
		add(new BuscaLocalListTipoFilialPorUsuarioBO());
		add(new BuscaUsuariosPorHierarquiaBO());
	}

}
