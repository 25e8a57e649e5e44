/*
 * Shows a list of MixTO entries, one row per item with a bold description and a small icon for
 * entries flagged by isPedido, and can highlight one selected row. Items live in the adapter's own
 * list, not in ArrayAdapter's internal storage, so count, lookup, add, remove and update are all
 * overridden to work on that list. Items are matched by getChave, not by identity, and the
 * selected index is kept in step with removals.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter que exibe dados do Mix.
 */
public class MixListAdapter extends ArrayAdapter<MixTO> {

    /**
     * Index of the highlighted row, or -1 when none; remove(int) shifts it and setList clears it.
     */
    private int selected = -1;
    /**
     * Backing list for every override; the super constructor receives no list, so ArrayAdapter's
     * own storage stays empty.
     */
    private List<MixTO> objects;

    public MixListAdapter(Context context, List<MixTO> objects) {

        // Only a layout resource goes to the parent; the data is held in objects.
        super(context, android.R.layout.simple_list_item_1);
        this.objects = objects;
    }

    public MixListAdapter(Context context) {
        // Starts from an empty growable list so add works right away.
        this(context, new ArrayList<MixTO>(0));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view is ignored and a new row is built on every call.
        MixTO mix = objects.get(position);

        int dp_5 = WsAndroidViewConfiguration.calculaPixels(5);

        LinearLayout linha = new LinearLayout(getContext());
        linha.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        linha.setMinimumHeight(WsAndroidViewConfiguration.calculaPixels(51));

        // Only the row at the selected index gets the pressed background.
        if (position == selected) {
            linha.setBackgroundDrawable(getContext().getResources().getDrawable(R2.drawable.list_selector_background_pressed));
        }
        linha.setPadding(dp_5, 0, dp_5, 0);

        TextView lblDescricao = new TextView(getContext());
        lblDescricao.setText(mix.getDescricao());
        lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        lblDescricao.setTypeface(null, Typeface.BOLD);

        // Weight 1 lets the description take the free width, so the icon added next sits at the
        // right end.
        linha.addView(lblDescricao, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));

        if (mix.isPedido()) {
            ImageView imgPedido = new ImageView(getContext());
            imgPedido.setImageResource(R2.drawable.ic_small_pacote);
            linha.addView(imgPedido, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
        }
        return linha;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public MixTO getItem(int position) {
        return objects.get(position);
    }

    @Override
    public void add(MixTO produto) {
        objects.add(produto);
    }

    @Override
    public void remove(MixTO produto) {
        // Lookup is by key, so a different instance with the same key removes the stored one.
        int position = getPosition(produto);
        if (-1 != position) {
            remove(position);
        }
    }

    /**
     * Keeps the selection on the same item: with selected 3, removing 1 makes it 2, removing 3
     * clears it to -1, and removing 5 leaves it at 3.
     */
    public void remove(int position) {
        objects.remove(position);
        if (position == selected) {
            selected = -1;
        } else if (position < selected) {
            selected--;
        }
    }

    /**
     * Stores the given list reference as is and clears the selection.
     */
    public void setList(List<MixTO> objects) {
        this.objects = objects;
        selected = -1;
    }

    public void update(MixTO produto) {
        int position = getPosition(produto);
        if (-1 != position) {
            objects.set(position, produto);
        }
    }

    @Override
    public int getPosition(MixTO produto) {
        // Linear scan; the first element whose getChave equals the argument's key wins.
        for (int index = 0; index < objects.size(); index++) {
            if (objects.get(index).getChave().equals(produto.getChave())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * A negative or too-large position clears the selection instead of throwing.
     */
    public void setSelected(int position) {

        if (position >= 0 && position < objects.size()) {
            selected = position;
        } else {
            selected = -1;
        }

    }

    public MixTO getSelected() {

        MixTO mix = null;

        // Returns null when nothing is selected or the index no longer fits the list.
        if (selected != -1 && selected < objects.size()) {
            mix = objects.get(selected);
        }

        return mix;
    }
}
