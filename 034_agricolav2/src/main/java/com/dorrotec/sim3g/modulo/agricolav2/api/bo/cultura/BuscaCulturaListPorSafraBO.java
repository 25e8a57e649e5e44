/*
 * Reads SAFRA, loads that harvest's cultures through the Cultura DAO and writes to CULTURALIST
 * only those whose active flag equals 1. When user filtering applies, the DAO search also receives
 * USUARIOLOGADO; otherwise it runs on the harvest alone. Other commands call execute directly,
 * either on their own context or on a fresh one, so each run overwrites CULTURALIST in the context
 * it is given.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * [BO] Busca as culturas ativas de uma safra.
 **
 ** @entrada
 *  SAFRA
 **
 ** @saida
 *  CULTURALIST
 ***/
public class BuscaCulturaListPorSafraBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Safra sf = (Safra)contexto.get("SAFRA");
        /* O filtro por usuário só vale quando pedido no contexto e ligado no parâmetro do usuário logado. */
    	boolean sim3gAgricolaCulturaFiltroPorusuario = false;
    	List itens;
		// getUnsafe is given false as its fallback, so when the key is absent no user parameter is
		// read and USUARIOLOGADO is not touched.
		Boolean filtrarCulturaPorUsuario = (Boolean)contexto.getUnsafe("FILTRARCULTURAPORUSUARIO", false);
		if(filtrarCulturaPorUsuario){
			Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
    		IGetParam getParam = ServiceManager.get(IGetParam.class);
    		sim3gAgricolaCulturaFiltroPorusuario =getParam.porUsuario(usuarioLogado.getIdUsuario()).getBoolean("sim3g.agricola.cultura.filtro.porusuario",false);	
		}
        ICulturaDAO dao = (ICulturaDAO)DAOFactory.getDao(Cultura.class);
        
        if(!sim3gAgricolaCulturaFiltroPorusuario)
        	itens = dao.busca(sf);
        else{
        	Usuario usuarioLogado = (Usuario)contexto.get("USUARIOLOGADO");
        	itens = dao.busca(sf,usuarioLogado);
        }
        
        // The active filter runs in memory after the DAO call and keeps the DAO's order: cultures
        // with active flags 1, 0, 1 give a two-element list.
        List retorn = new ArrayList(itens.size());
        for(Iterator iterator = itens.iterator(); iterator.hasNext();)
        {
            Cultura cultura = (Cultura)iterator.next();
            if(cultura.getIdnAtivo() == 1)
                retorn.add(cultura);
        }
        contexto.set("CULTURALIST", retorn);
    }
}
