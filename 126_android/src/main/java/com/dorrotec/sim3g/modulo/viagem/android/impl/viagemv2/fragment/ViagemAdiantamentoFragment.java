/*
 * Shows a trip's adiantamento list in a vertical layout built in code: an empty tutorial anchor,
 * then an add button with a separator that appear only when activity.isViagemEditavel() is true,
 * then a RecyclerView. onCreateView must run first, because it stores the host
 * ViagemDetalhesActivity and builds every view the other methods dereference. The host pushes data
 * in through atualizarViagemAdiantamentoList and removerViagemAdiantamento, and button clicks go
 * back to the host through showTelaCadastroAdiantamento. getTutorialTO describes only the views
 * actually on screen, so its steps follow the same editable and non-empty conditions as the
 * layout.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment;

import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.IViagemTutorialFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemAdiantamentoListViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemAdiantamentoFragment extends Fragment implements IViagemTutorialFrame
{
    private LinearLayout rootView;
    /**
     * Empty layout at the top of the screen; it never gets children and serves only as the view
     * the screen-level tutorial step points at.
     */
    private WsLinearLayout layTourGuide;

    private WsButton btnAdicionar;

    private RecyclerView recyclerView;
    private ViagemAdiantamentoListViewAdapter listViewAdapter;

    /**
     * Set in onCreateView by casting getActivity(), so it is null before that call, and a host of
     * another activity type fails there with ClassCastException.
     */
    private ViagemDetalhesActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = (ViagemDetalhesActivity) getActivity();

        // initGUI has to come before configureActions, which attaches a listener to the button
        // created here, and before the list refresh, which feeds the adapter created here.
        initGUI();
        configureActions();

        activity.atualizarViagemAdiantamentoList();

        // Fixed view id; the cliente and atendimento fragments use 1 and 3, so the three root
        // views carry distinct ids.
        rootView.setId(2);
        return rootView;
    }

    private void initGUI()
    {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        // Converts density-independent sizes to pixels: at density 2.0 these give 2, 32 and 96 px,
        // and the int cast truncates, so at density 1.5 the 1 dp separator becomes 1 px.
        int dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        int dpi_48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);


        rootView = new LinearLayout(activity);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        WsLinearLayout layBotao = new WsLinearLayout(activity);
        layBotao.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpi_48));
        layBotao.setPadding(dpi_16, 0, dpi_16, 0);
        layBotao.setOrientation(WsLinearLayout.VERTICAL);
        layBotao.setGravity(Gravity.CENTER);

        // The button is always inflated and later given its listener, even when the trip is not
        // editable and the button is never added to the layout.
        btnAdicionar = (WsButton) activity.getLayoutInflater().inflate(R2.layout.button_adicionar, null);
        btnAdicionar.setId(R2.id.id_2);
        btnAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
        layBotao.addView(btnAdicionar);

        if (activity.isViagemEditavel())
        {
            rootView.addView(layBotao);

            View separator = new View(activity);
            separator.setBackgroundColor(Color.LTGRAY);
            separator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpi_1));
            rootView.addView(separator);
        }

        recyclerView = new RecyclerView(activity);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

        // If the adapter constructor throws, the exception goes to AndroidExceptionHandler and the
        // RecyclerView is still added below, just without an adapter.
        try
        {
            listViewAdapter = new ViagemAdiantamentoListViewAdapter(activity);
            recyclerView.setAdapter(listViewAdapter);
        }
        catch (Exception e)
        {
            AndroidExceptionHandler.handle(e);
        }

        rootView.addView(recyclerView);
    }


    private void configureActions()
    {
        btnAdicionar.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the fixed id 0L rather than the id of any listed item.
                activity.showTelaCadastroAdiantamento(0L);
            }
        });
    }

    /**
     * Replaces the adapter's data and notifies it, then sets the same adapter again, which makes
     * the RecyclerView recycle its current rows and bind all of them anew; it relies on both
     * fields set by onCreateView.
     */
    public void atualizarViagemAdiantamentoList(List<ViagemAdiantamentoTO> viagemAdiantamentoList)
    {
        listViewAdapter.atualizarViagemAdiantamentoList(viagemAdiantamentoList);
        listViewAdapter.notifyDataSetChanged();

        recyclerView.setAdapter(listViewAdapter);
    }

    public void removerViagemAdiantamento(long idViagemAdiantamento)
    {
        // Removes the entry with this id from the adapter; invalidate plus notifyDataSetChanged
        // then redraw the list without that row.
        listViewAdapter.removerViagem(idViagemAdiantamento);
        recyclerView.invalidate();
        listViewAdapter.notifyDataSetChanged();
    }

    /****
     * Tutorial
     *****/
    @Override
    public TutorialTO getTutorialTO()
    {
        // Example: an editable trip with an empty list yields two steps, the screen anchor and the
        // add button; a read-only trip with items yields the anchor and the list.
        List<WSTutorialConfiguracao> configList = new ArrayList<>();
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_Adiantamento).build());

        // Same condition as in initGUI, since the button is only on screen for editable trips.
        if (activity.isViagemEditavel())
        {
            configList.add(WSTutorialConfiguracao.builder.view(btnAdicionar).codigo(EWSTutorialControle.VGM_VIAGEM_Adiantamento_btnAdicionar).build());
        }

        // The list step is skipped when the adapter has no items, so the tutorial never highlights
        // an empty list.
        if (listViewAdapter.getItemCount() > 0)
        {
            configList.add(WSTutorialConfiguracao.builder.view(recyclerView).codigo(EWSTutorialControle.VGM_VIAGEM_Adiantamento_lstAdiantamentos).build());
        }

        return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_Adiantamento, configList);
    }

    @Override
    public void exibirTutorial()
    {
        // Hands this fragment and the screen code, as text, to the host, which shows the tutorial;
        // the false flag is interpreted by the activity.
        activity.exibirTutorial(this, EWSTutorialTela.VGM_VIAGEM_Adiantamento.toString(), false);
    }
}
