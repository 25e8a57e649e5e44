/*
 * Command that reads an OcorrenciaDegenerativa from the context under OCORRENCIADEGENERATIVA,
 * loads the matching Cultura list through ICulturaDAO and stores it under CULTURALIST. The search
 * is tied to the logged-in user only when the caller sets FILTRARCULTURAPORUSUARIO and that user's
 * parameter sim3g.agricola.cultura.filtro.porusuario is also true.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico;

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
    
    List culturas;
    boolean sim3gAgricolaCulturaFiltroPorusuario = false;
    
    Boolean filtrarCulturaPorUsuario = (Boolean)contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", false);
    
    // USUARIOLOGADO must be present in the context here, because its id is needed to read the
    // per-user parameter.
    if(filtrarCulturaPorUsuario) {
    	Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario()).getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
    }
    
    ICulturaDAO dao = (ICulturaDAO)DAOFactory.getDao(Cultura.class);
    // Both flags must be true to reach the per-user search: the caller's context flag and the
    // user's stored parameter, read with false as its default.
    if(!sim3gAgricolaCulturaFiltroPorusuario)
    	culturas = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, null);
    else
    {
        Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");    	
    	culturas = dao.buscaPorOcorrenciaDegenerativa(ocorrencia, usuarioLogado);
    }
        
    contexto.set("CULTURALIST", culturas);
  }
}
