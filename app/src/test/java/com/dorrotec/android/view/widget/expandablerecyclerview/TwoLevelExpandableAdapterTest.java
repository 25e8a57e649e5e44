/*
 * Checks a two-level adapter built over two projects and their plots, starting with the first
 * project expanded and the second collapsed. No RecyclerView is used: each row is read by creating
 * a holder for its view type, binding it and reading its TextView. Each toggle binds a holder and
 * calls performClick on it. Opening or closing a project changes getItemCount and shifts the
 * positions of the rows below it. The expand flags passed to the constructor are read back through
 * getExpandState after the clicks.
 */
package com.dorrotec.android.view.widget.expandablerecyclerview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotec.entity.api.DataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A lista de projetos agricolas com seus talhoes: os talhoes aparecem sob o projeto expandido, e
 * tocar o projeto os mostra ou esconde.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoLevelExpandableAdapterTest {

	@Test
	public void tocarOProjetoMostraEEscondeOsTalhoes() {
		Projeto safra = new Projeto("Safra 23/24", "Talhao 1", "Talhao 2");
		Projeto safrinha = new Projeto("Safrinha", "Talhao A", "Talhao B", "Talhao C");
		// One flag per project, in list order; true means expanded. The flags are wrapped in a
		// resizable ArrayList.
		TwoLevelExpandableAdapter<Projeto> adapter = new TwoLevelExpandableAdapter<Projeto>(Arrays.asList(safra, safrinha),
				new ArrayList<Boolean>(Arrays.asList(true, false))) {
			@Override
			public ViewHolderWithSetter getTopLevelViewHolder(ViewGroup parent) {
				// Both levels use the same Linha holder, so a row's text alone tells a project
				// from a plot.
				return new Linha(parent);
			}

			@Override
			public ViewHolderWithSetter getSecondLevelViewHolder(ViewGroup parent) {
				return new Linha(parent);
			}
		};
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

		// Safra expandida (2 talhoes), safrinha recolhida.
		assertEquals(4, adapter.getItemCount());
		// Before any click, position 0 is Safra, 1 and 2 are its plots and 3 is Safrinha, for 2
		// projects + 2 plots = 4 rows.
		assertEquals("Talhao 2", textoDa(adapter, parent, 2));
		assertEquals("Safrinha", textoDa(adapter, parent, 3));

		// Clicking Safrinha at position 3 opens its 3 plots, so the count becomes 4 + 3 = 7 and
		// Talhao C sits last, at position 6.
		clicar(adapter, parent, 3);
		assertEquals(7, adapter.getItemCount());
		assertEquals("Talhao C", textoDa(adapter, parent, 6));

		// Clicking Safra at position 0 closes its 2 plots, so the count becomes 7 - 2 = 5 and
		// Safrinha moves up to position 1.
		clicar(adapter, parent, 0);
		assertEquals(5, adapter.getItemCount());
		assertEquals("Safrinha", textoDa(adapter, parent, 1));
		assertEquals(Arrays.asList(false, true), adapter.getExpandState());
	}

	private static String textoDa(TwoLevelExpandableAdapter<Projeto> adapter, ViewGroup parent, int posicao) {
		// Creates a new holder for each call and binds it at posicao; no holder is reused between
		// reads.
		ViewHolderWithSetter holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(posicao));
		adapter.onBindViewHolder(holder, posicao);
		return ((TextView) holder.itemView).getText().toString();
	}

	private static void clicar(TwoLevelExpandableAdapter<Projeto> adapter, ViewGroup parent, int posicao) {
		// Binds the holder before clicking so the click acts on the row at posicao.
		ViewHolderWithSetter holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(posicao));
		adapter.onBindViewHolder(holder, posicao);
		holder.itemView.performClick();
	}

	private static class Linha extends ViewHolderWithSetter<Object> {
		Linha(ViewGroup parent) {
			super(new TextView(parent.getContext()));
		}

		/**
		 * Shows the project name for a Projeto and String.valueOf for anything else, which here
		 * are plot names.
		 */
		@Override
		public void setItem(Object item) {
			((TextView) itemView).setText(item instanceof Projeto ? ((Projeto) item).nome : String.valueOf(item));
		}
	}

	/**
	 * DataSet whose data is the project itself and whose children are its plot names.
	 */
	private static class Projeto implements DataSet<Projeto, String> {
		final String nome;
		final List<String> talhoes;

		Projeto(String nome, String... talhoes) {
			this.nome = nome;
			// Arrays.asList returns a fixed-size list backed by the varargs array.
			this.talhoes = Arrays.asList(talhoes);
		}

		@Override
		public Projeto getData() {
			return this;
		}

		@Override
		public List<String> getChildren() {
			return talhoes;
		}
	}
}
