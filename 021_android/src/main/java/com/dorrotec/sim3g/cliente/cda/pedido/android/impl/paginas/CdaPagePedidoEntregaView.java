/*
 * Builds the delivery page of the order screen, showing either a per-item delivery list or a
 * single delivery form. The `getEntregaPorItem` setting chooses the mode: per-item mode shows a
 * recycler list with add and remove buttons, and the other mode shows one form inside a scroll
 * view. An optional dynamic-field panel can be collapsed, and its changes go to the activity. The
 * constructor builds the views, then 100 ms later loads initial data from the activity's delivery
 * facade and wires the buttons. Public update methods forward to whichever of the form or the
 * adapter exists, so calls meant for the other mode do nothing.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter.CdaEntregaAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCampoDinamicoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.entrega.CdaEntregaFormularioView;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.WsOnExecute;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CdaPagePedidoEntregaView extends WsLinearLayout implements ICdaTutorialPaginas {
    private CdaActivity mActivity;
    private IPedidoConfigLogic configuracao;
    /**
     * Set only in per-item mode; `entregaView` is set only otherwise, so exactly one of the two is
     * non-null after `initGUI`.
     */
    private CdaEntregaAdapter mAdapter;
    private CoordinatorLayout mCoordinator;
    private CdaEntregaFormularioView entregaView;
    private IPedidoConfigEntregaFacade facadeEntrega;
    private IPedidoConfigGeralLogic configGeralLogic;
    /**
     * This field and `wsCampoDinamicoView` are created only when additional delivery fields are
     * active; otherwise both stay null, which is why the dynamic-field methods below check for
     * null.
     */
    private WsLinearLayout mCampoDinamico;
    private WsCampoDinamicoView wsCampoDinamicoView;
    /**
     * Both buttons exist only in per-item mode and stay null in form mode.
     */
    private ImageButton btnAdicionarEntrega;
    private ImageButton btnRemoverEntrega;

    public CdaPagePedidoEntregaView(CdaActivity mActivity, IPedidoConfigLogic configuracao) {
        super(mActivity);
        this.configGeralLogic = configuracao.getConfigGeralLogic();
        this.mActivity = mActivity;
        this.configuracao = configuracao;
        this.facadeEntrega = mActivity.getFacadeEntrega();
        initGUI();
        // The initial data and the listeners are posted with a 100 ms delay, so they run after the
        // constructor has returned and the view tree built by `initGUI` is complete.
        mCoordinator.postDelayed(new Runnable() {
            @Override
            public void run() {
                preencheDadosIniciais();
                configureActions();
            }
        }, 100);
    }

    private void initGUI() {
        setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        setOrientation(LinearLayout.VERTICAL);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setBackgroundColor(Color.WHITE);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setOrientation(LinearLayout.VERTICAL);

        WsLinearLayout mEntregaView = new WsLinearLayout(mActivity);
        mEntregaView.setOrientation(LinearLayout.VERTICAL);

        // This must run before the mode branches, because both branches insert `mCampoDinamico`
        // under the same flag and rely on it being non-null.
        if (configGeralLogic.getCamposAdicionaisEntrega().isAtivo()) {
            buildCamposAdicionais();
        }

        // Per-item mode: a control row with a label and the add/remove buttons, then the list,
        // then the optional dynamic fields.
        if (configGeralLogic.getEntregaPorItem().isAtivo()) {
            int dp48 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_48);
            int dp8 = mActivity.getResources().getDimensionPixelSize(R2.dimen.dp_8);

            WsLinearLayout layCamposControle = new WsLinearLayout(mActivity);
            layCamposControle.setPadding(dp8, dp8, dp8, dp8);
            layCamposControle.setMinimumHeight(dp48);

            WsLabel lblNroParcelas = new WsLabel(mActivity, "Quantidade de entregas", true, WsLabel.STYLE_NOVOPADRAO);
            lblNroParcelas.setGravity(Gravity.CENTER_VERTICAL);
            layCamposControle.addViewMatchWrap(lblNroParcelas, 1);

            btnAdicionarEntrega = new ImageButton(mActivity);
            btnAdicionarEntrega.setMinimumHeight(dp48);
            btnAdicionarEntrega.setImageResource(R2.drawable.ic_mono_adicionar);
            btnAdicionarEntrega.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
            layCamposControle.addViewWrapMatch(btnAdicionarEntrega, 0);

            btnRemoverEntrega = new ImageButton(mActivity);
            btnRemoverEntrega.setMinimumHeight(dp48);
            btnRemoverEntrega.setImageResource(R2.drawable.ic_mono_subtrair);
            btnRemoverEntrega.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
            layCamposControle.addViewWrapMatch(btnRemoverEntrega, 0);

            mContentView.addViewMatchWrap(layCamposControle, 0);

            mAdapter = new CdaEntregaAdapter(mActivity, configuracao);
            WsRecyclerView mRecyclerView = new WsRecyclerView(mActivity);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));

            // Weight 1 lets the list take the remaining height of its container.
            mEntregaView.addViewMatchMatch(mRecyclerView, 1);
            mContentView.addViewMatchWrap(mEntregaView);

            // Here the dynamic fields sit below the list, outside it. In form mode they are
            // appended inside the form instead, so they scroll with it.
            if (configGeralLogic.getCamposAdicionaisEntrega().isAtivo()) {
                mContentView.addViewMatchWrap(mCampoDinamico, 0);
            }
        } else {
            // Single-delivery mode: the form, plus any dynamic fields, is wrapped in a
            // `ScrollView` so long content can scroll.
            entregaView = new CdaEntregaFormularioView(mActivity);
            if (configGeralLogic.getCamposAdicionaisEntrega().isAtivo()) {
                entregaView.addViewMatchWrap(mCampoDinamico);
            }

            WsLinearLayout mEntrega = new WsLinearLayout(mActivity);
            mEntrega.setOrientation(LinearLayout.VERTICAL);
            mEntrega.addViewMatchWrap(entregaView);

            ScrollView scroll = new ScrollView(mActivity);
            scroll.addView(mEntrega);

            mEntregaView.addViewMatchWrap(scroll);
            mContentView.addViewMatchWrap(mEntregaView);
        }

        mCoordinator.addView(mContentView);
        addViewMatchMatch(mCoordinator);
    }

    /**
     * Creates the dynamic-field container and editor, labelled with the configured label. Each
     * change the editor reports arrives as a map and is passed to the activity one key/value pair
     * at a time. The editable state is fixed from `mActivity.isEditavel()` at build time.
     */
    private void buildCamposAdicionais() {
        mCampoDinamico = new WsLinearLayout(mActivity);
        ConfigPedidoGeralTO.ConfigPedidoGeralItemTO camposAdicionais = configGeralLogic.getConfigTO().getCamposAdicionaisEntrega();
        String descricao = camposAdicionais.getLabel();

        wsCampoDinamicoView = new WsCampoDinamicoView(mActivity, descricao, new WsOnExecute<Map<String, String>>() {
            @Override
            public void onExecute(Map<String, String> response) throws Exception {
                Set<Map.Entry<String, String>> entrySet = response.entrySet();
                for (Map.Entry<String, String> to : entrySet) {
                    mActivity.atualizaCampoDinamico(to.getKey(), to.getValue());
                }
            }
        });

        if (!mActivity.isEditavel()) {
            wsCampoDinamicoView.desabilitar();
        } else {
            wsCampoDinamicoView.habilitar();
        }

        // These padding values are raw pixels, not converted from dp like the control row above.
        wsCampoDinamicoView.setPadding(16, 0, 16, 0);
        mCampoDinamico.addViewMatchWrap(wsCampoDinamicoView);

        final WsViewTitle viewTitleCamposDinamicos = new WsViewTitle(mActivity, "#009688", descricao);
        // An empty or null label hides the title rather than showing an empty header.
        if (StringUtils.isEmpty(descricao)) {
            viewTitleCamposDinamicos.setVisibility(View.GONE);
        }
        viewTitleCamposDinamicos.setBackgroundColor(Color.TRANSPARENT);

        final ImageButton btnToogleResumo = new ImageButton(mActivity);
        btnToogleResumo.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        btnToogleResumo.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
        // Selected means expanded; the panel starts visible, matching the collapse icon.
        btnToogleResumo.setSelected(true);
        btnToogleResumo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is flipped first, and the new state then decides the icon and
                // visibility. `GONE` is used so a collapsed panel takes no space.
                btnToogleResumo.setSelected(!btnToogleResumo.isSelected());
                if (btnToogleResumo.isSelected()) {
                    btnToogleResumo.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
                    mCampoDinamico.setVisibility(View.VISIBLE);
                } else {
                    btnToogleResumo.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
                    mCampoDinamico.setVisibility(View.GONE);
                }
            }
        });
        viewTitleCamposDinamicos.addButton(btnToogleResumo);

        // This flag is read from the config TO item, not from `configGeralLogic` as in `initGUI`.
        // When it is inactive, the panel and its title are both hidden even though they were
        // built.
        if (!camposAdicionais.isAtivo()) {
            mCampoDinamico.setVisibility(View.GONE);
            viewTitleCamposDinamicos.setVisibility(View.GONE);
        }
    }

    private void configureActions() {
        // Listeners are attached on the main thread. In form mode both buttons are null, so no
        // listener is set.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (btnAdicionarEntrega != null) {
                    btnAdicionarEntrega.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adicionarEntrega();
                        }
                    });
                }

                if (btnRemoverEntrega != null) {
                    btnRemoverEntrega.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removerEntrega();
                        }
                    });
                }
            }
        });
    }

    /**
     * Delegates to the facade. Any exception is handed to the activity's error handler instead of
     * propagating out of the click.
     */
    private void adicionarEntrega() {
        try {
            facadeEntrega.adicionarEntrega();
        } catch (Exception e) {
            mActivity.handleError(e);
        }
    }

    private void removerEntrega() {
        try {
            // Removal happens only after the user confirms, and only the OK result calls the
            // facade. Errors from showing the dialog and errors from the removal both go to
            // `handleError`.
            WsDialog.showConfirmation("sistema.titulo", "cda.pedido.msg.remover.entrega.confirmacao", new DialogOnResultListener() {
                @Override
                public void onResultHandler(EButtonResult result) {
                    try {
                        if (result == EButtonResult.OK) {
                            facadeEntrega.removerEntrega();
                        }
                    } catch (Exception e) {
                        mActivity.handleError(e);
                    }
                }
            });
        } catch (Exception e) {
            mActivity.handleError(e);
        }
    }

    /**
     * Does nothing when dynamic fields are disabled.
     */
    public void criarCampoDinamicoList(List<PedidoConfigCampoDinamicoTO> campoList) {
        if (wsCampoDinamicoView != null) {
            wsCampoDinamicoView.criarCampoDinamicoList(campoList);
        }
    }

    public void atualizarCampoDinamicoList(List<PedidoConfigCampoDinamicoTO> campoList) {
        if (wsCampoDinamicoView != null) {
            wsCampoDinamicoView.atualizarCampoDinamicoList(campoList);
        }
    }

    /**
     * The facade is fetched again from the activity, shadowing the field. Nothing happens when the
     * facade is null or the delivery plugin is inactive. Otherwise the initial data goes to the
     * list in per-item mode or to the form in single mode, and then both buttons are enabled only
     * if the order is editable.
     */
    public void preencheDadosIniciais() {
        IPedidoConfigEntregaFacade facadeEntrega = mActivity.getFacadeEntrega();
        IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
        if (facadeEntrega != null && configGeralLogic.getPluginEntrega().isAtivo()) {
            PedidoConfigEntregaDadosIniciaisTO dadosIniciaisEntregaTO = facadeEntrega.getDadosIniciaisTO();
            if (configGeralLogic.getEntregaPorItem().isAtivo()) {
                atualizarEntregaList(dadosIniciaisEntregaTO.getEntregaList());
            } else {
                entregaView.preencheDadosIniciais(dadosIniciaisEntregaTO);
            }
            WsAndroidViewUtil.enabled(mActivity.isEditavel(), new View[]{btnAdicionarEntrega, btnRemoverEntrega});
        }
    }

    /**
     * The form takes precedence. The adapter updates the matching item only in per-item mode, and
     * if neither exists the update is dropped.
     */
    public void atualizarEntrega(PedidoConfigEntregaTO to) {
        if (entregaView != null) {
            entregaView.atualizarEntrega(to);
        } else if (mAdapter != null) {
            mAdapter.atualizarItem(to);
        }
    }

    /**
     * This and the other combo-list setters below affect only the form; in per-item mode they are
     * ignored.
     */
    public void atualizarTipoFreteList(List<ComboTO> tipoFreteList) {
        if (entregaView != null) {
            entregaView.atualizarTipoFreteList(tipoFreteList);
        }
    }

    public void atualizarParceiroEntregaList(List<ComboTO> parceiroEntregaList) {
        if (entregaView != null) {
            entregaView.atualizarParceiroEntregaList(parceiroEntregaList);
        }
    }

    public void atualizarLocalEntregaList(List<ComboTO> localEntregaList) {
        if (entregaView != null) {
            entregaView.atualizarLocalEntregaList(localEntregaList);
        }
    }

    public void atualizarParceiroTransportadorList(List<ComboTO> parceiroTransportadorList) {
        if (entregaView != null) {
            entregaView.atualizarParceiroTransportadorList(parceiroTransportadorList);
        }
    }

    public void atualizarParceiroOperadorLogisticoList(List<ComboTO> parceiroOperadorLogisticoList) {
        if (entregaView != null) {
            entregaView.atualizarParceiroOperadorLogisticoList(parceiroOperadorLogisticoList);
        }
    }

    public void atualizarParceiroRedespachoList(List<ComboTO> parceiroRedespachoList) {
        if (entregaView != null) {
            entregaView.atualizarParceiroRedespachoList(parceiroRedespachoList);
        }
    }

    public void atualizarEntregaList(List<PedidoConfigEntregaTO> itens) {
        if (mAdapter != null) {
            // The list is copied so the adapter does not share the caller's list; a null `itens`
            // throws `NullPointerException` from the copy.
            mAdapter.atualizarItens(new ArrayList<PedidoConfigEntregaTO>(itens));
        }
    }

    /**
     * Removes the delivery with this id from the list; ignored in form mode.
     */
    public void removerPedidoEntrega(long idPedidoEntrega) {
        if (mAdapter != null) {
            mAdapter.removerItemByID(idPedidoEntrega);
        }
    }

    /**
     * Sends the editor's current values to the activity; no-op when dynamic fields are disabled.
     */
    public void gravarCampoDinamicos() {
        if (wsCampoDinamicoView != null) {
            mActivity.alterarCamposDinamicos(wsCampoDinamicoView.getDados());
        }
    }

    @Override
    public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList) {
        // Always uses the general delivery tutorial screen, whichever mode is active.
        return WSTutorial.build(EWSTutorialTela.VEN_PEDIDO_EntregaGeral, configList);
    }

    /**
     * Only the form is saved here; in per-item mode nothing happens.
     */
    public void gravarEntrega() {
        if (entregaView != null) {
            entregaView.gravarEntrega();
        }
    }
}
