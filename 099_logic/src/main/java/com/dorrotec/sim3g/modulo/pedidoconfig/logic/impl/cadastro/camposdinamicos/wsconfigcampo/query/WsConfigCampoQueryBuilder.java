/*
 * Query builder for WsConfigCampo that adds equality filters on the dynamic flag, the owning
 * entity id and the visibility flag. Each filter method appends one restriction to the group
 * inherited from QueryBuilder and returns this, so calls chain. The group type chosen at
 * construction, AND by default, decides how the restrictions combine. Boolean flags are matched as
 * byte values, 1 for true and 0 for false.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.wsconfigcampo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

public class WsConfigCampoQueryBuilder extends QueryBuilder<WsConfigCampoQueryBuilder>{

    // the AND group joins restrictions with AND, the OR group with OR
    public static WsConfigCampoQueryBuilder and(){
        return new WsConfigCampoQueryBuilder(IRestriction.AND);

    }

    public static WsConfigCampoQueryBuilder or() {
        return new WsConfigCampoQueryBuilder(IRestriction.OR);
    }

    public WsConfigCampoQueryBuilder() {
        this(IRestriction.AND);
    }

    /**
     * groupType is one of the IRestriction group constants and is handed to the base class along
     * with the entity class.
     */
    public WsConfigCampoQueryBuilder(int groupType) {
        super(WsConfigCampo.class, groupType);
    }

    public WsConfigCampoQueryBuilder dinamico(boolean dinamico) {
        if (dinamico) {
            // true adds idnDinamico = 1 and false adds idnDinamico = 0; calling the method twice
            // adds both restrictions.
            group.add(new Restriction(IRestriction.EQ, "idnDinamico", (byte) 1));
        } else {
            group.add(new Restriction(IRestriction.EQ, "idnDinamico", (byte) 0));
        }
        return this;
    }

    public WsConfigCampoQueryBuilder entidade(long idEntidade) {
        // The property path runs through the related entidade to compare its idEntidade.
        group.add(new Restriction(IRestriction.EQ, "entidade.idEntidade", idEntidade));
        return this;
    }

    public WsConfigCampoQueryBuilder permiteVisualizar(boolean permiteVisualizar) {
        if (permiteVisualizar) {
            // Same byte mapping as dinamico: true matches idnPermiteVisualizar = 1 and false
            // matches 0.
            group.add(new Restriction(IRestriction.EQ, "idnPermiteVisualizar", (byte) 1));
        } else {
            group.add(new Restriction(IRestriction.EQ, "idnPermiteVisualizar", (byte) 0));
        }
        return this;
    }
}
