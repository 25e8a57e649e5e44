/*
 * Builds the screen that lists financial titles for a FinanceiroActivity. The constructor creates
 * three shared layout-parameter objects, then sets the activity's content to the panel built by
 * criaTabs. That panel holds a TabHost with one tab. The tab's caption comes from
 * preencherLegendaTabela, and its content is built by initLista through a TabContentFactory. Both
 * read the activity's getTitulo() category (VENCIDOS, AVENCER, PAGOS or CREDITO) and its
 * getTitulos() data. Tapping a row builds a multi-line detail text from listaTitulos and passes it
 * to the activity's exibeDialog.
 */
package com.dorrotec.sim3g.modulo.financeiro.android;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsActionBar;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;

/**
 * Tela de listagem dos titulos financeiros.
 */
public class FinanceiroFrame {

    static float TAMANHO_TEXTO = WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO;
    static int ALTURA_VIEW = WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL;
    /**
     * The three layout-parameter objects below are shared by several views in criaTabs. They are
     * assigned in the constructor before criaTabs runs.
     */
    public ViewGroup.LayoutParams layoutParamsViewComFillWrap;
    public ViewGroup.LayoutParams layoutParamsViewComWrapWrap;
    public ViewGroup.LayoutParams layoutParamsViewGroupComFillFill;
    /**
     * Kept as a field so criaTabs can resize the tab indicators and restyle the first title after
     * the tab has been added.
     */
    TabWidget tabWidgetDaTela;
    WsActionBar actionBar;
    private LinearLayout root, layoutList;
    private ListView list;
    /**
     * Assigned in initLista and read by the row click listener, so a clicked position indexes the
     * same list the adapter displays.
     */
    private ArrayList<FinanceiroTituloTO> listaTitulos;
    private FinanceiroActivity activityFinanceiro;

    /**
     * construtor
     *
     * @param activityFinanceiro
     */
    public FinanceiroFrame(FinanceiroActivity activityFinanceiro) {
        this.activityFinanceiro = activityFinanceiro;

        // These must be created before the setContentView call below, because criaTabs reads all
        // three while building the views.
        layoutParamsViewComFillWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsViewComWrapWrap = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsViewGroupComFillFill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        activityFinanceiro.setContentView(criaTabs(activityFinanceiro));
    }

    /**
     * Aqui montamos a estrutura da tela.<br></br>
     * Acionado pelo construtor
     *
     * @param activityFinanceiro
     * @return
     */
    private ViewGroup criaTabs(final Activity activityFinanceiro) {
        LinearLayout panel = new LinearLayout(activityFinanceiro);
        panel.setLayoutParams(layoutParamsViewGroupComFillFill);
        panel.setBackgroundColor(Color.WHITE);
        panel.setOrientation(LinearLayout.VERTICAL);

        LinearLayout lTabs = new LinearLayout(activityFinanceiro);
        lTabs.setLayoutParams(layoutParamsViewComFillWrap);
        lTabs.setBackgroundColor(Color.WHITE);

        TabHost tabHostChild = new TabHost(activityFinanceiro.getApplicationContext(), null);
        tabHostChild.setLayoutParams(layoutParamsViewComFillWrap);

        tabWidgetDaTela = new TabWidget(activityFinanceiro.getApplicationContext());
        // TabHost.setup() looks its children up by the ids android.R.id.tabs and
        // android.R.id.tabcontent, so these ids are required.
        tabWidgetDaTela.setId(android.R.id.tabs);
        tabHostChild.addView(tabWidgetDaTela, layoutParamsViewComFillWrap);

        FrameLayout frameLayout = new FrameLayout(activityFinanceiro.getApplicationContext());
        // TabHost stacks its children like a FrameLayout. Top padding equal to the tab height
        // keeps the tab content below the tab strip instead of under it.
        frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);
        frameLayout.setId(android.R.id.tabcontent);
        tabHostChild.addView(frameLayout, layoutParamsViewComFillWrap);
        // Must run after both identified children are added and before any TabSpec is added.
        tabHostChild.setup();

