/*
 * Prepares the occurrence culture screen. It loads the active cultures and the cultures already
 * linked to the occurrence, and fetches users by hierarchy. The last command then strips the
 * linked cultures out of the active list, which leaves only cultures not yet linked.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura.BuscaCulturaListAtivasBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

public class InicializaTelaCulturaOcorrenciaBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new BuscaCulturaListAtivasBO());
		add(new BuscaOcorrenciaCulturaListPorOcorrenciaBO());
		add(new BuscaUsuariosPorHierarquiaBO());
		add(new InicializaTelaOcorrenciaCulturaBO());
	}

}
