package com.dorrotec.sim3g.modulo.parceiro.impl.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exibir categoria do cliente na lista de seleção de cliente para iniciar atendimento
 */
public interface IExibeCategoriaClienteListagemService extends IService {

	/**
	 * Exibe a categoria do cliente em na listagem de cliente.
	 * @param searchReturn
	 * @throws WSException
	 */
	public void setCategorias(SearchReturn searchReturn) throws WSException;
	/**
	 * Same as the SearchReturn form, but it fills the categories on a list of ParceiroTO.
	 */
	public void setCategorias(List<ParceiroTO> parceiroTOList) throws WSException;

	/**
	 * Maps each key from pks to its category combo entries.
	 */
	public Map<Long, ArrayList<ComboTO>> getCategorias(Set<Long> pks) throws WSException;

}
