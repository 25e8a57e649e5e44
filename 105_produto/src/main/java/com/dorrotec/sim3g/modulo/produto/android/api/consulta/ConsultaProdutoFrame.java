/*
 * Builds a product search screen in code and passes user actions to ConsultaProdutoActivity,
 * receiving data back through the IProdutoListener callbacks this class implements. The
 * constructor must run initGUI before configureActions, because every listener is attached to a
 * widget that initGUI creates. A search reads the text field and the advanced-search spinners,
 * reduces them to at most one group, line or manufacturer id, and calls buscaProdutos. Results
 * arrive in atualizaListaProdutos, which sorts them, shows their count in the activity title and
 * rebinds the list. Choosing a "somente para" option asks the activity for entries that then
 * replace the dependent spinner's contents.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.consulta;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.IWsAndroidFrame;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.produto.android.api.lista.ProdutoListViewAdapter;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.listener.IProdutoListener;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Frame para consulta de produtos
 */
public class ConsultaProdutoFrame implements IProdutoListener, IWsAndroidFrame, ITutorialFrame {

    /**
     * Owning activity; every search, navigation and menu request is delegated to it.
     */
    private ConsultaProdutoActivity activity;
    private LinearLayout rootView;
    private WsEditText txtCampoBusca;
    private WsImageButton btnBusca;
    private WsImageButton btnBuscaAvancada;
    private LinearLayout layoutBuscaAvancada;
    private WsSpinner cmbIniciaComOuContem;
    private WsSpinner cmbSomentePara;
    /**
     * Dependent spinner whose options are replaced by atualizaFabricante, atualizaGrupoProduto or
     * atualizaListaLinhaProduto, depending on what the activity sends back.
     */
    private WsSpinner cmbDerivadaSomentePara;
    private ListView lstResumoProduto;
    /**
     * Written only by atualizaDadosProduto and read by the list item click handler when it
     * redirects.
     */
    private ProdutoTO produtoSelecionado;
    /**
     * Empty layout kept only as an anchor view for the screen-level tutorial steps in
     * getTutorialTO.
     */
    private WsLinearLayout layTourGuide;

    public ConsultaProdutoFrame(ConsultaProdutoActivity activity) {
        this.activity = activity;
        initGUI();
        configureActions();
        // Sets the title before any data arrives so the count reads zero until
        // atualizaListaProdutos replaces it with the real size.
        atualizaTituloTabProdutos("(0) " + AppMessages.get("standard.pedido.produtos"));
    }

