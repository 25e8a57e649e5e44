package com.dorrotec.sim3g.modulo.pedido.logic.api.classificacaopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;

public class ClassificacaoPedidoQueryBuilder extends QueryBuilder<ClassificacaoPedidoQueryBuilder> {

    public ClassificacaoPedidoQueryBuilder() {
        // Leaves the group type to the QueryBuilder default, while and() passes AND explicitly.
        super(ClassificacaoPedido.class);
    }

    public ClassificacaoPedidoQueryBuilder(int typeGroup) {
        super(ClassificacaoPedido.class, typeGroup);
    }

    public static ClassificacaoPedidoQueryBuilder and() {
        return new ClassificacaoPedidoQueryBuilder(IRestriction.AND);
    }

    public static ClassificacaoPedidoQueryBuilder or() {
        return new ClassificacaoPedidoQueryBuilder(IRestriction.OR);
    }

    /**
     * Define um atributo de ClassificacaoPedido para ser utilizado como filtro na pesquisa. Seta uma restrição de igualdade para
     * este atributo.
     *
     * @param idTipoClassificacaoPedido
     *            - Identificador do tipo de classificacao de pedido.
     * @return ClassificacaoPedidoQueryBuilder
     */
    public ClassificacaoPedidoQueryBuilder tipoClassificacaoPedido(long idTipoClassificacaoPedido) {
        // The path goes through the tipoClassificacaoPedido association to its
        // idTipoClassificacaoPedido attribute. The long value boxes to Long.
        super.group.add(new Restriction(IRestriction.EQ, "tipoClassificacaoPedido.idTipoClassificacaoPedido",
                idTipoClassificacaoPedido));
        return this;
    }

    @Override
    public ClassificacaoPedidoQueryBuilder somenteAtivos() {
        // Uses the same (byte) 1 on idnAtivo as CampanhaQueryBuilder, matching the byte field in
        // ClassificacaoPedidoEntity.
        super.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * Define um atributo de ClassificacaoPedido para ser utilizado como filtro na pesquisa. Seta uma restrição de igualdade
     * para este atributo.
     *
     * @param codigo
     *            - Código da classificação do pedido.
     * @return ClassificacaoPedidoQueryBuilder
     */
    public ClassificacaoPedidoQueryBuilder codigo(String codigo) {
        super.group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
        return this;
    }

}
