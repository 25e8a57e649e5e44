/*
 * Returns the codigo of the produto held by a PacoteProduto, following getProduto then getCodigo
 * without null checks.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.PacoteProduto;

public class ReturnPacoteProdutoCodigo implements IRetornaString {
    public String getString(Object objeto) {
        return ((PacoteProduto)objeto).getProduto().getCodigo();
    }
}
