/*
 * Turns a Pais row into a PaisEntity; a null row passes through as null.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais;

import com.dorrotec.sim3g.entity.api.model.Pais;

public class PaisEntityFactory {

    public PaisEntity create(Pais pais) {
        if (pais == null)
            return null;
        return new PaisEntity(pais.getIdPais(), pais.getDescricao(), pais.getCodigo(), pais.getSigla(),
                pais.getNacionalidade());
    }
}
