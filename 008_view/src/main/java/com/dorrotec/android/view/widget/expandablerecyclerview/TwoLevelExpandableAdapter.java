package com.dorrotec.android.view.widget.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.entity.api.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Lista em dois niveis: cada item (DataSet) ocupa uma linha com getData, e, quando expandido, seus
 * getChildren aparecem logo abaixo. O estado de expansao vem por item, na mesma ordem dos dados;
 * tocar a linha do item alterna esse estado.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class TwoLevelExpandableAdapter<T extends DataSet<?, ?>> extends RecyclerView.Adapter<ViewHolderWithSetter> {

	private static final int TIPO_PRIMEIRO_NIVEL = 0;
	private static final int TIPO_SEGUNDO_NIVEL = 1;

	private List<T> data;
	private List<Boolean> expandState;

	public TwoLevelExpandableAdapter(List<T> data, ArrayList<Boolean> expandState) {
		setData(data, expandState);
	}

	public abstract ViewHolderWithSetter getTopLevelViewHolder(ViewGroup parent);

	public abstract ViewHolderWithSetter getSecondLevelViewHolder(ViewGroup parent);

	/**
	 * Troca os dados e o estado de expansao (um Boolean por item; faltando, o item fica recolhido).
	 * Quem chama avisa a lista com notifyDataSetChanged.
	 */
	public void setData(List<T> data, ArrayList<Boolean> expandState) {
		this.data = data;
		this.expandState = new ArrayList<Boolean>(expandState);
		while (this.expandState.size() < data.size()) {
			this.expandState.add(Boolean.FALSE);
		}
	}

	public List<Boolean> getExpandState() {
		return expandState;
	}

	@Override
	public int getItemCount() {
		int total = 0;
		for (int i = 0; i < data.size(); i++) {
			total += 1 + (expandState.get(i) ? filhos(i).size() : 0);
		}
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		return localizar(position)[1] < 0 ? TIPO_PRIMEIRO_NIVEL : TIPO_SEGUNDO_NIVEL;
	}

	@Override
	public ViewHolderWithSetter onCreateViewHolder(ViewGroup parent, int viewType) {
		return viewType == TIPO_PRIMEIRO_NIVEL ? getTopLevelViewHolder(parent) : getSecondLevelViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(ViewHolderWithSetter holder, int position) {
		int[] local = localizar(position);
		final int item = local[0];
		if (local[1] < 0) {
			holder.setItem(data.get(item).getData());
			holder.setExpandOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alternar(item);
				}
			});
		} else {
			holder.setItem(filhos(item).get(local[1]));
		}
	}

	private void alternar(int item) {
		int posicao = posicaoDoItem(item);
		int quantidade = filhos(item).size();
		boolean expandido = !expandState.get(item);
		expandState.set(item, expandido);
		notifyItemChanged(posicao);
		if (expandido) {
			notifyItemRangeInserted(posicao + 1, quantidade);
		} else {
			notifyItemRangeRemoved(posicao + 1, quantidade);
		}
	}

	/**
	 * Item e filho (-1 para a linha do proprio item) que ocupam a posicao da lista.
	 */
	private int[] localizar(int position) {
		int atual = 0;
		for (int i = 0; i < data.size(); i++) {
			if (atual == position) {
				return new int[] { i, -1 };
			}
			atual++;
			if (expandState.get(i)) {
				int quantidade = filhos(i).size();
				if (position < atual + quantidade) {
					return new int[] { i, position - atual };
				}
				atual += quantidade;
			}
		}
		throw new IndexOutOfBoundsException("Posição " + position + " fora da lista");
	}

	private int posicaoDoItem(int item) {
		int posicao = 0;
		for (int i = 0; i < item; i++) {
			posicao += 1 + (expandState.get(i) ? filhos(i).size() : 0);
		}
		return posicao;
	}

	private List<?> filhos(int item) {
		List<?> filhos = data.get(item).getChildren();
		return filhos != null ? filhos : new ArrayList<Object>();
	}
}
