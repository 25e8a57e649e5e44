/*
 * Grid DAO for FiltroPesquisa rows in a SlickGrid. It extends the generic SlickGridDAO so that
 * deleting a filter first deletes the filter's options.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro.griddao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaGlobalTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class FiltroPesquisaGlobalGridDAO extends SlickGridDAO<FiltroPesquisa, FiltroPesquisaGlobalTO> {

	public FiltroPesquisaGlobalGridDAO(SlickGridComponent<FiltroPesquisaGlobalTO> slickGrid) throws WSException {
		super(FiltroPesquisa.class, slickGrid);
	}
	
	/**
	 * Deletes each FiltroPesquisaOpcao of the filter through its own DAO, then lets the base class
	 * delete the filter by key.
	 */
	@Override
	protected void remove(Long pk) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		IFiltroPesquisaOpcaoDAO opcaoDAO = (IFiltroPesquisaOpcaoDAO) DAOFactory.getDao(FiltroPesquisaOpcao.class);
		
		FiltroPesquisa fp = (FiltroPesquisa) dao.findByPk(pk);
		List<FiltroPesquisaOpcao> opcoes = fp.getFiltroPesquisaOpcaoList();
		// A null option list skips straight to removing the filter itself.
		if(opcoes != null)
			for (FiltroPesquisaOpcao filtroPesquisaOpcao : opcoes) {
				opcaoDAO.remove(filtroPesquisaOpcao);
			}
		super.remove(pk);
	}
}
