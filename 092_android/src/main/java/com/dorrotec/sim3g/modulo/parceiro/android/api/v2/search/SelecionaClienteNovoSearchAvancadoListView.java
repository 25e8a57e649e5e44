/*
 * A ListView of selectable clients for the advanced search that grows to the full height of its
 * rows, so an enclosing scrollable layout scrolls it as one block. The adapter holds both the rows
 * and the checked items. atualizaDados swaps the rows, atualizarItensSelecionados pushes a
 * selection in, and getSelectedItensList reads the checked map back out.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.v2.search;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity.ClienteListV2Activity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.adapter.search.SelecionaClienteNovoSearchAvancadoListViewAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SelecionaClienteNovoSearchAvancadoListTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelecionaClienteNovoSearchAvancadoListView extends ListView {

    private SelecionaClienteNovoSearchAvancadoListViewAdapter adapter;

    public SelecionaClienteNovoSearchAvancadoListView(ClienteListV2Activity activity, List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {
        super(activity);
        adapter = new SelecionaClienteNovoSearchAvancadoListViewAdapter(activity, classificacaoList);

        this.setFastScrollEnabled(true);
        this.setAdapter(adapter);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setCacheColorHint(Color.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. Measuring with AT_MOST at that size lets every row count toward the height
        // instead of the list being cut to its parent's bounds.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Writing the measured height into the layout params keeps the parent's layout at the full
        // height just measured.
        params.height = getMeasuredHeight();
    }


    public void atualizaDados(List<SelecionaClienteNovoSearchAvancadoListTO> list) {
        adapter.setItemList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh list on each call from the adapter's itensChecked map, in the map's iteration
     * order. The keys are dropped, and an empty map gives an empty list.
     */
    public List<SelecionaClienteNovoSearchAvancadoListTO> getSelectedItensList() {

        Map<Long, SelecionaClienteNovoSearchAvancadoListTO> itens = adapter.itensChecked;

        List<SelecionaClienteNovoSearchAvancadoListTO> retorno = new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>();

        for (Map.Entry<Long, SelecionaClienteNovoSearchAvancadoListTO> entry : itens.entrySet()) {
            SelecionaClienteNovoSearchAvancadoListTO to = entry.getValue();
            retorno.add(to);
        }

        return retorno;
    }
    
    public void atualizarItensSelecionados(List<SelecionaClienteNovoSearchAvancadoListTO> itens){
    	adapter.atualizarItensSelecionados(itens);
    }
}
