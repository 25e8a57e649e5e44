/*
 * Turns Parametro records into ParametroEntity instances, either with the record's own value or
 * with a replacement value. Both paths return null instead of throwing when the input is missing.
 */
package com.dorrotec.sim3g.modulo.parametro.logic.api.model;

import com.dorrotec.sim3g.entity.api.model.Parametro;

public class ParametroEntityFactory {

    public ParametroEntity createFrom(Parametro parametro) {
        return parametro == null ? null :
                new ParametroEntity(parametro.getIdParametro(),
                                     parametro.getChave(),
                                     parametro.getValor(),
                                     parametro.getValorMinimo(),
                                     parametro.getValorMaximo());
    }

    /**
     * A null parametro, a null replacement value or one that is blank after trimming (for example
     * "  ") yields null. The repository reads that null as no usable value and moves on to the
     * next source.
     */
    public ParametroEntity create(Parametro parametro, String valorPersonalizado) {
        return parametro == null || valorPersonalizado == null || valorPersonalizado.trim().equals("") ? null :
                new ParametroEntity(parametro.getIdParametro(),
                                     parametro.getChave(),
                                     valorPersonalizado,
                                     parametro.getValorMinimo(),
                                     parametro.getValorMaximo());
    }

}
