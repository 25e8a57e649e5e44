/*
 * Finds the single PedidoComunicado for a Pedido id with a Search from the inherited manager. It
 * also names the PedidoComunicado class and PedidoComunicadoValidacao for the PocketDAO base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IPedidoComunicadoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoComunicado;
import com.dorrotec.sim3g.validation.api.entity.PedidoComunicadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse PedidoComunicado- Camada DAO
 */
public class PedidoComunicadoDAO extends PocketDAO implements IPedidoComunicadoDAO {

	/**
	 * Passes straight to the base constructor. Callers must handle the DAOException it declares.
	 */
	public PedidoComunicadoDAO() throws DAOException {
	    super();
	}

	@Override
    public EntityValidator getValidador(){
        return new PedidoComunicadoValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return PedidoComunicado.class;
    }

	@Override
	public PedidoComunicado buscarPorIdPedido(long idPedido) throws DAOException {
		try{
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("pedido", idPedido));
			// unique() supplies the one match, and a null from it is returned as null.
			return (PedidoComunicado)search.unique();
		}catch(PersistenceException e){
			// Any PersistenceException from creating or running the Search becomes a DAOException,
			// with the original kept as its cause.
			throw new DAOException(e);
		}
	}
}