    /**
     * Returns the layout built by initGUI; before initGUI runs it would be null.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public void initGUI() {
        this.rootView = new WsLinearLayout(this.activity);
        this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        this.rootView.setOrientation(LinearLayout.VERTICAL);

        this.rootView.addView(WsAndroidViewUtil.getLayoutToolbar(this.activity, "", null));

        // Added right under the toolbar and left empty, so tutorial steps that are not tied to a
        // control have a view to point at.
        this.layTourGuide = new WsLinearLayout(this.activity);
        this.rootView.addView(this.layTourGuide, WsParamsUtils.MATCH_WRAP);

        // LAYOUT DE BUSCA RÁPIDA
        WsLinearLayout layoutBusca = new WsLinearLayout(this.activity);
        layoutBusca.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.rootView.addView(layoutBusca, WsParamsUtils.MATCH_WRAP);

        this.txtCampoBusca = new WsEditText(this.activity);
        this.txtCampoBusca.setEllipsize(TextUtils.TruncateAt.END);
        this.txtCampoBusca.setSingleLine();
        // Weight 1.0 lets the text field take all horizontal space the two weight-0 buttons leave
        // free.
        layoutBusca.addViewMatchWrap(this.txtCampoBusca, 1.0f);

        this.btnBusca = new WsImageButton(this.activity);
        this.btnBusca.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        this.btnBusca.setImageResource(R2.drawable.ic_mono_search);
        layoutBusca.addViewWrapWrap(this.btnBusca, 0.0f);

        this.btnBuscaAvancada = new WsImageButton(this.activity);
        this.btnBuscaAvancada.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        this.btnBuscaAvancada.setImageResource(R2.drawable.ic_mono_search_add);
        layoutBusca.addViewWrapWrap(this.btnBuscaAvancada, 0.0f);

        // LAYOUT DE BUSCA AVANÇADA
        this.layoutBuscaAvancada = new WsLinearLayout(this.activity);
        this.layoutBuscaAvancada.setOrientation(LinearLayout.VERTICAL);
        this.layoutBuscaAvancada.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Hidden by default; only btnBuscaAvancada toggles it.
        this.layoutBuscaAvancada.setVisibility(View.GONE);
        this.rootView.addView(this.layoutBuscaAvancada, WsParamsUtils.MATCH_WRAP);

        // LABEL PROCURAR COMEÇANDO OU CONTENDO
        WsLabel lblCriterio = new WsLabel(this.activity);
        lblCriterio.setTextForInput(AppMessages.get("label.criterio"));
        this.layoutBuscaAvancada.addView(lblCriterio, WsParamsUtils.MATCH_WRAP);
        // Option ids come from EnumIniciaComOuContem, so the click handler can compare the
        // selected id against INICIA_COM.getID() (1); CONTEM (0) means a substring search.
        ArrayList<ComboTO> opcoesIniciaComOuContem = new ArrayList<ComboTO>(2);
        opcoesIniciaComOuContem.add(new ComboTO(
                EnumIniciaComOuContem.CONTEM.getID(), EnumIniciaComOuContem.CONTEM.getDescricao(), true));
        opcoesIniciaComOuContem.add(new ComboTO(
                EnumIniciaComOuContem.INICIA_COM.getID(), EnumIniciaComOuContem.INICIA_COM.getDescricao()));
        this.cmbIniciaComOuContem = new WsSpinner(this.activity, opcoesIniciaComOuContem);
        this.layoutBuscaAvancada.addView(this.cmbIniciaComOuContem, WsParamsUtils.MATCH_WRAP);

        ArrayList<ComboTO> opcoesPesquisaPor = new ArrayList<ComboTO>(2);
        opcoesPesquisaPor.add(new ComboTO(
                EnumPesquisaPor.DESCRICAO.getID(), EnumPesquisaPor.DESCRICAO.getDescricao(), true));
        opcoesPesquisaPor.add(new ComboTO(
                EnumPesquisaPor.CODIGO.getID(), EnumPesquisaPor.CODIGO.getDescricao()));

        // LABEL SOMENTE PARA..., DERIVADA DE... E COMBOS APROPRIADOS
        WsLabel lblSegundoFiltro = new WsLabel(this.activity);
        lblSegundoFiltro.setTextForInput(AppMessages.get("label.segundofiltro"));
        this.layoutBuscaAvancada.addView(lblSegundoFiltro, WsParamsUtils.MATCH_WRAP);
        ArrayList<ComboTO> opcoesSomentePara = new ArrayList<ComboTO>(2);
        // Placeholder entry with a null id; the search handler and the selection listener both
        // treat a null id as "no filter".
        opcoesSomentePara.add(new ComboTO(null, AppMessages.get("sim3g.commons.selecione"), true));
        opcoesSomentePara.add(new ComboTO(EnumSomentePara.FABRICANTE.getID(), EnumSomentePara.FABRICANTE.getDescricao()));
        opcoesSomentePara.add(new ComboTO(
                EnumSomentePara.GRUPO_PRODUTO.getID(), EnumSomentePara.GRUPO_PRODUTO.getDescricao(), true));
        opcoesSomentePara.add(new ComboTO(
                EnumSomentePara.LINHA_PRODUTO.getID(), EnumSomentePara.LINHA_PRODUTO.getDescricao()));
        this.cmbSomentePara = new WsSpinner(this.activity, opcoesSomentePara);
        this.layoutBuscaAvancada.addView(this.cmbSomentePara, WsParamsUtils.MATCH_WRAP);

        // LABEL OPCOES EXTRAS E COMBOBOX (INICIALMENTE VAZIO)
        WsLabel lblOpcoesExtras = new WsLabel(this.activity);
        lblOpcoesExtras.setTextForInput(AppMessages.get("label.opcoes.extras"));
        this.layoutBuscaAvancada.addView(lblOpcoesExtras, WsParamsUtils.MATCH_WRAP);
        ArrayList<ComboTO> opcoesDerivadaSomentePara = new ArrayList<ComboTO>(2);
        // Starts with only the placeholder, so until the activity supplies entries the search
        // sends no group, line or manufacturer filter.
        opcoesDerivadaSomentePara.add(new ComboTO(null, AppMessages.get("sim3g.commons.selecione"), true));
        this.cmbDerivadaSomentePara = new WsSpinner(this.activity, opcoesDerivadaSomentePara);
        this.layoutBuscaAvancada.addView(this.cmbDerivadaSomentePara, WsParamsUtils.MATCH_WRAP);

        // LAYOUT DE PRODUTOS
        this.lstResumoProduto = new ListView(this.activity);
        this.lstResumoProduto.setFastScrollEnabled(true);
        this.lstResumoProduto.setVerticalFadingEdgeEnabled(false);
        // A cache color hint of 0 turns off the solid-color scrolling cache, so the screen
        // background stays visible while the list scrolls.
        this.lstResumoProduto.setCacheColorHint(0);
        // Added last so it fills the vertical space left below the search controls.
        this.rootView.addView(this.lstResumoProduto, WsParamsUtils.MATCH_MATCH);
    }

    @Override
    public void preencheDadosIniciais(Object dados) {}

    @Override
    public void configureActions() {
        // LISTENER PARA EXIBIR TELA DE BUSCA AVANÇADA
        this.btnBuscaAvancada.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {

                // isShown() is true only when this view and all its ancestors are visible, so the
                // button alternates between GONE and VISIBLE.
                if (ConsultaProdutoFrame.this.layoutBuscaAvancada.isShown()) {
                    ConsultaProdutoFrame.this.layoutBuscaAvancada.setVisibility(View.GONE);
                } else {
                    ConsultaProdutoFrame.this.layoutBuscaAvancada.setVisibility(View.VISIBLE);
                }
            }
        });

        // LISTENER PARA REALIZAR BUSCA
        this.btnBusca.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                ComboTO toSomentePara = ConsultaProdutoFrame.this.cmbSomentePara.getSelectedItem();
                ComboTO toDerivadaSomentePara = ConsultaProdutoFrame.this.cmbDerivadaSomentePara.getSelectedItem();
                long idGrupo = 0L;
                long idLinha = 0L;
                long idFabricante = 0L;
                // Both spinners need a non-null id; if either still shows the placeholder, all
                // three ids stay 0 and no secondary filter is sent.
                if (toSomentePara != null && toSomentePara.getId() != null &&
                        toDerivadaSomentePara != null && toDerivadaSomentePara.getId() != null) {
                    // Only one branch runs, so at most one id is non-zero. Example: "somente para"
                    // set to GRUPO_PRODUTO (id 1) and dependent entry with id 42 gives idGrupo =
                    // 42, idLinha = 0, idFabricante = 0.
                    if (toSomentePara.getIdLong() == EnumSomentePara.FABRICANTE.getID()) {
                        idFabricante = toDerivadaSomentePara.getIdLong();
                    } else if (toSomentePara.getIdLong() == EnumSomentePara.GRUPO_PRODUTO.getID()) {
                        idGrupo = toDerivadaSomentePara.getIdLong();
                    } else if (toSomentePara.getIdLong() == EnumSomentePara.LINHA_PRODUTO.getID()) {
                        idLinha = toDerivadaSomentePara.getIdLong();
                    }
                }
                String texto = ConsultaProdutoFrame.this.txtCampoBusca.getText().toString();
                // The long id is compared with the enum's int id after widening; selecting CONTEM
                // (0) yields false.
                boolean iniciaCom = ConsultaProdutoFrame.this.cmbIniciaComOuContem.getSelectedItem().getIdLong() == EnumIniciaComOuContem.INICIA_COM.getID();
                ConsultaProdutoFrame.this.activity.buscaProdutos(iniciaCom, texto, idGrupo, idLinha, idFabricante);
                // The soft keyboard is hidden only after buscaProdutos returns; if that call
                // throws, the keyboard stays open.
                InputMethodManager imm = (InputMethodManager) ConsultaProdutoFrame.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ConsultaProdutoFrame.this.txtCampoBusca.getWindowToken(), 0);
            }
        });

        // Android also fires onItemSelected for the initial selection at position 0; that is the
        // null-id placeholder, so layout triggers no lookup.
        this.cmbSomentePara.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ComboTO to = ConsultaProdutoFrame.this.cmbSomentePara.getSelectedItem();
                    // Choosing the placeholder requests nothing and leaves the dependent spinner
                    // with whatever entries it already held.
                    if (to.getId() != null) {
                        if (to.getIdLong() == EnumSomentePara.FABRICANTE.getID()) {
                            ConsultaProdutoFrame.this.activity.buscaFabricante();
                        } else if (to.getIdLong() == EnumSomentePara.GRUPO_PRODUTO.getID()) {
                            ConsultaProdutoFrame.this.activity.buscaGrupo();
                        } else if ((to.getIdLong() == EnumSomentePara.LINHA_PRODUTO.getID())) {
                            ConsultaProdutoFrame.this.activity.buscaLinha();
                        }
                    }
                } catch (Exception e) {
                    // The listener interface cannot throw checked exceptions, so failures from the
                    // activity lookups are reported here instead.
                    AndroidExceptionHandler.handle(e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        this.lstResumoProduto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is the ProdutoListViewAdapter set in atualizaListaProdutos, so each
                // item is a ProdutoResumoTO from the sorted list.
                ProdutoResumoTO to = (ProdutoResumoTO) ConsultaProdutoFrame.this.lstResumoProduto.getAdapter().getItem(position);
                // Chama evento da activity...
                try {
                    ConsultaProdutoFrame.this.activity.buscaProduto(to.getId());
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                    // Returning here skips the redirection, so a failed lookup never navigates
                    // away.
                    return;
                }
                // Runs only when buscaProduto did not throw. It passes whatever
                // produtoSelecionado holds at that moment, as set through atualizaDadosProduto.
                ConsultaProdutoFrame.this.activity.redirecionaTela(ConsultaProdutoFrame.this.produtoSelecionado);
            }
        });

        this.lstResumoProduto.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ProdutoResumoTO to = (ProdutoResumoTO) ConsultaProdutoFrame.this.lstResumoProduto.getAdapter().getItem(position);
                // The boolean tells Android whether the long press was consumed; true stops a
                // normal click from also firing.
                return ConsultaProdutoFrame.this.activity.abrirMenu(to);
            }
        });
    }

    @Override
    public void configureHandler() {}

    /**
     * Sorts the caller's list in place by description using StringUtil.comparar; Collections.sort
     * is stable, so items with equal descriptions keep their order.
     */
    private void ordenar(List<ProdutoResumoTO> lista) {

        // implementa comparator
        Comparator<ProdutoResumoTO> comparator = new Comparator<ProdutoResumoTO>() {
            @Override
            public int compare(ProdutoResumoTO o1, ProdutoResumoTO o2) {
                return StringUtil.comparar(o1.getDescricao(), o2.getDescricao());
            }
        };

        // executa comparator
        Collections.sort(lista, comparator);
    }

