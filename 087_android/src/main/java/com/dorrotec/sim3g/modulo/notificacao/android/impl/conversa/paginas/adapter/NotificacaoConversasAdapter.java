/*
 * Binds conversation listing entries to rows built by NotificacaoConversasView: a user picture, a
 * title, the last message, and its date and time. A tap on a row opens that user's conversation in
 * ConversaListagemActivity. Rows come from getContentView, ViewHolder resolves their children
 * through ids shared with the view class, and onBind fills them in and starts loading the user's
 * picture. Ordering, keying and the shared activity follow the same scheme as NotificacaoAdapter.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.paginas.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;

import java.util.Comparator;

public class NotificacaoConversasAdapter extends WsRecyclerAdapter<Long, NotificacaoConversasAdapter.ViewHolder, ConversaListagemTO> {

    private ConversaListagemActivity mActivity;

    public NotificacaoConversasAdapter(ConversaListagemActivity activity) {
        super((Comparator<ConversaListagemTO>) (objeto1, objeto2) -> {
            // Reversed comparison, so the base adapter orders entries opposite to
            // ConversaListagemTO's natural compareTo order.
            return objeto2.compareTo(objeto1);
        });
        this.mActivity = activity;
    }

    @Override
    public Long getIdItem(ConversaListagemTO to) {
        return to.getId();
    }

    @Override
    public void onBind(ViewHolder holder, int position, ConversaListagemTO to) {
        holder.lblTitulo.setText(to.getTitulo());
        ConversaTO mensagem = to.getUltimaMensagem();

        // With no last message, the three labels are emptied so a recycled row shows no text from
        // its previous entry.
        if (mensagem != null) {
            holder.lblUltimaMensagem.setText(mensagem.getMensagemDecrypt());

            // The date appears only for messages not sent today. INVISIBLE keeps its space so the
            // time column layout does not shift.
            if (!mensagem.isEnviadaHoje()) {
                holder.lblData.setVisibility(View.VISIBLE);
                holder.lblData.setText(mensagem.getDataCadastro());
            } else {
                holder.lblData.setVisibility(View.INVISIBLE);
            }
            holder.lblHora.setText(mensagem.getHoraCadastro());
        } else {
            holder.lblUltimaMensagem.setText("");
            holder.lblData.setText("");
            holder.lblHora.setText("");
        }

        // The picture request runs whether or not there is a last message. It is keyed by the
        // entry's user image id, and the person icon is given both as the placeholder and as the
        // error image, so a failed load still shows a generic face.
        ImageLoader.with(mActivity)
                .load(ImageLoader.createUri(UsuarioImagem.class, to.getIdImagemUsuario(), true))
                .placeholder(R2.drawable.ic_mono_pessoa)
                .error(R2.drawable.ic_mono_pessoa)
                .tag("IMAGEMPRODUTO")
                .into(holder.imgUsuario, null);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends WsViewHolder<ConversaListagemTO> {

        /**
         * These values must match the ids set in NotificacaoConversasView. The check icon there
         * gets no id, so this holder never reaches it and it keeps the look it was built with.
         */
        public final static int ID_IMAGEM = 10;
        public final static int ID_TITULO = 20;
        public final static int ID_ULTIMA_MENSAGEM = 40;
        public final static int ID_DATA = 50;
        public final static int ID_HORA = 60;

        ImageView imgUsuario;
        WsLabel lblTitulo;
        WsLabel lblUltimaMensagem;
        WsLabel lblData;
        WsLabel lblHora;

        public ViewHolder(View itemView) {
            super(itemView);
            imgUsuario = itemView.findViewById(ID_IMAGEM);
            lblTitulo = itemView.findViewById(ID_TITULO);
            lblUltimaMensagem = itemView.findViewById(ID_ULTIMA_MENSAGEM);
            lblData = itemView.findViewById(ID_DATA);
            lblHora = itemView.findViewById(ID_HORA);
        }

        @Override
        public void configureActions(int position, ConversaListagemTO to) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.abrirTelaConversaUsuario(to);
                }
            });
        }
    }

    /**
     * Prepares the given root as a full-width vertical container with the screen background,
     * appends one NotificacaoConversasView, and returns that same root.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(4, 0, 4, 0);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        mRootView.addView(new NotificacaoConversasView(mActivity));
        return mRootView;
    }
}
