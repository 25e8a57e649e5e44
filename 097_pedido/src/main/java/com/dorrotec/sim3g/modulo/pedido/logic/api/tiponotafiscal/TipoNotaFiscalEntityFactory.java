/*
 * Maps a persisted TipoNotaFiscal to a TipoNotaFiscalEntity by copying its id, description and
 * code; a null input gives null instead of an exception.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal;

import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

public class TipoNotaFiscalEntityFactory {

    public TipoNotaFiscalEntity createFrom(TipoNotaFiscal tipoNF) {
       return tipoNF == null ? null : new TipoNotaFiscalEntity(tipoNF.getIdTipoNotaFiscal(), 
        		tipoNF.getDescricao(), tipoNF.getSglTipoNotaFiscal());
    }
}
