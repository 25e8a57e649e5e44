/*
 * Commission tab of the local registration screen, built as a vertical LinearLayout that holds an
 * add button above a commission list. The constructor reads the "comissao" entity permissions from
 * the hosting CadastroLocalActivity, builds the widgets, wires the button and then loads the
 * commissions from the local facade. The permissions decide whether the add button is shown and
 * whether list items respond to clicks. The list and the add button share one EscutaModificacoes,
 * which the activity reads through isModificado to learn whether the tab changed anything.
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
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public class AbaComissao extends LinearLayout {
    private ListViewComissao lstComissao;
    private Button btAdicionar;
    private CadastroLocalActivity activity;
    /**
     * The same tracker is handed to the list, so changes flagged by the list and by the add button
     * both show up in isModificado.
     */
    EscutaModificacoes escuta = new EscutaModificacoes();
    private ConfigEntidadeTO entidade;

    /**
     * The context must be a CadastroLocalActivity, or the cast throws. The order matters: entidade
     * is read inside iniGUI, and btAdicionar is created there before configureActions attaches its
     * listener.
     */
    public AbaComissao(final Context context) throws Exception {
        super(context);
        this.activity = (CadastroLocalActivity) context;
        entidade = activity.getEntidadeTO("comissao");
        iniGUI();
        configureActions();
        preencheDadosIniciais();
    }

    private void iniGUI() {

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(16, 0, 16, 0);
        // Weight 0 keeps the button row at its natural height, and the list below, with weight 1,
        // takes the remaining space.
        addView(getBotaoFinal(), new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
        addView(getLista(), new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

    }


    private void preencheDadosIniciais() {
        try {
            lstComissao.atualizaComponentes(CadastroParceiroContext.getFacadeLocal().getComissoes());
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
        // The button is always created and given a listener, but it is added to the layout only
        // when registration is allowed, so without that permission it is never visible.
        if (entidade.isPermiteCadastrar()) {
            layBotoes.addView(btAdicionar);
        }
        return layBotoes;
    }

    private View getLista() {
        LinearLayout layLista = new LinearLayout(getContext());
        layLista.setOrientation(VERTICAL);
        layLista.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        lstComissao = new ListViewComissao(getContext(), escuta);
        // Clearing the item click listener disables opening items for editing when the entity does
        // not allow editing.
        if (!entidade.isPermiteEditar()) {
            lstComissao.setOnItemClickListener(null);
        }
        layLista.addView(lstComissao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layLista;
    }

    private void configureActions() {
        btAdicionar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tab is flagged as modified before the add screen opens, even if the user
                // then adds nothing.
                escuta.setModificado(true);
                activity.abreTelaAdicionarComissao();
            }
        });
    }

    /**
     * Replaces the list contents, for example after the activity's add or edit screens return new
     * data.
     */
    public void atualizaComissoes(List<TableTO> dados) {
        lstComissao.atualizaComponentes(dados);
    }

    public boolean isModificado() {
        return escuta.isModificado();
    }
}
