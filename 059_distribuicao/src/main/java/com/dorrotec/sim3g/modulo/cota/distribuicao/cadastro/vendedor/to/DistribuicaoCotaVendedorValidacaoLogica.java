/*
 * Validator for DistribuicaoCotaVendedorTO; configure casts its argument, so any other non-null
 * type throws ClassCastException.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to;

import com.dorrotec.validation.api.EntityValidatorTemplate;

public class DistribuicaoCotaVendedorValidacaoLogica extends EntityValidatorTemplate {

    protected void configure(Object targetObj) {
        DistribuicaoCotaVendedorTO target = (DistribuicaoCotaVendedorTO) targetObj;
    }
}
