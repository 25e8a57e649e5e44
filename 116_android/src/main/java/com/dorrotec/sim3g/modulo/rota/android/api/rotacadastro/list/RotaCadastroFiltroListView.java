/*
 * Wraps a RotaCadastroFiltroListViewAdapter in a ListView that measures itself to its full content
 * height, and exposes the adapter's data and checked state. Callers replace the data with
 * atualizaDados, push a selection with atualizarItensSelecionados and read it back with
 * getSelectedItensList.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.adapter.RotaCadastroFiltroListViewAdapter;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltroListTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("NullableProblems")
public class RotaCadastroFiltroListView extends ListView {

	private RotaCadastroFiltroListViewAdapter adapter;

	public RotaCadastroFiltroListView(RotaCadastroActivity activity, List<RotaCadastroFiltroListTO> RotaCadastroList) {
		super(activity);
		this.adapter = new RotaCadastroFiltroListViewAdapter(activity, RotaCadastroList);
		this.setFastScrollEnabled(true);
		this.setAdapter(this.adapter);
		// Both colors are fully transparent; a transparent cache color hint makes the list draw
		// its parent's background while scrolling instead of a solid fill.
		this.setBackgroundColor(0x00000000);
		this.setCacheColorHint(0x00000000);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures the list at its full content height.
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		// The size above is shifted right by 2 because MeasureSpec stores the mode in the top two
		// bits, so the size must fit in the remaining bits; AT_MOST then lets every row be
		// measured.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		ViewGroup.LayoutParams params = this.getLayoutParams();
		// Stores the measured height in the existing layout params object, which is what the
		// parent reads for this view afterwards.
		params.height = this.getMeasuredHeight();
	}

	public void atualizaDados(List<RotaCadastroFiltroListTO> RotaCadastroList) {
		this.adapter.setItemList(RotaCadastroList);
		// The adapter is notified explicitly after its list is swapped.
		this.adapter.notifyDataSetChanged();
	}

	public List<RotaCadastroFiltroListTO> getSelectedItensList() {
		// Reads the adapter's itensChecked map directly; the result is a new list of its values in
		// the map's iteration order, and it is empty when nothing is checked.
		Map<Long, RotaCadastroFiltroListTO> itens = this.adapter.itensChecked;
		List<RotaCadastroFiltroListTO> retorno = new ArrayList<RotaCadastroFiltroListTO>();
		for (Map.Entry<Long, RotaCadastroFiltroListTO> entry : itens.entrySet()) {
			RotaCadastroFiltroListTO to = entry.getValue();
			retorno.add(to);
		}
		return retorno;
	}

	public void atualizarItensSelecionados(List<RotaCadastroFiltroListTO> itens) {
		this.adapter.atualizarItensSelecionados(itens);
	}

}
