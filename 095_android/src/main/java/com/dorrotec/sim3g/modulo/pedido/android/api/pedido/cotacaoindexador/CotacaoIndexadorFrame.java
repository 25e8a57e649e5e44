/*
 * Builds and drives the indexer quotation screen for CotacaoIndexadorActivity: a description
 * header, start and end date pickers, a search button and a list of quotations. The constructor
 * creates the widgets, then wires the button and list to the activity, then registers the end date
 * with the activity's validation handler. This order matters because the later steps use widgets
 * made by initGUI. As ICotacaoIndexadorListener, the frame receives quotation lists and shows them
 * through CotacaoIndexadorAdapter; the activity reads dtInicio and dtFim directly for its first
 * search.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cotacaoindexador;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.IWsAndroidFrame;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.CotacaoIndexadorTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class CotacaoIndexadorFrame implements IWsAndroidFrame, ICotacaoIndexadorListener {

    protected CotacaoIndexadorActivity activity;

    protected WsLabel lblPeriodo;
    protected WsDatePicker dtInicio;
    protected WsLabel lblAte;
    protected WsDatePicker dtFim;
    protected ImageButton btnBuscaIniciaCom;
    protected ListView cotacoes;
    protected LinearLayout descricao;

    /**
     * Must be called after the activity has set its handler and indexer description, because
     * initGUI and configureHandler read them through the activity.
     */
    public CotacaoIndexadorFrame(CotacaoIndexadorActivity activity) {
        this.activity = activity;

        initGUI();
        configureActions();
        configureHandler();
    }

    @Override
    public void initGUI() {

        // The header pairs the translated description caption with the indexer description that
        // the activity read from its intent.
        descricao = WsAndroidViewUtil.linearLayoutInformacao(activity, AppMessages.get("descricao"), activity.getDescricaoIndexador());

        lblPeriodo = new WsLabel(activity, "label.periodo");

        // The range defaults to the current date as the start, with 30 added to it through
        // DateUtil.add as the end. These defaults feed the first search run from onCreate.
        dtInicio = new WsDatePicker(activity, DateUtil.newDate());
        dtInicio.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

        lblAte = new WsLabel(activity, "label.periodoate");

        dtFim = new WsDatePicker(activity, DateUtil.add(DateUtil.newDate(), 30));
        dtFim.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

        btnBuscaIniciaCom = new ImageButton(activity);
        btnBuscaIniciaCom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnBuscaIniciaCom.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));

        cotacoes = new ListView(activity);
        // A transparent cache colour hint stops the list from painting its default background
        // while scrolling over the screen colour set on root.
        cotacoes.setCacheColorHint(Color.TRANSPARENT);
        cotacoes.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

        LinearLayout dataPeriodo = new LinearLayout(activity);
        dataPeriodo.setOrientation(LinearLayout.VERTICAL);
        dataPeriodo.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        dataPeriodo.addView(lblPeriodo);
        dataPeriodo.addView(dtInicio);

        LinearLayout dataAte = new LinearLayout(activity);
        dataAte.setOrientation(LinearLayout.VERTICAL);
        dataAte.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        dataAte.addView(lblAte);
        dataAte.addView(dtFim);

        LinearLayout buscas = new LinearLayout(activity);
        buscas.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        buscas.setGravity(Gravity.RIGHT);
        buscas.setOrientation(LinearLayout.HORIZONTAL);
        buscas.addView(btnBuscaIniciaCom);

        LinearLayout lista = new LinearLayout(activity);
        lista.setOrientation(LinearLayout.VERTICAL);
        lista.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        lista.addView(cotacoes);

        LinearLayout root = new LinearLayout(activity);
        root.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        root.addView(descricao);
        root.addView(dataPeriodo);
        root.addView(dataAte);
        root.addView(buscas);
        root.addView(lista);

        // The root becomes the whole activity layout, with its children stacked top to bottom in
        // the order they were added.
        activity.setContentView(root);
    }

    @Override
    public void preencheDadosIniciais(Object argument) {
    }

    @Override
    public void configureActions() {
        btnBuscaIniciaCom.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                // Both pickers are read at click time, so each search uses whatever range the user
                // has chosen.
                activity.buscarCotacoes(dtInicio.getDate(), dtFim.getDate());
            }
        });

        cotacoes.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // getItemAtPosition returns the adapter's CotacaoIndexadorTO, which confirmarSelecao
            // casts back. Errors are caught here because onItemClick declares no checked
            // exceptions.
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                try {
                    activity.confirmarSelecao(cotacoes.getItemAtPosition(position));
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
    }

    @Override
    public void configureHandler() {
        AndroidHandlerValidation v = (AndroidHandlerValidation)activity.getHandler();
        // dtFim is registered under the key dataFim, with lblAte's current text as its display
        // name, so lblAte must already hold its text from initGUI.
        v.add("dataFim", lblAte.getText().toString(),
                dtFim);
    }

    @Override
    public void atualizarCotacaoIndexadorList(List<CotacaoIndexadorTO> cotacaoIndexadorList) {
        cotacoes.setAdapter(new CotacaoIndexadorAdapter(activity, 0, cotacaoIndexadorList));
    }


}
