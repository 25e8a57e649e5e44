/*
 * Saves a price table through the grid, first bringing its products' validity dates into line with
 * the table's new dates. persist loads the stored version and checks each product whose own dates
 * and the new table dates are all set, comparing by day. A start earlier than the new table start,
 * or equal to the old table start, takes the new start. An end after the new end, or equal to the
 * old end, takes the new end. Changed products are saved one at a time, then the table itself.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Tabela de preco SlickGridDAO
 * 
 * @see #SlickGridDAO
 */
public class TabelaPrecoGridDAO extends SlickGridDAO<TabelaPreco, TabelaPrecoTO> {

	public TabelaPrecoGridDAO(SlickGridComponent<TabelaPrecoTO> slickGrid) throws WSException {
		super(TabelaPreco.class, new SlickGridCommand(slickGrid), slickGrid);
	}

	//Adiciona verificacoes
	@Override
	protected void persist(TabelaPreco item) throws DAOException, ValidationException {
		ITabelaPrecoProdutoDAO daoTPP = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
		TabelaPreco tabelaPrecoOld = null;
		try {
			ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getDao(TabelaPreco.class);
			// If the lookup throws, the error is printed, tabelaPrecoOld stays null, and the table
			// is saved without touching its products.
			tabelaPrecoOld = dao.findByPk(item.getPK());
		} catch (DAOException e) {
			e.printStackTrace();
		}
		
		
		if (tabelaPrecoOld != null) {
			List<TabelaPrecoProduto> list = tabelaPrecoOld.getTabelaPrecoProdutoList();
			for (TabelaPrecoProduto tabelaPrecoProduto : list) {
				// Every product is pointed at the item being saved, though only the changed ones
				// are persisted here.
				tabelaPrecoProduto.setTabelaPreco(item);
				Date dataInicioVigencia = tabelaPrecoProduto.getDataInicioVigencia();
				Date dataFimVigencia = tabelaPrecoProduto.getDataFimVigencia();
				Date dataInicioVigenciaTP = item.getDataInicioVigencia();
				Date dataFimVigenciaTP = item.getDataFimVigencia();
				Date dataInicioVigenciaTPOld = tabelaPrecoOld.getDataInicioVigencia();
				Date dataFimVigenciaTPOld = tabelaPrecoOld.getDataFimVigencia();
				
				boolean changed = false;
				
				// Formatting and parsing back drops the time of day, so "15/03/2024 14:30" compares
				// as "15/03/2024 00:00" and the checks below work by day.
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				
				if (dataInicioVigencia != null && dataFimVigencia != null && dataInicioVigenciaTP != null && dataFimVigenciaTP != null) {
					try {
						Date inicio = format.parse(format.format(dataInicioVigencia));
						Date fim = format.parse(format.format(dataFimVigencia));
						Date inicioTP = format.parse(format.format(dataInicioVigenciaTP));
						Date fimTP = format.parse(format.format(dataFimVigenciaTP));
						// The old table dates may be null; then the equality checks below are
						// false and only the new-range checks apply.
						Date inicioTPOLD = dataInicioVigenciaTPOld != null ? format.parse(format.format(dataInicioVigenciaTPOld)) : null;
						Date fimTPOLD = dataFimVigenciaTPOld != null ? format.parse(format.format(dataFimVigenciaTPOld)) : null;
						
						// Example: the old table starts 01/01 and the new one 01/12 of the year
						// before. A product starting 01/01 matches the old start and moves to
						// 01/12. One starting 15/03 is neither earlier than 01/12 nor equal to
						// 01/01, so it keeps its date.
						if (inicio.compareTo(inicioTP) < 0 || inicio.equals(inicioTPOLD)) {
							tabelaPrecoProduto.setDataInicioVigencia(item.getDataInicioVigencia());
							changed = true;
						}
						if (fim.compareTo(fimTP) > 0 || fim.equals(fimTPOLD)) {
							tabelaPrecoProduto.setDataFimVigencia(item.getDataFimVigencia());
							changed = true;
						}
					} catch (ParseException e) {
						// All parsing runs before any date is set, so reaching here leaves changed
						// false and the product unsaved.
						e.printStackTrace();
					}
					
					if (changed)
						daoTPP.persist(tabelaPrecoProduto);
				}
			}
		}
		
		super.persist(item);
	}

}
