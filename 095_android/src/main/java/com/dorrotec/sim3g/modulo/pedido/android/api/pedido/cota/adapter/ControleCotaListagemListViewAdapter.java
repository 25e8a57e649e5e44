/*
 * Turns each ControleCotaTO of a list into a vertical block of four label rows, for the cota,
 * unidade, usuario and produto descriptions, for display in an Android list. ArrayAdapter holds
 * the list given to the constructor, and getView reads one element by position. Each row pairs a
 * caption label, set through setTextForInput with a key string, with a second label that shows the
 * TO's description in normal style.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.cota.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;

import java.util.List;

/**
 * Monta os itens da listagem de controle de cota.
 */
public class ControleCotaListagemListViewAdapter extends ArrayAdapter<ControleCotaTO> {

    /**
     * textViewResourceId is only handed to ArrayAdapter. getView here never calls the superclass
     * or inflates a resource, so the id plays no part in what is drawn.
     */
    public ControleCotaListagemListViewAdapter(Context context, int textViewResourceId, List<ControleCotaTO> objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Builds a fresh view tree on every call and leaves convertView unused, so no view is reused
     * between positions. The four rows are added to raiz in the order cota, unidade, usuario,
     * produto, which is the order they appear on screen.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ControleCotaTO to = getItem(position);

        LinearLayout raiz = new LinearLayout(getContext());
        raiz.setOrientation(LinearLayout.VERTICAL);
        // Five pixels of padding on each side keep neighbouring items apart.
        raiz.setPadding(5,5,5,5);

        WsLinearLayout layoutCota = new WsLinearLayout(getContext());
        layoutCota.setOrientation(WsLinearLayout.HORIZONTAL);
        layoutCota.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        raiz.addView(layoutCota);
        WsLabel lblCota = new WsLabel(getContext());
        lblCota.setTextForInput("standard.pedido.cota");
        layoutCota.addView(lblCota);
        WsLabel lblCota_ = new WsLabel(getContext(), to.getCota_descricao());
        // With a null typeface Android picks the default face in normal style. The value is
        // therefore shown unstyled, while its caption keeps whatever style WsLabel gives it.
        lblCota_.setTypeface(null, Typeface.NORMAL);
        layoutCota.addView(lblCota_);

        WsLinearLayout layoutUnidade = new WsLinearLayout(getContext());
        layoutUnidade.setOrientation(WsLinearLayout.HORIZONTAL);
        layoutUnidade.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        raiz.addView(layoutUnidade);
        WsLabel lblUnidade = new WsLabel(getContext());
        lblUnidade.setTextForInput("standard.pedido.cota.controle.unidade");
        layoutUnidade.addView(lblUnidade);
        WsLabel lblUnidade_ = new WsLabel(getContext(), to.getUnidade_descricao());
        lblUnidade_.setTypeface(null, Typeface.NORMAL);
        layoutUnidade.addView(lblUnidade_);

        WsLinearLayout layoutUsuario = new WsLinearLayout(getContext());
        layoutUsuario.setOrientation(WsLinearLayout.HORIZONTAL);
        layoutUsuario.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        raiz.addView(layoutUsuario);
        WsLabel lblUsuario = new WsLabel(getContext());
        lblUsuario.setTextForInput("standard.pedido.cota.controle.usuarioprof");
        layoutUsuario.addView(lblUsuario);
        WsLabel lblUsuario_ = new WsLabel(getContext(), to.getUsuario_descricao());
        lblUsuario_.setTypeface(null, Typeface.NORMAL);
        layoutUsuario.addView(lblUsuario_);

        WsLinearLayout layoutProduto = new WsLinearLayout(getContext());
        layoutProduto.setOrientation(WsLinearLayout.HORIZONTAL);
        layoutProduto.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
        raiz.addView(layoutProduto);
        WsLabel lblProduto = new WsLabel(getContext());
        lblProduto.setTextForInput("standard.pedido.cota.controle.produto");
        layoutProduto.addView(lblProduto);
        WsLabel lblProduto_ = new WsLabel(getContext(), to.getProduto_descricao());
        lblProduto_.setTypeface(null, Typeface.NORMAL);
        layoutProduto.addView(lblProduto_);

        return raiz;
    }
}
