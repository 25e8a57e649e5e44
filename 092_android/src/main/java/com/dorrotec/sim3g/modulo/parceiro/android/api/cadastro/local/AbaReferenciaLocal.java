/*
 * References tab of the local registration screen, a vertical LinearLayout with a tutorial anchor,
 * an add button and a reference list on the screen background colour. The constructor casts the
 * context to CadastroLocalActivity, reads the "localreferencia" permissions, builds the widgets,
 * wires the button and loads references from the local facade. Permissions hide the add button and
 * disable item clicks; unlike the contacts tab, long-clicks are left as the list sets them. The
 * screen anchor, the add button and, when present, the first list row are registered in the
 * activity's mapConfigReferencia for the tutorial. A shared EscutaModificacoes reports changes
 * through isModificado.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class AbaReferenciaLocal extends LinearLayout {
    private ListViewReferencia lstReferencias;
    private Button btAdicionar;
    private CadastroLocalActivity activity;
    EscutaModificacoes escuta;
    private ConfigEntidadeTO entidade;
    private WsLinearLayout layTourGuide;

    /**
     * Throws ClassCastException if the context is not a CadastroLocalActivity; entidade and escuta
     * are set before iniGUI because getBotaoFinal and getLista use them.
     */
    public AbaReferenciaLocal(Context context) throws Exception {
        super(context);
        this.activity = (CadastroLocalActivity) context;
        entidade = activity.getEntidadeTO("localreferencia");
        escuta = new EscutaModificacoes();
        iniGUI();
        configureActions();
        preencheDadosIniciais();
    }

    private void iniGUI() throws Exception {

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(16, 0, 16, 0);
        
        layTourGuide = new WsLinearLayout(activity);
        
        // Children are stacked in this order: tutorial anchor, button row with weight 0, then the
        // list with weight 1, which fills the remaining height.
        addView(layTourGuide,WsParamsUtils.MATCH_WRAP);
        addView(getBotaoFinal(), new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
        addView(getLista(), new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        
        activity.mapConfigReferencia.put(EWSTutorialTela.CLI_CADASTROLOCAL_Referencia.toString(), 
            WSTutorialConfiguracao.builder
            .view(layTourGuide)
            .codigo(EWSTutorialTela.CLI_CADASTROLOCAL_Referencia)
            .build());
        
    }


    private void preencheDadosIniciais() {
        try {
            lstReferencias.atualizaComponentes(CadastroParceiroContext.getFacadeLocal().getReferencias());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private View getBotaoFinal() {
        LinearLayout layBotoes = new LinearLayout(getContext());
        layBotoes.setOrientation(HORIZONTAL);

        btAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        btAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
        btAdicionar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        btAdicionar.setGravity(Gravity.CENTER);
        btAdicionar.setTypeface(null, Typeface.NORMAL);

        if (entidade.isPermiteCadastrar()) {
            layBotoes.addView(btAdicionar);
        }
        
        // Registered even when the button is not in the layout because registration is not
        // allowed, so a tutorial step may point to a view that is not shown.
        this.activity.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROLOCAL_Referencia_btnAdicionar.toString(), 
            WSTutorialConfiguracao.builder
            .view(btAdicionar)
            .codigo(EWSTutorialControle .CLI_CADASTROLOCAL_Referencia_btnAdicionar)
            .build());
        
        return layBotoes;
    }

    private View getLista() throws Exception {
        List<TableTO> tos;
        LinearLayout layLista = new LinearLayout(getContext());
        layLista.setOrientation(VERTICAL);
        layLista.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        // References are read once to build the list, and preencheDadosIniciais reads and applies
        // them a second time after construction.
        tos = CadastroParceiroContext.getFacadeLocal().getReferencias();

        lstReferencias = new ListViewReferencia(getContext(), tos, escuta);
        
        // Only item clicks depend on the edit permission; the delete permission is not checked on
        // this tab.
        if (!entidade.isPermiteEditar()) {
            lstReferencias.setOnItemClickListener(null);
        }
        
        layLista.addView(lstReferencias, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The list row is registered only if a first child view already exists when this runs;
        // otherwise the map gets no list entry.
        if ( lstReferencias.getChildAt(0) != null ) {
            activity.mapConfigReferencia.put(EWSTutorialControle.CLI_CADASTROLOCAL_Referencia_lstReferencias.toString(), 
                WSTutorialConfiguracao.builder
                .view(lstReferencias.getChildAt(0))
                .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Referencia_lstReferencias)
                .build());
        }
        
        return layLista;
    }

    private void configureActions() {
        btAdicionar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                escuta.setModificado(true);
                activity.abreTelaReferenciaAdicionar();
            }
        });
    }

    /**
     * Replaces the whole list, for example after a reference is added.
     */
    public void atualizaReferencias(final List<TableTO> dados) {
        lstReferencias.atualizaComponentes(dados);
    }


    /**
     * Passes a single changed row to the list, so the other rows are not reloaded.
     */
    public void atualizarItem(final TableTO to) {
        lstReferencias.atualizarItem(to);
    }


    public boolean isModificado() {
        return escuta.isModificado();
    }
}
