/*
 * Signals that a user may not act on an approval. The detailed form passes the approval type text
 * as the argument of its message key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.exception;

import com.dorrotec.util.api.exception.WSException;

public class UsuarioSemPermissaoAprovacaoException extends WSException {

	private static final long serialVersionUID = 1L;

	public UsuarioSemPermissaoAprovacaoException() {
		super("pedido.aprovacao.usuario.sem.pemissao.aprovar.exception");
	}
	
	public UsuarioSemPermissaoAprovacaoException(String tipoAprovacao) {
		super("pedido.aprovacao.usuario.sem.pemissao.aprovar.exception.detail", new Object[]{tipoAprovacao});
	}
}
