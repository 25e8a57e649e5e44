package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsParametroFiltro;

import java.util.List;

public interface IWsParametroFiltroDAO extends IDAO {
	/**
	 * Returns one entry for a user, screen and field; buscaPorTela returns all entries of a
	 * screen.
	 */
	WsParametroFiltro buscaPorTelaECampo(Usuario usuario, String tela, String campo);
	/**
	 * Declares the broad Exception; the other methods here declare no checked exceptions.
	 */
	void excluiParametrosTela(Usuario usuario, String tela) throws Exception;
	
	/**
	 * Método que buscará uma lista de 
	 * WsParametroFiltro por Tela
	 *
	 * @param usuario
	 * @param tela
	 * @return List
	 */
	List buscaPorTela(Usuario usuario, String tela);
}
