package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

/**
 * Pesquisa a Variedade padrao para uma determinada Cultura.
 * 
 * [PAR ENTRADA: CULTURA[tipo Cultura] ]
 * [PAR SAIDA: VARIEDADE[tipo Variedade] ] 
 * <br><br><b>Tratamento de Erros: </b><br>
 * Nenhum
 * <br><br><b>DAO's utilizados</b><br>
 * IVariedadeDAO
 * <br><br><b>BO's utilizados</b><br>
 * Nenhum
 */
public class BuscaVariedadePadraoPorCulturaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		
		IVariedadeDAO dao = (IVariedadeDAO) DAOFactory
				.getDao(Variedade.class);
		
		// Whatever buscaPadrao returns is stored under VARIEDADE without any check.
		contexto.set("VARIEDADE", dao.buscaPadrao(cultura));
		
	}

}
