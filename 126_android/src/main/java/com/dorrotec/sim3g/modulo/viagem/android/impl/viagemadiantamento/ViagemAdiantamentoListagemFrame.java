/*
 * Builds the advances listing screen and serves as the facade's listing listener. The screen is a
 * TabHost with a single tab containing the advance list, plus an add button in a footer that
 * exists only when the trip is editable. Construction order matters: initGUI creates tabWidget,
 * the list and the button, configureActions then wires the button, and preencherDadosIniciais uses
 * all of them. As listener, the frame receives new lists, removals and the count and sum shown in
 * the tab title. For a non-editable trip, long-press removal is disabled. For an editable trip
 * that has no advances, the new-advance dialog opens immediately when adding is allowed.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemadiantamento;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemAdiantamentoListagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemAdiantamentoListagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ViagemAdiantamentoListagemFrame implements IViagemAdiantamentoListagemListener {

    private ViagemAdiantamentoListagemActivity activity;
    private WsLinearLayout rootView;
    private ViagemAdiantamentoListView lstViagemAdiantamento;
    private WsButton btnAdicionar;
    private TabWidget tabWidget;

    public ViagemAdiantamentoListagemFrame(ViagemAdiantamentoListagemActivity activity, DadosIniciaisViagemAdiantamentoListagemTO dadosIniciais) throws Exception {
        this.activity = activity;
        initGUI(dadosIniciais.isViagemEditavel());
        if (dadosIniciais.isViagemEditavel()) {
            // btnAdicionar is created only for editable trips, so configureActions must stay
            // behind the same condition.
            configureActions();
        }
        preencherDadosIniciais(dadosIniciais);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    private void initGUI(boolean isEditavel) throws WSException {

        rootView = new WsLinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(LinearLayout.VERTICAL);

        // The body takes weight 1 to fill the remaining height, which keeps the weight-0 footer at
        // the bottom.
        rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        if (isEditavel) {
            rootView.addView(getRodape(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        }
    }

    private void configureActions() {
        btnAdicionar.setOnClickListener(new OnClickListener() {
            public void onClickHandler(View view) throws Exception {
                activity.adicionarViagemAdiantamento();
            }
        });
    }

    private void preencherDadosIniciais(DadosIniciaisViagemAdiantamentoListagemTO dadosIniciais) throws Exception {
        atualizarSomaAdiantamentos(dadosIniciais.getQuantidadeAdiantamentos(), dadosIniciais.getSomaValorAdiantamentos());

        lstViagemAdiantamento.atualizarLista((dadosIniciais.getAdiantamentos()));

        if (dadosIniciais.isViagemEditavel()) {
            //Verifica se usuário tem permissão para adicionar um adiantamento
            boolean permiteAdicionar = activity.permiteAdicionarAdiantamento();

            if (permiteAdicionar) {
                //Verifica se a viagem tem adiantamentos.
                if (dadosIniciais.getQuantidadeAdiantamentos() == 0l) {
                    //Se não tem adiantamentos já abre a Tela de Adiantamento
                    activity.abrirDialogViagemAdiantamento(null);
                }
            }

        } else {
            // Only the long press is removed; a tap still opens the advance dialog.
            desabilitarCampos();
        }
    }

    private View getCorpo() {
        WsLinearLayout layCorpo = new WsLinearLayout(activity);
        layCorpo.setOrientation(WsLinearLayout.VERTICAL);

        TabHost tabHost = new TabHost(activity, null);
        // TabHost.setup requires children with the ids tabhost, tabs and tabcontent, so these
        // fixed platform ids are mandatory.
        tabHost.setId(android.R.id.tabhost);
        layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        tabWidget = new TabWidget(activity);
        tabWidget.setId(android.R.id.tabs);
        tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout tabContent = new FrameLayout(activity);
        tabContent.setId(android.R.id.tabcontent);
        // TabHost is a FrameLayout, so its children overlap; this top padding pushes the tab
        // content below the tab strip.
        tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
        tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // setup must run before addTab when the TabHost is not hosted by a TabActivity.
        tabHost.setup();

        TabHost.TabSpec tabPesquisa = tabHost.newTabSpec("pesquisa");
        tabPesquisa.setIndicator(AppMessages.get("standard.viagem.pesquisa.viagem"), activity.getResources().getDrawable(R2.drawable.ic_tab_viagem_adiantamento));
        tabPesquisa.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                // When the first tab is added, TabHost makes it current and runs this factory, so
                // lstViagemAdiantamento is assigned before getCorpo returns.
                lstViagemAdiantamento = new ViagemAdiantamentoListView(activity);
                lstViagemAdiantamento.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return lstViagemAdiantamento;
            }
        });
        tabHost.addTab(tabPesquisa);

        // Altera o estilo do título da aba
        TextView titulo = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
        titulo.setTypeface(null, Typeface.BOLD);
        titulo.setTextColor(Color.BLACK);

        return layCorpo;
    }

    private View getRodape() {
        WsLinearLayout layBotoes = new WsLinearLayout(activity);
        layBotoes.setGravity(Gravity.BOTTOM);
        btnAdicionar = new WsButton(activity);
        btnAdicionar.setText(AppMessages.get("adicionar"));
        btnAdicionar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
        layBotoes.addView(btnAdicionar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return layBotoes;
    }

    private void desabilitarCampos() {
        lstViagemAdiantamento.setOnItemLongClickListener(null);
    }

    public void atualizarSaldoViagem(BigDecimal saldo) {
    }

    public void atualizarSomaAdiantamentos(long quantidadeAdiantamentos, BigDecimal somaValorAdiantamentos) {

        String strAdiantamentos = "standard.viagem.contador.adiantamentos";
        // The singular message key is used only when the count is exactly 1, so counts 0 and 3
        // both use the plural key.
        if (quantidadeAdiantamentos == 1) {
            strAdiantamentos = "standard.viagem.contador.adiantamento";
        }

        // The tab title shows the message with the count and the formatted sum, for example 3
        // advances and their total.
        TextView text = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
        text.setText(AppMessages.get(strAdiantamentos, new Object[]{Long.valueOf(quantidadeAdiantamentos), DecimalUtils.formatar(somaValorAdiantamentos,1)}));
    }

    public void atualizarAdiantamentos(List<ViagemAdiantamentoTO> adiantamentos) {
        lstViagemAdiantamento.atualizarLista(adiantamentos);
    }

    public void removerViagemAdiantamento(String idViagemAdiantamento) {
        lstViagemAdiantamento.removerAdiantamento(idViagemAdiantamento);
    }
}
