package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITipoPlantioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

/**
 * Retorna a lista de tipos de plantio .
 * 
 * <b>Service Interface:</b>
 * <br> [Contexto de Entrada] 
 * <br> -
 * <br> [Contexto de Saida] 
 * <br> Chave: TIPOPLANTIOLIST Valor: Lista de tipos de plantio cadastrado
 * <br><br>
 * <b>Tratamento de Erro:</b>
 * <br> Nenhum.
 * <br><br>
 * <b>DAOs utilizados:</b>
 * <br> -  ITipoPlantioDAO
 */
public class BuscaTipoPlantioListBO implements ICommand {

	public void execute(Context contexto) throws Exception 
	{
		IDAOFactoryService fcty = DAOFactory.getFactory();
		// The list comes from getListAtivos, so it holds only active plantio types. It is stored
		// unsorted, as returned.
		contexto.set("TIPOPLANTIOLIST", ((ITipoPlantioDAO)fcty.getDaoByEntity(TipoPlantio.class)).getListAtivos());
	}
}
