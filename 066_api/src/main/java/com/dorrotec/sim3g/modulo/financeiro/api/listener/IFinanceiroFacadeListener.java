package com.dorrotec.sim3g.modulo.financeiro.api.listener;

import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroMovimentoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TotaisTitulosTO;

import java.util.List;

/**
 * These are callbacks fired by the facade. Only atualizaTitulos declares a checked exception, so
 * whoever fires it must handle a listener failure.
 */
public abstract interface IFinanceiroFacadeListener {
   public abstract void atualizaFinanceiroTituloList(List<FinanceiroTituloTO> paramList);

   public abstract void atualizaFinanceiroTitulo(FinanceiroTituloTO paramFinanceiroTituloTO);

   public abstract void atualizaFinanceiroMovimentoTO(List<FinanceiroMovimentoTO> paramList);

   public abstract void atualizarTotaisTitulos(TotaisTitulosTO paramTotaisTitulosTO);

   public abstract void atualizaTitulos(List<TituloTO> paramList, int paramInt1, int paramInt2) throws Exception;
}
