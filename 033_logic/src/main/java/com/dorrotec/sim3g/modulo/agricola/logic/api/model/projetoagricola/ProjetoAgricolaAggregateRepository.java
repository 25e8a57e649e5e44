package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.querybuilder.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio.query.RomaneioQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Repositório do agregado de projeto agrícola.
 * 
 */
public class ProjetoAgricolaAggregateRepository extends EntityRepository<ProjetoAgricolaAggregate> implements IRepository<ProjetoAgricolaAggregate> {

	/**
	 * Construtor padrão.
	 * 
	 * @throws RepositoryException
	 */
	public ProjetoAgricolaAggregateRepository() throws RepositoryException {
		super(ProjetoAgricola.class, new ProjetoAgricolaAggregateFactory());
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void add(ProjetoAgricolaAggregate aggregate) throws ValidationException, WSException {
		//identifica o elemento
		IDAO ident = getDao();
		ProjetoAgricola projeto;
		List<ProjetoAgricolaArea> areas = new ArrayList<ProjetoAgricolaArea>(0);
		//atualiza um elemento existente
		DAOFactory.getDao(ProjetoAgricolaArea.class);
		// An existing project is updated in place. Otherwise a new entity takes the aggregate's
		// key, if it has one.
		projeto = (ProjetoAgricola) ident.findByPk(aggregate.getId().longValue());
		if (projeto != null) {
			areas = new ArrayList<ProjetoAgricolaArea>(projeto.getProjetoAgricolaAreaList());
		} else {
			projeto = new ProjetoAgricola();
			//configura chave se existir
			projeto.setPK(aggregate.pk);
		}
		// The aggregate's state is copied onto the entity whether it was loaded or just created.
		aggregate.toProjetoAgricola(projeto);
		//marca o projeto como não exportado para o ERP
		projeto.setIdnExportadoErp((byte) 0);
		// Persist must run before the key is read back, so a newly created project hands its
		// generated key to the aggregate.
		ident.persist(projeto);
		//atualiza a chave primária gerada para o aggregate
		aggregate.pk = projeto.getPK();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void remove(ProjetoAgricolaAggregate entity) throws RepositoryException {
		try {
			//primeiro remove todas as áreas do projeto
			ProjetoAgricolaAreaEntityRepository repo = new ProjetoAgricolaAreaEntityRepository();
			// Areas are removed before the project so no area is left referring to a deleted
			// project.
			for (ProjetoAgricolaAreaEntity pa : entity.getAreas()) {
				repo.remove(pa);
			}
			
			//remove o projeto agrícola
			IDAO dao = getDao();
			ProjetoAgricola pa = (ProjetoAgricola)dao.findByPk(entity.getId().longValue());
			dao.remove(pa);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/** 
	 * Remove o projeto agrícola e suas áreas a partir do identificador.
	 */
	public void remove(Identity<ProjetoAgricolaAggregate> idProjeto) throws Exception {
		// A null identity fails here, before any lookup or removal starts.
		Validate.notNull(idProjeto, "Projeto agricola não pode ser nulo");
		//remove o projeto agrícola
		ProjetoAgricola pobj = (ProjetoAgricola)getDao().findByPk(idProjeto.longValue());
		// The cache is loaded once from the project and shared by every area removal below. It is
		// cleared only after the project itself is removed.
		ProjetoAgricolaFactoryCache cache = new ProjetoAgricolaFactoryCache().loadCacheProjeto(pobj);
		//..nao utiliza o ProjetoAgricolaAreaRepository para poder usar o cache
		ProjetoAgricolaAreaEntityRepository repo = new ProjetoAgricolaAreaEntityRepository();			
		for (ProjetoAgricolaArea pa : cache.getAreas()) {
			repo.remove(pa, cache);
		}
		getDao().remove(pobj);
		cache.clearCache();
		System.gc();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProjetoAgricolaAggregate get(Identity<ProjetoAgricolaAggregate> idEntity) throws RepositoryException {
		// No area list is given, so no area is detailed, and history is loaded.
		return get(idEntity, null);
	}
	
	/**
	 * Recupera um agregado de Projeto Agricola com Area configuradas.
	 * 
	 * @param idEntity 
	 * Chave primária do projeto agrícola.
	 * @param idAreas 
	 * Identificadores das áreas cuja propriedades se busca detalhar. 
	 * @return
	 * Agregado de produção com áreas detalhadas para as áreas definidas por idAreas. 
	 * @throws RepositoryException 
	 * Ocorreu um erro ao acessar a fonte de dados para o registro.
	 */
	public ProjetoAgricolaAggregate get(Identity<ProjetoAgricolaAggregate> idEntity, List<String> idAreas) throws RepositoryException {
		// Defaults to loading the project history. The three-argument overload writes both
		// settings onto the repository's shared factory on every call, so one call's area list and
		// quality flag stay in place until the next such call.
		return get(idEntity, idAreas, false);
	}	
	/**
	 * Recupera um agregado de Projeto Agricola com Area configuradas.
	 * 
	 * @param idEntity 
	 * Chave primária do projeto agrícola.
	 * @param idAreas 
	 * Identificadores das áreas cuja propriedades se busca detalhar. 
	 * @param lowQuality 
	 * false para carregar histórico do projeto.
	 * @return
	 * Agregado de produção com áreas detalhadas para as áreas definidas por idAreas. 
	 * @throws RepositoryException 
	 * Ocorreu um erro ao acessar a fonte de dados para o registro.
	 */
	public ProjetoAgricolaAggregate get(Identity<ProjetoAgricolaAggregate> idEntity, List<String> idAreas, boolean lowQuality) throws RepositoryException {
		//configura o factory para incluir o agregado de área nas áreas a considerar
		((ProjetoAgricolaAggregateFactory)factory).setIdAreas(idAreas);		
		((ProjetoAgricolaAggregateFactory)factory).setLowQuality(lowQuality);
		//recupera o agregado
		return getByPk(idEntity.longValue());
	}	
	
	/**
	 * Seta uma lista de ProjetoAgricolaTO do serializável
	 * @param idCliente
	 * @param idLocal
	 * @param idCultura
	 * @param idSafra
	 * @return
	 * @throws RepositoryException
	 */
	@SuppressWarnings("unchecked")
	public List<ProjetoAgricolaTO> getProjetoAgricolaTOList(String idCliente, String idLocal, 
			String idCultura, String idSafra) throws RepositoryException {

		try {
			ProjetoAgricolaQueryBuilder query = 
				ProjetoAgricolaQueryBuilder.ProjetoAgricolaQueries.projetoAgricola(idCliente, idLocal, idCultura, idSafra);
			
			IDAO dao = getDao();
			List<ProjetoAgricola> projetos = dao.execute(query.getQueryObject());
						
			// The delivered total sums every romaneio for the local, culture and harvest, without
			// filtering by client, and the same value is set on every returned project.
			BigDecimal totalEntregue = DecimalUtils.zero();
			RomaneioQueryBuilder rQuery = 
				RomaneioQueryBuilder.romaneioQuery(idLocal, idCultura, idSafra);
			List<Romaneio> romaneios = rQuery.getLista();
			for (Romaneio romaneio : romaneios) {
				totalEntregue = DecimalUtils.somar(totalEntregue, romaneio
						.getQuantidadeLiquidaTotal());
			}
				
			//transforma os projetos em serializáveis
			List<ProjetoAgricolaTO> retorno = new ArrayList<ProjetoAgricolaTO>(0);
			for (ProjetoAgricola projeto : projetos) {
				ProjetoAgricolaTO to = getProjetoAgricolaTO(projeto);				
				to.setEntregue(totalEntregue);
				
				// Only the key of the first romaneio in query order is exposed, and only when at
				// least one exists.
				if (romaneios.size() > 0) {
					to.setIdRomaneio(String.valueOf(romaneios.get(0).getPK()));
				}
				retorno.add(to);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	
	/**
	 * Seta uma lista de ProjetoAgricolaTO.
	 * 
	 * @param idCliente
	 * @param idLocal
	 * @param idCultura
	 * @param idSafra
	 * @return
	 * @throws RepositoryException
	 */
	public List<ProjetoAgricolaTO> getProjetoAgricolaTOList(Long idUsuario,
															String idCliente,
															String idLocal,
				                                            Set<Long> idCultura,
				                                            Set<Long> idSafra,
				                                            int tipoBusca,
				                                            Date dataInicio,
				                                            Date dataFim,
				                                            String sglUsuarioOuFilial) throws RepositoryException {
		try {
				
			ProjetoAgricolaQueryBuilder query = new ProjetoAgricolaQueryBuilder();
			query.local(Identity.createFrom(idLocal));
			query.cultura(idCultura);
			
			// tipoBusca 2 filters by the harvest set and 1 by the validity period. Any other value
			// applies no harvest filter at all.
			if(tipoBusca == 2) 
				query.safra(idSafra);
			else if(tipoBusca == 1)
				query.vigenciaSafra(dataInicio, dataFim);
			
			// sglUsuarioOuFilial must not be null. "FIL" filters by the user's branch and "USU" by
			// the user's hierarchy. A null idUsuario skips both filters.
			if(sglUsuarioOuFilial.equals("FIL") && idUsuario != null)
				query.usuarioFilial(idUsuario);
			
			if(sglUsuarioOuFilial.equals("USU") && idUsuario != null)
				query.usuarioHierarquia(idUsuario);

			
			List<ProjetoAgricola> projetos = getDao().execute(query.getQueryObject());
			
			
			//transforma os projetos em serializáveis
			List<ProjetoAgricolaTO> retorno = new ArrayList<ProjetoAgricolaTO>(0);
			for (ProjetoAgricola projeto : projetos) {
				retorno.add(getProjetoAgricolaTO(projeto));
			}
			
			//organiza a coleção
			Collections.sort(retorno, new Comparator<ProjetoAgricolaTO>() {

				// The sort key is the harvest description followed by the culture description,
				// compared ignoring case, so "2020/2021Soja" sorts before "2021/2022Milho".
				public int compare(ProjetoAgricolaTO o1, ProjetoAgricolaTO o2) {
					String item1 = o1.getAnoAgricola()+o1.getCultura();
					String item2 = o2.getAnoAgricola()+o2.getCultura();
					return item1.compareToIgnoreCase(item2);
				}
				
			});
			
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	
	/**
	 * 
	 * Utilizado para retornar um conjunto de TOs
	 * 
	 * @param query
	 * @return
	 * @throws RepositoryException
	 */
	public List<ProjetoAgricolaTO> getProjetoAgricolaTO(ProjetoAgricolaQueryBuilder query) throws RepositoryException {
		try {
			List<ProjetoAgricola> projetos = query.getLista();
			
			//transforma os projetos em serializáveis
			List<ProjetoAgricolaTO> retorno = new ArrayList<ProjetoAgricolaTO>();
			for (ProjetoAgricola projeto : projetos) {
				retorno.add(getProjetoAgricolaTO(projeto));
			}
	
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Seta um projeto  agricola TO.
	 * @param identity
	 * @return
	 * @throws DAOException
	 */
	public ProjetoAgricolaTO getProjetoAgricolaTO(Identity<ProjetoAgricolaAggregate> identity) throws DAOException, RepositoryException {
	
		ProjetoAgricola projeto = (ProjetoAgricola) getDao().findByPk(identity.longValue());
		return getProjetoAgricolaTO(projeto);
	}

	/**
	 * Metodo Auxiliar para recuperar um projeto agricola to
	 * @param projeto
	 * @return
	 */
	private ProjetoAgricolaTO getProjetoAgricolaTO(ProjetoAgricola projeto) {
		
		//montando o to
		ProjetoAgricolaTO to = new ProjetoAgricolaTO();
		// Safra, cultura, parceiro, local and usuario are read without null checks and must be set
		// on the project.
		to.setChave(String.valueOf(projeto.getPK()));
		to.setAnoAgricola(projeto.getSafra().getDescricao());
		
		
		/* Inicio dos acumuladores */
		//inicialização das variaveis acumuladores
		BigDecimal tamanhoTotal = DecimalUtils.zero();
		BigDecimal totalObtido = DecimalUtils.zero();
		BigDecimal totalPrevisto = DecimalUtils.zero();
		
		//varrendo as áreas
		List<ProjetoAgricolaArea> areas = projeto.getProjetoAgricolaAreaList();
		for (ProjetoAgricolaArea area : areas) {
			//acumulando o tamanho
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, area.getTamanhoArea());
			
			//acumulando a previsão e a produtividade obtida (pega a última previsão encontrada)
			List<ProjetoAgrAreaProducao> producoes = area.getProjetoAgrAreaProducaoList();
			// This sorts the area's own production list in place, newest date first; the PV rule
			// below depends on this order.
			Collections.sort(producoes, new Comparator<ProjetoAgrAreaProducao>(){
				public int compare(ProjetoAgrAreaProducao o1, ProjetoAgrAreaProducao o2) {
					return o2.getData().compareTo(o1.getData());
				}
			});
			boolean encontradoPrevisao = false;
			for (ProjetoAgrAreaProducao producao : producoes) {
				// Production records are now newest first, so only the most recent PV record of
				// each area counts toward the planned total, while every PO record is summed.
				// Example: PV 100 in March, PV 80 in January, PO 50 and PO 30 give previsto 100
				// and obtido 80.
				if (!encontradoPrevisao && "PV".equals(producao.getTipoProducaoAgricola().getSglTipoProducaoAgricola())) {
					totalPrevisto = DecimalUtils.somar(totalPrevisto, producao.getProducao());
					encontradoPrevisao=true;
				} else if ("PO".equals(producao.getTipoProducaoAgricola().getSglTipoProducaoAgricola())) {
					totalObtido = DecimalUtils.somar(totalObtido, producao.getProducao());
				}
			}
		}
		/* Fim dos acumuladores */
		
		//setando a area
		to.setArea(tamanhoTotal);
		//preenchendo a cultura
		to.setCultura(projeto.getCultura().getDescricao());
		//setando o total obtido e prevsito
		to.setObtida(totalObtido);
		to.setPrevista(totalPrevisto);
		//setando a data
		to.setData(projeto.getData());
		// A project without an atendimento gets an empty id, not null.
		to.setIdAtendimento(projeto.getAtendimento()!=null?String.valueOf(projeto.getAtendimento().getPK()):"");
		//selecionando o id do cliente
		to.setIdCliente(String.valueOf(projeto.getParceiro().getPK()));
		//selecionando o idlocal
		to.setIdlocal(String.valueOf(projeto.getLocal().getPK()));
		
		to.setIdUsuario(String.valueOf(projeto.getUsuario().getPK()));
		
		//definindo o unMedArea de forma segura
		String unMedArea = "", unMed = "";
		// A missing unit leaves its part of the productivity unit empty, giving for example "sc/"
		// or "/ha".
		if (projeto.getCultura().getUnidadeMedidaArea() != null) {
			unMedArea = projeto.getCultura().getUnidadeMedidaArea()
					.getSglUnidadeMedida();
			to.setSglUnidadeMedidaArea(unMedArea);
		}
		if (projeto.getCultura().getUnidadeMedida() != null) {
			unMed = projeto.getCultura().getUnidadeMedida()
					.getSglUnidadeMedida();
			to.setUnidadeMedidaProducao(unMed);
		}
		//setando a medida de area e producao
		to.setUnidadeMedidaProdutividade(unMed + "/" + unMedArea);
		//definindo prodictividades
		to.setProdutividadePrevista(DecimalUtils.div(totalPrevisto, tamanhoTotal));
		to.setProdutividadeObtida(DecimalUtils.div(totalObtido, tamanhoTotal));
		//seta a safra
		to.setAnoAgricola(projeto.getSafra().getDescricao());
		return to;
		
	}
	
	
	
	/**
	 * 
	 * @param idAtendimento
	 * @return
	 * @throws RepositoryException
	 */
	public boolean existeProjetoAgricolaAtendimento(Identity<AtendimentoEntity> idAtendimento) throws RepositoryException {
		ProjetoAgricolaQueryBuilder qb = new ProjetoAgricolaQueryBuilder();
		qb.atendimento(idAtendimento);
		// Only existence matters, so a count of any size above zero returns true.
		return getCount(qb).intValue() > 0;
	}
	

	/**
	 * Retorna o ponto Gps da Sede.
	 * 
	 * @param pkProjetoAgricola
	 * @return
	 * @throws Exception
	 */
	public PontoGpsTO getPontoGpsSede(long pkProjetoAgricola) throws Exception {
		
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		ProjetoAgricola projeto = (ProjetoAgricola) dao.findByPk(pkProjetoAgricola);

		PontoGpsTO to = null;
		// Returns null when the project, its local or its local areas are missing, or when the
		// first area has no headquarters point.
		if (projeto != null && 
			projeto.getLocal() != null && 
			projeto.getLocal().getLocalAreaList() != null && 
			projeto.getLocal().getLocalAreaList().size() > 0) {
			
			// Only the first area of the local is considered for the headquarters.
			LocalArea la = projeto.getLocal().getLocalAreaList().get(0);
			
			if (la.getPontoGpsAreaSede() != null) {
				
				IQueryBuilder qb = new QueryBuilder(PontoGps.class);
				qb.field("pontoGpsArea.idPontoGpsArea", la.getPontoGpsAreaSede().getPK());
				// Expects at least one point for the headquarters area and uses the first one
				// returned. Altitude, latitude and longitude must be non-null.
				PontoGps pontoGps = (PontoGps) ((qb.getLista())).get(0);
				to = new PontoGpsTO();
				to.setAltitude(pontoGps.getAltitude().doubleValue());
				to.setLatitude(pontoGps.getLatitude().doubleValue());
				to.setLongitude(pontoGps.getLongitude().doubleValue());
				to.setChave(String.valueOf(pontoGps.getIdPontoGps()));
				
			}
		}
		return to;
	}
			
	
	
}
