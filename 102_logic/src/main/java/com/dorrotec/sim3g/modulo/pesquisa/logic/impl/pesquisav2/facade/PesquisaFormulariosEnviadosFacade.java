/*
 * Loads sent survey forms and their answer records through DAOs and turns them into PesquisaTO
 * rows. The rows go to the listener delegate through atualizaItems or atualizaItem instead of
 * being returned. getFormulariosEnviadosList fetches forms, recounts the answers of each one with
 * the same filters and then filters by that count. getPesquisaResultado lists the answer records
 * of one form. aprovaReprova changes a record's approval status, saves it in a transaction and
 * refreshes one row. Both row-building paths call preencheStatus to set the status text and
 * whether the given user may approve.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosEnviadosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IFormulariosEnviadosListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaAvancadaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.logic.PesquisaObservacaoAprovacaoLogic;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.servicelogic.PesquisaExportacaoCsvServiceLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

	public class PesquisaFormulariosEnviadosFacade implements IPesquisaFormulariosEnviadosFacade
	{
		private long idUsuarioLogado;

		/**
		 * Every query result leaves this class only through this delegate; getEventDelegator
		 * exposes the same object cast to IEventDelegator.
		 */
		private IFormulariosEnviadosListener listener = EventDelegatorFactory.createEventDelegator( IFormulariosEnviadosListener.class );

		public PesquisaFormulariosEnviadosFacade()
		{
		}

		public PesquisaFormulariosEnviadosFacade( long idUsuarioLogado )
		{
			this();
			this.idUsuarioLogado = idUsuarioLogado;
		}

		/**
		 * The date filters arrive as strings and are parsed with DateUtil.stringToDate. The whole
		 * result is delivered to the listener, and nothing is returned.
		 */
		public void getFormulariosEnviadosList( String termo,
				long idUsuario, String titulo, String periodoDe, String periodoAte, String quantidade,
				String repostaDe, String repostaAte, Long[] profissional, Long[] local, Long[] cliente,
				Byte[] formularioAprovacao, int first, int rowsPg, String numero, Class clazz ) throws Exception
		{
			IPesquisaDAO dao = ( IPesquisaDAO ) DAOFactory.getDao( Pesquisa.class );
			Usuario u = new Usuario();
			// A Usuario with only its PK set is enough for the DAO to filter by user.
			u.setPK( idUsuario );

			//Transforma o STRING em LONG
			Long qtde = ( quantidade != null && !quantidade.equals( "" ) ? Long.parseLong( quantidade ) : -1L );
			// qtde is -1 when quantidade is null or empty, which filtroPorQuantidadeRespondida
			// treats as no filter. Non-numeric text makes Long.parseLong throw
			// NumberFormatException before any query runs.
			List<PesquisaTO> result = dao.getList( termo, u, titulo,
						DateUtil.stringToDate( periodoDe ), DateUtil.stringToDate( periodoAte ),
						DateUtil.stringToDate( repostaDe ), DateUtil.stringToDate( repostaAte ), profissional, new Byte[] { 1 },
						new Byte[] { 1 }, local, cliente, formularioAprovacao, first, rowsPg, numero, clazz );

			// A null array gives a null set, not an empty one, so getCount receives the same
			// absence of filter that getList received.
			Set<Long> idsLocal = null;
			if ( local != null )
			{
				idsLocal = new HashSet<Long>();
				for ( Long id : local )
				{
					idsLocal.add( id );
				}
			}

			Set<Long> idsCliente = null;
			if ( cliente != null )
			{
				idsCliente = new HashSet<Long>();
				for ( Long id : cliente )
				{
					idsCliente.add( id );
				}
			}

			Set<Long> idsProfissional = null;
			if ( profissional != null )
			{
				idsProfissional = new HashSet<Long>();
				for ( Long id : profissional )
				{
					idsProfissional.add( id );
				}
			}

			// Overwrites the answered count of every row returned by getList, so the quantity
			// filter below works on these recomputed counts.
			atualizarContadores( result, idsLocal, idsCliente, idsProfissional, DateUtil.stringToDate( repostaDe ),
					DateUtil.stringToDate( repostaAte ), idUsuario, numero, termo );

			//Filtra por quantidade respondida
			List<PesquisaTO> retorno = filtroPorQuantidadeRespondida( qtde, result );

			listener.atualizaItems( retorno );
		}

		/**
		 * A negative qtde keeps every row. Zero or more keeps only rows whose count matches: with
		 * qtde 3, rows with 2 or 4 answers are dropped, and qtde 0 keeps only unanswered forms.
		 */
		private List<PesquisaTO> filtroPorQuantidadeRespondida(
				Long qtde, List<PesquisaTO> result )
		{
			List<PesquisaTO> listaFiltrada = new ArrayList<PesquisaTO>();
			for ( PesquisaTO object : result )
			{
				if ( qtde >= 0 && qtde == object.getQuantidadeRespondida() ){
					listaFiltrada.add( object );
				} else if ( qtde < 0 ){
					listaFiltrada.add( object );
				}
			}
			return listaFiltrada;
		}

		/**
		 * Runs one getCount query per form, using the form id as the parent, with the local,
		 * client, professional, answer-date, user, number and term filters. The int result
		 * replaces quantidadeRespondida on the row in place.
		 */
		private void atualizarContadores( List<PesquisaTO> result, Set<Long> idsLocal,
				Set<Long> idsCliente, Set<Long> idsProfissional,
				Date respostasDe, Date respostasAte, Long idUsuario, String numero, String termo ) throws Exception
		{
			IPesquisaResultadoDAO pesquisaResultadoDAO = ( IPesquisaResultadoDAO ) DAOFactory.getDao( PesquisaResultado.class );

			for ( PesquisaTO pesquisa : result )
			{
				long idParent = pesquisa.getId();
				int retult = pesquisaResultadoDAO.getCount( idsLocal,
							idsCliente, idsProfissional, respostasDe, respostasAte, idParent, idUsuario, numero,termo );
				pesquisa.setQuantidadeRespondida( ( long ) retult );
			}
		}

		/**
		 * Builds one row per answer record, each with an answered count of 1. A missing partner or
		 * local becomes an empty string, and a missing user becomes the "anonimo" message. The row
		 * id is the parent form taken from the filter, not from the record.
		 */
		public void getPesquisaResultado( PesquisaAvancadaTO pesquisaAvancadaTO, long idUsuarioLogado ) throws Exception
		{
			List<PesquisaResultado> list = buscaListaPorFiltros( pesquisaAvancadaTO );
			List<PesquisaTO> result = new ArrayList<PesquisaTO>( 0 );
			for ( PesquisaResultado item : list )
			{
				PesquisaTO to = new PesquisaTO();
				to.setPesquisaResultado( true );
				to.setDataRespostaUsuario( item.getDataFimEntrevista() );
				to.setHoraRespostaUsuario( item.getHoraFimEntrevista() );
				to.setQuantidadeRespondida( 1L );

				to.setCliente( item.getParceiro() != null ? item.getParceiro().getNomeParceiro() : "" );
				to.setLocal( item.getLocal() != null ? item.getLocal().getDescricao() : "" );
				to.setUsuario( item.getUsuario() != null ? item.getUsuario().getNome() : AppMessages.get( "anonimo" ) );
				to.setNomeUsuario( to.getUsuario() );
				to.setId( pesquisaAvancadaTO.getParent() );
				to.setIdPesquisaResultado( item.getIdPesquisaResultado() );

				//Preenchendo descricao da observacao de Aprovacao
				String observacaoAprovacao = PesquisaObservacaoAprovacaoLogic.formatarObservacaoAprovacao( item );
				String observacaoAprovacaoComp = PesquisaObservacaoAprovacaoLogic.formatarObservacaoAprovacaoComp( item );

				to.setObservacaoAprovacao( observacaoAprovacao );
				to.setObservacaoAprovacaoComp( observacaoAprovacaoComp );

				// The record's form is dereferenced without a check, so each record must have one.
				// Its flags and field kinds are copied so the row knows which approval observation
				// fields apply.
				Pesquisa pesquisa = item.getPesquisa();
				to.setIdnHabilitaObsAprovacao( pesquisa.getIdnHabilitaObsAprovacao() );

				to.setSglTipoCampoObsAprovacao( pesquisa.getSglTipoCampoObsAprovacao() );
				to.setSglTipoCampoObsAprovacaoComp( pesquisa.getSglTipoCampoObsAprovacao2() );

				// Approval permission is checked against the idUsuarioLogado parameter, not the
				// field of the same name.
				preencheStatus( item, to, idUsuarioLogado );

				to.setNumero( item.getNumero() );
				if ( contemNomeUsuario( pesquisaAvancadaTO, to ) )
				{
					continue;
				}
				result.add( to );
			}

			listener.atualizaItems( result );
		}

		/**
		 * Returns true only when the term is non-empty, advanced filtering is off, and the user
		 * name contains the term (String.contains, case-sensitive). Such rows are skipped by the
		 * caller.
		 */
		private boolean contemNomeUsuario( PesquisaAvancadaTO pesquisaAvancadaTO, PesquisaTO to )
		{

			if ( !StringUtil.isEmpty( pesquisaAvancadaTO.getTermo() ) && !pesquisaAvancadaTO.isEnabled() )
			{
				return to.getUsuario().contains( pesquisaAvancadaTO.getTermo() );
			}

			return false;
		}

		/**
		 * isEnabled picks the advanced query, which takes ids, the date range, number and term.
		 * Otherwise only the term and parent are used. In both cases getParent must be non-null,
		 * because longValue is called on it.
		 */
		private List<PesquisaResultado> buscaListaPorFiltros( PesquisaAvancadaTO pesquisaAvancadaTO ) throws Exception
		{
			IPesquisaResultadoDAO pesquisaResultadoDAO = ( IPesquisaResultadoDAO ) DAOFactory.getDao( PesquisaResultado.class );
			return pesquisaAvancadaTO.isEnabled() ? pesquisaResultadoDAO
					.filtroAvancadoSearch(
							pesquisaAvancadaTO.getIdsLocal(),
							pesquisaAvancadaTO.getIdsCliente(),
							pesquisaAvancadaTO.getIdsProfissional(),
							pesquisaAvancadaTO.getDataRespostaDe(),
							pesquisaAvancadaTO.getDataRespostaAte(),
							pesquisaAvancadaTO.getParent().longValue(),
							pesquisaAvancadaTO.getNumero(),
							pesquisaAvancadaTO.getTermo() ) : pesquisaResultadoDAO
					.filtroSearch( pesquisaAvancadaTO.getTermo(), pesquisaAvancadaTO.getParent().longValue());
		}

		public EventDelegatorFactory.IEventDelegator<IFormulariosEnviadosListener> getEventDelegator()
		{
			return ( EventDelegatorFactory.IEventDelegator<IFormulariosEnviadosListener> ) listener;
		}

		/**
		 * Sends the DAO list for one partner and date range directly to the listener, without
		 * recounting or quantity filtering.
		 */
		public void filtrarFormulariosEnviadosPorParceiro( long idUsuario, Long idParceiro, Date de, Date ate )
				throws Exception
		{
			IPesquisaDAO dao = ( IPesquisaDAO ) DAOFactory.getDao( Pesquisa.class );
			List result = dao.getListPorParceiro( idParceiro, de, ate, PesquisaTO.class );
			listener.atualizaItems( result );
		}

		/**
		 * idPesquisaResultado must be numeric, or Long.valueOf throws NumberFormatException, which
		 * is not caught here. A DAOException anywhere in the try block triggers a rollback and is
		 * not rethrown. The caller then returns normally and the listener gets no update.
		 */
		public void aprovaReprova( String idPesquisaResultado, boolean isAprovar, long idUsuario,  String observacaoAprovacao,  String observacaoAprovacaoComp ) throws DAOException, ValidationException
		{
			try
			{
				IPesquisaResultadoDAO dao = ( IPesquisaResultadoDAO ) DAOFactory.getDao( PesquisaResultado.class );
				ITipoSituacaoAprovacaoDAO taDao = ( ITipoSituacaoAprovacaoDAO ) DAOFactory.getDao( TipoSituacaoAprovacao.class );
				Long pesquisaResultado = Long.valueOf( idPesquisaResultado );
				PesquisaResultado pesquisaResult = ( PesquisaResultado ) dao.findByPk( pesquisaResultado );

				if ( isAprovar )
				{
					// The new status is looked up by its code: "AP" when approving and "RP"
					// otherwise.
					TipoSituacaoAprovacao aprovada = taDao.buscaPorSigla( "AP" );
					pesquisaResult.setTipoSituacaoAprovacao( aprovada );
				}
				else
				{
					TipoSituacaoAprovacao reprovada = taDao.buscaPorSigla( "RP" );
					pesquisaResult.setTipoSituacaoAprovacao( reprovada );
				}

				// The observation texts are treated and validated before beginTransaction. A
				// ValidationException thrown there therefore propagates with nothing persisted.
				PesquisaObservacaoAprovacaoLogic obsevacaoLogic = new PesquisaObservacaoAprovacaoLogic( pesquisaResult,
						pesquisaResult.getPesquisa(), observacaoAprovacao, observacaoAprovacaoComp );

				//Seta Observacao de Aprovacao
				String observacaoAprovacaoValidada = obsevacaoLogic.tratarEValidarObservacaoAprovacao();
				String observacaoAprovacaoValidadaComp = obsevacaoLogic.tratarEValidarObservacaoAprovacaoComp();

				//Seta Observacao tratada na entidade
				pesquisaResult.setObservacaoAprovacao( observacaoAprovacaoValidada );
				pesquisaResult.setObservacaoAprovacao2( observacaoAprovacaoValidadaComp );

				// Only the persist call runs inside the transaction. The lookups above happen
				// outside it.
				DAOFactory.getFactory().beginTransaction();
				dao.persist( pesquisaResult );
				DAOFactory.getFactory().commitTransaction();

				//Setando a nova Observacao no TO
				PesquisaTO to = new PesquisaTO();
				// The refreshed row uses the same mapping as getPesquisaResultado, except that the
				// id comes from the record's own form and quantidadeRespondida is left unset.
				to.setPesquisaResultado( true );
				to.setDataRespostaUsuario( pesquisaResult.getDataFimEntrevista() );
				to.setHoraRespostaUsuario( pesquisaResult.getHoraFimEntrevista() );
				to.setCliente( pesquisaResult.getParceiro() != null ? pesquisaResult.getParceiro().getNomeParceiro()
						: "" );
				to.setLocal( pesquisaResult.getLocal() != null ? pesquisaResult.getLocal().getDescricao() : "" );
				to.setUsuario( pesquisaResult.getUsuario() != null ? pesquisaResult.getUsuario().getNome()
						: AppMessages.get( "anonimo" ) );
				to.setId( pesquisaResult.getPesquisa().getIdPesquisa() );
				to.setIdPesquisaResultado( pesquisaResult.getIdPesquisaResultado() );
				// The row carries the observation texts as passed in, while the entity received
				// the treated versions.
				to.setObservacaoAprovacao( observacaoAprovacao );
				to.setObservacaoAprovacaoComp( observacaoAprovacaoComp );

				to.setIdnHabilitaObsAprovacao( pesquisaResult.getPesquisa().getIdnHabilitaObsAprovacao() );

				to.setSglTipoCampoObsAprovacao( pesquisaResult.getPesquisa().getSglTipoCampoObsAprovacao() );
				to.setSglTipoCampoObsAprovacaoComp( pesquisaResult.getPesquisa().getSglTipoCampoObsAprovacao2() );

				to.setNumero( pesquisaResult.getNumero() );
				// Status and permission are taken from the status just saved, so after approval or
				// rejection the row is no longer approvable.
				preencheStatus( pesquisaResult, to, idUsuario );
				listener.atualizaItem( to );
			}
			catch ( DAOException e )
			{
				DAOFactory.getFactory().rollBackTransaction();
			}
		}

		/**
		 * With no status, the row gets an empty status and no approval permission. Otherwise, the
		 * approvers of the form's approval type are loaded. Permission is granted when
		 * idUsuarioLogado matches one of them, and the search stops at the first match.
		 */
		private void preencheStatus( PesquisaResultado pesquisaResultado, PesquisaTO to, long idUsuarioLogado )
				throws DAOException
		{
			TipoSituacaoAprovacao tipoSituacaoAprovacao = pesquisaResultado.getTipoSituacaoAprovacao();

			if ( tipoSituacaoAprovacao != null )
			{
				boolean isPermiteAprovar = false;
				//Verificar se nesse tipo de classificacao de formulario usuarioLogado possui pemissao
				IUsuarioDAO uDao = ( IUsuarioDAO ) DAOFactory.getDao( Usuario.class );
				// Calls getTipoAprovacao().getPK() without a check, so a record with a status
				// needs a form with an approval type.
				List<TipoAprovacaoUsuario> usuarioPorTipoAprovacao =
						uDao.getUsuarioPorTipoAprovacao( pesquisaResultado.getPesquisa().getTipoAprovacao().getPK() );

				//Se existe pessoas para aprovar
				if ( ModelUtil.listNotEmpty( usuarioPorTipoAprovacao ) )
				{
					Iterator<TipoAprovacaoUsuario> iterator = usuarioPorTipoAprovacao.iterator();

					while ( iterator.hasNext() )
					{
						TipoAprovacaoUsuario tipoAprovacaoUsuario = iterator.next();
						Usuario usuario = tipoAprovacaoUsuario.getUsuario();

						//Se pessoa logada for uma quem pode aprovar, habilita acoes
						//de aprovar/reprovar
						if ( idUsuarioLogado == usuario.getIdUsuario() )
						{
							isPermiteAprovar = true;
							break;
						}
					}
				}

				to.setStatus( tipoSituacaoAprovacao.getDescricao() );

				//Se o status for PENDENTE, mostra aprovar/reprovar
				if ( tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao().equals( "PD" ) )
				{
					to.setIsPermiteAprovar( isPermiteAprovar );
				}
				else
				{
					to.setIsPermiteAprovar( false );
				}
			}
			else
			{
				to.setIsPermiteAprovar( false );
				to.setStatus( "" );
			}
		}
		
		/**
		 * Returns null when no form exists with that id.
		 */
		public String getNomeFormulario( Long idFormulario ) throws Exception
		{
			IPesquisaDAO dao= (IPesquisaDAO) DAOFactory.getDao( Pesquisa.class );
			Pesquisa p = (Pesquisa) dao.findByPk( idFormulario );
			
			return p != null ? p.getTitulo() : null;
		}
		
		/**
		 * Delegates entirely to the CSV export logic for that form id.
		 */
		public String gerarCSV( Long idFormulario ) throws Exception
		{
			return PesquisaExportacaoCsvServiceLogic.gerarCSV( idFormulario );
		}
	}
