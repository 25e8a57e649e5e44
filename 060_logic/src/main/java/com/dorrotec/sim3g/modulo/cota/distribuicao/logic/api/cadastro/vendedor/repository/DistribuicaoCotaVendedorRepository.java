/*
 * Reads the seller quota distribution rows for one quota, supervisor and logged-in user through
 * the Cota DAO and returns them as transfer objects.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.vendedor.repository;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.to.DistribuicaoCotaVendedorTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class DistribuicaoCotaVendedorRepository {

	public List<DistribuicaoCotaVendedorTO> getDistribuicaoCotaVendedorList(Long idCota, Long idSupervisor,
			Long idUsuarioLogado) throws WSException {
		ICotaDAO cotaDao = (ICotaDAO) DAOFactory.getDao(Cota.class);
		// Only the first page is read, offset 0 and 25 rows, with the two optional arguments left
		// null.
		List cotas = cotaDao.getDistribuicaoCotaVendedorList(idCota, idSupervisor, idUsuarioLogado, null, null, 0, 25, DistribuicaoCotaVendedorTO.class);

		return cotas;
	}

}
