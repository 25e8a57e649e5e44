/*
 * Shows the survey list tab of the service screen: a title carrying the survey count above a
 * vertical RecyclerView of surveys. onCreateView pulls the listing data from AtendimentoActivity,
 * normalizes and sorts it in setDados, then builds the views in initGUI, which reads the prepared
 * list, so that order matters. The adapter is given this fragment, and abrirTelaResponderPesquisa
 * runs the single-answer checks before starting the question screen with request code 1111.
 * onActivityResult reacts to that code by reloading the data through atualizarContador, while
 * getTutorialTO and exibirTutorial expose the tab to the activity's tutorial tour.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.PesquisaListViewAdapter;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaPerguntaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaVerificaParamsRespostaUnica;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaListagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Tela de listagem de pesquisas versão 03
 */
public class PesquisaFragment extends Fragment implements IAtendimentoTutorialFrame {

    private WsLinearLayout layGeral;
    private WsLabel lblTitulo;
    private PesquisaListViewAdapter adapter;

    private AtendimentoActivity activity;
    private RecyclerView recycler;

    /**
     * Pixel sizes of 16dp and 10dp, computed once in onCreateView and used as the title padding.
     */
    private int dpi_16, dpi_10;

    private DadosIniciaisPesquisaListagemTO dadosIniciaisPesquisaListagemTO;
    List<PesquisaTO> pesquisaListTO;
    /**
     * Empty layout at the top of the tab; it holds no content and serves as the anchor view for
     * the screen-level tutorial step in getTutorialTO.
     */
    private WsLinearLayout layTourGuide;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every later method reaches the host through this field, so the fragment only works
        // inside an AtendimentoActivity; the cast fails in any other activity.
        this.activity = (AtendimentoActivity) getActivity();
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        // applyDimension scales dp by screen density and the int cast truncates: at density 2.0,
        // 16dp gives 32 pixels and 10dp gives 20; at 1.5 they give 24 and 15.
        this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        this.dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        this.dadosIniciaisPesquisaListagemTO = this.activity.getDadosPesquisa();
        // Must run before initGUI, which reads pesquisaListTO for the title count and for the
        // adapter.
        setDados(this.dadosIniciaisPesquisaListagemTO);

