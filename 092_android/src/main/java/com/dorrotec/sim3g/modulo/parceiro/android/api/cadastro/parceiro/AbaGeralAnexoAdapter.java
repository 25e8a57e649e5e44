/*
 * Recycler adapter for the attachment rows, keyed by attachment id. It keeps the selected
 * attachments in a map that outlives view recycling and serves as the source of truth for each
 * row's check state. Each row's layout is built in code, with view ids that the ViewHolder looks
 * up. When a row's check changes, the adapter updates the map and forwards the event to the
 * listener given by the tab. Download taps go to the activity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ParceiroAnexoTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AbaGeralAnexoAdapter extends WsRecyclerAdapter<Long, AbaGeralAnexoAdapter.ViewHolder, ParceiroAnexoTO> {

    private CadastroClienteActivity mActivity;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Keyed by getIdParceiroAnexo; onBind reads it to set each recycled row's check.
     * limparProdutosSelecionados replaces the map rather than clearing it.
     */
    private Map<Long, ParceiroAnexoTO> selecionados = new HashMap<>();
    /**
     * Read once at construction; a later change to the permission is not seen by existing rows.
     */
    private boolean isPermiteEditar;

    public AbaGeralAnexoAdapter(CadastroClienteActivity activity,
                                CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super();
        mActivity = activity;
        this.onCheckedChangeListener = onCheckedChangeListener;
        isPermiteEditar = mActivity.isUsuarioPossuiPermissaoAnexoEditarAdicionar();
    }

    /**
     * Checking puts every item of mItens into the map and rebinds all rows; unchecking goes
     * through limparProdutosSelecionados, which also notifies.
     */
    public void selecionarTodos(boolean isChecked) {
        if (isChecked) {
            for (ParceiroAnexoTO item : mItens) {
                selecionados.put(item.getIdParceiroAnexo(), item);
            }
            notifyDataSetChanged();
        } else {
            limparProdutosSelecionados();
        }
    }

    public void limparProdutosSelecionados() {
        selecionados = new HashMap<>();
        notifyDataSetChanged();
    }

    /**
     * Returns a new set, so the caller and later selection changes cannot affect each other.
     */
    public Set<Long> getIdsAnexosSelecionados() {
        return new HashSet<>(selecionados.keySet());
    }

    @Override
    public Long getIdItem(ParceiroAnexoTO item) {
        return item.getIdParceiroAnexo();
    }

    @Override
    public void removerItensByID(Set<Long> idItens) {
        super.removerItensByID(idItens);
        for (Long id : idItens) {
            selecionados.remove(id);
        }
    }

    @Override
    public void removerItemByID(Long idItem) {
        super.removerItemByID(idItem);
        selecionados.remove(idItem);
    }


    @Override
    public void onBind(final ViewHolder holder, int position, final ParceiroAnexoTO to) {
        if (!isPermiteEditar) {
            holder.check.setVisibility(View.GONE);
        } else {
            holder.check.setVisibility(View.VISIBLE);

            // IMPORTANTE: NAO REMOVER OU REALOCAR ESTA LINHA!
            // Evita disparar o listener anterior, se houver, ao alterar o estado do check.
            holder.check.setOnCheckedChangeListener(null);

            if (selecionados.containsKey(to.getIdParceiroAnexo())) {
                holder.check.setChecked(true);
            } else {
                holder.check.setChecked(false);
            }

        }
        holder.lblDescricao.setText(to.getNomeArquivo());
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Looks up its views by the fixed ids that getContentView assigns, so those ids and the casts
     * here must match that layout.
     */
    public class ViewHolder extends WsViewHolder<ParceiroAnexoTO> {

        /**
         * Set through setId in getContentView; changing a value here needs the same change there.
         */
        final static int ID_NOME = 10;
        final static int ID_DESCRICAO = 30;
        final static int ID_DOWNLOAD = 100;

        final WsCheckBox check;
        final WsLabel lblDescricao;
        final ImageView imgDownload;


        public ViewHolder(View itemView) {
            super(itemView);
            check = (WsCheckBox) itemView.findViewById(ID_NOME);
            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            imgDownload = (ImageView) itemView.findViewById(ID_DOWNLOAD);
        }

        @Override
        public void configureActions(int position, final ParceiroAnexoTO to) {
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selecionados.put(to.getIdParceiroAnexo(), to);
                    } else {
                        selecionados.remove(to.getIdParceiroAnexo());
                    }
                    // Passes null as the button, so the receiver must not rely on its first
                    // argument.
                    onCheckedChangeListener.onCheckedChanged(null, isChecked);
                }
            });

            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.baixarArquivo(to);
                }});
        }
    }

    @Override
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(WsLinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 0, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);

        WsLinearLayout mContentView = new WsLinearLayout(mActivity);
        mContentView.setBackgroundColor(Color.TRANSPARENT);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        mContentView.setPadding(0, 0, 8, 8);

        WsLinearLayout mColunaSituacao = new WsLinearLayout(mActivity);
        mColunaSituacao.setGravity(Gravity.CENTER_VERTICAL);
        mColunaSituacao.setPadding(4, 4, 4, 4);
        WsCheckBox wsRoundTextView = new WsCheckBox(mActivity);
        wsRoundTextView.setId(ViewHolder.ID_NOME);
        // getDimension returns pixels as a float; the cast truncates it, and the same value is
        // used for both width and height.
        int dimension = (int) mActivity.getResources().getDimension(R2.dimen.dp_40);
        mColunaSituacao.addView(wsRoundTextView, dimension, dimension);
        mContentView.addViewWrapMatch(mColunaSituacao, 0f);

        WsLinearLayout mColunaInformacao = new WsLinearLayout(mActivity);
        mColunaInformacao.setOrientation(WsLinearLayout.VERTICAL);
        mColunaInformacao.setGravity(Gravity.CENTER_VERTICAL);

        WsLabel lblDescricao = new WsLabel(mActivity);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setId(ViewHolder.ID_DESCRICAO);
        mColunaInformacao.addViewMatchWrap(lblDescricao);

        mContentView.addViewMatchMatch(mColunaInformacao, 1f);

        WsLinearLayout mColunaDois = new WsLinearLayout(mActivity);
        mColunaDois.setOrientation(WsLinearLayout.VERTICAL);


        WsLinearLayout mLinhaUm = new WsLinearLayout(mActivity);
        mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
        ImageView imgDownload = new ImageView(mActivity);
        imgDownload.setPadding(16,16,16,16);
        imgDownload.setImageResource(R2.drawable.ic_mono_importar_dp24);
        imgDownload.setBackgroundResource(R2.drawable.bs_list_selector);
        imgDownload.setId(ViewHolder.ID_DOWNLOAD);

        mLinhaUm.addViewWrapWrap(imgDownload, 1f);
        mColunaDois.addViewWrapMatch(mLinhaUm, 1f);
        mContentView.addViewWrapMatch(mColunaDois, 0f);
        mRootView.addView(mContentView);

        return mRootView;
    }


}
