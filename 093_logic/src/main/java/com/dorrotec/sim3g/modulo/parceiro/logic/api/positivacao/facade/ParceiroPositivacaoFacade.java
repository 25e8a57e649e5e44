/*
 * Serves a partner "positivação" search. It fills the initial combos, with the sales branches open
 * to the user and a segment list that starts empty, and it reloads segments through the listener
 * when the branch changes. It queries ParceiroPositivacaoEntity rows by branch, segment, a text
 * criterion, recent-period filters and client or prospect flags. Results are sorted by name,
 * optionally grouped by the positivado flag, then mapped to transfer objects with string ids and
 * formatted dates. The client and user identities given at construction scope the searches and the
 * branch list.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.EParceiroPositivacao;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.IParceiroPositivacaoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisPesquisaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model.ParceiroPositivacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.model.ParceiroPositivacaoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.positivacao.query.ParceiroPositivacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.date.MathDate;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ParceiroPositivacaoFacade implements IParceiroPositivacaoFacade {

  /**
   * When non-null, this restricts both the list search and buscarParceiroPositivacao to one
   * partner; the factory leaves it null for a missing or zero id.
   */
  Identity<ClienteEntity> cliente;
  /**
   * Used only to load the branch combo; a null or new identity yields an empty branch list.
   */
  Identity<UsuarioEntity> usuario;
  /**
   * Created once in the constructor; calls such as atualizarSegmentoLista are made on this
   * delegator and not on a concrete listener.
   */
  private IParceiroPositivacaoFacadeListener listener;


  public EventDelegatorFactory.IEventDelegator<IParceiroPositivacaoFacadeListener> getEventDelegator() {
    // The cast only works because the object built by createEventDelegator also implements
    // IEventDelegator; any other object would throw ClassCastException here.
    return (EventDelegatorFactory.IEventDelegator<IParceiroPositivacaoFacadeListener>) this.listener;
  }

  public ParceiroPositivacaoFacade(Identity<ClienteEntity> cliente, Identity<UsuarioEntity> usuario) {
    super();
    this.cliente = cliente;
    this.usuario = usuario;
    this.listener = EventDelegatorFactory.createEventDelegator(IParceiroPositivacaoFacadeListener.class);
  }

  public ParceiroPositivacaoDadosIniciaisPesquisaTO getDadosIniciaisPesquisaParceiroPositivacao() throws
      Exception {
    // The segment combo starts empty because segments depend on the branch; alterarFilial fills it
    // once a branch is chosen.
    ParceiroPositivacaoDadosIniciaisPesquisaTO to = new ParceiroPositivacaoDadosIniciaisPesquisaTO();

    //Carregando a lista de Filiais
    List<ComboTO> comboList = this.buscarFilialLista(this.usuario);
    comboList = ModelUtil.configureComboToList(comboList, true, true);
    to.setCmbFilial(comboList);

    //Lista de empresas (Segmento) inicia vazia
    List<ComboTO> comboList1 = new ArrayList<ComboTO>(0);
    comboList1 = ModelUtil.configureComboToList(comboList1, true, true);
    to.setCmbSegmento(comboList1);
    return to;
  }

  /**
   * The result is pushed to the listener and not returned. A null branch sends an empty configured
   * list, which clears the segment combo; otherwise the segments of that branch are loaded.
   */
  public void alterarFilial(String filial) throws Exception {
    List<ComboTO> comboList = new ArrayList<ComboTO>(0);

    if (filial == null) {
      comboList = ModelUtil.configureComboToList(comboList, true, true);
      this.listener.atualizarSegmentoLista(comboList);
    } else {

      // The id string is turned into an Identity; buscarSegmentoLista still returns an empty list
      // if that identity is new.
      Identity<FilialEntity> idFilial = Identity.createFrom(filial);
      comboList =
          ModelUtil.configureComboToList(this.buscarSegmentoLista(idFilial), true, true);
      this.listener.atualizarSegmentoLista(comboList);
    }
  }

  public ParceiroPositivacaoDadosIniciaisTO pesquisarParceiroPositivacaoTOLista(
      String idFilial, String idSegmento, int criterioPesquisa, String strBusca, boolean iniciaCom, boolean isPeriodoAtendimento,
      BigDecimal periodoAtendimento, boolean isPeriodoPedido, BigDecimal periodoPedido, boolean isPeriodoNFiscal,
      BigDecimal periodoNFiscal, boolean isCliente, boolean isClienteProspect, int criterioOrdenacao) throws Exception {

    // The helper returns null rather than an empty list when nothing matches, so the null check
    // below is required.
    List<ParceiroPositivacaoEntity> parceiroPositivacaoLista = pesquisarParceiroPositivacaoLista(idFilial, idSegmento, criterioPesquisa, strBusca, iniciaCom,
    		isPeriodoAtendimento, periodoAtendimento, isPeriodoPedido, periodoPedido, isPeriodoNFiscal, periodoNFiscal, isCliente, isClienteProspect);

    //Se tiver retornado resultado...
    if (parceiroPositivacaoLista != null && parceiroPositivacaoLista.size() > 0) 
    {
      // Treats a null entity or a null name as equal to anything, so such rows keep their relative
      // position and do not throw.
      Comparator<ParceiroPositivacaoEntity> comparator = new Comparator<ParceiroPositivacaoEntity>() 
    		  {
    			  public int compare(ParceiroPositivacaoEntity o1, ParceiroPositivacaoEntity o2) 
    			  {
    				  if (o1 != null && o1.getNomeParceiro() != null && o2 != null && o2.getNomeParceiro() != null)
    					  return o1.getNomeParceiro().compareTo(o2.getNomeParceiro());
 
    				  return 0;
    			  }
    		  };
 
      //ordena a lista por padrao pelo nome do parceiro
      Collections.sort(parceiroPositivacaoLista, comparator);

      //ordenando pelo criterio escolhido (positivado/n positivado ou n positivado/positivado)
      if (criterioOrdenacao == EParceiroPositivacao.POSITIVADOS_NAOPOSITIVADOS.getValue())
      {
        // Collections.sort is stable, so this second pass keeps name order inside each group. For
        // example, [Ana no, Bia yes, Caio no] becomes [Bia, Ana, Caio], because returning 1 when
        // o2 is positivado moves positivados first.
        comparator = new Comparator<ParceiroPositivacaoEntity>()
        {
          public int compare(ParceiroPositivacaoEntity o1, ParceiroPositivacaoEntity o2)
          {
            if ((o1 != null) && (o2 != null) && (o1.isPositivado() != o2.isPositivado()))
              return o2.isPositivado() ? 1 : -1;
            return 0;
          }
        };
        Collections.sort(parceiroPositivacaoLista, comparator);
      }
      else if (criterioOrdenacao == EParceiroPositivacao.NAOPOSITIVADOS_POSITIVADOS.getValue())
      {
        // Mirror of the previous case: [Ana no, Bia yes, Caio no] becomes [Ana, Caio, Bia], with
        // non-positivados first and name order kept.
        comparator = new Comparator<ParceiroPositivacaoEntity>()
        {
          public int compare(ParceiroPositivacaoEntity o1, ParceiroPositivacaoEntity o2)
          {
            if ((o1 != null) && (o2 != null) && (o2.isPositivado() != o1.isPositivado()))
              return o1.isPositivado() ? 1 : -1;
            return 0;
          }
        };
        Collections.sort(parceiroPositivacaoLista, comparator);
      }
    }

	// A null result list is mapped to an empty list, so the returned TO always holds a non-null
	// list.
	return new ParceiroPositivacaoDadosIniciaisTO(this.toParceiroPositivacaoTOLista(parceiroPositivacaoLista));
  }

  /**
   * Returns the first row found for the client given at construction, or null when there is none.
   */
  public ParceiroPositivacaoTO getDadosIniciaisParceiroPositivacaoTO() throws Exception {
    ParceiroPositivacaoEntity entity = this.buscarParceiroPositivacao();

    return (entity != null) ? this.toParceiroPositivacaoTO(entity) : null;
  }

  /**
   * Null or empty input gives an empty list; entities are mapped one by one and keep their order.
   */
  private List<ParceiroPositivacaoTO> toParceiroPositivacaoTOLista(List<ParceiroPositivacaoEntity> toList) {

    ArrayList<ParceiroPositivacaoTO> retorno = new ArrayList<ParceiroPositivacaoTO>(0);
    if (toList != null && toList.size() > 0) {
      for (ParceiroPositivacaoEntity entity : toList) {
        ParceiroPositivacaoTO to = toParceiroPositivacaoTO(entity);
        retorno.add(to);
      }
    }
    return retorno;
  }

  /**
   * A null entity yields a TO with all fields left at their defaults.
   */
  private ParceiroPositivacaoTO toParceiroPositivacaoTO(ParceiroPositivacaoEntity entity) {
    String valorNulo = null;
    ParceiroPositivacaoTO to = new ParceiroPositivacaoTO();

    if (entity != null) {
    	
      // Identity fields are exposed as strings through toString, and stay null when absent.
      to.setIdParceiro(entity.getCliente() != null? entity.getCliente().toString() : null);
      to.setNomeParceiro(entity.getNomeParceiro());
      to.setNomeFantasia(entity.getNomeFantasia());
      to.setNumeroMatricula(entity.getNumeroMatricula());
      to.setPessoaJuridica(entity.isPessoaJuridica());

      to.setIdAtendimento(entity.getAtendimento() != null? entity.getAtendimento().toString() : null);		
      to.setDescricaoTipoAtendimento(entity.getDescricaoTipoAtendimento());
      // Dates are formatted with DateUtil.dateToString; a missing date stays null and is not
      // replaced by an empty string.
      to.setDataUltimoAtendimento(entity.getDataUltimoAtendimento() != null? DateUtil.dateToString(entity.getDataUltimoAtendimento()) : null);
      to.setHoraUltimoAtendimento(entity.getHoraAtendimento() != null? entity.getHoraAtendimento() : null);
      
      to.setIdPedido(entity.getPedido() != null? entity.getPedido().toString() : null);
      to.setDataUltimoPedido(entity.getDataUltimoPedido() != null? DateUtil.dateToString(entity.getDataUltimoPedido()) : null);      
      to.setNumeroPedido(entity.getNumeroPedido());
      to.setPrecoTotalPedido(entity.getPrecoTotalPedido());
      to.setQuantidadeProdutosPedido(entity.getQuantidadeProdutoPedido());
      to.setQuantidadeTotalPedido(entity.getQuantidadeTotalPedido());

      to.setIdNotaFiscal(entity.getNotaFiscal() != null? entity.getNotaFiscal().toString() : null);
      to.setDataUltimaNotaFiscal(entity.getDataUltimaNotaFiscal() != null? DateUtil.dateToString(entity.getDataUltimaNotaFiscal()) : valorNulo);
      to.setNumeroNFiscal(entity.getNumeroNotaFiscal());
      to.setPrecoNotaFiscal(entity.getPrecoTotalNFiscal());
      // Only this quantity gets a fallback: a null becomes DecimalUtils.zero(), while the other
      // numeric fields pass through unchanged, nulls included.
      to.setQuantidadeProdutosNFiscal(entity.getQuantidadeProdutosNFiscal() != null? entity.getQuantidadeProdutosNFiscal() : DecimalUtils.zero());
      to.setQuantidadeTotalNFiscal(entity.getQuantidadeFaturada());
      
      to.setPositivado(entity.isPositivado());
      to.setPessoaJuridica(entity.isPessoaJuridica());
    }

    return to;
  }

  /**
   * Every filter joins the AND query only when its argument is present or its flag is set, so
   * calling with all nulls and false flags returns every row the repository gives for this facade.
   */
  private List<ParceiroPositivacaoEntity> pesquisarParceiroPositivacaoLista(String idFilial,
      String idSegmento, int criterioPesquisa, String strBusca, boolean iniciaCom, 
      boolean isPeriodoAtendimento, BigDecimal periodoAtendimento, boolean isPeriodoPedido, BigDecimal periodoPedido, 
      boolean isPeriodoNFiscal, BigDecimal periodoNFiscal, boolean isCliente, boolean isClienteProspect) throws Exception {

    ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();
    ParceiroPositivacaoQueryBuilder query = ParceiroPositivacaoQueryBuilder.and();

    Identity<SegmentoEntity> segmento;
    new ArrayList<ParceiroPositivacaoEntity>();

    if (this.cliente != null) {
      query.parceiro(this.cliente);
    }

    // Ids arrive as strings from the UI and are converted to identities before filtering.
    if (idFilial != null) {
      Identity<FilialEntity> filial = Identity.createFrom(idFilial);
      query.filial(filial);
    }

    if (idSegmento != null) {
      segmento = Identity.createFrom(idSegmento);
      query.segmento(segmento);
    }

    // Search text that is null or only whitespace adds no text filter, and so does a criterion
    // that matches none of the branches below.
    if (strBusca != null && strBusca.trim().length() > 0) {

      if (EParceiroPositivacao.NOME.equals(criterioPesquisa)) {
        query.nome(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.NOMEFANTASIA.equals(criterioPesquisa)) {
        query.nomeFantasia(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.MATRICULA.equals(criterioPesquisa)) {
        query.matricula(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.DOCIDENTIFICACAO.equals(criterioPesquisa)) {
        query.documentoIdentificacao(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.CIDADE.equals(criterioPesquisa)) {
        query.cidade(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.UF.equals(criterioPesquisa)) {
        query.uf(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.BAIRRO.equals(criterioPesquisa)) {
        query.bairro(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.LOGRADOURO.equals(criterioPesquisa)) {
        query.logradouro(strBusca, iniciaCom);
      } else if (EParceiroPositivacao.TODOS.equals(criterioPesquisa)) {
        ParceiroPositivacaoQueryBuilder queryTodos = ParceiroPositivacaoQueryBuilder.or();
        queryTodos.nome(strBusca, iniciaCom);
        queryTodos.nomeFantasia(strBusca, iniciaCom);
        queryTodos.matricula(strBusca, iniciaCom);
        queryTodos.documentoIdentificacao(strBusca, iniciaCom);
        queryTodos.cidade(strBusca, iniciaCom);
        queryTodos.uf(strBusca, iniciaCom);
        queryTodos.bairro(strBusca, iniciaCom);
        queryTodos.logradouro(strBusca, iniciaCom);
        query.add(queryTodos);
      }
    }
    
    if (isPeriodoAtendimento) {
        DateUtil.newDate();
        // The cutoff is the number of days in the period, subtracted through MathDate; intValue
        // truncates, so 7.9 becomes 7. The period must be non-null whenever the flag is true.
        Date dataAtendimento = new MathDate().subtractDay(periodoAtendimento.intValue());
        query.atendimentoPorData(dataAtendimento);
    }    
    
    if (isPeriodoPedido) {
        DateUtil.newDate();
        Date dataPedido = new MathDate().subtractDay(periodoPedido.intValue());
        query.pedidoPorData(dataPedido);
      }    
    
    if (isPeriodoNFiscal) {
        DateUtil.newDate();
        Date dataNFiscal = new MathDate().subtractDay(periodoNFiscal.intValue());
        query.notaFiscalPorData(dataNFiscal);
      }
    
    // Both flags may be set; the two restrictions are then joined with AND, not OR.
    if (isCliente) {
      query.somenteClientes();
    }
    if (isClienteProspect) {
      query.somenteProspects();
    }

    List<ParceiroPositivacaoEntity> retorno = ppeRepository.getEntityList(query);
    // An empty result is turned into null, which callers treat as no data.
    if (retorno == null || retorno.size() <= 0) {
      retorno = null;
    }

    return retorno;
  }

  private ParceiroPositivacaoEntity buscarParceiroPositivacao() throws Exception {
    new ArrayList(0);
    ParceiroPositivacaoEntity retorno = null;
    ParceiroPositivacaoEntityRepository ppeRepository = new ParceiroPositivacaoEntityRepository();

    ParceiroPositivacaoQueryBuilder query = ParceiroPositivacaoQueryBuilder.and();
    // Only the partner restriction is applied, and the first row is taken in whatever order the
    // repository returns.
    query.parceiro(this.cliente);
    List<ParceiroPositivacaoEntity> lista = ppeRepository.getEntityList(query);
    if (lista != null && lista.size() > 0) {
      retorno = lista.get(0);
    }

    return retorno;
  }

  private List<ComboTO> buscarFilialLista(Identity<UsuarioEntity> usuario) throws Exception {
    List<ComboTO> retorno = new ArrayList<ComboTO>(0);

    // A null or unsaved user returns the empty list without running a query.
    if (usuario != null && !usuario.isNew()) {
      FilialEntityRepository feRepository = new FilialEntityRepository();

      FilialQueryBuilder query = FilialQueryBuilder.and();
      // Branches must be sales branches, linked to the user and active, because the builder was
      // created with and().
      query.somenteVenda();
      query.usuario(usuario, true);
      query.somenteAtivos();

      retorno = feRepository.getListPorQueryBuilder(query);
    }

    return retorno;
  }

  private List<ComboTO> buscarSegmentoLista(Identity<FilialEntity> idFilial) throws Exception {
    List<ComboTO> retorno = new ArrayList<ComboTO>(0);

    // A null or unsaved branch id skips the query and returns an empty combo list.
    if (idFilial != null && !idFilial.isNew()) {
      SegmentoEntityRepository seRepository = new SegmentoEntityRepository();

      SegmentoQueryBuilder query = SegmentoQueryBuilder.and();
      query.filial(idFilial);

      retorno = seRepository.getComboTOList(query);
    }

    return retorno;
  }
}
