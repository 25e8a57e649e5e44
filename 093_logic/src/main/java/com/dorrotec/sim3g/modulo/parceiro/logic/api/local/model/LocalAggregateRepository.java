/*
 * Loads and saves the Local aggregate, a site record tied to a partner (Parceiro), through DAOs
 * obtained from DAOFactory, and converts between Local rows and LocalAggregate objects with
 * LocalAggregateFactory. The add method is the write path. It loads the stored Local and snapshots
 * its child lists before the aggregate writes into it. For each child list it then removes rows
 * that left and persists rows that are new or changed. After that it links the partner, the GPS
 * seat point, price tables, payment conditions and billing types, and persists the Local once
 * more. The read methods run a query or consulta and map each Local into an aggregate, ComboTO,
 * TableTO or Identity, wrapping DAOException in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalCondicaoPagamentoDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalReferenciaDAO;
import com.dorrotec.sim3g.dao.api.ILocalTabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoCobrancaDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroLocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoLocalDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.sim3g.entity.api.model.LocalRegiao;
import com.dorrotec.sim3g.entity.api.model.LocalSegmento;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.LocalTipoCobranca;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.CriaPontoGpsAreaSedePorLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemPontoGpsAreaSedePorLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.LocalEntregaQueries;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadresposta.OperacaoCadRespostaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no fields, so nothing carries over between calls; each method fetches its DAOs from
 * DAOFactory every time it runs.
 */
public class LocalAggregateRepository implements IRepository<LocalAggregate> {

