/*
 * AtendimentoEntityFactory builds AtendimentoEntity objects in three ways: from a stored
 * Atendimento record, from supplied user, client, local and branch identities stamped with the
 * current date and hour, or as an empty entity that carries only a registration timestamp and an
 * origin code. The record-based path turns the record's links into identities and value objects,
 * groups justifications with their images sorted by order, collects contact ids, and copies the
 * attendance images into transfer objects. It does a DAO lookup for the other users and, for
 * non-negative keys, another for the images. A separate helper reads a system parameter that says
 * whether inactive clients or locals are allowed.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAtendimentoImagemDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model.AtendimentoJustificativaImagemEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model.AtendimentoJustificativaImagemEntityFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntityFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntityRepository;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntityFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Fábrica de AtendimentoEntity
 * 
 */
public class AtendimentoEntityFactory {
	
	private TipoAtendimentoEntityRepository tipoAtendimentoRep;
	/**
	 * Used only by the identity-based create, to load the LocalAggregate when a local identity is
	 * given.
	 */
	private LocalAggregateRepository localRepository;

    /**
     * Builds its own repositories, and their constructors can throw RepositoryException; the other
     * constructor takes them as given, with no null check.
     */
    public AtendimentoEntityFactory() throws RepositoryException{
    	tipoAtendimentoRep = new TipoAtendimentoEntityRepository();
    	localRepository = new LocalAggregateRepository();
    } 
   
	public AtendimentoEntityFactory(TipoAtendimentoEntityRepository tipoAtendimentoRep, LocalAggregateRepository localRepository) {
		this.tipoAtendimentoRep = tipoAtendimentoRep;
		this.localRepository = localRepository;
	}

