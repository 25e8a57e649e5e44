/*
 * Binds DataComemorativa to a PocketDAO subclass and supplies its validator. Each criaConsulta
 * call builds a DataComemorativaConsulta from the inherited manager and factory fields. The
 * filtered getList returns null without using its arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDataComemorativaDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.DataComemorativaConsulta;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.validation.api.entity.DataComemorativaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DataComemorativaDAO extends PocketDAO implements IDataComemorativaDAO {

    @Override
    public Class getAcessedClass() {
        return DataComemorativa.class;
    }
    
    @Override
    public IConsulta criaConsulta() {
        // Starts as null so the method still has something to return when construction fails.
        IConsulta consulta = null;
        
        try {
            // A new query object is built on every call and receives this DAO's manager and
            // factory.
            consulta = new DataComemorativaConsulta(this.manager, this.factory);
        } catch (DAOException ex) {
            // The DAOException is printed and swallowed, so a failed construction yields null
            // rather than an exception, and callers see the failure only as a null IConsulta.
            ex.printStackTrace();
        }
        
        return consulta;
    }
    
    @Override
    public EntityValidator getValidador(){
        return new DataComemorativaValidacao();
    }
    
    @Override
    public SearchReturn getList(String condNomeLikeIgnoreCase, String condDscDataComemorativa, Long[] condMesIn, long condDataEntre30Dias, long condDataEntre60Dias, Byte[] condIdnRepete, Byte[] condIdnFeriado, Long[] condDataComemorativaTipoIn, int first, int rowsPg, Class clazz) {
        return null;
    }
}
