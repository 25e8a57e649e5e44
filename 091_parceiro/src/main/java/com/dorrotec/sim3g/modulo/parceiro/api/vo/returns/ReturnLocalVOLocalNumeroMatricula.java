/*
 * Adapter that returns the registration number of the Local inside a LocalVO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVOLocalNumeroMatricula implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Reads the same field as ReturnLocalVONumeroMatricula, so both return equal values.
        return ((LocalVO) objeto).getLocal().getNumeroMatricula();
    }
}
