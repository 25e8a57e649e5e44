package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocacaoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.sim3g.validation.api.entity.TipoLocacaoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * DAO for TipoLocacao records, an entity from the agricola model package. Storage comes from
 * PocketDAO.
 */
public class TipoLocacaoDAO extends PocketDAO implements ITipoLocacaoDAO {

    /**
     * Only delegates to PocketDAO. A DAOException raised during that setup reaches the caller
     * unchanged.
     */
    public TipoLocacaoDAO() throws DAOException {
        super();
    }

    /**
     * Must stay TipoLocacao.class, the same entity that TipoLocacaoValidacao checks.
     */
    @Override
    public Class getAcessedClass() {
        return TipoLocacao.class;
    }

    /**
     * Os validadores foram desenhados para serem executados antes da persistência.
     * Metodos como valida todos os registros ou ritual de validação não são nem
     * nunca devem ser implementados uma vez que isso pode deixar o sistema muito
     * lento no caso de registros muito numerosos ou com cadeias de dependência
     * muito longas. Caso algo seja incompativel com a regra de persistência seja
     * ela do banco de dados, da memória ou de qualquer outra natureza, o próprio
     * DAO deve tratar a anomalia geralmente lançando uma DAOException;
     *
     * @return  O validador responsável.
     */
    @Override
    public EntityValidator getValidador() {
        // A new validator is created per call, so no validator state is shared between callers.
        return new TipoLocacaoValidacao();
    }

    public List<ComboTO> getComboTOList() throws DAOException {
        return null;
    }

    @Override
    public List<ComboTO> getComboTOList(String term) throws DAOException {
        return null;
    }
}
