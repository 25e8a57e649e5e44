/*
 * Declares RotaRealizada queries per route and date: positivado, attendance, justified and total
 * counts, summed attendance time, linked attendance ID sets, and a listing filtered by name,
 * region, local, partner and culture.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Interface DAO para objetos <code>RotaRealizada</code>.
 * 
 */
public interface IRotaRealizadaDAO extends IDAO {

	List<RotaRealizada> getListByRota(Long idRota) throws DAOException;

	int getCountPositivacao(Date dataRealizacao, Long idRota, boolean positivado);

	int getCountAtendimentosRealizados(Date dataRealizacao, Long idRota, boolean realizadoFora);

	int getCountTotalJustificado(Date dataRealizacao, Long idRota);

	int getCountTotalAtendidos(Date dataRealizacao, Long idRota);

	Long getSumTempoTotalAtendimentos(Date data, Long idRota);

	List getLocalParceiroListRotaRealizada(Long idRota, Date data, String nome, Long[] idsRegiao, Long[] idsLocal, Long[] idsParceiro,
			Long[] idsCultura, Class resultClass);

	/**
	 * Takes the same date, route and realizadoFora arguments as getCountAtendimentosRealizados.
	 */
	Set<Long> getIdsAtendimentosVinculadosRotaRealizada(Date data, Long idRota, boolean realizadoFora);

	void updateIdnProcessado(Long idRotaRealizada, Date date);

	/**
	 * Takes a resultClass parameter yet declares a List<RotaRealizada> return type.
	 */
	List<RotaRealizada> getAtendimentosNaoProcessados(Class resultClass);

}
