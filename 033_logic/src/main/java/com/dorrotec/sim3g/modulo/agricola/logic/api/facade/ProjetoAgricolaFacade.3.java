package com.dorrotec.sim3g.modulo.agricola.logic.api.facade;

import com.dorrotec.bo.api.transaction.BeginTransactionBO;
import com.dorrotec.bo.api.transaction.CommitTransactionBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade.IProjetoAgricolaFacadeListener;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutividadeCustoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaDivisaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ResumoAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioEntregaTO;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.querybuilder.OcorrenciaIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto.ProdutividadeCustoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.parametroprodutivcusto.querybuilder.ProdutividadeCustoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.querrybuilder.ProdutoAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.querybuilder.ProdutoRecomendadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.querybuilder.EstimativaProducaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregate;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.ProjetoAgricolaAggregateRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.validacao.ValidarProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaCache;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio.RomaneioEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.query.ServicoRealizadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.service.IRemoverProjetoAgricola;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stateful facade around a single agricultural project being edited. Most methods read or change
 * projetoAgricolaAggregate, so they need a project loaded first, and they report changes to the
 * listener.
 */
public class ProjetoAgricolaFacade implements IProjetoAgricolaFacade {
	
	/**
	 * Cleared to null once the project is removed, after which getProjetoAgricola returns null.
	 */
	private ProjetoAgricolaAggregate		projetoAgricolaAggregate;
	
	private IProjetoAgricolaFacadeListener	listener;
	
	
	
	public List<ComboTO> buscarUnidades(String idUsuario) throws LogicException {
		try {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			FilialQueryBuilder query = new FilialQueryBuilder();
			query.usuario(usuario, true);
			return ModelUtil.configureComboToList(new FilialEntityRepository().getListPorQueryBuilder(query), true, true);
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	
	@SuppressWarnings("rawtypes")
	public List<ComboTO> buscarClasseSemente() throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoClasseSemente.class);
		query.somenteAtivos();
		List<ComboTO> classesSemente = query.getComboList();
		return ModelUtil.configureComboToList(classesSemente, true, true);
	}
	
