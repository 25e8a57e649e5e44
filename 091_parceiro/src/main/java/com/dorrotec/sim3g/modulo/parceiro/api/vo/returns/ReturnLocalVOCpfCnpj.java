/*
 * Adapter that returns the CPF/CNPJ text held directly on a LocalVO.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVOCpfCnpj implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Returns null if setCpfCnpj was never called.
        return ((LocalVO) objeto).getCpfCnpj();
    }
}