    @Override
    public void atualizaListaProdutos(List<ProdutoResumoTO> lista) {
        // The list passed in is sorted in place and then handed to the adapter directly; a null
        // list throws NullPointerException inside the sort.
        this.ordenar(lista);
        // Example: three results give a title of "(3) " followed by the localized products label.
        atualizaTituloTabProdutos("(" + lista.size() + ") " + AppMessages.get("standard.pedido.produtos"));
        // A new adapter on every call discards the previous results and resets the scroll
        // position.
        this.lstResumoProduto.setAdapter(new ProdutoListViewAdapter(this.activity, android.R.layout.simple_list_item_1, lista));
    }

    @Override
    public void atualizaDadosProduto(ProdutoTO produto) {
        // Stored so the item click handler can pass it to redirecionaTela once buscaProduto
        // returns.
        this.produtoSelecionado = produto;
    }

    @Override
    public void atualizaListaLinhaProduto(List<ComboTO> linhas) {
        // This method, atualizaGrupoProduto and atualizaFabricante all overwrite the same spinner,
        // so the options shown come from whichever call ran last.
        this.cmbDerivadaSomentePara.setDados(linhas);
    }

    @Override
    public void atualizaGrupoProduto(List<ComboTO> grupo) {
        this.cmbDerivadaSomentePara.setDados(grupo);
    }

