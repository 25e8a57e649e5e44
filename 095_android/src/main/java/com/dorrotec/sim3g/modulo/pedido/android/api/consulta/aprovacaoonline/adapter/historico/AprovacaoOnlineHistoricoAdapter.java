/*
 * Binds approval observation records to list rows. getContentView builds each row from an
 * AprovacaoOnlineHistoricoView wrapped in a padded, transparent layout. createViewHolder finds
 * that row's image and two labels through shared numeric IDs, and onBind fills them from one
 * ObservacaoAprovacaoTO. The record's status code picks the row icon, its signature becomes the
 * title and its observation text becomes the body. The IDs in ViewHolder must match the ones
 * AprovacaoOnlineHistoricoView sets, or the lookups return null and binding throws a
 * NullPointerException.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.adapter.historico;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;

public class AprovacaoOnlineHistoricoAdapter extends WsRecyclerAdapter<Long, AprovacaoOnlineHistoricoAdapter.ViewHolder, ObservacaoAprovacaoTO> {

    /**
     * Used only to give the row view a context in getContentView.
     */
    private AprovacaoOnlineListagemActivity mActivity;

    public AprovacaoOnlineHistoricoAdapter(AprovacaoOnlineListagemActivity profissionalActivity) {
        this.mActivity = profissionalActivity;
    }

    @Override
    public Long getIdItem(ObservacaoAprovacaoTO item) {
        // Each row is identified by the observation's own id, which is why Long is the adapter's
        // first type argument.
        return item.getIdObservacaoAprovacao();
    }

    @Override
    public void onBind(ViewHolder holder, final int position, ObservacaoAprovacaoTO to) {

        String sglTSA = to.getSglTipoSituacaoAprovacao();

        // A null code skips the icon change. So does any code other than the five listed, which
        // leaves whatever image the holder already shows, such as the pending drawable the row
        // view starts with.
        if(sglTSA != null) {

            if(sglTSA.equals("PD")) {
                holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_amarelo_pendente_dp24);
            }
            else if(sglTSA.equals("AP")) {
                holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_verde_aprovada_dp24);
            }
            else if(sglTSA.equals("RP")) {
                holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_vermelho_reprovada_dp24);
            }
            else if(sglTSA.equals("CA")) {
                holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24);
            }
            else if(sglTSA.equals("CT")) {
                holder.imgSituacaoAprovacao.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
            }
        }

        // The title and body are set on every bind, whatever the status code, so they always match
        // the current record.
        holder.lblTitulo.setText(to.getAssinatura());
        holder.lblObservacao.setText(to.getObservacao());

    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends WsViewHolder<ObservacaoAprovacaoTO> {

        /**
         * AprovacaoOnlineHistoricoView reads these constants when it calls setId, so changing a
         * value here keeps both sides in step.
         */
        public static final int ID_APROVACAO = 0x5;
        public static final int ID_TITULO = 0xa;
        public static final int ID_OBSERVACAO = 0x14;

        private final ImageView imgSituacaoAprovacao;
        private final WsLabel lblTitulo;
        private final WsLabel lblObservacao;

        public ViewHolder(View itemView) {
            super(itemView);

            // The casts assume the view types that AprovacaoOnlineHistoricoView creates for these
            // IDs: an ImageView and two WsLabels.
            imgSituacaoAprovacao = (ImageView) itemView.findViewById(ID_APROVACAO);
            lblTitulo = (WsLabel) itemView.findViewById(ID_TITULO);
            lblObservacao = (WsLabel) itemView.findViewById(ID_OBSERVACAO);
        }

        @Override
        public void configureActions(final int position, final ObservacaoAprovacaoTO to) {
        }

    }

    /**
     * Wraps a new row view in the given root, with padding of 4 on each side and a transparent
     * background, and returns the root from the chained call.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        return mRootView.padding(4,4,4,4)
                .backgroundColor(Color.TRANSPARENT)
                .addViewMatchWrap(new AprovacaoOnlineHistoricoView(mActivity));
    }

}
