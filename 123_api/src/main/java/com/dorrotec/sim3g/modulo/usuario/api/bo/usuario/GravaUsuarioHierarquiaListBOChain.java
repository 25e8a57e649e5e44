/*
 * Prepares the context for GravaUsuarioHierarquiaListBO. It loads the user, exposes it under
 * "SUPERIOR" and copies its hierarchy list into "USUARIOHIERARQUIALISTATUAIS". The caller must
 * already have put "USUARIOHIERARQUIALISTANTIGOS" in the context.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.ConversorBO;

public class GravaUsuarioHierarquiaListBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		this.add(new BuscaUsuarioPorIdBO());
		this.add(new ConversorBO().add("USUARIO", "SUPERIOR"));
		this.add(new ConversorBO().add("USUARIOHIERARQUIALIST", "USUARIOHIERARQUIALISTATUAIS", true));
		this.add(new GravaUsuarioHierarquiaListBO());
	}

}
