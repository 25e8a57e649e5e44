/*
 * Declares the operations a route-registration facade offers: keeping a selection of
 * RotaCadastroClientesTO entries, loading the initial filter data and city combos, searching
 * clients from a filter plus a latitude/longitude pair, and saving a route. As an interface it
 * fixes only signatures and the checked exceptions each method may throw.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotacadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltrosSelecionadosTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface IRotaCadastroFacade {

	void atualizarParceiroLocalSelecionado(List<RotaCadastroClientesTO> parceiroLocalListAux);
	
	void removeParceiroLocalSelecionado(RotaCadastroClientesTO parceiroLocalTO);
	
	void addParceiroLocalSelecionado(RotaCadastroClientesTO rotaCadastroClientesTO);

	boolean isParceiroLocalContainsArea();

	void clearParceiroLocalListSelecionados();

	List<ComboTO> buscaCidadeList(List<ComboTO> unidadesFederativasSelecionadoList) throws DAOException;

	List<RotaCadastroClientesTO> getParceiroLocalListSelecionados();

	List<RotaCadastroClientesTO> buscarClientes(RotaCadastroFiltrosSelecionadosTO rotaCadastroFiltrosSelecionadosTO,
			double latitude, double longitude) throws DAOException;

	RotaCadastroFiltrosSelecionadosTO getDadosIniciaisFiltro() throws DAOException;

	/**
	 * Takes a list of rows and a rotaId and returns a long; callers must handle DAOException,
	 * ValidationException and WSException, and this is the only method here that declares all
	 * three.
	 */
	long gravarRota(List<RotaCadastroClientesTO> rotasClientesList, long rotaId) throws DAOException, ValidationException, WSException;

	List<RotaLocalTO> getRotaLocalTOList();
	
}
