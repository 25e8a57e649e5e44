/*
 * Connects the TipoUrgencia entity to the PocketDAO base. It reports that entity class and
 * supplies a new validator on each request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoUrgenciaDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;
import com.dorrotec.sim3g.validation.api.entity.TipoUrgenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoUrgenciaDAO extends PocketDAO implements ITipoUrgenciaDAO{
    
    @Override
    public Class getAcessedClass() {
        return TipoUrgencia.class;
    }

    @Override
    public List buscaAtivos() throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    
    
    public EntityValidator getValidador() {
        return new TipoUrgenciaValidacao();
    }
    
    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public int getCountTipoUrgencia(String termo, String descricao, Byte[] idnAtivo) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    
}
