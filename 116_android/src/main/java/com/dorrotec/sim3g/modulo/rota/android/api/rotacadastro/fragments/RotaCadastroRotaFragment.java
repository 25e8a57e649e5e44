/*
 * Builds in code a view holding a save button, a header label with a selected-client count plus a
 * remove-all icon, and a RecyclerView of clients. onCreateView casts the host to
 * RotaCadastroActivity and calls initGUI, which creates the adapter. After that the activity
 * pushes lists in through atualizaInformacoes, atualizaHeader, notifyDataSetChanged and the filter
 * methods. User actions flow back the other way: the button calls gravarRota, and the icon's
 * confirmation can call atualizaTodosParceiroLocal(false). Every public method except filtrarRota
 * uses adapter or lblHeader without a null check, so onCreateView must have run first.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter.RotaCadastroRotaListViewAdapter;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("NullableProblems")
public class RotaCadastroRotaFragment extends Fragment {


    /**
     * Set on each onCreateView by casting getActivity(), so the fragment only works inside a
     * RotaCadastroActivity; both click handlers call back into it.
     */
    private RotaCadastroActivity activity;
    private WsLinearLayout rootView;
    private RecyclerView rotaListView;
    private WsLabel lblHeader;
    private ImageView imgChk;
    /**
     * Created with an empty list in initGUI; it holds the list that the remove-all icon checks and
     * the filter runs over, and the update methods below write through it.
     */
    private RotaCadastroRotaListViewAdapter adapter;
    private Button btnGravar;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (RotaCadastroActivity) getActivity();
        initGUI();
        return rootView;
    }


    private void initGUI() {
        // Shared with the remove-all confirmation below; only an EButtonResult.CANCEL answer acts,
        // by asking the activity to run atualizaTodosParceiroLocal(false), and any other result is
        // ignored.
        final DialogOnResultListener handler = new DialogOnResultListener() {
            @Override
            public void onResultHandler(EButtonResult result) throws Exception {
                if (result == EButtonResult.CANCEL) {
                    activity.atualizaTodosParceiroLocal(false);
                }

            }
        };
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Converts 16 and 8 dp to pixels for the current density and truncates them, so at density
        // 2.0 they become 32 and 16 px; both are reused for every padding below.
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        // BUTTONS
        WsLinearLayout primeiraLinha = new WsLinearLayout(activity);
        primeiraLinha.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        primeiraLinha.setOrientation(LinearLayout.HORIZONTAL);
        // BUTTON GRAVAR
        btnGravar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
        btnGravar.setTypeface(null, Typeface.NORMAL);
        btnGravar.setGravity(Gravity.CENTER);
        btnGravar.setText(AppMessages.get("gravar").toUpperCase());
        btnGravar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View v) throws Exception {
                activity.gravarRota();
            }
        });
        primeiraLinha.setPadding(dpi_16, dpi_8, dpi_16, dpi_8);
        primeiraLinha.addViewWrapWrap(btnGravar, 1f);
        rootView.addViewMatchWrap(primeiraLinha);
        // HEADER DO LISTVIEW
        WsLinearLayout segundaLinha = new WsLinearLayout(activity);
        segundaLinha.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        segundaLinha.setOrientation(LinearLayout.HORIZONTAL);
        lblHeader = new WsLabel(activity);
        lblHeader.setTypeface(null, Typeface.NORMAL);
        lblHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        lblHeader.setGravity(Gravity.CENTER_VERTICAL);
        lblHeader.setTextColor(Color.argb(255, 0, 121, 107));
        lblHeader.setPadding(dpi_16, dpi_8, dpi_16, dpi_16);
        // Starts at a count of zero to match the empty adapter, until atualizaInformacoes or
        // atualizaHeader supplies the real count.
        lblHeader.setText(AppMessages.get("standard.rota.quantidade.clientes.selecionados", 0));
        segundaLinha.addViewWrapWrap(lblHeader, 1f);
        imgChk = new ImageView(activity);
        // The icon takes only its own width and the header label gets the rest through its weight
        // of 1.
        imgChk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imgChk.setImageResource(0);
        imgChk.setClickable(true);
        imgChk.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24);
        imgChk.setPadding(dpi_16, dpi_8, dpi_16, dpi_16);
        imgChk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View v) throws Exception {
                // The confirmation opens only when the adapter's full list has entries; with an
                // empty list a tap does nothing.
                if (getAbaRotaParceiroLocalListTodos().size() > 0) {
                    WsDialog.showConfirmation(activity, null, "standard.rota.remover.todos.clientes", handler, "button.cancelar", "button.remover");
                }
            }
        });
        segundaLinha.addViewWrapWrap(imgChk, 0f);
        rootView.addViewMatchWrap(segundaLinha);
        // LISTVIEW
        rotaListView = new RecyclerView(activity);
        rotaListView.setItemAnimator(new DefaultItemAnimator());
        rotaListView.setLayoutManager(new LinearLayoutManager(activity));
        rotaListView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
        rotaListView.setHasFixedSize(true);
        // Starts empty; items arrive later through notifyDataSetChanged or atualizaInformacoes.
        adapter = new RotaCadastroRotaListViewAdapter(activity, new ArrayList<>());
        rotaListView.setAdapter(adapter);
        rootView.addView(rotaListView);

    }

    /**
     * Only checked entries can reach the adapter list, and the header counts distinct
     * getIdParceiro values. For example, checked entries with ids 5, 5 and 7 give a count of 2,
     * while unchecked entries are neither shown nor counted.
     */
    public void atualizaInformacoes(List<RotaCadastroClientesTO> parceiroLocalListSelecionados) {
        List<RotaCadastroClientesTO> parceiroLocalSelecionados = new ArrayList<>();
        Set<Long> clientesSelecionados = new HashSet<>();
        for (RotaCadastroClientesTO parceiroLocal : parceiroLocalListSelecionados) {
            if (parceiroLocal.isChecked() && !clientesSelecionados.contains(parceiroLocal)) {
                parceiroLocalSelecionados.add(parceiroLocal);
            }
            if (parceiroLocal.isChecked()) {
                clientesSelecionados.add(parceiroLocal.getIdParceiro());
            }
        }
        lblHeader.setText(AppMessages.get("standard.rota.quantidade.clientes.selecionados", clientesSelecionados.size()));
        adapter.setItemList(parceiroLocalSelecionados);
    }

    /**
     * Runs the same counting as atualizaInformacoes, but only the header text is updated; the
     * adapter's items are left as they were.
     */
    public void atualizaHeader(List<RotaCadastroClientesTO> parceiroLocalListSelecionados) {
        List<RotaCadastroClientesTO> parceiroLocalSelecionados = new ArrayList<>();
        Set<Long> clientesSelecionados = new HashSet<>();
        for (RotaCadastroClientesTO parceiroLocal : parceiroLocalListSelecionados) {
            if (parceiroLocal.isChecked() && !clientesSelecionados.contains(parceiroLocal)) {
                parceiroLocalSelecionados.add(parceiroLocal);
            }
            if (parceiroLocal.isChecked()) {
                clientesSelecionados.add(parceiroLocal.getIdParceiro());
            }
        }
        lblHeader.setText(AppMessages.get("standard.rota.quantidade.clientes.selecionados", clientesSelecionados.size()));
    }

    /**
     * Passes the list to the adapter's filtered list as given, with no isChecked filtering and no
     * header update.
     */
    public void atualizaFiltradosInformacoes(List<RotaCadastroClientesTO> parceiroLocalListSelecionados) {
        adapter.setItemFiltradosList(parceiroLocalListSelecionados);
    }

    public void filtrarRota(String term) {
        // Guarded because this may run before initGUI has created the adapter; in that case the
        // term is dropped, not queued.
        if (adapter != null && adapter.getFilter() != null) {
            adapter.getFilter().filter(term);
        }
    }

    public List<RotaCadastroClientesTO> getAbaRotaParceiroLocalListTodos() {
        return adapter.getAbaRotaParceiroLocalListTodos();
    }

    public List<RotaCadastroClientesTO> getAbaRotaParceiroLocalListFiltrados() {
        return adapter.getAbaRotaParceiroLocalListTodos();
    }

    /**
     * Unlike atualizaInformacoes, this hands the whole list to the adapter without filtering on
     * isChecked, and it leaves the header count untouched.
     */
    public void notifyDataSetChanged(List<RotaCadastroClientesTO> parceiroLocalListSelecionados) {
        adapter.setItemList(parceiroLocalListSelecionados);
    }

    /**
     * Removal goes to the adapter only, so the header count stays stale until atualizaHeader or
     * atualizaInformacoes is called.
     */
    public void removeParceiroLocalSelecionado(RotaCadastroClientesTO parceiroLocalSelecionado) {
        adapter.removeParceiroLocalSelecionado(parceiroLocalSelecionado);
    }
}
