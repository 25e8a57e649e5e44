/*
 * Reads and saves the approval records of one opportunity for a SlickGrid screen. getList and
 * getListOportunidadeAprovacao query an opportunity's approvals, drop those with no approval type,
 * and build one grid TO per approval from its type and from the newest observation chosen by
 * getLastObservacaoAprovacao. save takes the grid's modified rows and, inside one DAO transaction,
 * persists each approval, then its observation, then calls the grid's postPersist; an exception
 * rolls the transaction back and is rethrown. The other methods check a user's permission on an
 * approval type, look up situation types by abbreviation through a per-instance cache, add
 * approvers to the approval's conversation, and load a user.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.aggregate;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeAggregate;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.OportunidadeAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.ObservacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.service.IConversaService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Classe de manipulações de dados para o Agregate OportunidadeAprovacao
 */
public class OportunidadeAprovacaoAggregateRepository {

   /**
    * Per-instance cache from situation abbreviation to entity, written only by
    * getSituacaoAprovacao; only found entries are stored, so an abbreviation with no match is
    * queried again on every call, and cached entries live as long as this repository instance.
    */
   private Map<String, TipoSituacaoAprovacao> situacaoAprovacaoMap = new HashMap<String, TipoSituacaoAprovacao>();


   /**
    * Passes the raw opportunity id to the query builder. An approval whose TipoAprovacao is null
    * yields no row, and an approval with no observations yields a row whose date, hour, last text,
    * user and situation stay unset. Returns an empty list when the query finds nothing.
    */
   public List<OportunidadeAprovacaoSlickGridKeyTO> getList( long idOportunidade )
         throws Exception {
      List<OportunidadeAprovacaoSlickGridKeyTO> retorno = new ArrayList<OportunidadeAprovacaoSlickGridKeyTO>( 0 );

      OportunidadeAprovacaoQueryBuilder query = OportunidadeAprovacaoQueryBuilder
            .and();
      query.oportunidade( idOportunidade );

      List<OportunidadeAprovacao> oportunidadeAprovacaoList = query.getLista();

      if ( !ModelUtil.listIsEmpty( oportunidadeAprovacaoList ) ) {
         for ( OportunidadeAprovacao oportunidadeAprovacao : oportunidadeAprovacaoList ) {

            TipoAprovacao tipoAprovacao = oportunidadeAprovacao
                  .getTipoAprovacao();
            // Without a type there is no id or description to show, so the approval is left out of
            // the grid rather than sent as a partial row.
            if ( tipoAprovacao != null ) {
               OportunidadeAprovacaoSlickGridKeyTO to = new OportunidadeAprovacaoSlickGridKeyTO();
               to.setId( oportunidadeAprovacao.getIdOportunidadeAprovacao() );

               TipoAprovacao tipoAprovacaoSuperior = tipoAprovacao
                     .getTipoAprovacaoSuperior();
               if ( tipoAprovacaoSuperior != null ) {
                  to.setIdTipoAprovacaoSuperior( tipoAprovacaoSuperior
                        .getIdTipoAprovacao() );
               }

               to.setIdTipoAprovacao( tipoAprovacao.getIdTipoAprovacao() );
               to.setDescricaoTipoAprovacao( tipoAprovacao.getDescricao() );

               // Bloco para obter a informação da última observação realizada
               ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao( oportunidadeAprovacao );
               // Date, hour, text, user and situation shown in the row all come from the same
               // newest observation, so they always describe one event.
               if ( observacaoAprovacao != null ) {
                  to.setDataCadastro( observacaoAprovacao.getDataCadastro() );
                  to.setHoraCadastro( observacaoAprovacao.getHoraCadastro() );
                  to.setUltimaObservacao( observacaoAprovacao.getObservacao() );

                  Usuario usuario = observacaoAprovacao.getUsuario();
                  to.setUsuario( usuario );
                  
                  TipoSituacaoAprovacao tipoSituacaoAprovacao = observacaoAprovacao.getTipoSituacaoAprovacao();
                  to.setTipoSituacaoAprovacao( tipoSituacaoAprovacao );
               }

               retorno.add( to );
            }
         }
      }

      return retorno;
   }


