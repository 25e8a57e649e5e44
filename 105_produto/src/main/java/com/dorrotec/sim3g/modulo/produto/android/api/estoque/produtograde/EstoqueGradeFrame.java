/*
 * Builds and drives a stock query screen for one product. The screen sits in a single-tab TabHost
 * whose content area, contextView, shows one of three cached layouts at a time: the filter form,
 * the general stock list or the lot list. The constructor builds the views, fills the spinners and
 * the general list from the initial data, and only then attaches listeners, because the list and
 * spinners must exist before they are filled. Buscar reads the selected spinner ids and asks the
 * activity to search. Anterior uses the busca flag to go from results back to the form, or from
 * the form out through the activity.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade.IEstoqueProdutoGradeFacadeListener;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.DadosIniciaisEstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every widget as a field so that the lazily built layouts and the click handlers can reach
 * them after construction.
 */
public class EstoqueGradeFrame implements IEstoqueProdutoGradeFacadeListener {

    private WsLinearLayout rootView;
    private LinearLayout layBuscaGeral;
    private LinearLayout layBuscaLote;
    private LinearLayout layBotoesFinais;

    private EstoqueGradeGeralListView lstEstoque;
    private WsRadioButton rbTipoBuscaGeral;
    private WsRadioButton rbTipoBuscaLote;
    private WsLabel lbBuscaGeral;
    private WsLabel lbBuscaLote;

    //formulario - busca
    private WsScrollView layForm;
    /**
     * Created only inside the tab content factory, not in the constructor; every exibir method
     * swaps its single child.
     */
    private WsLinearLayout contextView;
    private WsRadioGroup rgTipoBusca;
    /**
     * Filial and segment each have a spinner per search mode, so the general and lot filters keep
     * independent selections while sharing the same option lists.
     */
    private WsSpinner spUnidadeGeral, spUnidadeLote;
    private WsSpinner spSegmentoGeral,spSegmentoLote;
    private WsSpinner spTipoEstoque;
    private WsLinearLayout layGeral, layLote;
    private TabHost tabHost;

    private EstoqueGradeActivity activity;
    private EstoqueGradeLoteListView lstLotes;

    private String codProduto, descProduto;

    //botoes finais
    private WsButton btAnterior;
    private WsButton btBuscar;

    /**
     * True while a result layout is in contextView, false while the form is; Anterior branches on
     * it.
     */
    private boolean busca;


    /**
     * dados is dereferenced here and in initGUI, so it must not be null.
     */
    public EstoqueGradeFrame(EstoqueGradeActivity activity, DadosIniciaisEstoqueGradeTO dados) {
        this.activity = activity;
        this.codProduto = dados.getCodigoProduto();
        this.descProduto = dados.getDescricaoProduto();

        // initGUI must run first: it creates lstEstoque and the spinners that
        // preencheDadosIniciais fills.
        initGUI(dados);

        preencheDadosIniciais(dados);
        configureActions();
    }

    private void initGUI(DadosIniciaisEstoqueGradeTO dados) {
        rootView = 	new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);

