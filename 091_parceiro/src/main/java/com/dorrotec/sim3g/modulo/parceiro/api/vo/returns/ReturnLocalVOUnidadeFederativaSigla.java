/*
 * Adapter that returns the state abbreviation, reached through the Local's city.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVOUnidadeFederativaSigla implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Any null in the Local, city or state chain throws NullPointerException.
        return ((LocalVO) objeto).getLocal().getCidade().getUnidadeFederativa().getSigla();
    }
}
