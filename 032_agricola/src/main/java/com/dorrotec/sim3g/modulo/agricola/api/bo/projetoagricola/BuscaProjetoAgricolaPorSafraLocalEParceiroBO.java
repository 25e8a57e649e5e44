package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.CriaSafraVigenteBO;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca uma lista de Projeto Agricola de acordo com o local, parceiro e safra 
 * informados.
 * 
 * <br><br><b>Service Interface:</b> <br>
 * 	chave: "LOCAL" valor: objeto Local cadastrado <br>
 * 	chave: "PARCEIRO" valor: objeto Parceiro cadastrado <br>
 * 	chave: "SAFRA" valor: objeto Safra cadastrado <br>
 * 	chave: "PROJETOAGRICOLALIST" valor: lista de Projeto Agricola e pesquisa efetuada <br><br>
 * 
 * @throws NullPointerException caso os Local ou Parceiro nao sejam fornecidos
 */
public class BuscaProjetoAgricolaPorSafraLocalEParceiroBO implements ICommand 
{
    public void execute(Context contexto) throws Exception 
    {    	
		Local local = (Local)contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
		Safra safra = (Safra)contexto.getUnsafe("SAFRA");

	    // busca is public and static, so the same search can also run without a Context.
	    List<?> l = busca(local, parceiro, safra);
		contexto.set("PROJETOAGRICOLALIST", l);
    }
    
    /**
     * Deve verificar se a safra está preenchida, senão devolve uma lista vazia.
     */
    public static List busca(Local local, Parceiro parceiro, Safra safra) throws DAOException
    {
        List<?> l = null;
    	// A missing Safra gives an empty list, and the DAO is never looked up.
    	if(safra==null)
    	{
    		l = new ArrayList<ProjetoAgricola>(0);
    	}
    	else
    	{
    		IDAOFactoryService fcty = DAOFactory.getFactory();
    		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) fcty.getDaoByEntity(ProjetoAgricola.class); 
    		
    		l = new ArrayList<ProjetoAgricola>(0);
    		//Se multivalorado, pesquisa por ano agricola sem considerar safra
    		if(CriaSafraVigenteBO.isSafraMultivalorada(safra)) {
    			// For a multivalued Safra the query gets null in place of cultura and no Safra at
    			// all. The byte 0 is the same value the agricultural-year search passes.
    			l = dao.busca(local,parceiro, null, Byte.valueOf("0"));
    		} else {
    			// Only a single-valued Safra filters by the Safra itself.
    			l = dao.findPorSafraLocalParceiro(local,parceiro,safra);
    		}
    	}
    	return l;
    }
}
