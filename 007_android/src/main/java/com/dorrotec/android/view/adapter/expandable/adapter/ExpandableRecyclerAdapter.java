/*
 * Flattens a list of parent items into the rows a RecyclerView shows, with each expanded parent's
 * children placed directly after it. The private itemList is the one source of positions: view
 * types, binding, expanding and collapsing all read it. Each later change to it is followed by the
 * matching notify call, so the RecyclerView stays in step. A click on a ParentViewHolder reaches
 * this adapter through the listener set in onCreateViewHolder, and onParentListItemExpanded or
 * onParentListItemCollapsed then splices that parent's children in or out. Subclasses only create
 * and bind the two kinds of holder.
 */
package com.dorrotec.android.view.adapter.expandable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorrotec.android.view.adapter.expandable.viewholder.ChildViewHolder;
import com.dorrotec.android.view.adapter.expandable.viewholder.ParentViewHolder;
import com.dorrotec.util.api.ParentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter de lista em dois niveis: cada item pai (ParentListItem) mostra abaixo dele os filhos
 * (getChildItemList) enquanto estiver expandido. Os itens que comecam expandidos sao os de
 * isInitiallyExpanded.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParentViewHolder.ParentListItemExpandCollapseListener {

	/**
	 * View type ids returned by getItemViewType and tested in onCreateViewHolder to pick which
	 * holder to create.
	 */
	private static final int TYPE_PARENT = 0;
	private static final int TYPE_CHILD = 1;

	/** Item pai da lista visivel, com o estado de expansao. */
	private static class ParentWrapper {
		final ParentListItem item;
		/**
		 * Current state, seeded from isInitiallyExpanded and changed only on this wrapper, so
		 * toggling never touches the item's own flag.
		 */
		boolean expanded;

		ParentWrapper(ParentListItem item) {
			this.item = item;
			this.expanded = item.isInitiallyExpanded();
		}
	}

	/**
	 * The caller's list itself; getParentItemList returns it and notifyParentItemChanged reads
	 * replaced items from it by parent index.
	 */
	private final List<? extends ParentListItem> parentItemList;
	/** Linhas visiveis: ParentWrapper para os pais, o proprio objeto para os filhos. */
	private final List<Object> itemList = new ArrayList<Object>();

	/**
	 * Builds rows in list order; parents A (expanded, children a1 and a2) and B (collapsed) give
	 * rows [A, a1, a2, B].
	 */
	public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
		this.parentItemList = parentItemList;
		for (ParentListItem item : parentItemList) {
			ParentWrapper wrapper = new ParentWrapper(item);
			itemList.add(wrapper);
			if (wrapper.expanded) {
				itemList.addAll(filhos(item));
			}
		}
	}

	public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

	public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

	public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

	public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

	/**
	 * A lista de itens pais recebida no construtor (a mesma instancia).
	 */
	@SuppressWarnings("unchecked")
	public <P extends ParentListItem> List<P> getParentItemList() {
		// Unchecked cast: a wrong P only fails later, with a ClassCastException when an element is
		// used.
		return (List<P>) parentItemList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if (viewType == TYPE_PARENT) {
			PVH pvh = onCreateParentViewHolder(viewGroup);
			// Only parent holders get the listener; without it a click would flip the holder's
			// flag but never add or remove child rows.
			pvh.setParentListItemExpandCollapseListener(this);
			return pvh;
		}
		return onCreateChildViewHolder(viewGroup);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Object linha = itemList.get(position);
		if (linha instanceof ParentWrapper) {
			PVH pvh = (PVH) holder;
			if (pvh.shouldItemViewClickToggleExpansion()) {
				pvh.setMainItemClickToExpand();
			}
			ParentWrapper wrapper = (ParentWrapper) linha;
			// Syncs a possibly recycled holder with this row's state, so its next click toggles in
			// the right direction.
			pvh.setExpanded(wrapper.expanded);
			onBindParentViewHolder(pvh, position, wrapper.item);
		} else {
			onBindChildViewHolder((CVH) holder, position, linha);
		}
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return itemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
	}

	@Override
	public void onParentListItemExpanded(int position) {
		// getAdapterPosition can be -1 for a holder that is not bound, and a stale position may
		// now point at a child row, so both are ignored.
		if (position >= 0 && position < itemList.size() && itemList.get(position) instanceof ParentWrapper) {
			expandirLinha((ParentWrapper) itemList.get(position), position);
		}
	}

	@Override
	public void onParentListItemCollapsed(int position) {
		if (position >= 0 && position < itemList.size() && itemList.get(position) instanceof ParentWrapper) {
			recolherLinha((ParentWrapper) itemList.get(position), position);
		}
	}

	/**
	 * Expande o item pai informado (se estiver na lista e recolhido).
	 */
	public void expandParent(ParentListItem parentListItem) {
		int posicao = posicaoDoPai(parentListItem);
		if (posicao >= 0) {
			expandirLinha((ParentWrapper) itemList.get(posicao), posicao);
			// Rebinds the parent so its holder's expanded flag matches; on the click path the
			// holder has already set its own flag.
			notifyItemChanged(posicao);
		}
	}

	/**
	 * Recolhe o item pai informado (se estiver na lista e expandido).
	 */
	public void collapseParent(ParentListItem parentListItem) {
		int posicao = posicaoDoPai(parentListItem);
		if (posicao >= 0) {
			recolherLinha((ParentWrapper) itemList.get(posicao), posicao);
			notifyItemChanged(posicao);
		}
	}

	/**
	 * Atualiza a linha do pai na posicao parentPosition de getParentItemList (o item pode ter sido
	 * trocado nessa lista), com os filhos, se ele estiver expandido.
	 */
	public void notifyParentItemChanged(int parentPosition) {
		ParentListItem novo = parentItemList.get(parentPosition);
		// Maps a parent index to a row index: with rows [A, a1, a2, B], parent index 1 is row 3.
		int posicao = posicaoDoPaiNumero(parentPosition);
		ParentWrapper antigo = (ParentWrapper) itemList.get(posicao);
		// Old children are counted from the rows, not from the old item's child list, because that
		// list may have changed since they were inserted.
		int filhosAntigos = antigo.expanded ? contarFilhosVisiveis(posicao) : 0;
		for (int i = 0; i < filhosAntigos; i++) {
			// Removing at the same index repeatedly pulls the next child into that slot.
			itemList.remove(posicao + 1);
		}
		ParentWrapper wrapper = new ParentWrapper(novo);
		// Replacement keeps the old expansion state instead of the new item's isInitiallyExpanded.
		wrapper.expanded = antigo.expanded;
		itemList.set(posicao, wrapper);
		List<?> novosFilhos = wrapper.expanded ? filhos(novo) : new ArrayList<Object>();
		itemList.addAll(posicao + 1, novosFilhos);
		// Notifications mirror the edits above: 2 old children and 3 new give a change at posicao,
		// a removal of 2 and an insertion of 3, both at posicao + 1.
		notifyItemChanged(posicao);
		if (filhosAntigos > 0) {
			notifyItemRangeRemoved(posicao + 1, filhosAntigos);
		}
		if (!novosFilhos.isEmpty()) {
			notifyItemRangeInserted(posicao + 1, novosFilhos.size());
		}
	}

	private void expandirLinha(ParentWrapper wrapper, int posicao) {
		// Returning early keeps a second expand from inserting the children twice.
		if (wrapper.expanded) {
			return;
		}
		wrapper.expanded = true;
		List<?> filhos = filhos(wrapper.item);
		itemList.addAll(posicao + 1, filhos);
		notifyItemRangeInserted(posicao + 1, filhos.size());
	}

	private void recolherLinha(ParentWrapper wrapper, int posicao) {
		if (!wrapper.expanded) {
			return;
		}
		wrapper.expanded = false;
		// Children are counted from the rows after the parent, so the count matches what was
		// actually inserted.
		int quantidade = contarFilhosVisiveis(posicao);
		for (int i = 0; i < quantidade; i++) {
			itemList.remove(posicao + 1);
		}
		notifyItemRangeRemoved(posicao + 1, quantidade);
	}

	/**
	 * Counts rows after the parent up to the next parent or the end; for [A, a1, a2, B] from row 0
	 * it returns 2.
	 */
	private int contarFilhosVisiveis(int posicaoPai) {
		int quantidade = 0;
		for (int i = posicaoPai + 1; i < itemList.size() && !(itemList.get(i) instanceof ParentWrapper); i++) {
			quantidade++;
		}
		return quantidade;
	}

	private int posicaoDoPai(ParentListItem parentListItem) {
		for (int i = 0; i < itemList.size(); i++) {
			Object linha = itemList.get(i);
			// Compares by identity, so an equal but different instance is not found and the caller
			// does nothing.
			if (linha instanceof ParentWrapper && ((ParentWrapper) linha).item == parentListItem) {
				return i;
			}
		}
		return -1;
	}

	private int posicaoDoPaiNumero(int parentPosition) {
		// Starts at -1 so the first parent's pre-increment yields index 0.
		int pais = -1;
		for (int i = 0; i < itemList.size(); i++) {
			if (itemList.get(i) instanceof ParentWrapper && ++pais == parentPosition) {
				return i;
			}
		}
		throw new IndexOutOfBoundsException("Item pai " + parentPosition + " não existe");
	}

	private static List<?> filhos(ParentListItem item) {
		List<?> filhos = item.getChildItemList();
		// A null child list becomes an empty one, so callers can size it and addAll without null
		// checks.
		return filhos != null ? filhos : new ArrayList<Object>();
	}
}
