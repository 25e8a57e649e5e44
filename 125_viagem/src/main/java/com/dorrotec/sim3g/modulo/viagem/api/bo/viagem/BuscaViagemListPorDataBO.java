/*
 * Searches trips for a required user from a start date onward, with an optional branch and status
 * flags. It passes the inputs straight to the trip DAO's interval search and stores the list under
 * the trip list key. No end date is given, so this differs from BuscaViagemListPorIntervaloBO only
 * in the upper bound and in defaulting the hierarchy flag.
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

public class BuscaViagemListPorDataBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IViagemDAO viagemDao = (IViagemDAO) fcty.getDaoByEntity(Viagem.class);
		// The user is read with getUnsafe and then checked, so a missing user raises the
		// listing-specific business error.
		Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
		if (usuario == null) {
			throw new BusinessObjectException("viagem.listar.usuariorequerido");
		}
		Local filial = (Local) contexto.getUnsafe("FILIAL");
		// The start date is read with get, unlike the optional values around it.
		Date dataDe = (Date) contexto.get("DATADE");
		Boolean pendentes = (Boolean) contexto.getUnsafe("PENDENTES");
		Boolean aprovadas = (Boolean) contexto.getUnsafe("APROVADAS");
		Boolean reprovadas = (Boolean) contexto.getUnsafe("REPROVADAS");
		Boolean finalizadas = (Boolean) contexto.getUnsafe("FINALIZADAS");
		Boolean hierarquia = (Boolean) contexto.getUnsafe("HIERARQUIA");

		// The pending, approved, rejected and hierarchy flags default to true when absent. The
		// finalized flag has no default and may reach the DAO as null.
		if (pendentes == null) {
			pendentes = new Boolean(true);
		}
		if (aprovadas == null) {
			aprovadas = new Boolean(true);
		}
		if (reprovadas == null) {
			reprovadas = new Boolean(true);
		}
		if (hierarquia == null) {
			hierarquia = new Boolean(true);
		}
		// Null is passed as the end date, so only the start bound comes from the context.
		List viagens = viagemDao
				.buscaPorIntervalo(usuario, filial, dataDe, null, pendentes, aprovadas, reprovadas, finalizadas, hierarquia);
		contexto.set("VIAGEMLIST", viagens);
	}

}
