/*
 * Shows a trip's clients in a vertical layout built in code: an empty tutorial anchor, then an add
 * button with a separator for editable trips only, then an ExpandableListView of groups.
 * onCreateView stores the host ViagemDetalhesActivity, builds the views, wires the button and asks
 * the host to refresh, and the host supplies data through atualizarViagemClienteList and
 * removerViagemCliente. Clicks go to showTelaCadastroCliente on the host. getTutorialTO adds steps
 * only for views on screen, testing the group count for the list.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.IViagemTutorialFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemClienteListViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemClienteFragment extends Fragment implements IViagemTutorialFrame
{
    private LinearLayout rootView;
    /**
     * Empty layout at the top whose only role is to anchor the screen-level tutorial step.
     */
    private WsLinearLayout layTourGuide;

    private WsButton btnAdicionar;

    public ExpandableListView expandableListView;
    private ViagemClienteListViewAdapter listViewAdapter;

    private ViagemDetalhesActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Cast of the host; a host activity of another type throws ClassCastException here, and
        // the field stays null until this runs.
        activity = (ViagemDetalhesActivity) getActivity();

        initGUI();
        configureActions();

        activity.atualizarViagemClienteList();

        // Fixed id 1; the adiantamento and atendimento root views use 2 and 3.
        rootView.setId(1);
        return rootView;
    }

    private void initGUI()
    {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        int dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        // At density 2.0 these come to 2, 32 and 96 px; the int cast truncates fractions.
        int dpi_48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);

        rootView = new LinearLayout(activity);
        rootView.setLayoutParams(new ExpandableListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        WsLinearLayout layBotao = new WsLinearLayout(activity);
        layBotao.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpi_48));
        layBotao.setPadding(dpi_16, 0, dpi_16, 0);
        layBotao.setOrientation(WsLinearLayout.VERTICAL);
        layBotao.setGravity(Gravity.CENTER);

        btnAdicionar = (WsButton) activity.getLayoutInflater().inflate(R2.layout.button_adicionar, null);
        btnAdicionar.setId(R2.id.id_1);
        btnAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
        layBotao.addView(btnAdicionar);

        if (activity.isViagemEditavel())
        {
            rootView.addView(layBotao);

            View separator = new View(activity);
            separator.setBackgroundColor(Color.LTGRAY);
            // LinearLayout converts these list-view params to its own type on addView, keeping
            // width and height, so the separator stays dpi_1 tall.
            separator.setLayoutParams(new ExpandableListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpi_1));
            rootView.addView(separator);
        }

        expandableListView = new ExpandableListView(activity);
        // Cache color hint 0 is transparent, turning off the list's solid-color scrolling cache so
        // the white background shows through.
        expandableListView.setCacheColorHint(0);
        expandableListView.setFastScrollEnabled(true);
        // Null removes the default expand/collapse arrow from group rows.
        expandableListView.setGroupIndicator(null);
        expandableListView.setLayoutParams(new ExpandableListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The adapter receives the list view itself; unlike the two RecyclerView fragments there
        // is no try block, so a constructor failure propagates out of onCreateView.
        listViewAdapter = new ViagemClienteListViewAdapter(activity, expandableListView);
        expandableListView.setAdapter(listViewAdapter);

        rootView.addView(expandableListView);
    }

    private void configureActions()
    {
        btnAdicionar.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens client registration with two zero ids rather than ids taken from the list.
                activity.showTelaCadastroCliente(0L, 0L);
            }
        });
    }

    /**
     * Despite its name, the parameter holds ViagemClienteTO items; re-setting the adapter makes
     * ExpandableListView wrap it in a new connector, so previously expanded groups come back
     * collapsed.
     */
    public void atualizarViagemClienteList(List<ViagemClienteTO> viagemAtendimentoList)
    {
        listViewAdapter.atualizarViagemClienteList(viagemAtendimentoList);
        listViewAdapter.notifyDataSetChanged();

        expandableListView.setAdapter(listViewAdapter);
    }

    public void removerViagemCliente(long idViagemCliente)
    {
        // Removes by id and notifies the adapter; unlike the adiantamento fragment there is no
        // explicit invalidate.
        listViewAdapter.removerViagemCliente(idViagemCliente);
        listViewAdapter.notifyDataSetChanged();
    }

    /****
     * Tutorial
     *****/
    @Override
    public TutorialTO getTutorialTO()
    {
        List<WSTutorialConfiguracao> configList = new ArrayList<>();
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_Cliente).build());

        if (activity.isViagemEditavel())
        {
            configList.add(WSTutorialConfiguracao.builder.view(btnAdicionar).codigo(EWSTutorialControle.VGM_VIAGEM_Cliente_btnAdicionar).build());
        }

        // Counts groups, not children, so one client group with several children counts as one and
        // is enough to add the list step.
        if (listViewAdapter.getGroupCount() > 0)
        {
            configList.add(WSTutorialConfiguracao.builder.view(expandableListView).codigo(EWSTutorialControle.VGM_VIAGEM_Cliente_lstCliente).build());
        }

        return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_Cliente, configList);
    }

    @Override
    public void exibirTutorial()
    {
        // Passes this fragment and the screen code as text to the host, which shows the tutorial;
        // the false flag's meaning lies with the activity.
        activity.exibirTutorial(this, EWSTutorialTela.VGM_VIAGEM_Cliente.toString(), false);
    }
}
