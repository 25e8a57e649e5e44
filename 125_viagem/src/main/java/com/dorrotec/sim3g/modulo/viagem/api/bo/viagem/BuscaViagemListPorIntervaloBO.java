/*
 * Searches trips for a required user between two dates, optionally limited to a branch and
 * filtered by status flags. It hands them to the trip DAO's interval search and stores the list
 * under the trip list key.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;

import java.util.Date;
import java.util.List;

public class BuscaViagemListPorIntervaloBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IViagemDAO viagemDao = (IViagemDAO) fcty.getDaoByEntity(Viagem.class);
		// Read with getUnsafe and then checked, so a missing user raises the listing-specific
		// business error.
		Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
		if (usuario == null) {
			throw new BusinessObjectException("viagem.listar.usuariorequerido");
		}
		Local filial = (Local) contexto.getUnsafe("FILIAL");
		Date dataDe = (Date) contexto.get("DATADE");
		Date dataAte = (Date) contexto.get("DATAATE");
		// True is supplied as the fallback for the three status flags read below.
		Boolean verdadeiro = new Boolean(true);
		Boolean pendentes = (Boolean) contexto.getUnsafe("PENDENTES", verdadeiro);
		Boolean aprovadas = (Boolean) contexto.getUnsafe("APROVADAS", verdadeiro);
		Boolean reprovadas = (Boolean) contexto.getUnsafe("REPROVADAS", verdadeiro);
		// Finalized and hierarchy have no fallback and may reach the DAO as null.
		// BuscaViagemListPorDataBO, by contrast, defaults hierarchy to true.
		Boolean finalizadas = (Boolean) contexto.getUnsafe("FINALIZADAS");
		Boolean hierarquia = (Boolean) contexto.getUnsafe("HIERARQUIA");

		List viagens = viagemDao.buscaPorIntervalo(usuario, filial, dataDe, dataAte, pendentes, aprovadas, reprovadas, finalizadas, hierarquia);
		contexto.set("VIAGEMLIST", viagens);
	}
}
