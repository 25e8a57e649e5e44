/*
 * Adapter that returns the city description of a LocalVO's Local.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVOCidadeDescricao implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Casts unconditionally: a non-LocalVO argument throws ClassCastException, and a null
        // local or city throws NullPointerException.
        return ((LocalVO) objeto).getLocal().getCidade().getDescricao();
    }
}
