/*
 * Data access for DesempenhoPermissao entities on top of PocketDAO, which supplies the inherited
 * persistence behaviour. This class names DesempenhoPermissao as the accessed class and returns a
 * new DesempenhoPermissaoValidacao whenever a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDesempenhoPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.validation.api.entity.DesempenhoPermissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Implementação de IDesempenhoPermissaoDAO
 *
 */
public class DesempenhoPermissaoDAO extends PocketDAO implements IDesempenhoPermissaoDAO {

	/**
	 * Only forwards to the PocketDAO constructor. Any DAOException raised there passes straight to
	 * the caller, and no instance is returned.
	 */
	public DesempenhoPermissaoDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
		return DesempenhoPermissao.class;
	}

	public EntityValidator getValidador() {
		// A new validator is built on each call, so callers never share validator state through
		// this DAO.
		return new DesempenhoPermissaoValidacao();
	}

    public List getTO(long entityId, Class to) {
        return null;
    }

    public List getList(String descricao, Long[] isIdPerfilAcessoList, Byte[] isIdnVisualizarValorList, Byte[] isIdnVisualizarPercentualList, Byte[] isIdnVisualizarIndicadorList, int first, int rowsPg, Class to) {
        return null;
    }

    public int getCountDesempenhoPermissao(String descricao, Long[] isIdPerfilAcessoList, Byte[] isIdnVisualizarValorList, Byte[] isIdnVisualizarPercentualList, Byte[] isIdnVisualizarIndicadorList) {
        return 0;
    }

	public List getIdsByPerfilAcesso() {
		return null;
	}

    public int getCountByPerfilAcesso(Long idPerfilAcesso) {
        return 0;
    }
}
