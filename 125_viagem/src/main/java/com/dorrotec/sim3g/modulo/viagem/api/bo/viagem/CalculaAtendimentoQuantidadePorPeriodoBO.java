/*
 * Counts one user's attendance records in a date range. The DAO lookup by period and user returns
 * a list, which is filtered in place so that only records whose own user has the same id remain.
 * The count is stored under NUMEROATENDIMENTOS, a different key from the NUMERODEATENDIMENTOS set
 * by CalculaGastosPorAtendimentoBO.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CalculaAtendimentoQuantidadePorPeriodoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date dataDe = (Date) contexto.get("DATADE");
		Date dataAte = (Date) contexto.get("DATAATE");

		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IAtendimentoDAO atendimentoDao = (IAtendimentoDAO) daoFactory.getDaoByEntity(Atendimento.class);
		List atendimentos = atendimentoDao.buscaPorPeriodoEUsuario(usuario, dataDe, dataAte);
		// Removal goes through the iterator, which is the only way to drop entries while looping
		// without a concurrent modification error.
		for (Iterator it = atendimentos.iterator(); it.hasNext();) {
			Atendimento atend = (Atendimento) it.next();
			// Records with no user are dropped. For example, 5 returned records with 2 lacking a
			// user give a count of 3.
			if (atend.getUsuario() == null || usuario.getIdUsuario() != atend.getUsuario().getIdUsuario()) {
				it.remove();
			}
		}

		int numeroAtendimentos = atendimentos.size();

		contexto.set("NUMEROATENDIMENTOS", new Integer(numeroAtendimentos));
	}

}
