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

/**
 * The facade contract for financial titles. Instances come from IFinanceiroFacadeFactory.novo.
 * Many operations return void, so whatever they produce is not handed back by the call itself.
 */
public abstract interface IFinanceiroFacade {
   /**
    * These codes are plain ints rather than an enum, so any int compiles where a situation is
    * expected. Keep the four values distinct.
    */
   public static abstract interface SituacaoTitulo {
      public static final int PAGOS = 1;
      public static final int AVENCER = 2;
      public static final int VENCIDOS = 3;
      public static final int CREDITO = 4;
   }

   /**
    * All three arguments are long with no telling names. Passing them in another order still
    * compiles, so the call order is the only guard.
    */
   public abstract LimiteCreditoConsultaTO buscaLimitesCredito(long paramLong1, long paramLong2, long paramLong3) throws Exception;

   public abstract void buscarClientes(EGrupoFinanceiroTitulo paramEGrupoFinanceiroTitulo);

   public abstract List<String> buscarEmailsCompartilhamento(Long paramLong);

   /**
    * Each buscarTitulos* has an overload with a trailing boolean. Keep both forms in step when the
    * search changes.
    */
   public abstract void buscarTitulosAVencer(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO) throws Exception;

   public abstract void buscarTitulosAVencer(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO, boolean paramBoolean) throws Exception;

   public abstract void buscarTitulosCredito(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO) throws Exception;

   public abstract void buscarTitulosCredito(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO, boolean paramBoolean) throws Exception;

   public abstract void buscarTitulosPagos(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO) throws Exception;

   public abstract void buscarTitulosPagos(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO, boolean paramBoolean) throws Exception;

   public abstract void buscarTitulosVencidos(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO) throws Exception;

   public abstract void buscarTitulosVencidos(DadosPesquisaFinanceiroTituloTO paramDadosPesquisaFinanceiroTituloTO, boolean paramBoolean)
         throws Exception;

   public abstract List<ComboTO> buscarLocalPorParceiro(long paramLong) throws RepositoryException;

   /**
    * Both arguments are long. Swapping them compiles silently.
    */
   public abstract void atualizarTotaisTitulos(long paramLong1, long paramLong2) throws Exception;

   /**
    * Each carregaTitulos* exists with one or two booleans. Two adjacent booleans can be swapped
    * without a compile error.
    */
   public abstract FinanceiroTituloListaTO carregaTitulosAVencer(long paramLong1, long paramLong2, boolean paramBoolean) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosAVencer(long paramLong1, long paramLong2, boolean paramBoolean1, boolean paramBoolean2)
         throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosCredito(long paramLong1, long paramLong2, boolean paramBoolean) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosCredito(long paramLong1, long paramLong2, boolean paramBoolean1, boolean paramBoolean2)
         throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosPagos(long paramLong1, long paramLong2, boolean paramBoolean) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosPagos(long paramLong1, long paramLong2, boolean paramBoolean1, boolean paramBoolean2)
         throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosVencidos(long paramLong1, long paramLong2, boolean paramBoolean) throws Exception;

   public abstract FinanceiroTituloListaTO carregaTitulosVencidos(long paramLong1, long paramLong2, boolean paramBoolean1, boolean paramBoolean2)
         throws Exception;

   public abstract void compartilharCodigoBarras(Long paramLong) throws WSException;

   public abstract DadosIniciaisTitulosTO getDadosIniciais(long paramLong1, long paramLong2, long paramLong3, String paramString,
         String[] paramArrayOfString, Date paramDate1, Date paramDate2, boolean paramBoolean) throws Exception;

   public abstract DadosPesquisaFinanceiroTituloTO getDadosIniciaisPesquisaFinanceiroTituloTO() throws Exception;

   /**
    * There are two delegators with different listener types. Register a listener with the one
    * matching its interface.
    */
   public abstract EventDelegatorFactory.IEventDelegator<IFinanceiroFacadeListener> getEventDelegatorListener();

   public abstract EventDelegatorFactory.IEventDelegator<IFinanceiroListener> getEventDelegator();

   public abstract void getFinanceitoTitulo(String paramString) throws Exception;

   public abstract Long getIdRelatorioTituloFinanceiro(Parceiro paramParceiro) throws DAOException;

   /**
    * This method returns nothing despite the get prefix. Its eleven arguments include several
    * same-typed runs of Strings, String arrays, Dates and ints, so order matters.
    */
   public abstract void getList(String paramString1, String paramString2, String paramString3, String paramString4, Long[] paramArrayOfLong,
         String[] paramArrayOfString1, String[] paramArrayOfString2, Date paramDate1, Date paramDate2, int paramInt1, int paramInt2)
         throws WSException;

   public abstract void getList(String paramString, String[] paramArrayOfString1, String[] paramArrayOfString2, Date paramDate1, Date paramDate2)
         throws WSException;

   public abstract void getMovimentosFinanceiro(String paramString) throws Exception;

   public abstract long getTotalTitulosWeb(long paramLong1, long paramLong2, int paramInt) throws Exception;

   public abstract long getTotalTitulosWeb(long paramLong1, long paramLong2, int paramInt, Date paramDate1, Date paramDate2) throws Exception;

   public abstract RelatorioTitulosFinanceirosTO getTitulosFinanceiros(ContextoRelatorioTitulosVencidos paramContextoRelatorioTitulosVencidos)
         throws Exception;

   public abstract VWFinanceiroResumoTO getTotaisTitulosVencidos(long paramLong1, long paramLong2) throws WSException;

   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosAVencer(long paramLong1, long paramLong2) throws Exception;

   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosCredito(long paramLong1, long paramLong2) throws Exception;

   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosPagos(long paramLong1, long paramLong2) throws Exception;

   public abstract FinanceiroTituloListaTO getValorTotalEQuantidadeTitulosVencidos(long paramLong1, long paramLong2) throws Exception;

   /**
    * The situations are passed as a List of Integer, which is where the SituacaoTitulo codes fit.
    */
   public abstract void pesquisarTitulos(String paramString1, String paramString2, String paramString3, String paramString4, Date paramDate1,
         Date paramDate2, List<Integer> paramList) throws Exception;

   /**
    * This returns void, so the outcome of the check is not returned. A failure can only surface
    * through the declared Exception.
    */
   public abstract void validarDataTitulosFinanceiros(TitulosFinanceirosValidacaoRelatorioTO paramTitulosFinanceirosValidacaoRelatorioTO)
         throws Exception;
}
