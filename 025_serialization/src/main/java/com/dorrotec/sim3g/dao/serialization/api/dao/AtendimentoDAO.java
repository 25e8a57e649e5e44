/*
 * Serves Atendimento records through the PocketDAO persistence layer. Period searches go to the
 * inherited entity manager, and the user and location variants run a period search first and then
 * drop non-matching entries from that list in memory. Trip links are kept on both sides: the
 * Atendimento's viagem reference and the Viagem's atendimento list are changed together, and then
 * both entities are saved. The filters work over lists the caller already holds, checking
 * transmission status record by record or comparing ids on AtendimentoLazy instances. The two
 * "latest" lookups turn a QueryObject into a Search, sort the hits by start date and then start
 * time, and take the last one.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.query.ParseQueryObject;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.AtendimentoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.AtendimentoLazy;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.UtilsException;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.CompareToBuilder;

@SuppressWarnings("unchecked")
public class AtendimentoDAO extends PocketDAO implements IAtendimentoDAO {

	public AtendimentoDAO() throws DAOException {
		super();
	}

	/**
	 * Names the entity type that PocketDAO's generic operations work on for this DAO.
	 */
	@Override
	public Class getAcessedClass() {
		return Atendimento.class;
	}

	/**
	 * A new AtendimentoValidacao is built on every call, so no validator state is carried between
	 * calls.
	 */
	@Override
	public EntityValidator getValidador() {
		return new AtendimentoValidacao();
	}

	
	@Override
	public List buscaPorPeriodo(Date inicio, Date fim) throws DAOException {
		try {
			// The criterion is skipped, and every stored Atendimento returned, only when both
			// bounds are null; if just one bound is null it is still passed to CriterionUtil.bt.
			if (inicio == null && fim == null)
				return manager.getList();
			else
				return manager.search(CriterionUtil.bt("dataInicio", inicio,fim));
		} catch (PersistenceException e) {
			// Both bounds go into the message so a failed lookup can be traced to the exact window
			// asked for.
			throw new DAOException("Erro ao buscar Atendimentos por Data. Início: " + inicio + ", fim: " + fim,e);
		}
	}

	@Override
	public List buscaPorPeriodoEUsuario(Usuario usuario, Date inicio, Date fim)	throws DAOException {
		// The list from buscaPorPeriodo is pruned in place through its iterator, so it must
		// support remove; an entry with no usuario, or a null usuario argument, ends in a
		// NullPointerException.
		List<Atendimento> atendimentos = this.buscaPorPeriodo(inicio, fim);
		for (Iterator<Atendimento> it = atendimentos.iterator(); it.hasNext();) {
			Atendimento atend = it.next();
			if (atend.getUsuario().getIdUsuario() != usuario.getIdUsuario()) {
				it.remove();
			}
		}
		return atendimentos;
	}

	@Override
	public List buscaPorViagem(Viagem viagem) throws DAOException {
		try {
			return manager.search(CriterionUtil.eq("viagem", viagem));
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao buscar Atendimentos por viagem.", e);
		}
		 
	}

	@Override
	public List buscaPorAgenda(Agenda agenda) throws DAOException {
		// Answered from the Agenda's own collection with no search at all, so agenda must not be
		// null.
		return agenda.getAtendimentoList();
	}

	@Override
	public List buscaNaoVinculadosComViagem(Viagem viagem) throws DAOException {
		//APENAS atendimentos do usuário...
		List atendimentos = this.buscaPorPeriodoEUsuario(viagem.getUsuarioProfissional(), viagem.getDataSaida(), viagem.getDataChegada());
		
		List atendimentoList = this.buscaPorViagem(viagem);
		
		// The period candidates and the atendimentos already linked to this viagem are passed to
		// EntityListUtils.disjuncao, and its result is returned unchanged.
		List disjucao = EntityListUtils.disjuncao(atendimentos, atendimentoList);
		
		return disjucao;
		
	}

	@Override
	public void removeVinculoComViagem(Atendimento atendimento, Viagem viagem)	throws DAOException, ValidationException {
		// A null viagem makes the call a no-op. Otherwise the reference is cleared on both sides
		// before anything is saved, so both saved records reflect the unlinked state.
		if (viagem != null) {
			try {
			atendimento.setViagem(null);
			EntityListUtils.removeEntityFromList(atendimento, viagem.getAtendimentoList());
			
			// The trip side is saved through a separate manager fetched from the factory for
			// Viagem, after the atendimento has been persisted.
			EntityManager managerViagem = factory.getEntityManager(Viagem.class);
			
			persist(atendimento);
			managerViagem.save(viagem);
			} catch (PersistenceException e) {
				// PersistenceException and UtilsException are both reported under the same
				// "exception.dao.commit" key with "Atendimento" as its argument.
				throw new DAOException("exception.dao.commit", new Object[]{"Atendimento"}, e);
			} catch (UtilsException e) {
				throw new DAOException("exception.dao.commit", new Object[]{"Atendimento"}, e);
			}
		}
		
	}

	@Override
	public void adicionaVinculoComViagem(Atendimento atendimento, Viagem viagem) throws DAOException, ValidationException {
		// Mirrors removeVinculoComViagem: a null viagem does nothing. The atendimento is persisted
		// with its new reference before it is added to the trip's list, and the trip is then saved
		// through the Viagem DAO from DAOFactory rather than through an entity manager.
		if (viagem != null) {
			atendimento.setViagem(viagem);
			this.persist(atendimento);
			
			viagem.addAtendimento(atendimento);
			
			DAOFactory.getDao(Viagem.class).persist(viagem);
			
		}
		
	}

	@Override
	public List buscaPor(Usuario usuario, Date dataInicial, Byte idnEnviaClient)	throws DAOException {
		
		throw new DAOException("Não implementado");
	}

	@Override
	public void gravarAtendimentosDaViagem(Viagem viagem) throws DAOException, ValidationException {
		throw new DAOException("Não implementado");
	}

	@Override
	public List filtraPorTransmitido(List atendimentos, boolean transmitidos, boolean naoTransmitidos) throws DAOException {
		// Both flags false also lands here, so the caller gets the same input list back, not an
		// empty one.
		if (transmitidos == naoTransmitidos) 
			// não existe N.T. e N.N.T. portanto todos devem ser utilizados
			return atendimentos;
		List resultado;
		try {
			resultado = new ArrayList<Atendimento>();
			Atendimento atend;
			boolean isTransmitido;
	
			// Each entry costs one isTransmited lookup by id; kept entries go into a new list in
			// input order. For example, transmitidos=true with naoTransmitidos=false keeps only
			// the entries the manager reports as transmitted.
			for (Iterator it = atendimentos.iterator(); it.hasNext();) {
				atend = (Atendimento) it.next();
				isTransmitido = manager.isTransmited(atend.getIdAtendimento());
				
				if ((isTransmitido && transmitidos) ||
					(!isTransmitido && naoTransmitidos))
					resultado.add(atend);
			}
			
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] {"Atendimento"});
		}
		return resultado;
	}

	@Override
	public void desvinculaAtendimento(Viagem viagem) throws DAOException,ValidationException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List busca(Date inicio, Date fim, Local local) throws DAOException {
		// Same in-place pruning as buscaPorPeriodoEUsuario, keyed on the id of the attended
		// location; an entry without localAtendido or a null local throws NullPointerException.
		List<Atendimento> atendimentos = buscaPorPeriodo(inicio, fim);
		Atendimento atend;
		for (Iterator<Atendimento> it = atendimentos.iterator(); it.hasNext();) {
			atend = it.next();
			if (atend.getLocalAtendido().getIdLocal() != local.getIdLocal()) {
				it.remove();
			}
		}
		return atendimentos;
	}
	
	@Override
	public List busca(Date inicio, Date fim, Parceiro parceiro)	throws DAOException {
		throw new RuntimeException("Não implementado");			
	}
	
	@Override
	public List buscaResumo(Date inicio, Date fim, Local local)	throws DAOException {
		throw new RuntimeException("Não implementado");			
	}
	
	@Override
	public List buscaEstatisticas(Date inicio, Date fim) throws DAOException {
		throw new RuntimeException("Não implementado");			
	}
	
	@Override
	public List buscaPorMes(Long mes, Usuario usuario) throws DAOException {
		throw new RuntimeException("Não implementado");			
	}
	
	@Override
	public List busca(Date inicio, Date fim, Usuario usuario,
			TipoAtendimento tipoAtendimento) throws DAOException {
		throw new RuntimeException("Não implementado");			
	}
	
	@Override
	public List buscaResumoTipoAtendimento(Date inicio, Date fim, Usuario usuario)	throws DAOException {
		throw new RuntimeException("Não implementado");			
	}
	
	@Override
	public BigDecimal quantidade(Date inicio, Date fim, Usuario usuario) {
		throw new RuntimeException("Não implementado");			
	}

	@Override
	public void remove(IPrimaryKey element) throws DAOException {		
		// Passes straight to PocketDAO's removal by primary key.
		super.remove(element);
	}
	
	@Override
	public List busca(List localList) throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}
	@Override
	public List buscaPorLocal(Usuario usuario, Date dataInicial, Byte idnEnviaClient) throws DAOException {
		throw new UnsupportedOperationException("Não implementado...");
	}
	@Override
	public List filtraPorLocal(List atendimentos, Local local) throws DAOException {
		// Every element must be an AtendimentoLazy, or the cast throws ClassCastException. The
		// input list is left alone and matches go into a new list: with pkLocal 7 and entries
		// whose idLocalAtendido is 7, 3 and 7, two entries are returned.
		long pkLocal = local.getPK();
		List retorno = new ArrayList();
		for (Iterator it = atendimentos.iterator(); it.hasNext();) {
			AtendimentoLazy atendimento = (AtendimentoLazy) it.next();
			if(atendimento.getIdLocalAtendido() == pkLocal){
				retorno.add(atendimento);
			}
		}
		return retorno;
	}
	@Override
	public List filtraPorParceiro(List atendimentos, Parceiro parceiro)	throws DAOException {
		// Works like filtraPorLocal, comparing each AtendimentoLazy's idParceiroAtendido with the
		// partner's id; elements of any other type cause a ClassCastException.
		long idParceiro = parceiro.getIdParceiro();
		List retorno = new ArrayList();
		AtendimentoLazy a;
		long idParceiroAtendido;
		for (Iterator it = atendimentos.iterator(); it.hasNext();) {
			a = (AtendimentoLazy)it.next();
			idParceiroAtendido = a.getIdParceiroAtendido();
			if(idParceiro == idParceiroAtendido){
				retorno.add(a);
			}
		}
		return retorno;
	}

	@Override
	public IConsulta criaConsulta() throws DAOException {
		// Each call returns a new AtendimentoConsulta that shares this DAO's inherited manager.
		return new AtendimentoConsulta(manager);
	}


	/**
	 * ParseQueryObject turns the QueryObject into a Search using the factory. The list from
	 * search.list() is sorted in place in ascending order, so its last element is the most recent.
	 * For hits on day 2 at 08:00, day 2 at 14:30 and day 1 at 18:00, the day 2 14:30 record is
	 * returned; with no hits the result is null.
	 */
	public Atendimento buscaUtimo(QueryObject queryObject) throws DAOException {
		try {
			ParseQueryObject parseQueryObject = 
				new ParseQueryObject(factory, queryObject);
			Search search = parseQueryObject.getSearch();
			
			List<Atendimento> atendimentos = search.list();
			//sobreescrevendo Comparator para ordenar pela data e hora
			Collections.sort(atendimentos, new Comparator<Atendimento>(){
				public int compare(Atendimento o1, Atendimento o2) {
					// CompareToBuilder sorts by dataInicio first and uses horaInicio only to break
					// ties. It places null values before non-null ones, so a record with no date
					// never wins when any dated record exists.
					return new CompareToBuilder().append(o1.getDataInicio(), o2.getDataInicio()).append(o1.getHoraInicio(), o2.getHoraInicio()).toComparison();
				}
			});
			return atendimentos.size() > 0? atendimentos.get(atendimentos.size() - 1) : null;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

		
	/**
	 * Picks the latest hit the same way as buscaUtimo, then keeps it only if its dataCadastro
	 * passes the check against dataComparar; otherwise, or when there are no hits, null is
	 * returned.
	 */
	public Atendimento buscaUltimo(QueryObject queryObject, Date dataComparar,boolean diasMaisQue) throws DAOException {
		try {
			ParseQueryObject parseQueryObject = new ParseQueryObject(factory, queryObject);
			Search search = parseQueryObject.getSearch();
			
			List<Atendimento> atendimentos = search.list();
			//sobreescrevendo Comparator para ordenar pela data e hora
			Collections.sort(atendimentos, new Comparator<Atendimento>(){
				public int compare(Atendimento o1, Atendimento o2) {
					return new CompareToBuilder().append(o1.getDataInicio(), o2.getDataInicio()).append(o1.getHoraInicio(), o2.getHoraInicio()).toComparison();
				}
			});
			Atendimento atendimento;
			if(atendimentos.size() > 0){
				atendimento = atendimentos.get(atendimentos.size() - 1);
				// With diasMaisQue true the record is kept only when
				// DateUtil.compareTo(dataComparar, dataCadastro) is positive; with it false, only
				// when that result is negative. A result of zero (equal dates) rejects the record
				// in both modes.
				if(diasMaisQue){
                	if(DateUtil.compareTo(dataComparar, atendimento.getDataCadastro()) <= 0){ 
                		atendimento = null;
                	}
                }else{
					if(DateUtil.compareTo(dataComparar, atendimento.getDataCadastro()) >= 0){ 
						atendimento = null;
					}
				}
			}else{
				atendimento = null;
			}
			return atendimento;
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
		
	}
    
    /**
     * Orders two start-time strings through TimeUtils.compareTo.
     */
    private int compara(String horaInicioUltimo, String horaInicioA){
    	return TimeUtils.compareTo(horaInicioUltimo, horaInicioA);
    }
    public SearchReturn getList(Date periodoDe, Date periodoAte,Long idUsuario, Long[] profissional, 
			Long[] cliente, String fantasia, Long[] local, 
			Long[] unidadeFederativa, Long[] cidade,Long[] tipoAtendimento, String logradouro, String bairro, 
			String termo, Byte[] finalizado, Long[] origem, Long[] parceiroSuperior,
			boolean pesquisou, Long idUsuarioLogado, int first,	int rowsPg, Class<?> clazz){
		
		return null;
	}

	public List buscaAtendimentoPorLocal(QueryObject queryObject) throws DAOException {
		return null;
	}

	
	public SearchReturn getList(Date periodoDe, Date periodoAte,
			Long idUsuario, Long[] profissional, Long[] cliente,
			Long[] local, Long[] unidadeFederativa, Long[] cidade,
			Long[] tipoAtendimento, String logradouro, String bairro,
			String termo, Byte[] finalizado, int first, int rowsPg, Class<?> clazz) {
		return null;
	}




	public List buscaAtendimentoPorProfessional(QueryObject queryObject)
			throws DAOException {
		return null;
	}




	public Long getQtdAtendimentosCliente(Long idCliente, boolean finalizado) {
		return null;
	}

	public List buscaAtendimentoPorProfessionalouTempo(QueryObject queryObject) throws DAOException {
		return null;
	}

	@Override
	public List buscaAtendimentoReportTipoAtendPorTipoJust(Date dataInicio,
			Date dataFim, Long idTipoAtendimento, Long idUsuario,
			Long idParceiro, boolean finalizados, boolean naoFinalizados,
			Class clazz) throws DAOException {
		throw new DAOException("Não implementado");
	}




	@Override
	public List buscaTipoAtendimentoReportTipoAtendPorTipoJust(Date dataInicio,
			Date dataFim, long idTipoAtendimento, long idUsuario,
			long idParceiro, boolean finalizados, boolean naoFinalizados,
			Class clazz) throws DAOException {
		throw new DAOException("Não implementado");
	}







	@Override
	public List buscaTipoJustificativaReportTipoAtendPorTipoJust(
			Date dataInicio, Date dataFim, long idTipoAtendimento,
			long idUsuario, long idParceiro, boolean finalizados,
			boolean naoFinalizados, Class clazz) throws DAOException {
		throw new DAOException("Não implementado");
	}






	@Override
	public List buscaTipoJustPorTipoAtendReportTipoAtendPorTipoJust(
			Date dataInicio, Date dataFim, long idTipoAtendimento,
			long idUsuario, long idParceiro, boolean finalizados,
			boolean naoFinalizados, Class clazz) throws DAOException {
		throw new DAOException("Não implementado");
	}





	@Override
	public Long countParceiroReportTipoAtendPorTipoJust(Date dataInicio,
			Date dataFim, long idTipoAtendimento, long idUsuario,
			long idParceiro, boolean finalizados, boolean naoFinalizados)
			throws DAOException {
		throw new DAOException("Não implementado");
	}




	@Override
	public Long countJustificativaReportTipoAtendPorTipoJust(Date dataInicio,
			Date dataFim, long idTipoAtendimento, long idUsuario,
			long idParceiro, boolean finalizados, boolean naoFinalizados)
			throws DAOException {
		throw new DAOException("Não implementado");
	}




	@Override
	public List buscaPedidosAtendimentoOrderByNumeroPedido(
			Atendimento atendimento) throws DAOException {
		throw new DAOException("Não implementado");
	}

	public Object buscaDataUltimoAtendimentoPorLocal(Long idlocal) {
		return null;
	}

	public List getListAgendamentoAtendimento(Long idUsuarioLogado, Class toClass) {
		throw new RuntimeException("Não implementado");
	}

	public SearchReturn getListAtendimentoAdicionar(String termo, Long idViagem, Long idUsuario, Date dataSaida, Date dataChegada, String horaSaida, String horaChegada, int first, int rowsPg, Class clazz) {
		throw new RuntimeException("Não implementado");
	}

	public HashSet<Long> buscaAtendimentosComPedido(HashSet<Long> idsAtendimentos) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	public SearchReturn getListAtendimento(Long idViagem, int first,int rowsPg, Class clazz) {
		throw new RuntimeException("Não implementado");
	}

	public Long getQuantidadeAtendimentosPorViagem(Long idViagem) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public List buscaAtendimentoPontoGpsNuloIncorreto(int maxResults) {
		throw new UnsupportedOperationException("Não implementado");
	}


}
