/*
 * Checks that a user may see a given agricultural project, and throws AccessDeniedException when
 * the project DAO's canAccess check fails. Two boolean system parameters can skip the check
 * entirely, and a model parameter is passed through to the DAO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.exception.AccessDeniedException;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

/**
 * Regras para garantir que o usuário só veja seus projetos.
 * 
 *
 */
public class ValidarPermissaoAcessoBO{

	public void validarPermicessaoAcesso(final Long idProjetoAgricola, final Long idUsuario) throws WSException{

		final IGetParam param = ServiceManager.get(IGetParam.class);
		// The project model parameter is forwarded to canAccess unchanged.
		String parametro = param.getString("sim3gm.agricola.projetoagricola.modelo");
		// Both flags default to false, so the check is skipped only when both are explicitly
		// enabled.
		final boolean outrosProfissionais = param.getBoolean("sim3g.visualizar.registros.outrosprofissionais", false);
		final boolean desconsiderarCarteira = param.getBoolean("sim3g.visualizar.registros.outrosprofissionais.desconsiderarcarteira", false);

		// verifica se eh pra desconsiderar a checagem de carteira para visualizar registros de outros profissionais
		if (outrosProfissionais && desconsiderarCarteira)
			return;
		
		final IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);

		if (!dao.canAccess(parametro, idProjetoAgricola, idUsuario)) {
			throw new AccessDeniedException();
		}
	}
}
