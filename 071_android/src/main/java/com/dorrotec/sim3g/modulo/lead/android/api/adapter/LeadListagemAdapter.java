/*
 * Binds LeadTO items to a RecyclerView list of leads, keyed by getIdLead. getContentView builds
 * one row in code and tags each child view with a fixed id. LeadViewHolder finds those children by
 * the same ids, and onBind fills them from the item each time the row is reused. configureActions
 * connects each row to the owning LeadListagemActivity, which also decides through exibeEtapa
 * whether the stage line is shown.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.dorrotec.android.view.widget.WsRoundImageView;
import com.dorrotec.android.view.widget.WsRoundTextView;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadListagemActivity;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

/**
 * Adapter da listagem de leads, identificados por getIdLead(). Cada linha mostra o logotipo do
 * lead (ou um icone), o nome, o nome fantasia, a etapa (quando o modulo de etapas esta ativo) e a
 * descricao. Um toque abre o lead; um toque longo pede a remocao.
 */
public class LeadListagemAdapter extends WsRecyclerAdapter<Long, LeadListagemAdapter.LeadViewHolder, LeadTO> {

    /**
     * The activity supplies the context for every view built in getContentView, the exibeEtapa
     * switch read in onBind, and the open and remove actions used by the holder.
     */
    private final LeadListagemActivity mActivity;

    public LeadListagemAdapter(LeadListagemActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public Long getIdItem(LeadTO item) {
        // LeadTO keeps idLead boxed, so this key is null for a TO built empty that never had
        // setIdLead called.
        return item.getIdLead();
    }

    @Override
    public LeadViewHolder createViewHolder(View itemView) {
        return new LeadViewHolder(itemView);
    }

    @Override
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        // The root holds a single horizontal content row; the values passed to setPadding are in
        // pixels.
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 8, 8, 8);

        // COLUNA DO ICONE
        WsLinearLayout mColunaIcone = new WsLinearLayout(mActivity);
        mColunaIcone.setOrientation(LinearLayout.VERTICAL);
        mColunaIcone.setGravity(Gravity.CENTER_VERTICAL);
        mColunaIcone.setPadding(0, 4, 8, 4);

        // getDimension returns pixels as a float, and the cast truncates it; both icon views use
        // this one size, so swapping between them keeps the row height unchanged.
        int imageSize = (int) mActivity.getResources().getDimension(R2.dimen.sp_60);

        // The placeholder icon and the logo image are both added to the column; onBind shows
        // exactly one of them and hides the other.
        WsRoundTextView wsRoundTextView = new WsRoundTextView(mActivity);
        wsRoundTextView.setId(LeadViewHolder.ID_ICONE);
        wsRoundTextView.setBackgroundColor(Color.WHITE);
        mColunaIcone.addView(wsRoundTextView, imageSize, imageSize);

        WsRoundImageView img = new WsRoundImageView(mActivity);
        img.setId(LeadViewHolder.ID_IMAGEM);
        mColunaIcone.addView(img, imageSize, imageSize);

        mContentView.addViewWrapMatch(mColunaIcone, 0.0f);

        // COLUNA DE INFORMACAO
        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
        mColunaInformacao.setOrientation(LinearLayout.VERTICAL);
        mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaInformacao.setPadding(16, 0, 0, 0);

        // Each label's id must match the ID_ constant that the holder looks up; a mismatch leaves
        // that holder field null, and onBind then throws NullPointerException.
        WsLabel lblNome = new WsLabel(mActivity);
        lblNome.setSingleLine();
        lblNome.setTypeface(null, Typeface.NORMAL);
        lblNome.setId(LeadViewHolder.ID_NOME);
        mColunaInformacao.addViewMatchWrap(lblNome);

        WsLabel lblNomeFantasia = new WsLabel(mActivity);
        lblNomeFantasia.setSingleLine();
        lblNomeFantasia.setTypeface(null, Typeface.NORMAL);
        lblNomeFantasia.setId(LeadViewHolder.ID_NOME_FANTASIA);
        lblNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        mColunaInformacao.addViewWrapWrap(lblNomeFantasia);

        WsLabel lblEtapa = new WsLabel(mActivity);
        lblEtapa.setTypeface(null, Typeface.NORMAL);
        lblEtapa.setId(LeadViewHolder.ID_ETAPA);
        lblEtapa.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        // Hidden by default, so a row has no stage line until onBind finds exibeEtapa true and a
        // stage set on the lead.
        lblEtapa.setVisibility(View.GONE);
        mColunaInformacao.addViewWrapWrap(lblEtapa);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setSingleLine();
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setId(LeadViewHolder.ID_DESCRICAO);
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        mColunaInformacao.addViewWrapWrap(lblDescricao);

        mContentView.addViewMatchMatch(mColunaInformacao, 1.0f);

