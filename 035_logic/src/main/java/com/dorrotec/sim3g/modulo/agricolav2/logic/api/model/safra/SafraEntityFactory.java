/*
 * Maps a persisted Safra row to a SafraEntity. The start and end dates are folded into one
 * VigenciaVO, and the byte closed flag is turned into a boolean.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.safra;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class SafraEntityFactory implements IFactory<Safra> {

    @Override
    public SafraEntity createFrom(final Safra safra) {
        
        // A null Safra skips the block, so the method returns null instead of throwing.
        SafraEntity ent = null;

        if (safra != null) {
            VigenciaVO vig = new VigenciaVO(safra.getDataInicio(), safra.getDataFim());
            // Only a stored value of exactly 1 counts as closed. A value of 0, 2 or anything else
            // yields false.
            ent = new SafraEntity(safra.getPK(), safra.getOrdem(), safra.getIdnSafraEncerrada() == 1 ? true : false,
                    safra.getDataEncerramento(), safra.getDescricao(), vig);
        }

        return ent;
    }
}
