/*
 * Supplies a RecyclerView with one row per attended item, building every row's view tree in code
 * rather than from XML. onCreateViewHolder calls getView to build the tree, and
 * AtendimentoItemViewHolder then finds its views through the integer ids assigned here.
 * onBindViewHolder fills the labels from the item at that position and wires the row's remove
 * button to the fragment. The list is held by reference and can be swapped with
 * atualizarProdutosList.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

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
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AtendimentoItemFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;

import java.util.List;

public class AtendimentoItemListViewAdapter extends RecyclerView.Adapter<AtendimentoItemViewHolder> {

    /**
     * The activity supplies the context for new views, the display metrics for dp conversion and
     * the drawable resources.
     */
    private AtendimentoActivity activity;
    /**
     * Backing list for the rows; may be null, in which case getItemCount reports no rows.
     */
    private List<AtendimentoItemTO> itensAtendidos;
    /**
     * Receives the remove request when a row's remove button is tapped.
     */
    private AtendimentoItemFragment fragment;

    /**
     * Spacing values in pixels, computed once from dp so each bind does not repeat the conversion.
     */
    private int dpi_16;
    private int dpi_8;
    private int dpi_5;
    private int dpi_1;

    public AtendimentoItemListViewAdapter(AtendimentoActivity context, List<AtendimentoItemTO> itensAtendidos, AtendimentoItemFragment fragment) {

        this.activity = context;
        this.itensAtendidos = itensAtendidos;
        this.fragment = fragment;

        // applyDimension multiplies the dp value by the screen density, and the int cast
        // truncates: at density 1.5, 5 dp gives 7.5 and is stored as 7 px.
        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        this.dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        this.dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        this.dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

    }

    /**
     * Builds a fresh row tree with a vertical root holding a horizontal bar; the bar holds an
     * information column and the remove button. The ids set here must match the constants
     * AtendimentoItemViewHolder looks up, or its fields stay null.
     */
    public View getView() {

        WsLinearLayout layoutRoot = new WsLinearLayout(activity);
        // AbsListView.LayoutParams is used for the root because it is the child handed to the
        // list, while the inner views use LinearLayout.LayoutParams.
        layoutRoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        layoutRoot.setOrientation(LinearLayout.VERTICAL);
        // onBindViewHolder relies on this root having the bar as its child 0.
        layoutRoot.setId(AtendimentoItemViewHolder.LAYOUT_ROOT);

        WsLinearLayout layoutGeral = new WsLinearLayout(activity);
        layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
        layoutGeral.setGravity(Gravity.CENTER_VERTICAL);
        layoutGeral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutGeral.setId(AtendimentoItemViewHolder.LAYOUT_GERAL);
        // No left padding here; the information column adds its own 16 dp left inset instead.
        layoutGeral.setPadding(0, dpi_5, dpi_5, dpi_5);

        WsLinearLayout layoutInformacoes = new WsLinearLayout(activity);
        layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets the information column take all width the remove button leaves over.
        layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layoutInformacoes.setPadding(dpi_16, dpi_8, 0, dpi_8);

        WsLabel lblProduto = new WsLabel(activity, 1);
        lblProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        lblProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        lblProduto.setId(AtendimentoItemViewHolder.PRODUTO);
        layoutInformacoes.addViewMatchWrap(lblProduto, 1f);

        WsLinearLayout layoutCodigoProduto = new WsLinearLayout(activity);

        // Fixed caption for the product code; its value goes in the label that follows, which has
        // an id so the holder can set it per row.
        WsLabel lblCodProduto = new WsLabel(activity, "atendimento.itensatendidos.label.codigo" , true, 1);
        lblCodProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblCodProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutCodigoProduto.addViewMatchWrap(lblCodProduto, 1f);

        WsLabel lblCodProdutoValor = new WsLabel(activity, 1);
        lblCodProdutoValor.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblCodProdutoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblCodProdutoValor.setId(AtendimentoItemViewHolder.COD_PRODUTO);
        layoutCodigoProduto.addViewMatchWrap(lblCodProdutoValor, 1f);

        layoutInformacoes.addViewMatchWrap(layoutCodigoProduto, 1f);

        WsLinearLayout layoutCodigoAdicional = new WsLinearLayout(activity);

        // Same caption/value pairing as the code row, used for the additional code.
        WsLabel lblCodAdicProduto = new WsLabel(activity, "atendimento.itensatendidos.label.codigo.adicional", true, 1);
        lblCodAdicProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblCodAdicProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        layoutCodigoAdicional.addViewMatchWrap(lblCodAdicProduto, 1f);

        WsLabel lblCodAdicProdutoValor = new WsLabel(activity, 1);
        lblCodAdicProdutoValor.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblCodAdicProdutoValor.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        lblCodAdicProdutoValor.setId(AtendimentoItemViewHolder.COD_ADIC_PRODUTO);
        layoutCodigoAdicional.addViewMatchWrap(lblCodAdicProdutoValor, 1f);

        layoutInformacoes.addView(layoutCodigoAdicional);

        layoutGeral.addView(layoutInformacoes);

        WsImageButton imgRemoverProduto = new WsImageButton(activity);
        imgRemoverProduto.setBackgroundResource(R2.drawable.bs_list_selector);
        imgRemoverProduto.setId(AtendimentoItemViewHolder.IMAGE_REMOVER_PROD);
        imgRemoverProduto.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
        // Weight 0 keeps the button at its natural size on the right edge of the bar.
        imgRemoverProduto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
        layoutGeral.addView(imgRemoverProduto);

        layoutRoot.addView(layoutGeral);

        return layoutRoot;
    }


    /**
     * Defers to the base adapter, so every row shares a single view type and any holder can be
     * recycled for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return itensAtendidos != null ? itensAtendidos.size() : 0;
    }

    @Override
    public void onBindViewHolder(final AtendimentoItemViewHolder holder, int position) {

        // The item is captured as final so the click listener below removes this exact object, not
        // whatever later sits at this position.
        final AtendimentoItemTO to = itensAtendidos.get(position);

        holder.lblProduto.setText(to.getProduto().getDescricao());
        holder.lblCodProduto.setText(to.getCodigoProduto());
        holder.lblCodAdicionalProduto.setText(to.getCodigoAdicionalProduto());

        // Keep only the item content and append a single separator below it
        View aux = holder.layoutRoot.getChildAt(0);

        holder.layoutRoot.removeAllViews();
        holder.layoutRoot.addView(aux);
        holder.layoutRoot.addView(WsAndroidViewUtil.getSeparatorV(activity, dpi_1, null));

        holder.imgRemoverProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment.removerItem(to);
                } catch (DAOException e) {
                    // A DAOException from the removal is passed to the shared handler instead of
                    // propagating out of the click callback.
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

    }

    /**
     * parent and viewType are not used; every holder gets a newly built tree from getView.
     */
    @Override
    public AtendimentoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView();
        AtendimentoItemViewHolder viewHolder = new AtendimentoItemViewHolder(activity, view);
        return viewHolder;
    }

    /**
     * Only replaces the list reference and does not notify the adapter, so the rows change only
     * after the caller triggers a notify call.
     */
    public void atualizarProdutosList(List<AtendimentoItemTO> lista){
        this.itensAtendidos = lista;
    }
}
