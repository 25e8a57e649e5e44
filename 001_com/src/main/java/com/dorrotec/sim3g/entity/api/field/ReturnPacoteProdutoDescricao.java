/*
 * Returns the descricao of the produto held by a PacoteProduto, chaining getProduto and
 * getDescricao without null checks.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;

public class ReturnPacoteProdutoDescricao implements IRetornaString {
    public String getString(Object objeto) {
        return ((PacoteProduto)objeto).getProduto().getDescricao();
    }
}
