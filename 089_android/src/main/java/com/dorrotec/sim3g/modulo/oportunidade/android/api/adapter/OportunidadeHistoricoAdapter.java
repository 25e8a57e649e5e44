/*
 * Displays an opportunity's event history as RecyclerView rows built in code rather than inflated
 * from XML. The constructor gives the base adapter a comparator that ranks entries newest first,
 * and getIdItem keys each entry by its history id. getContentView assembles a row whose child
 * views carry the ID_ constants of OportunidadeViewHolder, and the holder finds them again by
 * those ids. onBind then fills the row from an OportunidadeHistoricoTO: an event icon, date, time,
 * stage, user name and description, with grey placeholder text when the user or description is
 * empty.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRoundTextView;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeHistoricoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.ESglTipoEvento;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeHistoricoTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Comparator;

public class OportunidadeHistoricoAdapter extends WsRecyclerAdapter<Long, OportunidadeHistoricoAdapter.OportunidadeViewHolder, OportunidadeHistoricoTO> {

    /**
     * Supplies the Context for every view created in getContentView and the resources used to size
     * the icon.
     */
    private final OportunidadeHistoricoActivity mActivity;

    public OportunidadeHistoricoAdapter(OportunidadeHistoricoActivity mActivity) {
        super(new Comparator<OportunidadeHistoricoTO>() {
            @Override
            public int compare(OportunidadeHistoricoTO o1, OportunidadeHistoricoTO o2) {
                // The arguments are swapped (o2 before o1) so later dates sort first, and ties
                // fall through to hour, then minute, then second; for two entries on the same day
                // at 10:15 and 10:20, the hours tie and the minute compare puts the 10:20 entry
                // ahead.
                int compareTo = DateUtil.compareTo(o2.getData(), o1.getData());

                if (compareTo == 0) {
                    compareTo = Integer.compare(o2.getTime().getHora(), o1.getTime().getHora());
                    if (compareTo == 0) {
                        compareTo = Integer.compare(o2.getTime().getMinuto(), o1.getTime().getMinuto());
                        // Seconds break a tie only when both entries have them; if either is null,
                        // entries with equal date, hour and minute compare as 0.
                        if (compareTo == 0 && o2.getTime().getSegundo() != null && o1.getTime().getSegundo() != null) {
                            compareTo = Integer.compare(o2.getTime().getSegundo(), o1.getTime().getSegundo());
                        }
                    }
                }

                return compareTo;
            }
        });

        this.mActivity = mActivity;
    }

    @Override
    public Long getIdItem(OportunidadeHistoricoTO item) {
        // Keys by the history record id rather than the opportunity id, so each event has its own
        // key.
        return item.getIdOportunidadeHistorico();
    }

    @Override
    public OportunidadeViewHolder createViewHolder(View itemView) {
        return new OportunidadeViewHolder(itemView);
    }

    /**
     * Fills the given root with the row layout and returns that same root: an icon column beside
     * an information column that takes the remaining width. Values passed to setPadding are raw
     * pixels. The ids set here are what OportunidadeViewHolder searches for, so an id changed on
     * one side must be changed on the other.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 8, 8, 8);

        WsLinearLayout mColunaSituacao = new WsLinearLayout(mActivity);
        mColunaSituacao.setOrientation(LinearLayout.VERTICAL);
        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
        WsLinearLayout mLinhaIcone = new WsLinearLayout(mActivity);
        mLinhaIcone.setGravity(Gravity.CENTER_VERTICAL);
        mLinhaIcone.setPadding(8, 8, 8, 8);
        mLinhaIcone.setOrientation(LinearLayout.VERTICAL);

        WsRoundTextView wsRoundTextView = new WsRoundTextView(mActivity);
        wsRoundTextView.setBackgroundColor(Color.TRANSPARENT);
        wsRoundTextView.setHexBgColor("#00796B");
        wsRoundTextView.setId(OportunidadeViewHolder.ID_NOME);
        // getDimension returns the resource in pixels as a float; the cast truncates it, and the
        // same value is used for width and height so the round view stays square.
        int imageSize = (int) mActivity.getResources().getDimension(R2.dimen.dp_40);
        mLinhaIcone.addView(wsRoundTextView, imageSize, imageSize);

        mLinhaUm.addView(mLinhaIcone);
        mColunaSituacao.addViewWrapMatch(mLinhaUm, 1.0f);
        // Weight 0 keeps the icon column at its natural width, while the information column added
        // later with weight 1 takes the rest of the row.
        mContentView.addViewWrapMatch(mColunaSituacao, 0.0f);

        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
        mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
        mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaInformacao.setPadding(8, 0, 0, 0);

        // The first line reads "<date> às <time> - <stage>"; the two literal separator labels get
        // no id because onBind never changes them.
        WsLinearLayout mLinhaUm1 = new WsLinearLayout(mActivity);

        // Data
        WsLabel lblData = new WsLabel(mActivity);
        lblData.setTypeface(null, Typeface.NORMAL);
        lblData.setId(OportunidadeViewHolder.ID_DATA);
        mLinhaUm1.addViewWrapWrap(lblData, 0.0f);

        WsLabel lbl = new WsLabel(mActivity);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setText(" às ");
        mLinhaUm1.addViewWrapWrap(lbl, 0.0f);

        WsLabel lblHora = new WsLabel(mActivity);
        lblHora.setTypeface(null, Typeface.NORMAL);
        lblHora.setId(OportunidadeViewHolder.ID_HORA);
        mLinhaUm1.addViewWrapWrap(lblHora, 0.0f);

        lbl = new WsLabel(mActivity);
        lbl.setTypeface(null, Typeface.NORMAL);
        lbl.setText(" - ");
        mLinhaUm1.addViewWrapWrap(lbl, 0.0f);

        WsLabel lblEtapa = new WsLabel(mActivity);
        lblEtapa.setTypeface(null, Typeface.NORMAL);
        lblEtapa.setId(OportunidadeViewHolder.ID_ETAPA);
        // The stage label alone takes weight 1, so it absorbs whatever width the date, time and
        // separators leave on the line.
        mLinhaUm1.addViewMatchWrap(lblEtapa, 1.0f);

        mColunaInformacao.addViewMatchWrap(mLinhaUm1);

        WsLabel lblCliente = new WsLabel(mActivity);
        lblCliente.setId(OportunidadeViewHolder.ID_CLIENTE);
        lblCliente.setTypeface(null, Typeface.NORMAL);
        // COMPLEX_UNIT_PX makes the shared font-size constants pixel values, not sp.
        lblCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        mColunaInformacao.addViewWrapWrap(lblCliente);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setId(OportunidadeViewHolder.ID_DESCRICAO);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaInformacao.addViewWrapWrap(lblDescricao);

        mContentView.addViewMatchMatch(mColunaInformacao, 1.0f);

        mRootView.addView(mContentView);
        return mRootView;
    }

    @Override
    public void onBind(OportunidadeViewHolder holder, int position, OportunidadeHistoricoTO item) {

        // A null event type, or one without a case below, sets no image on the icon.
        ESglTipoEvento sglTipoEvento = item.getSglTipoEvento();
        if (sglTipoEvento != null) {
            switch (sglTipoEvento) {
                case CONTACT:
                    holder.wsRoundTextView.setImage(R2.drawable.ic_branco_contato_realizado_dp24);
                    break;
                case CANCELADA:
                    holder.wsRoundTextView.setImage(R2.drawable.ic_branco_oportunidade_perdida_dp24);
                    break;
                case INFO:
                    holder.wsRoundTextView.setImage(R2.drawable.ic_branco_informacao_dp24);
                    break;
                case ATTACHMENT:
                    holder.wsRoundTextView.setImage(R2.drawable.ic_branco_anexo_dp24);
                    break;
                case COMMENT:
                    holder.wsRoundTextView.setImage(R2.drawable.ic_branco_comentario_dp24);
                    break;
            }
        }
        if (item.getData() != null) {
            holder.lblData.setText(DateUtil.dateToString(item.getData()));
            holder.lblData.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        }
        // Hour and minute are joined as plain integers, e.g. hora 14 and minuto 30 give "14:30";
        // seconds are not shown.
        if (item.getTime() != null) {
            holder.lblHora.setText(item.getTime().getHora() + ":" + item.getTime().getMinuto());
            holder.lblHora.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);

        }
        if (item.getEtapaDescricao() != null) {
            holder.lblEtapa.setText(item.getEtapaDescricao());
            holder.lblEtapa.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        }
        // The label with id ID_CLIENTE holds the user who recorded the event, so it is filled from
        // getNomeUsuario. A name StringUtil reports empty is replaced by a fixed placeholder in
        // the disabled colour; otherwise it is trimmed before display.
        String cliente = item.getNomeUsuario();

        if (!StringUtil.isEmpty(cliente)) {
            holder.lblUsuario.setText(cliente.trim());
            holder.lblUsuario.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblUsuario.setText("Nome do usuário");
            holder.lblUsuario.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }
        String descricao = item.getDescricao();
        if (!StringUtil.isEmpty(descricao)) {
            holder.lblDescricao.setText(descricao);
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblDescricao.setText("Descrição do historico");
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }
    }

    /**
     * Caches the row's views by finding them through the fixed ids assigned in getContentView, so
     * onBind reaches them directly. findViewById returns the first match, so each id must be
     * unique within one row.
     */
    public class OportunidadeViewHolder extends WsViewHolder<OportunidadeHistoricoTO> {

        static final int ID_NOME = 10;
        static final int ID_DATA = 20;
        static final int ID_HORA = 30;
        static final int ID_ETAPA = 40;
        static final int ID_CLIENTE = 50;
        static final int ID_DESCRICAO = 60;

        final WsRoundTextView wsRoundTextView;
        final WsLabel lblData;
        final WsLabel lblHora;
        final WsLabel lblEtapa;
        final WsLabel lblUsuario;
        final WsLabel lblDescricao;


        public OportunidadeViewHolder(View itemView) {
            super(itemView);
            wsRoundTextView = (WsRoundTextView) itemView.findViewById(ID_NOME);
            lblData = (WsLabel) itemView.findViewById(ID_DATA);
            lblHora = (WsLabel) itemView.findViewById(ID_HORA);
            lblEtapa = (WsLabel) itemView.findViewById(ID_ETAPA);
            lblUsuario = (WsLabel) itemView.findViewById(ID_CLIENTE);
            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);

        }


        /**
         * History rows get no click handling.
         */
        @Override
        public void configureActions(final int position, final OportunidadeHistoricoTO to) {

        }
    }
}
