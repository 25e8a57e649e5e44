/*
 * Two-level expandable list of ProjetoAgricolaTO. Top-level rows show the agricultural year and a
 * crop/area line. Second-level rows show a description, a stage and a variety label. Text and icon
 * colors come from the theme that the service returns for the ATENDIMENTO module. The filter
 * searches the full list by year or by the crop/area text, then publishes the matches through
 * setData with new expand flags and updates the title label on the owning AgricolaFrame.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.ITemaService;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.expandablerecyclerview.TwoLevelExpandableAdapter;
import com.dorrotec.android.view.widget.expandablerecyclerview.ViewHolderWithSetter;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.AgricolaFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProjetoAgricolaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.TemaDefaultTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProjetoAgricolaListViewAdapter extends TwoLevelExpandableAdapter<ProjetoAgricolaTO> implements Filterable {

    /**
     * Both theme fields are set as field initializers, so the service lookup runs for every new
     * adapter, before the constructor body.
     */
    ITemaService temaService = ServiceManager.get(ITemaService.class);

    TemaDefaultTO tema = temaService.getTemaByModule(Module.ATENDIMENTO);

    private  ProjetoAgricolaFilter filtro = new ProjetoAgricolaFilter();

    /**
     * The list currently shown; the filter replaces it in publishResults.
     */
    private List<ProjetoAgricolaTO> projetoAgricola;

    /**
     * Unfiltered source that every search starts from. It starts as the same list object as
     * projetoAgricola.
     */
    private List<ProjetoAgricolaTO> projetoAgricolaTodos;

    private AgricolaFrame tela;

    public ProjetoAgricolaListViewAdapter(List<ProjetoAgricolaTO> data, ArrayList<Boolean> listaExpandidos, AgricolaFrame tela) {
        super(data, listaExpandidos);
        this.tela = tela;

        this.projetoAgricola = data;
        this.projetoAgricolaTodos = data;
    }

    private View getLayoutProjetoAgricola(Context activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        // Converts dp to pixels for the current screen, with the cast truncating; for example, 8
        // dp at density 1.5 gives 12 px.
        int dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        int dpi_32 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm);

        LinearLayout layoutGeral = new LinearLayout(activity);
        {
            layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
            layoutGeral.setBackgroundResource(R2.drawable.bs_list_selector);
            layoutGeral.setClickable(true);
            layoutGeral.setId(AgricolaParentViewHolder.ID_LAYOUT_CLIENTE);
            layoutGeral.setGravity(Gravity.CENTER_VERTICAL);
            layoutGeral.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

            layoutGeral.setPadding(dpi_8, dpi_8, dpi_4, dpi_8);

            ImageView imgViewProjetoAgricola = new ImageView(activity);
            imgViewProjetoAgricola.setId(AgricolaParentViewHolder.ID_IMG_FOLHA);
            imgViewProjetoAgricola.setImageResource(R2.drawable.ic_leaf_white_24dp);
            imgViewProjetoAgricola.setColorFilter(Color.parseColor("#1B5E20"));
            layoutGeral.addView(imgViewProjetoAgricola);

            // informações do projeto agrícola
            LinearLayout layoutInfoProjetoAgricola = new LinearLayout(activity);
            layoutInfoProjetoAgricola.setOrientation(LinearLayout.VERTICAL);
            layoutInfoProjetoAgricola.setPadding(0, dpi_8, 0, 0);
            {
                WsLabel labelAnoAgricola = new WsLabel(activity);
                labelAnoAgricola.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);
                labelAnoAgricola.setTextColor(Color.parseColor(tema.getPrimaryColor()));
                labelAnoAgricola.setId(AgricolaParentViewHolder.ID_ANOAGRICOLA);
                labelAnoAgricola.setPadding(dpi_32, 0, dpi_16, 0);
                labelAnoAgricola.setTypeface(null, Typeface.NORMAL);
                layoutInfoProjetoAgricola.addView(labelAnoAgricola);

                WsLabel labelCulturaTamanho = new WsLabel(activity);
                labelCulturaTamanho.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
                labelCulturaTamanho.setId(AgricolaParentViewHolder.ID_CULTURA_TAMANHO);
                labelCulturaTamanho.setTextColor(Color.parseColor(tema.getSecondaryColor()));
                labelCulturaTamanho.setPadding(dpi_32, 0, dpi_16, 0);
                labelCulturaTamanho.setTypeface(null, Typeface.NORMAL);
                layoutInfoProjetoAgricola.addView(labelCulturaTamanho);
            }
            // Weight 1 makes the info block take the remaining width, which pushes the expand icon
            // (weight 0) to the row's right end.
            layoutGeral.addView(layoutInfoProjetoAgricola, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            ImageView imgViewExpandir = new ImageView(activity);
            imgViewExpandir.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgViewExpandir.setBackgroundResource(R2.drawable.bs_list_selector);
            imgViewExpandir.setClickable(true);
            imgViewExpandir.setId(AgricolaParentViewHolder.ID_IMG_EXPANDIR);
            // The chevron is picked once, when the view is built, from how many entries the expand
            // state list holds (down if more than one, up otherwise), not from this row's own
            // state.
            imgViewExpandir.setImageDrawable(activity.getResources().getDrawable(this.getExpandState().size() > 1 ? R2.drawable.ic_chevron_down_white_24dp : R2.drawable.ic_chevron_up_white_24dp));
            imgViewExpandir.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
            imgViewExpandir.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
            imgViewExpandir.setColorFilter(Color.parseColor(tema.getIconColor()));
            layoutGeral.addView(imgViewExpandir);
        }

        LinearLayout layoutRoot = new LinearLayout(activity);
        {
            layoutRoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            layoutRoot.setOrientation(LinearLayout.VERTICAL);
            // Outer wrapper that puts a 1-pixel light gray separator above each top-level row.
            layoutRoot.setId(AgricolaParentViewHolder.ID_LAYOUT__ROOT_CLIENTE);

            layoutRoot.addView(WsAndroidViewUtil.getSeparatorV(activity, 1, Color.LTGRAY));
            layoutRoot.addView(layoutGeral);
        }
        return layoutRoot;
    }

    private LinearLayout getLayoutArea(Context activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        int dpi_14 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
        int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        int dpi_18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);

        LinearLayout layGeralLocal = new LinearLayout(activity);
        layGeralLocal.setGravity(Gravity.CENTER);
        layGeralLocal.setClickable(true);
        layGeralLocal.setBackgroundResource(R2.drawable.bs_list_selector);
        layGeralLocal.setId(AgricolaChildrenViewHolder.ID_LAYOUT_TALHAO);
        layGeralLocal.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        layGeralLocal.setOrientation(LinearLayout.HORIZONTAL);
        layGeralLocal.setPadding(dpi_16, dpi_14, dpi_4, dpi_18);

        {
            LinearLayout layTalhoesLocal = new LinearLayout(activity);
            layTalhoesLocal.setOrientation(LinearLayout.VERTICAL);
            layTalhoesLocal.setPadding(dpi_16, 0, dpi_16, 0);
            {
                WsLabel lblDescTalhao = new WsLabel(activity);
                lblDescTalhao.setTypeface(null, Typeface.NORMAL);
                lblDescTalhao.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
                lblDescTalhao.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                lblDescTalhao.setId(AgricolaChildrenViewHolder.ID_DESCRICAO_TALHAO);
                WsLabel lblEstagio = new WsLabel(activity);
                lblEstagio.setTypeface(null,Typeface.NORMAL);
                lblEstagio.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                lblEstagio.setId(AgricolaChildrenViewHolder.ID_ESTAGIO);
                WsLabel lblVariedade = new WsLabel(activity);
                lblVariedade.setTypeface(null,Typeface.NORMAL);
                lblVariedade.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                lblVariedade.setId(AgricolaChildrenViewHolder.ID_VARIEDADE);
                layTalhoesLocal.addView(lblDescTalhao);
                layTalhoesLocal.addView(lblEstagio);
                layTalhoesLocal.addView(lblVariedade);
            }
            // Weight 1 lets the text column fill the row's width.
            layGeralLocal.addView(layTalhoesLocal, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout layoutRoot = new LinearLayout(activity);
        {
            layoutRoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            layoutRoot.addView(layGeralLocal);
        }
        return layoutRoot;
    }

    @Override
    public Filter getFilter() {
        // The same filter instance is returned on every call.
        return filtro;
    }

    public class ProjetoAgricolaFilter extends android.widget.Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null, empty or whitespace-only constraint returns the unfiltered list object
            // itself as the result, not a copy.
            if(StringUtils.isBlank(constraint)) {
                results.count = projetoAgricolaTodos.size();
                results.values = projetoAgricolaTodos;
            }

            else {
                ArrayList<ProjetoAgricolaTO> itensFiltrados = new ArrayList<>();

                for(ProjetoAgricolaTO pa : projetoAgricolaTodos)
                {
                    String anoAgricola = pa.getAnoAgricola();
                    // Builds a search text from the crop, the formatted area and the literal "
                    // HA", so a search for "HA" matches every item in this branch.
                    String culturaTamanho = pa.getCultura() + " - " + DecimalUtils.formatar(pa.getArea()) + " HA";

                    if(constraint != null) {
                        // The constraint is upper-cased and both sides are compared in upper case,
                        // so matching ignores case: "soja" finds a crop stored as "Soja".
                        constraint = constraint.toString().toUpperCase();
                        // The year is tested first, and the else-if keeps an item that matches
                        // both fields from being added twice.
                        if (anoAgricola != null && anoAgricola.toUpperCase().contains(constraint)) {
                            itensFiltrados.add(pa);
                        }  else if (culturaTamanho != null && culturaTamanho.toUpperCase().contains(constraint)){
                            itensFiltrados.add(pa);
                        }
                    }
                }

                results.count = itensFiltrados.size();
                results.values = itensFiltrados;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The results hold either the full list or the filtered ArrayList built above.
            projetoAgricola = (List<ProjetoAgricolaTO>) results.values;

            // Builds one expand flag per result; a group starts expanded only when it is the
            // single match. For example, 3 results give [false, false, false] and 1 result gives
            // [true].
            ArrayList<Boolean> listaExpandidos = new ArrayList<>(0);
            for (ProjetoAgricolaTO to : projetoAgricola) {
                listaExpandidos.add(projetoAgricola.size() == 1);
            }

            setData(projetoAgricola, listaExpandidos);
            // The title on the frame shows the number of projects now listed, through the
            // "projetoagricola.group.novo" message.
            tela.getTituloProjetoAgricola().setText(AppMessages.get("projetoagricola.group.novo", projetoAgricola.size()));
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolderWithSetter getSecondLevelViewHolder(ViewGroup parent) {
        // Each holder gets a freshly built area row from the parent's context.
        return new AgricolaChildrenViewHolder(parent.getContext(),getLayoutArea(parent.getContext()));
    }

    @Override
    public ViewHolderWithSetter getTopLevelViewHolder(ViewGroup parent) {
        // Each holder gets a freshly built project row, whose expand icon reflects the expand
        // state size at that moment.
        return new AgricolaParentViewHolder(parent.getContext(),getLayoutProjetoAgricola(parent.getContext()));
    }
}
