/*
 * Finds the cultures already linked to the degenerative occurrence under OCORRENCIADEGENERATIVA
 * and stores them as OCORRENCIACULTURALIST. The query passes the logged-in user only when two
 * conditions both hold. The first is that the context flag FILTRARCULTURAPORUSUARIO is true. The
 * second is that the per-user parameter sim3g.agricola.cultura.filtro.porusuario is true for that
 * user.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciadegenerativa;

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

public class BuscaOcorrenciaCulturaListPorOcorrenciaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		OcorrenciaDegenerativa ocorrencia = (OcorrenciaDegenerativa) contexto.get("OCORRENCIADEGENERATIVA");
		boolean sim3gAgricolaCulturaFiltroPorusuario = false;
		
		// An absent flag defaults to false. That skips the parameter lookup, so USUARIOLOGADO is
		// read only if filtering applies.
		Boolean filtrarCulturaPorUsuario = (Boolean)contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", Boolean.valueOf(false));
		if(filtrarCulturaPorUsuario){
			
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			// The parameter is read for the logged-in user's id, with false as its default when
			// unset.
			sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario()).getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
		}	
		
		IDAOFactoryService fcty = DAOFactory.getFactory();
		ICulturaDAO dao = (ICulturaDAO) fcty.getDaoByEntity(Cultura.class);
		List<Cultura> buscaPorOcorrenciaDegenerativa;
		// Without the per-user filter, null is passed in place of the user; with it, the logged-in
		// user is passed to the DAO.
		if(sim3gAgricolaCulturaFiltroPorusuario==false){
			buscaPorOcorrenciaDegenerativa = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, null);
		}else{
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
			buscaPorOcorrenciaDegenerativa = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, usuarioLogado);
		}
		contexto.set("OCORRENCIACULTURALIST", buscaPorOcorrenciaDegenerativa);
	}

}
