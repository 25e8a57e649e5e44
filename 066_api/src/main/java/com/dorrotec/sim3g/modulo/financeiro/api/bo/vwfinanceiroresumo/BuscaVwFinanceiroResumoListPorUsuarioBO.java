/*
 * Command that queries the financial summary view for the user held under USUARIO and stores the
 * list under VWFINANCEIRORESUMOLIST. It treats FINANCEIROTITULOPAGOLIST as an optional input that
 * is used up: an empty list when absent, removed from the context when present.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.vwfinanceiroresumo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVwFinanceiroResumoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;

import java.util.ArrayList;
import java.util.List;

public class BuscaVwFinanceiroResumoListPorUsuarioBO implements ICommand {

   @SuppressWarnings("unchecked")
   public void execute(Context ctx) throws Exception {
      List<VwFinanceiroResumo> financeiroTituloPagoListCtx = (List<VwFinanceiroResumo>) ctx.getUnsafe("FINANCEIROTITULOPAGOLIST");
      List<VwFinanceiroResumo> financeiroTituloPagoList = null;

      if (financeiroTituloPagoListCtx == null) {
         financeiroTituloPagoList = new ArrayList<VwFinanceiroResumo>(0);
      } else {
         financeiroTituloPagoList = (List<VwFinanceiroResumo>) ctx.remove("FINANCEIROTITULOPAGOLIST");
      }

      Usuario usuario = (Usuario) ctx.get("USUARIO");
      // IDNENVIACLIENT is optional and defaults to 1 when the context holds no value. The value,
      // given or defaulted, goes straight into the DAO query together with the user and the
      // paid-title list.
      Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
      if (idnEnviaClient == null) {
         idnEnviaClient = Byte.valueOf((byte) 1);
      }

      IVwFinanceiroResumoDAO dao = (IVwFinanceiroResumoDAO) DAOFactory.getDao(VwFinanceiroResumo.class);
      List<VwFinanceiroResumo> list = dao.busca(usuario, idnEnviaClient, financeiroTituloPagoList);

      ctx.set("VWFINANCEIRORESUMOLIST", list);
   }
}
