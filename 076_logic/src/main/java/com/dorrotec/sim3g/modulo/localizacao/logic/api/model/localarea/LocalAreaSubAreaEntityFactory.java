/*
 * Maps one persisted LocalAreaSubArea onto a LocalAreaSubAreaEntity by copying the scalar fields
 * and reducing the two related objects to their keys. lasa must be non-null, since its getters are
 * called without a guard.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;

public class LocalAreaSubAreaEntityFactory {

    public LocalAreaSubAreaEntity create(LocalAreaSubArea lasa) throws RepositoryException {
        // A missing local area gives a null idLocalArea instead of a call on null.
        Long l = (lasa.getLocalArea() != null) ? lasa.getLocalArea().getPK() : null;
        Identity<PontoGpsEntity> idPontoGpsArea = Identity.createFrom((lasa.getPontoGpsArea() != null)
                ? lasa.getPontoGpsArea().getPK()
                : null);
        return new LocalAreaSubAreaEntity(lasa.getPK(), lasa.getData(), lasa.getTamanhoArea(),
                lasa.getTamanhoAreaNecessario(), lasa.getObservacao(), lasa.getDescricao(), l, idPontoGpsArea);
    }
}