        this.initGUI();
        return this.layGeral;
    }

    /**
     * Rebinds the activity's floating button to this tab each time the page is shown, because the
     * price survey tab binds the same view id; it relies on onCreateView having already set the
     * activity field.
     */
    public void onPageSelected(){
        this.configureFloatButton();
    }

    private void configureFloatButton(){
        FloatingActionButton fb = (FloatingActionButton) this.activity.findViewById(R2.id.atendimento_fab3);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PesquisaFragment.this.activity.openBottomSheets();
            }
        });
    }

    private void initGUI() {
        this.layGeral = new WsLinearLayout(this.activity);
        this.layGeral.setId(R2.id.atendimento_tab_pesquisa);
        this.layGeral.setLayoutParams(new ViewGroup.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.MATCH_PARENT)));
        this.layGeral.setOrientation(LinearLayout.VERTICAL);
        this.layGeral.setBackgroundColor(Color.WHITE);

        this.layTourGuide = new WsLinearLayout(this.activity);
        this.layGeral.addView(this.layTourGuide);

        // The count comes from the list prepared by setDados; the zero fallback only applies while
        // the field is still null.
        this.lblTitulo = new WsLabel(this.activity, AppMessages.get("pesquisacrm.table.group", (this.pesquisaListTO != null ? this.pesquisaListTO.size() : BigDecimal.ZERO)), 1);
        this.lblTitulo.setId(R2.id.id_0);
        this.lblTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        this.lblTitulo.setTextColor(Color.argb(255, 0, 121, 107));

        this.lblTitulo.setPadding(this.dpi_16,this.dpi_10,this.dpi_16,this.dpi_10);
        this.layGeral.addView(this.lblTitulo);

        this.recycler = new RecyclerView(this.activity);
        this.recycler.setId(R2.id.id_1);
        this.recycler.setItemAnimator(new DefaultItemAnimator());
        this.recycler.setLayoutManager(new LinearLayoutManager(this.activity));
        this.recycler.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

        // The adapter receives the same list object that setDados sorted, together with this
        // fragment.
        this.adapter = new PesquisaListViewAdapter(this.activity, this.pesquisaListTO, this);
        this.recycler.setAdapter(this.adapter);

        this.layGeral.addView(this.recycler);
    }

    /**
     * Precondition: the argument is non-null. A null survey list is replaced by an empty one, so
     * the views never see null, and Collections.sort reorders in place the very list object
     * returned by getPesquisaLista, using the natural order of PesquisaTO.
     */
    public void setDados(DadosIniciaisPesquisaListagemTO dadosIniciaisPesquisaListagemTO) {
        this.dadosIniciaisPesquisaListagemTO = dadosIniciaisPesquisaListagemTO;
        this.pesquisaListTO = dadosIniciaisPesquisaListagemTO.getPesquisaLista() != null ? dadosIniciaisPesquisaListagemTO.getPesquisaLista() : new ArrayList<PesquisaTO>(0);
        if (!this.pesquisaListTO.isEmpty()) {
            Collections.sort(this.pesquisaListTO);
        }
    }

    public ViewGroup getRootView(){
        return this.layGeral;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AtendimentoActivity activity = this.activity;
        // 1111 is the request code passed when starting the question screen in
        // abrirPesquisaPerguntaActivity, so only returns from that screen refresh the list;
        // resultCode is not checked, so a cancelled screen refreshes as well.
        if (requestCode == 1111) {
            this.atualizarContador();
        }
    }

    /**
     * Re-reads the data from the activity and re-runs setDados so the field is normalized and
     * sorted, then hands the list to the adapter and redraws every row.
     */
    public void atualizarContador() {
        this.dadosIniciaisPesquisaListagemTO = this.activity.getDadosPesquisa();
        this.setDados(this.dadosIniciaisPesquisaListagemTO);
        this.adapter.setDados(this.dadosIniciaisPesquisaListagemTO.getPesquisaLista());
        this.adapter.notifyDataSetChanged();
    }

    public void abrirTelaResponderPesquisa(final PesquisaTO to) {
        // Anonymous PesquisaVerificaParamsRespostaUnica whose hooks all delegate to the activity;
        // each hook taking an ESglModeloPesquisa passes on its sgl code string, or null when the
        // model is null. verificarRespostaUnica is then called on the new object.
        new PesquisaVerificaParamsRespostaUnica(this.activity, to, this.activity.getIdCliente(), this.activity.getIdLocal()) {

            @Override
            protected boolean validarRespostaUnica(long idPesquisa, ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws WSException {
                return PesquisaFragment.this.activity.validarRespostaUnica(idPesquisa, (eSglModelo != null ? eSglModelo.getSglModelo() : null), idCliente, idLocal);
            }

            @Override
            protected void validarParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) throws ValidationException {
                PesquisaFragment.this.activity.validarParamsRespostaUnica((eSglModelo != null ? eSglModelo.getSglModelo() : null), idCliente, idLocal);
            }

            @Override
            protected boolean hasParamsRespostaUnica(ESglModeloPesquisa eSglModelo, Long idCliente, Long idLocal) {
                return PesquisaFragment.this.activity.hasParamsRespostaUnica((eSglModelo != null ? eSglModelo.getSglModelo() : null), idCliente, idLocal);
            }

            @Override
            protected List<ComboTO> getLocalComboTOList(Long idCliente) throws WSException {
                return PesquisaFragment.this.activity.getLocalComboTOList(idCliente);
            }

            @Override
            protected List<ComboTO> getClienteComboTOList() throws WSException {
                return PesquisaFragment.this.activity.getClienteComboTOList();
            }

            @Override
            protected void abrirPesquisaPerguntaActivity(Long idCliente, Long idLocal) {
                // Ids equal to 0 count as absent and are left out of the parameters. The client and
                // place ids come from the idCliente/idLocal arguments.
                HashMap<String, String> parametros = new HashMap<>();
                parametros.put(EPesquisaSgl.ID_PESQUISA.toString(), to.getPk());
                if (PesquisaFragment.this.activity.getIdAtendimento() != 0) {
                    parametros.put(EPesquisaSgl.ID_ATENDIMENTO.toString(), "" + PesquisaFragment.this.activity.getIdAtendimento());
                }
                if (idCliente != null && idCliente != 0) {
                    parametros.put(EPesquisaSgl.ID_CLIENTE.toString(), "" + idCliente);
                }
                if (idLocal != null && idLocal != 0) {
                    parametros.put(EPesquisaSgl.ID_LOCAL.toString(), "" + idLocal);
                }
                // The question screen always opens at question number 1.
                parametros.put(EPesquisaSgl.PERGUNTA_NUMERO.toString(), String.valueOf(1));
                // Request code 1111 is what onActivityResult matches to refresh the list after the
                // question screen closes.
                PesquisaFragment.this.activity.iniciarActivityForResult(PesquisaPerguntaActivity.class.getName(), parametros, 1111);
            }
        }.verificarRespostaUnica();
    }

    @Override
    public TutorialTO getTutorialTO() {

        List<WSTutorialConfiguracao> configList = new ArrayList<>();
        // Two steps: the screen introduction anchored on the empty layTourGuide, then the list
        // control, placed vertically centered over the RecyclerView.
        configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Pesquisa).build());
        configList.add(WSTutorialConfiguracao.builder.view(this.recycler).codigo(EWSTutorialControle.CLI_VISAO360_Pesquisa_lstPesquisas).gravity(Gravity.CENTER_VERTICAL).build());

        return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Pesquisa, configList);
    }

    @Override
    public void exibirTutorial() {
        this.activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Pesquisa.toString(), false);
    }
}
