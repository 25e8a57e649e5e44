/*
 * Saves, deletes and reads attendance records (Atendimento) and their child rows through DAOs
 * obtained from DAOFactory, and turns stored records into summary and order transfer objects. add
 * merges an AtendimentoEntity into the stored record or into a new one. It saves the GPS points
 * first, then copies the fields and persists the record. Only after that does it rewrite
 * justifications, contact links and the other professionals, since all of these reference the
 * persisted record. remove deletes every dependent group before the record itself. The read
 * methods find records by pk or by query builder and funnel them through getResume-style helpers
 * (getResumo and the two order builders), wrapping DAOException in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAtendimentoAcaoConDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoImagemDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoJusImagemDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoJustificativaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoPriAcaoDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoRupturaImgDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoTipoRupturaDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IPedidoSugestaoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.sim3g.entity.api.model.AtendimentoUsuario;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.promotor.query.AtendimentoRupturaQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico.ContextoRelatorioEstatistico;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorioestatistico.RelatorioEstatisticoTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Repository for AtendimentoEntity under the IRepository contract. Its only state is the GPS
 * repository that add uses, so the read methods share nothing between calls.
 */
public class AtendimentoEntityRepository implements IRepository<AtendimentoEntity> {
	
	/**
	 * Replaced with a new instance inside add each time a GPS point must be saved. No other method
	 * reads it, so it only keeps the last repository that add used.
	 */
	private PontoGpsEntityRepository pontoGpsEntityRepository;
	
	//@TODO UPDATE , nao eh correto utilizar add como alterar , fazer metodos diferentes dentro do Repositório
	
