/*
 * Builds restrictions for DocumentoParceiro queries by chaining calls. Each call adds an equality
 * restriction on a nested property path to the inherited group and returns the same builder. The
 * groupType given to the constructor decides whether the group joins its restrictions with AND or
 * OR. The no-argument constructor and and() pick AND; or() picks OR.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.DocumentoParceiro;

public class DocumentoParceiroQueryBuilder extends QueryBuilder<DocumentoParceiroQueryBuilder> {

    public DocumentoParceiroQueryBuilder(int groupType) {
        super(DocumentoParceiro.class, groupType);
    }

    public DocumentoParceiroQueryBuilder() {
        this(IRestriction.AND);
    }

    public static DocumentoParceiroQueryBuilder and() {
        return new DocumentoParceiroQueryBuilder(IRestriction.AND);
    }

    public static DocumentoParceiroQueryBuilder or() {
        return new DocumentoParceiroQueryBuilder(IRestriction.OR);
    }

    /**
     * Adds the other builder's whole group as one element of this group. For example, adding an
     * or() builder holding B and C to an and() builder holding A gives A AND (B OR C).
     */
    public DocumentoParceiroQueryBuilder add(DocumentoParceiroQueryBuilder query) {
        group.add(query.group);
        return this;
    }

    public DocumentoParceiroQueryBuilder parceiro(long pk) {
        group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", pk));
        return this;
    }

    public DocumentoParceiroQueryBuilder tipoDocumento(long pk) {
        group.add(new Restriction(IRestriction.EQ, "tipoDocumento.idTipoDocumento", pk));
        return this;
    }

    public DocumentoParceiroQueryBuilder sglTipoDocumento(String sigla) {
        group.add(new Restriction(IRestriction.EQ, "tipoDocumento.sglTipoDocumento", sigla));
        return this;
    }
    
}
