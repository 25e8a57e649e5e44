/*
 * Binds the PocketDAO base to UsuarioGrupoProduto records by naming that entity class and
 * supplying a fresh UsuarioGrupoProdutoValidacao on each getValidador call; every other operation
 * comes from the base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoProduto;
import com.dorrotec.sim3g.validation.api.entity.UsuarioGrupoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class UsuarioGrupoProdutoDAO extends PocketDAO implements IUsuarioGrupoProdutoDAO {
    
    public UsuarioGrupoProdutoDAO() throws DAOException {
    }
    
    public Class getAcessedClass() {
	return UsuarioGrupoProduto.class;
    }
    
    /**
     * A new validator instance per call keeps validation state from being shared between callers.
     */
    public EntityValidator getValidador() {
	return new UsuarioGrupoProdutoValidacao();
    }
}
