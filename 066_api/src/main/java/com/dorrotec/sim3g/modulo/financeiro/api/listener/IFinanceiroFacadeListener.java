/*
 * Callback contract for facade results. It delivers title lists, single titles, movement lists and
 * totals, plus titles with credit and debit counts. Only atualizaTitulos declares a checked
 * exception.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.listener;

import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroMovimentoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TotaisTitulosTO;

import java.util.List;

public abstract interface IFinanceiroFacadeListener {
   public abstract void atualizaFinanceiroTituloList(List<FinanceiroTituloTO> titulos);

   public abstract void atualizaFinanceiroTitulo(FinanceiroTituloTO financeiroTituloTO);

   public abstract void atualizaFinanceiroMovimentoTO(List<FinanceiroMovimentoTO> lista);

   public abstract void atualizarTotaisTitulos(TotaisTitulosTO totaisTitulos);

   public abstract void atualizaTitulos(List<TituloTO> titulos, int qtdCreditos, int qtdDebitos) throws Exception;
}
