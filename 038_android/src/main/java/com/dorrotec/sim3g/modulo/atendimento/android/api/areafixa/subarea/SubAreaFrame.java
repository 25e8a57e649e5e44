/*
 * Builds a two-tab screen in code for SubAreaActivity. One tab holds the sub-area form, with type,
 * description, real size and required size shown with a unit label, plus GPS and Save buttons. The
 * other tab lists the sub-area's crops and has an Add button. The constructor builds the views,
 * attaches listeners, registers three fields for validation and then loads the crops, in that
 * order, since each later step reads fields set while building. Afterwards the activity fills or
 * clears the form with preencheDadosIniciais, pushes crop changes through the atualiza and remover
 * methods, and reads input through the getters. Each crop change rewrites the second tab's title
 * with the current count.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.areafixa.subarea;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SubAreaFrame
{
    private SubAreaActivity activity;

    private LinearLayout rootView;

    /**
     * Built without XML, so its children get the framework ids android.R.id.tabs and
     * android.R.id.tabcontent by hand; setup() finds its tab strip and content area through those
     * ids.
     */
    private TabHost tabHost;

    //Aba Sub área
    private WsButton btMapeamentoGPS;
    private WsButton btGravarSubArea;

    private WsLabel lbTipo;
    private WsSpinner spTipo;

    private WsLabel lbDescricao;
    private WsEditText txDescricao;

    private WsLabel lbTamanhoReal;
    private WsEditTextNumericoTeclado txTamanhoReal;

    private WsLabel lbTamanhoNecessario;
    private WsEditTextNumericoTeclado txTamanhoNecessario;

    //Aba Cultura
    private WsButton btAddCultura;
    /**
     * Crop list shown on the second tab; its size() feeds the count in that tab's title.
     */
    private SubAreaListView lstCulturas;

    //Views das Tab
    private View viewTabSubArea;
    /**
     * Both tab views are created before their tabs are added, and the content factories simply
     * return them, so they must be non-null when addTab runs.
     */
    private View viewTabCulura;

    /**
     * The same culturaList is used twice: first to build SubAreaListView inside initGUI, then
     * again in atualizaCulturas, which also refreshes the tab title.
     */
    public SubAreaFrame(SubAreaActivity activity, List<ComboTO> tipoAreaList, List<LocalAreaSubAreaCultura> culturaList, final String sglUnidadeMedida)
    {
        this.activity = activity;
        initGUI(tipoAreaList, culturaList, sglUnidadeMedida);
        configureActions();
        configureHandler();
        // Runs last because recalculaResumoCultura needs both tabs already added to tabHost and
        // lstCulturas already created.
        atualizaCulturas(culturaList);
    }

    private void initGUI(List<ComboTO> tipoAreaList, List<LocalAreaSubAreaCultura> culturaList, final String sglUnidadeMedida)
    {
        rootView = new LinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);

        rootView.addView(getCorpo(tipoAreaList, culturaList, sglUnidadeMedida), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
    }

    private LinearLayout getCorpo(List<ComboTO> tipoAreaList, List<LocalAreaSubAreaCultura> culturas, final String sglUnidadeMedida)
    {
        LinearLayout layCorpo = new LinearLayout(activity);
        layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layCorpo.setOrientation(LinearLayout.VERTICAL);
        layCorpo.setBackgroundColor(Color.WHITE);

        tabHost = new TabHost(activity, null);
        // Without these three ids, TabHost.setup() cannot find the tab strip or the content frame
        // and throws.
        tabHost.setId(android.R.id.tabhost);
        layCorpo.addView(tabHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        TabWidget tabWidget = new TabWidget(activity);
        tabWidget.setId(android.R.id.tabs);
        tabHost.addView(tabWidget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout tabContent = new FrameLayout(activity);
        tabContent.setId(android.R.id.tabcontent);
        // TabHost is a FrameLayout, so the tab strip and content overlap. The top padding of the
        // dp_64 dimension moves the tab content down below the strip.
        tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
        tabHost.addView(tabContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Must come after the tab strip and content frame are added and before any addTab call.
        tabHost.setup();

        //TAB SUB ÁREA
        initFormulario(tipoAreaList, sglUnidadeMedida);
        TabHost.TabSpec tabSubArea = tabHost.newTabSpec("subarea");
        tabSubArea.setIndicator(AppMessages.get("areafixa.subarea.titulo"), activity.getResources().getDrawable(R2.drawable.ic_area_clonar));
        // The factory ignores the tag and returns the view that initFormulario prebuilt.
        tabSubArea.setContent(new TabHost.TabContentFactory()
        {
            @Override
            public View createTabContent(String tag)
            {
                return viewTabSubArea;
            }
        });
        tabHost.addTab(tabSubArea);

        //TAB CULTURAS
        initListagem(culturas);
        // The tag comes from the same message key that recalculaResumoCultura later formats with
        // the crop count for this tab's title.
        TabHost.TabSpec tabCultura = tabHost.newTabSpec(AppMessages.get("areafixa.subarea.group"));
        tabCultura.setIndicator(AppMessages.get("agricola.areas.secao.culturas.combo"), activity.getResources().getDrawable(R2.drawable.ws_icone_menu_pesquisa_agricola));
        tabCultura.setContent(new TabHost.TabContentFactory()
        {
            @Override
            public View createTabContent(String tag)
            {
                return viewTabCulura;
            }
        });
        tabHost.addTab(tabCultura);
        return layCorpo;
    }

    private void initFormulario(List<ComboTO> tipoAreaList, final String sglUnidadeMedida)
    {
        WsLinearLayout layFormulario = new WsLinearLayout(activity);
        layFormulario.setOrientation(LinearLayout.VERTICAL);
        layFormulario.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        lbTipo = new WsLabel(activity, "areafixa.subarea.label.subarea", true);
        layFormulario.addView(lbTipo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        spTipo = new WsSpinner(activity, tipoAreaList);
        layFormulario.addView(spTipo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        lbDescricao = new WsLabel(activity, "areafixa.subarea.label.descricao", true);
        layFormulario.addView(lbDescricao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        txDescricao = new WsEditText(activity);
        layFormulario.addView(txDescricao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        LinearLayout lytTamanhoReal = new LinearLayout(activity);
        lytTamanhoReal.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        lytTamanhoReal.setOrientation(LinearLayout.HORIZONTAL);

        lbTamanhoReal = new WsLabel(activity, "areafixa.subarea.label.tamanhoreal", true);
        // The caption is added straight to the form, before the row is added, so it sits on its
        // own line above the input and unit label.
        layFormulario.addView(lbTamanhoReal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        txTamanhoReal = new WsEditTextNumericoTeclado(activity, 2);
        // Both children of the row use MATCH_PARENT width with weights, so LinearLayout hands out
        // the negative leftover space by weight. For a 1000px row this gives the field 1000 - 80 =
        // 920px and the unit label 1000 - 920 = 80px.
        txTamanhoReal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.08F));
        txTamanhoReal.setHabilitaCalculadora(true);
        txTamanhoReal.setHabilitaMaisMenos(false);

        // The unit abbreviation passed to the constructor is shown as is beside each size field.
        WsLabel lblTamanhoRealHA = new WsLabel(activity, sglUnidadeMedida);
        lblTamanhoRealHA.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.92F));

        lytTamanhoReal.addView(txTamanhoReal);
        lytTamanhoReal.addView(lblTamanhoRealHA);

        layFormulario.addView(lytTamanhoReal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        LinearLayout lytTamanhoNecessario = new LinearLayout(activity);
        lytTamanhoNecessario.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        lytTamanhoNecessario.setOrientation(LinearLayout.HORIZONTAL);

        lbTamanhoNecessario = new WsLabel(activity, "areafixa.subarea.label.tamanhonecessario", true);
        layFormulario.addView(lbTamanhoNecessario, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        txTamanhoNecessario = new WsEditTextNumericoTeclado(activity, 2);
        txTamanhoNecessario.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.08F));
        txTamanhoNecessario.setHabilitaCalculadora(true);
        txTamanhoNecessario.setHabilitaMaisMenos(false);

        WsLabel lblTamanhoNecessarioHA = new WsLabel(activity, sglUnidadeMedida);
        lblTamanhoNecessarioHA.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.92F));

        lytTamanhoNecessario.addView(txTamanhoNecessario);
        lytTamanhoNecessario.addView(lblTamanhoNecessarioHA);

        layFormulario.addView(lytTamanhoNecessario, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        WsLinearLayout layCorpo = new WsLinearLayout(activity);
        layCorpo.setOrientation(LinearLayout.VERTICAL);
        layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        layCorpo.addView(layFormulario, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));
        // The form gets weight 0 and the button bar weight 1, so any spare height in the tab goes
        // to the bar, and the bar's BOTTOM gravity pushes the buttons to its lower edge.
        layCorpo.addView(getBotaoAbaSubArea(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
        viewTabSubArea = layCorpo;
    }

    private void initListagem(List<LocalAreaSubAreaCultura> culturas)
    {
        WsLinearLayout layListagem = new WsLinearLayout(activity);
        layListagem.setOrientation(LinearLayout.VERTICAL);
        layListagem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Built with the initial list; the constructor later passes the same list again to
        // atualizaCulturas.
        lstCulturas = new SubAreaListView(activity, culturas);
        layListagem.addView(lstCulturas, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));
        layListagem.addView(getBotaoAbaCultura(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
        viewTabCulura = layListagem;
    }

    private LinearLayout getBotaoAbaSubArea()
    {
        LinearLayout layBotoesFinais = new LinearLayout(activity);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        LinearLayout layBtMapeamentoGPS = new LinearLayout(activity);
        layBtMapeamentoGPS.setBackgroundColor(Color.WHITE);

        btMapeamentoGPS = new WsButton(activity);
        btMapeamentoGPS.setTextColor(Color.BLACK);
        // COMPLEX_UNIT_PX applies the configured font size in raw pixels, with no scaling by
        // density or user font setting.
        btMapeamentoGPS.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        btMapeamentoGPS.setText("areafixa.subarea.button.gps");
        btMapeamentoGPS.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_gps, 0, 0, 0);
        layBtMapeamentoGPS.addView(btMapeamentoGPS, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The GPS and Save wrappers both use MATCH_PARENT width with weight 1, so they split the
        // row in half. For a 1000px row each gets 1000 + 0.5 × (1000 - 2000) = 500px.
        layBotoesFinais.addView(layBtMapeamentoGPS, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        LinearLayout layBtGravarSubArea = new LinearLayout(activity);
        layBtGravarSubArea.setBackgroundColor(Color.WHITE);
        btGravarSubArea = new WsButton(activity);
        btGravarSubArea.setTextColor(Color.BLACK);
        btGravarSubArea.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        btGravarSubArea.setText("button.gravar");
        btGravarSubArea.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_gravar, 0, 0, 0);
        layBtGravarSubArea.addView(btGravarSubArea, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layBotoesFinais.addView(layBtGravarSubArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));

        return layBotoesFinais;
    }

    private LinearLayout getBotaoAbaCultura()
    {
        LinearLayout layBotoesFinais = new LinearLayout(activity);
        layBotoesFinais.setBackgroundColor(Color.WHITE);
        layBotoesFinais.setOrientation(LinearLayout.HORIZONTAL);
        layBotoesFinais.setGravity(Gravity.BOTTOM);

        LinearLayout layBtAcao = new LinearLayout(activity);
        layBtAcao.setBackgroundColor(Color.WHITE);

        btAddCultura = new WsButton(activity);
        btAddCultura.setTextColor(Color.BLACK);
        btAddCultura.setText(AppMessages.get("adicionar"));
        btAddCultura.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_adicionar, 0, 0, 0);
        layBtAcao.addView(btAddCultura, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A single wrapper with MATCH_PARENT width and weight 0 spans the whole row.
        layBotoesFinais.addView(layBtAcao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0F));

        return layBotoesFinais;
    }

    private void recalculaResumoCultura()
    {
        // Child 1 of the tab strip is the crops tab, because it was added second. This relies on
        // both tabs existing, and the null check covers an indicator layout that has no view with
        // android.R.id.title.
        TextView title = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);

        if(title != null)
        {
            // The message is formatted with the current list size; with three crops, the key is
            // resolved with 3 as its argument.
            title.setText(AppMessages.get("areafixa.subarea.group", lstCulturas.size()));
            title.invalidate();
        }
    }

    private void configureActions()
    {
        if(btMapeamentoGPS != null)
        {
            btMapeamentoGPS.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClickHandler(View view) throws Exception
                {
                    activity.abrirTelaMapeamentoGPS();
                }
            });
        }

        if(btGravarSubArea != null)
        {
            btGravarSubArea.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClickHandler(View view) throws Exception
                {
                    activity.gravarSubArea();
                }
            });
        }

        if(btAddCultura != null)
        {
            btAddCultura.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClickHandler(View view) throws Exception
                {
                    activity.abrirTelaAdicionarCultura();
                }
            });
        }
    }

    /**
     * Registers type, description and real size only; the required-size field is not added to the
     * handler. The cast throws ClassCastException if the activity's handler is a different type.
     */
    public void configureHandler()
    {
        AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

        handler.add("tipoArea", lbTipo.getText(), new View[]{spTipo});
        handler.add("descricao", lbDescricao.getText(), new View[]{txDescricao});
        handler.add("tamanhoArea", lbTamanhoReal.getText(), new View[]{txTamanhoReal});
    }

    public ViewGroup getView()
    {
        return rootView;
    }

    /**
     * Removals and updates both end by recalculating the crop tab's title, so the count in it
     * follows every list change.
     */
    public void removerCultura(LocalAreaSubAreaCultura subAreaCultura)
    {
        lstCulturas.removerItem(subAreaCultura);
        recalculaResumoCultura();
    }

    public String getIdTipoArea()
    {
        // Returns the id string of the selected combo entry in the type spinner.
        return spTipo.getSelectedItem().getId();
    }

    public String getDescricao()
    {
        return txDescricao.getText().toString();
    }

    /**
     * Values come from the numeric fields as BigDecimal, as set by the user or by setValue.
     */
    public BigDecimal getTamanhoReal()
    {
        return txTamanhoReal.getValue();
    }

    public BigDecimal getTamanhoNecessario()
    {
        return txTamanhoNecessario.getValue();
    }

    public void atualizaCultura(LocalAreaSubAreaCultura subAreaCultura)
    {
        lstCulturas.atualizarItem(subAreaCultura);
        recalculaResumoCultura();
    }

    public void atualizaCulturas(List<LocalAreaSubAreaCultura> culturas)
    {
        lstCulturas.atualizarItens(culturas);
        recalculaResumoCultura();
    }

    public void preencheDadosIniciais(LocalAreaSubArea localAreaSubArea)
    {
        if(localAreaSubArea == null)
        {
            // With no sub-area, the form is reset: empty crop list, blank description, no type
            // selected and both sizes set to zero.
            lstCulturas.atualizarItens(new ArrayList<LocalAreaSubAreaCultura>(0));
            txDescricao.setText("");
            spTipo.selectItemByChave(null);
            txTamanhoReal.setValue(DecimalUtils.zero());
            txTamanhoNecessario.setValue(DecimalUtils.zero());
        }
        else
        {
            List<LocalAreaSubAreaCultura> localAreaSubAreaCulturaList;

            // A missing crop list is swapped for an empty one, so atualizarItens always receives a
            // list.
            if(localAreaSubArea.getLocalAreaSubAreaCulturaList() == null)
            {
                localAreaSubAreaCulturaList = new ArrayList<LocalAreaSubAreaCultura>(0);
            }
            else
            {
                localAreaSubAreaCulturaList = localAreaSubArea.getLocalAreaSubAreaCulturaList();
            }

            lstCulturas.atualizarItens(localAreaSubAreaCulturaList);
            recalculaResumoCultura();

            txDescricao.setText(localAreaSubArea.getDescricao());
            // Concatenating with "" turns the primary key into the string key the spinner selects
            // by; for example, a PK of 7 becomes "7". getTipoArea() must not be null here.
            spTipo.selectItemByChave(localAreaSubArea.getTipoArea().getPK() + "");
            txTamanhoReal.setValue(localAreaSubArea.getTamanhoArea());
            txTamanhoNecessario.setValue(localAreaSubArea.getTamanhoAreaNecessario());
        }
    }

    /**
     * Overwrites the real-size field with the given value; protected, so only this package and
     * subclasses can call it.
     */
    protected void setTamanhoReal(BigDecimal tamanhoReal)
    {
        txTamanhoReal.setValue(tamanhoReal);
    }
}
