/*
 * A RecyclerView adapter that lists surveys. getView builds each row in code, and
 * PesquisaViewHolder finds the row's views by the fixed ids that getView assigns. onBindViewHolder
 * fills in the title with its result count, the observation text and an expiry line. It then calls
 * configureActions: a tap on the text column opens the survey through the activity, and the answer
 * button opens the answer screen through the fragment. If no service session has started yet, the
 * button first goes through the activity's mandatory-start dialog. The constructor also registers
 * the fragment in InstanceManager.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PesquisaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class PesquisaListViewAdapter extends RecyclerView.Adapter<PesquisaViewHolder> {

    private List<PesquisaTO> pesquisas;
    private AtendimentoActivity activity;
    private PesquisaFragment fragment;
    private int dpi_16;
    private int dpi_10;

    public PesquisaListViewAdapter(AtendimentoActivity context, List<PesquisaTO> pesquisas, PesquisaFragment fragment) {
        activity = context;
        this.fragment = fragment;
        this.pesquisas = pesquisas;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        // Registers the fragment in InstanceManager, keyed by the canonical name of its class.
        InstanceManager.putInstancia(fragment.getClass().getCanonicalName(), fragment);
    }

    /**
     * Builds one row: a clickable horizontal root with 16/10 dip padding and id ID_LAYOUT_GERAL, a
     * vertical column of three labels, and the answer button. The holder looks these up by id.
     */
    public View getView() {
        LinearLayout root = new LinearLayout(activity);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundResource(R2.drawable.bs_list_selector);
        root.setClickable(true);
        root.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
        root.setId(PesquisaViewHolder.ID_LAYOUT_GERAL);

            LinearLayout layoutGeral = new LinearLayout(activity);
            layoutGeral.setOrientation(LinearLayout.VERTICAL);
            layoutGeral.setPadding(dpi(5), 0, 0, 0);
            layoutGeral.setId(R2.id.id_2);
            {

                WsLabel lblTituloPesquisa = new WsLabel(activity);
                lblTituloPesquisa.setId(PesquisaViewHolder.ID_TITULO_PESQUISA);
                layoutGeral.addView(lblTituloPesquisa);

                WsLabel lblExpiraEm = new WsLabel(activity);
                lblExpiraEm.setId(PesquisaViewHolder.ID_EXPIRACAO_PESQUISA);
                lblExpiraEm.setTextColor(Color.parseColor("#666666"));
                lblExpiraEm.setTypeface(null, Typeface.NORMAL);
                layoutGeral.addView(lblExpiraEm);

                WsLabel lblDescricaoPesquisa = new WsLabel(activity);
                lblDescricaoPesquisa.setId(PesquisaViewHolder.ID_DESCRICAO_PESQUISA);
                lblDescricaoPesquisa.setTextColor(Color.parseColor("#666666"));
                lblDescricaoPesquisa.setTypeface(null, Typeface.NORMAL);
                layoutGeral.addView(lblDescricaoPesquisa);
            }
            // Weight 1 lets the text column take all width the button doesn't use.
            root.addView(layoutGeral, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

            WsImageButton icIndicadorPesquisa = new WsImageButton(activity);
            icIndicadorPesquisa.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_responder_pesquisa));
            icIndicadorPesquisa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            icIndicadorPesquisa.setClickable(true);
            icIndicadorPesquisa.setId(PesquisaViewHolder.ID_BTN_RESPONDER);
            icIndicadorPesquisa.setBackgroundResource(R2.drawable.bs_list_selector);
            // Weight 0 keeps the button at its wrapped width, at the right edge of the row.
            root.addView(icIndicadorPesquisa, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));
            return root;
        }

        /**
         * Listeners are set again on every bind. This replaces those of a recycled holder, so each
         * closure acts on the item now shown rather than an earlier one.
         */
        private void configureActions(final PesquisaTO to, PesquisaViewHolder holder){
                holder.layoutGeral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.abrirTelaPesquisa(to);
                    }
                });
            holder.btnResponder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Answering requires a started service; otherwise ask to start it first
                    if (activity.isAtendimentoIniciado()) {
                        fragment.abrirTelaResponderPesquisa(to);
                    } else {
                        // If no service session has started, the activity shows its
                        // mandatory-start dialog. The answer screen opens only when that dialog
                        // invokes this callback.
                        activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
                            @Override
                            public void callback() throws Exception {
                                fragment.abrirTelaResponderPesquisa(to);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
        // Returns the default type, so every row shares the single layout from getView.
        return super.getItemViewType(position);
    }
        /**
         * Same conversion as the other adapters, used here for the text column's 5-unit left
         * padding.
         */
        public int dpi (int value){
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activity, value);
    }

        @Override
        public int getItemCount () {
        // Reads the current list directly, so a null list fails here.
        return pesquisas.size();
    }

        @Override
        public void onBindViewHolder (final PesquisaViewHolder holder,int position){
        final PesquisaTO to = pesquisas.get(position);

        // Prefixes the result count. For example, 3 results and name "Preços" give "(3) Preços".
        holder.lblTituloPesquisa.setText("(" + to.getQtdResultados() + ") " + to.getNomePesquisa());
        holder.lblDescricaoPesquisa.setText(to.getObservacaoPesquisa());
        // Expiry line: message text, formatted end date, then the DateUtil difference between the
        // end date and now, followed by the "dias" message, as in "label: date (5 days-text)".
        holder.lblExpiraEm.setText(AppMessages.get("label.expira.em") + ": " + DateUtil.dateToString(to.getDataFimVigencia()) + " (" + DateUtil.calculaDiferencaEntreDatas(to.getDataFimVigencia(), DateUtil.newDate()) + " " + AppMessages.get("dias") + ")");

        configureActions(to, holder);
    }


    @Override
    public PesquisaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // create a new view
        View view = getView();

        // The holder gets the activity as its context and resolves its fields from the freshly
        // built view.
        PesquisaViewHolder viewHolder = new PesquisaViewHolder(activity, view);
        return viewHolder;
    }

    /**
     * Replaces the list reference only; this method doesn't call any notify method.
     */
    public void setDados(List<PesquisaTO> pesquisas){
        this.pesquisas = pesquisas;
    }

    }