        TabHost.TabSpec tabChild1 = tabHostChild.newTabSpec("Child_1");
        // The indicator text is the category caption with count and total, shown next to the
        // credit drawable.
        tabChild1.setIndicator(preencherLegendaTabela(), activityFinanceiro.getResources().getDrawable(R2.drawable.credit));
        // The TabHost calls this factory to obtain the tab body, which is the list built by
        // initLista.
        tabChild1.setContent(new TabHost.TabContentFactory() {

            @Override
            public View createTabContent(String tag) {
                return initLista();
            }
        });
        tabHostChild.addTab(tabChild1);

        lTabs.addView(tabHostChild);
        // Runs after addTab so the indicator views exist. Each one gets the height
        // TAMANHO_TABS_NORMAL, matching the content padding set above.
        for (int i = 0; i < tabWidgetDaTela.getChildCount(); i++) {
            tabWidgetDaTela.getChildAt(i).getLayoutParams().height = WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL;
        }
        panel.addView(lTabs);
        // Relies on the single tab added above, whose indicator contains a TextView with id
        // android.R.id.title; its caption is shown in bold black.
        TextView t = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
        t.setTextColor(Color.BLACK);
        t.setTypeface(null, Typeface.BOLD);
        return panel;
    }

    /**
     * Preenche a legenda da tabela - captions
     *
     * @return
     */
    private String preencherLegendaTabela() {
        // The message key stays unset when the type matches none of the four constants.
        String chaveMensagem = new String();
        // Supplies the title count and total value used in the caption.
        FinanceiroTituloListaTO titulos = activityFinanceiro.getTitulos();
        if (activityFinanceiro.getTitulo() == FinanceiroActivity.VENCIDOS) {
            chaveMensagem = "standard.financeiro.titulos.vencidos";
        } else if (activityFinanceiro.getTitulo() == FinanceiroActivity.AVENCER) {
            chaveMensagem = "standard.financeiro.titulos.a.vencer";
        } else if (activityFinanceiro.getTitulo() == FinanceiroActivity.PAGOS) {
            chaveMensagem = "standard.financeiro.titulos.pagos";
        } else if (activityFinanceiro.getTitulo() == FinanceiroActivity.CREDITO) {
            chaveMensagem = "standard.financeiro.titulos.de.credito";
        }

        StringBuffer sb = new StringBuffer();
        // The count is passed as the message argument. With 3 titles, the caption reads the
        // category text built with 3, then " - ", the currency symbol, a space and the formatted
        // total value.
        sb.append(AppMessages.get(chaveMensagem, Long.valueOf(titulos.getQuantidadeTotal())));
        sb.append(" - ");
        sb.append(AppMessages.get("simbolo.monetario"));
        sb.append(" ");
        sb.append(DecimalUtils.formatar(titulos.getValorTotal(), 1));

        return sb.toString();
    }

    private View initLista() {
        //layout principal
        root = new LinearLayout(activityFinanceiro);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        root.setLayoutParams(lp);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        //layout da lista
        layoutList = new LinearLayout(activityFinanceiro);
        // Weight 1.0 lets the list container take the remaining vertical space of root.
        LinearLayout.LayoutParams lpList = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, 1.0f);
        layoutList.setLayoutParams(lpList);
        layoutList.setOrientation(LinearLayout.VERTICAL);

        //lista
        list = new ListView(activityFinanceiro);
        // A transparent cache color hint keeps the white background visible while the list
        // scrolls.
        list.setCacheColorHint(Color.TRANSPARENT);

        // The cast requires getTitulos() to return an ArrayList. The same list object goes to the
        // adapter and to the click listener.
        listaTitulos = (ArrayList<FinanceiroTituloTO>) activityFinanceiro.getTitulos().getTitulos();
        // Every branch passes the same list; only the type argument differs, and the adapter uses
        // it to pick the displayed value and the overdue-days suffix. If no branch matches, no
        // adapter is set and the list stays empty.
        if (activityFinanceiro.getTitulo() == FinanceiroActivity.VENCIDOS) {
            list.setAdapter(new TitulosVencidosListViewAdapter(activityFinanceiro, 0, listaTitulos, FinanceiroActivity.VENCIDOS));
        } else if (activityFinanceiro.getTitulo() == FinanceiroActivity.AVENCER) {
            list.setAdapter(new TitulosVencidosListViewAdapter(activityFinanceiro, 0, listaTitulos, FinanceiroActivity.AVENCER));
        } else if (activityFinanceiro.getTitulo() == FinanceiroActivity.PAGOS) {
            list.setAdapter(new TitulosVencidosListViewAdapter(activityFinanceiro, 0, listaTitulos, FinanceiroActivity.PAGOS));
        } else if (activityFinanceiro.getTitulo() == FinanceiroActivity.CREDITO) {
            list.setAdapter(new TitulosVencidosListViewAdapter(activityFinanceiro, 0, listaTitulos, FinanceiroActivity.CREDITO));
        }

        // Builds one labelled line per field for the title at the clicked position, using keys
        // from AppMessages.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                StringBuffer msgDialog = new StringBuffer();
                msgDialog.append("\n" + AppMessages.get("standard.financeiro.numero.parcela.abreviado") + ": ");
                // A null parcel number or a null description is shown as an empty value after its
                // label.
                msgDialog.append(listaTitulos.get(position).getNumeroParcela() == null ? "" : listaTitulos.get(position).getNumeroParcela());
                msgDialog.append("\n" + AppMessages.get("numero.documento.abreviado") + ": ");
                msgDialog.append(listaTitulos.get(position).getTitulo().getNumeroDocumento());
                msgDialog.append("\n" + AppMessages.get("vencimento") + ": ");
                msgDialog.append(DateUtil.dateToString(listaTitulos.get(position).getTitulo().getDataVencimento()));
                msgDialog.append("\n" + AppMessages.get("descricao") + ": ");
                if (listaTitulos.get(position).getDescricao() != null) {
                    msgDialog.append(listaTitulos.get(position).getDescricao());
                } else {
                    msgDialog.append("");
                }
                msgDialog.append("\n" + AppMessages.get("standard.financeiro.portador") + ": ");
                msgDialog.append(listaTitulos.get(position).getPortador() != null ? listaTitulos.get(position).getPortador() : "");
                msgDialog.append("\n" + AppMessages.get("standard.financeiro.valor.original") + ": ");
                // All amounts in the dialog use the same formatar(value, 1, true) call as the row
                // value in the adapter.
                msgDialog.append(DecimalUtils.formatar(listaTitulos.get(position).getTitulo().getValorOriginal(), 1, true));
                msgDialog.append("\n" + AppMessages.get("standard.financeiro.valor.pago.parcial.abreviado") + ": ");
                msgDialog.append(DecimalUtils.formatar(listaTitulos.get(position).getValorPagoParcial(), 1, true));
                msgDialog.append("\n" + AppMessages.get("standard.financeiro.valor.desconto.abreviado") + ": ");
                msgDialog.append(DecimalUtils.formatar(listaTitulos.get(position).getValorDesconto(), 1, true));
                msgDialog.append("\n" + AppMessages.get("standard.financeiro.valor.juros.abreviado") + ": ");
                msgDialog.append(DecimalUtils.formatar(listaTitulos.get(position).getValorJuros(), 1, true));
                msgDialog.append("\n" + AppMessages.get("standard.financeiro.valor.final") + ": ");
                msgDialog.append(DecimalUtils.formatar(listaTitulos.get(position).getValorFinal(), 1, true));

                // The dialog title is a fixed literal; the body is the text built above.
                activityFinanceiro.exibeDialog("Detalhes", msgDialog.toString());
            }

        });

        layoutList.addView(list);

        root.addView(layoutList);

        return root;
    }


}
