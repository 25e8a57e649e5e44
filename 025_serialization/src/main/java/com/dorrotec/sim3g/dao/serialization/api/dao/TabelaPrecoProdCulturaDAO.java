/*
 * Looks up TabelaPrecoProdCultura entries by walking a Cultura's loaded list in memory. Each
 * lookup first matches the technology level by primary key. It then narrows the result by price
 * table, by price-table product or by validity date.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.TabelaPrecoProdCultura;
import com.dorrotec.sim3g.validation.api.entity.TabelaPrecoProdCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TabelaPrecoProdCulturaDAO extends PocketDAO implements ITabelaPrecoProdCulturaDAO {

	public TabelaPrecoProdCulturaDAO() throws DAOException {
		super();
	}

	/**
	 * Keeps entries whose technology level matches, and whose product row belongs to the given
	 * price table, both by primary key. They go into a new list in the culture's order.
	 */
	public List busca(TabelaPreco tp, Cultura cultura, NivelTecnologico nivel) throws DAOException {
		long pkNT = nivel.getPK();
		long pkTP = tp.getPK();
		List registros = new ArrayList();

		for (Iterator it = cultura.getTabelaPrecoProdCulturaList().iterator(); it.hasNext();) {
			TabelaPrecoProdCultura tppc = (TabelaPrecoProdCultura) it.next();
			if (tppc.getNivelTecnologico().getPK() != pkNT)
				continue;

			TabelaPrecoProduto tpp = tppc.getTabelaPrecoProduto();
			if (tpp.getTabelaPreco().getPK() != pkTP)
				continue;

			registros.add(tppc);
		}

		return registros;
	}

	/**
	 * Returns the first entry that matches both the technology level and the price-table product
	 * by primary key, or null when none does.
	 */
	public TabelaPrecoProdCultura busca(Cultura cultura, NivelTecnologico nivelTecnologico, TabelaPrecoProduto tpp) throws DAOException {
		long pkNT = nivelTecnologico.getPK();
		long pkTPP = tpp.getPK();
		TabelaPrecoProdCultura tppc = null;

		for (Iterator it = cultura.getTabelaPrecoProdCulturaList().iterator(); it.hasNext();) {
			tppc = (TabelaPrecoProdCultura) it.next();
			if (tppc.getNivelTecnologico().getPK() != pkNT)
				continue;

			if (tppc.getTabelaPrecoProduto().getPK() == pkTPP)
				return tppc;
		}

		return null;
	}

	public List busca(Cultura cultura, NivelTecnologico nivel, Date data) throws DAOException {
		long pkNT = nivel.getPK();
		// Filters the list getTabelaPrecoProdCulturaList returns in place through the iterator and
		// returns that same list, so anyone holding it sees the removals.
		List registros = cultura.getTabelaPrecoProdCulturaList();
		Iterator it = registros.iterator();
		long d = data.getTime();

		while (it.hasNext()) {
			TabelaPrecoProdCultura tppc = (TabelaPrecoProdCultura) it.next();
			if (tppc.getNivelTecnologico().getPK() != pkNT) {
				it.remove();
				continue;
			}

			TabelaPrecoProduto tpp = tppc.getTabelaPrecoProduto();
			// The date must fall inside both the product row's window and its table's window. A
			// null bound is open, and a bound equal to the date is kept; for example, a start time
			// equal to d is not removed.
			if (tpp.getDataInicioVigencia() != null && tpp.getDataInicioVigencia().getTime() > d) {
				it.remove();
				continue;
			}

			if (tpp.getDataFimVigencia() != null && tpp.getDataFimVigencia().getTime() < d) {
				it.remove();
				continue;
			}

			TabelaPreco tp = tpp.getTabelaPreco();
			if (tp.getDataInicioVigencia() != null && tp.getDataInicioVigencia().getTime() > d) {
				it.remove();
				continue;
			}

			if (tp.getDataFimVigencia() != null && tp.getDataFimVigencia().getTime() < d) {
				it.remove();
			}
		}

		return registros;
	}

	public Class getAcessedClass() {
		return TabelaPrecoProdCultura.class;
	}

	public EntityValidator getValidador() {
		return new TabelaPrecoProdCulturaValidacao();
	}

	public List busca(List tabelaPrecoProdutoList) throws DAOException {
		throw new DAOException("N\u00e3o implementado");
	}

	public List busca(TabelaPrecoProduto tpp) throws DAOException {
		throw new DAOException("N\u00e3o implementado");
	}
}
