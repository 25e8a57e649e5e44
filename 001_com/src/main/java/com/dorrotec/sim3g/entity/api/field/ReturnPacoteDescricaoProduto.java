/*
 * Returns the descricao of the produto held by a Pacote, following getProduto then getDescricao
 * without null checks.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.Pacote;

public class ReturnPacoteDescricaoProduto implements IRetornaString {
    public String getString(Object objeto) {
        return ((Pacote)objeto).getProduto().getDescricao();
    }
}
