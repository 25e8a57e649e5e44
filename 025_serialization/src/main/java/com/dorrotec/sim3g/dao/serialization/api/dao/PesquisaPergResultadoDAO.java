/*
 * DAO for PesquisaPergResultado records. Each record is keyed by a PesquisaPergunta and a
 * PesquisaResultado. One method finds a record by that pair with a Search on this DAO's entity
 * manager. Removal first deletes the record's PesquisaPergResulOpcao children through their own
 * entity manager and then hands the record to the PocketDAO removal. Persistence failures on both
 * paths are rethrown as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResultadoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPergResultadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PesquisaPergResultadoDAO extends PocketDAO implements IPesquisaPergResultadoDAO {

    public PesquisaPergResultadoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return PesquisaPergResultado.class;
    }

    public EntityValidator getValidador() {
        return new PesquisaPergResultadoValidacao();
    }

    /**
     * Both criteria go on one Search, so only rows that match the given result and the given
     * question are listed. If several rows match, the first one from list() is returned. A null or
     * empty list gives null rather than an exception.
     */
    @Override
    public PesquisaPergResultado buscaPesqPergResultadoPorPerguntaEResultado(PesquisaPergunta pesquisaPergunta, PesquisaResultado pesquisaResultado) throws DAOException {
        try {
            Search search = new Search(this.getEntityManager());
            search.add(CriterionUtil.eq("pesquisaResultado", pesquisaResultado));
            search.add(CriterionUtil.eq("pesquisaPergunta", pesquisaPergunta));
            ILazyList list = search.list();
            if (list == null || list.isEmpty() || list.size() < 1) {
                return null;
            }
            return (PesquisaPergResultado) list.get(0);
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List busca(Usuario cliente, Byte idnIncluso, Date dataMaxInclusao) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented.");
    }

    /**
     * Child options are removed one by one before super.remove, so the parent goes only after its
     * options. The child step is skipped when the result link is null or the option list is null
     * or empty. If any child removal fails, the method stops before the parent is touched.
     */
    public void remove(IPrimaryKey entidade) throws DAOException {
        PesquisaPergResultado pesquisaPergResultado = (PesquisaPergResultado) entidade;
        try {
            if (pesquisaPergResultado.getPesquisaResultado() != null && pesquisaPergResultado.getPesqPergResultOpcList() != null && pesquisaPergResultado.getPesqPergResultOpcList().size() > 0) {
                // Options are removed through an entity manager taken from factory for
                // PesquisaPergResulOpcao, not through this DAO's own manager.
                EntityManager pesquisaPergResultadoOpcao = factory.getEntityManager(PesquisaPergResulOpcao.class);

                Iterator it = pesquisaPergResultado.getPesqPergResultOpcList().iterator();
                while (it.hasNext()) {
                    PesquisaPergResulOpcao ppro = (PesquisaPergResulOpcao) it.next();
                    pesquisaPergResultadoOpcao.remove(ppro);
                }
            }
            super.remove(entidade);
        } catch (PersistenceException e) {
            // The wrapped exception carries a message key and takes the entity name as its single
            // argument.
            throw new DAOException("exception.dao.remove", new Object[]{"PesquisaPerguntaResultado"}, e);
        }
    }
}
