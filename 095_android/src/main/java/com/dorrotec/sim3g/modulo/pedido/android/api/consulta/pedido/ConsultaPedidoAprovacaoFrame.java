/*
 * Builds the view for ConsultaPedidoAprovacaoActivity: a white root layout filling the screen and
 * holding one ListView. The list is filled once, in the constructor, from the approval list it
 * receives. Each row is drawn by ConsultaPedidoAprovacaoListViewAdapter. The activity reads the
 * root through getView after construction.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;

import java.util.ArrayList;
import java.util.List;

public class ConsultaPedidoAprovacaoFrame
{
    private ConsultaPedidoAprovacaoActivity activity;

    private LinearLayout lRaiz;
    
    private ListView pedidoAprovacaoListView;
    
    private List<PedidoAprovacaoTO> pedidoAprovacaoList;
    
    private long idPedido;

    public ConsultaPedidoAprovacaoFrame(ConsultaPedidoAprovacaoActivity activity, List<PedidoAprovacaoTO> pedidoAprovacaoList, long idPedido)
    {
        this.activity = activity;
        this.pedidoAprovacaoList = pedidoAprovacaoList;
        this.idPedido = idPedido;

        // The list view has to exist before preencheDadosIniciais gives it an adapter.
        this.initGUI();

        this.preencheDadosIniciais(this.idPedido);
    }

    public ViewGroup getView()
    {
        return lRaiz;
    }

    private void initGUI()
    {
        lRaiz = new LinearLayout(this.activity);
        lRaiz.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        lRaiz.setBackgroundColor(Color.WHITE);

        this.pedidoAprovacaoListView = new ListView(this.activity);
        this.pedidoAprovacaoListView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
        // A zero (transparent) cache colour hint keeps scrolling from painting the list's default
        // dark background over the white root.
        this.pedidoAprovacaoListView.setCacheColorHint(0);
        this.pedidoAprovacaoListView.setSelected(false);
        this.pedidoAprovacaoListView.setFocusable(false);
        
        lRaiz.addView(this.pedidoAprovacaoListView);
    }

    private void preencheDadosIniciais(long idPedido)
    {
        try
        {
            // A null list makes the copy below throw; the error is shown and the list stays empty.
            this.atualizarAprovacaoLista(this.pedidoAprovacaoList);
        }
        catch (Exception e)
        {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void atualizarAprovacaoLista(List<PedidoAprovacaoTO> pedidoAprovacaoList)
    {
    	// The adapter gets its own copy, so later changes to the caller's list do not reach the
    	// screen.
    	List<PedidoAprovacaoTO> pedidos = new ArrayList<PedidoAprovacaoTO>(pedidoAprovacaoList);
        
        // The row layout id only satisfies ArrayAdapter's constructor, because the adapter builds
        // every row itself.
        this.pedidoAprovacaoListView.setAdapter(new ConsultaPedidoAprovacaoListViewAdapter(this.activity, android.R.layout.simple_list_item_1, pedidos));
    }   
}
