/*
 * Shows a route's stop list under a coloured summary band with client, visit and order totals and
 * a percentage signal icon. The constructor pulls the stop list and the day's summary from the
 * activity, so the activity must already hold that data. initLista builds the whole view tree and
 * must run before atualizarResumoDoDia, getTutorialTO or any adapter refresh, since those use the
 * views it creates. The summary numbers are kept in double fields that preencherResumoDoDia fills.
 * The view tree is reached through getRootView, because onCreateView only returns the base class
 * result.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotalocal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.DadosIniciaisRotaResumoDoDiaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class RotaFragment extends Fragment implements ITutorialFrame {

    // layout activity
    private RotaLocalActivity mActivity;
    private WsLinearLayout mContentView;
    private ImageView imgPercentual;
    private WsLinearLayout layoutResumo;
    private WsLinearLayout layTourGuide;

    // adapter
    private RotaLocalAdapter adapter;

    // lista do adapter
    private List<RotaLocalTO> localList;
    protected RecyclerView listView;

    //resumo do dia
    private double totalNaRota = 0.0;
    private double totalForaRota = 0.0;
    private double totalPedidos = 0.0;
    private double totalClientesAtendidos = 0.0;
    private WsLabel lblTotalClientes;
    private WsLabel lblTotalAtendidos;
    private WsLabel lblTotalPedidos;
    private WsLabel lblTotalAtendForaRota;
    private WsLabel lblPercentPositivado;
    private double percent;

    private boolean isExibeObservacao;

    public RotaFragment(RotaLocalActivity activity) {
        // The activity is stored first because both calls below read their data from it: stops
        // first, then the day summary.
        this.mActivity = activity;
        getListaLocais();
        //atualiza o resumo de acordo com a rota selecionada
        preencherResumoDoDia();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance is kept when the activity is re-created, so the loaded list and totals stay
        // in the fields.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * @return the linearLayout's root
     */
    public LinearLayout getRootView() {
        return mContentView;
    }

    /**
     * Reads the observation flag first, because the adapter built at the end takes it. The layout,
     * from top to bottom, is: toolbar, the empty layTourGuide used only as a tutorial anchor, the
     * summary band, and the list.
     */
    public void initLista() {
        populaParametroObservacaoLocal();
        // raiz
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        View headerview = WsAndroidViewUtil.getLayoutToolbar(mActivity,
                AppMessages.get("standard.rota.rota.de") + " " + mActivity.tituloRota, null);
        mContentView.addView(headerview);

        layTourGuide = new WsLinearLayout(mActivity);
        mContentView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        layoutResumo = new WsLinearLayout(mActivity);
        layoutResumo.setBackgroundColor(Color.argb(255, 0, 121, 107));
        layoutResumo.setOrientation(LinearLayout.HORIZONTAL);

        WsLinearLayout layPositivadoPercent = new WsLinearLayout(mActivity);
        // These padding values are raw pixels, not converted from dp.
        layPositivadoPercent.setPadding(16, 16, 32, 16);
        layPositivadoPercent.setOrientation(LinearLayout.VERTICAL);
        layPositivadoPercent.setGravity(Gravity.CENTER);

        imgPercentual = new ImageView(mActivity);
        layPositivadoPercent.addView(imgPercentual);

        lblPercentPositivado = new WsLabel(mActivity);
        lblPercentPositivado.setId(R2.id.id_24);
        lblPercentPositivado.setGravity(Gravity.CENTER_HORIZONTAL);
        lblPercentPositivado.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
        lblPercentPositivado.setTextColor(Color.WHITE);
        // intValue drops the fraction, so 66.7 shows as "66%".
        lblPercentPositivado.setText((Double.valueOf(percent)).intValue() + "%");
        layPositivadoPercent.addViewMatchWrap(lblPercentPositivado);

        layoutResumo.addViewWrapWrap(layPositivadoPercent, 0);

        WsLinearLayout layoutPositivado = new WsLinearLayout(mActivity);
        layoutPositivado.setOrientation(LinearLayout.VERTICAL);
        layoutPositivado.setPadding(0, 16, 8, 16);

        lblTotalClientes = new WsLabel(mActivity, AppMessages.get("rota.total.cliente.rota", totalNaRota));
        lblTotalClientes.setId(R2.id.id_20);
        lblTotalClientes.setTextColor(Color.WHITE);
        lblTotalClientes.setTypeface(null, Typeface.NORMAL);
        layoutPositivado.addView(lblTotalClientes);

        lblTotalAtendidos = new WsLabel(mActivity, AppMessages.get("rota.total.atendido", totalClientesAtendidos));
        lblTotalAtendidos.setId(R2.id.id_21);
        lblTotalAtendidos.setTextColor(Color.WHITE);
        lblTotalAtendidos.setTypeface(null, Typeface.NORMAL);
        layoutPositivado.addView(lblTotalAtendidos);

        lblTotalAtendForaRota = new WsLabel(mActivity, AppMessages.get("rota.total.fora.rota", totalForaRota));
        lblTotalAtendForaRota.setId(R2.id.id_22);
        lblTotalAtendForaRota.setTextColor(Color.WHITE);
        lblTotalAtendForaRota.setTypeface(null, Typeface.NORMAL);
        layoutPositivado.addView(lblTotalAtendForaRota);

        lblTotalPedidos = new WsLabel(mActivity, AppMessages.get("rota.total.pedido", totalPedidos));
        lblTotalPedidos.setId(R2.id.id_23);
        lblTotalPedidos.setTextColor(Color.WHITE);
        lblTotalPedidos.setTypeface(null, Typeface.NORMAL);
        // For a promoter, the orders label is never attached and the icon comes from
        // visited×100/total. For example, 3 of 8 gives 37.5, which falls in the 50 band. On the
        // other path the orders label is shown, but no icon is set here, so the image stays empty
        // until atualizarResumoDoDia runs.
        if (mActivity.isPromotor()) {
            double percentual = 0D;
            if (totalNaRota != 0) {
                percentual = ((totalClientesAtendidos * 100) / totalNaRota);
            }
            lblPercentPositivado.setText((Double.valueOf(percent)).intValue() + "%");
            alteraPercentual(percentual);
        } else {
            layoutPositivado.addView(lblTotalPedidos);
        }
        layoutResumo.addViewMatchWrap(layoutPositivado, 1);

        mContentView.addViewMatchWrap(layoutResumo);

        // cria um RecyclerView e atribui o LayoutManager
        listView = new RecyclerView(mActivity);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RotaLocalAdapter(mActivity, localList, isExibeObservacao);
        listView.setAdapter(adapter);

        mContentView.addView(listView);

    }

    /**
     * recebe lista de locais
     */
    public void getListaLocais() {
        // When the activity has no route, id 0 is still passed on to both loads. If either load
        // throws, the handler gets the error and localList keeps its earlier value, which is null
        // the first time.
        long idRota = 0;

        try {

            if (mActivity.getRota() != null)
                idRota = mActivity.getRota().getIdLong();

            mActivity.carregaRotaTO(idRota);
            localList = mActivity.getLocaisRota(idRota);

        } catch (Throwable ex) {
            AndroidExceptionHandler.handle(ex);
        }

    }

    /**
     * atualiza adapter
     */
    public void atualizarRotaLocalListViewAdapter() {
        try {
            // Does nothing before initLista has created listView. A new adapter is built with the
            // reloaded list.
            if (listView != null) {
                getListaLocais();
                // This keeps the new adapter from getting a null list when the reload failed or
                // returned nothing.
                if (localList == null) {
                    localList = new ArrayList<RotaLocalTO>();
                }
                adapter = new RotaLocalAdapter(mActivity, localList, isExibeObservacao);
                listView.setAdapter(adapter);
            }
        } catch (Throwable ex) {
            AndroidExceptionHandler.handle(ex);
        }
    }

    public void preencherResumoDoDia() {

        // A null summary leaves every total at its earlier value, 0.0 at first.
        DadosIniciaisRotaResumoDoDiaTO to = mActivity.getResumoDiaTO();
        if (to != null) {
            totalNaRota = to.getTotalClientes();
            totalForaRota = to.getTotalAtendForaRota();
            totalPedidos = to.getTotalPedidos();
            totalClientesAtendidos = to.getTotalClientesAtendidos();
            if (mActivity.isPromotor()) {
                // For a promoter, the percentage is worked out here. With zero clients on the
                // route, percent keeps its earlier value instead of dividing by zero. Otherwise it
                // comes straight from the summary.
                if (totalNaRota != 0) {
                    percent = ((totalClientesAtendidos / totalNaRota) * 100);
                }
            } else {
                percent = to.getPercentPositivado();
            }
        }
    }

    /**
     * Writes to labels that only exist after initLista, and it updates the orders label even when
     * that label is not on screen.
     */
    public void atualizarResumoDoDia() {
        preencherResumoDoDia();
        lblTotalClientes.setText(AppMessages.get("rota.total.cliente.rota", totalNaRota));
        lblTotalAtendidos.setText(AppMessages.get("rota.total.atendido", totalClientesAtendidos));
        lblTotalAtendForaRota.setText(AppMessages.get("rota.total.fora.rota", totalForaRota));
        lblTotalPedidos.setText(AppMessages.get("rota.total.pedido", totalPedidos));
        alteraPercentual(percent);
        lblPercentPositivado.setText((Double.valueOf(percent)).intValue() + "%");
    }

    /**
     * Bands: exactly 0, then (0,25], (25,50], (50,75]. Anything else, including values over 75,
     * negatives and NaN, gets the full-signal icon.
     */
    private void alteraPercentual(double percentual) {

        if (percentual == 0) {
            imgPercentual.setImageResource(R2.drawable.ic_branco_sinal_0);
        } else if (percentual > 0 && percentual <= 25) {
            imgPercentual.setImageResource(R2.drawable.ic_branco_sinal_25);
        } else if (percentual > 25 && percentual <= 50) {
            imgPercentual.setImageResource(R2.drawable.ic_branco_sinal_50);
        } else if (percentual > 50 && percentual <= 75) {
            imgPercentual.setImageResource(R2.drawable.ic_branco_sinal_75);
        } else {
            imgPercentual.setImageResource(R2.drawable.ic_branco_sinal_100);
        }
    }

    @Override
    public TutorialTO getTutorialTO() {
        // Each call appends entries to the activity's shared configList before building the
        // tutorial from it. The list step is added only when the adapter has rows.
        mActivity.configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(EWSTutorialTela.ROT_ROTA_ResumoDia).build());
        mActivity.configList.add(WSTutorialConfiguracao.builder.view(layoutResumo).codigo(EWSTutorialControle.ROT_ROTA_ResumoDia_layResumo).gravity(Gravity.CENTER_VERTICAL).build());
        if (adapter != null && adapter.getItemCount() > 0) {
            mActivity.configList.add(WSTutorialConfiguracao.builder.view(listView).codigo(EWSTutorialControle.ROT_ROTA_ResumoDia_lstRotaLocal).gravity(Gravity.CENTER_VERTICAL).build());
        }
        return WSTutorial.build(EWSTutorialTela.ROT_ROTA_ResumoDia, mActivity.configList);
    }

    public void populaParametroObservacaoLocal() {
        try {
            IGetParam getParam = ServiceManager.get(IGetParam.class);
            // Defaults to false when the parameter is missing. If the lookup throws, the flag
            // keeps its earlier value.
            isExibeObservacao = getParam.getBoolean("sim3g.rota.exibir.observacao.local", false);
        } catch (WSException e) {
            AndroidExceptionHandler.handle(e);
        }
    }

}
