package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * getListCount takes the same five filters as the paged getList.
 */
public interface IWsSincronizacaoDAO extends IDAO {

	/**
	 * @param nomeUsuario
	 * @param nomeTabela
	 * @param stringEndereco
	 * @param acaoSync
	 * @param stringData
	 */
	int getListCount(String nomeUsuario, String nomeTabela, String stringEndereco, String acaoSync, String stringData);

	/**
	 * @param nomeUsuario
	 * @param nomeTabela
	 * @param stringEndereco
	 * @param acaoSync
	 * @param stringData
	 * @param inicio
	 * @param fim
	 * @param ord
	 */
	List getList(String nomeUsuario, String nomeTabela, String stringEndereco, String acaoSync, String stringData, int inicio, int fim, Class ord);

	/**
	 * No-argument overload, without filters or paging.
	 */
	List getList();
	
}