    @Override
    public void atualizaFabricante(List<ComboTO> fabricantes) {
        this.cmbDerivadaSomentePara.setDados(fabricantes);
    }

    private void atualizaTituloTabProdutos(String title) {
        this.activity.setTitle(title);
    }

    /**
     * The int ids double as ComboTO ids in the spinners. Descriptions are resolved through
     * AppMessages once, when the enum class is first initialized, so a later locale change does
     * not alter them.
     */
    private enum EnumIniciaComOuContem {
        CONTEM(0, AppMessages.get("label.contem")),
        INICIA_COM(1, AppMessages.get("label.iniciacom.literal"));

        int opcao;
        String descricao;

        EnumIniciaComOuContem(int valor, String label) {
            this.opcao = valor;
            this.descricao = label;
        }

        public int getID() {
            return this.opcao;
        }

        public String getDescricao() {
            return this.descricao;
        }
    }

    private enum EnumPesquisaPor {
        CODIGO(0, AppMessages.get("produto.codigo")),
        DESCRICAO(1, AppMessages.get("descricao"));

        int opcao;
        String descricao;
        EnumPesquisaPor(int valor, String label) {
            this.opcao = valor;
            this.descricao = label;
        }

        public int getID() {
            return this.opcao;
        }

        public String getDescricao() {
            return this.descricao;
        }
    }

