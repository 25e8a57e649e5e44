package com.dorrotec.sim3g.modulo.camposdinamicos.api.facade;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.to.CampoDinamicoTO;
import com.dorrotec.util.api.IParams;

import java.util.List;
import java.util.Map;

/**
 * Works on a list of dynamic fields that is read and replaced through getCampos and setCampos.
 */
public interface ICamposDinamicosFacade {

	List<CampoDinamicoTO> getCampos();
	void setCampos(List<CampoDinamicoTO> campos);
	void save(long idTabela) throws Exception;
	
	/**
	 * Atualiza os valores dos campos dinâmicos
	 * @param parametros {@link IParams} - Parametros informados na tela referente aos Campos Dinâmicos
	 */
	void atualizaCampos(IParams parametros) throws Exception ;
	/**
	 * Atualiza os valores dos campos dinâmicos
	 * @param parametros {@link Map&lt;Long, String>} - Parametros informados na tela referente aos Campos Dinâmicos
	 */
	void atualizaCampos(Map<Long, String> parametros) throws Exception ;

	/**
	 * Valida os valores dos campos dinâmicos
	 */
	void validaCampos() throws Exception;

	/**
	 * Carrega os campos dinâmicos do contexto
	 */
	void carregarCamposDinamicos() throws Exception;

	/**
	 * Carrega as respostas dos campos dinâmicos
	 */
	void carregarRespostasCampos() throws RepositoryException;

}
