/*
 * Supplies IProjetoAgricolaFacade instances and extends IService. The createNew overloads start a
 * facade empty, from a ProjetoAgricolaTO, or from contact, location, culture and rental settings.
 * The create overloads take a project identifier string, with optional reset and reload flags.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;

import java.math.BigDecimal;

public interface IProjetoAgricolaFacadeFactory extends IService {

	public IProjetoAgricolaFacade createNew();

	public IProjetoAgricolaFacade createNew(ProjetoAgricolaTO projetoAgricolaTO)
			throws Exception;

	/**
	 * Every setting here is a string identifier except quantidadeLocacao, which is a BigDecimal.
	 */
	public IProjetoAgricolaFacade createNew(String idContato, String idLocal,
			String idCultura, String idTipoPagamento, String idTipoLocacao,
			String idTipoPadraoLocacao, String idTipoServico,
			String idUnidadeMedidaLocacao, BigDecimal quantidadeLocacao)
			throws Exception;

	public IProjetoAgricolaFacade create(String idProjetoAgricola, boolean reset)
			throws Exception;

	public IProjetoAgricolaFacade create(String idProjetoAgricola)
			throws Exception;

	public IProjetoAgricolaFacade create(String idProjetoAgricola,
			boolean resetSelection, boolean recarregar) throws Exception;

}
