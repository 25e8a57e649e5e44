/*
 * Backs a checklist of sort criteria in which each row has a check icon, a description and an up
 * arrow. Tapping the check icon toggles the item, records it in itensChecked by id and marks it as
 * the last edited item so its icon animates on the next redraw. Tapping the up arrow swaps the
 * item's ordem with the item above it. After every change the list is copied, sorted and swapped
 * in through setItemList, and then notifyDataSetChanged redraws the rows. The list in itens, not
 * the ArrayAdapter's own storage, is what getCount, getItem and getView read.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SelecionaClienteNovoSearchAvancadoListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelecionaClienteNovoSearchAvancadoListViewAdapter extends ArrayAdapter<SelecionaClienteNovoSearchAvancadoListTO> {

    /**
     * The ids are given to the child views in getLayout and used in getView to look them up again.
     */
    public static class ViewHolder {
        public WsLabel lblDescricao;
        public ImageView imgChk, imgViewUp;

        static final int ID_IMGCHK = 1;
        static final int ID_LBLDESCRICAO = 2;
        static final int ID_IMGVIEWUP = 3;
    }

    public List<SelecionaClienteNovoSearchAvancadoListTO> itens;
    private final SelecionaClienteNovoActivity activity;
    private int dpi_16;
    /**
     * Holds checked items keyed by id; only the check icon's click handler adds or removes
     * entries, so items that arrive already checked through setItemList are not recorded here.
     */
    public Map<Long, SelecionaClienteNovoSearchAvancadoListTO> itensChecked = new HashMap<Long, SelecionaClienteNovoSearchAvancadoListTO>();

    final int INVALID_ID = -1;
    /**
     * Id of the item whose check state was just toggled, so that only that row animates; -1 means
     * no row animates.
     */
    long lasEdited = -1;

    public SelecionaClienteNovoSearchAvancadoListViewAdapter(
            final SelecionaClienteNovoActivity activity,
            List<SelecionaClienteNovoSearchAvancadoListTO> listDataHeader) {
        // The superclass gets no objects, so its internal list stays empty and the overrides below
        // read from itens instead.
        super(activity, android.R.layout.simple_dropdown_item_1line);

        this.activity = activity;
        this.itens = listDataHeader;

        DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
        // Converts 16 dp to pixels for the current screen; at a density of 2.0 this gives 32 px.
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
    }

    /**
     * Builds one row: a check icon and an up arrow, each with 16 dp padding and weight 0, around a
     * description with weight 1 that fills the width between them.
     */
    private View getLayout() {
        final WsLinearLayout layout = new WsLinearLayout(this.activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        final WsLinearLayout linha = new WsLinearLayout(this.activity);
        linha.setOrientation(LinearLayout.HORIZONTAL);

        final ImageView imgChk = new ImageView(this.activity);
        imgChk.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imgChk.setImageResource(0);
        imgChk.setClickable(true);
        imgChk.setId(ViewHolder.ID_IMGCHK);
        imgChk.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
        linha.addViewWrapWrap(imgChk, 0f);

        final WsLabel lblDescricao = new WsLabel(this.activity);
        lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
        lblDescricao.setTypeface(null, Typeface.NORMAL);
        lblDescricao.setPadding(0, dpi_16, 0, 0);
        lblDescricao.setId(ViewHolder.ID_LBLDESCRICAO);
        linha.addViewWrapWrap(lblDescricao, 1f);

        final ImageView imgViewUp = new ImageView(this.activity);
        imgViewUp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imgViewUp.setImageResource(R2.drawable.ic_mono_mover_para_cima_dp24);
        imgViewUp.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
        imgViewUp.setClickable(true);
        imgViewUp.setId(ViewHolder.ID_IMGVIEWUP);
        linha.addViewWrapWrap(imgViewUp, 0f);

        layout.addViewMatchWrap(linha, 1f);

        return layout;
    }

    public void setItemList(List<SelecionaClienteNovoSearchAvancadoListTO> itens) {
        // Sorts the given list in place by the items' natural ordering and then adopts it, so the
        // caller's list object is reordered as well.
        Collections.sort(itens);
        this.itens = itens;
    }

    @Override
    public SelecionaClienteNovoSearchAvancadoListTO getItem(int position) {
        // Returns null for any position outside the list, for example position 5 in a list of 5
        // items.
        if (position > this.itens.size() - 1 || position < 0)
            return null;
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Gives the item's own id for valid positions and -1 for any other position.
        if ((position >= 0) && (position < this.itens.size())) {
            SelecionaClienteNovoSearchAvancadoListTO item = getItem(position);
            return item != null ? item.getId() : INVALID_ID;
        } else {
            return INVALID_ID;
        }
    }

    @Override
    public int getCount() {
        return this.itens.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SelecionaClienteNovoSearchAvancadoListTO to = getItem(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = getLayout();
            holder = new ViewHolder();

            holder.imgChk = (ImageView) convertView.findViewById(ViewHolder.ID_IMGCHK);
            holder.lblDescricao = (WsLabel) convertView.findViewById(ViewHolder.ID_LBLDESCRICAO);
            holder.imgViewUp = (ImageView) convertView.findViewById(ViewHolder.ID_IMGVIEWUP);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The up arrow shows only for checked items whose tipo is not 0.
        if (to.getTipo() != 0 && to.isChecked()) {
            holder.imgViewUp.setVisibility(View.VISIBLE);
        } else {
            holder.imgViewUp.setVisibility(View.GONE);
        }

        if (to.isChecked()) {
            // Only the row whose id equals lasEdited gets a fade: in over 150 ms when checking,
            // out over 1 ms when unchecking.
            if (to.getId() == lasEdited) {

                Animation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(150);

                holder.imgChk.setAnimation(fadeIn);
            }
            holder.imgChk.setImageResource(R2.drawable.ic_verde_marcado_dp24);
        } else {
            if (to.getId() == lasEdited) {

                Animation fadeOut = new AlphaAnimation(1, 0);
                fadeOut.setInterpolator(new DecelerateInterpolator());
                fadeOut.setDuration(1);

                holder.imgChk.setAnimation(fadeOut);
            }
            holder.imgChk.setImageResource(R2.drawable.ic_verde_desmarcado_dp24);
        }

        holder.lblDescricao.setText(to.getDescricao());

        holder.imgChk.setOnClickListener(new OnClickListener() {

            @Override
            public void onClickHandler(View view) throws Exception {
                // Works on a copy of the list, flips the item's checked flag and updates
                // itensChecked to match, then re-sorts the copy through setItemList.
                final ArrayList<SelecionaClienteNovoSearchAvancadoListTO> itensAtualizar = new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>(
                        itens);
                lasEdited = to.getId();
                if (to.isChecked()) {
                    itensChecked.remove(to.getId());
                    int index = itens.indexOf(to);
                    to.setChecked(false);
                    itensAtualizar.set(index, to);
                } else {
                    itensChecked.put(to.getId(), to);
                    int index = itens.indexOf(to);
                    to.setChecked(true);
                    itensAtualizar.set(index, to);
                }
                setItemList(itensAtualizar);
                notifyDataSetChanged();
            }
        });

        holder.imgViewUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                // Clearing lasEdited keeps a move from replaying the last check animation.
                lasEdited = -1;
                if (to.getOrdem() != 0) {
                    final ArrayList<SelecionaClienteNovoSearchAvancadoListTO> itensAtualizar = new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>(
                            itens);
                    SelecionaClienteNovoSearchAvancadoListTO toEdicao = to;
                    int indexSubir = itens.indexOf(to);
                    // For an item at index 3, the item at index 2 gets ordem 3 and the tapped item
                    // gets ordem 2; the swapped copy is then sorted again through setItemList.
                    int indexDescer = indexSubir - 1;
                    SelecionaClienteNovoSearchAvancadoListTO toDescer = itens.get(indexDescer);
                    toDescer.setOrdem(indexSubir);
                    toEdicao.setOrdem(indexDescer);
                    itensAtualizar.set(indexSubir, toEdicao);
                    itensAtualizar.set(indexDescer, toDescer);
                    setItemList(itensAtualizar);
                    notifyDataSetChanged();
                }

            }
        });

        return convertView;
    }

    /**
     * Replaces the whole list, which is sorted in place, and redraws the rows; itensChecked is
     * left unchanged.
     */
    public void atualizarItensSelecionados(List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {
        setItemList(classificacaoList);
        notifyDataSetChanged();
    }
}
