/*
 * Links the PocketDAO serialization base to the Ajuda entity. It names Ajuda as the class handled,
 * supplies an AjudaValidacao validator, and builds queries as AjudaConsulta objects over the
 * inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAjudaDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.AjudaConsulta;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.validation.api.entity.AjudaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Implementação dos métodos DAO básicos para a entidade Ajuda 
 * através de DAO &lt;PocketDAO&gt; com o uso do serializador
 * &lt;com.dorrotec.serialization.api.ObjectManager&gt;
 */
public class AjudaDAO extends PocketDAO implements IAjudaDAO {

	@Override
	public EntityValidator getValidador() {
		// A new validator is created on every call, so callers never share validator state.
		return new AjudaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return Ajuda.class;
	}

	@Override
	public int getListCount(String term, Long[] idsWsAmbiente, Long[] idsModulo, Long[] idsFuncionalidade, Long[] idsTela, Long[] idsControle) {
		//TODO - Verificar implementação
		return 0;
	}

	@Override
	public List pesquisar(String term, Long[] idsWsAmbiente, Long[] idsModulo, Long[] idsFuncionalidade, Long[] idsTela, Long[] idsControle, String locale, int first, int rowsPg, Class clazz) {
		//TODO - Verificar implementação
		return null;
	}
	
	
	@Override
	public IConsulta criaConsulta() throws DAOException {
		// Each call builds a fresh AjudaConsulta bound to the manager inherited from PocketDAO.
		return new AjudaConsulta(manager);
	}


}