   /**
    * Sorts the approval's own observation list in place, so the entity's list order changes for
    * later readers, then returns the first element as the newest; returns null when ModelUtil
    * reports the list empty.
    */
   private ObservacaoAprovacao getLastObservacaoAprovacao(
         OportunidadeAprovacao oportunidadeAprovacao ) {
      ObservacaoAprovacao retorno = null;

      List<ObservacaoAprovacao> observacaoAprovacaoList = oportunidadeAprovacao
            .getObservacaoAprovacaoList();
      if ( !ModelUtil.listIsEmpty( observacaoAprovacaoList ) ) {
         Collections.sort( observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {

            @Override
            public int compare( ObservacaoAprovacao o1,
                  ObservacaoAprovacao o2 ) {
               int retorno = 0;

               // Later registration date sorts first. Example: an observation dated the 5th comes
               // before one dated the 3rd, so the 5th is returned.
               if ( o1.getDataCadastro().after( o2.getDataCadastro() ) ) {
                  retorno = -1;
               } else if ( o1.getDataCadastro().before( o2.getDataCadastro() ) ) {
                  retorno = 1;
               } else {

                  // Se as datas de cadastro forem iguais, pega a hora de cadastro
                  int compare = getString( o1.getHoraCadastro() ).compareTo(
                        getString( o2.getHoraCadastro() ) );
                  // Hours are compared as text with null read as "", so on the same date "10:30"
                  // beats "10:05", and a missing hour sorts after any non-empty hour.
                  if ( compare == 0 ) {
                     // Se as horas de cadastro forem iguais, compara pelo id da entidade
                     retorno = Long.valueOf( o1.getIdObservacaoAprovacao() )
                           .compareTo(
                                 Long.valueOf( o2.getIdObservacaoAprovacao() ) );
                  } else {
                     // Negating the string comparison turns ascending text order into
                     // newest-first, matching the date branches above.
                     retorno = ( compare * -1 );
                  }
               }

               return retorno;
            }


            private String getString( String value ) {
               return value == null ? "" : value;
            }
         } );

         retorno = observacaoAprovacaoList.get( 0 );
      }

      return retorno;
   }


   /**
    * Builds the same rows as getList but wraps the id in an Identity before querying, and iterates
    * the query result directly without the emptiness check that getList makes.
    */
   public List<OportunidadeAprovacaoSlickGridKeyTO> getListOportunidadeAprovacao(
         long oportunidade ) throws Exception {
      List<OportunidadeAprovacaoSlickGridKeyTO> retorno = new ArrayList<OportunidadeAprovacaoSlickGridKeyTO>( 0 );

      Identity<IOportunidadeAggregate> idOportunidade = Identity
            .createFrom( oportunidade );

      List<OportunidadeAprovacao> lista = OportunidadeAprovacaoQueryBuilder
            .and().oportunidade( idOportunidade ).getLista();

      for ( OportunidadeAprovacao oportunidadeAprovacao : lista ) {
         TipoAprovacao tipoAprovacao = oportunidadeAprovacao
               .getTipoAprovacao();

         if ( tipoAprovacao != null ) {
            OportunidadeAprovacaoSlickGridKeyTO to = new OportunidadeAprovacaoSlickGridKeyTO();
            to.setId( oportunidadeAprovacao.getIdOportunidadeAprovacao() );
            to.setIdTipoAprovacao( tipoAprovacao.getIdTipoAprovacao() );
            to.setDescricaoTipoAprovacao( tipoAprovacao.getDescricao() );
            // Here the TO's situation abbreviation takes the approval type's own abbreviation;
            // getList leaves this field unset.
            to.setSglTipoSituacaoAprovacao( tipoAprovacao
                  .getSglTipoAprovacao() );

            TipoAprovacao tipoAprovacaoSuperior = tipoAprovacao
                  .getTipoAprovacaoSuperior();
            if ( tipoAprovacaoSuperior != null ) {
               to.setIdTipoAprovacaoSuperior( tipoAprovacaoSuperior
                     .getIdTipoAprovacao() );
            }

            // Bloco para obter a informação da última observação realizada
            ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao( oportunidadeAprovacao );
            if ( observacaoAprovacao != null ) {
               to.setDataCadastro( observacaoAprovacao.getDataCadastro() );
               to.setHoraCadastro( observacaoAprovacao.getHoraCadastro() );
               to.setUltimaObservacao( observacaoAprovacao.getObservacao() );

               Usuario usuario = observacaoAprovacao.getUsuario();
               to.setUsuario( usuario );
               
               TipoSituacaoAprovacao tipoSituacaoAprovacao = observacaoAprovacao.getTipoSituacaoAprovacao();
               to.setTipoSituacaoAprovacao( tipoSituacaoAprovacao );
            }

            retorno.add( to );
         }
      }

      return retorno;
   }


