/*
 * Loads the active Cultura list into the context under CULTURALIST. It filters by the logged user
 * only when two switches agree: the context flag FILTRARCULTURAPORUSUARIO and that user's
 * parameter sim3g.agricola.cultura.filtro.porusuario. Otherwise the DAO is called with a null
 * user.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

/**
 * Executa a consulta das culturas ativas no sistema.
 */
public class BuscaCulturaListAtivasBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		// Filtra por usuário quando solicitado no contexto e habilitado no parâmetro do usuário logado
		boolean sim3gAgricolaCulturaFiltroPorusuario = false;
		// A missing key falls back to FALSE, so a caller that never sets the flag also skips the
		// user parameter lookup.
		Boolean filtrarCulturaPorUsuario = (Boolean) contexto.getUnsafe("FILTRARCULTURAPORUSUARIO",
				Boolean.FALSE);
		if (filtrarCulturaPorUsuario) {
			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			// USUARIOLOGADO must be in the context whenever the flag is true. The parameter
			// defaults to false when it is not set for that user.
			sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario())
					.getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
		}

		IDAOFactoryService fcty = DAOFactory.getFactory();
		ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);

		List retorno;
		if (!sim3gAgricolaCulturaFiltroPorusuario) {
			retorno = dao.findCulturasAtivas((Usuario) null);
		} else {
			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
			retorno = dao.findCulturasAtivas(usuarioLogado);
		}

		contexto.set("CULTURALIST", retorno);
	}

}
