/*
 * Adds an approval query entry to a query menu. When the entry is chosen, it opens the approval
 * listing from whichever host activity triggered it. From a ConsultaActivity the listing starts
 * plainly. From an AtendimentoActivity it starts for a result and gets the current user and
 * partner ids from Sim3gThreadLocal. The remaining methods give the menu its label, icon, sort
 * position and display flags.
 */
package com.dorrotec.sim3g.cliente.cda.android.impl.service.consulta;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.consulta.android.api.ConsultaActivity;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaMenu;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class CdaConsultaAprovacaoService implements IMenuConsultaAndroid {

    @Override
    public void executar(Activity activity) {
        try{
            // Any activity that is not an ActionBarActivity is ignored and nothing opens.
            if(activity instanceof ActionBarActivity) {
                ActionBarActivity actionBarActivity = (ActionBarActivity) activity;

                // The map is filled before the branch, but only the AtendimentoActivity branch
                // passes it on.
                HashMap<String, Long> parametros = new HashMap();
                parametros.put("IDUSUARIO", Sim3gThreadLocal.getUsuario().getIdUsuario());
                // ConsultaActivity is tested first, so an activity that is both kinds takes the
                // plain start with no parameters.
                if(activity instanceof ConsultaActivity) {
                    actionBarActivity.iniciarActivity(CdaAprovacaoListagemActivity.class);      
                }else if(activity instanceof AtendimentoActivity){
                    parametros.put("CLIENTE", Sim3gThreadLocal.getParceiro().getIdParceiro());                    
                    // The caller's result handler will see this request code when the listing
                    // returns.
                    int REQUEST_ULTIMO_ATENDIMENTO = 1040;
                    // The target is named by a string here but by a class literal in the other
                    // branch, so a rename must update both.
                    actionBarActivity.iniciarActivityForResult("com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao.listagem.CdaAprovacaoListagemActivity", parametros, REQUEST_ULTIMO_ATENDIMENTO);
                }
            }
        }catch(Exception e){
            // Any failure, such as a missing user or partner in Sim3gThreadLocal, goes to
            // AndroidExceptionHandler and is not rethrown.
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public String getLabel() {
        // The label is resolved from a message key each time it is called.
        return AppMessages.get("cda.pedido.titulo.consulta.aprovacao");
    }
    
    @Override
    public int getImage() {
        return R2.drawable.ic_check_grey_36dp;
    }
    
    @Override
    public int getOrdem() {
        // The menu position comes from the shared ConsultaMenu constants.
        return ConsultaMenu.aprovacao;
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
