/*
 * Route tab of the local registration screen: a white vertical LinearLayout that wraps a
 * ParceiroRotaFrame below a tutorial anchor registered in the activity's mapConfigRota. When a
 * client id is set, the route data comes from the local facade for that client; otherwise it comes
 * from the activity; if neither gives a value, a blank route object is shown. The frame shares
 * this tab's EscutaModificacoes, which isModificado reports, and salvarDados passes the frame's
 * current data back to the activity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.parceirorota.ParceiroRotaFrame;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class AbaRotaLocal extends LinearLayout {
    private ParceiroRotaFrame tela;
    private CadastroLocalActivity activity;
    EscutaModificacoes escuta;
    private WsLinearLayout layTourGuide;

    public AbaRotaLocal(CadastroLocalActivity activity) throws Exception {
        super(activity);
        this.activity = activity;
        escuta = new EscutaModificacoes();
        // The frame is created before iniGUI because iniGUI adds the frame's root view to this
        // layout.
        tela = new ParceiroRotaFrame(activity, escuta);
        iniGUI();
        preencheDadosIniciais();
    }

    private void iniGUI() throws Exception {
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(16, 0, 16, 0);
        
        layTourGuide = new WsLinearLayout(activity);
        
        addView(layTourGuide,WsParamsUtils.MATCH_WRAP);
        addView(tela.getRootView(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        
        activity.mapConfigRota.put(EWSTutorialTela.CLI_CADASTROLOCAL_Rota.toString(), 
            WSTutorialConfiguracao.builder
            .view(layTourGuide)
            .codigo(EWSTutorialTela.CLI_CADASTROLOCAL_Rota)
            .build());
        
    }


    private void preencheDadosIniciais() {
        ParceiroRotaTO parceiroRota;
        try {
            // A client id of 0 is treated as no saved client, so the route is taken from the data
            // the activity holds.
            if (CadastroParceiroContext.getIdCliente() != 0) {
                parceiroRota = CadastroParceiroContext.getFacadeLocal()
                    .getParceiroRota(CadastroParceiroContext.getIdCliente());
            } else {
                parceiroRota = activity.getDadosParceiroRota();
            }

            if (parceiroRota != null) {
                tela.atualizaItemParceiroRota(parceiroRota);
            } else {
                // A null result is replaced with a blank object (zero ids, empty strings) so the
                // frame always receives a value to show.
                tela.atualizaItemParceiroRota(new ParceiroRotaTO(0L, "", 0L, 0L, 0L, 0L, 0L, 0L, 0L, "", "", 0L, 0L));
            }


        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    public boolean isModificado() {
        return escuta.isModificado();
    }
    
    /**
     * The frame's getDados result is saved by the activity as is; exceptions from either call
     * reach the caller.
     */
    public void salvarDados() throws Exception{
        final ParceiroRotaTO parceiroRota = tela.getDados();
        activity.salvarParceiroRota(parceiroRota);
    }
}
