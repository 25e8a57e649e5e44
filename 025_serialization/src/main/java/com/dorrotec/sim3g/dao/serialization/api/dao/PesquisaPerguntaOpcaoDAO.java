/*
 * DAO for PesquisaPerguntaOpcao. Its query lists the options of one PesquisaPergunta and can leave
 * out options whose ids appear in a given list. It builds a Search from this DAO's manager and
 * wraps persistence failures in a DAOException keyed with the entity name.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPerguntaOpcaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PesquisaPerguntaOpcaoDAO extends PocketDAO implements IPesquisaPerguntaOpcaoDAO {
    public PesquisaPerguntaOpcaoDAO() throws DAOException {
    }

    public EntityValidator getValidador() {
        return new PesquisaPerguntaOpcaoValidacao();
    }

    public Class getAcessedClass() {
        return PesquisaPerguntaOpcao.class;
    }

    /**
     * The exclusion criterion, on the property path ppo.idPesquisaPerguntaOpcao, is added only
     * when the id list is non-null and non-empty. For example, ids [4, 7] leave out those two
     * options. Null or [] returns every option of the question.
     */
    @Override
    public List buscaPorPesquisaPergunta(PesquisaPergunta pesquisaPergunta, List<Long> idsPesquisaPerguntaOpcaoNotIn) throws DAOException {
        try {
            Search search = this.manager.createSearch();
            search.add(CriterionUtil.eq("pesquisaPergunta", pesquisaPergunta));
            if (idsPesquisaPerguntaOpcaoNotIn != null && idsPesquisaPerguntaOpcaoNotIn.size() > 0) {
                search.add(CriterionUtil.notIn("ppo.idPesquisaPerguntaOpcao", idsPesquisaPerguntaOpcaoNotIn));
            }
            return search.list();
        } catch (PersistenceException e) {
            // The message key exception.dao takes the entity name PesquisaPerguntaOpcao as its one
            // argument.
            throw new DAOException("exception.dao", new Object[]{"PesquisaPerguntaOpcao"}, e);
        }
    }

    @Override
    public Object buscaPorPesquisaPerguntaPosicaoLinhaPosicaoColuna(PesquisaPergunta pergunta, int posicaoLinha, int posicaoColuna) throws DAOException {
        throw new RuntimeException("Método não implementado.");
    }
}
