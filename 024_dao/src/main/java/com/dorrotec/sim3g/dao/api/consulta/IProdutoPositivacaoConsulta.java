/*
 * Extends IConsulta with four boolean-flag methods and two no-argument ordering methods, all void.
 * Only listProjectionSync and listProjectionSyncSQL return values, as raw Lists that may throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

import java.util.List;

public interface IProdutoPositivacaoConsulta extends IConsulta {
	void parceiroIsNull(boolean isNull);

	void pedidoIsNull(boolean isNull);

	void notaFiscalIsNull(boolean isNull);

	void localIsNull(boolean isNull);

	List listProjectionSync() throws DAOException;

	List listProjectionSyncSQL() throws DAOException;

	void orderByQtdeTotalPedido();

	void orderByQtdeTotalNFiscal();

}
