/*
 * Builds chainable restrictions over Controle entities, each method adding one condition to the
 * inherited group. and() and or() choose how the group joins them. Conditions on related data use
 * dotted paths, reaching the screen's code directly and the module environment through the
 * control's functionality.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.controle.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Controle;

public class ControleQueryBuilder extends QueryBuilder<ControleQueryBuilder> {

    public ControleQueryBuilder() {
        super(Controle.class);
    }

    public ControleQueryBuilder(int typeGroup) {
        super(Controle.class, typeGroup);
    }

    public static ControleQueryBuilder and() {
        return new ControleQueryBuilder(IRestriction.AND);
    }

    public static ControleQueryBuilder or() {
        return new ControleQueryBuilder(IRestriction.OR);
    }

    public ControleQueryBuilder codigo(String codigo) {
        group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
        return this;
    }

    /**
     * Takes a boxed Long and passes it through unchecked; unlike AjudaQueryBuilder there is no
     * zero or null mapping to IS_NULL.
     */
    public ControleQueryBuilder funcionalidade(Long idFuncionalidade) {
        group.add(new Restriction(IRestriction.EQ, "funcionalidade.idFuncionalidade", idFuncionalidade));
        return this;
    }

    public ControleQueryBuilder tela(long id) {
        group.add(new Restriction(IRestriction.EQ, "tela.idTela", id));
        return this;
    }

    /**
     * iniciaCom picks START_WITH, otherwise CONTAINS, on tela.codigo.
     */
    public ControleQueryBuilder codigoTela(String codigo, boolean iniciaCom) {
        // Example: codigoTela("AB", true) matches screen codes beginning with "AB"; with false it
        // also matches codes having "AB" anywhere.
        if (iniciaCom)
            group.add(new Restriction(IRestriction.START_WITH, "tela.codigo", codigo));
        else
            group.add(new Restriction(IRestriction.CONTAINS, "tela.codigo", codigo));
        return this;
    }

    /**
     * The environment is reached through the control's functionality, not through a path on the
     * control itself.
     */
    public ControleQueryBuilder moduloAmbiente(long idModuloAmbiente) {
        group.add(new Restriction(IRestriction.EQ, "funcionalidade.moduloAmbiente.idModuloAmbiente", idModuloAmbiente));
        return this;
    }

}