   /**
    * Queries every observation of one approval and converts each with
    * ObservacaoAprovacaoTO.createFrom; returns an empty list when there are none.
    */
   public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(
         long idOportunidadeAprovacao ) throws DAOException {
      List<ObservacaoAprovacaoTO> retorno = new ArrayList<ObservacaoAprovacaoTO>( 0 );

      // Consulta as observações da oportunidadeAprovacao
      ObservacaoAprovacaoQueryBuilder query = new ObservacaoAprovacaoQueryBuilder();
      query.oportunidadeAprovacao( idOportunidadeAprovacao );
      List<ObservacaoAprovacao> lista = query.getLista();

      // Cria um TO para cada observação
      if ( ModelUtil.listNotEmpty( lista ) ) {
         for ( ObservacaoAprovacao observacaoAprovacao : lista ) {
            retorno.add( ObservacaoAprovacaoTO
                  .createFrom( observacaoAprovacao ) );
         }
      }

      // Ordering comes from ObservacaoAprovacaoTO's natural order, since the list is sorted
      // without a comparator.
      Collections.sort( retorno );

      return retorno;
   }


   /**
    * An idOportunidadeAprovacao of 0 means all modified rows of the grid are saved; any other
    * value restricts the save to that single row. No transaction is opened when there is nothing
    * modified.
    */
   public void save(
         SlickGridComponent<OportunidadeAprovacaoSlickGridKeyTO> slickGrid,
         long idOportunidade, long idOportunidadeAprovacao ) throws Exception {
      List<OportunidadeAprovacaoSlickGridKeyTO> list = new ArrayList<OportunidadeAprovacaoSlickGridKeyTO>( 0 );

      if ( idOportunidadeAprovacao != 0 ) {
         Long[] ids = new Long[] { idOportunidadeAprovacao };
         // getModificados takes an array of ids, so the single id is wrapped in a one-element Long
         // array.
         list = slickGrid.getModificados( ids );
      } else {
         list = slickGrid.getModificados();
      }

      if ( !ModelUtil.listIsEmpty( list ) ) {
         try {
            DAOFactory.getFactory().beginTransaction();

            // For each row the approval is persisted before its observation, and postPersist runs
            // only after both writes of that row succeed.
            for ( OportunidadeAprovacaoSlickGridKeyTO to : list ) {
               persistOportunidadeAprovacao( to );
               persistObservacaoAprovacao( to );
               slickGrid.postPersist( to );
            }

            DAOFactory.getFactory().commitTransaction();
         } catch ( Exception e ) {
            // Any failure in any row undoes the writes of all rows in this call, and the original
            // exception is rethrown to the caller.
            DAOFactory.getFactory().rollBackTransaction();
            throw e;
         }
      }
   }


   /**
    * Loads the stored approval by the TO's id, lets the TO apply its values to it, and persists
    * the result. It then finds the conversation whose origin id is this approval's id and, when
    * the saved approval has no key but the conversation still holds one, clears the conversation's
    * key and persists it; otherwise the conversation is not written.
    */
   private void persistOportunidadeAprovacao(
         OportunidadeAprovacaoSlickGridKeyTO to ) throws Exception {
      IOportunidadeAprovacaoDAO dao = (IOportunidadeAprovacaoDAO) DAOFactory
            .getDao( OportunidadeAprovacao.class );
      OportunidadeAprovacao oportunidadeAprovacao = to.toEntity( dao.findByPk(
            to.getId() ) );
      dao.persist( oportunidadeAprovacao );

      IConversaDAO conversaDAO = (IConversaDAO) DAOFactory.getDao( Conversa.class );
      Conversa conversa = conversaDAO.findByIdOrigem( oportunidadeAprovacao.getIdOportunidadeAprovacao() );
      
      if( conversa != null && conversa.getChaveAprovacao() != null && oportunidadeAprovacao.getChave() == null ){
    	  conversa.setChaveAprovacao(null);  // Limpa a chave de aprovação da conversa quando a aprovação não possui chave
    	  conversaDAO.persist( conversa );
      }
   }


   /**
    * Builds the observation from the TO's data and persists it through the observation DAO, inside
    * the transaction opened by save.
    */
   private void persistObservacaoAprovacao(
         OportunidadeAprovacaoSlickGridKeyTO to ) throws Exception {
      IObservacaoAprovacaoDAO dao = (IObservacaoAprovacaoDAO) DAOFactory
            .getDao( ObservacaoAprovacao.class );

      ObservacaoAprovacao observacaoAprovacao = to.toObservacaoAprovacao();
      dao.persist( observacaoAprovacao );
   }


