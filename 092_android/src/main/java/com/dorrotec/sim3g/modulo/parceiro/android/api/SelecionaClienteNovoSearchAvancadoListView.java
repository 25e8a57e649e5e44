package com.dorrotec.sim3g.modulo.parceiro.android.api;

import android.graphics.Color;
import android.widget.ListView;

import com.dorrotec.sim3g.modulo.parceiro.android.api.adapters.SelecionaClienteNovoSearchAvancadoListViewAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SelecionaClienteNovoSearchAvancadoListTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List that takes the full height of all its rows instead of scrolling within a fixed height.
 */
public class SelecionaClienteNovoSearchAvancadoListView extends ListView {

	private SelecionaClienteNovoSearchAvancadoListViewAdapter adapter;
	
	public SelecionaClienteNovoSearchAvancadoListView(final SelecionaClienteNovoActivity activity,List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {
		super(activity);
		adapter = new SelecionaClienteNovoSearchAvancadoListViewAdapter(activity, classificacaoList);
		this.setFastScrollEnabled(true);
		this.setAdapter(adapter);
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setCacheColorHint(Color.TRANSPARENT);
	}
	
	/**
	 * Save the panel measured dimensions.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The MeasureSpec specifies a bitmask of a value and its mode. The mode is the first two bits, and the value is the rest of
		// the bits.
		// - There are three modes of the measure specification: unspecified, exactly and at_most.
		// A very large AT_MOST height lets the list measure all of its rows.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The size field holds 30 bits. MAX_VALUE >> 2 is 536870911, which fits, so the mode bits
		// are not disturbed.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// Sets the height of this list view to its measured height.
		android.view.ViewGroup.LayoutParams params = getLayoutParams();
		// Assumes layout params exist, which holds once the view has been added to a parent.
		// Without them this line throws.
		params.height = getMeasuredHeight();
	}
	
	/**
	 * The adapter sorts the given list in place, so the caller's list is reordered too.
	 */
	public void atualizaDados(List<SelecionaClienteNovoSearchAvancadoListTO> list){
		adapter.setItemList(list);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Order follows HashMap iteration, not list order. Returns an empty list when nothing is
	 * checked.
	 */
	public List<SelecionaClienteNovoSearchAvancadoListTO> getSelectedItensList(){
		Map<Long, SelecionaClienteNovoSearchAvancadoListTO> itens = adapter.itensChecked;
		List<SelecionaClienteNovoSearchAvancadoListTO> retorno = new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>();
		for (Map.Entry<Long, SelecionaClienteNovoSearchAvancadoListTO> entry : itens.entrySet()) {
			SelecionaClienteNovoSearchAvancadoListTO to  = entry.getValue();
			retorno.add(to);

		}
		return retorno;
	}
	
	public void atualizarItensSelecionados(List<SelecionaClienteNovoSearchAvancadoListTO> itens){
		adapter.atualizarItensSelecionados(itens);
	}

}
