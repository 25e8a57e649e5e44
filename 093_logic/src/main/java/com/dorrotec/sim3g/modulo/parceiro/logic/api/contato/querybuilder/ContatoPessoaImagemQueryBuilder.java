package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;

/**
 * Clase responsável para geração de query object de {@link ContatoPessoaImagem}.
 */
public class ContatoPessoaImagemQueryBuilder extends QueryBuilder<ContatoPessoaImagemQueryBuilder> {

    /**
     * Classe responsável para geração de query object usado como filtro de consulta para {@link com.dorrotec.dao.api.IDAO}.
     * Construtor que usa o tipo de agrupamento padrão do QueryBuilder
     */
    public ContatoPessoaImagemQueryBuilder() {
        // This constructor leaves grouping to QueryBuilder's own default instead of passing AND or OR
        // like the static factories.
        super(ContatoPessoaImagem.class);
    }

    /**
     * Classe responsável para geração de query object usado como filtro de consulta para {@link com.dorrotec.dao.api.IDAO}.
     * Construtor que define o tipo de agrupamento do filtro (IRestriction.AND ou IRestriction.OR)
     *
     * @param typeGroup Tipo de agrupamento (IRestriction.AND ou IRestriction.OR)
     */
    public ContatoPessoaImagemQueryBuilder(final int typeGroup) {
        super(ContatoPessoaImagem.class, typeGroup);
    }

    /**
     * Método estático que passa como parâmetro o tipo de agrupamento do filtro AND
     *
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public static ContatoPessoaImagemQueryBuilder and() {
        return new ContatoPessoaImagemQueryBuilder(IRestriction.AND);
    }

    /**
     * Método estático que passa como parâmetro o tipo de agrupamento do filtro OR
     *
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public static ContatoPessoaImagemQueryBuilder or() {
        return new ContatoPessoaImagemQueryBuilder(IRestriction.OR);
    }

    /**
     * Filtra pelo contato pessoa, se o id informado não for vazio nem novo.
     *
     * @param idContatoPessoa ID do ContatoPessoa
     * @return Retorna a instância deste QueryBuilder para utilização dos outros métodos
     */
    public ContatoPessoaImagemQueryBuilder contatoPessoa(Identity<ContatoEntity> idContatoPessoa) {
        // A null, empty or new identity adds no restriction at all. The query is then left
        // unfiltered by contact rather than matching nothing, so callers cannot rely on this to
        // narrow results.
        if (ModelUtil.isNotEmptyAndNotNew(idContatoPessoa)) {
            group.add(new Restriction<Long>(IRestriction.EQ, "contatoPessoa.idContatoPessoa", idContatoPessoa.longValue()));
        }
        return this;
    }

}
