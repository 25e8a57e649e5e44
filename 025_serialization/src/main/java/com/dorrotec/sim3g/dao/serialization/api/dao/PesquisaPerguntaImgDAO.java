/*
 * DAO for PesquisaPerguntaImg with two ways to get a question's images. One reads the image list
 * already attached to a PesquisaPergunta object. The other runs a Search on this DAO's manager
 * that filters the pesquisaPergunta property by a numeric id. Persistence failures in that Search
 * are rethrown as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaImgDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPerguntaImgValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class PesquisaPerguntaImgDAO extends PocketDAO implements IPesquisaPerguntaImgDAO {

    @Override
    public EntityValidator getValidador() {
        return new PesquisaPerguntaImgValidacao();
    }

    public Class getAcessedClass() {
        return PesquisaPerguntaImg.class;
    }

    public List buscaPerguntaImagemPorPesquisaPergunta(Set<Long> idPesquisaPerguntaSet) throws DAOException {
        return null;
    }

    /**
     * Nothing is read from storage here. The question's getter is called directly, so
     * pesquisaPergunta must not be null.
     */
    @Override
    public List buscaPerguntaImagemPorPesquisaPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException {
        return pesquisaPergunta.getPesqPerguntaImgList();
    }

    /**
     * The Search is created before the try block, so only failures from add() and list() are
     * wrapped in DAOException.
     */
    @Override
    public List buscaPerguntaImagemPorPesquisaPergunta(long idPesquisaPergunta) throws DAOException {
        Search sch = this.manager.createSearch();
        try {
            sch.add(CriterionUtil.eq("pesquisaPergunta", idPesquisaPergunta));
            return sch.list();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
}
