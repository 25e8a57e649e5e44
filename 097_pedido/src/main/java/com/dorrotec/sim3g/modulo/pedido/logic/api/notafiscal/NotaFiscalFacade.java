/*
 * Stateless lookups of invoices and their product lines. Each method creates its own
 * NotaFiscalRepository for the call and either delegates to it directly or, for lookup by ID,
 * builds a field query on the NotaFiscal entity and picks out one result.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscal;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.NotaFiscalRepository;

import java.util.List;

public class NotaFiscalFacade implements INotaFiscalFacade {

	@Override
	public List<NotaFiscalProdutoTO> buscaNotaFiscalProduto(long pk) throws RepositoryException {
		NotaFiscalRepository repository = new NotaFiscalRepository();
		return repository.listNotaFiscalProduto(pk);
	}

	@Override
	public NotaFiscalTO buscaUltimaNotaFiscal(long idLocal) throws RepositoryException {
		NotaFiscalRepository repository = new NotaFiscalRepository();
		return repository.buscaUltimaNotaFiscal(idLocal);
	}

	@Override
	public NotaFiscalTO buscarNotaFiscal(String idNota) throws Exception {
		IQueryBuilder query = new QueryBuilder(NotaFiscal.class);

		// Long.valueOf throws NumberFormatException when idNota is not a decimal number, before
		// any query runs.
		query.field("idNotaFiscal", Long.valueOf(idNota));

		List<NotaFiscalTO> notas = new NotaFiscalRepository().list(query.getQueryObject());
		// No match is an error here, while the long-ID lookup in NotaFiscalPedidoFacade returns
		// null instead; when several rows match, the first one is returned.
		if ((notas == null) || (notas.size() == 0)) {
			throw new LogicException(
					"Nenhum registro de nota fiscal encontrado na busca por id, id informado: " + idNota);
		}

		return notas.get(0);
	}
}
