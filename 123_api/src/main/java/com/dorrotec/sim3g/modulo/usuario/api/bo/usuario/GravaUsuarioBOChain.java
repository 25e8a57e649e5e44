/*
 * Runs configuration, validation and persistence in that order, because validation relies on the
 * configured attributes and sets the encrypted password before the save.
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Inicializador da cadeia de gravacao de usuario
 */
public class GravaUsuarioBOChain extends ACommandChain {
	@Override
	protected void prepare() {
		this.add(new ConfiguraUsuarioParaGravacaoBO());
		this.add(new ValidaUsuarioParaGravacaoBO());
		this.add(new GravaUsuarioBO());
	}
}
