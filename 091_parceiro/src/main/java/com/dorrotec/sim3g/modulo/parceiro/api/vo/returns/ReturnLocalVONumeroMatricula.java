/*
 * Adapter that returns the registration number of the Local inside a LocalVO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVONumeroMatricula implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Throws NullPointerException if the LocalVO has no Local set.
        return ((LocalVO) objeto).getLocal().getNumeroMatricula();
    }
}
