/*
 * Declares RotaLocal queries keyed mostly by route ID: attendance counts (total, fixed-date,
 * weekly, expected), ID sets, listings filtered by partner, local, frequency, fixed date, week and
 * date, and an ordering value. Several methods take idLocal or idParceiro as a String rather than
 * a Long, so callers must convert before calling.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Interface DAO para objetos <code>RotaLocal</code>.
 * 
 */
public interface IRotaLocalDAO extends IDAO {

	
	Long getCountAtendimentosByRota(Long idRota);

	List getCountAtendimentosDataFixaByRota(Long idRota);

	int getCountAtendimentosPrevistos(Long idRota, Long idParceiro, String idLocal, Date data);

	List getCountAtendimentosSemanalByRota(Long idRota);

	/**
	 * Returns a Set, so duplicate RotaLocal IDs collapse; its type matches the Set<Long>
	 * idRotaLocal parameter of getRotaLocais.
	 */
	Set<Long> getIdsRotaLocal(Long idRota, String idLocal, Long idParceiro, Date data);

	List getRotaLocais(Long idRota, Set<Long> idRotaLocal, Set<Long> idsLocal, String frequencia, Long idDataFixa, Date data, Class resultClass);

	List getRotaLocaisList(Set<Long> idParceiros, Set<Long> idRotaSemana, Long idRota);

	Long getRotaLocal(Long idRota, Long idParceiro, Long semana, String checked, Long idDataFixa, Date data);

	List getRotaLocal(long idRota, String idParceiro, Long idLocal, Date data, Class resultClass);

	/**
	 * Same as the five-argument overload, plus an ativa flag.
	 */
	List getRotaLocal(long idRota, String idParceiro, Long idLocal, Date data, Class resultClass, boolean ativa);

	Object getRotaLocalByLocalAndFrequencia(Long idRota, Long idParceiro, Long idLocal, String frequencia, Date data, Class resultClass);

	List getRotaLocalList(Long idRota, Long idDataFixa, Long idWeek);

	List getRotaLocalLowerEqualsNumeroSemanas(Long idRota, Date dataInicio, Date dataTermino, boolean somenteAtivos);

	long getRotaLocalOrder(Long idRota, long idParceiro, long idLocal, String idFrequencia, Long idDataFixa);

	List getRotaLocalSemanaList(Long idRota, Date date, Date date2);

	

	
}
