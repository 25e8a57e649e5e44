package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

import java.util.Iterator;
import java.util.List;

/**
 * Busca e devolve uma lista de tipos de producao agricola (TiposProducaoAgricola) ativos a serem utilizados no Pocket.
 * O tipo de sigla "PE" e excluido da lista devolvida.
 * 
 * Chave devolvida: TIPOPRODUCAOAGRICOLALIST
 */
public class BuscaTiposProducaoAgricolaListParaPocketBO implements ICommand {

	public void execute(Context contexto) throws Exception 
	{
		IDAOFactoryService fcty = DAOFactory.getFactory();
		ITipoProducaoAgricolaDAO dao = (ITipoProducaoAgricolaDAO)fcty.getDaoByEntity(TipoProducaoAgricola.class);
		List<?> tiposProducao = dao.buscaAtivos();
		
		// Removing through the iterator keeps the loop valid while it shrinks the list the DAO
		// returned. That same list, minus PE, is what gets stored.
		for (Iterator<?> i = tiposProducao.iterator(); i.hasNext(); ) {
			TipoProducaoAgricola tpa = (TipoProducaoAgricola)i.next();
			// Every active type must have a non-null sigla, since equals is called on it.
			if (tpa.getSglTipoProducaoAgricola().equals("PE")) {
				i.remove();
			}
		}
		contexto.set("TIPOPRODUCAOAGRICOLALIST", tiposProducao);
	}

}
