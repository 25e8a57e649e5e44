/*
 * Renders each MixProdutoTO as a vertical block: description, product code, then one row with a
 * quantity label on the left and a sale price label on the right. The adapter keeps items in its
 * own list rather than in ArrayAdapter's storage, so count, lookup, add, remove and update are
 * overridden to use it. Remove and update locate items by getChave. Row text for quantity and
 * price combines a message from AppMessages with a number formatted by DecimalUtils.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.mix;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter que exibe dados dos Produtos do Mix.
 */
public class MixProdutoListAdapter extends ArrayAdapter<MixProdutoTO> {

    /**
     * Backing list for every override; ArrayAdapter's internal storage stays empty.
     */
    private List<MixProdutoTO> objects;

    public MixProdutoListAdapter(Context context, List<MixProdutoTO> objects) {
        super(context, android.R.layout.simple_list_item_1);
        this.objects = objects;
    }

    public MixProdutoListAdapter(Context context) {
        this(context, new ArrayList<MixProdutoTO>(0));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call builds a fresh view tree; convertView is not reused.
        MixProdutoTO produto = objects.get(position);

        // The dp_10 dimension in pixels pads the left and right of the block only.
        int padding = getContext().getResources().getDimensionPixelSize(R2.dimen.dp_10);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        layout.setPadding(padding, 0, padding, 0);

        WsLabel txtDescricao = new WsLabel(getContext());
        txtDescricao.setText(produto.getDescricao());

        layout.addView(txtDescricao, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        WsLabel txtCodigo = new WsLabel(getContext());
        txtCodigo.setText(produto.getCodigo());
        // The code is set to normal type, while the description keeps WsLabel's default style.
        txtCodigo.setTypeface(null, Typeface.NORMAL);

        layout.addView(txtCodigo, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout layoutQuantidadePreco = new LinearLayout(getContext());
        layoutQuantidadePreco.setOrientation(LinearLayout.HORIZONTAL);
        layoutQuantidadePreco.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // The quantity and price row is added to the block before it is filled, so it always comes
        // after the code.
        layout.addView(layoutQuantidadePreco, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        WsLabel txtQuantidade = new WsLabel(getContext());

        // The label becomes the message for the quantity key, then ": ", then the quantity
        // formatted by DecimalUtils with 2 as the second argument.
        StringBuilder quantidadeBuilder = new StringBuilder(AppMessages.get("standard.pedido.itens.quantidade.abreviado"));
        quantidadeBuilder.append(": ").append(DecimalUtils.formatar(produto.getQuantidade(), 2));

        // The built string is set with setTextSemI18n, not with setText as for description and
        // code.
        txtQuantidade.setTextSemI18n(quantidadeBuilder.toString());

        layoutQuantidadePreco.addView(txtQuantidade, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));

        WsLabel txtPreco = new WsLabel(getContext());
        // Right gravity keeps the price text against the right edge of its half.
        txtPreco.setGravity(Gravity.RIGHT);

        StringBuilder precoBuilder = new StringBuilder(AppMessages.get("standard.pedido.itens.preco.venda"));
        // The price is formatted with 1 as the second argument, unlike the quantity's 2.
        precoBuilder.append(": ").append(DecimalUtils.formatar(produto.getPreco(), 1));

        txtPreco.setTextSemI18n(precoBuilder.toString());

        // Both labels have weight 1, so they split the row width equally.
        layoutQuantidadePreco.addView(txtPreco, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));

        return layout;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public MixProdutoTO getItem(int position) {
        return objects.get(position);
    }

    @Override
    public void add(MixProdutoTO produto) {
        objects.add(produto);
    }

    @Override
    public void remove(MixProdutoTO produto) {
        // Key-based lookup; nothing happens if the key is not found.
        int position = getPosition(produto);
        if (-1 != position) {
            objects.remove(position);
        }
    }

    /**
     * Plain index removal; an out-of-range index throws.
     */
    public void remove(int position) {
        objects.remove(position);
    }

    /**
     * Replaces the backing list reference without copying it.
     */
    public void setList(List<MixProdutoTO> objects) {
        this.objects = objects;
    }

    public void update(MixProdutoTO produto) {
        int position = getPosition(produto);
        if (-1 != position) {
            objects.set(position, produto);
        }
    }

    @Override
    public int getPosition(MixProdutoTO produto) {
        // Linear scan for the first element with an equal key, or -1.
        for (int index = 0; index < objects.size(); index++) {
            if (objects.get(index).getChave().equals(produto.getChave())) {
                return index;
            }
        }
        return -1;
    }

}
