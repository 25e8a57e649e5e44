/*
 * Declares the financial-title facade. It covers searches and loads of titles by situation (paid,
 * to fall due, overdue, credit), totals and counts, credit limits, report data and sharing of a
 * title's bar code. The buscarTitulos* searches and several other operations return nothing. The
 * facade also exposes event delegators for IFinanceiroFacadeListener and IFinanceiroListener,
 * whose callbacks receive title lists, single titles, movements and totals. Each per-situation
 * search and load comes as a pair of overloads, one of them adding an agrupar flag.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.financeiro.api.listener.IFinanceiroFacadeListener;
import com.dorrotec.sim3g.modulo.financeiro.api.listener.IFinanceiroListener;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosIniciaisTitulosTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.DadosPesquisaFinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TitulosFinanceirosValidacaoRelatorioTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.VWFinanceiroResumoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio.ContextoRelatorioTitulosVencidos;
import com.dorrotec.sim3g.modulo.financeiro.api.to.relatorio.RelatorioTitulosFinanceirosTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public abstract interface IFinanceiroFacade {
   /**
    * The four situations are plain int constants numbered 1 to 4, not an enum. Nothing in the type
    * stops another int from being passed where a situation is expected.
    */
   public static abstract interface SituacaoTitulo {
      public static final int PAGOS = 1;
      public static final int AVENCER = 2;
      public static final int VENCIDOS = 3;
      public static final int CREDITO = 4;
   }

   /**
    * All three arguments are long. Passing them in another order still
    * compiles, so the call order is the only guard.
    */
   public abstract LimiteCreditoConsultaTO buscaLimitesCredito(long idUsuario, long idParceiro, long idLocal) throws Exception;

   public abstract void buscarClientes(EGrupoFinanceiroTitulo grupoTitulo);

   public abstract List<String> buscarEmailsCompartilhamento(Long idFinanceiroTitulo);

   /**
    * The one-argument form pairs with the overload that takes agrupar. The interface does not fix
    * which grouping the shorter form uses, so check the implementation before swapping one for the
    * other.
    */
   public abstract void buscarTitulosAVencer(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception;

   public abstract void buscarTitulosAVencer(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar) throws Exception;

   public abstract void buscarTitulosCredito(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception;

   public abstract void buscarTitulosCredito(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar) throws Exception;

   public abstract void buscarTitulosPagos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception;

   public abstract void buscarTitulosPagos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar) throws Exception;

   public abstract void buscarTitulosVencidos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog) throws Exception;

   public abstract void buscarTitulosVencidos(DadosPesquisaFinanceiroTituloTO dadosSearchDialog, boolean agrupar)
         throws Exception;

   /**
    * Returns combo entries for the partner's locations. It declares RepositoryException rather
    * than the broad Exception most other methods use.
    */
   public abstract List<ComboTO> buscarLocalPorParceiro(long idParceiro) throws RepositoryException;

   /**
    * Returns nothing. IFinanceiroFacadeListener declares a callback with the same name that
    * receives a TotaisTitulosTO.
    */
   public abstract void atualizarTotaisTitulos(long idCliente, long idLocal) throws Exception;

   /**
    * Unlike the buscarTitulos* searches, the carrega* loads return a FinanceiroTituloListaTO
    * directly. They take the partner and location ids as longs, so swapped ids still compile.
    */
   public abstract FinanceiroTituloListaTO carregaTitulosAVencer(long idParceiro, long idLocal, boolean isVisao360) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosAVencer(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar)
         throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosCredito(long idParceiro, long idLocal, boolean isVisao360) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosCredito(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar)
         throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosPagos(long idParceiro, long idLocal, boolean isVisao360) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosPagos(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar)
         throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosVencidos(long idParceiro, long idLocal, boolean isVisao360) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosVencidos(long idParceiro, long idLocal, boolean isVisao360, boolean agrupar)
         throws Exception;

   public abstract void compartilharCodigoBarras(Long idFinanceiroTitulo) throws WSException;

   /**
    * Takes the client, location and user ids as three longs in that order, so a wrong order still
    * compiles. Situations arrive as strings, not as the int SituacaoTitulo constants.
    */
   public abstract DadosIniciaisTitulosTO getDadosIniciais(long idCliente, long idLocal, long idUsuario, String sglTipoTitulo,
         String[] situacao, Date dataInicio, Date dataFim, boolean visao360) throws Exception;

   public abstract DadosPesquisaFinanceiroTituloTO getDadosIniciaisPesquisaFinanceiroTituloTO() throws Exception;

   /**
    * There are two separate delegators. This one serves facade callbacks such as title lists,
    * movements and totals. The next one serves grid events typed by TitulosFinanceiroTO.
    */
   public abstract EventDelegatorFactory.IEventDelegator<IFinanceiroFacadeListener> getEventDelegatorListener();

   public abstract EventDelegatorFactory.IEventDelegator<IFinanceiroListener> getEventDelegator();

   /**
    * Takes the title id as a String. compartilharCodigoBarras and buscarEmailsCompartilhamento
    * take it as a Long.
    */
   public abstract void getFinanceitoTitulo(String idFinanceiroTitulo) throws Exception;

   public abstract Long getIdRelatorioTituloFinanceiro(Parceiro parceiro) throws DAOException;

   /**
    * first and rowsPg page the result. The shorter overload below takes no text filters, locations
    * or paging.
    */
   public abstract void getList(String pkParceiro, String termo, String documento, String local, Long[] localFilial,
         String[] tipoTitulo, String[] situacao, Date fimDataVencimento, Date inicioDataVencimento, int first, int rowsPg)
         throws WSException;

   public abstract void getList(String pkParceiro, String[] tipoTitulo, String[] situacao, Date fimDataVencimento, Date inicioDataVencimento)
         throws WSException;

   public abstract void getMovimentosFinanceiro(String idFinanceiroTitulo) throws Exception;

   /**
    * The overload with dataInicio and dataFim restricts the same count to a date range. Both take
    * tipoTitulo as an int.
    */
   public abstract long getTotalTitulosWeb(long idParceiro, long idLocal, int tipoTitulo) throws Exception;

   public abstract long getTotalTitulosWeb(long idParceiro, long idLocal, int tipoTitulo, Date dataInicio, Date dataFim) throws Exception;

   public abstract RelatorioTitulosFinanceirosTO getTitulosFinanceiros(ContextoRelatorioTitulosVencidos context)
         throws Exception;

   /**
    * Returns the overdue totals directly and declares WSException rather than Exception.
    */
   public abstract VWFinanceiroResumoTO getTotaisTitulosVencidos(long idCliente, long idLocal) throws WSException;

   /**
    * Each situation has one of these getters. Each returns the total value and count of titles for
    * one partner and location.
    */
   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosAVencer(long idParceiro, long idLocal) throws Exception;

   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosCredito(long idParceiro, long idLocal) throws Exception;

   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosPagos(long idParceiro, long idLocal) throws Exception;

   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosVencidos(long idParceiro, long idLocal) throws Exception;

   /**
    * Unlike the carrega* methods, this takes the client and location ids as strings and the
    * situations as a list of Integer.
    */
   public abstract void pesquisarTitulos(String idCliente, String idLocal, String tipoTitulo, String numeroDocumento, Date inicio,
         Date fim, List<Integer> situacoes) throws Exception;

   public abstract void validarDataTitulosFinanceiros(TitulosFinanceirosValidacaoRelatorioTO to)
         throws Exception;
}
