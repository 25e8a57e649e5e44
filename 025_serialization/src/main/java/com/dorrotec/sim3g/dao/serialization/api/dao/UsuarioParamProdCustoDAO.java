/*
 * Binds the PocketDAO base to UsuarioParamProdCusto records from the agricola model, naming that
 * entity class and supplying a new UsuarioParamProdCustoValidacao from getValidador; with no
 * constructor declared, the implicit no-argument one is used.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioParamProdCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;
import com.dorrotec.sim3g.validation.api.entity.UsuarioParamProdCustoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class UsuarioParamProdCustoDAO extends PocketDAO implements IUsuarioParamProdCustoDAO {

	/**
	 * The class returned here selects the entity type the inherited PocketDAO operations act on.
	 */
	public Class getAcessedClass() {	
		return UsuarioParamProdCusto.class;
	}

	/**
	 * Created fresh on each call, so callers never share one validator instance.
	 */
	public EntityValidator getValidador() {
		return new UsuarioParamProdCustoValidacao();
	}

	public void removeVinculo(ParametroProdutivCusto prod, List usuarios) throws DAOException {
		throw new DAOException("Não implementado!");
	}

	public void removeVinculo(Usuario usuario, List produtividades) throws DAOException {
		throw new DAOException("Não implementado!");
	}
	public SearchReturn getList(String termo, String nome, Byte[] idnAtivo,
			long idParametroProdutivCusto, int first, int rowsPg,
			Class clazz, Set<Long> idsNotIn) {
		return null;
	}

}
