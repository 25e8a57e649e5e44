/*
 * Read-only region view with no constructor of its own. RegiaoEntityFactory fills the
 * package-private fields directly, so the fields hold defaults until the factory assigns them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

@Deprecated
public class RegiaoEntity implements IEntity<RegiaoEntity> {
    long pk;
    String descricao;
    String areaAbrangencia;
    String codigo;
    /**
     * Already a boolean here; the factory derives it from the stored numeric flag.
     */
    boolean isAtivo;

    public Identity<RegiaoEntity> getId() {
        return new Identity<>(pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public String getAreaAbrangencia() {
        return areaAbrangencia;
    }

    public String getCodigo() {
        return codigo;
    }

    public boolean isAtivo() {
        return isAtivo;
    }
}
