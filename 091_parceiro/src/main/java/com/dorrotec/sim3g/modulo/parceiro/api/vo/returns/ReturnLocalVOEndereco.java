/*
 * Adapter that builds an address string from the street and street number of a LocalVO's Local.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo.returns;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

public class ReturnLocalVOEndereco implements IRetornaString {

    @Override
    public String getString(final Object objeto) {
        LocalVO local = (LocalVO) objeto;
        // String concatenation renders a null part as the text null, e.g. street Rua A with no
        // number gives "Rua A null".
        return local.getLocal().getLogradouro() + " " + local.getLocal().getNumeroLogradouro();
    }
}
