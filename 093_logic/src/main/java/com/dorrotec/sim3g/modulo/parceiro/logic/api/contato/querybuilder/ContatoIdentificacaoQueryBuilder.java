package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ContatoIdentificacao;

/**
 * Clase responsável para geração de query object usado como filtro de consulta para {@link com.dorrotec.dao.api.IDAO}.
 */
public class ContatoIdentificacaoQueryBuilder extends QueryBuilder<ContatoIdentificacaoQueryBuilder> {

    /**
     * Classe responsável para geração de query object usado como filtro de consulta para {@link com.dorrotec.dao.api.IDAO}.
     * Construtor que define o tipo de agrupamento do filtro (IRestriction.AND ou IRestriction.OR)
     *
     * @param typeGroup Tipo de agrupamento (IRestriction.AND ou IRestriction.OR)
     */
    public ContatoIdentificacaoQueryBuilder(final int typeGroup) {
        // typeGroup decides how the restrictions added by sigla, tipoIdentificacao and contato are
        // combined: AND joins them with AND, OR with OR.
        super(ContatoIdentificacao.class, typeGroup);
    }

    /**
     * Classe responsável para geração de query object usado como filtro de consulta para {@link com.dorrotec.dao.api.IDAO}.
     * Construtor padrão define o tipo de agrupamento do filtro AND
     */
    public ContatoIdentificacaoQueryBuilder() {
        // The default is AND, so chaining sigla(...).contato(...) requires both to match.
        this(IRestriction.AND);
    }

    /**
     * Método estático que passa como parâmetro o tipo de agrupamento do filtro AND
     *
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public static ContatoIdentificacaoQueryBuilder and() {
        return new ContatoIdentificacaoQueryBuilder(IRestriction.AND);
    }

    /**
     * Método estático que passa como parâmetro o tipo de agrupamento do filtro OR
     *
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public static ContatoIdentificacaoQueryBuilder or() {
        // With OR, or().sigla(a).sigla(b) matches either of the two abbreviations.
        return new ContatoIdentificacaoQueryBuilder(IRestriction.OR);
    }

    /**
     * Cria filtro de consulta pelo campo SIGLA do tipo de identificação.
     *
     * @param value Valor do campo que será usado na consulta
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public ContatoIdentificacaoQueryBuilder sigla(final String value) {
        // The path goes through the tipoIdentificacao association, so the filter applies to the
        // identification type. Each call adds one more restriction; calling it twice adds two.
        group.add(new Restriction<String>(IRestriction.EQ, "tipoIdentificacao.sigla", value));
        return this;
    }

    /**
     * Cria filtro de consulta pelo ID do tipo de identificação.
     *
     * @param value Valor do campo que será usado na consulta
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public ContatoIdentificacaoQueryBuilder tipoIdentificacao(final long value) {
        // value is a primitive long, so there is no way to pass "no filter". A zero is still added
        // as a restriction.
        group.add(new Restriction<Long>(IRestriction.EQ, "tipoIdentificacao.idTipoIdentificacao", value));
        return this;
    }

    /**
     * Cria filtro de consulta pelo ID do contato.
     *
     * @param value Valor do campo que será usado na consulta
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public ContatoIdentificacaoQueryBuilder contato(final long value) {
        group.add(new Restriction<Long>(IRestriction.EQ, "contato.idContato", value));
        return this;
    }

}
