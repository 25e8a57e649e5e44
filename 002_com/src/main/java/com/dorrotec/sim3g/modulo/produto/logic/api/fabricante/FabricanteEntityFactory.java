/*
 * Maps a Fabricante record to a FabricanteEntity with its key, description and active flag; a null
 * record yields null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.fabricante;

import com.dorrotec.sim3g.entity.api.model.Fabricante;

public class FabricanteEntityFactory {

    public FabricanteEntity create(Fabricante fabricante) {
        return (fabricante == null) ? null : new FabricanteEntity(fabricante.getPK(), fabricante.getDescricao(), fabricante.getIdnAtivo());
    }
}
