/*
 * Signals that a user may not approve an approval step; the no-argument form uses a generic
 * message key, while the other passes the approval type names as the detail argument.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.exception;

import com.dorrotec.util.api.exception.WSException;

public class UsuarioSemPermissaoAprovacaoException extends WSException {

    private static final long serialVersionUID = 1L;

    public UsuarioSemPermissaoAprovacaoException() {
        super("standard.oportunidade.aprovacao.usuario.sem.pemissao.aprovar.exception");
    }

    public UsuarioSemPermissaoAprovacaoException(String tipoAprovacao) {
        super("standard.oportunidade.aprovacao.usuario.sem.pemissao.aprovar.exception.detail", new Object[]{tipoAprovacao});
    }
}
