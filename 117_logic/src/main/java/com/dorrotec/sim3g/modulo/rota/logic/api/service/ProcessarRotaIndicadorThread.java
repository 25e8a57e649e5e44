/*
 * Turns realized-route records that are not yet processed into one daily indicator per route and
 * date. process loads those records and hands each record's date and route to
 * processarRotaIndicadorParaRotasVigentes. That method skips fortnightly and monthly routes. When
 * any visits were made that day, it gathers counts and times from the DAOs, builds a RotaIndicador
 * and saves it in its own transaction. In every non-skipped case it then flags that route and date
 * as processed. All DAO calls share the ContemSession passed to process, and transactions go
 * through the global DAOFactory.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.service;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IRotaLocalDAO;
import com.dorrotec.sim3g.dao.api.IRotaRealizadaDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaIndicador;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.service.IProcessarRotaIndicadorThread;
import com.dorrotec.sim3g.modulo.rota.logic.api.query.RotaRealizadaQueryBuilder;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic.RotaRealizadoPlanejadoLogic;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessarRotaIndicadorThread implements IProcessarRotaIndicadorThread {
	
	private static final Logger LOG = Log.getLogger(ProcessarRotaIndicadorThread.class);
	
	/**
	 * Processa todas as rotas realizadas ainda não processadas
	 */
	@Override
	public void process(final ContemSession s) throws Throwable{
		// Records are handled one after another. The first failure stops the loop, is logged with
		// its cause, and is rethrown to the caller.
		try{
				List<RotaRealizada> naoRealizadosList = getRegistrosNaoProcessados(s);
				
				LOG.info("INICIO SERVICO INTEGRACAO ROTA INDICADOR --- " +  DateTimeUtils.newDateTime());
				for (RotaRealizada rotaRealizada : naoRealizadosList) {
					processarRotaIndicadorParaRotasVigentes(rotaRealizada.getData(), rotaRealizada.getRota(), s);
				}
				LOG.info("FIM SERVICO INTEGRACAO ROTA INDICADOR --- " + DateTimeUtils.newDateTime());
				
		}catch(Exception e){
			LoggerFactory.getLogger(this.getClass()).error("Erro ao processar rota indicador: " + e.getCause());
			e.printStackTrace();
			throw e;
		}
		
	}
	
	
	private void processarRotaIndicadorParaRotasVigentes(Date data, Rota rota, final ContemSession s) throws Throwable {
		try{
			
			LOG.info("Processando a Rota " + rota.getPK() );
			
			Long idRota = rota.getPK();
			
			// The frequency is upper-cased so it can be compared with the enum constant names,
			// which are upper-cased the same way.
			String tipoFrequencia = rota.getTipoFrequencia().toUpperCase();
			
			// Fortnightly and monthly routes get no indicator, and they are also not flagged as
			// processed, because the flagging step sits only in the else branch.
			if(ETipoFrequencia.QUINZENAL.name().toUpperCase().equals(tipoFrequencia) || ETipoFrequencia.MENSAL.name().toUpperCase().equals(tipoFrequencia))
			{
				LOG.info("Rota " + idRota + " não processada, pois ela é do tipo " + tipoFrequencia);
				
			}else {
							
				long tempoTotalAtendimento = 0;
				int countAtendimentoRealizados = 0;
				
				// Se não existir atendimento realizado	 
				countAtendimentoRealizados = getCountTotalAtendidos(data, idRota, s);
				
				LOG.info("Encontrado(s) " + countAtendimentoRealizados + 
						" atendimentos realizados para a rota " + 
						idRota + " no dia " + DateUtil.dateToString(data));
				
				// When no visits were found, the other counts and the save are skipped. The route
				// and date are still flagged as processed below.
				if (countAtendimentoRealizados != 0) {				
					// Tempo Total de Atendimento
					tempoTotalAtendimento = getSumTempoTotalAtendimento(data, idRota, s);
			
					// independetemente da visão de saber pedidos de rota X atendimentos ou pedidos de local X atendimento
					// a ideia deste serviço deve ser sempre a mesma.
					// dados para gridRotaEfetiva
					int countAtendimentoNaRota =  getCountAtendimentosRealizados(data, idRota, s); 
					int countAtendimentoForaRota =  getCountAtendimentosForaDaRota(data, idRota, s);
					// The total visited count equals the count already fetched above, so no second
					// query is made for it.
					int countTotaAtendidos = countAtendimentoRealizados;	
					int countPositivacaoDentroRota = getCountPositivacaoDentroRota(data, idRota, s);
					int countPositivacaoForaRota = getCountPositivacaoForaRota(data, idRota, s);
					// This call is safe from division by zero because this branch only runs when
					// the visit count is non-zero.
					long sumTempoMedioAtendimento = getSumTempoMedioAtendimento(tempoTotalAtendimento, 
							countAtendimentoRealizados);
					long sumTempoTotalAtendimento = tempoTotalAtendimento;
					int countTotalJustificado = getCountTotalJustificado(data, idRota, s);
					int countTotalPedidos = getCountTotalPedidos(data, idRota, s);
					int countAtendimentosPrevistos = getCountAtendimentosPrevistos(data, rota, s);	
										
					// gera entidade a persistir
					RotaIndicador ri = 
							buildRotaIndicador(countAtendimentoNaRota, countAtendimentoForaRota, 
									countTotaAtendidos, countPositivacaoDentroRota, countPositivacaoForaRota, 
									sumTempoMedioAtendimento, sumTempoTotalAtendimento, 
									countTotalJustificado, countTotalPedidos, countAtendimentosPrevistos, 
									data, rota, s);
						
					// The indicator is committed before the processed flag is written. A failure
					// here leaves the records unflagged, so a later run picks them up again.
					addRotaIndicador(ri, s);
				}
				
				//Seta idnProcessado = 1
				addIdnPersistido(rota.getPK(), data, s);
				
			}
			
		}catch(Throwable e){
			// Any failure rolls back the global transaction and is rethrown, which also stops the
			// loop in process.
			DAOFactory.getFactory().rollBackTransaction();
			LoggerFactory.getLogger(this.getClass()).error("Erro ao processar rota indicador: " + e.getCause());
			throw e;
		}
	}
	
	/**
	 * Looks up an indicator for the route over the one-day range from data to data. It returns the
	 * first match, or null when none exists.
	 */
	private RotaIndicador rotaEstaProcessada(long idRota, Date data, final ContemSession s) throws Exception {
		RotaIndicador retorno = null;
		List<RotaIndicador> lista = getRotaIndicadorDAO(s).getRotaIndicadorId(idRota,data,data,RotaIndicador.class);
		if(lista.size() > 0){
			retorno = lista.get(0);			
		}
		return retorno;
	}

	@SuppressWarnings("unused")
	private List<RotaRealizada> getRotaRealizadaNaoProcessada(Date data, Rota rota, final ContemSession s) throws Exception {
		IRotaRealizadaDAO dao = (IRotaRealizadaDAO) DAOFactory.getDao(RotaRealizada.class, s);
		RotaRealizadaQueryBuilder query = RotaRealizadaQueryBuilder.and();
		query.rota(rota.getPK());
		query.idnProcessado((byte)0);
		query.data(data);
		List<RotaRealizada> lista = dao.execute(query.getQueryObject());
		return lista;
	}
	
	//Constroi o rotaIndicador
	private RotaIndicador buildRotaIndicador(int countAtendimentoRealizados
			, int countAtendimentoForaRota, int countTotaAtendidos
			, int countPositivacaoDentroRota, int countPositivacaoForaRota
			, long sumTempoMedioAtendimento, long sumTempoTotalAtendimento
			, int countTotalJustificado, int countTotalPedidos
			, int countAtendimentosPrevistos, Date data, 
			Rota rota, final ContemSession s) throws Exception{
		// The day, month and year are split out of the date and stored with the indicator.
		// Calendar.MONTH is zero-based, so January, read as 0, is stored as 1.
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		Long dia = (long)c.get(Calendar.DAY_OF_MONTH);
		Long mes = (long)(c.get(Calendar.MONTH) + 1);
		Long ano = (long)c.get(Calendar.YEAR);
		RotaIndicador rotaProcessada = rotaEstaProcessada(rota.getIdRota(), data, s);
		RotaIndicador ri = new RotaIndicador();
		ri.setTotalLocalRealizado(countAtendimentoRealizados);
		ri.setTotalLocalForaDeRota(countAtendimentoForaRota);
		ri.setTotalAtendimento(countTotaAtendidos);	
		ri.setPositivacaoDentroDeRota(countPositivacaoDentroRota);	
		ri.setPositivacaoForaDeRota(countPositivacaoForaRota);
		ri.setTempoMedioAtendimento(sumTempoMedioAtendimento);
		ri.setTempoTotalAtendimento(sumTempoTotalAtendimento);
		ri.setTotalJustificado(countTotalJustificado);
		ri.setTotalPedidos(countTotalPedidos);
		ri.setTotalLocalPrevisto(countAtendimentosPrevistos);	
		ri.setData(data);
		ri.setRota(rota);
		// An existing indicator for the same route and date keeps its id, so a rerun writes to the
		// same record. Otherwise a new id is generated.
		ri.setPK(rotaProcessada != null ? rotaProcessada.getIdRotaIndicador() : ModelUtil.generateId(RotaIndicador.class));
		ri.setDia(dia);
		ri.setMes(mes);
		ri.setAno(ano);
			return ri;
	}

	/**
	 * Persists the indicator inside its own begin/commit pair and rolls back on failure. The cache
	 * entry for the indicator is cleared only after a successful commit.
	 */
	private void addRotaIndicador(RotaIndicador ri, final ContemSession s) throws Throwable {

		try{
			DAOFactory.getFactory().beginTransaction();
			getRotaIndicadorDAO(s).persist(ri, true);
			DAOFactory.getFactory().commitTransaction();
			LOG.info("Rota Indicador pk: " + ri.getPK() + " para rota " + ri.getRota().getPK());
			getRotaIndicadorDAO(s).limparCache(ri);
		}catch(Throwable e){
			DAOFactory.getFactory().rollBackTransaction();
			Log.getLogger(this.getClass()).error(e.getMessage());
			throw e;
		}
	}	
	
	//Seta idnProcessado = 1
	private void addIdnPersistido(Long idRota, Date data, final ContemSession s) throws Exception{
		getRotaRealizadaDAO(s).updateIdnProcessado(idRota,data);
	}
	
	private List<RotaRealizada> getRegistrosNaoProcessados(final ContemSession s) throws Exception{
		return getRotaRealizadaDAO(s).getAtendimentosNaoProcessados(RotaRealizada.class); 
	}

	/**
	 * Counts the places planned for that day. The week comes from the route's frequency, and the
	 * weekday name is upper-cased. The date is passed only for fixed-date routes and is null
	 * otherwise, leaving the DAO to match by week and weekday.
	 */
	private int getCountAtendimentosPrevistos(Date data, Rota rota, final ContemSession s) throws Exception{
	    RotaTO to = new RotaTO(rota,0);
	    Long semana = RotaRealizadoPlanejadoLogic.getWeekForFrequency(to);
        String dia = DateUtil.getDiaDaSemana(data, true).toUpperCase();
        Date date = to.isDataFixa() ? data : null;
        return getRotaLocalDAO(s).getCountAtendimentosPrevistos(rota.getPK(), semana, dia, date);
	}	
	
	/**
	 * The in-route and out-of-route visit counts use the same DAO method and differ only in the
	 * boolean flag: false here, true in the next method.
	 */
	private int getCountAtendimentosRealizados(Date data, Long idRota, final ContemSession s) throws Exception {
		return getRotaRealizadaDAO(s).getCountAtendimentosRealizados(data, idRota, false);
	}
	
	private int getCountAtendimentosForaDaRota(Date data, Long idRota, final ContemSession s) throws Exception {
		return getRotaRealizadaDAO(s).getCountAtendimentosRealizados(data, idRota, true);
	}	
	
	private int getCountTotalAtendidos(Date data, Long idRota, final ContemSession s) throws Exception   {
		return getRotaRealizadaDAO(s).getCountTotalAtendidos(data, idRota);
	}

	/**
	 * The positivation counts use the same DAO method with the flag reversed: true for inside the
	 * route, false for outside it.
	 */
	private int getCountPositivacaoDentroRota(Date data, Long idRota, final ContemSession s) throws Exception {
		return getRotaRealizadaDAO(s).getCountPositivacao(data, idRota, true);
	}
	
	private int getCountPositivacaoForaRota(Date data, Long idRota, final ContemSession s) throws Exception {
		return getRotaRealizadaDAO(s).getCountPositivacao(data, idRota, false);
	}	
	
	//Devolve o tempo medio de atendimento
	private long getSumTempoMedioAtendimento(Long tempoTotal, Integer countAtendimento) throws Exception{
		// Integer division truncates the average. For example, a total of 125 over 4 visits gives
		// 31. A null total or count gives 0.
		return (tempoTotal != null && countAtendimento != null) ? (tempoTotal / countAtendimento) : 0;
	}
	
	//Devolve a soma do tempo total do atendimento
	private long getSumTempoTotalAtendimento(Date data, Long idRota, final ContemSession s) throws Exception{
		Long sum =  getRotaRealizadaDAO(s).getSumTempoTotalAtendimentos(data, idRota);
		// A null sum from the DAO, for example when no rows match, becomes 0.
		return sum != null ? sum : 0;
	}
	
	public int getCountTotalPedidos(Date data, Long idRota, final ContemSession s) throws Exception{
		//coleta os atendimentos dentro de rota;
		Set<Long> idsAtendimento = getRotaRealizadaDAO(s).getIdsAtendimentosVinculadosRotaRealizada(data, idRota, true);
		// Only visits tied to in-route realized records are counted for orders. An empty id set
		// returns 0 without querying the order DAO.
		return idsAtendimento.size() == 0 ? 0 :  getPedidoDAO(s).getCountPedidoComAtendimentosRotaRealizada(idsAtendimento);
	}
	
	//Devolve o total de atendimentos justificados
	private int getCountTotalJustificado(Date data, Long idRota, final ContemSession s) throws Exception {
		return getRotaRealizadaDAO(s).getCountTotalJustificado(data, idRota);
	}

	private IRotaDAO getRotaDAO(final ContemSession s) throws Exception{
		return (IRotaDAO) DAOFactory.getDao(Rota.class, s);
	}
	
	private IRotaRealizadaDAO getRotaRealizadaDAO(final ContemSession s) throws Exception{
		return (IRotaRealizadaDAO) DAOFactory.getDao(RotaRealizada.class, s); 
	}
	
	private IRotaIndicadorDAO getRotaIndicadorDAO(final ContemSession s) throws Exception{
		return (IRotaIndicadorDAO) DAOFactory.getDao(RotaIndicador.class, s);
	}
	
	private IPedidoDAO getPedidoDAO(final ContemSession s) throws Exception {
		return (IPedidoDAO) DAOFactory.getDao(Pedido.class, s);
	}	
	
	private IRotaLocalDAO getRotaLocalDAO(final ContemSession s) throws Exception {
		return (IRotaLocalDAO) DAOFactory.getDao(RotaLocal.class, s);
	}

	/**
	 * Both lifecycle hooks do nothing for this job, so all the work happens in process.
	 */
	@Override
	public void preProcess(ContemSession sessao) throws Throwable {
		
	}

	@Override
	public void posProcess(ContemSession sessao) throws Throwable {
		
	}
}
