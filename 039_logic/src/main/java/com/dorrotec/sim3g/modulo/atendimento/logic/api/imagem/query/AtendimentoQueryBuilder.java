/*
 * Builds filtered queries over Atendimento records by chaining calls on one builder. Each filter
 * method appends either one restriction or one nested group to the inherited group, then returns
 * the same builder. Entries in that group are combined by the group type chosen at construction,
 * which is AND by default. Several methods nest an OR group or a subquery inside that group. The
 * overloads that take a ClienteQueryBuilder or LocalQueryBuilder turn the other builder's query
 * into an IN subquery on the client or location id.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;

import java.util.Date;
import java.util.Set;

public class AtendimentoQueryBuilder extends QueryBuilder<AtendimentoQueryBuilder> {

    /**
     * Uses the AND group, the same one and() passes.
     */
    public AtendimentoQueryBuilder() {
        super(Atendimento.class, IRestriction.AND);
    }

    /**
     * groupType goes straight to QueryBuilder: and() uses it with AND, and
     * sglOrigemAtendimento(Set) uses it with OR for its inner builder.
     */
    public AtendimentoQueryBuilder(int groupType) {
        super(Atendimento.class, groupType);
    }

    public static AtendimentoQueryBuilder and() {
        return new AtendimentoQueryBuilder(IRestriction.AND);
    }

    public AtendimentoQueryBuilder cliente(long idParceiro) {
        group.add(new Restriction(IRestriction.EQ, "parceiroAtendido.idParceiro", idParceiro));
        return this;
    }

    public AtendimentoQueryBuilder local(long idLocal) {
        group.add(new Restriction(IRestriction.EQ, "localAtendido.idLocal", idLocal));
        return this;
    }
    
    /**
     * Uses the same path as local(long) but with IN, so a record matches when its location id is
     * any member of the set.
     */
    public AtendimentoQueryBuilder locais(Set<Long> locais) {
        group.add(new Restriction(IRestriction.IN, "localAtendido.idLocal", locais));
        return this;
    }

    /**
     * Each bound is optional, and a null date adds nothing. Example: periodo(start, null) adds
     * only dataInicio GE start, while periodo(null, null) leaves the group unchanged. The end
     * bound is tested against dataFim, not dataInicio.
     */
    public AtendimentoQueryBuilder periodo(Date dataInicio, Date dataFim) {
        if (dataInicio != null) {
            group.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
        }
        if (dataFim != null) {
            group.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
        }
        return this;
    }

    /**
     * Unlike periodo, this does no null check, so a null date goes straight into the GE
     * restriction.
     */
    public AtendimentoQueryBuilder inicio(Date dataInicio) {
        group.add(new Restriction(IRestriction.GE, "dataInicio", dataInicio));
        return this;
    }

    /**
     * This is strictly less than, so a record starting exactly at the given date is excluded.
     * Paired with inicio(d), which uses GE, the two divide non-null start dates without overlap.
     */
    public AtendimentoQueryBuilder inicioMenor(Date dataIncio) {
        group.add(new Restriction(IRestriction.LT, "dataInicio", dataIncio));
        return this;
    }

    public AtendimentoQueryBuilder fim(Date dataFim) {
        group.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
        return this;
    }

    /**
     * Tests dataFim with IS_NULL, whereas naoFinalizado() tests horaFim.
     */
    public AtendimentoQueryBuilder fimNull() {
        group.add(new Restriction(IRestriction.IS_NULL, "dataFim", null));
        return this;
    }

    /**
     * Both restrictions go into a nested OR group. That group is then added to the current
     * group as a single entry.
     */
    public AtendimentoQueryBuilder finalizadoAndNaoFinalizado(Date dataFim) {
        // Example: finalizadoAndNaoFinalizado(d) keeps records whose dataFim is on or before d,
        // plus those with no dataFim at all, even when the outer group is AND.
        RestrictionGroup or = new RestrictionGroup(RestrictionGroup.OR);
        or.add(new Restriction(IRestriction.LE, "dataFim", dataFim));
        or.add(new Restriction(IRestriction.IS_NULL, "dataFim", null));

        group.add(or);
        return this;
    }

    public AtendimentoQueryBuilder profissional(long pk) {
        group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", pk));
        return this;
    }

    public AtendimentoQueryBuilder sglOrigemAtendimento(String sigla) {
        group.add(new Restriction(IRestriction.EQ, "sglOrigemAtendimento", sigla));
        return this;
    }

    /**
     * Each sigla becomes its own EQ_IGNORE_CASE restriction inside a separate OR builder.
     * That builder is attached through addQuery rather than group.add. A null set throws
     * NullPointerException in the loop.
     */
    public AtendimentoQueryBuilder sglOrigemAtendimento(Set<String> siglas) {
        // Example: for a set of two siglas, the inner group holds two alternatives, and a record
        // passes it when its sigla matches either one regardless of case. An empty set adds an
        // inner builder with no entries.
        AtendimentoQueryBuilder atendimentoQueryBuilder = new AtendimentoQueryBuilder(IRestriction.OR);

        for (String valor : siglas) {
            atendimentoQueryBuilder.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "sglOrigemAtendimento", valor));
        }

        addQuery(atendimentoQueryBuilder);
        return this;
    }

    public AtendimentoQueryBuilder tipoAtendimento(long pk) {
        group.add(new Restriction(IRestriction.EQ, "tipoAtendimento.idTipoAtendimento", pk));
        return this;
    }

    public AtendimentoQueryBuilder clientes(Set<Long> ids) {
        group.add(new Restriction(IRestriction.IN, "parceiroAtendido.idParceiro", ids));
        return this;
    }

    public AtendimentoQueryBuilder tipoAtendimento(Set<Long> ids) {
        group.add(new Restriction(IRestriction.IN, "tipoAtendimento.idTipoAtendimento", ids));
        return this;
    }

    /**
     * Puts two restrictions in one OR group. The first is the user's own id. The second is
     * a subquery over Atendimento keyed on the superior's id, matched against idAtendimento.
     */
    public AtendimentoQueryBuilder usuarioHierarquia(long id) {
        RestrictionGroup or = new RestrictionGroup(RestrictionGroup.OR);
        or.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", id));

        // The subquery selects Atendimento records whose user lists the given id among its
        // superiors. The OR group therefore keeps the user's own records plus those records.
        QueryObject subQuery = new QueryObject(Atendimento.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.usuarioSuperiorList.usuarioSuperior.idUsuario", id));
        or.add(new Restriction(IRestriction.IN, "idAtendimento", subQuery));
        group.add(or);
        return this;
    }

    public AtendimentoQueryBuilder viagem(Identity viagem) {
        // A null Identity is not an error here: it adds IS_NULL on viagem, so only records without
        // a viagem match. Otherwise the viagem's long value is compared to viagem.idViagem.
        if (viagem == null) {
            group.add(new Restriction(IRestriction.IS_NULL, "viagem", null));    
        } else {
            group.add(new Restriction(IRestriction.EQ, "viagem.idViagem", viagem.longValue()));
        }
        
        return this;
    }

    public AtendimentoQueryBuilder naoFinalizado() {
        group.add(new Restriction(IRestriction.IS_NULL, "horaFim", null));
        return this;
    }

    public AtendimentoQueryBuilder finalizado() {
        group.add(new Restriction(IRestriction.IS_NOT_NULL, "horaFim", null));
        return this;
    }

    /**
     * true adds the same IS_NOT_NULL test on horaFim as finalizado(), and false adds the same
     * IS_NULL test as naoFinalizado().
     */
    public AtendimentoQueryBuilder naoFinalizado(boolean finalizado) {
        if (finalizado) {
            group.add(new Restriction(IRestriction.IS_NOT_NULL, "horaFim", null));
        } else {
            group.add(new Restriction(IRestriction.IS_NULL, "horaFim", null));
        }

        return this;
    }

    /**
     * Passes the other builder's query object as the value, so IN is matched against a
     * subquery instead of a set of ids.
     */
    public AtendimentoQueryBuilder cliente(ClienteQueryBuilder cliente) {
        group.add(new Restriction(IRestriction.IN, "parceiroAtendido.idParceiro", cliente.getQueryObject()));
        return this;
    }
    
    public AtendimentoQueryBuilder profissional(Set<Long> ids) {
        group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", ids));
        return this;
    }
    
    public AtendimentoQueryBuilder transmitido() {
        // idnExportadoERP is compared to a byte: 1 here and 0 in naoTransmitido(). A stored value
        // other than these matches neither method.
        group.add(new Restriction(IRestriction.EQ, "idnExportadoERP", (byte) 1));
        return this;
    }
    
    public AtendimentoQueryBuilder naoTransmitido() {
        group.add(new Restriction(IRestriction.EQ, "idnExportadoERP", (byte) 0));
        return this;
    }
    
    /**
     * Works like cliente(ClienteQueryBuilder): the location builder's query object becomes the IN
     * value, so the location filter runs as a subquery.
     */
    public AtendimentoQueryBuilder local(LocalQueryBuilder local) {
        group.add(new Restriction(IRestriction.IN, "localAtendido.idLocal", local.getQueryObject()));
        return this;
    }
}
