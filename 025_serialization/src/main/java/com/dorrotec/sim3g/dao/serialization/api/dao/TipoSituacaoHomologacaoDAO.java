/*
 * Connects the TipoSituacaoHomologacao entity class to the PocketDAO base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoHomologacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSituacaoHomologacaoDAO extends PocketDAO implements ITipoSituacaoHomologacaoDAO {
    /**
     * The empty body still runs the PocketDAO no-argument constructor implicitly.
     */
    public TipoSituacaoHomologacaoDAO() throws DAOException {
    }
    
    @Override
    public Class getAcessedClass() {
        return TipoSituacaoHomologacao.class;
    }

    @Override
    public EntityValidator getValidador() {
        throw new RuntimeException("não implementado");
    }
    
    @Override
    public List getList(String termo, String descricao, String sglTipoSituacaoHomologacao, Byte[] idnAtivo, Byte[] idnFinalizar, int first, int rowsPg, Class clazz) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }
    
    @Override
    public int getCount(String termo, String descricao, String sglTipoSituacaoHomologacao, Byte[] idnAtivo, Byte[] idnFinalizar) {
        throw new UnsupportedClassVersionError("Not implemented, yet!");
    }
    
}
