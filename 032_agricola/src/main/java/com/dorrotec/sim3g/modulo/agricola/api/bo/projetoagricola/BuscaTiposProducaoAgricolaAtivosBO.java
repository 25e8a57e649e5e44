package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.ordem.OrdenaListaPorOrdemBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

/**
 * Busca e devolve uma lista ordenada de tipos de producao agricola ativos.
 * 
 * Chave devolvida: TIPOPRODUCAOAGRICOLALIST valor: Lista de tipo de producao 
 * agricola
 * 
 */
public class BuscaTiposProducaoAgricolaAtivosBO implements ICommand {

	public void execute(Context contexto) throws Exception 
	{
		IDAOFactoryService fcty = DAOFactory.getFactory();
		contexto.set("TIPOPRODUCAOAGRICOLALIST", ((ITipoProducaoAgricolaDAO)fcty.getDaoByEntity(TipoProducaoAgricola.class)).buscaAtivos());
		// Sorting works on the context entry, so the list must already be set under
		// TIPOPRODUCAOAGRICOLALIST. Both keys have to stay the same.
		new OrdenaListaPorOrdemBO("TIPOPRODUCAOAGRICOLALIST").execute(contexto);
	}

}
