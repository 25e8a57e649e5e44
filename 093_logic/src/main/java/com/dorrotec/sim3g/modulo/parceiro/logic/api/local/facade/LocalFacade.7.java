package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.facade;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.service.IDadoPessoalAcessoLoggerService;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsLGPDEntidade;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsAreaTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFilialListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalFilialTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalGridTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.ConfigParametros;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.dao.LocalFilialSlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoemail.TipoEmailQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipotelefone.TipoTelefoneQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.TelefoneVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.exception.ValidationException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Facade for editing one local. It keeps the current LocalAggregate in a field, so every search
 * and check below works against that state, and it pushes results to listeners instead of
 * returning them.
 */
public class LocalFacade
	implements ILocalFacade {
	private ICamposDinamicosFacade camposDinamicosLogic;
	private long idLocal;
	private SlickGridComponent<LocalFilialTO> slickGridLocalFilial;
	private LocalAggregate local;
	private ILocalFacadeListener listener;
	private ILocalFilialListener listenerLocalFilial;
	private Usuario usuarioLogado;

	public void pesquisarTipoCobranca(String term)
		throws Exception {
		IQueryBuilder tipoCobrancaQueryBuilder = new QueryBuilder( TipoCobranca.class );
		tipoCobrancaQueryBuilder.somenteAtivos();
		tipoCobrancaQueryBuilder.descricao( term, false );
		List<ComboTO> tipoCobrancaList = tipoCobrancaQueryBuilder.getComboList();
		Map<Long, Long> tipoCobrancaListLocal;
		// With no billing types on the local, nothing is excluded and every active match is
		// offered.
		if( local.getTiposCobranca() != null ) {
			tipoCobrancaListLocal = local.getTiposCobranca().getTiposCobranca();
		} else {
			tipoCobrancaListLocal = new HashMap<Long, Long>();
		}

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for( ComboTO comboTO : tipoCobrancaList ) {
			// Billing types already present as keys on the local are left out, so the same one
			// cannot be offered twice.
			if( !tipoCobrancaListLocal.containsKey( comboTO.getIdLong() ) ) {
				retorno.add( comboTO );
			}
		}

		listener.atualizaPesquisaTipoCobranca( retorno );
	}

	public void pesquisarFilial(String term, String usuario)
		throws Exception {
		Identity<UsuarioEntity> identity = Identity.createFrom( usuario );

		FilialQueryBuilder fQuery = new FilialQueryBuilder();
		fQuery.usuario( identity, true );
		fQuery.somenteAtivos();
		fQuery.descricao( term, false );

		List<ComboTO> filiais = new FilialEntityRepository().getListPorQueryBuilder( fQuery );

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for( ComboTO comboTO : filiais ) {
			// Only branches not yet linked to the local are offered.
			if( local.getFilial( comboTO.getId() ) == null ) {
				retorno.add( comboTO );
			}
		}

		listener.atualizaPesquisaFilial( retorno );
	}

	public void pesquisarProfissional(String term, String usuario)
		throws Exception {
		Identity<UsuarioEntity> identity = Identity.createFrom( usuario );

		UsuarioQueryBuilder userQuery = new UsuarioQueryBuilder();
		userQuery.hierarquia( identity );
		userQuery.somenteAtivos();
		userQuery.nome( term, false );

		List<ComboTO> profissionais = new UsuarioEntityRepository().getList( userQuery );

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		for( ComboTO comboTO : profissionais ) {
			// Only professionals not yet linked to the local are offered.
			if( local.getProfissional( comboTO.getIdLong() ) == null ) {
				retorno.add( comboTO );
			}
		}

		listener.atualizaPesquisaProfissional( retorno );
	}

	public void pesquisarLocais(String term, String campo, String usuario)
		throws Exception {
		// 4000 is used when the parameter is not configured.
		int maxResults = ( (IGetParam) ServiceManager.get( IGetParam.class ) ).getInt( "sim3g.web.pesquisas.maximoresultados", 4000 );

		LocalQueryBuilder query = new LocalQueryBuilder();
		query.somenteAtivos();
		// A non-numeric usuario throws NumberFormatException.
		query.usuario( new Long( usuario ), true );

		// Only "local" and "parceiro" apply the term. Any other campo searches all active locals
		// of the user.
		if( "local".equals( campo ) ) {
			query.descricao( term, false );
		}
		if( "parceiro".equals( campo ) ) {
			query.cliente( term, false );
		}

		// The count is checked before fetching. For example, with the default limit of 4000, a
		// search matching 4001 locals is rejected instead of loaded.
		if( query.getCount() > maxResults ) {
			throw new BusinessObjectException( AppMessages.get( "exception.pesquisa.maxresults" ), new Object[] { maxResults, String.valueOf( query.getCount() ) + "".replace( ".", "" ) } );
		}

		listener.atualizaPesquisaLocais( new LocalAggregateRepository().getTableTO( query ) );
	}

	public DadosCadastroTO getDadosToCLone(String usuario)
		throws Exception {
		// This runs first because the data below read this.local as alteraLocal leaves it.
		alteraLocal( null, usuario );

		DadosCadastroTO dadosLocal = getDadosCadastro( "local", local, false );
		dadosLocal.adicionarCampos( getDadosCadastro( "comissao", local, false ).getDadosMap() );

		return dadosLocal;
	}

	public DadosCadastroTO getDadosLocal()
		throws Exception {

		ConfigEntidadeEntity entity = new ConfigEntidadeEntityRepository().getDocumentosEntidade( "local" );

		// montando os dados de acordo com a configuração dos campos
		DadosCadastroTO dadosLocal = getDadosCadastro( "local", local, false );
		dadosLocal.adicionarCampos( getDadosCadastro( "comissao", local, false ).getDadosMap() );
		dadosLocal.adicionarCampos( getDadosReferencia( null ).getDadosMap() );

		dadosLocal.adicionarCampos( getDadosCadastro( "contatopessoa", local, false ).getDadosMap() );

		dadosLocal.adicionarCampos( entity.getCamposTO( false ) );

		return dadosLocal;
	}

	public void clonarLocal(String local, String usuario, IParams param)
		throws LogicException {
		try {
			// montando os dados de acordo com a configuração dos campos
			DadosCadastroTO dadosLocal = getDadosCadastro( "local", this.local, false );
			dadosLocal.adicionarCampos( getDadosCadastro( "comissao", this.local, false ).getDadosMap() );

			// A non-numeric id throws NumberFormatException, which the generic catch wraps as
			// LogicException.
			this.local = new LocalAggregateRepository().clonar( new Long( local ), param, dadosLocal );

			// With no user given, the clone keeps whatever user clonar assigned.
			if( usuario != null ) {
				Identity<UsuarioEntity> idUsu = Identity.createFrom( usuario );
				this.local.setUsuario( idUsu );
			}
		} catch( RepositoryException e ) {
			throw new LogicException( e );
		} catch( Exception e ) {
			throw new LogicException( e );
		}
	}

	public boolean permitirAdicionarLocal(long idCliente)
		throws WSException {

		IGetParam getParam = (IGetParam) ServiceManager.get( IGetParam.class );
		int localMaximo = getParam.getInt( ConfigParametros.SIM3G_PARCEIRO_LOCAL_QUANTIDADEMAXIMA, 1000 );

		int quantidadeLocais = 0;
		// An id of 0, or a client that is not found, counts as having no locals.
		if( idCliente != 0L ) {
			ClienteEntity entity = new ClienteEntityRepository().getByPk( idCliente );
			if( entity != null ) {
				quantidadeLocais = entity.getLocais().size();
			}
		}

		// The comparison is strict. With the default maximum of 1000, a client with 1000 locals
		// cannot get another.
		return localMaximo > quantidadeLocais;
	}

	public boolean permiteEdicaoCampos()
		throws Exception {
		boolean permitido = false;

		ConfigEntidadeEntity edLocal = new ConfigEntidadeEntityRepository().getEntity( "local" );
		ConfigEntidadeEntity edContatoPessoa = new ConfigEntidadeEntityRepository().getEntity( "contatopessoa" );
		ConfigEntidadeEntity edPessoaJuridica = new ConfigEntidadeEntityRepository().getEntity( "pessoajuridica" );
		ConfigEntidadeEntity eComissao = new ConfigEntidadeEntityRepository().getEntity( "comissao" );
		ConfigEntidadeEntity edLocalReferencia = new ConfigEntidadeEntityRepository().getEntity( "localreferencia" );
		ConfigEntidadeEntity edTipoIdLocal = new ConfigEntidadeEntityRepository().getEntity( "tipoidentificacao_local" );
		ConfigEntidadeEntity edTipoIdContatoPessoa = new ConfigEntidadeEntityRepository().getEntity( "tipoidentificacao_contatopessoa" );

		boolean result = false;
		// Each check can only switch result from false to true, never back. Once any entity allows
		// both editing and viewing, result stays true, so the whole chain means "at least one of
		// the seven entities is editable and visible".
		if( !result && ( !( edLocal.isPermiteEditar() && edLocal.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edTipoIdLocal.isPermiteEditar() && edTipoIdLocal.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edContatoPessoa.isPermiteEditar() && edContatoPessoa.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edTipoIdContatoPessoa.isPermiteEditar() && edTipoIdContatoPessoa.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edPessoaJuridica.isPermiteEditar() && edPessoaJuridica.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( eComissao.isPermiteEditar() && eComissao.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}
		if( !result && ( !( edLocalReferencia.isPermiteEditar() && edLocalReferencia.isPermiteVisualizar() ) ) ) {
			result = false;
		} else {
			result = true;
		}

		if( result ) {
			// getDadosLocal builds the data again on each call, so this check and the next line
			// each rebuild it.
			if( getDadosLocal() != null ) {
				Map<String, CamposTO> dados = getDadosLocal().getDadosMap();
				Iterator<String> iterator = dados.keySet().iterator();
				CamposTO campo;
				// basta um campo editável e visível para permitir a edição
				while( iterator.hasNext() ) {
					String key = iterator.next();
					campo = dados.get( key );
					if( campo.isEditavel() && campo.isVisivel() ) {
						permitido = true;
						break;
					}
				}

				return permitido;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	private PontoGpsAreaTO getMapeamentoLocal(LocalAggregate local)
		throws RepositoryException {
		try {

			PontoGpsAreaTO to = null;
			// Without a mapped area, or without GPS points, an empty TO with a null color is
			// returned instead of null.
			if( local.getLocalArea() == null ) {
				to = new PontoGpsAreaTO( null, new ArrayList<PontoGpsTO>() );
			} else {
				LocalArea la = (LocalArea) DAOFactory.getDao( LocalArea.class ).findByPk( local.getLocalArea().getPk() );
				PontoGpsArea pGPSArea = la.getPontoGpsArea();
				if( pGPSArea == null ) {
					to = new PontoGpsAreaTO( null, new ArrayList<PontoGpsTO>() );
				} else {
					List<PontoGps> lista = pGPSArea.getPontoGpsList();
					ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();

					// Points are copied in list order, and each keeps its own ordem. A null
					// coordinate fails here and is rethrown as RepositoryException.
					for( PontoGps p : lista ) {
						PontoGpsTO ponto = new PontoGpsTO();
						ponto.setAltitude( p.getAltitude().doubleValue() );
						// The key is the point's primary key as text.
						ponto.setChave( p.getPK() + "" );
						ponto.setLatitude( p.getLatitude().doubleValue() );
						ponto.setLongitude( p.getLongitude().doubleValue() );
						ponto.setOrdem( p.getOrdemPonto() );
						pontos.add( ponto );
					}

					to = new PontoGpsAreaTO( pGPSArea.getCorAreaMapeada(), pontos );
				}
			}
			return to;
		} catch( Exception e ) {
			throw new RepositoryException( e );
		}

	}

	public ICamposDinamicosFacade getCamposDinamicosFacade() {
		return camposDinamicosLogic;
	}

	public void setCamposDinamicosFacade(ICamposDinamicosFacade camposDinamicosLogic) {
		this.camposDinamicosLogic = camposDinamicosLogic;
	}

	public boolean permiteCadastrarRota() {
		boolean permite = false;
		try {
			ConfigEntidadeTO to = getEntidadeTO( "parceirorota" );
			if( to != null && to.isPermiteCadastrar() ) {
				permite = true;
			}
		} catch( LogicException e ) {
			Log.getLogger( getClass() ).error( "Erro ao recuperar entidade" );
		}
		return permite;
	}

	public boolean permiteCadastrarLocal() {
		try {
			ConfigEntidadeTO to = getEntidadeTO( "local" );
			if( to != null && to.isPermiteCadastrar() ) {
				return true;
			}
		} catch( LogicException e ) {
			Log.getLogger( getClass() ).error( "Erro ao recuperar entidade" );
		}
		return false;
	}

	public List<ComboTO> getTipoTelefoneList()
		throws RepositoryException {
		TipoTelefoneQueryBuilder query = new TipoTelefoneQueryBuilder();
		// Only phone types that are active and available for registration are listed.
		query.disponivelParaCadastro();
		query.somenteAtivos();
		return new EntityRepository( TipoTelefone.class ).getComboTOList( query );
	}

	public List<ComboTO> getTipoEmailList()
		throws RepositoryException {
		TipoEmailQueryBuilder query = new TipoEmailQueryBuilder();
		// Only email types that are active and available for registration are listed.
		query.disponivelParaCadastro();
		query.somenteAtivos();
		return new EntityRepository( TipoEmail.class ).getComboTOList( query );
	}

	public void verificaTelefonePadrao()
		throws ValidationException {
		// exige que ao menos um telefone do local esteja marcado como padrão
		new EntityValidatorTemplate() {
			protected void configure(Object obj) {
				get( "local_telefone" ).add( new FieldValidator() {
					public void isValid(Object value)
						throws FieldValidationException {
						boolean semPadrao = true;
						// The validator ignores the value passed to isValid and reads the phones
						// of this.local directly. With no phones at all, semPadrao stays true and
						// validation fails.
						for( TelefoneVO t : LocalFacade.this.local.getTelefones().values() ) {
							// A flag value of 1 marks the default phone.
							if( t.getIdnPadrao() == 1 ) {
								semPadrao = false;
								break;
							}
						}
						if( semPadrao ) {
							throw new FieldValidationException( "validation.idnpadraorequerido", null );
						}
					}
				} );
			}
		}.isValid( null );
	}

	public List<LocalGridTO> getLocalClienteTO(String idCliente, boolean b)
		throws Exception {
		List<LocalGridTO> list;
		// A null client id gives an empty list without querying.
		if( idCliente == null ) {
			list = new ArrayList<LocalGridTO>( 0 );
		} else {
			Identity<ClienteEntity> cliente = Identity.createFrom( idCliente );
			IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao( Parceiro.class );
			Parceiro parceiro = (Parceiro) parceiroDAO.findByPk( cliente.longValue() );
			parceiro.getSglTipoPessoa().equals( "PF" );

			LocalQueryBuilder query = new LocalQueryBuilder( 1 );
			query.cliente( cliente.longValue() );
			// Locals are sorted by description, ascending.
			query.setOrder( new QueryOrder( "descricao", true ) );

			List<LocalAggregate> locais = new LocalAggregateRepository().getAggregateList( query );
			List<LocalGridTO> locaisTO = getLocaisClienteTO( locais );
			list = locaisTO;
		}
		return list;
	}

	public List<LocalGridTO> getLocalClienteTO(String idCliente, String termo, String endereco, Byte[] idnAtivo, int first, int rowsPg)
		throws Exception {
		List<LocalGridTO> list;
		// A null client id gives an empty list without querying.
		if( idCliente == null ) {
			list = new ArrayList<LocalGridTO>( 0 );
		} else {
			Identity<ClienteEntity> cliente = Identity.createFrom( idCliente );
			IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao( Parceiro.class );
			boolean isPF = ( (Parceiro) parceiroDAO.findByPk( cliente.longValue() ) ).getSglTipoPessoa().equals( "PF" );

			ILocalDAO dao = (ILocalDAO) DAOFactory.getDao( Local.class );
			List<Local> locais = dao.buscaLocais( cliente.longValue(), termo, endereco, idnAtivo );

			// registra o acesso a dados pessoais quando o parceiro é pessoa física
			if( isPF ) {
				List<Long> ids = new ArrayList<Long>( locais.size() );
				for( Local local : locais ) {
					ids.add( Long.valueOf( local.getPK() ) );
				}
				if( !ids.isEmpty() ) {
					IDadoPessoalAcessoLoggerService service = getDadoPessoalAcessoLoggerService();
					service.gravarAcessoLog( usuarioLogado, EWsLGPDEntidade.LOCAL.getNomeEntidade(), ids );
				}
			}

			// The access is logged before the aggregates are built, so it is recorded even if that
			// step fails.
			List<LocalAggregate> locaisAg = new LocalAggregateRepository().getLocalAggregateList( locais );
			List<LocalGridTO> locaisTO = getLocaisClienteTO( locaisAg );
			list = locaisTO;
		}
		return list;
	}

	public EventDelegatorFactory.IEventDelegator<ILocalFilialListener> getEventDelegatorLocalFilialListener() {
		// The listener must also be an IEventDelegator. Otherwise this cast throws
		// ClassCastException.
		return (EventDelegatorFactory.IEventDelegator<ILocalFilialListener>) listenerLocalFilial;
	}

	public void saveLocalFilial(Long[] ids)
		throws Exception {
		LocalFilialSlickGridDAO dao = new LocalFilialSlickGridDAO( slickGridLocalFilial );
		dao.save( ids, new SlickGridSaveCommand( listenerLocalFilial ) );
	}

	public void removerLocalFilial(Long[] ids)
		throws Exception {
		// All items are looked up by id before any removal, so no lookup runs against a grid that
		// is already changing.
		List<LocalFilialTO> toList = new ArrayList<LocalFilialTO>( 0 );
		for( Long id : ids ) {
			LocalFilialTO item = slickGridLocalFilial.getItem( id );
			toList.add( item );
		}
		for( LocalFilialTO item : toList ) {
			slickGridLocalFilial.remove( item.getId() );
		}

		// The listener gets the removed items.
		listenerLocalFilial.atualizaItems( toList );
	}

	public void addLocalFilial(Long[] ids)
		throws Exception {
		List<LocalFilialTO> list = new ArrayList<LocalFilialTO>();
		// The current items are copied before any change, so the loop below sees only what existed
		// before this call and does not walk a collection it is changing.
		List<LocalFilialTO> itensAtuais = new LinkedList<LocalFilialTO>( slickGridLocalFilial.getItens() );

		for( Long id : ids ) {
			LocalFilialTO item = slickGridLocalFilial.getItem( id );
			// Every chosen item is tagged with this facade's idLocal before it goes back into the
			// grid.
			item.setIdLocal( idLocal );
			list.add( item );
			slickGridLocalFilial.addItem( item );
		}

		// Items with idLocal zero are left alone. Items already tied to a local are removed and
		// then added again.
		for( LocalFilialTO to : itensAtuais ) {
			if( to.getIdLocal() != 0l ) {
				slickGridLocalFilial.remove( to.getId() );
				slickGridLocalFilial.addItem( to );
			}
		}

		// Only the newly added items are sent to the listener, not the re-added existing ones.
		listenerLocalFilial.atualizaItems( list );
	}
}