	/**
	 * Returns null for a null record. Any exception raised while mapping, checked or unchecked,
	 * reaches callers wrapped in a LogicException.
	 */
	public AtendimentoEntity create(Atendimento atendimento) throws LogicException {
		try {

	       LocalAggregateFactory localFactory = new LocalAggregateFactory();
	       TipoAtendimentoEntityFactory tipoFactory = new TipoAtendimentoEntityFactory();
			
		    AtendimentoEntity atendimentoEntity = null;
		    
			if(atendimento == null){
				return null;
			}
			
			Identity<ClienteEntity> cliente = Identity.createFrom(atendimento.getParceiroAtendido()); 			
			Identity<UsuarioEntity> usuario = Identity.createFrom(atendimento.getUsuario());
			Identity<UsuarioEntity> usuarioResponsavel = Identity.createFrom(atendimento.getUsuarioProfissional());
			Identity<FilialEntity> filial = Identity.createFrom(atendimento.getLocalFilial());
			Identity<ContatoEntity> contato = Identity.createFrom(atendimento.getContatoPessoa());
			LocalAggregate local = localFactory.create(atendimento.getLocalAtendido());
			IAtendimentoUsuarioDAO usuarioDAO =  (IAtendimentoUsuarioDAO) DAOFactory.getDao(AtendimentoUsuario.class);
			// Ids of the additional users linked to this attendance, fetched through the DAO on
			// every call, so this path always touches the data layer.
			Set<Long> idsAtendimentoUsuario = usuarioDAO.getOutrosUsuarios(atendimento.getPK());
			AtendimentoCabecalhoVO cabecalho = new AtendimentoCabecalhoVO(cliente, local, filial, usuario, usuarioResponsavel, idsAtendimentoUsuario); 
						
			TipoAtendimentoEntity tipoAtendimento = tipoFactory.createFrom(atendimento.getTipoAtendimento()); 			
			
			Date cadastro = atendimento.getDataCadastro(); 
			String horaCadastro = atendimento.getHoraCadastro();
			
			// The start is always built, but the end only when both its date and hour are present;
			// otherwise the DuracaoVO gets a null end.
			DataHoraVO inicio = new DataHoraVO(atendimento.getDataInicio(), atendimento.getHoraInicio());
			
			DataHoraVO fim = null;
			if (atendimento.getDataFim() != null && atendimento.getHoraFim() != null){
				fim = new DataHoraVO(atendimento.getDataFim(), atendimento.getHoraFim());
			}
			
			TipoJustificativaEntityFactory factory = new TipoJustificativaEntityFactory();
			
			// Every justification, with or without an image list, is keyed by a running counter
			// starting at 0. Both kinds share this one map.
			Map<Integer, JustificativaVO> justificativas = new HashMap<Integer, JustificativaVO>();
	        
			List<AtendimentoJustificativa> justificativaList = atendimento.getAtendimentoJustificativaList();
	        int i = 0;
			for (AtendimentoJustificativa aj : justificativaList) {
			    // Only a null image list takes this branch. An empty list goes through the else
			    // branch and produces a justification with an empty image list.
			    if (aj.getAtendimentoJusImagemList() == null) {
			        justificativas.put(i++, JustificativaVO.createFrom(aj, factory));
			    } else {
			        List<AtendimentoJustificativaImagemEntity> imgList = new ArrayList<AtendimentoJustificativaImagemEntity>();
			        
		            // A failure while converting images is only logged. Images converted before
		            // the failure stay in imgList, and the justification is still stored with
		            // them.
		            try {
		                List<AtendimentoJusImagem> atendimentoJusImagemList = aj.getAtendimentoJusImagemList();
		                AtendimentoJustificativaImagemEntityFactory imagemJustificativaEntityFactory = new AtendimentoJustificativaImagemEntityFactory();
		                
		                if (atendimentoJusImagemList.size() > 0) {
		                    for (AtendimentoJusImagem atendimentoJusImagem : atendimentoJusImagemList) {
		                        imgList.add(imagemJustificativaEntityFactory.createFrom(atendimentoJusImagem));
		                    }
		                }
		            } catch (Exception e) {
		                Log.getLogger(this.getClass()).warn("Não carregou informações da AtendimentoJustificativaImagem");
		            }
		            
		            // Sorts the justification's images by ascending ordem, for example orders 3,
		            // 1, 2 become 1, 2, 3 before being handed to JustificativaVO.
		            Collections.sort(imgList, new Comparator<AtendimentoJustificativaImagemEntity>() {
		                @Override
		                public int compare(AtendimentoJustificativaImagemEntity o1, AtendimentoJustificativaImagemEntity o2) {
		                    return (o1.getOrdem() > o2.getOrdem()) ? 1 : -1 ;
		                }
		            });
		            
                    justificativas.put(i++, JustificativaVO.createFrom(aj, factory, imgList));
			    }
            }
			
			// Contact person ids go into a set, so a contact linked twice counts once. A null or
			// empty list leaves the set empty. Each entry must have a contato pessoa, or getPK
			// fails and the whole create fails.
			Set<Long> contatoSet = new HashSet<Long>();
		    List atendimentoContatoPessoaList = atendimento.getAtendimentoContatoPessoaList();
		    if (atendimentoContatoPessoaList != null && atendimentoContatoPessoaList.size() > 0) {
		        for (Object object : atendimentoContatoPessoaList) {
		            AtendimentoContatoPessoa at = (AtendimentoContatoPessoa) object;
		            contatoSet.add(at.getContatoPessoa().getPK());
                }		        
		    }
			
			// The current, initial and final GPS points are converted independently, each by its
			// own factory instance.
			PontoGpsEntity pontoGps =  new PontoGpsEntityFactory().create(atendimento.getPontoGps());
			PontoGpsEntity pontoGpsInicial =  new PontoGpsEntityFactory().create(atendimento.getPontoGpsInicial());
			PontoGpsEntity pontoGpsFinal =  new PontoGpsEntityFactory().create(atendimento.getPontoGpsFinal());
			long pk = atendimento.getIdAtendimento();
				
			// The authenticated flag is true only when the record's indicator equals exactly 1.
			// The pedido and projeto agrícola counts come from size(), so a null list makes create
			// fail with a LogicException.
			atendimentoEntity = new AtendimentoEntity(pk,cabecalho, cadastro, horaCadastro, new DuracaoVO(inicio, fim), tipoAtendimento, 
						contato, contatoSet, justificativas, pontoGps, pontoGpsInicial, pontoGpsFinal,
						(atendimento.getIdnPontoGpsAutenticado() == 1), atendimento.getDistanciaGpsInicial(), atendimento.getDistanciaGpsFinal(),
						atendimento.getTempoAtendimento(), atendimento.getSglOrigemAtendimento(), atendimento.getObservacao(), 
						atendimento.getPedidoList().size(), atendimento.getProjetoAgricolaList().size());
			
			// Criando AtendimentoImagemTO
			Map<Long, AtendimentoImagemTO> imagensTO = new LinkedHashMap<Long, AtendimentoImagemTO>();
			AtendimentoImagemTO atendimentoImagemTO = null;
			List<Long> idsAtendimentoImagem = new ArrayList<Long>();
			List<AtendimentoImagem> imagensDoAtendimento;
			
			// Obtem as imagens do atendimento pelo objeto Atendimento ou pelo banco 
			if(atendimento.getPK() < 0){
			    if (atendimento.getAtendimentoImagemList() != null){
			        imagensDoAtendimento = atendimento.getAtendimentoImagemList();
			    } else {
			        imagensDoAtendimento = new ArrayList<AtendimentoImagem>();
			    }
			} else {	
				IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO)DAOFactory.getDao(AtendimentoImagem.class);
				imagensDoAtendimento = dao.getIdList(atendimento.getPK());
			}
			for (AtendimentoImagem atendimentoImagem : imagensDoAtendimento) {
				
				//AtendimentoImagemTO
				atendimentoImagemTO = new AtendimentoImagemTO();
				// Both id and chave take the image key.
				atendimentoImagemTO.setId(atendimentoImagem.getPK());
				atendimentoImagemTO.setChave(atendimentoImagem.getPK());
				atendimentoImagemTO.setIdnPrioridadeAcao(atendimentoImagem.getIdnPrioridadeAcao());
				atendimentoImagemTO.setIdnAcaoConcorrencia(atendimentoImagem.getIdnAcaoConcorrencia());				
				atendimentoImagemTO.setIdnFimAtendimento(atendimentoImagem.getIdnFimAtendimento());
				atendimentoImagemTO.setIdnInicioAtendimento(atendimentoImagem.getIdnInicioAtendimento());
				atendimentoImagemTO.setLatitude(atendimentoImagem.getLatitude());
				atendimentoImagemTO.setLongitude(atendimentoImagem.getLongitude());
				atendimentoImagemTO.setAltitude(atendimentoImagem.getAltitude());
				atendimentoImagemTO.setLegenda(atendimentoImagem.getLegenda());
				
				Imagem imagem = atendimentoImagem.getIdImagem();
				// The picture and thumbnail come from the linked Imagem when it exists and has
				// picture content. Otherwise they come from the fields of the AtendimentoImagem
				// itself.
				if (imagem == null || imagem.getImagem() == null){
					atendimentoImagemTO.setImagem(atendimentoImagem.getImagem());
					atendimentoImagemTO.setMiniatura(atendimentoImagem.getMiniatura());
				} else {
					atendimentoImagemTO.setImagem(imagem.getImagem());
					atendimentoImagemTO.setMiniatura(imagem.getMiniatura());
				}
				
				// The LinkedHashMap keeps the images in the order they were read. A repeated key
				// replaces the earlier transfer object but keeps the position of the first one.
				imagensTO.put(atendimentoImagem.getPK(), atendimentoImagemTO);
			}
			
			atendimentoEntity.setImagens(imagensTO);
			
            atendimentoEntity.setProfileOrigem(atendimento.getProfile());
			
			return atendimentoEntity;
		} catch (Exception e) {
			throw new LogicException(e);
		}
	}

	/**
	 * Cria uma entidade de atendimento a partir do usuario, cliente, local e filial informados.
	 */
	public AtendimentoEntity create(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> localId, Identity<FilialEntity> filial) throws LogicException {
		
		try{
			// Validate.notNull throws IllegalArgumentException, which the RepositoryException
			// catch below does not cover, so a null user or client reaches the caller unwrapped.
			Validate.notNull(usuario, "Atendimento: o usuario não pode ser nulo");
			Validate.notNull(cliente, "Atendimento: o parceiroAtendido não pode ser nulo");

			TipoAtendimentoEntity tipoAtendimento = null;
			
			LocalAggregate local = null;
			
			// The local is optional. A null identity leaves the header without a local, and a
			// repository failure is rethrown as LogicException.
			if (localId != null) {
				local = localRepository.get(localId);
			}
			
			DataHoraVO agora = DataHoraVO.agora();
			
			Date cadastro = agora.getData(); 
			String horaCadastro = agora.getHora();
		
			// The duration is created with the current instant and then both ends are cleared, so
			// the entity starts with no start or end while cadastro still holds the current date
			// and hour.
			DuracaoVO duracao = new DuracaoVO(agora, null);
			duracao.alteraInicio(null);
			duracao.alteraFim(null);
			
			// The same identity fills both the user and the responsible user, and the set of other
			// users starts empty.
			AtendimentoCabecalhoVO cabecalho = new AtendimentoCabecalhoVO(cliente, local, filial, usuario, usuario, new HashSet<Long>(0));
			
			Map<Integer, JustificativaVO> justificativas = new HashMap<Integer, JustificativaVO>();
			
			PontoGpsEntity pontoGps = null;
			PontoGpsEntity pontoGpsInicial = null;
			PontoGpsEntity pontoGpsFinal = null;
			
			Identity<ContatoEntity> contato = null;
			
			// New entities use id 0, no attendance type, no contact, no justifications, no GPS
			// points, and are marked not authenticated.
			AtendimentoEntity atendimentoEntity = new AtendimentoEntity(0, cabecalho, cadastro, horaCadastro, duracao, tipoAtendimento, 
					contato, justificativas, pontoGps, pontoGpsInicial, pontoGpsFinal, false);
			
			return atendimentoEntity;
			
		}catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}
	
	/**
	 * Unlike the identity-based create, every header field is null here, including the other-users
	 * set. Only the registration date and hour are filled from the current instant.
	 */
	public AtendimentoEntity createNew() throws LogicException {
	
		TipoAtendimentoEntity tipoAtendimento = null;
		
		DataHoraVO inicio = DataHoraVO.agora();
		
		Date cadastro = inicio.getData(); 
		String horaCadastro = inicio.getHora();
		
		DuracaoVO duracao = new DuracaoVO(null, null);
		AtendimentoCabecalhoVO cabecalho = new AtendimentoCabecalhoVO(null, null, null, null, null, null);
		Map<Integer, JustificativaVO> justificativas =new HashMap<Integer, JustificativaVO>();
		PontoGpsEntity pontoGps = null;
		PontoGpsEntity pontoGpsInicial = null;
		PontoGpsEntity pontoGpsFinal = null;
		Identity<ContatoEntity> contato = null;
		
		AtendimentoEntity atendimentoEntity = new AtendimentoEntity(0, cabecalho, cadastro, horaCadastro, duracao, tipoAtendimento, 
						contato, justificativas, pontoGps, pontoGpsInicial, pontoGpsFinal, false);
		
        // The origin code depends on the running environment (see getSglOrigem). A lookup or cast
        // failure there propagates as an unchecked exception, because this method does not wrap
        // errors.
        atendimentoEntity.setSqlOrigem(this.getSglOrigem());
		
		return atendimentoEntity;
	}
	
	
	/**
	 * Retorna a sigla de origem do atendimento.
	 * É SIM3GWEB quando o ambiente for web 
	 * e SIM3GAND caso contrário.
	 */
	private String getSglOrigem() {
		// The service returned for IAmbienteService is cast to the concrete AmbienteService; any
		// other implementation would make this throw ClassCastException.
		AmbienteService ambiente = (AmbienteService) ServiceManager.get(IAmbienteService.class);
		boolean web = ambiente.isWeb();
		return web ? "SIM3GWEB" : "SIM3GAND";
	}
	
	public boolean isPermiteClienteOuLocalInativo() throws LogicException {
		
		try {
			// Only the exact string "1" enables the permission. Null or any other value, for
			// example "true" or " 1", gives false.
			String isPermitido = ServiceManager.get(IGetParam.class).getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			
			return (isPermitido != null && isPermitido.equals("1"));
			
			
		} catch (WSException e) {
			// A failure of the parameter service surfaces as LogicException, so callers cannot
			// tell a lookup error apart from other logic errors.
			throw new LogicException(e);
		}
	}
}
