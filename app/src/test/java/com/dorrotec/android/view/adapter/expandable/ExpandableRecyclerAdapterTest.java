/*
 * Exercises ExpandableRecyclerAdapter with two parent rows built from ParentListItem objects whose
 * children are plain strings, checking item counts and the text bound at each position. Expansion
 * state starts from isInitiallyExpanded and then changes through a real click on a laid-out
 * RecyclerView and through collapseParent. texto binds a fresh holder per position to read its
 * text, and tocar needs a measured RecyclerView only so that the click reaches a bound holder.
 */
package com.dorrotec.android.view.adapter.expandable;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotec.android.view.adapter.expandable.adapter.ExpandableRecyclerAdapter;
import com.dorrotec.android.view.adapter.expandable.viewholder.ChildViewHolder;
import com.dorrotec.android.view.adapter.expandable.viewholder.ParentViewHolder;
import com.dorrotec.util.api.ParentListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A lista de aprovacoes: cabecalhos com os itens abaixo; tocar o cabecalho expande e recolhe, e
 * trocar um cabecalho na lista (notifyParentItemChanged) atualiza os itens dele.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpandableRecyclerAdapterTest {

	@Test
	public void cabecalhoExpandeRecolheETrocaOsItens() {
		List<Cabecalho> cabecalhos = new ArrayList<Cabecalho>(Arrays.asList(new Cabecalho("Pedido 10", true, "item a", "item b"),
				new Cabecalho("Pedido 11", false, "item c")));
		Adapter adapter = new Adapter(cabecalhos);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

		// Pedido 10 starts expanded with two children and Pedido 11 collapsed: 1 + 2 + 1 = 4 rows,
		// Pedido 11 at position 3.
		assertEquals(4, adapter.getItemCount());
		assertEquals("Pedido 11", texto(adapter, parent, 3));

		// Toque no cabecalho recolhido o expande.
		tocar(adapter, parent, 3);
		// Expanding Pedido 11 adds its one child after it, at position 4.
		assertEquals(5, adapter.getItemCount());
		assertEquals("item c", texto(adapter, parent, 4));

		adapter.collapseParent(cabecalhos.get(0));
		// Collapsing Pedido 10 drops its two children: Pedido 10, Pedido 11, item c, so Pedido 11
		// moves to position 1.
		assertEquals(3, adapter.getItemCount());
		assertEquals("Pedido 11", texto(adapter, parent, 1));

		// O cabecalho trocado mantem o estado (expandido) e mostra os itens novos.
		cabecalhos.set(1, new Cabecalho("Pedido 11", false, "item d", "item e"));
		// The test expects the adapter to see the replacement made in the list it was built with;
		// the argument is the index in that list. Although the new header says not expanded, the
		// previous expanded state is kept: Pedido 10, Pedido 11, item d, item e.
		adapter.notifyParentItemChanged(1);
		assertEquals(4, adapter.getItemCount());
		assertEquals("item e", texto(adapter, parent, 3));
	}

	private static String texto(Adapter adapter, ViewGroup parent, int posicao) {
		// A new holder of the view type at that position is created and bound each call, so no
		// RecyclerView is needed to read a row's text.
		RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(posicao));
		adapter.onBindViewHolder(holder, posicao);
		return ((TextView) holder.itemView).getText().toString();
	}

	private static void tocar(Adapter adapter, ViewGroup parent, int posicao) {
		// The click goes through a laid-out RecyclerView because findViewHolderForAdapterPosition
		// returns a holder only for rows that were laid out; 2000 px of height fits every row
		// here.
		RecyclerView recyclerView = new RecyclerView(parent.getContext());
		recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(parent.getContext()));
		recyclerView.setAdapter(adapter);
		recyclerView.measure(ViewGroup.MeasureSpec.makeMeasureSpec(400, ViewGroup.MeasureSpec.EXACTLY),
				ViewGroup.MeasureSpec.makeMeasureSpec(2000, ViewGroup.MeasureSpec.EXACTLY));
		recyclerView.layout(0, 0, 400, 2000);
		recyclerView.findViewHolderForAdapterPosition(posicao).itemView.performClick();
	}

	/**
	 * Titles only feed the bound text; itens is the fixed list from the varargs.
	 */
	private static class Cabecalho implements ParentListItem {
		final String titulo;
		final boolean expandido;
		final List<String> itens;

		Cabecalho(String titulo, boolean expandido, String... itens) {
			this.titulo = titulo;
			this.expandido = expandido;
			this.itens = Arrays.asList(itens);
		}

		@Override
		public List<?> getChildItemList() {
			return itens;
		}

		@Override
		public boolean isInitiallyExpanded() {
			return expandido;
		}
	}

	/**
	 * Both holder kinds wrap a bare TextView, so texto can read any row by casting itemView.
	 */
	private static class Adapter extends ExpandableRecyclerAdapter<ParentViewHolder, ChildViewHolder> {
		Adapter(List<Cabecalho> cabecalhos) {
			super(cabecalhos);
		}

		@Override
		public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
			return new ParentViewHolder(new TextView(parentViewGroup.getContext()));
		}

		@Override
		public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
			return new ChildViewHolder(new TextView(childViewGroup.getContext()));
		}

		@Override
		public void onBindParentViewHolder(ParentViewHolder holder, int position, ParentListItem item) {
			((TextView) holder.itemView).setText(((Cabecalho) item).titulo);
		}

		@Override
		public void onBindChildViewHolder(ChildViewHolder holder, int position, Object item) {
			((TextView) holder.itemView).setText(String.valueOf(item));
		}
	}
}
