/*
 * Maps a persisted Regiao onto a new RegiaoEntity by assigning its fields in place, and returns
 * null when the input is null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.Regiao;

@Deprecated
public class RegiaoEntityFactory implements IFactory<Regiao> {
    /**
     * The return type is IEntity<?>, so callers that need RegiaoEntity's accessors must cast the
     * result.
     */
    @Override
    public IEntity<?> createFrom(Regiao regiao) {
        RegiaoEntity entity;

        if (regiao == null) {
            entity = null;
        } else {
            entity = new RegiaoEntity();
            entity.pk = regiao.getPK();
            entity.descricao = regiao.getDescricao();
            entity.areaAbrangencia = regiao.getAreaAbrangencia();
            entity.codigo = regiao.getCodigo();
            // Only a flag equal to 1 means active. Any other value, such as 0 or 2, yields false.
            entity.isAtivo = (regiao.getIdnAtivo() == 1);
        }

        return entity;
    }
}
