/*
 * Command that takes the partner list and the location list from the shared context and queries
 * the financial summary view through its DAO. It stores the result under VWFINANCEIRORESUMOLIST,
 * where later commands on the same context can read it.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.vwfinanceiroresumo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVwFinanceiroResumoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;

import java.util.ArrayList;
import java.util.List;

public class BuscaVwFinanceiroResumoListPorParceiroELocalListBO implements ICommand {

   @SuppressWarnings({ "unchecked" })
   public void execute(Context ctx) throws Exception {

      List<VwFinanceiroResumo> financeiroTituloPagoListCtx = (List<VwFinanceiroResumo>) ctx.getUnsafe("FINANCEIROTITULOPAGOLIST");
      List<VwFinanceiroResumo> financeiroTituloPagoList = null;

      // The paid-title list is optional. When it is absent, the DAO receives an empty list. When
      // it is present, it is removed from the context, so a later execute on the same context
      // falls back to the empty list.
      if (financeiroTituloPagoListCtx == null) {
         financeiroTituloPagoList = new ArrayList<VwFinanceiroResumo>(0);
      } else {
         financeiroTituloPagoList = (List<VwFinanceiroResumo>) ctx.remove("FINANCEIROTITULOPAGOLIST");
      }

      IVwFinanceiroResumoDAO dao;
      dao = (IVwFinanceiroResumoDAO) DAOFactory.getDao(VwFinanceiroResumo.class);
      List<Parceiro> parceiroList = (List<Parceiro>) ctx.get(Parceiro.class.getName());
      List<Local> localList = (List<Local>) ctx.get(Local.class.getName());
      ctx.set("VWFINANCEIRORESUMOLIST", dao.busca(parceiroList, localList, financeiroTituloPagoList));
   }
}