	@SuppressWarnings("rawtypes")
	public List<ComboTO> buscarTipoSituacaoSemente() throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoSituacaoSemente.class);
		query.somenteAtivos();
		List<ComboTO> tiposSituacao = query.getComboList();
		return ModelUtil.configureComboToList(tiposSituacao, true, true);
	}
	

	@SuppressWarnings("rawtypes")
	public List<ComboTO> buscarTipoIrrigacao() throws Exception {
		IQueryBuilder query = new QueryBuilder(TipoIrrigacao.class);		
		query.somenteAtivos();
		List<ComboTO> retorno = query.getComboList();		
		return ModelUtil.configureComboToList(retorno,true,true);
	}
	
	public List<ProdutividadeCustoTO> buscarParametroProdutividade(String idUsuario) throws LogicException {
		try {
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			ProdutividadeCustoQueryBuilder query = new ProdutividadeCustoQueryBuilder();
			query.somenteAtivos();
			query.usuario(usuario.longValue());
			// The culture comes from the project being edited, so this overload needs a loaded
			// aggregate. Only parameters in force today are returned.
			query.cultura(projetoAgricolaAggregate.getCultura().longValue()).vigencia(DateUtil.newDate());
			return new ProdutividadeCustoEntityRepository().getProdutividadeCustoTO(query);
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public List<ProdutividadeCustoTO> buscarParametroProdutividade(String idUsuario,String idCultura) throws LogicException {
		try {
			List<ProdutividadeCustoTO> list;
			// With no culture there is nothing to filter by, so an empty list is returned without
			// querying.
			if (idCultura == null) {
				list = new ArrayList<ProdutividadeCustoTO>(0);
			}else{
					Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
					ProdutividadeCustoQueryBuilder query = new ProdutividadeCustoQueryBuilder();
					query.somenteAtivos();
					query.usuario(usuario.longValue()); 
					query.cultura(Identity.createFrom(idCultura).longValue());
					query.vigencia(DateUtil.newDate());
					list = new ProdutividadeCustoEntityRepository().getProdutividadeCustoTO(query); 
				}
			
			return list;
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public ClienteLocalTO getClienteLocal() throws LogicException {
		return projetoAgricolaAggregate.getClienteLocalTO();
	}
	
	public ClienteLocalTO getClienteLocal(String idCliente,String idLocal) throws LogicException {
		try {
			Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
			Identity<LocalAggregate> local = Identity.createFrom(idLocal);
			ComboTO clienteTO = new ClienteEntityRepository().getComboTOList(cliente);
			ComboTO localTO = new LocalAggregateRepository().getLocalComboTO(local);
			ClienteLocalTO to = new ClienteLocalTO(clienteTO.getIdLong(), clienteTO, localTO);
			return to;
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public List<RomaneioEntregaTO> buscarRomaneiosEntrega(String idRomaneio) throws LogicException {
		try {
			// A null romaneio id gives an empty list instead of a query.
			return idRomaneio == null ? new ArrayList<RomaneioEntregaTO>(0) : new RomaneioEntityRepository().getRomaneioEntregaTOList(idRomaneio);		
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	public Boolean isCulturaCafe() throws LogicException {
		return projetoAgricolaAggregate.isCulturaCafe();
	}
	
	public ProjetoAgricolaTO getProjetoAgricola() throws Exception{
		return projetoAgricolaAggregate != null ? projetoAgricolaAggregate.getProjetoAgricolaTO() : null;
	}
	
	public void removerProjetoAgricola(String idProjetoAgricola) throws LogicException {
		// The id must also parse as a long. Inside the try, a NumberFormatException comes out
		// wrapped in LogicException.
		Validate.notNull(idProjetoAgricola, "Id do projeto agricola não pode ser nulo");
		Identity<ProjetoAgricolaAggregate> projetoIdentity = Identity.createFrom(idProjetoAgricola);
		try {
			// Ownership and movement checks run before anything is deleted, so a refusal leaves
			// the project untouched.
			permiteRemoverAreaComMovimentacao(Long.parseLong(idProjetoAgricola), "projetoagricola");
			IRemoverProjetoAgricola removerProjeto = (IRemoverProjetoAgricola)ServiceManager.get(IRemoverProjetoAgricola.class);
			removerProjeto.remover(projetoIdentity);
		} catch (Exception e) {
			throw  new LogicException(e);
		}
		// Reached only when removal succeeded. On failure the exception skips this line and the
		// aggregate stays loaded.
		projetoAgricolaAggregate = null;
	}
	
	public void permiteRemoverAreaComMovimentacao(long id, String remove) throws Exception {
		ILoginController loginController = (ILoginController) ServiceManager.get(ILoginController.class);
	    // Permission is checked against the session user, not a user passed in.
	    long idUsuario = loginController.getUsuarioSessao().getUsuarioLogadoTO().getIdUsuario();
	    
	    Identity<UsuarioEntity> usuarioEntity = Identity.createFrom(idUsuario);
	     
	    IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
	    ProjetoAgricola projetoAgricola = (ProjetoAgricola) dao.findByPk(id);
	    List<ProjetoAgricolaArea> projetoAgricolaAreaList = projetoAgricola.getProjetoAgricolaAreaList();
	     
	    // Ownership is checked before movements, so a user who does not own an area gets the
	    // ownership message even if the area also has movements.
	    validaDonoArea(usuarioEntity, remove, projetoAgricolaAreaList);
	    validaExclusaoAreaComMovimento(remove, projetoAgricolaAreaList);
	  }
	
	/**
	 * Every area owner must be within the hierarchy of the given user. Areas with no user are
	 * ignored, and owners shared by several areas are checked once.
	 */
	public void validaDonoArea(Identity<UsuarioEntity> identity, String remove, List<ProjetoAgricolaArea> areas) throws Exception {
	    
	    UsuarioQueryBuilder query = new UsuarioQueryBuilder().hierarquia(identity);
	    
	    Set<Long> idsSub = query.getIds();
	    Set<Long> usuarios = new HashSet<Long>();
	    
	    for (ProjetoAgricolaArea area : areas){
	      Usuario user = area.getUsuario();
	      if(user != null){
	        usuarios.add(user.getPK());
	      }
	    }
	     
	    for(Long userPK : usuarios){
	      if(!idsSub.contains(userPK)){
	          // The remove key only chooses the message: "projetoagricola", "area", or anything
	          // else for the generic one.
	          if (remove.equals("projetoagricola")) { 
	            throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.dono");
	          } 
	          else if (remove.equals("area")) { 
	            throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.dono");
	          } 
	          else {
	            throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
	          } 
	      }
	    }
	  }
	
	public void validaExclusaoAreaComMovimento(String remove, List<ProjetoAgricolaArea> areas) throws Exception {
	    boolean permiteExclusao;
	    boolean existeMovimentacao = existeMovimentosArea(areas);
	     
	    if (!existeMovimentacao){
	      permiteExclusao = true;
	    } 
	    else {
	      permiteExclusao = false;
	    } 
	    
	    // The parameter is read only when movements exist, and it defaults to false, so removal is
	    // refused unless the parameter is set.
	    if (!permiteExclusao) {
	     permiteExclusao = ((IGetParam) ServiceManager.get(IGetParam.class)).getBoolean("sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento", false);
	    }
	    
	    if(existeMovimentacao && !permiteExclusao){
	      if (remove.equals("projetoagricola")) { 
	        throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.com.vinculos");
	      }
	      else if (remove.equals("area")) {
	        throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.com.vinculos");
	      }
	      else{
	        throw new WSException("standard.agricola.mensagem.remover.area.com.movimentacao");
	      } 
	    }
	  }
	
	/**
	 * True when any area id has estimates, occurrences, recommended products, applied products or
	 * services performed. Because of short-circuiting, the remaining queries are skipped after the
	 * first hit.
	 */
	public boolean existeMovimentosArea(List<ProjetoAgricolaArea> areas) throws Exception {
	    boolean temMovimentacao = false;
	    Set<Long> idsArea = new HashSet<Long>();
	     
	    for(ProjetoAgricolaArea area : areas){
	      idsArea.add(area.getPK());
	    }
	     
	    temMovimentacao = containsChildrens(new EstimativaProducaoQueryBuilder(), idsArea);
	     
	    // Each block is a plain OR with the previous result.
	    if((temMovimentacao) || (containsChildrens(new OcorrenciaIdentificadaQueryBuilder(), idsArea))) {
	      temMovimentacao = true;
	    }
	    else{
	      temMovimentacao = false;
	    } 
	     
	    if((temMovimentacao) || (containsChildrens(new ProdutoRecomendadoQueryBuilder(), idsArea))) {
	      temMovimentacao = true;
	    } 
	    else{
	      temMovimentacao = false;
	    } 
	     
	    if((temMovimentacao) || (containsChildrens(new ProdutoAplicacaoQueryBuilder(), idsArea))) {
	      temMovimentacao = true;
	    } 
	    else{
	      temMovimentacao = false;
	    } 
	     
	    if((temMovimentacao) || (containsChildrens(new ServicoRealizadoQueryBuilder(), idsArea))){
	      temMovimentacao = true;
	    } 
	    else{
	      temMovimentacao = false;
	    } 
	    
	    return temMovimentacao;
	  }
	
	@SuppressWarnings("rawtypes")
	protected boolean containsChildrens(IProjetoAgricolaCacheQuery query, Set<Long> idsArea) throws Exception {
	    // Any non-zero count counts as a movement.
	    return query.cache(idsArea).getCount().intValue() != 0;
	  }

	
	
	public void gravarProjetoAgricola() throws ValidationException, WSException {
		// Validation comes before persistence, so add is reached only if isValid did not throw.
		new ValidarProjetoAgricola(null).isValid(projetoAgricolaAggregate);
		new ProjetoAgricolaAggregateRepository().add(projetoAgricolaAggregate);
	}

	public void clonarProjetoAgricola(ProjetoAgricolaCloneTO clone) throws Exception {
		
		new BeginTransactionBO().execute(null);
			if(clone.getIdsProjetosAgricola() == null || clone.getIdsProjetosAgricola().size() == 0){
				throw new LogicException("projetoagricola.clonagem.alerta.selecao");
			}
			
			// This local shadows the field, so cloning never replaces or changes the project being
			// edited.
			ProjetoAgricolaAggregate projetoAgricolaAggregate;
			projetoAgricolaAggregate = new ProjetoAgricolaAggregateFactory().createNew();
			projetoAgricolaAggregate.clonar(clone);
			new CommitTransactionBO().execute(null);
	}
	
	/**
	 * Cria a área para projeto agrícola em edição por meio dos dados previamente definidos em um
	 * objeto ProjetoAgricolaAreaTO.
	 * @param area objeto que contém todos os dados necessários para criar uma área para projeto
	 * agrícola
	 * @param semente indica se o objeto ProjetoAgricolaAreaTO populado com as informações da semente
	 * deve ser utilizado.
	 * @param financiada indica se o objeto ProjetoAgricolaAreaTO populado com as informações da
	 * financiada deve ser utilizado.
	 * @throws Exception
	 */
	public void criarArea(ProjetoAgricolaAreaTO area, boolean semente, boolean financiada) throws Exception {
		// The area in edition is created first, and every alterar call below applies to it.
		String idArea = verificaChave(area.getChave());
		projetoAgricolaAggregate.criarArea(idArea);
		alterarTamanhoArea(area.getTamanho());
		alterarDescricao(area.getDescricaoArea());
		alterarVariedade(area.getIdVariedade());
		alterarNivelTecnologico(area.getIdNivelTecnologico());
		alterarNumeroArt(area.getNumeroArt());
		alterarInicioPlantio(area.getInicioPlantio(), false);
		alterarInicioColheita(area.getInicioColheita(), false);
		alterarFimPlantio(area.getFimPlantio(), false);
		alterarFimColheita(area.getFimColheita());
		alterarTipoPlantio(area.getIdTipoPlantio());
		alterarEstagio(area.getIdEstagio());
		alterarTipoIrrigacao(area.getIdTipoIrrigacao());
		alterarLocalAreaSubAreaOrigem(area.getIdLocalAreaSubAreaOrigem());
		alterarEspacamentoLinha(area.getEspacamentoLinha());
		alterarSemeadura(area.getSemeadura());
		alterarStand(area.getStand());
		alterarMetroLinear(area.getMetroLinear());
		alterarPlantas(area.getPlantas());
		alterarCorMapeada(area.getCorAreaMapeada());
		alterarValorCustoMedioArea(area.getValorCustoMedioArea());
		// When the flag is false, null is passed instead of the TO's seed data, so any seed data
		// the TO carries is ignored. The same holds for financing below.
		if (semente) {
			adicionarSemente(projetoAgricolaAggregate.getAreaEdicao(), area.getSementeTO());
		} else {
			adicionarSemente(projetoAgricolaAggregate.getAreaEdicao(), null);
		}
		if (financiada) {
			adicionarFinanciada(projetoAgricolaAggregate.getAreaEdicao(), area.getFinaciamentoTO());
		} else {
			adicionarFinanciada(projetoAgricolaAggregate.getAreaEdicao(), null);
		}
		// The listener is notified once, after all fields are set.
		listener.atualizarArea(projetoAgricolaAggregate.getAreaEdicao().getAreaTO());
	}

	public void criarArea(String idArea) throws WSException {
		String s = verificaChave(idArea);
		projetoAgricolaAggregate.criarArea(s);
		listener.atualizarArea(projetoAgricolaAggregate.getAreaEdicao().getAreaTO());
		listener.atualizarProjetoAgrAreaFinanciada(projetoAgricolaAggregate.getAreaEdicao().getAreaTO().getFinaciamentoTO());
	}

	/**
	 * Adiciona uma nova área ao projeto agrícola logo após uma área for criada por meio da chamada do método
	 * criarArea().
	 * @see criarArea(String)
	 * @throws Exception
	 */
	public void adicionarArea() throws Exception {
		// The area added is the one left in edition by criarArea, so criarArea must run first.
		projetoAgricolaAggregate.adicionarArea(projetoAgricolaAggregate.getAreaEdicao());
		listener.atualizarArea(projetoAgricolaAggregate.getAreaEdicao().getAreaTO());
		listener.atualizarListagemAreas(projetoAgricolaAggregate.getAreasTO());

		listener.atualizarAreas(projetoAgricolaAggregate.getAreasComboTO());
		listener.atualizarProjetoAgrAreaFinanciada(projetoAgricolaAggregate.getAreaEdicao().getAreaTO().getFinaciamentoTO());
	}

	/**
	 * Adiciona ao projeto agrícola em edição uma nova área previamente definida em um objeto ProjetoAgricolaAreaTO.
	 * Internamente, este método aciona o método criarArea() seguido de adicionarArea().
	 * @see criarArea(String)
	 * @see adicionarArea()
	 * @throws Exception
	 */
	public void adicionarArea(ProjetoAgricolaAreaTO areaTO) throws Exception {
		// Both flags are false, so seed and financing data in the TO are not used here.
		criarArea(areaTO, false, false);
		adicionarArea();
	}

	public void removerArea(String idArea, String idUsuario) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		projetoAgricolaAggregate.removerArea(idArea, usuario);
		// Removing the last area removes the whole project.
		if (projetoAgricolaAggregate.getAreas().isEmpty()) {
			// The id is captured first because removerProjetoAgricola sets the aggregate to null.
			String idProjeto = projetoAgricolaAggregate.getId().toString();
			removerProjetoAgricola(idProjeto);
			listener.projetoAgricolaRemovido(idProjeto);
		} else {
			listener.atualizarListagemAreas(projetoAgricolaAggregate.getAreasTO());
			listener.atualizarAreas(projetoAgricolaAggregate.getAreasComboTO());
		}
	}
	
	public List<ResumoAreaTO> getResumoProjetoAgricolaAreaTO(List<String> idAreas) throws Exception {
		List<ResumoAreaTO> resumosAreaTOList = new ArrayList<ResumoAreaTO>(0);
		// Null means all areas of the project. The ids are copied into a new list.
		if( idAreas == null ) {
			idAreas = new ArrayList<String>(projetoAgricolaAggregate.getIdAreas());
		}
		// Occurrences and products are loaded once for all ids, and every area summary reads them
		// from this shared cache.
		ProjetoAgricolaCache cache = new ProjetoAgricolaCache(idAreas);
		cache.loadOcorrencia().loadProduto();
		for (String idArea : idAreas) {
			ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
			// Ids with no area in the project are skipped, so the result can be shorter than
			// idAreas.
			if( areaEntity != null ) {
				resumosAreaTOList.add(areaEntity.getResumoTO(cache));
			}
		}
		
		// Cleared after the loop because the summaries above read from it.
		cache.cleanAll(); //Limpa o cache
		System.gc(); //Aciona o coletor de lixo
		return resumosAreaTOList;
	}
	
	public List<ProjetoAgricolaAreaDivisaoTO> dividirArea(String idArea, BigDecimal divisor) throws LogicException {
		// compareTo ignores scale, so 0 and 0.00 are both rejected. equals would treat them as
		// different.
		if( divisor.compareTo(DecimalUtils.zero()) == 0 ) {
			throw new LogicException("projetoagricola.validation.dividir.area.zero");
		}
		ProjetoAgricolaAreaEntity areaEntity = projetoAgricolaAggregate.getArea(idArea);
		List<ProjetoAgricolaAreaDivisaoTO> list;
		// For an unknown area, an empty list is returned and the listener is not notified.
		if( areaEntity != null ) {
			// Only a simulation. The areas shown to the listener are returned but not applied to
			// the aggregate here.
			list = areaEntity.simularDivisaoArea(divisor);
			listener.atualizarDivisaoArea(list);
		}
		else {
			list = new ArrayList<ProjetoAgricolaAreaDivisaoTO>(0);
		}
		
		return list;
	}

}
