/*
 * Renders each NotaFiscalProdutoTO of a list as a card built entirely in code, with no inflated
 * layout. The adapter keeps its own reference to the list passed in, and getCount and getView read
 * that reference, so setLista changes what they show. getView stacks four rows in a vertical
 * LinearLayout, wraps it in a CardView and returns the card. The rows are product name, code with
 * quantity, unit price with total, and order number. Each label text comes from AppMessages.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class NotaFiscalProdutoListViewAdapter extends ArrayAdapter<NotaFiscalProdutoTO>
{
    /**
     * This is the list passed to the constructor, cast to ArrayList; row count and row content are
     * both read from this field.
     */
    private ArrayList<NotaFiscalProdutoTO>  lista;
    private NotaFiscalActivity        activity;

    public NotaFiscalProdutoListViewAdapter( NotaFiscalActivity context, int textViewResourceId, List<NotaFiscalProdutoTO> objects ) 
    {
        super( context, textViewResourceId, objects );
        // The cast requires callers to pass an ArrayList; any other List implementation fails here
        // with a ClassCastException.
        this.lista = (ArrayList<NotaFiscalProdutoTO>) objects;
        this.activity  = context;
    }

    /**
     * Row count comes from lista, not from the superclass, so it follows whichever list setLista
     * last stored.
     */
    public int getCount() 
    {
        return lista.size();
    }

    /**
     * Builds a new view tree on every call and never reuses convertView, so each row scrolled into
     * view gets fresh widgets; position must be a valid index into lista or lista.get throws.
     */
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        int margem_16dp  = activity.getResources().getDimensionPixelSize( R2.dimen.dp_16 );
        int margem_8dp  = activity.getResources().getDimensionPixelSize( R2.dimen.dp_8 );

        LinearLayout raiz = new LinearLayout( activity );
        raiz.setOrientation( LinearLayout.VERTICAL );
        // setPadding takes raw pixels, so this 5px inset is not scaled by screen density.
        raiz.setPadding( 5,5,5,5);

        NotaFiscalProdutoTO to = lista.get( position );
        //Populando o layout do ITEM da lista com a TO
        //LINHA 1
        RelativeLayout linhaDescricao  = new RelativeLayout( activity );
        // Each row is a RelativeLayout as wide as its parent, so children aligned to its left and
        // right edges land on opposite sides of the card.
        linhaDescricao.setLayoutParams( new android.widget.RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT ) );

        RelativeLayout.LayoutParams lpDescricao = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        TextView descricaoProduto       = new TextView( activity );
        descricaoProduto.setLayoutParams( lpDescricao );
        descricaoProduto.setPadding( 0, 0, 5, 0 );
        descricaoProduto.setTextSize( WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO );
        descricaoProduto.setTextColor( Color.BLACK );
        descricaoProduto.setTypeface( null, Typeface.BOLD  );
        descricaoProduto.setText( to.getProduto() );

        linhaDescricao.addView( descricaoProduto );
        //LINHA 2
        RelativeLayout linhaDesconto  = new RelativeLayout( activity );
        linhaDesconto.setLayoutParams( new android.widget.RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT ) );

        RelativeLayout.LayoutParams lpCodigo = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        // The code sits at the row's left edge and the quantity, added to the same row, at its
        // right edge.
        lpCodigo.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
        TextView codigo       = new TextView( activity );
        codigo.setLayoutParams( lpCodigo );
        codigo.setPadding( 0, 0, 5, 0 );
        codigo.setTextSize( WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO );
        codigo.setTextColor( Color.BLACK );
        codigo.setText( AppMessages.get( "notafiscal.cod.abrev" ) + " " + to.getCodigo() );

        RelativeLayout.LayoutParams lpQuantidade = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        lpQuantidade.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        TextView quantidade       = new TextView( activity );
        quantidade.setLayoutParams( lpQuantidade );
        quantidade.setPadding( 0, 0, 5, 0 );
        quantidade.setTextSize( WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO );
        quantidade.setTextColor( Color.BLUE );
        // toString is called directly on the quantity, so a null quantity throws
        // NullPointerException here instead of printing text.
        quantidade.setText( AppMessages.get( "notafiscal.qtd.abrev" ) + " " + to.getQuantidade().toString() );
        quantidade.setTypeface( null, Typeface.BOLD  );

        linhaDesconto.addView( codigo );
        linhaDesconto.addView( quantidade );
        //LINHA 3
        RelativeLayout linhaTotal  = new RelativeLayout( activity );
        linhaTotal.setLayoutParams( new android.widget.RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT ) );

        RelativeLayout.LayoutParams lpPreco = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        lpPreco.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
        TextView precoUnitario       = new TextView( activity );
        precoUnitario.setLayoutParams( lpPreco );
        precoUnitario.setPadding( 0, 0, 5, 0 );
        precoUnitario.setTextSize( WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO );
        precoUnitario.setTextColor( Color.BLACK );
        // Unit price and total go through DecimalUtils.formatar with the same arguments, so both
        // columns share one number format.
        precoUnitario.setText( AppMessages.get( "notafiscal.valor.unt.abrev" ) + " " + DecimalUtils.formatar( to.getPrecoUnit(), 1, true) );

        RelativeLayout.LayoutParams lpPrecoTotal = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        lpPrecoTotal.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
        TextView precoTotal       = new TextView( activity );
        precoTotal.setLayoutParams( lpPrecoTotal );
        precoTotal.setPadding( 0, 0, 5, 0 );
        precoTotal.setTextSize( WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO );
        precoTotal.setTextColor( Color.BLACK );
        precoTotal.setText( AppMessages.get( "notafiscal.total" ) + " " + DecimalUtils.formatar(to.getPrecoTotal(), 1, true) );
        precoTotal.setTypeface( null, Typeface.BOLD  );

        linhaTotal.addView( precoUnitario );
        linhaTotal.addView( precoTotal );

        //LINHA 4
        RelativeLayout linhaNroPedido  = new RelativeLayout( activity );
        linhaNroPedido.setLayoutParams( new android.widget.RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT ) );

        RelativeLayout.LayoutParams lpNroPedido = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        lpNroPedido.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
        TextView nroPedido       = new TextView( activity );
        nroPedido.setLayoutParams( lpNroPedido );
        nroPedido.setPadding( 0, 0, 5, 0 );
        nroPedido.setTextSize( WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO );
        nroPedido.setTextColor( Color.BLACK );
        nroPedido.setText( AppMessages.get( "notafiscal.numero.pedido" ) + " " + to.getNumeroPedido() );

        linhaNroPedido.addView( nroPedido);


        //adiciona as diferentes linhas.
        raiz.addView( linhaDescricao );
        // Rows are added top to bottom in this order, and the vertical orientation set on raiz
        // stacks them in that sequence.
        raiz.addView( linhaDesconto );
        raiz.addView( linhaTotal );
        raiz.addView( linhaNroPedido);


        // getContext returns the context given to the superclass, which is the same activity used
        // for the inner views.
        CardView cardView = new CardView(getContext());
        // Compat padding makes CardView reserve room for its shadow on all API levels, so the
        // elevation below draws inside the card's bounds the same way everywhere.
        cardView.setUseCompatPadding(true);
        cardView.setCardElevation(5F);
        cardView.addView( raiz );

        return cardView;
    }

    public ArrayList<NotaFiscalProdutoTO> getLista() {
        return lista;
    }

    /**
     * Replaces only this adapter's field; ArrayAdapter keeps the list it received in the
     * constructor, so inherited methods such as getItem still read that earlier list.
     */
    public void setLista( ArrayList<NotaFiscalProdutoTO> lista ) {
        this.lista = lista;
    }    
}
