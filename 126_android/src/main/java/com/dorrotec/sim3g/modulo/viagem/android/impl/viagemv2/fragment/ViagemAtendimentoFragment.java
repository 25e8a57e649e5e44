/*
 * Shows the atendimentos linked to a trip in a vertical layout built in code: an empty tutorial
 * anchor, then a link/unlink button with a separator shown only for editable trips, then a
 * RecyclerView. onCreateView stores the host ViagemDetalhesActivity, builds the views and only
 * then asks the host to refresh the list; the host sends data back through
 * atualizarViagemAtendimentoList. Button clicks go to showTelaVincularAtendimento on the host.
 * getTutorialTO builds tutorial steps for just the views present, using the same editable and
 * non-empty rules as the layout.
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
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.IViagemTutorialFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemAtendimentoListViewAdapter;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemAtendimentoFragment extends Fragment implements IViagemTutorialFrame
{
    private LinearLayout rootView;
    /**
     * Childless layout added at the top only so the screen-level tutorial step has a view to point
     * at.
     */
    private WsLinearLayout layTourGuide;

    private WsButton btnVincular;

    private RecyclerView recyclerView;
    private ViagemAtendimentoListViewAdapter listViewAdapter;

    /**
     * Cast from getActivity() in onCreateView; null until then, and any other host activity type
     * makes that cast throw ClassCastException.
     */
    private ViagemDetalhesActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = (ViagemDetalhesActivity) getActivity();

        // Order matters: configureActions needs btnVincular, and the refresh needs the adapter and
        // RecyclerView, all of which initGUI creates.
        initGUI();
        configureActions();

        activity.atualizarViagemAtendimentoList();

        // Fixed id 3, distinct from the 1 and 2 given to the cliente and adiantamento root views.
        rootView.setId(3);
        return rootView;
    }

    private void initGUI()
    {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        // dp to px conversion: at density 3.0 these are 3, 48 and 144 px; the int cast drops any
        // fraction.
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

        // Reuses the button_adicionar layout, but with the vincular/desvincular message text and
        // its own id.
        btnVincular = (WsButton) activity.getLayoutInflater().inflate(R2.layout.button_adicionar, null);
        btnVincular.setId(R2.id.id_3);
        btnVincular.setText(AppMessages.get("standard.viagem.vincular.desvincular").toUpperCase());
        layBotao.addView(btnVincular);

        // Read-only trips get neither the button nor its separator, though the button still exists
        // and holds a listener.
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

        // An adapter constructor failure is passed to AndroidExceptionHandler, and the
        // RecyclerView is added anyway without an adapter.
        try
        {
            listViewAdapter = new ViagemAtendimentoListViewAdapter(activity);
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
        btnVincular.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Takes no argument, so the host decides which atendimentos the linking screen
                // works on.
                activity.showTelaVincularAtendimento();
            }
        });
    }

    /**
     * Loads the new list into the adapter and notifies it, then re-sets the same adapter so the
     * RecyclerView recycles all rows and rebinds them; callable only after onCreateView has built
     * both fields.
     */
    public void atualizarViagemAtendimentoList(List<ViagemAtendimentoTO> viagemAtendimentoList)
    {
        listViewAdapter.atualizarViagemAtendimentoList(viagemAtendimentoList);
        listViewAdapter.notifyDataSetChanged();

        recyclerView.setAdapter(listViewAdapter);
    }

    /****
     * Tutorial
     *****/
    @Override
    public TutorialTO getTutorialTO()
    {
        // Example: an editable trip with two linked atendimentos yields three steps: anchor,
        // button and list.
        List<WSTutorialConfiguracao> configList = new ArrayList<>();
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_Atendimento).build());

        if (activity.isViagemEditavel())
        {
            configList.add(WSTutorialConfiguracao.builder.view(btnVincular).codigo(EWSTutorialControle.VGM_VIAGEM_Atendimento_btnVincular).build());
        }

        // Without items the list step is left out, so the tutorial never highlights an empty
        // RecyclerView.
        if (listViewAdapter.getItemCount() > 0)
        {
            configList.add(WSTutorialConfiguracao.builder.view(recyclerView).codigo(EWSTutorialControle.VGM_VIAGEM_Atendimento_lstAtendimentos).build());
        }

        return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_Atendimento, configList);
    }

    @Override
    public void exibirTutorial()
    {
        // The host receives this fragment and the screen code as text and shows the tutorial; the
        // meaning of false is up to the activity.
        activity.exibirTutorial(this, EWSTutorialTela.VGM_VIAGEM_Atendimento.toString(), false);
    }

}
