/*
 * Loads the active culturas into "CULTURALIST", filtered by the logged-in user only when two
 * switches are both on. One switch is the context flag "FILTRARCULTURAPORUSUARIO", read with a
 * default of false. The other is that user's parameter "sim3g.agricola.cultura.filtro.porusuario",
 * which also defaults to false. In every other case findCulturasAtivas receives null.
 */
package com.dorrotec.sim3g.modulo.areafixa.api.bo.cultura;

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
 * Busca todas culturas ativas
 */
public class BuscaCulturaListAtivasBO implements ICommand {
	
	public void execute(Context contexto) throws Exception {

		boolean sim3gAgricolaCulturaFiltroPorusuario = false;
		Boolean filtrarCulturaPorUsuario = (Boolean) contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", false);
		if(filtrarCulturaPorUsuario){
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
			IGetParam getParam =ServiceManager.get(IGetParam.class);
			// The parameter is looked up by the user's id, so USUARIOLOGADO must be in the context
			// whenever the flag is true.
			sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario())
					.getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
		}

		IDAOFactoryService fcty = DAOFactory.getFactory();
		ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);
		List retorno; 
		if (!sim3gAgricolaCulturaFiltroPorusuario) {
			retorno = dao.findCulturasAtivas(null);
		}	else {			
			// The same logged-in user is passed to the DAO here to narrow the list of active
			// culturas.
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
			retorno = dao.findCulturasAtivas(usuarioLogado);
		}
		contexto.set("CULTURALIST", retorno);		

	}
}
