/*
 * Menu entry for the client's financial debit and credit view. From an AtendimentoActivity it puts
 * the user, unit, client and local ids into a map and starts the financial activity by class name.
 * It reports order 0 with a label from AppMessages, no arrow and normal weight.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class PesquisaFinanceiroService implements IMenuClientePesquisaService {
    public PesquisaFinanceiroService() {}

    public void executar(Activity activity) {
        if(activity instanceof AtendimentoActivity) {
            AtendimentoActivity _activity = (AtendimentoActivity)activity;
            // These keys use the ID prefix (IDUSUARIO and so on), unlike the USUARIO-style keys of
            // the sales and invoice entries; they must match what the financial screen reads.
            HashMap<String, Long> parametos = new HashMap<String, Long>();
            try {
                parametos.put("IDUSUARIO", _activity.getIdUsuario());
                parametos.put("IDUNIDADE", _activity.getIdUnidade());
                parametos.put("IDCLIENTE", _activity.getIdCliente());
                parametos.put("IDLOCAL", _activity.getIdLocal());
                // The target lives in a different module and is named only as a string, so a wrong
                // name fails only when this runs.
                _activity.iniciarActivity("com.dorrotec.sim3g.modulo.financeiro.android.FinanceiroDebitoCreditoActivity", parametos);
            }catch (Exception e) {
                // Exceptions from the getters or the start call are passed to
                // AndroidExceptionHandler and go no further.
                AndroidExceptionHandler.handle(e);
            }
        }

    }

    public String getLabel() {
        return AppMessages.get("atendimento.button.financeiro");
    }

    public int getImage() {
        return R2.drawable.credit;
    }

    public int getOrdem() {
        // Shares order 0 with no other search entry here; the sales and invoice entries report 1
        // and the history entry 2.
        return 0;
    }

    public boolean isNegrito() {
        return false;
    }

    public boolean seta() {
        return false;
    }
}
