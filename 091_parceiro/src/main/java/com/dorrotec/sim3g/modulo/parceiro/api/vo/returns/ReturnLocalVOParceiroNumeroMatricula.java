package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

/**
 * Esta classe retorna o numero de matricula do parceiro do vo.
 *
 */
public class ReturnLocalVOParceiroNumeroMatricula implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        // Reads through getParceiro, so setParceiro must have run first.
        return ((LocalVO) objeto).getParceiro().getNumeroMatricula();
    }
}
