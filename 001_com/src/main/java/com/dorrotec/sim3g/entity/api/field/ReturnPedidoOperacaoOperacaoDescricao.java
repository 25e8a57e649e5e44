/*
 * Returns the descricao of the Operacao linked to a PedidoOperacao, falling back to an empty
 * string when getOperacao yields null instead of dereferencing it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;

public class ReturnPedidoOperacaoOperacaoDescricao implements IRetornaString {
    public String getString(Object objeto) {
        Operacao operacao = ((PedidoOperacao)objeto).getOperacao();
        return operacao != null ? operacao.getDescricao() : "";
    }
}
