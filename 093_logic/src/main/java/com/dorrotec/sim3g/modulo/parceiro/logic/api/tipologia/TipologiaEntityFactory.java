/*
 * Maps a Tipologia model to a TipologiaEntity by copying its id, description, code and sigla, and
 * returns null for null input rather than throwing.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class TipologiaEntityFactory implements IFactory<Tipologia> {

    @Override
    public TipologiaEntity createFrom(Tipologia tipologia) {

        return tipologia == null ? null :
                new TipologiaEntity(
                        tipologia.getIdTipologia(),
                        tipologia.getDescricao(),
                        tipologia.getCodigo(),
                        tipologia.getSglTipologia()
                );
    }
}
