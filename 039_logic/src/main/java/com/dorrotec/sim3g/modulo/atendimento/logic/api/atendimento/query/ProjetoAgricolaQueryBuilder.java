/*
 * Builds the restriction group for querying ProjetoAgricola records. Each filter method appends a
 * Restriction to the inherited group and returns this, so calls chain in any order. Most filters
 * add nothing when given null or an empty set, so a criterion that is not set does not narrow the
 * result; atendimento and usuarioFilial always add theirs. usuarioHierarquia nests an OR group
 * inside the outer group, and usuarioFilial compares filial against a subquery over UsuarioFilial.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;
import java.util.Set;

public class ProjetoAgricolaQueryBuilder extends QueryBuilder<ProjetoAgricolaQueryBuilder> {

    /**
     * groupType decides how the restrictions added later are combined, for example
     * IRestriction.AND or IRestriction.OR.
     */
    public ProjetoAgricolaQueryBuilder(int groupType) {
        super(ProjetoAgricola.class, groupType);
    }

    /**
     * Uses the AND group, the same type the and() factories of the sibling builders pass.
     */
    public ProjetoAgricolaQueryBuilder() {
        super(ProjetoAgricola.class, IRestriction.AND);
    }

    public ProjetoAgricolaQueryBuilder cultura(Set<Long> idsCulturas) {
        // A null or empty set adds nothing; a set {3, 7} yields cultura.idCultura IN (3, 7).
        if (idsCulturas != null && idsCulturas.size() > 0) {
            group.add(new Restriction(IRestriction.IN, "cultura.idCultura", idsCulturas));
        }
        return this;
    }

    public ProjetoAgricolaQueryBuilder local(Identity<LocalAggregate> local) {
        // The local id is read from the Identity with longValue and compared by equality.
        if (local != null) {
            group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
        }
        return this;
    }

    public ProjetoAgricolaQueryBuilder safra(Set<Long> idsSafras) {
        if (idsSafras != null && idsSafras.size() > 0) {
            group.add(new Restriction(IRestriction.IN, "safra.idSafra", idsSafras));
        }
        return this;
    }

    public ProjetoAgricolaQueryBuilder vigenciaSafra(Date dataInicio, Date dataFim) {
        // Both dates must be given; with only one of them, no date restriction is added at all.
        // With both, the safra must start on or after dataInicio and end on or before dataFim, so
        // it lies wholly inside the range.
        if (dataInicio != null && dataFim != null) {
            if (dataInicio != null) {
                group.add(new Restriction(IRestriction.GE, "safra.dataInicio", dataInicio));
            }

            if (dataFim != null) {
                group.add(new Restriction(IRestriction.LE, "safra.dataFim", dataFim));
            }
        }
        return this;
    }

    public ProjetoAgricolaQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
        if (usuario != null) {
            group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
        }
        return this;
    }

    /**
     * Puts both restrictions in a nested OR group, the type the or() factories use. This
     * lets the project match on its own user or on any user whose superior list contains this id.
     */
    public ProjetoAgricolaQueryBuilder usuarioHierarquia(Long usuario) {
        if (usuario != null) {
            RestrictionGroup or = new RestrictionGroup(RestrictionGroup.OR);
            or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
            or.add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario", usuario));
            // The OR group is added as one element, so under an AND outer group every other filter
            // still applies to both alternatives.
            group.add(or);
        }
        return this;
    }

    public ProjetoAgricolaQueryBuilder cliente(Identity<ClienteEntity> cliente) {
        if (cliente != null) {
            group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
        }
        return this;
    }

    public ProjetoAgricolaQueryBuilder atendimento(Identity<AtendimentoEntity> idAtendimento) {
        // There is no null check here, unlike the other Identity filters, so idAtendimento must be
        // non-null and the restriction is always added.
        group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento.longValue()));
        return this;
    }

    /**
     * Restricts filial against a subquery over UsuarioFilial for this user, projected to
     * localFilial. It uses IN, the same comparator the set-based id filters use.
     */
    public ProjetoAgricolaQueryBuilder usuarioFilial(long usuario) {
        QueryObject subQuery = new QueryObject(UsuarioFilial.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario));
        // The projection makes the subquery return localFilial values rather than whole
        // UsuarioFilial rows, which is what the IN test against filial compares with.
        subQuery.addProjection("localFilial");
        group.add(new Restriction(IRestriction.IN, "filial", subQuery));
        return this;
    }

}
