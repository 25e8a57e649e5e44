/*
 * Updates a user's message permissions: it loads the user by id, then runs the add step before the
 * remove step on the same context.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;

public class GravarMensagemUsuarioPermissaoBOChain extends ACommandChain {

	protected void prepare() {
		this.add(new BuscaUsuarioPorIdBO());
		this.add(new AdicionarMensagemUsuarioPermissaoBO() );
		this.add(new RemoverMensagemUsuarioPermissaoBO() );
	}

}
