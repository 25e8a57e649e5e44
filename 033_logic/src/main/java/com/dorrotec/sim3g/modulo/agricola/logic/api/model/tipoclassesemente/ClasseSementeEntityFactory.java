/*
 * Copies a TipoClasseSemente row into a new ClasseSementeEntity, field by field.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoclassesemente;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;

public class ClasseSementeEntityFactory implements IFactory<TipoClasseSemente> {
    @Override
    public ClasseSementeEntity createFrom(TipoClasseSemente tipo) {
        ClasseSementeEntity classe = new ClasseSementeEntity();
        // Only idnAtivo == 1 yields true; 0 or any other value, such as 2, yields false.
        classe.setAtivo(tipo.getIdnAtivo() == 1);
        classe.setDescricao(tipo.getDescricao());
        classe.setPk(tipo.getPK());
        classe.setSglTipoClasseSemente(tipo.getSglTipoClasseSemente());

        return classe;
    }
}
