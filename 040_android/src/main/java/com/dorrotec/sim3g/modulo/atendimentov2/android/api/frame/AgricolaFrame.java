/*
 * Builds the agricultural-project page entirely in code: a vertical root holding a spacer, a title
 * that shows the project count, and an ExpandableListView of projects fetched through the
 * activity's agricultural controller. The constructor fills dadosPesquisa with filter options,
 * namely seasons and cultures, with cultures limited to the current user when the controller says
 * so. It then sizes the fonts for the screen, builds the views and runs a search with no filter.
 * updateDadosTela clears the project container and searches again using dadosSelecionados, or with
 * no filter when that is null. getIdsProjetosSelecionados reads back the checked state of
 * checkboxes tagged with each project's key.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTableLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.ProjetoAgricolaListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.AgricolaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosFiltroProjetoAgricolaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Classe para tela de projeto agricola no android view
 */
public class AgricolaFrame {

    private AgricolaFragment fragment;

    // Views da tela
    private WsLinearLayout rootView;

    private LinearLayout layGeralItemProjAgric;
    private ImageView ivProjetoAgricola;
    private LinearLayout layGeralItemArea;
    private ImageView ivEditarAgricola;
    private LinearLayout layProjetoAgricola;
    private WsViewTitle tituloProjetoAgricola;
    /**
     * Replaced by a new ExpandableListView on every search.
     */
    public ExpandableListView projetosAgricolasList;
    /**
     * Holds the offered filter options, with all seasons, the cultures, filter type 1 and today as
     * both period ends, filled in initGUI; stays null if the first controller call throws.
     */
    DadosFiltroProjetoAgricolaTO dadosPesquisa;
    /**
     * The chosen filter; while it is null, updateDadosTela searches with no filter.
     */
    DadosFiltroProjetoAgricolaTO dadosSelecionados;
    /**
     * The view currently highlighted by setSelectedView; it is reset to a white background when
     * another view is chosen.
     */
    private View selectedLocalView;
    private String idProjetoAgricolaSelecionado;

    // Listas
    private List<ProjetoAgricolaTO> projetosAgricola;
    /**
     * The three sizes below are defaults that configuraLayoutPorTamanhoTela overwrites before any
     * view is built.
     */
    private int COR_TEXTO_CINZA = Color.parseColor("#666666");
    private int TAMANHO_TEXTO_PEQUENO = 12;
    private int TAMANHO_TEXTO_MEDIO = 15;

    private int TAMANHO_TEXTO_GRANDE = 18;

    private AtendimentoActivity activity;

    public AgricolaFrame(AtendimentoActivity activity, AgricolaFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.initGUI();

    }

