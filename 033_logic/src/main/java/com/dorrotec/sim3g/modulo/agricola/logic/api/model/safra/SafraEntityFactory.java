/*
 * Converts a persisted Safra row into a SafraEntity, packing the start and end dates into a
 * VigenciaVO and turning the numeric closed indicator into a boolean (1 is true, any other value
 * false). A null row yields null instead of an entity.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class SafraEntityFactory implements IFactory<Safra> {
    @Override
    public SafraEntity createFrom(Safra it) {
        SafraEntity retorno = null;

        if (it != null) {
            VigenciaVO vigenciaVO = new VigenciaVO(it.getDataInicio(),it.getDataFim());

            retorno = new SafraEntity(it.getPK(),
                    it.getOrdem(),
                    (it.getIdnSafraEncerrada() == 1 ? true : false),
                    it.getDataEncerramento(),
                    it.getDescricao(),
                    vigenciaVO);
        }

        return retorno;
    }
}
