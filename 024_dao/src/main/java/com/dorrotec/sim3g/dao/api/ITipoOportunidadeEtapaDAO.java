/*
 * Declares etapa queries keyed by idTipoOportunidade. It does not extend IDAO, so implementations
 * inherit no operations through it.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface ITipoOportunidadeEtapaDAO {

	public SearchReturn getList(String nome, String sigla, Byte[] ativo, long idTipoOportunidade, int primeiro, int quantidade, Class clazz);

	public List getListEtapas(long idTipoOportunidade, Class clazz);

	/**
	 * Takes a boxed Long while the other id parameters here are primitive long, so this id alone
	 * can arrive as null.
	 */
	public List getEtapasList(Long idTipoOportunidade);

	public long getMaxOrderByTipoOportunidade(long idTipoOportunidade);

	public long buscaIdPrimeiraEtapa(long idTipoOportunidade);

	public long buscaIdUltimaEtapa(long idTipoOportunidade);

	/**
	 * Generic over T, so the Class<T> argument fixes the element type of the returned List at
	 * compile time.
	 */
	public <T> List<T> getListByTipoOportunidade(long idTipoOportunidade, long idEmpresa, Class<T> clazz);

}
