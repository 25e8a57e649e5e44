/*
 * Builds LocalTipoCobrancaComponente instances. create returns an empty component. createNew runs
 * a query for charge types flagged as default and pre-selects one only when exactly one is
 * flagged.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponenteFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class LocalTipoCobrancaComponenteFactory implements ILocalTipoCobrancaComponenteFactory {
	 /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponenteFactory#createNew()
	 */
	@Override
	public LocalTipoCobrancaComponente createNew() throws DAOException {
		try {
			LocalTipoCobrancaComponente localTipoCobrancaComponente = new LocalTipoCobrancaComponente();

			// The restriction keeps only rows whose idnPadrao flag is 1.
			IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder(TipoCobranca.class)
					.idnPadrao((byte) 1);

			List<ComboTO> tipoCobrancaList = tipoCobrancaQueryBuilder.getComboList();

			// With zero or several defaults, nothing is chosen and the component starts empty. For
			// example, two flagged rows leave it with no entries.
			if ((tipoCobrancaList != null) && (tipoCobrancaList.size() == 1)) {
				String idTipoCobranca = tipoCobrancaList.get(0).getId();
				// Because the component is new, this toggle always adds the id.
				localTipoCobrancaComponente.altera(idTipoCobranca);
			}

			return localTipoCobrancaComponente;
		} catch (LogicException e) {
			throw new DAOException();
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponenteFactory#create()
	 */
	@Override
	public LocalTipoCobrancaComponente create() {
		return new LocalTipoCobrancaComponente();
	}

}
