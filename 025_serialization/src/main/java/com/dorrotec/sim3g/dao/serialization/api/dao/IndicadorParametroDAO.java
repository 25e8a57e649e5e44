/*
 * Binds IndicadorParametro to PocketDAO by class and validator. Its lookups by indicador, by
 * indicador and serie, and by id all return null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorParametroDAO;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.validation.api.entity.IndicadorParametroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class IndicadorParametroDAO extends PocketDAO implements IIndicadorParametroDAO {

    public IndicadorParametroDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return IndicadorParametro.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new IndicadorParametroValidacao();
    }

    @Override
    public List getListByIndicador(long idIndicador, String tipo, String descricao, String nome, String label, String type, Class classTO) {
        // None of the filter strings or classTO are read, and the list returned is null.
        return null;
    }

    @Override
    public <T> List<T> getListByIndicadorAndSerie(Long idIndicador, Long idSerie, Class<T> classTO) {
        // Returns null even when both ids are set.
        return null;
    }

    @Override
    public String buscaParametro(long id) {
        // The parameter text is null for any id, so callers must handle a null String.
        return null;
    }
}
