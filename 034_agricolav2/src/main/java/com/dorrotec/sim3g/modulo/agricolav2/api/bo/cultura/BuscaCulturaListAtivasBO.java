package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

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
 * [BO] Busca a lista de culturas ativas.
 ** @entrada
 *   FILTRARCULTURAPORUSUARIO (opcional)
 *   USUARIOLOGADO (quando filtrado por usuário)
 **
 ** @saida 
 *   CULTURALIST
 *
 ***/
public class BuscaCulturaListAtivasBO implements ICommand {

    /**
     * Writes CULTURALIST with every active culture, or only the logged user's when both the
     * context flag and that user's parameter are true.
     */
    public void execute(Context contexto) throws Exception {
    	List retorno;
    	/* O filtro por usuário só vale quando pedido no contexto e ligado no parâmetro do usuário logado. */
    	boolean sim3gAgricolaCulturaFiltroPorusuario = false;
		// A missing FILTRARCULTURAPORUSUARIO reads as false, so USUARIOLOGADO is only needed when
		// the flag is set.
		Boolean filtrarCulturaPorUsuario = (Boolean)contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", false);
		if(filtrarCulturaPorUsuario){
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
    		IGetParam getParam = ServiceManager.get(IGetParam.class);
    		sim3gAgricolaCulturaFiltroPorusuario =getParam.porUsuario(usuarioLogado.getIdUsuario()).getBoolean("sim3g.agricola.cultura.filtro.porusuario",false);	
		}
        IDAOFactoryService fcty   = DAOFactory.getFactory();
        ICulturaDAO        dao    = (ICulturaDAO)fcty.getDaoByEntity(Cultura.class);
        // Without the user filter, null is passed in place of the user.
        if(!sim3gAgricolaCulturaFiltroPorusuario)
        	retorno = dao.findCulturasAtivas(null);
        else{
        	Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
        	retorno = dao.findCulturasAtivas(usuarioLogado);

        }
        contexto.set("CULTURALIST", retorno);
    }
}
