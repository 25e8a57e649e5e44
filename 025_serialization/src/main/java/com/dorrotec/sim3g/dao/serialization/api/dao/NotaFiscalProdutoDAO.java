/*
 * Serves the NotaFiscalProduto entity. It gathers the product lines of a list of invoices by
 * reading each invoice's own product list in memory, with no call to the store. It also names the
 * accessed class and returns a new NotaFiscalProdutoValidacao per call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.INotaFiscalProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.validation.api.entity.NotaFiscalProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotaFiscalProdutoDAO extends PocketDAO implements
		INotaFiscalProdutoDAO {

	@Override
	public List buscaPorNotaFiscalList(List notaFiscalList)
			throws DAOException {

		// Lines are appended in invoice order with no duplicate removal. Example: invoices holding
		// 2 and 3 lines give a 5-line list, and an empty input gives an empty list.
		List result = new ArrayList();
		Iterator it = notaFiscalList.iterator();

		while (it.hasNext()) {
			// Every element must be a non-null NotaFiscal with a non-null product list, or the
			// cast or addAll fails.
			NotaFiscal nf = (NotaFiscal) it.next();
			result.addAll(nf.getNotaFiscalProdutoList());
		}

		return result;
	}

	@Override
	public Class getAcessedClass() {

		return NotaFiscalProduto.class;
	}

	@Override
	public EntityValidator getValidador() {

		return new NotaFiscalProdutoValidacao();
	}

}
