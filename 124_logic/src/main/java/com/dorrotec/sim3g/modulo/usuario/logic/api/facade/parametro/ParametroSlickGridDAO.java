/*
 * Saves parameter edits from a SlickGrid screen, either updating an existing row in place or
 * inserting a new one. Deactivating a parameter also deactivates its whole subtree of child
 * parameters and reports each of them as saved.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.parametro;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ParametroTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ParametroSlickGridDAO extends SlickGridDAO<Parametro, ParametroTO> {
	/**
	 * Construtor defaut.
	 *
	 * @param clazz    Classe
	 * @param slickGrid Instância da classe SlickGridComponent
	 * @throws WSException   Exceção de negócio.
	 */
	public ParametroSlickGridDAO(Class<Parametro> clazz, SlickGridComponent<ParametroTO> slickGrid)
			throws WSException {
		super(clazz, slickGrid);
	}

	@Override
	protected void persist(Parametro parametro) throws DAOException, ValidationException {
		// Only valor and idnAtivo are copied onto the loaded row, so other edited fields are
		// ignored; a cascade to the children runs only on deactivation.
		Parametro beforeEdit = dao.findByPk(parametro.getPK());
		if (beforeEdit != null) {
			beforeEdit.setValor(parametro.getValor());
			beforeEdit.setIdnAtivo(parametro.getIdnAtivo());
			if ((parametro.getIdnAtivo() == 0)) {
				inativarFilhos(beforeEdit.getParametroList());
			}
			// The IGetParam service receives the updated entity under its key before the base
			// persist runs.
			IGetParam param = ServiceManager.get(IGetParam.class);
			param.atualizarParametro(beforeEdit.getChave(), beforeEdit);
			super.persist(beforeEdit);
		} else {
			DAOFactory.getFactory().beginTransaction();
			dao.persist(parametro);
			DAOFactory.getFactory().commitTransaction();
		}

	}
	
	/**
	 * Works depth-first: each child is set to 0 and recorded as saved, and its own children are
	 * handled before it is persisted, so descendants are written before their parents.
	 */
	private void inativarFilhos(List<Parametro> parametrosFilhos) throws DAOException, ValidationException {
		if(parametrosFilhos != null) {
			for (Parametro pFilho : parametrosFilhos) {
				pFilho.setIdnAtivo((byte)0);
				super.getSavedSuccessList().add(new ParametroTO(pFilho));
				inativarFilhos(pFilho.getParametroList());
				dao.persist(pFilho);
			}
		}
	}

}