   /**
    * Counts TipoAprovacaoUsuario rows that match both the approval type and the user, and grants
    * permission when at least one row exists.
    */
   public boolean possuiPermissao( long idTipoAprovacao, long idUsuario )
         throws Exception {

      TipoAprovacaoUsuarioQueryBuilder query = TipoAprovacaoUsuarioQueryBuilder
            .and();
      query.tipoAprovacao( idTipoAprovacao );
      query.usuario( idUsuario, true );

      return query.getCount().intValue() > 0;
   }


   /**
    * Recupera uma entidade TipoSituacaoAprovacao de acordo com retorno de consulta com sglTipoSituacao.
    */
   public TipoSituacaoAprovacao getSituacaoAprovacao(
         String sglSituacaoAprovacao ) throws Exception {

      // Returns null when the abbreviation matches no situation; that result is not cached.
      TipoSituacaoAprovacao tipoSituacaoAprovacao = null;

      // A cache hit skips the database query, so repeated lookups of the same abbreviation on one
      // instance cost one query.
      if ( situacaoAprovacaoMap.containsKey( sglSituacaoAprovacao ) ) {
         tipoSituacaoAprovacao = situacaoAprovacaoMap.get( sglSituacaoAprovacao );
      } else {
         TipoSituacaoAprovacaoQueryBuilder query = new TipoSituacaoAprovacaoQueryBuilder();
         query.sglTipoSituacaoAprovacao( sglSituacaoAprovacao );
         List<IPrimaryKey> lista = query.getLista();

         if ( !ModelUtil.listIsEmpty( lista ) ) {
            // When several situations share the abbreviation, the first one in the query result is
            // used and cached.
            tipoSituacaoAprovacao = (TipoSituacaoAprovacao) lista.get( 0 );
            situacaoAprovacaoMap.put( sglSituacaoAprovacao, tipoSituacaoAprovacao );
         }
      }

      return tipoSituacaoAprovacao;
   }


   /**
    * Adds approvers to the conversation whose origin id is idOrigem. It does nothing when the
    * conversation service is not available, when the service does not allow adding to
    * conversations of the quotation-approval origin, or when no conversation exists for that
    * origin.
    */
   public void adicionarUsuario( long idOrigem, long idUsuarioGerador,
         long idTipoAprovacaoSuperior ) throws Exception {

      IConversaService service = ServiceManager.get(IConversaService.class, false );
      if ( service != null && service.habilitaAdicionarConversa( ESglOrigemConversa.APROVACAO_COTACAO.getSgl() ) ) {

         IConversaDAO dao = (IConversaDAO) DAOFactory.getDao( Conversa.class );
         Conversa conversa = dao.findByIdOrigem( idOrigem );

         if ( conversa != null ) {

            // Nested queries: take the superiors of the generating user from the user hierarchy,
            // limited to hierarchy rows flagged for notification, keep only those linked in
            // TipoAprovacaoUsuario to the given superior approval type, then resolve them to user
            // ids.
            Set<Long> destinatarios = UsuarioQueryBuilder.and().usuarioIN(
                  TipoAprovacaoUsuarioQueryBuilder.and()
                        .addProjection( "usuario" )
                        .usuario(
                              UsuarioHierarquiaQueryBuilder.and()
                                    .addProjection( "usuarioSuperior" )
                                    .usuario( idUsuarioGerador )
                                    .idnUsuarioNotificacao( true ) )
                        .tipoAprovacao(
                              TipoAprovacaoQueryBuilder.and().idTipoAprovacao(
                                    idTipoAprovacaoSuperior ) ) ).getIds();

            // With no matching approver the conversation is left unchanged and only a console
            // message records the user and approval type involved.
            if ( !destinatarios.isEmpty() ) {
               ConversaRepository repository = new ConversaRepository();
               repository.adicionarDestinatario( conversa, idUsuarioGerador,
                     destinatarios );
            } else {
               System.out.println( "OportunidaAprovacao:: Alterado a alçada de aprovação, não foi encontrado um aprovador responsavel(UsuarioHierarquia) pelo usuario logado [idUsuarioLogado=" + idUsuarioGerador + "] na tabela TipoAprovacaoUsuario para o tipo de aprovação [" + idTipoAprovacaoSuperior + "]" );
            }
         }
      }
   }


   /**
    * Loads the user by primary key through the generic DAO for Usuario and casts the result.
    */
   public Usuario getUsuario( long idUsuario ) throws Exception {
      Usuario usuario = (Usuario) DAOFactory.getDao( Usuario.class ).findByPk( idUsuario );
      return usuario;
   }
}
