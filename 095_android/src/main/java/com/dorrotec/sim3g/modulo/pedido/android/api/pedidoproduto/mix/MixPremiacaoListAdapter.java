/*
 * Shows MixPremiacaoTO entries as single text rows in normal type, without any selection. Entries
 * are kept in the adapter's own list instead of ArrayAdapter's storage, so count, item lookup and
 * edits go through that list. Remove and update find entries by getChave.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter que exibe dados das premiações do Mix.
 */
public class MixPremiacaoListAdapter extends ArrayAdapter<MixPremiacaoTO> {

    /**
     * Backing list for all overrides; ArrayAdapter's own storage is never filled.
     */
    private List<MixPremiacaoTO> objects;

    public MixPremiacaoListAdapter(Context context, List<MixPremiacaoTO> objects) {
        super(context, android.R.layout.simple_list_item_1);
        this.objects = objects;
    }

    public MixPremiacaoListAdapter(Context context) {
        this(context, new ArrayList<MixPremiacaoTO>(0));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new TextView is built for every call; the recycled view is not reused.
        MixPremiacaoTO mix = objects.get(position);

        // The dp_10 dimension in pixels pads the left, top and bottom, with none on the right.
        int padding = getContext().getResources().getDimensionPixelSize(R2.dimen.dp_10);

        TextView txtDescricao = new TextView(getContext());
        txtDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        txtDescricao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        txtDescricao.setTypeface(null, Typeface.NORMAL);
        txtDescricao.setPadding(padding, padding, 0, padding);
        txtDescricao.setText(mix.getDescricao());
        return txtDescricao;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public MixPremiacaoTO getItem(int position) {
        return objects.get(position);
    }

    @Override
    public void add(MixPremiacaoTO produto) {
        objects.add(produto);
    }

    @Override
    public void remove(MixPremiacaoTO produto) {
        // Matches by key; an entry whose key is absent leaves the list unchanged.
        int position = getPosition(produto);
        if (-1 != position) {
            objects.remove(position);
        }
    }

    /**
     * Plain index removal; an out-of-range index throws from List.remove.
     */
    public void remove(int position) {
        objects.remove(position);
    }

    /**
     * Keeps the given reference; later changes to that list show through.
     */
    public void setList(List<MixPremiacaoTO> objects) {
        this.objects = objects;
    }

    public void update(MixPremiacaoTO produto) {
        int position = getPosition(produto);
        if (-1 != position) {
            objects.set(position, produto);
        }
    }

    @Override
    public int getPosition(MixPremiacaoTO produto) {
        // Linear scan returning the first key match, or -1.
        for (int index = 0; index < objects.size(); index++) {
            if (objects.get(index).getChave().equals(produto.getChave())) {
                return index;
            }
        }
        return -1;
    }

}
