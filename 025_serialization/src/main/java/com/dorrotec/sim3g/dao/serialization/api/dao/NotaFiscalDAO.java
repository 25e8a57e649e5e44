/*
 * Serves the NotaFiscal entity. One search asks the inherited manager for invoices whose
 * dataEmissao falls between two dates. Another filter keeps the invoices from a given list whose
 * transmission state, as reported by the manager, matches a flag. Both convert
 * PersistenceException into DAOException with the "exception.dao" key and the label "Nota Fiscal".
 * criaConsulta builds a NotaFiscalConsulta over the same manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.NotaFiscalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acesso a dados da entidade {@link NotaFiscal} por meio dos métodos do
 * manager.
 */
public class NotaFiscalDAO extends PocketDAO implements INotaFiscalDAO {

	/**
	 * The body adds nothing to the implicit superclass constructor call.
	 */
	public NotaFiscalDAO() throws DAOException {
	}

	@Override
	public Class getAcessedClass() {
		return NotaFiscal.class;
	}

	@Override
	public EntityValidator getValidador() {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List busca(Date dataInicio, Date dataFim) throws DAOException {

		try {
			// Builds a CriterionUtil.bt criterion on the dataEmissao field with the two dates as
			// given and hands the query to the manager.
			return manager.search(CriterionUtil.bt("dataEmissao", dataInicio, dataFim));
		} catch (PersistenceException e) {
			// The entity label goes in an Object array so the message key can be filled with it.
			throw new DAOException("exception.dao",
					new Object[] { "Nota Fiscal" }, e);
		}

	}

	@Override
	public List filtra(List notaFiscalList, boolean transmitidos)
			throws DAOException {

		try {
			// A new list is built, so the caller's list is left untouched and keeps its order in
			// the result.
			List resultado = new ArrayList();
			Iterator it = notaFiscalList.iterator();

			while (it.hasNext()) {
				NotaFiscal pedido = (NotaFiscal) it.next();

				// Each invoice costs one manager lookup by primary key. Example: with transmitidos
				// true, only invoices the manager reports as transmitted are kept; with false,
				// only the untransmitted ones.
				if (manager.isTransmited(pedido.getPK()) == transmitidos)
					resultado.add(pedido);
			}

			return resultado;
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao",
					new Object[] { "Nota Fiscal" }, e);
		}
	}

	@Override
	public List busca(Date datainicio, Date datafim, Local local)
			throws DAOException {

		throw new DAOException("nao implementado");
	}

	@Override
	public List busca(Date dataInicio, Date dataFim, Usuario usuario)
			throws DAOException {

		throw new DAOException("nao implementado");
	}

	@Override
	public List buscaPorVinculoUsuarioSemPedido(Usuario usuario,
			Byte idnEnviaClient, Date dataInicial) throws DAOException {

		throw new DAOException("nao implementado");
	}

	@Override
	public List buscaPorVinculoUsuarioPorLocalSemPedido(Date dataInicial,
			List locais) throws DAOException {
		throw new DAOException("Não implementado");
	}

	@Override
	public IConsulta criaConsulta() throws DAOException {
		// Each call wraps the inherited manager in a new consulta.
		return new NotaFiscalConsulta(manager);
	}

	@Override
	public <T> List<T> getDistribuicaoCotaList(long idWsCotaDistribuicao,
			Class<T> classeTO) {
		return null;

	}

	@Override
	public <T> List<T> getDistribuicaoCotaListSemVendas(
			long idWsCotaDistribuicao, Class<T> classeTO) {
		return null;
	}

}
