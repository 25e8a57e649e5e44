/*
 * Loads the cultures linked to the OcorrenciaDegenerativa in the context and stores them under
 * CULTURALIST. The DAO receives the logged user only when the context requests user filtering and
 * that user's parameter also enables it.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class BuscaCulturaListPorOcorrenciaDegenerativaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		OcorrenciaDegenerativa ocorrencia = (OcorrenciaDegenerativa)contexto.get("OCORRENCIADEGENERATIVA");
		
		boolean sim3gAgricolaCulturaFiltroPorusuario = false;
		
		/*
		 * Para ser verdadeira, esta variavel deve ser setada no contexto como Boolean verdadeiro
		 */
		Boolean filtrarCulturaPorUsuario = (Boolean)contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", Boolean.valueOf(false));
		
		// Defaults to false when the key is absent, so filtering stays off unless the caller opts
		// in.
		if(filtrarCulturaPorUsuario) {
			
			// USUARIOLOGADO must be present on this path; a null user fails at getIdUsuario.
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
			
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			
			// The per-user parameter defaults to false, so the context flag and this parameter
			// must both be true to filter.
			sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario()).getBoolean("sim3g.agricola.cultura.filtro.porusuario",false);
		}
		
		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		
		List culturas;
		
		if(!sim3gAgricolaCulturaFiltroPorusuario) {
			culturas = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, null);
		}else {
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
			culturas = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, usuarioLogado);
		}
		contexto.set("CULTURALIST", culturas);
	}

}
