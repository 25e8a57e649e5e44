/*
 * Builds a read-only details panel for one report record: a two-column block pairing bold captions
 * with normal-weight values for start of validity, end of validity and last update, then a
 * full-width observation block below it, all inside a scroll view. The constructor builds the view
 * tree first and only then copies values from the RelatorioTO into the four value-label fields
 * that getView created. Callers take the finished tree from getRootView and place it themselves.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatoriodetalhes;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatoriodado.RelatorioDinamicoRelatorioDadoActivity;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioTO;

import org.apache.commons.lang.text.StrBuilder;

public class RelatorioDinamicoDetalhesDialog {

    private RelatorioDinamicoRelatorioDadoActivity activity;
    private WsLinearLayout rootView;

    private WsLabel lblValorInicioVigencia;
    private WsLabel lblValorFimVigencia;
    private WsLabel lblValorUltimaAtualizacao;
    private WsLabel lblValorObservacao;

    /**
     * Order matters: initGUI must run before preencheDadosIniciais, because the value labels are
     * only assigned while getView builds the tree, and filling them first would dereference null
     * fields. dados must be non-null, since its getters are called without a check.
     */
    public RelatorioDinamicoDetalhesDialog(RelatorioDinamicoRelatorioDadoActivity activity, RelatorioTO dados) {
        this.activity = activity;
        this.initGUI();
        this.preencheDadosIniciais(dados);
    }

    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(WsLinearLayout.VERTICAL);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The outer layout fills its parent, while the scroll content only wraps its height, so
        // the scroll view engages only when the text is taller than the screen.
        rootView.addView(getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    /**
     * Besides returning the scrollable content, this assigns the four value-label fields as a side
     * effect, which the fill step depends on.
     */
    private View getView() {
        //Linear Layout Principal da gui
        WsLinearLayout layPrincipal = new WsLinearLayout(activity);
        layPrincipal.setOrientation(LinearLayout.VERTICAL);

        //Linear Layout onde estaram o labels com os campos
        LinearLayout layoutColunas = new LinearLayout(activity);
        layoutColunas.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        layoutColunas.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is 5 on the left, top and right and 0 at the bottom; the bottom gap comes from
        // each label's own bottom padding instead.
        layoutColunas.setPadding(5, 5, 5, 0);
        layoutColunas.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        //Linear Layouts onde estão as colunas dos labels e dos campos
        LinearLayout layoutColuna1 = new LinearLayout(activity);
        layoutColuna1.setOrientation(LinearLayout.VERTICAL);
        // Weight 0 with WRAP_CONTENT makes the caption column only as wide as its widest caption.
        layoutColuna1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

        LinearLayout layoutColuna2 = new LinearLayout(activity);
        layoutColuna2.setOrientation(LinearLayout.VERTICAL);
        layoutColuna2.setGravity(Gravity.LEFT);
        // Weight 1 lets the value column take all the width left over after the caption column.
        layoutColuna2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        WsLabel lblInicioVigencia = new WsLabel(activity,
                "relatoriodinamico.detalhes.inicio.vigencia", true);
        lblInicioVigencia.setPadding(0, 0, 5, 5);
        lblInicioVigencia.setTypeface(null, Typeface.BOLD);
        // Captions and values go into separate vertical columns in the same order. A row's caption
        // and value line up only while both have the same height, because the two columns are laid
        // out independently.
        layoutColuna1.addView(lblInicioVigencia);

        this.lblValorInicioVigencia = new WsLabel(activity);
        lblValorInicioVigencia.setPadding(0, 0, 5, 5);
        lblValorInicioVigencia.setTypeface(null, Typeface.NORMAL);
        layoutColuna2.addView(lblValorInicioVigencia);


        WsLabel lblFimVigencia = new WsLabel(activity,
                "relatoriodinamico.detalhes.fim.vigencia", true);
        lblFimVigencia.setPadding(0, 0, 5, 5);
        lblFimVigencia.setTypeface(null, Typeface.BOLD);
        layoutColuna1.addView(lblFimVigencia);

        this.lblValorFimVigencia = new WsLabel(activity);
        lblValorFimVigencia.setPadding(0, 0, 5, 5);
        lblValorFimVigencia.setTypeface(null, Typeface.NORMAL);
        layoutColuna2.addView(lblValorFimVigencia);

        WsLabel lblUltimaAtualizacao = new WsLabel(activity,
                "relatoriodinamico.detalhes.ultima.atualizacao", true);
        lblUltimaAtualizacao.setPadding(0, 0, 5, 5);
        lblUltimaAtualizacao.setTypeface(null, Typeface.BOLD);
        layoutColuna1.addView(lblUltimaAtualizacao);

        this.lblValorUltimaAtualizacao = new WsLabel(activity);
        lblValorUltimaAtualizacao.setPadding(0, 0, 5, 5);
        lblValorUltimaAtualizacao.setTypeface(null, Typeface.NORMAL);
        layoutColuna2.addView(lblValorUltimaAtualizacao);

        // Caption column first, then value column, so captions sit on the left.
        layoutColunas.addView(layoutColuna1);
        layoutColunas.addView(layoutColuna2);

        // The observation sits below the two columns at full width, so long text is not squeezed
        // into the value column.
        LinearLayout layoutObservacao = new LinearLayout(activity);
        layoutObservacao.setOrientation(LinearLayout.VERTICAL);
        layoutObservacao.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        WsLabel lblObservacao = new WsLabel(activity,
                "relatoriodinamico.detalhes.observacao", true);
        // Left padding of 5 is set here because this block is outside layoutColunas, whose own
        // left padding indents the rows above.
        lblObservacao.setPadding(5, 0, 5, 5);
        lblObservacao.setTypeface(null, Typeface.BOLD);
        layoutObservacao.addView(lblObservacao);

        this.lblValorObservacao = new WsLabel(activity);
        lblValorObservacao.setPadding(5, 0, 5, 5);
        lblValorObservacao.setTypeface(null, Typeface.NORMAL);
        layoutObservacao.addView(lblValorObservacao);

        layPrincipal.addView(layoutColunas);
        layPrincipal.addView(layoutObservacao);

        WsScrollView layScroll = new WsScrollView(activity);
        layScroll.addView(layPrincipal,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return layScroll;
    }

    /**
     * The two validity values are passed straight through. For last update, a null date or hour
     * becomes an empty string before they are joined with one space, so date D with a null hour
     * shows "D " and both null shows a single space.
     */
    private void preencheDadosIniciais(RelatorioTO dados) {
        this.lblValorInicioVigencia.setText(dados.getInicioVigencia());
        this.lblValorFimVigencia.setText(dados.getFimVigencia());

        String dataUltimaAtualizacao =
                dados.getDataUltimaAtualizacao() == null ? "" : dados.getDataUltimaAtualizacao();

        String horaUltimaAtualizacao =
                dados.getHoraUltimaAtualizacao() == null ? "" : dados.getHoraUltimaAtualizacao();

        StrBuilder sb = new StrBuilder();
        sb.append(dataUltimaAtualizacao).append(" ").append(horaUltimaAtualizacao);
        this.lblValorUltimaAtualizacao.setText(sb.toString());

        // The observation is set as returned, without the null-to-empty substitution used for last
        // update.
        this.lblValorObservacao.setText(dados.getObservacao());
    }


    /**
     * Returns the outer layout from initGUI, which wraps the scroll view.
     */
    public WsLinearLayout getRootView() {
        return rootView;
    }

}