        mRootView.addView(mContentView);
        return mRootView;
    }

    /**
     * Can run on a recycled holder, so every branch below sets both the content and the visibility
     * or colour, and nothing is left over from the previous lead.
     */
    @Override
    public void onBind(LeadViewHolder holder, int position, LeadTO to) {
        // ICONE: o logotipo do lead, ou o icone padrao quando nao ha logotipo.
        byte[] logotipo = to.getArquivoLogotipo();
        // An empty array counts as no logo, the same as null.
        if (logotipo != null && logotipo.length != 0) {
            // The logo is decoded again on every bind; BitmapFactory returns null for bytes it
            // cannot decode, which leaves the image view empty while the placeholder stays hidden.
            Bitmap bitmap = BitmapFactory.decodeByteArray(logotipo, 0, logotipo.length);
            holder.img.setImageBitmap(bitmap);
            holder.img.setVisibility(View.VISIBLE);
            holder.wsRoundTextView.setVisibility(View.GONE);
        } else {
            // Without a logo, the round text view shows the default drawable over a fixed
            // background colour.
            holder.wsRoundTextView.setHexBgColor("#546f7a");
            holder.wsRoundTextView.setImage(R2.drawable.ic_branco_profissional_dp36);
            holder.wsRoundTextView.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
        }

        // NOME
        String nome = to.getNome();
        // An empty name shows the localized "nome" label in the disabled colour, so the first line
        // is never blank.
        if (!StringUtil.isEmpty(nome)) {
            holder.lblNome.setText(nome);
            holder.lblNome.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        } else {
            holder.lblNome.setText(AppMessages.get("nome"));
            holder.lblNome.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }

        // NOME FANTASIA
        String nomeFantasia = to.getNomeFantasia();
        // The empty string is set explicitly so that a recycled row does not keep the previous
        // lead's trade name.
        holder.lblNomeFantasia.setText(StringUtil.isEmpty(nomeFantasia) ? "" : nomeFantasia);
        holder.lblNomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

        // ETAPA
        if (mActivity.exibeEtapa() && to.getLeadEtapa() != null) {
            // The text is the description of the stage ComboTO; the colour stays the secondary
            // font colour, not the stage's corEtapa.
            holder.lblEtapa.setText(to.getLeadEtapa().getDescricao());
            holder.lblEtapa.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
            holder.lblEtapa.setVisibility(View.VISIBLE);
        } else {
            // Hiding the label again here matters when a recycled row previously showed a stage.
            holder.lblEtapa.setVisibility(View.GONE);
        }

        // DESCRICAO
        String descricao = to.getDescricao();
        // Uses the same placeholder rule as the name, with the "descricao" label.
        if (!StringUtil.isEmpty(descricao)) {
            holder.lblDescricao.setText(descricao);
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        } else {
            holder.lblDescricao.setText(AppMessages.get("descricao"));
            holder.lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_DISABLE);
        }
    }

    /**
     * An inner (non-static) class, so its listeners can reach mActivity of the adapter that
     * created it.
     */
    public class LeadViewHolder extends WsViewHolder<LeadTO> {

        /**
         * These must match the ids given in getContentView; they only need to be distinct within
         * one row, because each lookup goes through that row's own findViewById.
         */
        static final int ID_ICONE = 10;
        static final int ID_IMAGEM = 20;
        static final int ID_NOME = 30;
        static final int ID_NOME_FANTASIA = 40;
        static final int ID_ETAPA = 50;
        static final int ID_DESCRICAO = 60;

        final View itemView;
        final WsRoundTextView wsRoundTextView;
        final WsRoundImageView img;
        final WsLabel lblNome;
        final WsLabel lblNomeFantasia;
        final WsLabel lblEtapa;
        final WsLabel lblDescricao;

        /**
         * Looks up each child once per holder, so onBind only touches the cached fields.
         */
        public LeadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.wsRoundTextView = (WsRoundTextView) itemView.findViewById(ID_ICONE);
            this.img = (WsRoundImageView) itemView.findViewById(ID_IMAGEM);
            this.lblNome = (WsLabel) itemView.findViewById(ID_NOME);
            this.lblNomeFantasia = (WsLabel) itemView.findViewById(ID_NOME_FANTASIA);
            this.lblEtapa = (WsLabel) itemView.findViewById(ID_ETAPA);
            this.lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
        }

        /**
         * Each listener captures the TO of the current bind, so a recycled row gets both listeners
         * reassigned and acts on the lead it now shows.
         */
        @Override
        public void configureActions(final int position, final LeadTO to) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the lead by its id through the activity.
                    mActivity.abrirTelaLead(to.getIdLead());
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Removal is only requested through the activity; the adapter's list is not
                    // changed here.
                    mActivity.removerLead(to.getIdLead());
                    // Returning true consumes the long press, so the click listener does not also
                    // open the lead.
                    return true;
                }
            });
        }
    }
}