	@Override
	public void add(AtendimentoEntity entity) throws RepositoryException {
		
		// add handles both insert and update. The record is looked up by the entity id; when none
		// is found, a new Atendimento is filled in its place. A DAOException or
		// ValidationException from any step below is rethrown as RepositoryException.
		try {
			
			IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
			// Read once before anything else, because it decides the origin acronym written just
			// before the record is persisted.
			boolean isAndroid = ambiente.isAndroid();

			// Buscar atendimento.
			IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			// The lookup uses the entity id. A null result means the entity was never stored, so a
			// new record is created below.
			Atendimento atendimento = (Atendimento) dao.findByPk(entity.getId().longValue());

			// Buscar justificativas atendimento.
			List<AtendimentoJustificativa> atendimentoJustficativaList = new ArrayList<AtendimentoJustificativa>(0);     
			// For a new record the stored justification list stays empty, so the cleanup loop
			// after persisting removes nothing.
			if (atendimento == null) {
				atendimento = new Atendimento();
			}else {
				// Keeps the justifications already stored, so that those no longer present in the
				// entity can be removed after persisting. A null list is replaced by an empty one
				// so that loop can iterate it.
				atendimentoJustficativaList = atendimento.getAtendimentoJustificativaList();
				if (atendimentoJustficativaList == null){ 
					atendimentoJustficativaList = new ArrayList<AtendimentoJustificativa>(0);
				}
			}
			
			atendimento. setTempoAtendimento(entity.getTempoAtendimento());
			
			/**
			 * Salvando o ponto do inicio, ja que a entidade tem e ele ainda nao foi salvo no banco. 
			 */
			if(entity.pontoGpsInicial != null){
				// The point goes through its own repository before the record references it. Only
				// its id is copied into a bare PontoGps, and that id is read from the entity right
				// after add returns.
				this.pontoGpsEntityRepository = new PontoGpsEntityRepository();
				this.pontoGpsEntityRepository.add(entity.pontoGpsInicial);
				PontoGps pontoGps = new PontoGps();
				pontoGps.setIdPontoGps( entity.pontoGpsInicial.getId().longValue() );
				atendimento.setPontoGpsInicial(pontoGps);
				// The same entity distance is stored for the start point and, in the next block,
				// for the final point.
				atendimento.setDistanciaGpsInicial( entity.distancia );
				atendimento.setPontoGps(pontoGps);
			}
			
			/**
			 * Salvando o ponto do final, ja que a entidade tem e ele ainda nao foi salvo no banco. 
			 */
			if(entity.pontoGpsFinal != null){
				// Same steps as for the start point. This block runs second, so when both points
				// exist the general setPontoGps ends up holding the final point.
				this.pontoGpsEntityRepository = new PontoGpsEntityRepository();
				this.pontoGpsEntityRepository.add(entity.pontoGpsFinal);
				PontoGps pontoGps = new PontoGps();
				pontoGps.setIdPontoGps( entity.pontoGpsFinal.getId().longValue() );
				atendimento.setPontoGpsFinal(pontoGps);
				atendimento.setDistanciaGpsFinal( entity.distancia );
				atendimento.setPontoGps(pontoGps);
			}

			// The entity's own fields are copied after the GPS references are set and before the
			// origin and profile are written.
			entity.toAtendimento(atendimento);
			
			/**
			 * Justificativas removidas.
			 */
			entity.justificativasRemovidas(atendimentoJustficativaList);

			// Setando a origem do Atendimento. 
			if (isAndroid) {
				// On an Android runtime the origin is always this fixed acronym; on any other
				// runtime the entity supplies it.
				atendimento.setSglOrigemAtendimento("SIM3GAND");
			} else {
				atendimento.setSglOrigemAtendimento(entity.getSqlOrigem());
			}

			atendimento.setProfile(entity.getProfileOrigem());
			// Persist comes before every child write below, because the children link to this
			// record. The resulting pk is copied back into the entity.
			dao.persist(atendimento);
			entity.setPk(atendimento.getPK());
			
			/**
			 * Gravar ou alterar os dados da justificativa.
			 */
			
			IAtendimentoJustificativaDAO atendimentoJustificativaDAO = (IAtendimentoJustificativaDAO) DAOFactory.getDao(AtendimentoJustificativa.class);
			// This DAO is used both to delete the old image rows and to insert the new ones.
			IDAO atendimentoJusImagemDAO = (IAtendimentoJusImagemDAO) DAOFactory.getDao(AtendimentoJusImagem.class);
			
			//Remover as imagens gravadas se existem e removidas
			for(AtendimentoJustificativa justificativa : atendimentoJustficativaList){
				
				if(justificativa.getAtendimentoJusImagemList() != null)
					for(AtendimentoJusImagem atendimentoJusImagem : justificativa.getAtendimentoJusImagemList())
						atendimentoJusImagemDAO.remove(atendimentoJusImagem);
				
				if(!containsJustificativa(justificativa, entity)){
					atendimentoJustificativaDAO.remove(justificativa);
				}
			}
			
			// Collects the justifications persisted in this call; this list replaces the record's
			// justification list.
			List<AtendimentoJustificativa> novasJustificativas = new ArrayList<AtendimentoJustificativa>(0);
			
			// Each VO in the entity map becomes an AtendimentoJustificativa linked to the saved
			// record and is persisted. Its image rows are written only after that persist.
			for (Integer key : entity.justificativas.keySet()) {
				JustificativaVO justificativa = entity.justificativas.get(key);
				AtendimentoJustificativa aj = new AtendimentoJustificativa();
				justificativa.toAtendimentoJustificativa(aj);
				aj.setAtendimento(atendimento);
				atendimentoJustificativaDAO.persist(aj);
				
				if( aj.getAtendimentoJusImagemList() != null ){
					for(AtendimentoJusImagem atendimentoJusImagem : aj.getAtendimentoJusImagemList()){
						// The justification is reloaded by pk for each image, so the image row
						// points at the persisted instance. Image rows without an Imagem are not
						// persisted.
						aj = (AtendimentoJustificativa) atendimentoJustificativaDAO.findByPk(aj.getPK());
						atendimentoJusImagem.setAtendimentoJustificativa(aj);
						if ( atendimentoJusImagem.getImagem() != null ) {
							atendimentoJusImagemDAO.persist(atendimentoJusImagem);
						}
					}
				}
				novasJustificativas.add(aj);
					
				// The map entry under the same key is replaced by a VO carrying the persisted pk,
				// together with the original type, note and images.
				JustificativaVO novaJustificativa = new JustificativaVO( aj.getPK(), 
						justificativa.getTipo(), justificativa.getObservacao(), justificativa.getImagens());
				entity.justificativas.put(key, novaJustificativa);
				// Assigned on every pass, so after the loop the record holds every justification
				// persisted in this call.
				atendimento.setAtendimentoJustificativaList(novasJustificativas);
				
			 }
			
			/**
			 * Gravar os Contatos Pessoa.
			 */
			IAtendimentoContatoPessoaDAO atendimentoContatoPessoaDAO = (IAtendimentoContatoPessoaDAO) DAOFactory.getDao(AtendimentoContatoPessoa.class);
			IDAO daoContato = DAOFactory.getDao(ContatoPessoa.class);

			
			// Contact links are rewritten as a whole: every stored link is deleted, then one link
			// is created per id in the entity's set. Example: stored {5,7} and entity {7,9} gives
			// links 5 and 7 removed, then 7 and 9 inserted.
			List<AtendimentoContatoPessoa> contatosList = new ArrayList<AtendimentoContatoPessoa>();
			
			//Lista com os ids do contato que estao no AtendimentoEntity.
			Set<Long> contatosAtuais = entity.getIdContatoSet();
			
			//Relacoes de contato atualmente gravadas no Atendimento.
			List<AtendimentoContatoPessoa> atendimentoContatoPessoaList = atendimento.getAtendimentoContatoPessoaList();
			
			//Deletar as relacoes atuais do Atendimento.
			if ( atendimentoContatoPessoaList  != null) {
				for( AtendimentoContatoPessoa atendimentoContatoPessoa : atendimentoContatoPessoaList  ){
					atendimentoContatoPessoaDAO.remove(atendimentoContatoPessoa);
				}
			}
				
			AtendimentoContatoPessoa atcontato;
			
			// Each contact id is resolved with findByPk, and the loaded ContatoPessoa is attached
			// to the new link row.
			for( Long idcontatoPessoa : contatosAtuais ){
				
				atcontato = new AtendimentoContatoPessoa();
				atcontato.setAtendimento(atendimento);
				atcontato.setContatoPessoa( (ContatoPessoa) daoContato.findByPk(idcontatoPessoa.longValue()) );
				atendimentoContatoPessoaDAO.persist(atcontato);
				contatosList.add(atcontato);
			}
			
			// The in-memory record now reflects exactly the links written in this call.
			atendimento.setAtendimentoContatoPessoaList(contatosList);
			
			/**
			 * Gravando os outros profissionais que participaram do atendimento
			 * Cabecalho - Outros profissionais.
			 */
              
			if(entity.getCabecalho().getIdsOutrosProfissionais() != null){
							
			   // Runs only when the header carries an id list. The stored rows for this pk are
			   // deleted and then rebuilt. A null list leaves existing rows untouched, while an
			   // empty list deletes them all and adds none.
			   IAtendimentoUsuarioDAO usuarioDAO = (IAtendimentoUsuarioDAO) DAOFactory.getDao(AtendimentoUsuario.class);
			   usuarioDAO.deleteAtendimentoUsuario( atendimento.getPK() );
										 
			   for( Long id : entity.getCabecalho().getIdsOutrosProfissionais() ){
					 AtendimentoUsuario at = new AtendimentoUsuario();
					 at.setAtendimento(atendimento);
					 // Only the id is set on a new Usuario; the row references the user by key
					 // without loading it.
					 Usuario us = new Usuario(); 
					 us.setIdUsuario(id);
					 at.setUsuario(us);
					 usuarioDAO.persist(at);
					  
				  }						
						
			   }
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Scans the entity's justification map and compares the stored row's pk with each VO id. An
	 * empty map returns false, so every stored justification is then removed by add.
	 */
	private boolean containsJustificativa(AtendimentoJustificativa at, AtendimentoEntity entity) {
		
		JustificativaVO vo;
		
		for (Integer key : entity.justificativas.keySet()) {
			vo = entity.justificativas.get(key);
				if(at.getPK() == vo.id){
					return true;
				}
		}
		return false;
		
	}
	
	@Override
	public void remove(AtendimentoEntity entity) throws RepositoryException {
		// Deletes dependents in a fixed order before the record: contact links, order suggestions,
		// rupture data, competitor actions and priority actions. The loaded record and its contact
		// list are used without null checks, so the id must refer to a stored record.
		try	{
			
			//Removendo o atendimento e seus atendimentos 
			//cativos de acao ruptura e prioridade de acao
			IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			Atendimento atendimento = (Atendimento) dao.findByPk(entity.getId().longValue());
			
			//removendo atendimento contato pessoa
			IAtendimentoContatoPessoaDAO daoAcp = (IAtendimentoContatoPessoaDAO) DAOFactory.getDao(AtendimentoContatoPessoa.class);
			List<AtendimentoContatoPessoa> atendimentoContatoPessoas = atendimento.getAtendimentoContatoPessoaList();
			for(AtendimentoContatoPessoa acp: atendimentoContatoPessoas) {
				daoAcp.remove(acp);
			}
			
			//removendo sugestao
			IPedidoSugestaoDAO psDao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
			// buscaPorAtendimento yields an untyped list that is cast to the element type here;
			// the same pattern is used for the action DAOs below.
			for (PedidoSugestao pedidoSugestao : (List<PedidoSugestao>) psDao.buscaPorAtendimento(atendimento)) {
				psDao.remove(pedidoSugestao);
			}
			
			//removendo atendimento ruptura
			removerAtendimentoRuptura(atendimento);
			
			//removendo acao concorrencia e prioridade de acao
			IAtendimentoAcaoConDAO aacDao = (IAtendimentoAcaoConDAO) DAOFactory.getDao(AtendimentoAcaoCon.class);
			for (AtendimentoAcaoCon aac : (List<AtendimentoAcaoCon>) aacDao.buscaPorAtendimento(atendimento)) {
				aacDao.remove(aac);
			}
			
			IAtendimentoPriAcaoDAO apDao = (IAtendimentoPriAcaoDAO) DAOFactory.getDao(AtendimentoPriAcao.class);
			for (AtendimentoPriAcao apa : (List<AtendimentoPriAcao>) apDao.buscaPorAtendimento(atendimento)) {
				apDao.remove(apa);
			}
			
			//finalmente, removendo o atendimento
			dao.remove(atendimento);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Deletes rupture data from the bottom up: images, then per-type rows, then the ruptures, so
	 * no parent is removed while a child row still points at it. The queries are chained through
	 * getIds: this record's rupture ids select the type rows, and their ids select the images.
	 */
	private void removerAtendimentoRuptura(Atendimento atendimento) throws DAOException {
		AtendimentoRupturaQueryBuilder atendRupturaQuery = new AtendimentoRupturaQueryBuilder();
		atendRupturaQuery.atendimento(atendimento.getPK());
		
	
		QueryBuilder atendTipoRupturaQuery = new QueryBuilder(AtendimentoTipoRuptura.class);
		atendTipoRupturaQuery.in("atendimentoRuptura.idAtendimentoRuptura", atendRupturaQuery.getIds());
		
		// The image query is built as an AND restriction; its only condition is the in-list of
		// type-row ids.
		QueryBuilder atendRupturaImgQuery = new QueryBuilder(AtendimentoRupturaImg.class, IRestriction.AND);
		atendRupturaImgQuery.in("atendimentoTipoRuptura.idAtendimentoTipoRuptura", atendTipoRupturaQuery.getIds());
		
		List<AtendimentoRupturaImg> imgList = atendRupturaImgQuery.getLista();
		IAtendimentoRupturaImgDAO atendRupturaImgDao = (IAtendimentoRupturaImgDAO) DAOFactory.getDao(AtendimentoRupturaImg.class);
		for(AtendimentoRupturaImg img: imgList) {
			atendRupturaImgDao.remove(img);
		}
		
		List<AtendimentoTipoRuptura> atrList = atendTipoRupturaQuery.getLista();
		IAtendimentoTipoRupturaDAO atendTipoRupturaDao = (IAtendimentoTipoRupturaDAO) DAOFactory.getDao(AtendimentoTipoRuptura.class);
		for(AtendimentoTipoRuptura atr: atrList) {
			atendTipoRupturaDao.remove(atr);
		}
		
		List<AtendimentoRuptura> atendRupturas = atendRupturaQuery.getLista();
		IAtendimentoRupturaDAO atendRupturaDao = (IAtendimentoRupturaDAO) DAOFactory.getDao(AtendimentoRuptura.class);
		for(AtendimentoRuptura ar: atendRupturas) {
			atendRupturaDao.remove(ar);
		}
	}
	
	/**
	 * Loads the raw record and builds the domain entity through AtendimentoEntityFactory. A
	 * LogicException from the factory is also wrapped as RepositoryException.
	 */
	@Override
	public AtendimentoEntity getByPk(long pk) throws RepositoryException {
		try	{
			Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(pk);
			AtendimentoEntityFactory factory = new AtendimentoEntityFactory();
			return factory.create(atendimento);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (LogicException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public AtendimentoEntity get(Identity<AtendimentoEntity> idEntity)
			throws RepositoryException {
		// A null identity returns null without querying.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	/**
	 * <P><B>Descrição: </B>
	 * 		Método que busca o último atendimento de acordo com a query builder, carregando as justificativas
	 * 	</P>
	 * 
	 * @param builder
	 * @return AtendimentoResumoTO
	 * @throws RepositoryException
	 *
	 */
	public AtendimentoResumoTO ultimo(AtendimentoQueryBuilder builder) throws RepositoryException {
		try	{
		    IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		    // buscaUtimo returns a single record for the builder's query object. No match gives
		    // null, not an empty summary.
		    Atendimento atendimento = dao.buscaUtimo( builder.getQueryObject());
		    return atendimento == null ? null : getResumo(atendimento, true);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} 
	}
	
	/**
	 *  <P><B>Descrição: </B>
	 * 		Método recebe uma query builder para buscar o último atendimento, sem carregar as justificativas
	 * 	</P>
	 * 
	 * @param builder query para buscar o último atendimento
	 * @return AtendimentoResumoTO
	 * @throws RepositoryException
	 */
	public AtendimentoResumoTO ultimoAtendimento(AtendimentoQueryBuilder builder) throws RepositoryException {
		try	{
		    IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		    Atendimento atendimento = dao.buscaUtimo( builder.getQueryObject());
		    // Same lookup as ultimo, but the summary is built with an empty justification list.
		    return atendimento == null ? null : getResumo(atendimento, false);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} 
	}
	
	/**
	 * <P><B>Descrição: </B>
	 * 		Método recebe uma query builder para buscar a lista de pedido do último atendimento
	 * 	</P>
	 * 
	 * @param builder query para buscar o último atendimento
	 * @return List<PedidoAtendimentoTO>
	 * @throws RepositoryException
	 *
	 */
	public List<PedidoAtendimentoTO> pedidoListDoUltimoAtendimento(AtendimentoQueryBuilder builder) throws RepositoryException {
		try	{
		    IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		    Atendimento atendimento = dao.buscaUtimo( builder.getQueryObject());
		    // No matching record gives null rather than an empty list.
		    return atendimento == null ? null : getPedidoAtendimentoTOList(atendimento);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} 
	}
	
	/**
	 * <P><B>Descrição: </B>
	 * 		Método que busca todos os atendimentos de acordo o periodo de abertura do atendimento e o Id Local
	 * 	</P>
	 *
	 * @param inicio
	 * @param fim
	 * @param idLocal
	 * @return List<AtendimentoResumoTO>
	 * @throws RepositoryException
	 *
	 */
	public List<AtendimentoResumoTO> atendimentoPorPeriodoELocal(Date inicio, Date fim, long idLocal) throws RepositoryException {
		try	{
			// Only the id is set on a transient Local, which is all the DAO filter is given.
			Local local = new Local();
			local.setIdLocal(idLocal);
		    IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		    List<Atendimento> lista = dao.busca(inicio, fim, local);
		    List<AtendimentoResumoTO> retorno = new ArrayList<AtendimentoResumoTO>();
		    for(Atendimento item : lista) 
		    	retorno.add(getResumo(item, true));
	        return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} 
		
	}
	
	/**
	 * <P><B>Descrição: </B>
	 * 		Método que retorna resumo dos atendimentos de acordo a query builder e o parâmetro que indica 
	 * 	se deve ou não carregar as justificativas
	 * 	</P>
	 *
	 */
	public List<AtendimentoResumoTO> getAtendimentoResumoTO(AtendimentoQueryBuilder query, Boolean carregarJustificativas) throws WSException {
		// The query runs here, and each row is summarized according to the flag. A null Boolean
		// would fail when getResumo unboxes it.
		List<Atendimento> atendimentos = query.getLista();
		List<AtendimentoResumoTO> resumos = new ArrayList<AtendimentoResumoTO>();
		for (Atendimento atendimento : atendimentos) {
			resumos.add(getResumo(atendimento,carregarJustificativas));
		}
		return resumos;
	}

	/**
	 * <P><B>Descrição: </B>
	 * 		Método que retorna as justificativas do atendimento
	 * </P>
	 *
	 * @param atendimento
	 * @return List<JustificativaAtendimentoTO>
	 *
	 */
	public List<JustificativaAtendimentoTO> getJustificativas(Atendimento atendimento) {
		List<JustificativaAtendimentoTO> justificativas = new ArrayList<JustificativaAtendimentoTO>();
		// The list is iterated directly, so the record must have a non-null justification list.
		List<AtendimentoJustificativa> atendimentoJustificativaList = atendimento.getAtendimentoJustificativaList();
		for (AtendimentoJustificativa aj : atendimentoJustificativaList) {
			justificativas.add(atendimentoJustificativaToTO(aj));
		}
		return justificativas;
	}
	
	/**
	 * <P><B>Descrição: </B>
	 * 		Método que converte uma justificativa do atendimento em TO
	 * </P>
	 *
	 * @param aj
	 * @return JustificativaAtendimentoTO
	 *
	 */
	public JustificativaAtendimentoTO getJustificativa(AtendimentoJustificativa aj) {
		return atendimentoJustificativaToTO(aj);
	}

	/**
	 * Builds the TO with the justification id narrowed to int, the type pk as text and an empty
	 * image list. Example: type pk 42 becomes "42".
	 */
	private JustificativaAtendimentoTO atendimentoJustificativaToTO(AtendimentoJustificativa aj) {
		TipoJustificativa tipoJustificativa = aj.getTipoJustificativa();
		String pk = String.valueOf(tipoJustificativa.getPK());
		String tipoDescricao = tipoJustificativa.getDescricao();
		String obs = aj.getObservacao();
		return new JustificativaAtendimentoTO(
				(int) aj.getIdAtendimentoJustificativa(), pk, tipoDescricao, obs,
				new ArrayList<>(0));
	}

	/**
	 * <P><B>Descrição: </B>
	 * 		Método que retorna o objeto atendimento resumo TO.
	 * </P>
	 *
	 * @param atendimento
	 * @return AtendimentoResumoTO
	 * @throws DAOException 
	 *
	 */
	private AtendimentoResumoTO getResumo(Atendimento atendimento, Boolean carregarJustificativas) throws DAOException {
		// A null record, or one whose pk is 0, yields the fixed default summary from the else
		// branch: zero ids, empty strings, current dates, all flags false and origin "SIM3GWEB".
		AtendimentoResumoTO to = null;
		if(atendimento != null && atendimento.getPK() != 0 ) {
				long id = atendimento.getPK();
				
				IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
				// The transmitted flag comes from the DAO, not from a field of the record.
				boolean isTransmitido = dao.isTransmitida(atendimento);
				boolean isCertificado = false;
				// Se no banco encontrou um valor 1, foi certificado.
				if ( atendimento.getIdnPontoGpsAutenticado() == 1 ) {
					isCertificado = true;
				}
				if ( ! isCertificado ) {
					if ( atendimento.getPontoGpsInicial() == null && atendimento.getPontoGpsFinal() == null && atendimento.getPontoGps() == null ) {
						isCertificado = false;
					} else {
						isCertificado = true;
					}
				}
				boolean isTransmitidoERP = false;
				// Exported to the ERP only when the stored flag is exactly 1.
				if (atendimento.getIdnExportadoERP() == 1) {
					isTransmitidoERP = true;
				} 
				
				
				// Partner, local and user are read without null checks, so they must be set. The
				// attendance type is optional and falls back to "" and 0.
				String cliente =  atendimento.getParceiroAtendido().getNomeParceiro();
				String localString = atendimento.getLocalAtendido().getDescricao();
				Date dataAtendimento = atendimento.getDataInicio();
				Date dataFim = atendimento.getDataFim();
				String tipoAtendimento = ""; 
				if(atendimento.getTipoAtendimento() != null) {
					tipoAtendimento = atendimento.getTipoAtendimento().getDescricao();
				}
				
				long idTipoAtendimento = 0l;
				if(atendimento.getTipoAtendimento() != null) {
					idTipoAtendimento = atendimento.getTipoAtendimento().getPK();
				}
				String hora = atendimento.getHoraInicio();
				String sglOrigemAtendimento = atendimento.getSglOrigemAtendimento();
				String profissional = atendimento.getUsuario().getNome();
				long idProfissional = atendimento.getUsuario().getPK();
				long idCliente = atendimento.getParceiroAtendido().getPK();
				List<JustificativaAtendimentoTO> justificativas;
				
				// Justifications are loaded only on request; otherwise an empty list is passed.
				if(carregarJustificativas) {
					justificativas = getJustificativas(atendimento);
				} else {
					justificativas = new ArrayList<JustificativaAtendimentoTO>();
				}
				
				
				// The summary is marked finished exactly when horaFim is not null. A null origin
				// is sent as "".
				to = new AtendimentoResumoTO(id, atendimento.getParceiroAtendido().getIdParceiro(), cliente, 
						atendimento.getLocalAtendido().getIdLocal(),
						localString, idProfissional, profissional, 
						dataAtendimento, tipoAtendimento, hora, atendimento.getHoraFim(), 
						justificativas, 
						atendimento.getHoraFim() != null, dataFim, atendimento.getTempoAtendimento(), isTransmitido , isCertificado, isTransmitidoERP, (sglOrigemAtendimento != null ? sglOrigemAtendimento : ""), idCliente, idTipoAtendimento);
		}
		else {
			to = new AtendimentoResumoTO(0l, 0l, "", 0l, "", 0l, "", new Date(), "", "", "", new ArrayList<JustificativaAtendimentoTO>(0), false, new Date(), 0l, false, false, false, "SIM3GWEB", 0l);
		}
		return to;
	}

	/**
	 * <P><B>Descrição: </B>
	 * 		Método que retorna uma lista de Pedido Atendimento TO de acordo o atendimento passado por parâmetro
	 * 	</P>
	 * 
	 * @param atendimento
	 * @return List<PedidoAtendimentoTO>
	 *
	 */
	private List<PedidoAtendimentoTO> getPedidoAtendimentoTOList(Atendimento atendimento ) {
		List<PedidoAtendimentoTO> retorno = new ArrayList<PedidoAtendimentoTO>();
			// The order list is iterated directly and must not be null. quantidadeItens sums the
			// line quantities, while the product count is the number of lines. Example: lines of 2
			// and 3.5 give 5.5 items and 2 products.
			List<Pedido> pedidos = atendimento.getPedidoList();
			for(Pedido pedido : pedidos) {
				List<PedidoProduto> pedidoProdutoList = pedido.getPedidoProdutoList();
				BigDecimal quantidadeItens = DecimalUtils.zero();
				//@TODO acertar a quantidadeItens
				if (pedidoProdutoList != null) {
					for (PedidoProduto pp : pedidoProdutoList) {
						quantidadeItens = quantidadeItens.add(pp.getQuantidade());
					}
				}
				String s = "";
				// An order without a type gets an empty description.
				if(pedido.getTipoPedido() != null)
					s = pedido.getTipoPedido().getDescricao();
				retorno.add(new PedidoAtendimentoTO(
						pedido.getIdPedido(), quantidadeItens, pedido.getValorTotal(), 
						pedidoProdutoList != null ? pedidoProdutoList.size() : 0, s,
						pedido.getDataPedido(), pedido.getNumeroPedido(), pedido.getNumeroPedidoCliente(), pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido()));
			}
		return retorno;
	}
	
	/**
	 * Computes the same totals as getPedidoAtendimentoTOList but fills a listing TO through
	 * setters, adding client, local and professional names. The unit is set only when a sales
	 * branch exists.
	 */
	private List<PedidoAtendimentoTO> getPedidoAtendimentoListagem(List<Pedido> pedidos) {
		List<PedidoAtendimentoTO> retorno = new ArrayList<PedidoAtendimentoTO>();
			for(Pedido pedido : pedidos) {
				List<PedidoProduto> pedidoProdutoList = pedido.getPedidoProdutoList();
				BigDecimal quantidadeItens = DecimalUtils.zero();
				//@TODO acertar a quantidadeItens
				if (pedidoProdutoList != null) {
					for (PedidoProduto pp : pedidoProdutoList) {
						quantidadeItens = quantidadeItens.add(pp.getQuantidade());
					}
				}
				String s = "";
				if(pedido.getTipoPedido() != null)
					s = pedido.getTipoPedido().getDescricao();
				
				PedidoAtendimentoTO to = new PedidoAtendimentoTO(); 
				to.setCliente(pedido.getParceiro().getNomeParceiro());
				to.setData(pedido.getDataPedido());
				to.setDescricao(s);
				to.setIdPedido(pedido.getIdPedido());
				to.setLocal(pedido.getLocal().getDescricao());
				to.setNumeroPedido(pedido.getNumeroPedido());
				to.setProfissional(pedido.getUsuarioProfissional().getNome());
				to.setQuantidadeItens(quantidadeItens);
				to.setQuantidadeProdutos(pedidoProdutoList != null ? pedidoProdutoList.size() : 0);
				to.setSglTipoStituacaoPedido(pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido());
				if(pedido.getLocalFilialVenda() != null){
					to.setUnidade(pedido.getLocalFilialVenda().getDescricao());
				}
				to.setValorTotal(pedido.getValorTotal());
				
				retorno.add(to);
			}
		return retorno;
	}

	/**
	 * <P><B>Descrição: </B>
	 * 		Método que retorna o atendimento de acordo com o Id do atendimento
	 * </P>
	 * 
	 * @param idAtendimento
	 * @return AtendimentoResumoTO
	 * @throws RepositoryException
	 *
	 */
	public AtendimentoResumoTO atendimentoPorId(long idAtendimento) throws RepositoryException
	{
		
		try {
			// Unlike the order lookups, a missing record here returns the default summary, because
			// getResumo handles null itself.
			Atendimento item = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento);
		    return getResumo(item, true); 
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}	
	
	/**
	 * <P><B>Descrição: </B>
	 * 		Método que retorna a lista de pedidos de acordo o atendimento
	 * </P>
	 * 
	 * @param idAtendimento
	 * @return List<PedidoAtendimentoTO>
	 * @throws RepositoryException
	 *
	 */
	public List<PedidoAtendimentoTO> pedidosPorAtendimento(long idAtendimento) throws RepositoryException{
		try {
			Atendimento item = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento);
		    // The loaded record is passed straight to the order builder, which reads its order
		    // list.
		    return getPedidoAtendimentoTOList(item);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<PedidoAtendimentoTO> pedidosPorAtendimentoListagem(long idAtendimento) throws RepositoryException{
		try {
			// The record is loaded first so the DAO can return its orders sorted by order number.
			Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento);
			IAtendimentoDAO atendimentoDAO = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
			List<Pedido> pedidos = atendimentoDAO.buscaPedidosAtendimentoOrderByNumeroPedido(atendimento);
			return getPedidoAtendimentoListagem(pedidos);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Runs the builder's query and returns the raw records, wrapping only DAOException.
	 */
	public List<Atendimento> getEntityList(AtendimentoQueryBuilder query) throws RepositoryException {
		try {
			List<Atendimento> atendimentos = query.getLista();
			return atendimentos;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * The client total given to the report is the number of active clients of the profissional,
	 * or zero when no profissional is chosen. The report is null when that lookup returns null.
	 */
	public RelatorioEstatisticoTO getAtendimentoEstatisticoReport(ContextoRelatorioEstatistico context) throws Exception {
		// Starts from the report's date range; the remaining filters are added only when the
		// context supplies them.
		AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
		query.inicio(context.getDataInicio())
			 .fim(context.getDataFim());

		Identity<?> profissional = context.getProfissionalIdentity();
		// With a profissional this loads that user's active clients, whose count becomes the
		// report's client total.
		List<ClienteTO> list = profissional != null ? buscarTotalClientesPorProfissional(profissional.longValue()) : new ArrayList<ClienteTO>();
		
		Identity<?> cliente = context.getClienteIdentity();
		if (profissional != null) {
			query.usuarioHierarquia(profissional.longValue());
		}
		if (cliente != null) {
			query.cliente(cliente.longValue());
		}
		// With both flags set, an OR sub-query joins naoFinalizado(true) and naoFinalizado(false),
		// so records in either state match. With one flag only that state is kept; with neither
		// flag the state is not filtered.
		if (context.isFinalizado() && context.isNaoFinalizado()) {
			AtendimentoQueryBuilder query2 = new AtendimentoQueryBuilder(IRestriction.OR);
			query2.naoFinalizado(true);
			query2.naoFinalizado(false);
			query.addQuery(query2);
		} else {
			if (context.isFinalizado()) {
				query.naoFinalizado(true);
			}
			if (context.isNaoFinalizado()) {
				query.naoFinalizado(false);
			}
		}
		
		// Narrows the report to a single attendance when the context names one.
		if(context.isExistsAtendimento())
			query.field("idAtendimento", context.getIdAtendimento());
		
		List<Atendimento> atendimentos = query.getLista();
		RelatorioEstatisticoTO relatorioEstatisticoTO = null;
		if(list != null) {
			relatorioEstatisticoTO = RelatorioEstatisticoTO.create(atendimentos, context, BigDecimal.valueOf(list.size()));
		}							 
		return relatorioEstatisticoTO;
	}
	
	/**
	 * The first builder is replaced by the one from and(). The query then keeps the clients of the
	 * given user (passing true to usuario) and only active ones.
	 */
	public List<ClienteTO> buscarTotalClientesPorProfissional(long usuarioProfissional) throws Exception {
		ClienteQueryBuilder query = new ClienteQueryBuilder();
		query = ClienteQueryBuilder.and();
		query.usuario(usuarioProfissional, true);
		query.somenteAtivos();
		return new ClienteEntityRepository().busca(query);
	}
	
	public Long getQtdAtendimentosCliente(Long idCliente, boolean finalizado) throws WSException {
		IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		// Delegates to the DAO, which counts the client's records filtered by the finalized flag.
		return dao.getQtdAtendimentosCliente(idCliente, finalizado);
	}
	
	public Map<Long, AtendimentoImagemTO> getImagens(long idAtendimento) throws Exception {
		// LinkedHashMap keeps the DAO's order, and each entry is keyed by the image row pk.
		Map<Long, AtendimentoImagemTO> imagensTO= new LinkedHashMap<Long, AtendimentoImagemTO>();
		List<byte[]> imagens = new ArrayList<byte[]>();

		IAtendimentoImagemDAO dao = (IAtendimentoImagemDAO) DAOFactory.getDao(AtendimentoImagem.class);
		List<AtendimentoImagem> iai = dao.getIdList(idAtendimento);
		
		for (AtendimentoImagem atendimentoImagem : iai) {
			AtendimentoImagemTO atendimentoImagemTO = new AtendimentoImagemTO();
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
			// The bytes of the linked Imagem are preferred when it has image content; otherwise
			// the image and thumbnail stored on the row itself are used.
			if (imagem != null && imagem.getImagem() != null) {
				atendimentoImagemTO.setImagem(imagem.getImagem());
				atendimentoImagemTO.setMiniatura(imagem.getMiniatura());
			} else {
				atendimentoImagemTO.setImagem(atendimentoImagem.getImagem());
				atendimentoImagemTO.setMiniatura(atendimentoImagem.getMiniatura());
			}
			
			imagensTO.put(atendimentoImagem.getPK(), atendimentoImagemTO);
		}
		
		return imagensTO;
	}
	
	
	
	
}
