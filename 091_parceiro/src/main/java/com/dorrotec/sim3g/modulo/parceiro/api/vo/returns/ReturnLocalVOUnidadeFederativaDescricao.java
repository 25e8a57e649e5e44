/*
 * Adapter that returns the state description, reached through the Local's city.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVOUnidadeFederativaDescricao implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Walks Local, Cidade and UnidadeFederativa, so a null at any step throws
        // NullPointerException.
        return ((LocalVO) objeto).getLocal().getCidade().getUnidadeFederativa().getDescricao();
    }
}
