package com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Campanha;

public class CampanhaQueryBuilder extends QueryBuilder<CampanhaQueryBuilder> {

    public CampanhaQueryBuilder() {
        // The AND group is the one and() gets, and or() uses OR.
        this(IRestriction.AND);
    }

    public static CampanhaQueryBuilder and() {
        return new CampanhaQueryBuilder();
    }

    public static CampanhaQueryBuilder or() {
        return new CampanhaQueryBuilder(IRestriction.OR);
    }

    public CampanhaQueryBuilder(int groupType) {
        super(Campanha.class, groupType);
    }

    @Override
    public CampanhaQueryBuilder somenteAtivos() {
        // Each call appends another EQ restriction to the current group. The (byte) cast makes
        // the value box to Byte, not Integer.
        super.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * Define um atributo de Campanha para ser utilizado como filtro na pesquisa. Seta uma restrição de igualdade para este
     * atributo.
     *
     * @param codigo
     *            - Código da campanha.
     * @return CampanhaQueryBuilder
     */
    public CampanhaQueryBuilder codigo(String codigo) {
        // codigo is added exactly as given, including null.
        super.group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
        return this;
    }

}
