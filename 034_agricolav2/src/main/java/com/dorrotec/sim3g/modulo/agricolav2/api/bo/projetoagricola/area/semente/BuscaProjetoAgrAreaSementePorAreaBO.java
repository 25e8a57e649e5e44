/*
 * Reads the ProjetoAgricolaArea stored under PROJETOAGRICOLAAREA in the context, asks the seed DAO
 * from DAOFactory for the matching ProjetoAgrAreaSemente, and stores that result under
 * PROJETOAGRAREASEMENTE for later commands without checking it for null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.semente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class BuscaProjetoAgrAreaSementePorAreaBO implements ICommand {

	public void execute( Context contexto ) throws Exception {
		ProjetoAgricolaArea area = ( ProjetoAgricolaArea ) contexto.get( "PROJETOAGRICOLAAREA" );
		IProjetoAgrAreaSementeDAO dao = ( IProjetoAgrAreaSementeDAO ) DAOFactory.getDao( ProjetoAgrAreaSemente.class );
		ProjetoAgrAreaSemente semente = dao.busca( area );
		contexto.set( "PROJETOAGRAREASEMENTE", semente );
	}

}
