/*
 * Shows the price survey tab of the service screen: an add-product button above a RecyclerView of
 * price survey rows. onCreateView returns the root layout at once and loads the rows from
 * AtendimentoActivity on a background thread under a progress dialog. Back on the UI thread, it
 * either reports the failure or builds the button row and the list in initLayout. The add button
 * opens the product screen, going through openDialogAtendimentoObrigatorio first when the service
 * has not started, and after any activity result the rows are reloaded and pushed to the adapter
 * through atualizarDados.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.PesquisaPrecoListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.PesquisaPrecoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.util.api.AppMessages;

import java.util.HashSet;
import java.util.List;

/**
 * Tela de pesquisa de preços da V3.
 *
 */
public class PesquisaPrecoFragment extends Fragment implements IAtendimentoTutorialFrame {

    /**
     * Written by the loading thread and read by initLayout on the UI thread; it is null until that
     * load finishes and stays unset if the load throws.
     */
    private List<PesquisaPrecoTO> dadosIniciais;

    private WsLinearLayout root;
    private PesquisaPrecoListViewAdapter adapter;
    private AtendimentoActivity activity;
    private RecyclerView listView;
    private Button btnAdicionar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (AtendimentoActivity) getActivity();

        this.root = new WsLinearLayout(this.activity);
        this.root.setOrientation(LinearLayout.VERTICAL);
        this.root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        this.root.setId(R2.id.atendimento_tab_ruptura);
        this.root.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams.MATCH_PARENT), (LinearLayout.LayoutParams.MATCH_PARENT)));

        // Has to come before the background load, because initLayout, which runs when the load
        // ends, adds this button to its row.
        this.createBtnAdicionar();

        WsDialog.showProgressDialog(this.activity, "label.aguarde.pontuado");
        // Loading runs off the UI thread; the progress dialog shown just before stays up until the
        // posted runnable dismisses it.
        new Thread() {
            public void run() {
                Exception erro = null;
                try {
                    PesquisaPrecoFragment.this.dadosIniciais = PesquisaPrecoFragment.this.activity.buscarDadosPesquisaPreco();
                } catch (Exception e) {
                    erro = e;
                }
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables, and erro is assigned twice.
                final Exception falha = erro;
                // Posting to the UI thread is required because initLayout and the handler touch
                // views. The post also comes after the dadosIniciais assignment, so initLayout
                // sees the loaded list.
                PesquisaPrecoFragment.this.activity.runOnUiThread(new Runnable() {

                    public void run() {
                        try {
                            if (falha != null) {
                                AndroidExceptionHandler.handle(falha);
                            } else {
                                PesquisaPrecoFragment.this.initLayout();
                            }
                        } catch (Exception e) {
                            AndroidExceptionHandler.handle(e);
                        }
                        // Placed after the try/catch so the dialog closes in all three cases: the
                        // load failed, the layout was built, or building it threw.
                        WsDialog.dismissProgressDialog();
                    }
                });
            }
        }.start();

        return this.root;
    }

    /**
     * Views are added to root only here, so until a load succeeds the tab shows just the
     * background, with the button not attached.
     */
    private View initLayout() {
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

        WsLinearLayout layBotao = new WsLinearLayout(this.activity);
        layBotao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // 16dp of side padding, for example 32 pixels at density 2.0, with the button centered
        // inside the row.
        layBotao.setPadding(dpi_16, 0, dpi_16, 0);
        layBotao.setOrientation(LinearLayout.VERTICAL);
        layBotao.setGravity(Gravity.CENTER);
        layBotao.addView(this.btnAdicionar);

        this.listView = new RecyclerView(this.activity);
        listView.setId(R2.id.id_1);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setLayoutManager(new LinearLayoutManager(this.activity));
        listView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        /** Espaço extra no fim da lista para permitir scrollar até o último item **/
        listView.setClipToPadding(false);
        // Draws the scrollbar at the view's edge, over the content, rather than inside the
        // padding.
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 150dp converts to 300 pixels at density 2.0; this is the space left below the last row.
        listView.setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, this.activity.getResources().getDisplayMetrics()));

        adapter = new PesquisaPrecoListViewAdapter(this.activity, this.dadosIniciais);
        listView.setAdapter(this.adapter);

        root.addView(layBotao);
        root.addView(listView);

        return root;
    }

    private void createBtnAdicionar() {
        // Inflated without a parent, so the layout_* attributes of the XML root are ignored;
        // addView in initLayout later gives the button default params from layBotao.
        this.btnAdicionar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        this.btnAdicionar.setId(R2.id.id_0);
        this.btnAdicionar.setGravity(Gravity.CENTER);
        this.btnAdicionar.setTypeface(null, Typeface.NORMAL);
        this.btnAdicionar.setText(AppMessages.get("standard.atendimentov3.adicionar.produto").toUpperCase());

        this.btnAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both branches open the product screen with an empty set; when the service
                    // has not started, that call is handed to the dialog as its callback instead
                    // of being made now.
                    if (PesquisaPrecoFragment.this.activity.isAtendimentoIniciado()) {
                        PesquisaPrecoFragment.this.activity.abrirTelaProdutos(new HashSet<>());
                    } else {
                        PesquisaPrecoFragment.this.activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
                            @Override
                            public void callback() throws Exception {
                                PesquisaPrecoFragment.this.activity.abrirTelaProdutos(new HashSet<>());
                            }
                        });
                    }
                } catch (Exception e) {
                    // Errors from either branch, including those thrown by the activity calls, go
                    // to the shared handler instead of escaping the click listener.
                    AndroidExceptionHandler.handle(e);
                }
            }
        });
    }


    /**
     * Rebinds the shared floating button, the same view PesquisaFragment binds, to this tab's
     * bottom sheet action each time the page is shown.
     */
    public void onPageSelected() {
        this.configureFloatButton();
    }

    private void configureFloatButton() {
        FloatingActionButton fb = (FloatingActionButton) this.activity.findViewById(R2.id.atendimento_fab3);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PesquisaPrecoFragment.this.activity.openBottomSheets();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Reloads synchronously on the thread delivering the result, unlike the background
            // load in onCreateView, and does so for any request code.
            this.atualizarDados(this.activity.buscarDadosPesquisaPreco());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Posts the update to the UI thread, so it can be called from any thread. If initLayout has
     * not run yet, listView and adapter are both still null and the update is dropped.
     */
    public void atualizarDados(final List<PesquisaPrecoTO> lista) {
        this.activity.runOnUiThread(new Runnable() {

            public void run() {
                if (PesquisaPrecoFragment.this.listView != null) {
                    PesquisaPrecoFragment.this.adapter.setItemList(lista);
                }
            }
        });
    }

    /**
     * Returns null: this tab defines no tutorial steps, and exibirTutorial does nothing.
     */
    @Override
    public TutorialTO getTutorialTO() {
        return null;
    }

    @Override
    public void exibirTutorial() {

    }
}
