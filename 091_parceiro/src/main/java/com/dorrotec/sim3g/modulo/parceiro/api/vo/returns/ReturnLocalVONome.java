/*
 * Adapter that returns the partner name from a LocalVO's Parceiro, not from its Local.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVONome implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Needs setParceiro to have been called, or it throws NullPointerException.
        return ((LocalVO) objeto).getParceiro().getNomeParceiro();
    }
}
