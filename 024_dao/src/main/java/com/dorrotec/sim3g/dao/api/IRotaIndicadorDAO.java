package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.RotaIndicador;

import java.util.Date;
import java.util.List;

/**
 * Interface DAO para objetos <code>RotaIndicador</code>.
 * 
 */
public interface IRotaIndicadorDAO extends IDAO {

	/**
	 * Lista os Indicadores para o relatório de rota: Atendido x Planejado, Positivado x Atendido, etc.
	 * 
	 * @param idRota ID da rota de referência.
	 * @param dataInicial Data inicial da pesquisa.
	 * @param dataFinal Data final da pesquisa.
	 * @param resultClass classe de resultado
	 * @return Uma lista da classe resultClass
	 */
	List getRotaIndicador(Long idRota, Date dataInicial, Date dataFinal, Class resultClass);
	
	
	/**
	 * Lista os Indicadores para o relatório de rota: Atendido x Planejado, Positivado x Atendido, etc.
	 * Agrupadas por week of year.
	 * 
	 * @param idRota ID da rota de referência.
	 * @param dataInicial Data inicial da pesquisa.
	 * @param dataFinal Data final da pesquisa.
	 * @param resultClass classe de resultado
	 * @return Objeto da classe resultClass
	 */
	Object getRotaIndicadorByIntervalOfWeek(Long idRota, Date dataInicial, Date dataFinal, Class resultClass);
	
	
	/**
	 * Takes the same route and date range as getRotaIndicador and builds results as resultClass.
	 */
	List getRotaIndicadorId(Long idRota, Date dataInicial, Date dataFinal, Class resultClass);
	
	
	/**
	 * Argument order differs from the other methods here: the dates come first and idRota third.
	 * numeroDias and idEquipe are extra filters for the month view.
	 */
	List getRotaIndicadorByMonth(Date dataInicial, Date dataFinal,Long idRota, Long numeroDias, Long idEquipe, Class resultClass); 
	
	/**
	 * Takes no date range. The route, parceiro and região IDs are the only filters.
	 */
	List getRotaIndicadorForYears(Long idRota, Long idParceiro, Long idRegiao, Class resultClass);
	
	/**
	 * Clears cached data for the given RotaIndicador and returns nothing.
	 */
	void limparCache(RotaIndicador rotaIndicador);
	
	
}