	/**
	 * Creates or updates a Local. If a Local with the aggregate's id exists, it is reused and
	 * updated; otherwise a new Local is built with the aggregate's pk. Each child list is then
	 * synced against the snapshot taken before the aggregate's data is copied in. The order of
	 * steps matters. The Local is persisted before its children so they can reference its PK, and
	 * it is persisted again at the end.
	 */
	@Override
	public void add(LocalAggregate entity) throws WSException, ValidationException {
		try {
			
			ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
			
			// These hold the child lists as they were before entity.toLocal runs, and act as the
			// "before" side of every diff below. They stay null when no Local is found, and in
			// that case they are passed to EntityListUtils as null.
			List<ContatoPessoa> contatosList = null;
			List<LocalReferencia> referenciasList = null;
			List<LocalTelefone> telefones = null;
			List<LocalEmail> emails = null;
			List<LocalTipoLocal> localTipoLocais = null;
			List<LocalTipologia> tipologias = null;
			List<LocalRegiao> regioes = null;
			List<LocalIdentificacao> identificaoes = null;
			List<LocalFilial> localFiliais = null;
			List<UsuarioLocal> usuariosLocal = null;
			List<LocalSegmento> segmentos = null;
			
			// Requires entity.getId() to be non-null, because longValue() is called on it
			// directly.
			Local local = (Local) dao.findByPk(entity.getId().longValue());
					
			if(local!=null){
				contatosList = local.getContatoPessoaList();
				referenciasList = local.getLocalReferenciaList();
				telefones = local.getLocalTelefoneList();
				emails = local.getLocalEmailList();
				localTipoLocais = local.getLocalTipoLocalList();
				tipologias = local.getLocalTipologiaList();
				regioes = local.getLocalRegiaoList();
				identificaoes = local.getLocalIdentificacaoList();
				localFiliais = local.getLocFilialList();
				usuariosLocal = local.getUsuarioLocalList();
				segmentos = local.getLocalSegmentoList();
				
			}
			else {
				// No stored row matched, so the Local takes the aggregate's pk and the snapshots
				// above remain null.
				local = new Local(); 
				local.setPK(entity.pk);
			}				

			// The export flag is set to 0 on every save, whether or not any field changed.
			local.setIdnExportadoERP((byte) 0);
			
			// After these two calls the Local's lists hold the aggregate's new state, which the
			// rest of the method compares with the snapshots.
			entity.toLocal(local);
			entity.localizacaoVO.toLocal(local);

			// Persisted here, before any child row, so that the PK written back into entity.pk on
			// the next line exists and the children can point to this Local.
			dao.persist(local);

			entity.pk = local.getPK();

			IDAO contatoDAO = DAOFactory.getDao(ContatoPessoa.class );
			IDAO emailDAO = DAOFactory.getDao(ContatoPessoaEmail.class );
			IDAO telefoneDAO = DAOFactory.getDao(ContatoPessoaTelefone.class );
			IDAO localTipoLocalDAO = DAOFactory.getDao(LocalTipoLocal.class );
			IDAO localFilialDAO = DAOFactory.getDao(LocalFilial.class );
			IDAO usuarioLocalDAO = DAOFactory.getDao(UsuarioLocal.class);
			IDAO tipologiaDAO = DAOFactory.getDao(LocalTipologia.class);
			IDAO regiaoDAO = DAOFactory.getDao(LocalRegiao.class);
			IDAO segmentoDAO = DAOFactory.getDao(LocalSegmento.class);
			IDAO identificacaoDAO = DAOFactory.getDao(LocalIdentificacao.class);
			
			ILocalTabelaPrecoDAO localTabelaPrecoDao = (ILocalTabelaPrecoDAO) DAOFactory.getDao(LocalTabelaPreco.class);
			ILocalCondicaoPagamentoDAO localCondicaoPagamentoDAO = (ILocalCondicaoPagamentoDAO) DAOFactory.getDao(LocalCondicaoPagamento.class);
			ILocalTipoCobrancaDAO localTipoCobrancaDAO = (ILocalTipoCobrancaDAO)DAOFactory.getDao(LocalTipoCobranca.class);		

			// Contatos
			List<ContatoPessoa> itensAtuaisContato = local.getContatoPessoaList();
			// Whatever disjuncao returns for (old, current) is removed below. Each contact's
			// phones and emails are removed first, then its OperacaoCadResposta rows by contact
			// id, and only then the contact itself, so that no dependent row still refers to a
			// contact when it goes.
			List<ContatoPessoa> removerContato = EntityListUtils.disjuncao(contatosList, itensAtuaisContato);
			
	        for (ContatoPessoa contato : removerContato) {
	        	
	        	List<ContatoPessoaTelefone> telefones2 = contato.getContatoPessoaTelefoneList();
	        	
	            // A contact with no phone or email list is given an empty list so the removal
	            // loops simply do nothing.
	            if(telefones2 == null) {
	            	telefones2 = new ArrayList<ContatoPessoaTelefone>(0);
	            }	            
	            	            
	            for (ContatoPessoaTelefone telefone : telefones2) {
	                  telefoneDAO.remove(telefone);
	            }
	            
	            List<ContatoPessoaEmail> emails2 = contato.getContatoPessoaEmailList();
	            
	            if(emails2 == null) {
	                  emails2 = new ArrayList<ContatoPessoaEmail>(0);
	            }	            
	            	          
                for (ContatoPessoaEmail email : emails2) {
                        emailDAO.remove(email);
                }	                                  
	            
	            OperacaoCadRespostaEntityRepository respostaRepository = new OperacaoCadRespostaEntityRepository();
	            
	            respostaRepository.removeByContato( contato.getIdContatoPessoa() );
	            
	            contatoDAO.remove(contato);
	            
	        }	        
			
			// Each current contact is re-pointed at this partner and this Local only where its
			// stored link differs. It is persisted only when entity.cliente resolves to a
			// Parceiro; with no partner, current contacts are not persisted in this loop.
			for (ContatoPessoa contato : itensAtuaisContato) {
				
				Parceiro pcro = ModelUtil.fromIdentity(entity.cliente, Parceiro.class);				
				if ((pcro != null) && (local != null))
				{
					if ( (contato.getParceiro() == null) || (contato.getParceiro().getIdParceiro()!= pcro.getIdParceiro()) )
						contato.setParceiro(pcro);
					if ( (contato.getLocal() == null) || (contato.getLocal().getIdLocal()!= local.getIdLocal()) )
						contato.setLocal(local);
					contatoDAO.persist(contato);
				}				
			}
			
			local.setContatoPessoaList(itensAtuaisContato);
			
			// Referencias
			ILocalReferenciaDAO referenciaDAO = (ILocalReferenciaDAO) DAOFactory.getDao(LocalReferencia.class);
			List<LocalReferencia> itensAtuaisReferencia = local.getLocalReferenciaList();
			// Dropped references are removed. Every current reference is then re-linked to the
			// Local and partner, has its export flag set to 0, and is persisted whether or not it
			// changed.
			List<LocalReferencia> removerReferencia = EntityListUtils.disjuncao(referenciasList, itensAtuaisReferencia);
			
			for (LocalReferencia referencia : removerReferencia) {
				referenciaDAO.remove(referencia);
			}
			
			for (LocalReferencia referencia : itensAtuaisReferencia) {
				referencia.setLocal(local);
				referencia.setParceiro(ModelUtil.fromIdentity(entity.cliente, Parceiro.class));
				referencia.setIdnExportadoErp((byte)0);
				referenciaDAO.persist(referencia);
			}
			
			local.setLocalReferenciaList(itensAtuaisReferencia);
			
			// Telefones
			IDAO telefoneDAO1 = DAOFactory.getDao(LocalTelefone.class );
			
			// emailDAO switches here from the ContatoPessoaEmail DAO to the LocalEmail DAO. The
			// contact-email removals above depend on the old DAO, so this line has to stay after
			// the contact block.
			emailDAO = DAOFactory.getDao(LocalEmail.class );
			
			List<LocalTelefone> telefonesAtuais = local.getLocalTelefoneList();
			
			// Phones present in the snapshot but missing from the current list are removed.
			final List<LocalTelefone> removerTelefone = EntityListUtils.disjuncao(telefones, telefonesAtuais);
			
			for (LocalTelefone telefone : removerTelefone) {
				telefoneDAO1.remove(telefone);
			}
			
			// Itera sobre a intersecao entre as entidades antigas e novas com o objetivo
			// de atualiza-las com os campos recem modificados para posterior exportacao
			List<LocalTelefone> telefonesIntersecao = EntityListUtils.intersecao(telefonesAtuais, telefones);
			
			// Phones are matched to their old copy by PK, and only a changed number resets the
			// export flag. Example: old PK 7 "1234" and new PK 7 "5678" set the flag to 0, while
			// an unchanged number keeps its flag. The comparison uses the incoming text before the
			// normalisation below.
			for (LocalTelefone newTel : telefonesIntersecao) {
				
				for (LocalTelefone oldTel : telefones) {
					
					if(newTel.getPK() == oldTel.getPK() && 
							newTel.getTelefone() != null && 
							!newTel.getTelefone().equals(oldTel.getTelefone())) {
						newTel.setIdnExportadoErp((byte) 0);
					}
				}
			}
			
			// Persiste a nova lista de telefones atuais
			for (LocalTelefone telefone : telefonesAtuais) {
				
				// Phones with a null number are neither normalised nor persisted, but they stay in
				// the list set back on the Local. The number is NFD-normalised, stripped of '-',
				// '(' and ')', then trimmed and cleared of spaces. Example: "(11) 3456-7890"
				// becomes "1134567890".
				if (telefone.getTelefone() != null) {
					String telTemp = Normalizer.normalize(telefone.getTelefone(), Normalizer.Form.NFD);
					telTemp = telTemp.replaceAll("[-()]", "").trim().replace(" ", "");
					telefone.setTelefone(telTemp);
					telefone.setLocal(local);
					telefone.setParceiro(ModelUtil.fromIdentity(entity.cliente, Parceiro.class));
					telefoneDAO1.persist(telefone);
				}
			}
			
			local.setLocalTelefoneList(telefonesAtuais);
			
			// Emails
			
			List<LocalEmail> emailsAtuais = local.getLocalEmailList();
			List<LocalEmail> removerEmail = EntityListUtils.disjuncao(emails, emailsAtuais);
			
			for (LocalEmail email : removerEmail) {
				emailDAO.remove(email);
			}
			
			// Itera sobre a intersecao entre as entidades antigas e novas com o objetivo
			// de atualiza-las com os campos recem modificados para posterior exportacao
			List<LocalEmail> emailsIntersecao = EntityListUtils.intersecao(emailsAtuais, emails);
			
			for (LocalEmail newEmail : emailsIntersecao) {
				
				for (LocalEmail oldEmail : emails) {
					
					// getEmail() is called without a null check, so each email in the intersection
					// must have a non-null address. As with phones, only a changed address resets
					// the export flag.
					if(newEmail.getPK() == oldEmail.getPK() &&
							!newEmail.getEmail().equals(oldEmail.getEmail())) {
						newEmail.setIdnExportadoErp((byte) 0);
					}
				}
			}
			
			// Unlike phones, every current email is re-linked and persisted, with no filter on
			// null addresses.
			for (LocalEmail email : emailsAtuais) {
				
				email.setLocal(local);
				email.setParceiro(ModelUtil.fromIdentity(entity.cliente, Parceiro.class));
				emailDAO.persist(email);
			}
			
			local.setLocalEmailList(emailsAtuais);
			
			// TipoLocal
			List<LocalTipoLocal> localTipoLocaisAtuais = local.getLocalTipoLocalList();
			
			List<LocalTipoLocal> removerLocalTipoLocal = EntityListUtils.disjuncao(localTipoLocais, localTipoLocaisAtuais);
			
			// A row in the removal list is deleted only when the aggregate no longer holds that
			// TipoLocal by PK, cast to int. A row the aggregate still lists survives even though
			// disjuncao returned it.
			for (LocalTipoLocal localTipoLocal : removerLocalTipoLocal) {
				if (entity.getTipoLocal((int)localTipoLocal.getTipoLocal().getPK()) == null) {
					localTipoLocalDAO.remove(localTipoLocal);
				}
			}
			
			// Only TipoLocal entries whose PK is absent from the snapshot are persisted; rows that
			// already existed are not written again. Example: old {1,2} and current {2,3} persist
			// 3. Entry 1 is removed above only if entity.getTipoLocal(1) is null.
			for (LocalTipoLocal localTipoLocal : localTipoLocaisAtuais) {
				
				boolean tipoLocalExistente = false;
				
				if (localTipoLocais != null) {	
					
					for (LocalTipoLocal local1 : localTipoLocais) {
						
						if (local1.getTipoLocal().getPK() == localTipoLocal.getTipoLocal().getPK()) {
							tipoLocalExistente = true;
						}
					}
				}
				
				if (tipoLocalExistente == false) {
			
					localTipoLocal.setLocal(local);
					localTipoLocalDAO.persist(localTipoLocal);
				}
			}
			
			// LocalFilial
			List<LocalFilial> localFiliaisAtuais = local.getLocFilialList();
			
			List<LocalFilial> removerLocalFilial = EntityListUtils.disjuncao(localFiliais, localFiliaisAtuais);
			
			for (LocalFilial filial : removerLocalFilial) {
				
				// A filial link is removed when its filial yields no Identity, or when the
				// aggregate holds no filial under that identity's string form.
				Identity<FilialEntity> identity = Identity.createFrom(filial.getFilial());
				
				if (identity == null || entity.getFilial(identity.toString()) == null) {
					localFilialDAO.remove(filial);
				}
			}
			
			// When a current filial matches an old one by filial PK, the old row's PK is copied
			// over so that persist updates that row instead of adding a second one. The filial
			// Local is then reloaded by PK, and every current filial is persisted.
			for (LocalFilial filial : localFiliaisAtuais) {
				
				if(localFiliais != null) {
					
					for(LocalFilial f : localFiliais) {
						if(f.getFilial().getPK() == filial.getFilial().getPK()) {
							filial.setPK(f.getPK());
						}
					}
				}
				
				Local localFilial = (Local) dao.findByPk( filial.getFilial().getPK() );
				filial.setFilial( localFilial );				
				filial.setLocal(local);				
				
				localFilialDAO.persist(filial);				
			}
			
			//UsuarioLocal
			List<UsuarioLocal> usuarioLocalAtuais = local.getUsuarioLocalList();
			
			List<UsuarioLocal> removerUsuarioLocal = EntityListUtils.disjuncao(usuariosLocal, usuarioLocalAtuais);
			
			for (UsuarioLocal ul : removerUsuarioLocal) {
				
				// The aggregate's profissionais map is keyed by the user's long id. A user link is
				// removed only when that id is missing from the map.
				Identity<UsuarioEntity> identity = Identity.createFrom(ul.getUsuario()); 
				
				if (!entity.getProfissionais().containsKey(identity.longValue())) {
					usuarioLocalDAO.remove(ul);
				}
			}
			
			// Same rule as TipoLocal: a user link is persisted only if no snapshot entry has the
			// same user PK. The inner loop stops at the first match.
			for(UsuarioLocal ul : usuarioLocalAtuais){
				
				boolean usuarioLocalExistente = false;
				
				if (usuariosLocal != null) {
					for(UsuarioLocal it : usuariosLocal){
						if(it.getUsuario().getPK() == ul.getUsuario().getPK()){
							usuarioLocalExistente = true;
							break;
						}
					}
				}
				
				if(usuarioLocalExistente == false){
					ul.setLocal(local);
					usuarioLocalDAO.persist(ul);
				}				
			}			
			
			//Tipologia
			List<LocalTipologia> tipologiaAtuais = local.getLocalTipologiaList();
			
			// Tipologia follows the TipoLocal pattern. A row is removed only when
			// entity.getTipologia no longer finds its PK, and only tipologias missing from the
			// snapshot are persisted.
			List<LocalTipologia> removerLocalTipologia = EntityListUtils.disjuncao(tipologias, tipologiaAtuais);
			
			for (LocalTipologia tipologia : removerLocalTipologia) {
				
				if(entity.getTipologia((int)tipologia.getTipologia().getPK()) == null){
					tipologiaDAO.remove(tipologia);
				}				
			}
			
			for(LocalTipologia tipologia : tipologiaAtuais){
				
				boolean tipologiaExistente = false;
				
				if (tipologias != null) {
					
					for(LocalTipologia tipologia1 : tipologias){
						
						if (tipologia1.getTipologia().getPK() == tipologia.getTipologia().getPK()) {
							
							tipologiaExistente = true;
						}
					}					
				}
				
				if(tipologiaExistente == false){
					tipologia.setLocal(local);
					tipologiaDAO.persist(tipologia);
				}
			}
			
			//Regiao
			List<LocalRegiao> regiaoAtuais = local.getLocalRegiaoList();
			
			// Regiao follows the same pattern, checked against entity.getRegiao by PK cast to int.
			List<LocalRegiao> removerLocal = EntityListUtils.disjuncao(regioes, regiaoAtuais);
			
			for (LocalRegiao regiao : removerLocal) {
				
				if (entity.getRegiao((int)regiao.getRegiao().getPK()) == null) {
					
					regiaoDAO.remove(regiao);					
				}
			}
			
			for (LocalRegiao regiao : regiaoAtuais) {
				
				boolean regiaoExistente = false;
				
				if (regioes != null) {
					
					for(LocalRegiao regiao1 : regioes){
						
						if (regiao1.getRegiao().getPK() == regiao.getRegiao().getPK()) {
							
							regiaoExistente = true;
						}
					}
				}
				
				if (regiaoExistente == false) {
					
					regiao.setLocal(local);
					regiaoDAO.persist(regiao);
				}				
			}
			
			//Segmento
			List<LocalSegmento> segmentoAtuais = local.getLocalSegmentoList();
			
			// Segmento follows the same pattern, checked against entity.getSegmento by PK cast to
			// int.
			List<LocalSegmento> removerSegmento = EntityListUtils.disjuncao(segmentos, segmentoAtuais);
			
			for(LocalSegmento segmento : removerSegmento){				
				
				if (entity.getSegmento((int)segmento.getSegmento().getPK()) == null) {
					
					segmentoDAO.remove(segmento);
				}
			}
			
			for (LocalSegmento segmento : segmentoAtuais) {
				
				boolean segmentoExiste = false;
				
				if (segmentos != null) {
					
					for(LocalSegmento segmento1 : segmentos){
						if(segmento1.getSegmento().getPK() == segmento.getSegmento().getPK()){
							segmentoExiste = true;
						}
					}
				}
				
				if (segmentoExiste == false) {
					
					segmento.setLocal(local);
					segmentoDAO.persist(segmento);
				}
			}
			
			//Identificacao
			List<LocalIdentificacao> identificacaoAtuais = local.getLocalIdentificacaoList();
			
			// Identifications have no aggregate-side check: anything disjuncao returns is removed.
			List<LocalIdentificacao> removerIdentificacao = EntityListUtils.disjuncao(identificaoes, identificacaoAtuais);
			
			for(LocalIdentificacao identificacao : removerIdentificacao){
				identificacaoDAO.remove(identificacao);
			}
			
			// Every current identification is persisted. For a row with a non-zero id that matches
			// a snapshot row, a changed document sets the export flag to 0; otherwise the old flag
			// is copied over. Example: id 5 with "A" changed to "B" gives flag 0, while unchanged
			// keeps the old value. Rows with id 0 keep whatever flag they carry.
			for (LocalIdentificacao identificacao : identificacaoAtuais) {
				
				if (identificaoes != null) {
					
					for(LocalIdentificacao identificacaoAntiga : identificaoes){
						
						if(identificacao.getIdLocalIdentificacao() != 0l){
							
							if (identificacao.getIdLocalIdentificacao() == identificacaoAntiga.getIdLocalIdentificacao() &&
									!identificacao.getDocumentoIdentificacao().equals(identificacaoAntiga.getDocumentoIdentificacao())) {
								identificacao.setIdnExportadoERP((byte)0);
							} else if (identificacao.getIdLocalIdentificacao() == identificacaoAntiga.getIdLocalIdentificacao()) {
								identificacao.setIdnExportadoERP(identificacaoAntiga.getIdnExportadoERP());
							}
						}
					}
				}
				
				identificacao.setLocal(local);
				identificacaoDAO.persist(identificacao);
			}
			
			// The creating user is linked as responsible (idnUsuarioResponsavel 1) only when no
			// UsuarioLocal for that user and Local is found and the Local's user list is empty. A
			// Local that already has users gets no responsible link here.
			if (entity.usuario != null) {
				IUsuarioLocalDAO ulDAO = (IUsuarioLocalDAO) DAOFactory.getDao( UsuarioLocal.class );
				UsuarioLocal usuarioLocal =
					ulDAO.busca(ModelUtil.fromIdentity(entity.usuario, Usuario.class), local);
				if (usuarioLocal == null) {
					UsuarioLocal ul = new UsuarioLocal();
					ul.setLocal(local);
					ul.setUsuario(ModelUtil.fromIdentity(entity.usuario, Usuario.class));
					ul.setIdnUsuarioResponsavel((byte) 1);
					if (local.getUsuarioLocalList() == null)
						local.setUsuarioLocalList(new ArrayList<UsuarioLocal>(0));

					if (local.getUsuarioLocalList().size() == 0) {
						ulDAO.persist(ul);
						local.getUsuarioLocalList().add(ul);
					}
				} 
			}

			// cliente stays null when the aggregate has no partner, and it is later set as the
			// partner on new price-table rows.
			Parceiro cliente = null;
			if (entity.cliente != null) {

				IDAO clienteDAO = DAOFactory.getDao( Parceiro.class );

				// The partner looked up here is used below without a null check, so a Parceiro
				// with this id must exist.
				long idParceiro = entity.cliente.longValue();

				cliente = (Parceiro) clienteDAO.findByPk( idParceiro );

				IParceiroLocalDAO plDAO =
					(IParceiroLocalDAO) DAOFactory.getDao( ParceiroLocal.class );
				// A ParceiroLocal link is created only when plDAO.busca finds none for this
				// partner and Local, which keeps repeated saves from adding more links.
				if (plDAO.busca(cliente, local) == null) {

					ParceiroLocal pl = new ParceiroLocal();
					pl.setParceiro(cliente);
					pl.setLocal(local);
					plDAO.persist(pl);					

					if (local.getParceiroLocalList() == null)
						local.setParceiroLocalList(new ArrayList<ParceiroLocal>());
					local.getParceiroLocalList().add(pl);
				}									
				
				// The Local is appended to the partner's list on every call, with no contains
				// check.
				if (cliente.getLocalList() == null)
					cliente.setLocalList(new ArrayList<Local>(0));
				cliente.getLocalList().add(local);

				// Saving a Local through a partner clears that partner's three anonymisation
				// fields before the partner is persisted.
				cliente.setUsuarioAnonimizacao(null);
				cliente.setDataAnonimizacao(null);
				cliente.setHoraAnonimizacao(null);
				
				clienteDAO.persist( cliente );		
				
				if (local.getParceiroList() == null)
					local.setParceiroList( new ArrayList<Parceiro>(0));
				local.getParceiroList().add( cliente );	
			}
			
			// A seat GPS point is created only when the address carries one and the Local has no
			// area, or its first area has no seat point. An existing seat point is never replaced
			// here.
			if (entity.localizacaoVO.getPontoSede() != null) {
				
				PontoGps pontoGps = new PontoGps();
				
				entity.localizacaoVO.toPontoGps(pontoGps);
				
				LocalArea area = null;
				List localAreaList = local.getLocalAreaList();
				if (ModelUtil.listNotEmpty(localAreaList)) {
					area = (LocalArea) localAreaList.get(0);
				}
				
				if ( area == null || area.getPontoGpsAreaSede() == null) {
					CriaPontoGpsAreaSedePorLocal.criaPontoGpsSede(local, pontoGps);
				}
			}

			// Persiste as Tabelas de Preco x Local
			{
				// Price tables are synced by id. Ids in the component but not on the Local are
				// inserted, and ids on the Local but not in the component are removed. A null
				// component counts as empty, which removes every link. Example: stored {10,20}
				// with component {20,30} inserts 30 and removes 10. The TabelaPreco objects carry
				// only their id.
				ILocalTabelaPrecoComponente tabelaPrecoComponente = entity.tabelasPreco;
				
				Set<Long> tabelasPrecoComponente;
				
				if (tabelaPrecoComponente != null) {
					tabelasPrecoComponente = tabelaPrecoComponente.getTabelasPreco();					
				} else {
					tabelasPrecoComponente = new HashSet<Long>(0);
				}
				
				List<LocalTabelaPreco> localTabelaPrecoList;
				
				if (local.getLocalTabelaPrecoList() == null) {
					localTabelaPrecoList = new ArrayList<LocalTabelaPreco>();					
				} else {
					localTabelaPrecoList = local.getLocalTabelaPrecoList();							
				}
				
				List<Long> idsTabelasAtuais = new ArrayList<Long>(0);
				
				for(LocalTabelaPreco preco : localTabelaPrecoList) {
					idsTabelasAtuais.add(preco.getTabelaPreco().getPK());									
				}
				
				for(Long pk : tabelasPrecoComponente) {
									
					if (!idsTabelasAtuais.contains(pk)) {
										
						TabelaPreco tabelaPreco = new TabelaPreco();
						tabelaPreco.setIdTabelaPreco(pk);
						
						LocalTabelaPreco ltp = new LocalTabelaPreco();
						ltp.setTabelaPreco(tabelaPreco);
						ltp.setLocal(local);
						ltp.setParceiro(cliente);
						
						localTabelaPrecoDao.persist(ltp);
					}
				}				
				
				for(Long pk : idsTabelasAtuais) {
					if (!tabelasPrecoComponente.contains(pk)) {						
						
						TabelaPreco tabelaPreco = new TabelaPreco();
						tabelaPreco.setIdTabelaPreco(pk);
						
						LocalTabelaPreco localTabelaPreco = localTabelaPrecoDao.busca(tabelaPreco, local);
						
						if (localTabelaPreco != null) {
							localTabelaPrecoDao.remove(localTabelaPreco);
						}										
					}
				}		
			}

			// Persiste as condicoes de pagamento x Local
			{			
				// Payment conditions use the same sync on the map's keys, which are copied into a
				// new set. New rows are flagged idnPadrao 1. For a removal, only the first row
				// returned by buscaPorCondicaoPagamentoELocal is deleted.
				ILocalCondicaoPagamentoComponente condicaoPagamentoComponente = entity.condicoesPagamento;
				
				Map<Long, Long> condicoesAdicionadas;
				
				if (condicaoPagamentoComponente != null) {
					condicoesAdicionadas = condicaoPagamentoComponente.getCondicoesPagamento();					
				} else {
					condicoesAdicionadas = new HashMap<Long, Long>(0);
				}
				
				Set<Long> idsCondicoesAdicionadas = new HashSet<Long>(condicoesAdicionadas.keySet());
				
				List<LocalCondicaoPagamento> localCondicaoPagamentoList;
				
				if (local.getLocalCondicaoPagamentoList() == null) {
					localCondicaoPagamentoList = new ArrayList<LocalCondicaoPagamento>();				
				} else {
					localCondicaoPagamentoList = local.getLocalCondicaoPagamentoList();															
				}
				
				List<Long> idsCondicoesPersistidas = new ArrayList<Long>(0);
				
				for(LocalCondicaoPagamento pagamento : localCondicaoPagamentoList) {
					idsCondicoesPersistidas.add(pagamento.getCondicaoPagamento().getPK());											
				}
				
				for(Long pk : idsCondicoesAdicionadas) {
					
					if (!idsCondicoesPersistidas.contains(pk)) {
						
						LocalCondicaoPagamento lcp = new LocalCondicaoPagamento();
						lcp.setLocal(local);
						
						CondicaoPagamento condicaoPagamento = new CondicaoPagamento();
						condicaoPagamento.setIdCondicaoPagamento(pk);
						
						lcp.setCondicaoPagamento(condicaoPagamento);
						lcp.setIdnPadrao((byte) 1);
						
						localCondicaoPagamentoDAO.persist( lcp );
					} 				
				}				
				
				for(Long pk : idsCondicoesPersistidas) {					
					if (!idsCondicoesAdicionadas.contains(pk)) {
						
						CondicaoPagamento condicaoPagamento = new CondicaoPagamento();
						condicaoPagamento.setIdCondicaoPagamento(pk);
						
						List<LocalCondicaoPagamento> lcpList =  localCondicaoPagamentoDAO.buscaPorCondicaoPagamentoELocal(condicaoPagamento, local); 
						
						if (lcpList != null && lcpList.size() > 0) { 
							localCondicaoPagamentoDAO.remove(lcpList.get(0));
						}										
					}
				}
			}
			
			// Persiste os tipos de Cobranca x Local
			{
					ILocalTipoCobrancaComponente tipoCobrancaComponente = entity.tiposCobranca;	
				
					Map<Long, Long> cobrancasAdicionadas;
					
					if (tipoCobrancaComponente != null) {
						cobrancasAdicionadas = tipoCobrancaComponente.getTiposCobranca();							
					} else {
						cobrancasAdicionadas = new HashMap<Long, Long>(0);
					}
					
					Set<Long> idsCobrancasAdicionadas = new HashSet<Long>(cobrancasAdicionadas.keySet());
					
					List<LocalTipoCobranca> localTipoCobrancaList;
					
					if (local.getLocalTipoCobrancaList() == null) {
						localTipoCobrancaList = new ArrayList<LocalTipoCobranca>();											
					} else {
						localTipoCobrancaList = local.getLocalTipoCobrancaList();	
					}
					
					List<Long> idsCobrancasPersistidas = new ArrayList<Long>(0);
					
					// Every billing type already on the Local is first persisted with idnPadrao 0.
					// Only rows added in this call get 1, so after a save the default flag marks
					// just the newly added types.
					for(LocalTipoCobranca ltc : localTipoCobrancaList) {
						idsCobrancasPersistidas.add(ltc.getTipoCobranca().getPK());										
						
						ltc.setIdnPadrao((byte)0);
						localTipoCobrancaDAO.persist(ltc);
					}
					
					for(Long pk : idsCobrancasAdicionadas) {
						
						if (!idsCobrancasPersistidas.contains(pk)) {
							
							LocalTipoCobranca ltc = new LocalTipoCobranca();
							ltc.setLocal(local);
							
							TipoCobranca tipoCobranca = new TipoCobranca();
							tipoCobranca.setIdTipoCobranca(pk);
							ltc.setTipoCobranca(tipoCobranca);										
							ltc.setIdnPadrao((byte)1);
							
							localTipoCobrancaDAO.persist(ltc);					
						}				
					}				
					
					for(Long pk : idsCobrancasPersistidas) {
						
						if (!idsCobrancasAdicionadas.contains(pk)) {
	
							TipoCobranca tipoCobranca = new TipoCobranca();
							tipoCobranca.setIdTipoCobranca(pk);
							
							// The row to remove is found by Local id and billing-type id, and only
							// the first match is deleted.
							List<LocalTipoCobranca> ltcList = new QueryBuilder( LocalTipoCobranca.class )
							.field( "local.idLocal", local.getPK() )
							.field( "tipoCobranca.idTipoCobranca", tipoCobranca.getPK() )
							.getLista();										
							
							if ( ModelUtil.listNotEmpty( ltcList ) ) {						
								localTipoCobrancaDAO.remove( ltcList.get( 0 ) );
							}							
						}		
					}	
			}			
			
			// The generating user is set only when it is absent, so the first value recorded is
			// kept on later saves.
			if (local.getUsuarioGerador() == null) {
				
				local.setUsuarioGerador(ModelUtil.fromIdentity(entity.getUsuarioGerador(), Usuario.class));
			}			
			
			// This second persist stores the Local with the collection changes and the generating
			// user applied above.
			dao.persist(local);
						
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw e;
		} catch (WSException e) {
			throw new RepositoryException(e);
		}
	
	}

