/*
 * Shows a RecyclerView list in which each item is a product header followed by one sub-row for
 * each of that product's rupture types. The header has the name, code, add and remove buttons, and
 * each sub-row has the type, an image count and image and remove buttons. All views are built in
 * code and given fixed ids from RupturaViewHolder, so holders find their widgets by id.
 * onCreateViewHolder builds only the header, and onBindViewHolder rebuilds the sub-rows and a
 * closing separator under it on every bind. Add and remove clicks go to RupturaFragment. Image
 * clicks open the image registration activity, first asking the activity to start the visit if it
 * has not started.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.CadastroImagemAtendimentoGenericActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.RupturaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTipoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.util.api.AppMessages;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RupturaListViewAdapter extends RecyclerView.Adapter<RupturaViewHolder> {
    private LinkedList<Long> idProdutoList;
    private long mLastClickTime = 0;

    /**
     * Pixel sizes worked out once from dp through the display density, with the fraction truncated
     * by the int cast; at density 1.5, dpi_5 is 7.5 and becomes 7 px, and dpi_16 is 24 px.
     */
    private int dpi_16;
    private int dpi_10;
    private int dpi_24;
    private int dpi_8;
    private int dpi_5;
    private int dpi_1;
    private AtendimentoActivity activity;
    /**
     * May be null, in which case getItemCount reports 0; atualizarProdutosList replaces it.
     */
    private List<PromotorProdutoRupturaTO> rupturas;
    private RupturaFragment fragment;

    public RupturaListViewAdapter(AtendimentoActivity context, List<PromotorProdutoRupturaTO> rupturas, RupturaFragment fragment) {
        activity = context;
        this.rupturas = rupturas;
        this.fragment = fragment;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
    }

    /**
     * Builds the header for one item; the vertical root takes the LAYOUT_ROOT id and holds
     * layoutGeral as its first child, and onBindViewHolder relies on that position when it strips
     * and rebuilds the rows below it.
     */
    public View getView() {
        LinearLayout layoutRoot = new LinearLayout(activity);
        AbsListView.LayoutParams layout_params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        layoutRoot.setLayoutParams(layout_params);
        layoutRoot.setOrientation(LinearLayout.VERTICAL);
        layoutRoot.setId(RupturaViewHolder.LAYOUT_ROOT);

        LinearLayout layoutGeral = new LinearLayout(activity);
        layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
        layoutGeral.setGravity(Gravity.CENTER_VERTICAL);
        layoutGeral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutGeral.setId(RupturaViewHolder.LAYOUT_GERAL);
        layoutGeral.setPadding(0, dpi_5, dpi_5, dpi_5);

        LinearLayout layoutInformacoes = new LinearLayout(activity);
        layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets the text column take the width left over, while the two buttons, at weight
        // 0, keep their own size at the right end.
        layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layoutInformacoes.setPadding(dpi_16, dpi_8, 0, dpi_8);

        WsLabel lblProduto = new WsLabel(activity, 1);
        lblProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lblProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblProduto.setId(RupturaViewHolder.PRODUTO);
        lblProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layoutInformacoes.addView(lblProduto);

        WsLabel lblCodProduto = new WsLabel(activity, 1);
        lblCodProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblCodProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblCodProduto.setId(RupturaViewHolder.COD_PRODUTO);
        lblCodProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layoutInformacoes.addView(lblCodProduto);

        layoutGeral.addView(layoutInformacoes);

        WsImageButton imgAdd = new WsImageButton(activity);
        imgAdd.setId(RupturaViewHolder.IMAGE_ADD);
        imgAdd.setBackgroundResource(R2.drawable.bs_list_selector);
        imgAdd.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_adicionar));
        imgAdd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        layoutGeral.addView(imgAdd);

        WsImageButton imgRemoverProduto = new WsImageButton(activity);
        imgRemoverProduto.setBackgroundResource(R2.drawable.bs_list_selector);
        imgRemoverProduto.setId(RupturaViewHolder.IMAGE_REMOVER_PROD);
        imgRemoverProduto.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
        imgRemoverProduto.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        layoutGeral.addView(imgRemoverProduto);

        layoutRoot.addView(layoutGeral);

        return layoutRoot;
    }

    /**
     * Builds one rupture sub-row; the row is clickable with a selector background so a tap
     * anywhere on it can open the images, and it is never held by RecyclerView itself, only added
     * into a header's root during binding.
     */
    public View getChildView() {
        LinearLayout layTipoRuptura = new LinearLayout(activity);
        layTipoRuptura.setGravity(Gravity.CENTER_VERTICAL);
        layTipoRuptura.setOrientation(LinearLayout.HORIZONTAL);
        layTipoRuptura.setPadding(dpi_16, dpi_5, dpi_5, dpi_5);
        layTipoRuptura.setId(RupturaViewHolder.ID_LAYOUT_GERAL_RUPTURA);
        layTipoRuptura.setBackgroundResource(R2.drawable.bs_list_selector);
        layTipoRuptura.setClickable(true);

        LinearLayout layoutInformacoes = new LinearLayout(activity);
        layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
        layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layoutInformacoes.setPadding(0, dpi_8, 0, dpi_8);

        WsLabel lblRuptura = new WsLabel(activity, 1);
        lblRuptura.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lblRuptura.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblRuptura.setId(RupturaViewHolder.RUPTURA);
        layoutInformacoes.addView(lblRuptura, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        WsLabel lblQtdImagens = new WsLabel(activity, 1);
        lblQtdImagens.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblQtdImagens.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblQtdImagens.setId(RupturaViewHolder.QTD_IMAGENS);
        layoutInformacoes.addView(lblQtdImagens, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        layTipoRuptura.addView(layoutInformacoes);

        WsImageButton imgImagem = new WsImageButton(activity);
        imgImagem.setBackgroundResource(R2.drawable.bs_list_selector);
        imgImagem.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_imagem_dp24));
        imgImagem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        imgImagem.setId(RupturaViewHolder.IMAGE_IMAGEM);
        layTipoRuptura.addView(imgImagem);

        WsImageButton imgRemover = new WsImageButton(activity);
        imgRemover.setBackgroundResource(R2.drawable.bs_list_selector);
        imgRemover.setId(RupturaViewHolder.IMAGE_REMOVER);
        imgRemover.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
        imgRemover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        layTipoRuptura.addView(imgRemover);

        return layTipoRuptura;
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0, so every item shares one view type and any holder can be
        // reused for any product.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return rupturas != null ? rupturas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RupturaViewHolder holder, int position) {
        // Final so the click listeners set below capture the product of this bind, not a later
        // one.
        final PromotorProdutoRupturaTO to = rupturas.get(position);

        holder.lblProduto.setText(to.getProduto().getDescricao());
        holder.lblCodProduto.setText("Código: " + to.getCodigoProduto());

        // Keep only the product header and rebuild the rupture rows below it
        View aux = holder.layoutRoot.getChildAt(0);
        // Holders are recycled, so without this the sub-rows and separator of a previously bound
        // product would stay and pile up under the new header.
        holder.layoutRoot.removeAllViews();
        holder.layoutRoot.addView(aux);

        for (final AtendimentoTipoRupturaTO item : to.getAtTipoRuptura()) {
            // The holder searches only this fresh sub-row, so its header fields come back null and
            // only the sub-row fields are used; these views are created anew on each bind.
            RupturaViewHolder childrenHolder = new RupturaViewHolder(activity, getChildView());
            childrenHolder.lblRuptura.setText(item.getTipoProdutoRuptura().getDescricao());

            Set<Long> imgs = item.getImagens();
            // A set of three ids shows "(3) Imagens"; a null set shows "(0) Imagens".
            childrenHolder.lblQtdImagens.setText("(" + String.valueOf(imgs != null ? imgs.size() : 0) + ") Imagens");
            holder.layoutRoot.addView(childrenHolder.layoutRootFilho);

            // Removal is left to the fragment, which receives both the product and the rupture
            // type.
            childrenHolder.imgRemover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.removeRuptura(to, item);
                }
            });

            childrenHolder.imgImagem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    abrirTelaCadastroImg(item);
                }
            });

            // The whole row and the image button lead to the same image screen.
            childrenHolder.layoutRootFilho.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    abrirTelaCadastroImg(item);
                }
            });
        }
        // Closes the item with a 1 dp separator, which the next bind of this holder strips along
        // with the sub-rows.
        holder.layoutRoot.addView(WsAndroidViewUtil.getSeparatorV(activity, dpi_1, null));

        // Listeners are reassigned on each bind so the buttons act on the product now shown;
        // errors from opening the dialog go to AndroidExceptionHandler instead of propagating.
        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment.abreDialogRupturas(to);
                } catch (Exception e) {
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

        holder.imgRemoverProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.removeProduto(to);
            }
        });
    }

    /**
     * Opens the image screen at once when the visit is started; otherwise it shows the
     * required-start dialog and hands it a callback that opens the screen for the same rupture
     * item.
     */
    private void abrirTelaCadastroImg(final AtendimentoTipoRupturaTO item) {
        if (activity.isAtendimentoIniciado()) {
            startTelaCadastroImg(item);
        } else {
            activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
                @Override
                public void callback() throws Exception {
                    startTelaCadastroImg(item);
                }
            });
        }
    }

    /**
     * Passes the visit id, a title from AppMessages and the rupture record id to the image
     * activity; failures are handled by AndroidExceptionHandler.
     */
    private void startTelaCadastroImg(AtendimentoTipoRupturaTO item) {
        try {

            Intent i = new Intent(activity, CadastroImagemAtendimentoGenericActivity.class);
            i.putExtra("IDATENDIMENTO", activity.getIdAtendimento());
            i.putExtra("TITULO", AppMessages.get("agenda.resumo.imagem.group"));
            // The gallery button is shown only when the camera setting is 0.
            i.putExtra("EXIBIRBTNGALERIA", activity.getController().getAtendimentoConfig().getIdnImgDaCamera() == 0);
            i.putExtra("FRAGMENT", 30);
            i.putExtra("IDATENDIRUPTURA", item.getIdAtendimentoRuptura());

            // Started through the fragment, so the result comes back to the fragment's
            // onActivityResult with this request code.
            fragment.startActivityForResult(i, 25008);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * viewType is ignored since there is a single type, and only the header is built here;
     * sub-rows are added in onBindViewHolder.
     */
    @Override
    public RupturaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView();
        RupturaViewHolder viewHolder = new RupturaViewHolder(activity, view);
        return viewHolder;
    }

    /**
     * Only swaps the list reference; nothing here notifies the adapter, so rows change once the
     * caller notifies it or the list is rebound.
     */
    public void atualizarProdutosList(List<PromotorProdutoRupturaTO> lista) {
        rupturas = lista;
    }
}
