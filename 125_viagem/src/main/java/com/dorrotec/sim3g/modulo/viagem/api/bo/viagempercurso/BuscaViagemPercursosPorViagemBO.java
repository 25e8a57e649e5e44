/*
 * Loads every percurso of the trip under VIAGEM into VIAGEMPERCURSOLIST and then sorts that entry
 * by KmInicial. BuscaVeiculoUltimoPercursoViagemBO calls it on its own Context to get the list.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnViagemPercursoKmInicial;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

public class BuscaViagemPercursosPorViagemBO implements ICommand {

	/* (non-Javadoc)
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		IDAOFactoryService fcty = DAOFactory.getFactory();
		// The list must already be in the Context when OrdenaListaBO runs, because that command is
		// given the key name VIAGEMPERCURSOLIST and not the list itself.
		contexto.set("VIAGEMPERCURSOLIST", ((IViagemPercursoDAO)fcty.getDaoByEntity(ViagemPercurso.class)).buscaPorViagem(viagem));
		// Ordena por KmInicial
		new OrdenaListaBO("VIAGEMPERCURSOLIST", new ComparaLongs(new ReturnViagemPercursoKmInicial(), false)).execute(contexto);
	}

}
