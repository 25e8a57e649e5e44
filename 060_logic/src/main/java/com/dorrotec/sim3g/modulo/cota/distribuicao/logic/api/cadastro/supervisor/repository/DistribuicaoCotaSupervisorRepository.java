/*
 * Loads the supervisor distribution rows for one cota, as seen by the logged-in user, by asking
 * the cota DAO obtained from DAOFactory for them.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.supervisor.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;

import java.util.List;

public class DistribuicaoCotaSupervisorRepository {
	
	public List<DistribuicaoCotaSupervisorTO> getDistribuicaoCotaSupervisorList(long idUsuarioLogado, long idCota) throws DAOException {

		ICotaDAO cotaDao = (ICotaDAO) DAOFactory.getDao(Cota.class);
		// The DAO takes the cota id before the user id, the reverse of this method's parameters.
		// The fixed 0 and 25 match the first-row and page-size defaults the vendor search uses.
		List<DistribuicaoCotaSupervisorTO> cotas = cotaDao.getDistribuicaoCotaSupervisorList(idCota, idUsuarioLogado, null, null, 0, 25, DistribuicaoCotaSupervisorTO.class);
		return cotas;
	}
	
}
