/*
 * Shows the visits of a homologation in a recycler list under an add button. The adapter is built
 * with a comparator on visit date, newest first, and receives new lists on the UI thread through
 * atualizarVisitaList. preencheDadosIniciais stores the list and the editable and finished flags,
 * then refreshes the list and sets the add button's enabled state. The list shares an image loader
 * scroll listener keyed "IMAGEMPRODUTO".
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto.paginas;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto.HomologacaoProdutoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.homologacaoproduto.HomologacaoProdutoVisitasAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.Comparator;
import java.util.List;

public class HomologacaoProdutoVisitasView extends WsLinearLayout {

    private HomologacaoProdutoActivity mActivity;
    private List<HomologacaoProdutoVisitaTO> itens;
    private HomologacaoProdutoVisitasAdapter mAdapter;
    private WsRecyclerView mRecyclerView;
    private Button btnAdicionar;
    boolean editavel;
    boolean finalizado;

    public HomologacaoProdutoVisitasView(HomologacaoProdutoActivity pActivity) {
        super(pActivity);
        mActivity = pActivity;
        initGUI();
    }

    /**
     * Inflated with no parent, so the layout's own root layout params are not applied; id,
     * centering, normal style and the uppercased localized text are set here.
     */
    private void createBtnAdicionar() {
        btnAdicionar = (Button) mActivity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
        btnAdicionar.setId(R2.id.item_adicionar);
        btnAdicionar.setGravity(Gravity.CENTER);
        btnAdicionar.setTypeface(null, Typeface.NORMAL);
        btnAdicionar.setText(AppMessages.get("atendimento.item.adicionar").toUpperCase());
    }

    private void initGUI() {
        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        setOrientation(VERTICAL);

        // 8dp converted to pixels for the screen density, for example 16 px at density 2.0.
        int dp8 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_8);

        WsLinearLayout layAdicionar = new WsLinearLayout(mActivity);
        layAdicionar.setPadding(dp8, dp8, dp8, dp8);

        createBtnAdicionar();
        layAdicionar.addViewMatchWrap(btnAdicionar, 1);

        addView(layAdicionar);

        // Most recent visits first
        mAdapter = new HomologacaoProdutoVisitasAdapter(mActivity,
                new Comparator<HomologacaoProdutoVisitaTO>() {
                    @Override
                    public int compare(HomologacaoProdutoVisitaTO o1, HomologacaoProdutoVisitaTO o2) {
                        // Comparing o2 to o1 reverses the natural date order; a visit with a null
                        // date throws here.
                        return o2.getDataVisita().compareTo(o1.getDataVisita());
                    }
                });

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.addOnScrollListener(new ImageLoader.RecyclerOnScrollListener(ImageLoader.with(mActivity), "IMAGEMPRODUTO"));
        mRecyclerView.setAdapter(mAdapter);

        addView(mRecyclerView);

        // Runs last in construction, when btnAdicionar already exists.
        configureActions();
    }

    public void configureActions() {
        btnAdicionar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * itens is replaced inside the UI runnable, together with the adapter update, so both change
     * on the same thread.
     */
    public void atualizarVisitaList(final List<HomologacaoProdutoVisitaTO> visitaList) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                itens = visitaList;
                mAdapter.atualizarItens(visitaList);
            }
        });
    }

    /**
     * Flags and itens are set on the calling thread; the posted runnable reads itens when it runs
     * and calls atualizarVisitaList, whose runOnUiThread runs at once when already on the UI
     * thread.
     */
    public void preencheDadosIniciais(boolean editavel, boolean finalizado, List<HomologacaoProdutoVisitaTO> visitaList) {
        this.itens = visitaList;
        this.editavel = editavel;
        this.finalizado = finalizado;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                atualizarVisitaList(itens);
                desabilitarCampos();
            }
        });
    }

    private void desabilitarCampos(){
        // Unlike the summary page, this sets the state both ways: editable and not finished
        // enables the button, while editable but finished disables it.
        btnAdicionar.setEnabled(editavel && !finalizado);
    }
}
