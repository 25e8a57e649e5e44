/*
 * Binds the Escolaridade entity and EscolaridadeValidacao rules to the inherited PocketDAO
 * behaviour. Its listing, counting and anonymization lookups each throw instead of returning a
 * result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEscolaridadeDAO;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.validation.api.entity.EscolaridadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class EscolaridadeDAO extends PocketDAO implements IEscolaridadeDAO {

    /**
     * The body is empty, so this only runs the inherited constructor and declares DAOException.
     */
    public EscolaridadeDAO() throws DAOException {
    }


    public Class getAcessedClass() {
        return Escolaridade.class;
    }

    
    public EntityValidator getValidador() {
        return new EscolaridadeValidacao();
    }


    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        // UnsupportedClassVersionError is an Error, not an Exception. Handlers that catch
        // Exception or DAOException around this call do not intercept it, and the same holds for
        // the three methods below.
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    public int getCountEscolaridade(String termo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }

    public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
        throw new UnsupportedClassVersionError( "Not implemented, yet!" );
    }
}