    /**
     * Ids 0 to 2 are the values the search and selection handlers compare against the "somente
     * para" spinner's selected id.
     */
    private enum EnumSomentePara {
        FABRICANTE(0, AppMessages.get("produto.combofabricante.option1")),
        GRUPO_PRODUTO(1, AppMessages.get("produto.combofabricante.option2")),
        LINHA_PRODUTO(2, AppMessages.get("produto.combofabricante.option4"));

        int opcao;
        String descricao;

        EnumSomentePara(int valor, String label) {
            this.opcao = valor;
            this.descricao = label;
        }

        public int getID() {
            return this.opcao;
        }

        public String getDescricao() {
            return this.descricao;
        }
    }

    /**
     * The list-oriented IProdutoListener callbacks from here down are no-ops on this screen; only
     * the product summary, product detail and the three combo updates above are handled.
     */
    @Override
    public void atualizaItemsError(Map<Long, SlickGridItemError> itemsErro) {}
    @Override
    public void atualizaItems(List<ProdutoTO> list) {}
    @Override
    public void atualizaItemsRemovidos(List<ProdutoTO> itemsRemovidos) {}
    @Override
    public void atualizaItemsToRemove(List<ProdutoTO> list) {}
    @Override
    public void atualizaItem(ProdutoTO to) {}
    @Override
    public void atualizaCount(int count) {}
    @Override
    public void atualizaComboTO(List<ComboTO> list) {}
    @Override
    public void atualizaComboTO(List<ComboTO> list, String key) {}
    @Override
    public void atualizaItems(List<ProdutoTO> list, String key) {}
    @Override
    public void atualizaCount(int count, String key) {}

    /**
     * Each entry binds one view to a tutorial code. The empty layTourGuide anchors both the
     * feature-level and the screen-level codes, and the list step is vertically centered.
     */
    @Override
    public TutorialTO getTutorialTO() {
        List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
        configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).
                codigo(EWSTutorialFuncionalidade.CON_CONSULTA).build());
        configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).
                codigo(EWSTutorialTela.CON_CONSULTA_Produto).build());
        configList.add(WSTutorialConfiguracao.builder.view(this.txtCampoBusca).
                codigo(EWSTutorialControle.CON_CONSULTA_Produto_txtCampoBusca).build());
        configList.add(WSTutorialConfiguracao.builder.view(this.btnBusca).
                codigo(EWSTutorialControle.CON_CONSULTA_Produto_btnBusca).build());
        configList.add(WSTutorialConfiguracao.builder.view(this.btnBuscaAvancada).
                codigo(EWSTutorialControle.CON_CONSULTA_Produto_btnBuscaAvancada).build());
        configList.add(WSTutorialConfiguracao.builder.view(this.lstResumoProduto).
                codigo(EWSTutorialControle.CON_CONSULTA_Produto_lstProdutos).gravity(Gravity.CENTER_VERTICAL).build());
        return WSTutorial.build(EWSTutorialFuncionalidade.CON_CONSULTA, configList);
    }
}
