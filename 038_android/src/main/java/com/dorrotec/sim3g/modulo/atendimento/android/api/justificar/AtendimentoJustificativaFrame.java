/*
 * Builds the justification screen for an attendance as a white vertical layout: a tab host whose
 * single tab shows the justification list, and a bottom bar with an add button. The owning
 * activity is the context for every view and receives the button click. Changes to the list arrive
 * through the public remove and update methods. Each of them forwards to the list view and then
 * rewrites the tab title with the current item count. The attendance controller callbacks are
 * implemented as no-ops.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.justificar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoCertificacaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class AtendimentoJustificativaFrame implements IAtendimentoEdicaoFacade.IAtendimentoControllerListener {
    private LinearLayout rootView;
    private AtendimentoJustificativaListView lstJustificativas;
    private TabHost tabHost;
    private AtendimentoJustificativaActivity context;
    private WsButton btAdd;

    /**
     * The order matters: initGUI creates the tab and with it the list view, and configureActions
     * needs btAdd from initGUI. Only then can the initial list be loaded and the count shown.
     */
    public AtendimentoJustificativaFrame(AtendimentoJustificativaActivity context, List<JustificativaAtendimentoTO> justificativas) {
        this.context = context;
        initGUI();
        configureActions();

        atualizaJustificativas(justificativas);
    }

    private void initGUI() {
        rootView = new LinearLayout(context);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 on the body and 0 on the button bar lets the body take all leftover height and
        // keeps the bar at the bottom.
        rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.0f));
    }

    private LinearLayout getCorpo() {
        LinearLayout layCorpo = new LinearLayout(context);
        layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layCorpo.setOrientation(LinearLayout.VERTICAL);
        layCorpo.setBackgroundColor(Color.WHITE);

        // cria o tabHost
        tabHost = new TabHost(context, null);
        tabHost.setId(android.R.id.tabhost);
        layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

        TabWidget tabWidget = new TabWidget(context);
        tabWidget.setId(android.R.id.tabs);
        tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        FrameLayout tabContent = new FrameLayout(context);
        tabContent.setId(android.R.id.tabcontent);
        // TabHost is a FrameLayout, so the tab widget and the content frame overlap; the top
        // padding pushes the list below the tab strip.
        tabContent.setPadding(0, context.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
        tabHost.addView(tabContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // setup() finds the tab widget and content frame by the android.R.id.tabs and
        // android.R.id.tabcontent ids assigned above, so both must already be added.
        tabHost.setup();
        TabHost.TabSpec tabJustificativa = tabHost.newTabSpec("justificativa");
        // The indicator has an icon and an empty title; recalculaResumoJustificativa later fills
        // that title with the item count.
        tabJustificativa.setIndicator("", context.getResources().getDrawable(R2.drawable.ic_tab_justificar));
        tabJustificativa.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                // The list starts empty, and this instance is the one the update methods later
                // work on; they rely on this factory having run during initGUI.
                lstJustificativas = new AtendimentoJustificativaListView(context, new ArrayList<JustificativaAtendimentoTO>());
                return lstJustificativas;
            }
        });
        tabHost.addTab(tabJustificativa);
        return layCorpo;
    }


    private LinearLayout getBotoes() {
        LinearLayout layBotoesFinais = new LinearLayout(context);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        LinearLayout layBtAcao = new LinearLayout(context);
        layBtAcao.setBackgroundColor(Color.WHITE);

        btAdd = new WsButton(context);
        btAdd.setTextColor(Color.BLACK);
        btAdd.setText("Adicionar");
        btAdd.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
        layBtAcao.addView(btAdd, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        return layBotoesFinais;
    }

    private void recalculaResumoJustificativa() {
        // Reads the title TextView inside the first tab's indicator; when the indicator layout has
        // no such view, the count is simply not shown.
        final TextView t = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        if (t != null) {
            // The message key gets the list size as its argument, so with two loaded
            // justifications the title shows the summary text for 2.
            t.setText(AppMessages.get("standard.atendimentov3.justificativa.resumo", lstJustificativas.size()));
            t.invalidate();
        }
    }

    private void configureActions() {
        if (btAdd != null) {
            btAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.abrirTelaAdicionarJustificativa();
                }
            });
        }

    }

    public ViewGroup getView() {
        return rootView;
    }

    /**
     * Removes by key; the title count is refreshed even when nothing matched.
     */
    public void removerJustificativa(JustificativaAtendimentoTO j) {
        lstJustificativas.removerItem(j);
        recalculaResumoJustificativa();
    }

    /**
     * Replaces the entry that has the same key, or appends when none exists, then refreshes the
     * count.
     */
    public void atualizaJustificativa(JustificativaAtendimentoTO justificativa) {
        lstJustificativas.atualizarItem(justificativa);
        recalculaResumoJustificativa();
    }

    /**
     * Hands the given list itself to the list view and refreshes the count.
     */
    public void atualizaJustificativas(List<JustificativaAtendimentoTO> justificativas) {
        lstJustificativas.atualizarItens(justificativas);
        recalculaResumoJustificativa();
    }


    /**
     * The controller callbacks from here on do nothing; this screen reacts only to justification
     * changes passed through the methods above.
     */
    @Override
    public void updateAtendimentoTO(AtendimentoTO to) {

    }

    @Override
    public void atualizaLocalSelecionado(String idLocal) {

    }

    @Override
    public void atualizaContatos(List<ComboTO> to) {

    }

    @Override
    public void atualizaBloqueios(SemaforoTO to) {

    }

    @Override
    public void habilitaSelecionarLocal(boolean habilitar) {

    }

    @Override
    public void atualizaDuracaoAtendimento(long tempoAtendido, String horaFim, DuracaoAtendimentoTO duracao) {

    }

    @Override
    public void atualizaAtendimentoCertificacaoTO(AtendimentoCertificacaoTO to) {

    }

    @Override
    public void atendimentoGravado(long returnId) {

    }

    @Override
    public void removerCertificacaoGPS() {

    }

    @Override
    public void updatePermissaoTarefas(boolean permiteTarefas) {
    }

    @Override
    public void atualizaQtdAtendimentosNFinalizados(Long qtdAtendimentoNFinalizados) {
        // Unecessary here
    }
}