	/**
	 * Reads the default approval-situation code from configuration and does nothing if it is empty
	 * or matches no TipoSituacaoAprovacao. Otherwise it reuses the partner's first
	 * ParceiroAprovacao, or creates one, and sets the partner and situation. It also sets a key
	 * made of the partner id, a dash and the current time in milliseconds (for partner 42, "42-"
	 * followed by the millis) before persisting.
	 */
	private void geraAprovacaoParceiro( long idParceiro, Parceiro cliente )
		throws DAOException, WSException, ValidationException {
		
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		String tipoSituacaoAprovacaoPadraoEdicao =
			getParam.getString(ConfigParametros.SIM3G_CLIENTE_EDICAO_TIPO_SITUACAO_APROVACAO_PADRAO);
		
		if ( !StringUtil.isEmpty(tipoSituacaoAprovacaoPadraoEdicao) ) {

			ITipoSituacaoAprovacaoDAO situacaoAprovacaoDAO =
							(ITipoSituacaoAprovacaoDAO) DAOFactory.getDao(TipoSituacaoAprovacao.class);

			TipoSituacaoAprovacao situacaoEdicao =
							situacaoAprovacaoDAO.buscaPorSigla(tipoSituacaoAprovacaoPadraoEdicao);

			if (situacaoEdicao != null) {

	            RestrictionGroup restricao = new RestrictionGroup(IRestriction.AND);
	            restricao.add( new Restriction( IRestriction.EQ, "parceiro.idParceiro", idParceiro ) );
	            QueryObject query = new QueryObject( ParceiroAprovacao.class, restricao );
	            
				IParceiroAprovacaoDAO aprovacaoDAO =
					(IParceiroAprovacaoDAO) DAOFactory.getDao( ParceiroAprovacao.class );
	            List<ParceiroAprovacao> aprovacoes = aprovacaoDAO.execute( query );
	            
	            ParceiroAprovacao aprovacao;
	            if ( ModelUtil.listNotEmpty( aprovacoes ) ) {
	            	aprovacao = aprovacoes.get( 0 );
	            } else {
	            	aprovacao = new ParceiroAprovacao();
	            }
	            
				aprovacao.setParceiro(cliente);
				aprovacao.setTipoSituacaoAprovacao(situacaoEdicao);
				aprovacao.setChave( idParceiro + "-" + System.currentTimeMillis() );
				aprovacaoDAO.persist(aprovacao);
			}
		}
	}

