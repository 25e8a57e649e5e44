/*
 * Contacts tab of the local registration screen, a vertical LinearLayout holding a tutorial
 * anchor, an add button and a contact list. The constructor reads the "contatopessoa" permissions
 * from the activity and uses them to hide the add button and to disable item click and long-click.
 * While building, it registers the screen anchor, the add button and, when present, the first list
 * row in the activity's mapConfigContato, keyed by the tutorial enum's toString. Contacts are
 * loaded from the local facade, and a shared EscutaModificacoes reports through isModificado
 * whether the tab changed data.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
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

public class AbaContatoLocal extends LinearLayout {
    private ListViewContato lstContatos;
    private Button btAdicionar;
    private CadastroLocalActivity activity;
    EscutaModificacoes escuta;
    private ConfigEntidadeTO entidade;
    private WsLinearLayout layTourGuide;

    /**
     * entidade and escuta must be set before iniGUI, because getBotaoFinal reads the permissions
     * and getLista hands escuta to the list; configureActions then needs the button that iniGUI
     * created.
     */
    public AbaContatoLocal(CadastroLocalActivity activity) throws Exception {
        super(activity);
        this.activity = activity;
        entidade = activity.getEntidadeTO("contatopessoa");
        escuta = new EscutaModificacoes();
        iniGUI();
        configureActions();
        preencheDadosIniciais();
    }

    private void iniGUI() throws Exception {
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(16, 0, 16, 0);
        
        // This empty layout is only an anchor for the screen-level tutorial step and is registered
        // below under the screen code.
        layTourGuide = new WsLinearLayout(activity);
        
        addView(layTourGuide,WsParamsUtils.MATCH_WRAP);
        addView(getBotaoFinal(), new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
        addView(getLista(), new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        
        // The key is the enum's string form, so a second put with the same code replaces the
        // earlier entry instead of adding one.
        activity.mapConfigContato.put(EWSTutorialTela.CLI_CADASTROLOCAL_Contato.toString(), 
            WSTutorialConfiguracao.builder
            .view(layTourGuide)
            .codigo(EWSTutorialTela.CLI_CADASTROLOCAL_Contato)
            .build());
    }

    private void preencheDadosIniciais() {
        try {
            lstContatos.atualizaComponentes(CadastroParceiroContext.getFacadeLocal().getContatos());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private View getBotaoFinal() throws Exception {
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
        
        // The button is registered for the tutorial even when it was not added to the layout
        // because registration is not allowed.
        this.activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROLOCAL_Contato_btnAdicionar.toString(), 
            WSTutorialConfiguracao.builder
            .view(btAdicionar)
            .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Contato_btnAdicionar)
            .build());
        
        return layBotoes;
    }

    private View getLista() throws Exception {
        List<TableTO> tos;
        LinearLayout layLista = new LinearLayout(getContext());
        layLista.setOrientation(VERTICAL);

        // Contacts are fetched here to build the list, and preencheDadosIniciais fetches and
        // applies them again once the constructor finishes building.
        tos = CadastroParceiroContext.getFacadeLocal().getContatos();

        lstContatos = new ListViewContato(getContext(), tos, escuta);
        layLista.addView(lstContatos, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without edit permission item clicks do nothing; without delete permission long-clicks do
        // nothing, and the two checks are independent.
        if (!entidade.isPermiteEditar()) {
            lstContatos.setOnItemClickListener(null);
        }
        if (!entidade.isPermiteExcluir()) {
            lstContatos.setOnItemLongClickListener(null);
        }

        // A tutorial entry for the list exists only if the list already has a first child view at
        // this point; otherwise none is registered for the list.
        if ( lstContatos.getChildAt(0) != null ) {
            activity.mapConfigContato.put(EWSTutorialControle.CLI_CADASTROLOCAL_Contato_lstContatos.toString(), 
                WSTutorialConfiguracao.builder
                .view(lstContatos.getChildAt(0))
                .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Contato_lstContatos)
                .build());
        }
        
        return layLista;
    }

    private void configureActions() {
        btAdicionar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tab is marked modified as soon as add is pressed, before the activity's add
                // screen returns.
                escuta.setModificado(true);
                activity.abreTelaContatoAdicionar();
            }
        });

    }

    /**
     * Replaces the list data, for example after the activity adds or edits a contact.
     */
    public void atualizaContatos(final List<TableTO> dados) {
        lstContatos.atualizaComponentes(dados);
    }


    public boolean isModificado() {
        return escuta.isModificado();
    }
}