        // Weight 1 lets the body take all height left after the button row, which has weight 0 and
        // keeps only its wrapped height.
        rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        rootView.addView(getBotoes(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
    }

    private View getCorpo() {
        LinearLayout layCorpo = new LinearLayout(activity);
        layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layCorpo.setOrientation(LinearLayout.VERTICAL);
        layCorpo.setBackgroundColor(Color.WHITE);

        tabHost = new TabHost(activity, null);
        // TabHost.setup looks up its children by these framework ids, so the tabs and content ids
        // must be set before setup is called.
        tabHost.setId(android.R.id.tabhost);
        layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        TabWidget tabWidget = new TabWidget(activity);
        tabWidget.setId(android.R.id.tabs);
        tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout tabContent = new FrameLayout(activity);
        tabContent.setId(android.R.id.tabcontent);
        // TabHost is a FrameLayout, so the tab strip and the content frame overlap; the top
        // padding pushes the content below the strip.
        tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
        tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        /* Have the tabHost setup the TabSpecs to use the TabContentFactory to supply the
           * blank place holder views */
        tabHost.setup();
        /* Create a new TabSpec using tab host */
        TabHost.TabSpec tabFormulario = tabHost.newTabSpec(AppMessages.get("cadastro.geral"));
        /* Set the Tab name and icon */
        tabFormulario.setIndicator(AppMessages.get("busca.estoque"), activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));
        /* The tab content is created on demand by the TabContentFactory */
        tabFormulario.setContent(new TabHost.TabContentFactory() {
            // Runs when the tab first becomes current. It creates contextView and fills it with
            // the form, which also builds the radio buttons and spinners.
            public View createTabContent(String tag) {
                contextView = new WsLinearLayout(activity);
                contextView.setOrientation(LinearLayout.VERTICAL);
                contextView.setBackgroundColor(Color.WHITE);
                contextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));
                exibirFormulario();
                return contextView;
            }

        });
        // Adding the first tab makes it current, which invokes the factory above. So contextView
        // exists by the next line, and exibirBuscaGeral can replace the form with the general
        // result list.
        tabHost.addTab(tabFormulario);
        // The screen therefore opens on the general results with busca true, so Anterior's first
        // press leads to the form.
        exibirBuscaGeral();
        return layCorpo;
    }

    private View getBotoes() {
        layBotoesFinais = new LinearLayout(activity);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        btAnterior = new WsButton(activity);
        btAnterior.setTextColor(Color.BLACK);
        btAnterior.setText(AppMessages.get("button.anterior"));
        btAnterior.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_anterior), null, null, null);
        // Anterior and the action container both use FILL_PARENT width with weight 1, so they
        // split the row in half even while Buscar is hidden.
        layBotoesFinais.addView(btAnterior, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout layBtAcao = new LinearLayout(activity);
        layBtAcao.setBackgroundColor(Color.WHITE);

        //setar icones dos botoes de formulario
        btBuscar = new WsButton(activity);
        btBuscar.setTextColor(Color.BLACK);
        btBuscar.setText(AppMessages.get("button.buscar"));
        btBuscar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R2.drawable.ws_icone_acao_pesquisar, 0);
        layBtAcao.addView(btBuscar, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        // Hidden because the screen opens on results; Anterior shows it again when it returns to
        // the form.
        btBuscar.setVisibility(View.GONE);
        return layBotoesFinais;
    }


    /**
     * Built once and reused; later calls return the same layout with its list, which
     * atualizarEstoqueList refreshes.
     */
    private View getTabBuscaGeral() {
        if (layBuscaGeral == null) {
            layBuscaGeral = new LinearLayout(activity);
            layBuscaGeral.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
            layBuscaGeral.setOrientation(LinearLayout.VERTICAL);
            lbBuscaGeral = new WsLabel(activity, codProduto + " - " + descProduto);
            lbBuscaGeral.setTextColor(Color.BLUE);
            layBuscaGeral.addView(lbBuscaGeral);

            List<EstoqueGradeTO> estoques = new ArrayList<EstoqueGradeTO>();
            // Starts empty; rows come later through atualizarEstoqueList.
            lstEstoque = new EstoqueGradeGeralListView(activity, estoques);
            lstEstoque.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            layBuscaGeral.addView(lstEstoque);
        }

        return layBuscaGeral;
    }

    /**
     * Built on the first lot search only, so lstLotes is null until buscaLote has run once.
     */
    private View getTabBuscaLote() {
        if (layBuscaLote == null) {
            layBuscaLote = new LinearLayout(activity);
            layBuscaLote.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
            layBuscaLote.setOrientation(LinearLayout.VERTICAL);

            StringBuilder sb = new StringBuilder();
            // Shows the selected lot filial's description, or an empty string when that item's id
            // is null (for example a no-selection entry).
            sb.append(spUnidadeLote.getSelectedItem().getId() == null ? "" : spUnidadeLote.getSelectedItem().getDescricao());

            lbBuscaLote = new WsLabel(activity, sb.toString());
            lbBuscaLote.setTextColor(Color.BLUE);
            layBuscaLote.addView(lbBuscaLote);

            ArrayList<LoteTO> lotes = new ArrayList<LoteTO>();
            lstLotes = new EstoqueGradeLoteListView(activity, lotes);
            lstLotes.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            layBuscaLote.addView(lstLotes);
        }
        // Only requests a redraw; the label text set when the layout was first built is not
        // recomputed here.
        lbBuscaLote.invalidate();
        return layBuscaLote;
    }


    /**
     * Built once by the tab factory. Both the general and lot field groups are added, and
     * exibirFormularioGeral or exibirFormularioLote toggles which one is visible.
     */
    private View getTabForumario() {
        if (layForm == null) {
            layForm = new WsScrollView(activity);
            WsLinearLayout layCorpoForm = new WsLinearLayout(activity);
            layCorpoForm.setOrientation(LinearLayout.VERTICAL);
            layCorpoForm.setBackgroundColor(Color.WHITE);
            layCorpoForm.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

            WsLabel lbProdutoFormulario = new WsLabel(activity, codProduto + " - " + descProduto);
            lbProdutoFormulario.setTextColor(Color.BLUE);
            layCorpoForm.addView(lbProdutoFormulario, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            WsLabel lbTipoBusca = new WsLabel(activity, AppMessages.get("busca.por"), true);
            layCorpoForm.addView(lbTipoBusca);

            rgTipoBusca = new WsRadioGroup(activity);
            rgTipoBusca.setBackgroundColor(Color.WHITE);
            rgTipoBusca.setOrientation(LinearLayout.HORIZONTAL);

            rbTipoBuscaGeral = new WsRadioButton(activity);
            rbTipoBuscaGeral.setText(AppMessages.get("geral"));
            // RadioGroup assigns an id to a child that has none when it is added; check uses those
            // ids.
            rgTipoBusca.addView(rbTipoBuscaGeral);

            rbTipoBuscaLote = new WsRadioButton(activity);
            rbTipoBuscaLote.setText(AppMessages.get("lote"));
            rgTipoBusca.addView(rbTipoBuscaLote);

            layCorpoForm.addView(rgTipoBusca);

            //LayoutGeral
            layGeral = new WsLinearLayout(activity);
            layGeral.setOrientation(LinearLayout.VERTICAL);
            layGeral.setBackgroundColor(Color.WHITE);
            layGeral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            //Combos
            WsLabel lbUnidade = new WsLabel(activity, AppMessages.get("filial"), true);
            layGeral.addView(lbUnidade);
            spUnidadeGeral = new WsSpinner(activity);
            layGeral.addView(spUnidadeGeral);
            WsLabel lbSegmento = new WsLabel(activity, AppMessages.get("segmento"), true);
            layGeral.addView(lbSegmento);
            spSegmentoGeral = new WsSpinner(activity);
            layGeral.addView(spSegmentoGeral);
            layCorpoForm.addView(layGeral);

            //LayoutLote
            layLote = new WsLinearLayout(activity);
            layLote.setOrientation(LinearLayout.VERTICAL);
            layLote.setBackgroundColor(Color.WHITE);
            layLote.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            //Combos
            WsLabel lbUnidade_ = new WsLabel(activity, AppMessages.get("filial"), true);
            layLote.addView(lbUnidade_);
            spUnidadeLote = new WsSpinner(activity);
            layLote.addView(spUnidadeLote);
            WsLabel lbSegmento_ = new WsLabel(activity, AppMessages.get("segmento"), true);
            layLote.addView(lbSegmento_);
            spSegmentoLote = new WsSpinner(activity);
            layLote.addView(spSegmentoLote);
            WsLabel lbTipoEstoque = new WsLabel(activity, AppMessages.get("tipo.estoque"), true);
            layLote.addView(lbTipoEstoque);
            spTipoEstoque = new WsSpinner(activity);
            layLote.addView(spTipoEstoque);

            layCorpoForm.addView(layLote);
            layForm.addView(layCorpoForm);
        }
        return layForm;
    }

    private void preencheDadosIniciais(DadosIniciaisEstoqueGradeTO dados) {
        if (dados != null) {
            // The same filial and segment lists feed both the general and lot spinners.
            spUnidadeGeral.setDados(dados.getFilialList());
            spSegmentoGeral.setDados(dados.getSegmentoList());

            spUnidadeLote.setDados(dados.getFilialList());
            spSegmentoLote.setDados(dados.getSegmentoList());

            spTipoEstoque.setDados(dados.getTipoEstoqueList());
        }

        rbTipoBuscaGeral.setText(AppMessages.get("geral"));
        rbTipoBuscaGeral.setTextColor(Color.BLACK);
        rbTipoBuscaLote.setText(AppMessages.get("lote"));
        rbTipoBuscaLote.setTextColor(Color.BLACK);

        // By now the factory's exibirFormulario has already checked Geral, so this repeats an
        // existing state. Listeners are attached afterwards, so no handler fires here.
        rgTipoBusca.check(rbTipoBuscaGeral.getId());

        // Fills the general list that getTabBuscaGeral created during initGUI.
        atualizarEstoqueList(dados.getEstoqueList());
    }


    private void configureActions() {
        rbTipoBuscaGeral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Only the newly checked button acts; the unchecked button's callback with isChecked
            // false is ignored, so each switch toggles the field groups once.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    exibirFormularioGeral();
                }
            }
        });

        rbTipoBuscaLote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    exibirFormularioLote();
                }
            }
        });

        btBuscar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Any state other than Geral checked runs the lot search.
                if(rbTipoBuscaGeral.isChecked()) buscaGeral();
                else buscaLote();
            }
        });

        btAnterior.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // From results, return to the cached form with its selections intact and show
                // Buscar; from the form, leave through the activity.
                if(busca) {
                    exibirFormulario();   
                    btBuscar.setVisibility(View.VISIBLE);
                    btAnterior.refreshDrawableState();
                } else activity.voltar();
            }
        });
    }

    /**
     * Switches to the lot result view before querying, so the view stays on results with busca
     * true even if the search throws and the handler reports it. Anterior still returns to the
     * form.
     */
    public void buscaLote() {
        btBuscar.setVisibility(View.GONE);
        exibirBuscaLote();
        layBotoesFinais.invalidate();

        // Reads the current selections of the lot-mode spinners only; the general-mode spinners
        // are ignored.
        ComboTO unidade = spUnidadeLote.getSelectedItem();
        ComboTO segmento = spSegmentoLote.getSelectedItem();
        ComboTO tipoEstoque = spTipoEstoque.getSelectedItem();

        try {
            // getId values may be null for an empty selection and are passed on as they are.
            activity.pesquisaLote(unidade.getId(), segmento.getId(), tipoEstoque.getId());
        } catch (Exception exc) {
            AndroidExceptionHandler.handle(exc);
        }
        contextView.invalidate();
        btAnterior.refreshDrawableState();
    }

    /**
     * Same sequence as buscaLote, but uses the general-mode filial and segment and shows the
     * general list.
     */
    public void buscaGeral() {
        btBuscar.setVisibility(View.GONE);
        exibirBuscaGeral();
        layBotoesFinais.invalidate();

        ComboTO unidade = spUnidadeGeral.getSelectedItem();
        ComboTO segmento = spSegmentoGeral.getSelectedItem();

        try {
            activity.pesquisaEstoque(unidade.getId(), segmento.getId());
        } catch (Exception exc) {
            AndroidExceptionHandler.handle(exc);
        }
        contextView.invalidate();
        btAnterior.refreshDrawableState();
    }

    public WsLinearLayout getView() {
        return rootView;
    }

    private void exibirBuscaGeral() {
        // The cached layouts are reused, and a view can have only one parent. Removing the current
        // child first lets the next layout be added without an IllegalStateException.
        contextView.removeAllViews();
        contextView.addView(getTabBuscaGeral());
        busca = true;
    }

    private void exibirBuscaLote() {
        contextView.removeAllViews();
        contextView.addView(getTabBuscaLote());
        busca = true;
    }

    /**
     * Reattaches the cached form and reapplies the field group for the checked mode. If neither
     * radio is checked, as on the first build, it selects Geral.
     */
    private void exibirFormulario() {
        contextView.removeAllViews();
        contextView.addView(getTabForumario());        
        if(rbTipoBuscaLote.isChecked())  exibirFormularioLote();
        else {
            exibirFormularioGeral();
            if(!rbTipoBuscaGeral.isChecked())
                rgTipoBusca.check(rbTipoBuscaGeral.getId());
        }       
        // Marks the form as showing, so Anterior will now leave the screen instead of toggling
        // views.
        busca = false;
    }

    private void exibirFormularioGeral() {
        layGeral.setVisibility(View.VISIBLE);
        layLote.setVisibility(View.GONE);
    }

    private void exibirFormularioLote() {
        layGeral.setVisibility(View.GONE);
        layLote.setVisibility(View.VISIBLE);
    }
    
    /**
     * Replaces the general list contents; lstEstoque exists from construction onward.
     */
    public void atualizarEstoqueList(List<EstoqueGradeTO> estoques) {
        lstEstoque.atualizaComponentes(estoques);
    }

    /**
     * Replaces the lot list contents; requires that a lot search has already built lstLotes.
     */
    public void atualizarLoteList(List<LoteTO> loteTOList) {
        lstLotes.atualizaComponentes(loteTOList);
    }

}
