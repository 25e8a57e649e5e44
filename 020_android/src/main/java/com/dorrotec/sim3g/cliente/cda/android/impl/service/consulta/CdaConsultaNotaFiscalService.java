/*
 * Adds an invoice query entry to a query menu. It opens the invoice query screen differently
 * depending on the host activity. A ConsultaActivity starts the screen directly. An
 * AtendimentoActivity starts it for a result and passes the current user and partner ids taken
 * from Sim3gThreadLocal. The label, icon, sort position and flags come from the other methods.
 */
package com.dorrotec.sim3g.cliente.cda.android.impl.service.consulta;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.CdaConsultaNotaFiscalActivity;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaMenu;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class CdaConsultaNotaFiscalService implements IMenuConsultaAndroid {

    @Override
    public void executar(Activity activity) {
        try{
            // Hosts that are not ActionBarActivity instances are silently skipped.
            if(activity instanceof ActionBarActivity) {
                ActionBarActivity actionBarActivity = (ActionBarActivity) activity;

                // Raw HashMap construction, with entries added afterwards as Long values.
                HashMap<String, Long> parametros = new HashMap();
                parametros.put("IDUSUARIO", Sim3gThreadLocal.getUsuario().getIdUsuario());
                // The ConsultaActivity check wins when an activity matches both types, and then
                // the parameter map is not used.
                if(activity instanceof ConsultaActivity) {
                    actionBarActivity.iniciarActivity(CdaConsultaNotaFiscalActivity.class);
                }else if(activity instanceof AtendimentoActivity){
                    // The partner id is added only in the attendance branch, next to the user id.
                    parametros.put("CLIENTE", Sim3gThreadLocal.getParceiro().getIdParceiro());
                    // Request code the caller matches when the invoice screen returns its result.
                    int REQUEST_ULTIMO_ATENDIMENTO = 1040;
                    // The screen is started by fully qualified name, which must match the class
                    // used in the ConsultaActivity branch.
                    actionBarActivity.iniciarActivityForResult("com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.notafiscal.CdaConsultaNotaFiscalActivity", parametros, REQUEST_ULTIMO_ATENDIMENTO);
                }
            }
        }catch(Exception e){
            // Exceptions from either thread-local lookup or from the start calls end here and are
            // not propagated.
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public String getLabel() {
        return AppMessages.get("cda.pedido.titulo.consulta.notafiscal");
    }
    
    @Override
    public int getImage() {
        return R2.drawable.ic_mono_historicodevenda_36dp;
    }
    
    @Override
    public int getOrdem() {
        // This entry uses the same ConsultaMenu.pedido position as CdaConsultaPedidoService, so
        // the two share a sort value.
        return ConsultaMenu.pedido;
    }
    
    @Override
    public boolean seta(){
        return true;
    }
    
    @Override
    public boolean isNegrito() {
        return false;
    }

}
