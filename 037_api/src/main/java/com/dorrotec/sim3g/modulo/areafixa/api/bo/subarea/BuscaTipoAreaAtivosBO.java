package com.dorrotec.sim3g.modulo.areafixa.api.bo.subarea;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoAreaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;

import java.util.List;

/**
 * Obtém a Lista de Tipo de Área ativos.
 * <br>
 * Saida: <b>TIPOAREALIST</b> - lista de TipoArea
 * 
 */
public class BuscaTipoAreaAtivosBO implements ICommand{

	
	/**
	 * Reads no input from the context. TIPOAREALIST holds whatever getListAtivos returns, with no
	 * empty-list fallback here.
	 */
	public void execute(Context contexto) throws Exception {
		ITipoAreaDAO dao = (ITipoAreaDAO) DAOFactory.getDao(TipoArea.class);
		
		List tipoAreaList = dao.getListAtivos();
		contexto.set("TIPOAREALIST", tipoAreaList);
	}
}
