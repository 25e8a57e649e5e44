package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

import java.util.Set;

/**
 * Clase responsável para geração de query object usado como filtro de consulta para {@link com.dorrotec.dao.api.IDAO}.
 */
public class ContatoQueryBuilder extends QueryBuilder<ContatoQueryBuilder> {

    /**
     * This is the same as and(): restrictions are combined with AND.
     */
    public ContatoQueryBuilder() {
        super(ContatoPessoa.class, IRestriction.AND);
    }

    /**
     * Classe responsável para geração de query object usado como filtro de consulta para {@link com.dorrotec.dao.api.IDAO}.
     * Construtor que define o tipo de agrupamento do filtro (IRestriction.AND ou IRestriction.OR)
     *
     * @param typeGroup Tipo de agrupamento (IRestriction.AND ou IRestriction.OR)
     */
    public ContatoQueryBuilder(final int typeGroup) {
        super(ContatoPessoa.class, typeGroup);
    }

    /**
     * Método estático que passa como parâmetro o tipo de agrupamento do filtro AND
     *
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public static ContatoQueryBuilder and() {
        return new ContatoQueryBuilder(IRestriction.AND);
    }

    /**
     * Método estático que passa como parâmetro o tipo de agrupamento do filtro OR
     *
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public static ContatoQueryBuilder or() {
        return new ContatoQueryBuilder(IRestriction.OR);
    }

    /**
     * Keeps only contacts flagged as default, idnPadrao = 1.
     */
    public ContatoQueryBuilder idnPadrao() {
        group.add(new Restriction<Byte>(IRestriction.EQ, "idnPadrao", (byte) 1));
        return this;
    }

    /**
     * Overrides the base hook; here "active" means idnAtivo = 1.
     */
    @Override
    public ContatoQueryBuilder somenteAtivos() {
        group.add(new Restriction<Byte>(IRestriction.EQ, "idnAtivo", (byte) 1));
        return this;
    }

    /**
     * local must not be null. For contacts without a location, use idLocal(null) or semLocal().
     */
    public ContatoQueryBuilder local(final Identity<LocalAggregate> local) {
        group.add(new Restriction<Long>(IRestriction.EQ, "local.idLocal", local.longValue()));
        return this;
    }

    /**
     * A null idLocal selects contacts with no location, the same restriction semLocal() adds. Any
     * other value filters by that location id.
     */
    public ContatoQueryBuilder idLocal(Long idLocal) {
            if (idLocal == null)
                group.add(new Restriction(IRestriction.IS_NULL, "local", null));
            else
                group.add(new Restriction<Long>(IRestriction.EQ, "local.idLocal", idLocal));
        return this;
    }

    public ContatoQueryBuilder cliente(final Identity<ClienteEntity> cliente) {
        group.add(new Restriction<Long>(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
        return this;
    }

    public ContatoQueryBuilder cliente(Set<Long> ids) {
        group.add(new Restriction<Set<Long>>(12, "parceiro.idParceiro", ids));
        return this;
    }

    public ContatoQueryBuilder local(final Set<Long> ids) {
        group.add(new Restriction<Set<Long>>(12, "local.idLocal", ids));
        return this;
    }

    /**
     * Matches contacts through a subquery over their phones that projects contatoPessoa. Only
     * phones flagged idnPadrao = 1 count, and the operator is the one nome() uses for like.
     */
    public ContatoQueryBuilder telefone(final String telefone) {
        QueryObject subQuery = new QueryObject(ContatoPessoaTelefone.class);
        subQuery.getGroup().add(new Restriction<String>(IRestriction.CONTAINS, "telefone", telefone));
        subQuery.getGroup().add(new Restriction<Byte>(IRestriction.EQ, "idnPadrao", (byte) 1));
        subQuery.addProjection("contatoPessoa");
        group.add(new Restriction<QueryObject>(IRestriction.IN, "idContatoPessoa", subQuery));
        return this;
    }

    /**
     * Same shape as telefone(), applied to the default e-mail.
     */
    public ContatoQueryBuilder email(final String email) {
        QueryObject subQuery = new QueryObject(ContatoPessoaEmail.class);
        subQuery.getGroup().add(new Restriction<String>(IRestriction.CONTAINS, "email", email));
        subQuery.getGroup().add(new Restriction<Byte>(IRestriction.EQ, "idnPadrao", (byte) 1));
        subQuery.addProjection("contatoPessoa");
        group.add(new Restriction<QueryObject>(IRestriction.IN, "idContatoPessoa", subQuery));
        return this;
    }

    /**
     * Adds two restrictions. Under an OR builder they become alternatives instead of both being
     * required.
     */
    public ContatoQueryBuilder clienteComLocalNull(final Identity<ClienteEntity> cliente) {
        group.add(new Restriction<Long>(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
        group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }

    public ContatoQueryBuilder semLocal() {
        group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;
    }

    public ContatoQueryBuilder nome(final String nome, boolean iniciadoCom) {
        int tipo;
        if (iniciadoCom) {
            //startWith
            tipo = 6;
        } else {
            //like
            tipo = 5;
        }
        group.add(new Restriction<String>(tipo, "nome", nome));
        return this;
    }

}
