/*
 * Builds restrictions for TipoEstoque queries. Each filter method appends one equality restriction
 * to the builder's AND or OR group and returns the builder for chaining, and add nests another
 * builder's group so AND and OR conditions can be combined.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;

public class TipoEstoqueQueryBuilder extends QueryBuilder<TipoEstoqueQueryBuilder> {

    public TipoEstoqueQueryBuilder() {
        this(IRestriction.AND);
    }

    /**
     * Puts the other builder's group object into this group as one element. This lets conditions
     * built with or() sit inside an and() builder instead of being merged one by one.
     */
    public TipoEstoqueQueryBuilder add(TipoEstoqueQueryBuilder query) {
        group.add(query.group);
        return this;
    }

    public TipoEstoqueQueryBuilder(int groupType) {
        super(TipoEstoque.class, groupType);
    }

    public static TipoEstoqueQueryBuilder and() {
        return new TipoEstoqueQueryBuilder(IRestriction.AND);
    }

    public static TipoEstoqueQueryBuilder or() {
        return new TipoEstoqueQueryBuilder(IRestriction.OR);
    }

    public TipoEstoqueQueryBuilder disponiveisParaPedido() {
        // The flag is compared with the value 1 passed as a byte, not an int, so it has the flag
        // property's byte type.
        group.add(new Restriction(IRestriction.EQ, "idnDisponivelParaPedido", (byte) 1));
        return this;
    }

    @Override
    public TipoEstoqueQueryBuilder somenteAtivos() {
        group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }
    
    public TipoEstoqueQueryBuilder sglTipoEstoque(final String sglTipoEstoque) {
        group.add(new Restriction(IRestriction.EQ, "sglTipoEstoque", sglTipoEstoque));
        return this;
    }
    
    /**
     * Restricts on idTipoEstoque only when the identity is non-null and not new. A null or new
     * identity adds nothing, so the query then matches every stock type the other restrictions
     * allow.
     */
    public TipoEstoqueQueryBuilder tipoEstoque(Identity <TipoEstoqueEntity> tipoEstoque) {
    	if (tipoEstoque != null && !tipoEstoque.isNew()) {
    		group.add(new Restriction(IRestriction.EQ, "idTipoEstoque", tipoEstoque.longValue()));
    	}
    	return this;
    }
}