    private void initGUI() {

        String idUsuario = null;
        try {
            // idUsuario stays null unless the controller reports that cultures are filtered by
            // user, in which case buscarCulturas receives the user id as a string.
            if (activity.getControllerAgricola().buscarIsFiltrarCulturaPorUsuario()) {
                idUsuario = String.valueOf(activity.getIdUsuario());
            }
            dadosPesquisa = new DadosFiltroProjetoAgricolaTO();
            dadosPesquisa.setFiltroSelecionado(1);
            dadosPesquisa.setPeriodoDe(new Date());
            dadosPesquisa.setPeriodoAte(new Date());

            dadosPesquisa.setAnoAgricolaList(this.activity.getControllerAgricola().buscarSafras(false, false));
            dadosPesquisa.setCulturaList(this.activity.getControllerAgricola().buscarCulturas(idUsuario));

        } catch (Exception e) {
            // A failure is handled and construction continues, so the page is still built even if
            // the filter options are incomplete.
            AndroidExceptionHandler.handle(e);
        }

        // Must run before any label is created so that the chosen text sizes take effect.
        configuraLayoutPorTamanhoTela();

        // Container "pai" da aplicação
        this.rootView = new WsLinearLayout(activity);
        this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootView.setOrientation(LinearLayout.VERTICAL);

        // An empty spacer whose height is the support action bar's height read at this moment,
        // reserving that space at the top of the page.
        LinearLayout layFalso = new LinearLayout(activity);
        layFalso.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getSupportActionBar().getHeight()));
        rootView.addView(layFalso);

        // Layout da listagem de projetos agricolas
        this.rootView.addView(getLayProjetoAgricola());

        // Visualiza os ProjetoAgricola Buscados
        setDadosProjetoAgricola(0, null, null, null,null);

        configureActions();

    }

    public ViewGroup getRootView() {
        return this.rootView;
    }

    private View getLayProjetoAgricola() {
        this.layProjetoAgricola = new LinearLayout(activity);
        this.layProjetoAgricola.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.layProjetoAgricola.setOrientation(LinearLayout.VERTICAL);

        // The title starts with a count of zero until the search replaces it.
        this.tituloProjetoAgricola = new WsViewTitle(activity, null, AppMessages.get("projetoagricola.group.novo", BigDecimal.ZERO));

        this.layProjetoAgricola.addView(tituloProjetoAgricola);

        return this.layProjetoAgricola;
    }

    private View getLayItemProjetoAgricola(ProjetoAgricolaTO projetoTO) {
        this.layGeralItemProjAgric = new LinearLayout(activity);
        this.layGeralItemProjAgric.setGravity(Gravity.CENTER);
        this.layGeralItemProjAgric.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.layGeralItemProjAgric.setOrientation(LinearLayout.HORIZONTAL);
        this.layGeralItemProjAgric.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        this.layGeralItemProjAgric.setClickable(true);
        // dpi converts 5 into pixels for this screen, unlike the raw 5-pixel paddings used further
        // down.
        this.layGeralItemProjAgric.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        // ImageView lados
        this.ivProjetoAgricola = new ImageView(activity);
        this.ivProjetoAgricola.setScaleType(ScaleType.FIT_CENTER);
        this.ivProjetoAgricola.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_folha));
        this.ivProjetoAgricola.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

        this.layGeralItemProjAgric.addView(this.ivProjetoAgricola);

        WsLabel lblCulturaLabel = new WsLabel(activity, AppMessages.get("label.cultura"));
        lblCulturaLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
        lblCulturaLabel.setTypeface(null, Typeface.BOLD);
        lblCulturaLabel.setPadding(0, 0, 10, 0);

        WsLabel lblAnoLabel = new WsLabel(activity, AppMessages.get("label.anoagricola"));
        lblAnoLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
        lblAnoLabel.setTypeface(null, Typeface.BOLD);
        lblAnoLabel.setPadding(0, 0, 10, 0);

        WsLabel lblAreaLabel = new WsLabel(activity, AppMessages.get("label.tamanho"));
        lblAreaLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
        lblAreaLabel.setTypeface(null, Typeface.BOLD);
        lblAreaLabel.setPadding(0, 0, 10, 0);

        WsLabel lblCultura = new WsLabel(activity, projetoTO.getCultura());
        lblCultura.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
        lblCultura.setTypeface(null, Typeface.NORMAL);

        WsLabel lblAno = new WsLabel(activity, projetoTO.getAnoAgricola());
        lblAno.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
        lblAno.setTypeface(null, Typeface.NORMAL);

        // The area is formatted with zero decimals, followed by a space and the unit abbreviation
        // when present; for example "120 ha", or just "120" when there is no unit.
        StringBuffer sbArea = new StringBuffer();
        sbArea.append(DecimalUtils.formatar(projetoTO.getArea(), 0));
        if (projetoTO.getSglUnidadeMedidaArea() != null) {
            sbArea.append(" ");
            sbArea.append(projetoTO.getSglUnidadeMedidaArea());
        }

        WsLabel lblArea = new WsLabel(activity, sbArea.toString());

        lblArea.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
        lblArea.setTypeface(null, Typeface.NORMAL);

        // A two-column table in which each row pairs a bold caption with its value.
        WsTableLayout tab = new WsTableLayout(activity, 2);
        tab.addView(null, lblAnoLabel, lblAno);
        tab.addView(null, lblCulturaLabel, lblCultura);
        tab.addView(null, lblAreaLabel, lblArea);

        this.layGeralItemProjAgric.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        this.layGeralItemProjAgric.addView(WsAndroidViewUtil.getSeparatorH(activity, null, null));

        this.ivEditarAgricola = new ImageView(activity);
        this.ivEditarAgricola.setScaleType(ScaleType.FIT_CENTER);
        this.ivEditarAgricola.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_editar));
        this.ivEditarAgricola.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
        this.ivEditarAgricola.setClickable(true);
        // Raw pixels, not converted through dpi.
        this.ivEditarAgricola.setPadding(5, 5, 5, 5);
        this.layGeralItemProjAgric.addView(this.ivEditarAgricola);

        this.layGeralItemProjAgric.addView(WsAndroidViewUtil.getSeparatorH(activity, null, null));

        WsCheckBox check = new WsCheckBox(activity);
        check.setPadding(5, 5, 5, 5);
        // The tag lets getIdsProjetosSelecionados find this checkbox, and the id is parsed from
        // the key, so a non-numeric key throws NumberFormatException.
        check.setTag("CHK_" + projetoTO.getChave());
        check.setId(Integer.parseInt(projetoTO.getChave()));
        this.layGeralItemProjAgric.addView(check);

        return this.layGeralItemProjAgric;
    }

    private void addImageView(LinearLayout layIcones, int ic) {
        // ImageView2 measures itself at 80% of the drawable's intrinsic size.
        ImageView2 iv = new ImageView2(activity);
        iv.setScaleType(ScaleType.FIT_CENTER);
        iv.setImageDrawable(activity.getResources().getDrawable(ic));
        iv.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
        // Overrides the FIT_CENTER scale type set above.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setAdjustViewBounds(true);
        layIcones.addView(iv);
    }

    private void setDadosProjetoAgricola(int tipoFiltro, Date dataDe, Date dataAte,Set<Long> idsCulturas,Set<Long> idsSafras) {
        try {
            // Type 2 filters by cultures and seasons without dates; type 1 filters by cultures and
            // the period, with an empty season set; any other value searches with empty sets, type
            // 0 and no dates.
            if (tipoFiltro == 2) {
                this.projetosAgricola = this.activity.getControllerAgricola().buscarProjetosAgricola(
                        Long.valueOf(this.activity.getIdUsuario()), String.valueOf(this.activity.getIdCliente()),
                        String.valueOf(this.activity.getIdLocal()), idsCulturas, idsSafras, tipoFiltro, null, null);
            } else if (tipoFiltro == 1) {
                this.projetosAgricola = this.activity.getControllerAgricola().buscarProjetosAgricola(
                        Long.valueOf(this.activity.getIdUsuario()), String.valueOf(this.activity.getIdCliente()),
                        String.valueOf(this.activity.getIdLocal()), idsCulturas, new HashSet<Long>(0), tipoFiltro, dataDe, dataAte);
            } else {
                this.projetosAgricola = this.activity.getControllerAgricola().buscarProjetosAgricola(
                        Long.valueOf(this.activity.getIdUsuario()), String.valueOf(this.activity.getIdCliente()),
                        String.valueOf(this.activity.getIdLocal()), new HashSet<Long>(0), new HashSet<Long>(0), 0, null, null);
            }

            // Título listagem projetos agricolas
            this.tituloProjetoAgricola.setText(AppMessages.get("projetoagricola.group.novo",
                    (this.projetosAgricola != null ? this.projetosAgricola.size() : BigDecimal.ZERO)));

            // Listagem projetos agricolas
            if (this.projetosAgricola != null) {
                // A new list is created on each call; updateDadosTela clears the container first,
                // so only one list is shown at a time.
                this.projetosAgricolasList = new ExpandableListView(activity);
                // A transparent cache hint avoids a colored background while scrolling.
                this.projetosAgricolasList.setCacheColorHint(0x00000000);
                this.projetosAgricolasList.setFastScrollEnabled(true);
                // A null group indicator hides the expand and collapse arrows.
                this.projetosAgricolasList.setGroupIndicator(null);
                this.projetosAgricolasList
                        .setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
                this.projetosAgricolasList.setOnScrollListener(new ImageLoader.OnScrollListener(ImageLoader.with(activity),
                        "LISTVIEWPARCEIRO"));
                this.projetosAgricolasList.setAdapter(new ProjetoAgricolaListViewAdapter(activity, this.projetosAgricola,
                        this.projetosAgricolasList));

                // Mantem aberto as Listas
                for (int i = 0; i < this.projetosAgricola.size(); i++) {
                    // Expands every group from 0 to size minus 1; for example, 3 projects expand
                    // groups 0, 1 and 2.
                    this.projetosAgricolasList.expandGroup(i);
                }

                this.layProjetoAgricola.addView(this.projetosAgricolasList,
                        WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
            }

        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * Returns an empty list when no search result exists; otherwise returns the id of each checked
     * checkbox found by its CHK_ tag.
     */
    public List<String> getIdsProjetosSelecionados() {
        List<String> retorno = new ArrayList<String>(0);
        if (this.projetosAgricola == null) {
            return retorno;
        }

        for (ProjetoAgricolaTO itm : this.projetosAgricola) {
            View view = layProjetoAgricola.findViewWithTag("CHK_" + itm.getChave());
            if (view instanceof WsCheckBox) {
                WsCheckBox check = (WsCheckBox) view;
                if (check.isChecked()) {
                    // The id comes from the parsed key, so a key such as "007" is returned as "7".
                    retorno.add(check.getId() + "");
                }
            }
        }

        return retorno;
    }

    private void configureActions() {
    }

    public void updateDadosTela() {
        // Clearing everything and then re-adding the title keeps the new list directly below the
        // title.
        this.layProjetoAgricola.removeAllViews();
        this.layProjetoAgricola.addView(this.tituloProjetoAgricola);
        if (this.dadosSelecionados == null) {
            setDadosProjetoAgricola(0, null, null, null, null);
        } else {
            // Both selected lists must be non-null, because comboTOToHashSet iterates them
            // directly and this call does not catch exceptions.
            setDadosProjetoAgricola(this.dadosSelecionados.getFiltroSelecionado(), this.dadosSelecionados.getPeriodoDe(),
                    this.dadosSelecionados.getPeriodoAte(),
                    comboTOToHashSet(this.dadosSelecionados.getCulturaSelecionadasList()),
                    comboTOToHashSet(this.dadosSelecionados.getAnoAgricolaList()));
        }
    }

    public void atualizar() {
        if (this.rootView != null) {
            // Adds bottom padding equal to the activity's page-button margin.
            this.rootView.setPadding(0, 0, 0, this.activity.getMargeButtonPage());
        }
    }

    private void configuraLayoutPorTamanhoTela() {
        // Verifica o tamanho da tela para definir o tamanho das fontes
        if ((this.activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            TAMANHO_TEXTO_PEQUENO = 12;
            TAMANHO_TEXTO_MEDIO = 15;
            TAMANHO_TEXTO_GRANDE = 18;
        } else {
            TAMANHO_TEXTO_PEQUENO = 10;
            TAMANHO_TEXTO_MEDIO = 12;
            TAMANHO_TEXTO_GRANDE = 15;
        }
    }

    public class ImageView2 extends ImageView {
        public ImageView2(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the measure specs; for example, a 100×60 drawable measures 80×48. A drawable
            // must already be set, or getDrawable returns null.
            int width = (int) (getDrawable().getIntrinsicWidth() * 0.8);
            int height = (int) (getDrawable().getIntrinsicHeight() * 0.8);
            setMeasuredDimension(width, height);
        }

        // 0.8 is the scale

    }

    public int dpi(int value) {
        // Used for every converted padding; the result is truncated to int.
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
    }

    public void setSelectedView(View view, String chaveParceiro) {

        // Records the key even if the view highlight fails afterwards.
        this.idProjetoAgricolaSelecionado = chaveParceiro;

        if (this.selectedLocalView != null) {
            this.selectedLocalView.setBackgroundColor(Color.WHITE);
        }

        this.selectedLocalView = view;
        // The new view gets the list selector background and 5-dp padding on every side.
        this.selectedLocalView.setBackgroundResource(R2.drawable.abc_list_selector_holo_light);
        this.selectedLocalView.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
    }

    private Set<Long> comboTOToHashSet(List<ComboTO> list) {
        // Duplicate ids collapse into one entry.
        Set<Long> ids = new HashSet<Long>();
        for (ComboTO id : list) {
            ids.add(id.getIdLong());
        }
        return ids;
    }

    public List<ProjetoAgricolaTO> getProjetosAgricola() {
        return projetosAgricola;
    }

    public void setProjetosAgricola(List<ProjetoAgricolaTO> projetosAgricola) {
        // Replaces the data without rebuilding any views; getIdsProjetosSelecionados then looks up
        // checkboxes for the new list's keys.
        this.projetosAgricola = projetosAgricola;
    }
    
    
}
