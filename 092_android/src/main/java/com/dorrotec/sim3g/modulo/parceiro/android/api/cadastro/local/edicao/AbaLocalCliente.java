/*
 * A vertical tab panel that lists a client's locations, with an add button underneath it. The
 * constructor casts its context to EdicaoLocalActivity, so it only works inside that activity. It
 * reads the "local" entity settings from the activity to decide whether adding, editing or
 * deleting is offered. The list comes from CadastroParceiroContext. Later refreshes arrive through
 * atualizarLocais, and each refresh re-derives whether the add button is enabled.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.edicao;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ConfigEntidadeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public class AbaLocalCliente extends LinearLayout {

    private final Context context;
    private EdicaoLocalActivity activity;
    private ConfigEntidadeTO entidade;

    private WsButton btAdicionar;
    private ListViewLocal lstLocal;
    private boolean isCadastro;

    public AbaLocalCliente(Context context, boolean isCadastro) throws Exception {
        super(context);
        this.context = context;
        this.activity = (EdicaoLocalActivity) context;
        this.entidade = activity.getEntidadeTO("local");
        this.isCadastro = isCadastro;

        // Order matters here: iniGUI creates lstLocal and btAdicionar, and both configureActions
        // and preencheDadosIniciais dereference those fields.
        this.iniGUI();

        this.configureActions();

        this.preencheDadosIniciais();
    }

    private void iniGUI() throws Exception {
        this.setBackgroundColor(Color.WHITE);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setOrientation(LinearLayout.VERTICAL);

        // A weight of 1 lets the list take all remaining height. The button bar, with weight 0,
        // keeps only its wrapped height at the bottom.
        this.addView(this.getLista(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
        this.addView(this.getBotaoFinal(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0f));
    }

    /**
     * Any exception from loading or from the permission check is reported through the handler. The
     * tab still shows, with an empty list or the button's default state.
     */
    private void preencheDadosIniciais() {
        try {
            lstLocal.atualizarItens(CadastroParceiroContext.getLocais(isCadastro));
            // Enabling depends on the facade check for the current client, not on
            // isPermiteCadastrar. That flag only controls whether the button is shown.
            btAdicionar.setEnabled(activity.permitirAdicionarLocal());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private View getBotaoFinal() {
        LinearLayout layBotoes = new LinearLayout(context);
        layBotoes.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        layBotoes.setOrientation(LinearLayout.HORIZONTAL);

        // The button is created even when it is not added to the layout. Later setEnabled and
        // setOnClickListener calls therefore never hit a null field.
        btAdicionar = new WsButton(context);
        btAdicionar.setText(AppMessages.get("button.adicionar"));
        btAdicionar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
        btAdicionar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (entidade.isPermiteCadastrar()) {
            layBotoes.addView(btAdicionar);
        }

        return layBotoes;
    }

    private View getLista() throws Exception {
        LinearLayout layLista = new LinearLayout(context);
        layLista.setOrientation(LinearLayout.VERTICAL);
        layLista.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        // The local list is loaded here to build the view, and loaded again in
        // preencheDadosIniciais.
        lstLocal = new ListViewLocal(context, CadastroParceiroContext.getLocais(isCadastro));

        // Removing the listeners disables tapping to edit and long-pressing to delete when the
        // entity settings forbid those actions.
        if (!entidade.isPermiteEditar()) {
            lstLocal.setOnItemClickListener(null);
        }

        if (!entidade.isPermiteExcluir()) {
            lstLocal.setOnItemLongClickListener(null);
        }

        layLista.addView(lstLocal, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        return layLista;
    }

    private void configureActions() {

        btAdicionar.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {

            @Override
            public void onClickHandler(View v) throws Exception {
                activity.abrirTelaLocalAdicionar();

            }
        });
    }

    /**
     * If the permission check throws, the list is already updated but the button keeps its
     * previous enabled state.
     */
    public void atualizarLocais(List<TableTO> locais) {
        lstLocal.atualizarItens(locais);
        try {
            btAdicionar.setEnabled(activity.permitirAdicionarLocal());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * A later atualizarLocais call overwrites the button's enabled state set here with the result
     * of permitirAdicionarLocal.
     */
    public void setLocaisEditaveis(boolean editavel) {
        lstLocal.setEventos(editavel);
        btAdicionar.setEnabled(editavel);
    }
}