	/**
	 * Looks up the Local by PK and hands it to LocalAggregateFactory.create as-is. Every
	 * exception, checked or not, comes out as RepositoryException.
	 */
	@Override
	public LocalAggregate getByPk(long pk) throws RepositoryException {
		
		try {
			
			Local local = (Local) DAOFactory.getDao(Local.class).findByPk(pk);
			
			return new LocalAggregateFactory().create(local);
			
		} catch (DAOException e) {
			
			throw new RepositoryException(e);
			
		} catch (Exception e) {

			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Same lookup as getByPk, but builds the result with LocalAggregateFactory.clonar from the
	 * given params and registration data.
	 */
	public LocalAggregate clonar(long pk, IParams param, DadosCadastroTO dadosLocal) throws RepositoryException {
		
		try {
			
			Local local = (Local) DAOFactory.getDao(Local.class).findByPk(pk);
			
			return new LocalAggregateFactory().clonar(local, param, dadosLocal);
			
		} catch (DAOException e) {
			
			throw new RepositoryException(e);
			
		} catch (Exception e) {
			
			throw new RepositoryException(e);
		}
	}

	/**
	 * Throws RepositoryException on every call; Locals cannot be removed through this repository.
	 */
	@Override
	public void remove(LocalAggregate entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * A null identity yields null and makes no DAO call.
	 */
	@Override
	public LocalAggregate get(Identity<LocalAggregate> localIdentity)
			throws RepositoryException {
		return localIdentity==null? null : getByPk(localIdentity.longValue());
	}
	
	/**
	 * Returns aggregates for the partner's Locals that the consulta filters to active and exported
	 * ones. The partner id must not be null, since longValue() is called on it.
	 */
	public List<LocalAggregate> buscaLocaisPermitidosParaPedido(Identity<ClienteEntity> idClienteEntity)
	    			throws RepositoryException {
	    	
	    	List<LocalAggregate> retorno;
	    	
	    	try {
	    		
	    		ILocalConsulta consulta = (ILocalConsulta) DAOFactory.getDao(Local.class).criaConsulta();
				Parceiro cliente = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk( idClienteEntity.longValue() );
				consulta.parceiro(cliente);
				consulta.somenteAtivos();
				consulta.somenteExportados();
				List<Local> locais = consulta.list();
				retorno = new ArrayList<LocalAggregate>();
				for (Local local : locais) {
					retorno.add(new LocalAggregateFactory().create(local));
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			} catch (Exception e) {
				throw new RepositoryException(e);
			}

	    	return retorno;
	}
	
	/**
	 * Takes the Locals reachable from the user and partner through buscaPorHierarquia and keeps
	 * those with idnAtivo 1. An item is skipped when the list already contains an equal ComboTO,
	 * so a Local reached twice appears once.
	 */
	public List<ComboTO> buscaLocaisPermitidosParaAtendimento(Identity<ClienteEntity> idClienteEntity, Identity<UsuarioEntity> idUsuarioEntity) throws RepositoryException {
		try {
			ILocalDAO daoLocal = (ILocalDAO) DAOFactory.getDao( Local.class );

			Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuarioEntity.longValue());
			Parceiro cliente = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idClienteEntity.longValue());
			
			List<Local> localList = daoLocal.buscaPorHierarquia(usuario, cliente);
			
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			for (Local local : localList) {
				
				if (local.getIdnAtivo() == 1) {
					ComboTO item = new ComboTO(String.valueOf(local.getPK()), local.getDescricao());
					if (!retorno.contains(item)) {
						retorno.add(item);
					}
				}
			}
			
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Walks the hierarchy list in order and returns the first active Local that has a TipoLocal
	 * with code "PRI". It returns null when none matches, and builds one aggregate at most.
	 */
	public LocalAggregate buscaLocalPadraoParaAtendimento(Identity<ClienteEntity> idClienteEntity, Identity<UsuarioEntity> idUsuarioEntity) throws RepositoryException {
		try {
			ILocalDAO daoLocal = (ILocalDAO) DAOFactory.getDao( Local.class );

			Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuarioEntity.longValue());
			Parceiro cliente = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idClienteEntity.longValue());
			
			List<Local> localList = daoLocal.buscaPorHierarquia(usuario, cliente);
			
			for (Local local : localList) {
				
				if (local.getIdnAtivo() == 1) {
					ITipoLocalDAO daoTL = (ITipoLocalDAO) DAOFactory.getDao(TipoLocal.class);
					List<TipoLocal> tpList = daoTL.busca(local);
					for (TipoLocal tipoLocal : tpList) {
						if ("PRI".equals(tipoLocal.getSglTipoLocal())) {
							return new LocalAggregateFactory().create(local);
						}
						
					}
				}
			}
			
			return null;
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
			
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Lists the partner's active Locals as combo items built by ModelUtil from each Local's
	 * description.
	 */
	public List<ComboTO> buscaLocaisAtivosDeCliente(Identity<ClienteEntity> idClienteEntity) throws RepositoryException{
		
				
		try {
			
		
			try {
				Parceiro parceiro = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idClienteEntity.longValue());
				ILocalConsulta consulta = (ILocalConsulta) DAOFactory.getDao(Local.class).criaConsulta();
				consulta.parceiro(parceiro);
				consulta.somenteAtivos();
				List<Local> locais = consulta.list();
				
				return ModelUtil.iDescricaoToComboTO( locais );
				
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		} finally {

		}

	}
	/**
	 * Lista os locais ativos de um parceiro
	 */
	public List<LocalAggregate> buscaLocaisAtivosDeCliente(long pkCliente) throws RepositoryException{
		
		// A new factory is created for each Local, and any exception is wrapped in
		// RepositoryException.
		List<LocalAggregate> retorno;
    	try {
			Parceiro parceiro = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(pkCliente);
			ILocalConsulta consulta = (ILocalConsulta) DAOFactory.getDao(Local.class).criaConsulta();
			consulta.parceiro(parceiro);
			consulta.somenteAtivos();
			List<Local> locais = consulta.list();
			retorno = new ArrayList<LocalAggregate>();
			for (Local l : locais) {
				LocalAggregateFactory factory = new LocalAggregateFactory();
				LocalAggregate aggregate = factory.create(l);
				retorno.add(aggregate);
			}
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (Exception e) {
			throw new RepositoryException(e);
		}

    	return retorno;

	}
	
	
	
	
	/**
	 * Inactive Locals are kept as well. Each combo item carries the PK as a string, and its last
	 * argument is true only when idnAtivo is 1.
	 */
	public List<ComboTO> buscaComboTo(LocalQueryBuilder query) throws RepositoryException{
		try {
			
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			List<Local> locais = DAOFactory.getDao(Local.class).execute( query.getQueryObject() );
			
			for(Local l : locais){
				retorno.add(new ComboTO(String.valueOf(l.getPK()), l.getDescricao(), false, (l.getIdnAtivo()==1)));
			}
			
			return retorno;
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}
	
	/**
	 * Same query-driven listing, but each item is labelled with the street address instead of the
	 * description.
	 */
	public List<ComboTO> buscaComboToLogradouro(LocalQueryBuilder query) throws RepositoryException{
		try {
			
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			
			List<Local> locais = DAOFactory.getDao(Local.class).execute( query.getQueryObject() );
			
			for(Local l : locais){
				retorno.add(new ComboTO(String.valueOf(l.getPK()), l.getLogradouro() ));
			}
			
			return retorno;
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}	
	
	
	/**
	 * Runs the builder's query and turns every Local into an aggregate with one shared factory
	 * instance.
	 */
	public List<LocalAggregate> getAggregateList(LocalQueryBuilder query) throws RepositoryException{
		try{
			List<Local> locais =  DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			List<LocalAggregate> retorno = new ArrayList<LocalAggregate>(0);
			LocalAggregateFactory factory = new LocalAggregateFactory();
			for (Local local : locais) {
				retorno.add(factory.create(local));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Converts an already loaded list with no query. A null list is not guarded, so the loop needs
	 * a non-null argument.
	 */
	public List<LocalAggregate> getLocalAggregateList(List<Local> locais) throws RepositoryException{
		try {
			List<LocalAggregate> retorno = new ArrayList<LocalAggregate>(0);
			LocalAggregateFactory factory = new LocalAggregateFactory();
			for (Local local : locais) {
				retorno.add(factory.create(local));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Same conversion as getLocalAggregateList, with every failure wrapped through a single catch.
	 */
	public List<LocalAggregate> getAggregateList(List<Local> locais) throws RepositoryException{
		try {
			List<LocalAggregate> retorno = new ArrayList<LocalAggregate>(0);
			LocalAggregateFactory factory = new LocalAggregateFactory();
			for (Local local : locais) {
				retorno.add(factory.create(local));
			}
			return retorno;
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
	}
	
	/**
	 * Builds one row per Local with toTableTO; exceptions reach the caller unwrapped.
	 */
	public List<TableTO> getTableTO(LocalQueryBuilder query) throws Exception{
		
		List<Local> locais = DAOFactory.getDao(Local.class).execute( query.getQueryObject() );
		List<TableTO> list = new ArrayList<TableTO>();
		for (Local local : locais) {
			list.add(toTableTO(local));
		}

		return list;
	}
	
	/**
	 * Builds one grid row keyed by the Local's PK as text, and returns null for a null Local. The
	 * twelve values are positional, so reordering them shifts every column.
	 */
	public TableTO toTableTO(Local local) throws Exception{

		TableTO to = null;
		if (local == null) return to;
		
				CidadeEntity cidadeEntity = new CidadeEntityFactory().createFrom(local.getCidade());
				
				// uf stays null when the Local has no city, and the country is only looked up
				// through a non-null uf, so both end up null together.
				UnidadeFederativa uf = null;
				if (local.getCidade() != null){
					uf = local.getCidade().getUnidadeFederativa();
				}
				
				UnidadeFederativaEntity ufEntity = (uf != null)? new UnidadeFederativaEntityFactory().create(uf) : null;
				
				PaisEntity paisEntity = (uf != null) ? new PaisEntityFactory().create(uf.getPais()) : null; 
		
				ClienteEntity clienteEntity = null;
				// Only the first ParceiroLocal supplies the partner name shown in the row.
				if (local.getParceiroLocalList() != null && local.getParceiroLocalList().size() > 0) {
					ParceiroLocal parceiro = local.getParceiroLocalList().get(0);
					clienteEntity = new ClienteEntityFactory().create(parceiro.getParceiro());
				}
				
				PontoGps pontoGpsSede = ObtemPontoGpsAreaSedePorLocal.getPontoGpsSede(local);
				PontoGpsEntity pontoSedeEntity = new PontoGpsEntityFactory().create(pontoGpsSede);
				
				LocalizacaoVO localizacao = new LocalizacaoVO(
						local.getLogradouro(), local.getNumeroLogradouro(),
						local.getCaixaPostal(), local.getComplemento(),
						local.getCep(), local.getBairro(),
						cidadeEntity!=null?cidadeEntity.getId():null, 
						ufEntity!=null?ufEntity.getId():null, 
						paisEntity!=null?paisEntity.getId():null, pontoSedeEntity);
	
				// Only the first LocalArea is read; the row's area, seat-point and area-PK cells
				// stay null when the Local has none.
				LocalAreaEntity localArea = null;
				if (local.getLocalAreaList() != null	&& local.getLocalAreaList().size() > 0) {
					LocalArea la = local.getLocalAreaList().get(0);
					
					localArea = new LocalAreaEntity(la.getIdLocalArea(), 
							la.getPontoGpsArea()!=null? la.getPontoGpsArea().getIdPontoGpsArea() : null, 
							la.getPontoGpsAreaSede()!=null? la.getPontoGpsAreaSede().getIdPontoGpsArea() : null); 
				}
	
				to = new TableTO(
						String.valueOf(local.getPK()), new Object[] {
								local.getDescricao(), 
								localizacao.getEndereco(), 
								localizacao.getNumero(),
								localizacao.getComplemento(),
								localizacao.getCep(), 								
								cidadeEntity!=null?cidadeEntity.getDescricao():null, 
								ufEntity!=null?ufEntity.getDescricao():null, 
								paisEntity!=null?paisEntity.getDescricao():null, 									
								localArea!=null?localArea.getPontoGpsArea():null,
								localArea!=null?localArea.getPontoGpsAreaSede():null, 
								localArea!=null?localArea.getPk():null, 
								clienteEntity!=null? clienteEntity.getNomeParceiro() : null
								});
		return to;
		
	}
	
	/**
	 * Maps each Local the query returns to its Identity, with the list pre-sized to the result
	 * count.
	 */
	public List<Identity<LocalAggregate>> getIdentityList(LocalQueryBuilder query) throws RepositoryException{
		
		List<Identity<LocalAggregate>> listaIdLocais;
		
		try{

			List<Local> locais =  DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			listaIdLocais = new ArrayList<Identity<LocalAggregate>>(locais.size());

			for(Local local : locais){
				
				Identity<LocalAggregate> idLocal = Identity.createFrom(local);
				
				listaIdLocais.add(idLocal);				
			}			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
		return listaIdLocais;
	}

	/**
	 * Restricts to Locals whose TipoLocal has the code "ENT" and throws a RepositoryException with
	 * a localised message when that type is missing. The partner filter is applied only for a
	 * non-null, non-new identity. An empty result returns the empty list created at the start.
	 */
	public List<ComboTO> buscaLocaisParaPedidoEntrega(Identity<ClienteEntity> cliente) throws RepositoryException{
		
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		
		try {
			ILocalConsulta consulta = (ILocalConsulta) DAOFactory.getDao(Local.class).criaConsulta();
			
			TipoLocal tipoLocal = ((ITipoLocalDAO)DAOFactory.getDao(TipoLocal.class)).busca("ENT");
			
			if(tipoLocal == null){
				throw new RepositoryException( AppMessages.get("sim3g.commons.alerta.tipoLocal", "ENT") );
			}
			
			consulta.tipoLocal(tipoLocal);
			if(cliente != null && !cliente.isNew()){
				Parceiro parceiro = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(cliente.longValue());
				consulta.parceiro(parceiro);
			}
			consulta.somenteAtivos();
			List<Local> localList = consulta.list();
			
			if(localList != null && localList.size() > 0){
				retorno = ModelUtil.iDescricaoToComboTO(localList);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
		return retorno;
		
	}
	
	/**
	 * Returns null for an empty or new identity. Otherwise the Local is expected to exist, since
	 * getPK is called on the lookup result directly.
	 */
	public ComboTO getLocalComboTO(Identity<?> identity)throws RepositoryException{
		
		try {
			if (ModelUtil.isEmptyAndIsNew(identity)) {
				return null;
			}
			else{
				Local local = (Local) DAOFactory.getDao(Local.class).findByPk(identity.longValue());
				return new ComboTO(local.getPK(), local.getDescricao());				
			}			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}		
	}
	
	/**
	 * Returns null when the query finds no Local and the Identity when it finds exactly one. It
	 * throws when it finds more than one.
	 */
	public Identity<LocalAggregate> getIdentity(LocalQueryBuilder query) throws RepositoryException{
		Identity<LocalAggregate> retorno = null;
		try{
			List<Local> locais =  DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		
    		if (locais.size() == 1) {
    			retorno = Identity.createFrom(locais.get(0));
    		} else if (locais.size() > 1){
    			throw new RepositoryException("A busca por local retornou mais de um registro");
    		}
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return retorno;
	}
	
	/**
	 * Unlike getIdentity, several matches return null instead of throwing; only a single match
	 * builds an aggregate.
	 */
	public LocalAggregate getAggregate(LocalQueryBuilder query) throws RepositoryException{
		LocalAggregate retorno = null;
    	try{
    		List<Local> locais =  DAOFactory.getDao(Local.class).execute(query.getQueryObject());
    		
    		if (locais.size() == 1) {
    			retorno = new LocalAggregateFactory().create(locais.get(0));
    		}
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (Exception e) {
			throw new RepositoryException(e);
		}
    	
    	return retorno;
	}
	
	/**
	 * A null result from the filial query yields an empty list rather than null.
	 */
	public List<ComboTO> getComboTOFilialList(FilialQueryBuilder q) throws RepositoryException, LogicException {
		try {
			List<Local> locais = DAOFactory.getDao(Local.class).execute(q.getQueryObject());			
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			if(locais != null){								
				retorno = ModelUtil.iDescricaoToComboTO(locais);
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} 
	}
	
	/**
	 * Returns false for a null or new identity, for a missing Local, and for any idnAtivo other
	 * than 1.
	 */
	public boolean isAtivo( Identity<LocalAggregate> idLocal )
		throws RepositoryException {
		
		try {
			if (idLocal != null && !idLocal.isNew() ) {
				ILocalDAO daoLocal = (ILocalDAO) DAOFactory.getDao(Local.class);
				Local local = (Local) daoLocal.findByPk(idLocal.longValue());
				return (local != null && local.getIdnAtivo()==1);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
		return false;
	}

	
	
	/**
	 * Coordinates come from the first PontoGps of the first area's seat point. If either is zero,
	 * the Local's city point is used instead, and a missing Local leaves both at zero. The row has
	 * an empty key and holds latitude, longitude, id, description ("" for a missing Local) and a
	 * map of partner id to name.
	 */
	public TableTO getPontoGps(long idLocal) throws Exception {
		
		ILocalDAO daoLocal = (ILocalDAO) DAOFactory.getDao(Local.class);
		Local local = (Local) daoLocal.findByPk(idLocal);		
		List<LocalArea> localAreaList = new ArrayList<LocalArea>(0);
		List<PontoGps> pontoGpsList = new ArrayList<PontoGps>(0);
		BigDecimal latitude = new BigDecimal(0);
		BigDecimal longitude = new BigDecimal(0);
		Map<String, String> mapParceiros = new HashMap<String, String>(0);
		if (local != null) {
			localAreaList = local.getLocalAreaList();			
			if (localAreaList != null && localAreaList.size() > 0){
				if (localAreaList.get(0).getPontoGpsAreaSede() != null) {
					pontoGpsList = localAreaList.get(0).getPontoGpsAreaSede().getPontoGpsList();
				}
				if (pontoGpsList !=null && pontoGpsList.size() > 0) {
					PontoGps pontoGps = pontoGpsList.get(0);
					if ( pontoGps != null) {
						latitude = pontoGps.getLatitude();
						longitude = pontoGps.getLongitude();						
					}
				}
			}
			//Se nao achou buscar pela cidade do endereço da empresa
			if (latitude.compareTo(BigDecimal.ZERO) == 0 || longitude.compareTo(BigDecimal.ZERO) == 0) {
				Cidade cidade = local.getCidade();
				if (cidade!= null) {
					PontoGps pontoGps = cidade.getPontoGps();
					if (pontoGps != null) {
						latitude = pontoGps.getLatitude();
						longitude = pontoGps.getLongitude();
					}
				}
			}			
			if (!latitude.equals(new BigDecimal(0)) && longitude.equals(new BigDecimal(0))) {
				
			}
			
			// Partners are keyed by id as text, so a partner linked twice appears once in the map.
			List<ParceiroLocal> parceiroLocalList = local.getParceiroLocalList();
			if (parceiroLocalList != null) {
				for (ParceiroLocal p : parceiroLocalList) {
					Parceiro par = p.getParceiro();
					if (par != null) {				
						String idParceiro = String.valueOf(par.getIdParceiro()); 
						mapParceiros.put(idParceiro, par.getNomeParceiro()) ;
					}
				}
			}
		}
		return new TableTO("", new Object[] {latitude, longitude, idLocal, local == null ? "" : local.getDescricao(), mapParceiros});
	}

	/**
	 * DAOException is not wrapped here, and a null query result yields an empty list.
	 */
	public List<ComboTO> getComboTO(LocalQueryBuilder query) throws DAOException {
		List<Local> locais = DAOFactory.getDao(Local.class).execute( query.getQueryObject() );
		List<ComboTO> retorno = new ArrayList(0);
		if (locais != null) {
			for(Local l : locais){
				retorno.add(new ComboTO(l.getPK(), l.getDescricao()));
			}
		}
		return retorno;
	}
	
	/**
	 * Implementa a busca de locais permitidos para um determinado cliente e profissional de acordo com o parametro local
	 */
	public List<ComboTO> buscarComboTOListPorParametro(Identity<ClienteEntity> idCliente, Identity<UsuarioEntity> idUsuario, 
			String parametroLocal) throws DAOException {
		//Seleciona a query de acordo com o cliente, se o parametro local existir considera ele
		String s;
		// parametroLocal must not be null, because toUpperCase is called on it. A value that
		// LocalEntregaQueries.contains rejects after upper-casing falls back to PARCEIRO. Since
		// valueOf also upper-cases, "parceiro" and "PARCEIRO" pick the same query, and "xyz" falls
		// back to PARCEIRO.
		if(!LocalEntregaQueries.contains(parametroLocal.toUpperCase())) {
			s = LocalEntregaQueries.PARCEIRO.toString();
		} else {
			s = parametroLocal;
		}
		
		QueryObject query = LocalEntregaQueries.valueOf(s.toUpperCase()).createQueryObject(idCliente, idUsuario);
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		// When the chosen query builds no QueryObject, the empty list is returned without any DAO
		// call.
		if (query!=null) {
			List<Local> locais = DAOFactory.getDao(Local.class).execute( query );
			for (Local local : locais) {
				retorno.add(new ComboTO(local.getPK(), local.getDescricao()));
			}
		}
		return retorno;
	}

}
