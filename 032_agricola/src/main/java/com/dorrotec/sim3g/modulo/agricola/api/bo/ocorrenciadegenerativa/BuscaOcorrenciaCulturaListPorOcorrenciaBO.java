/*
 * Loads the Cultura list linked to the OcorrenciaDegenerativa under "OCORRENCIADEGENERATIVA" and
 * stores it under "OCORRENCIACULTURALIST". The DAO query is limited to the logged-in user from
 * "USUARIOLOGADO" only when two conditions hold: the context flag "FILTRARCULTURAPORUSUARIO" is
 * true, and that user's parameter "sim3g.agricola.cultura.filtro.porusuario" is true. Otherwise
 * null is passed as the user.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciadegenerativa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class BuscaOcorrenciaCulturaListPorOcorrenciaBO
    implements ICommand
{
	@Override
	public void execute(Context contexto)
		throws Exception
	{
		OcorrenciaDegenerativa ocorrencia = (OcorrenciaDegenerativa) contexto.get("OCORRENCIADEGENERATIVA");

		boolean sim3gAgricolaCulturaFiltroPorusuario = false;
		// The flag defaults to false when absent, so the per-user parameter is looked up only when
		// a caller asks for it.
		Boolean filtrarCulturaPorUsuario = (Boolean) contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", Boolean.valueOf(false));

		if(filtrarCulturaPorUsuario){

			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");

			IGetParam getParam = ServiceManager.get(IGetParam.class);
			// The parameter is read per user through the IGetParam service from ServiceManager,
			// and false is used when it is not set.
			sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario())
					.getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
		}

		IDAOFactoryService fcty = DAOFactory.getFactory();
		ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);
		List<Cultura> buscaPorOcorrenciaDegenerativa;

		if(!sim3gAgricolaCulturaFiltroPorusuario){
			buscaPorOcorrenciaDegenerativa = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, null);
		}
		else {

			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
			buscaPorOcorrenciaDegenerativa = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, usuarioLogado);
		}


		contexto.set("OCORRENCIACULTURALIST", buscaPorOcorrenciaDegenerativa);
	}
}
