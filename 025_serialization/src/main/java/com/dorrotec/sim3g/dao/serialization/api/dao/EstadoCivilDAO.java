/*
 * Binds EstadoCivil and EstadoCivilValidacao to the inherited PocketDAO behaviour. Each query
 * method here, buscaAtivos included, throws UnsupportedOperationException, so only the inherited
 * operations produce data.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEstadoCivilDAO;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.validation.api.entity.EstadoCivilValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class EstadoCivilDAO extends PocketDAO implements IEstadoCivilDAO {

    /**
     * The body is empty, so this only runs the inherited constructor.
     */
    public EstadoCivilDAO() throws DAOException {
    }

    public Class getAcessedClass() {
        return EstadoCivil.class;
    }


    public EntityValidator getValidador() {
        return new EstadoCivilValidacao();
    }

    public List buscaAtivos() throws DAOException {
        // UnsupportedOperationException is unchecked and is not the declared DAOException. Callers
        // that handle only DAOException will not catch it, and the same applies to the listing,
        // counting and anonymization methods below.
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }

    public List getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPossuiConjuge, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }

    public int getCountEstadoCivil(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPossuiConjuge) {
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }

    public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }

    public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
        throw new UnsupportedOperationException( "Not implemented, yet!" );
    }
    
}
