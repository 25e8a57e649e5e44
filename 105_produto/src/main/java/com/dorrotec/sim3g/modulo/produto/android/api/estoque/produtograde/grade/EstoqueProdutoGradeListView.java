/*
 * Shows stock lines for a product grade as a ListView. Each row is built on demand from an
 * EstoqueProdutoGradeTO and nests labels in this order: branch, then segments, then sizes, then
 * colours. The inner adapter keeps its own list reference, which atualizaComponentes swaps before
 * asking the list to redraw. Its getCount, getItem, add and remove work on that reference instead
 * of ArrayAdapter's internal storage. Rows are created as fresh views every time, and size and
 * colour quantities are right-aligned against left-aligned names.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde.grade;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeCorTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeFilialTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeSegmentoTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueProdutoGradeTamanhoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class EstoqueProdutoGradeListView extends ListView {

	private EstoqueProdutoGradeActivity activity;
	private EstoqueProdutoGradeAdapter adapter;

	public EstoqueProdutoGradeListView(Context context, List<EstoqueProdutoGradeTO> estoques) {
		super(context);
		// The context must be an EstoqueProdutoGradeActivity, or the cast throws. It is stored
		// before the adapter is built because the adapter's super call reads this field.
		activity = (EstoqueProdutoGradeActivity)context;
		adapter = new EstoqueProdutoGradeListView.EstoqueProdutoGradeAdapter(android.R.layout.simple_dropdown_item_1line, estoques);
		setAdapter(adapter);
		// -1 is the int form of opaque white (Color.WHITE), which matches the white backgrounds
		// the frame sets.
		setCacheColorHint(-1);
		// The frame later replaces these params with FILL_PARENT ones.
		setLayoutParams(new android.widget.AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Replaces the list reference instead of copying the items, so later changes to the caller's
	 * list show up at the next redraw. The list must not be null, since getCount calls size on it.
	 */
	public void atualizaComponentes(List<EstoqueProdutoGradeTO> estoques){
		adapter.estoques = estoques;
		adapter.notifyDataSetChanged();
	}

	/**
	 * The base class is built without an object list, so its own storage stays empty. Every method
	 * that reads or changes items is overridden to use estoques instead.
	 */
	private class EstoqueProdutoGradeAdapter extends ArrayAdapter<EstoqueProdutoGradeTO> {

		List<EstoqueProdutoGradeTO> estoques;

		public EstoqueProdutoGradeAdapter(int textViewResourceId, List<EstoqueProdutoGradeTO> contatos) {
			super(activity, textViewResourceId);
			estoques = contatos;
		}

		/**
		 * Builds a new view tree on each call and never reuses convertView. The row content
		 * depends on the TO: a branch if present, otherwise a segment if present, otherwise the
		 * bare sizes under an empty heading.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout celula = new LinearLayout(activity);
			LinearLayout layCorpo;
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);
			layCorpo = new LinearLayout(activity);
			layCorpo.setOrientation(LinearLayout.VERTICAL);

			EstoqueProdutoGradeTO e = getItem(position);

			if (e.getFilial() != null) {
				LinearLayout layFilial = new LinearLayout(activity);
				layFilial.setOrientation(LinearLayout.VERTICAL);
				EstoqueProdutoGradeFilialTO filial = e.getFilial();

				// The heading is the message text, " - ", then the branch value. For example,
				// branch "3" appends " - 3" to the message.
				StringBuffer sb = new StringBuffer(AppMessages.get("standard.produto.estoque.filial"));
				sb.append(" - ");
				sb.append(filial.getFilial());

				WsLabel lblFilial = new WsLabel(activity);
				lblFilial.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
				lblFilial.setPadding(0, 0, 5, 0);
				lblFilial.setText(sb.toString());

				layFilial.addView(lblFilial);

				// A branch that has segments lists each segment with its own sizes. A branch with
				// a null or empty segment list shows its sizes directly, and then getTamanhos must
				// not return null.
				if (filial.getSegmentos() != null && filial.getSegmentos().size() > 0) {
					LinearLayout laySegmento = new LinearLayout(activity);
					laySegmento.setOrientation(LinearLayout.VERTICAL);
					// The left padding of 10 indents the segments under the branch heading.
					laySegmento.setPadding(10, 0, 0, 0);

					Iterator itSegmento = filial.getSegmentos().iterator();
					while (itSegmento.hasNext()) {
						EstoqueProdutoGradeSegmentoTO segmento = (EstoqueProdutoGradeSegmentoTO) itSegmento.next();
						// Nested segments use the subitem text size, while a segment that is the
						// row's top level uses the main list size.
						criaLayoutSegmento(laySegmento, segmento, WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
					}

					layFilial.addView(laySegmento);
				} else {
					criaLayoutTamanho(layFilial, filial.getTamanhos());
				}

				layCorpo.addView(layFilial);
			} else if (e.getSegmento() != null) {
				LinearLayout laySegmento = new LinearLayout(activity);
				laySegmento.setOrientation(LinearLayout.VERTICAL);
				EstoqueProdutoGradeSegmentoTO segmento = e.getSegmento();
				criaLayoutSegmento(laySegmento, segmento, WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
				layCorpo.addView(laySegmento);
			} else {
				LinearLayout layTamanho = new LinearLayout(activity);
				layTamanho.setOrientation(LinearLayout.VERTICAL);

				// The empty label at the main text size takes the heading's place, so the size
				// rows start one heading line down, as in the other two cases.
				WsLabel lblBranco = new WsLabel(activity);
				lblBranco.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
				lblBranco.setPadding(0, 0, 5, 0);
				layTamanho.addView(lblBranco);
				List<EstoqueProdutoGradeTamanhoTO> tamanhoList = e.getTamanhos();
				criaLayoutTamanho(layTamanho, tamanhoList);

				layCorpo.addView(layTamanho);
			}

			// A weight of 1.0 in the horizontal cell lets layCorpo take the cell's remaining
			// width.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			return celula;
		}

		private void criaLayoutSegmento(LinearLayout linha, EstoqueProdutoGradeSegmentoTO segmento, int tamanhoTexto) {
			// The segment heading follows the branch pattern: the message text, " - ", then the
			// segment value. Its sizes go into the same container directly below it.
			StringBuilder sbSegmento = new StringBuilder(AppMessages.get("standard.produto.estoque.segmento"));
			sbSegmento.append(" - ");
			sbSegmento.append(segmento.getSegmento());

			WsLabel lblSegmento = new WsLabel(activity);
			lblSegmento.setTextSize(tamanhoTexto);
			lblSegmento.setPadding(0, 0, 5, 0);
			lblSegmento.setText(sbSegmento.toString());
			linha.addView(lblSegmento);

			List<EstoqueProdutoGradeTamanhoTO> tamanhoList = segmento.getTamanhos();
			criaLayoutTamanho(linha, tamanhoList);
		}

		/**
		 * Adds one vertical block to linha. The block has one row per size, each size followed by
		 * its colour rows and a grey separator. An empty list adds an empty block, and a null list
		 * throws at iterator().
		 */
		private void criaLayoutTamanho(LinearLayout linha, List<EstoqueProdutoGradeTamanhoTO> tipoEstoqueList) {
			LinearLayout linhaEstoque = new LinearLayout(activity);
			linhaEstoque.setOrientation(LinearLayout.VERTICAL);
			linhaEstoque.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

			Iterator itTamanho = tipoEstoqueList.iterator();

			while(itTamanho.hasNext()) {
				EstoqueProdutoGradeTamanhoTO tamanho = (EstoqueProdutoGradeTamanhoTO) itTamanho.next();
				RelativeLayout linhaTamanhoEstoque = new RelativeLayout(activity);
				linhaTamanhoEstoque.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

				linhaTamanhoEstoque.setPadding(0, 10, 0, 0);

				// The size name is pinned to the left edge and the quantity to the right edge of
				// the same RelativeLayout, which puts them on one line at opposite ends.
				RelativeLayout.LayoutParams lpRuleLeft = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lpRuleLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				RelativeLayout.LayoutParams lpRuleRigth = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lpRuleRigth.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				TextView lblTamanho = new TextView(activity);
				lblTamanho.setPadding(0, 0, 5, 0);
				lblTamanho.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lblTamanho.setTextColor(Color.BLACK);
				lblTamanho.setText(tamanho.getTamanho());
				lblTamanho.setLayoutParams(lpRuleLeft);
				linhaTamanhoEstoque.addView(lblTamanho);

				WsLabel lblQtdeTamanho = new WsLabel(activity);
				lblQtdeTamanho.setPadding(0, 0, 5, 0);
				lblQtdeTamanho.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lblQtdeTamanho.setTextColor(Color.BLACK);
				// The quantity goes through DecimalUtils.formatar with 2, the same call used for
				// colour quantities, so both columns are formatted alike.
				lblQtdeTamanho.setText(DecimalUtils.formatar(tamanho.getQuantidadeEstoque(), 2));
				lblQtdeTamanho.setLayoutParams(lpRuleRigth);
				linhaTamanhoEstoque.addView(lblQtdeTamanho);

				linhaEstoque.addView(linhaTamanhoEstoque);
				List<EstoqueProdutoGradeCorTO> cores = tamanho.getCores();
				// Colours are optional. When the list is null or empty, only the size line and its
				// separator are added.
				if(cores != null && cores.size() > 0){
					Iterator it = cores.iterator();
					while(it.hasNext()) {
						EstoqueProdutoGradeCorTO cor = (EstoqueProdutoGradeCorTO) it.next();
						RelativeLayout linhaCorEstoque = new RelativeLayout(activity);
						linhaCorEstoque.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

						// Each colour row gets new LayoutParams objects instead of sharing the
						// ones used by the size row.
						lpRuleLeft = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						lpRuleLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						lpRuleRigth = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						lpRuleRigth.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

						TextView lblCor = new TextView(activity);
						// The left padding of 10 plus the list icon sets each colour apart from
						// its size line above it.
						lblCor.setPadding(10, 0, 5, 0);
						lblCor.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_small_list_expandable_closed, 0, 0, 0);
						lblCor.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
						lblCor.setTextColor(Color.BLACK);
						lblCor.setText(cor.getCor());
						lblCor.setLayoutParams(lpRuleLeft);
						linhaCorEstoque.addView(lblCor);

						TextView lblQtdeCor = new TextView(activity);
						lblQtdeCor.setPadding(0, 0, 5, 0);
						lblQtdeCor.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
						lblQtdeCor.setTextColor(Color.BLACK);
						lblQtdeCor.setText(DecimalUtils.formatar(cor.getQuantidadeEstoque(), 2));
						lblQtdeCor.setLayoutParams(lpRuleRigth);
						linhaCorEstoque.addView(lblQtdeCor);

						linhaEstoque.addView(linhaCorEstoque);
					}
				}

				// The separator has no content, so its height comes only from the top padding of
				// calculaPixels(1).
				LinearLayout layoutSeparator = new LinearLayout(activity);
				layoutSeparator.setBackgroundColor(Color.LTGRAY);
				layoutSeparator.setPadding(0, WsAndroidViewConfiguration.calculaPixels(1), 0, 0);

				linhaEstoque.addView(layoutSeparator);
			}

			linha.addView(linhaEstoque);
		}

		/**
		 * Counts the adapter's own list. With an empty list the ListView shows no rows.
		 */
		public int getCount() {
			return estoques.size();
		}

		public EstoqueProdutoGradeTO getItem(int position) {
			return estoques.get(position);
		}

		/**
		 * Adds to the adapter's own list and does not call notifyDataSetChanged, so the new item
		 * appears only after a later notify.
		 */
		public void add(EstoqueProdutoGradeTO contato) {
			estoques.add(contato);
		}

		public void remove(EstoqueProdutoGradeTO contato) {
			// A posição é buscada na lista própria, pois a lista interna do ArrayAdapter fica vazia
			int pos = estoques.indexOf(contato);
			// An item that is not found leaves the list unchanged. indexOf matches by equals and
			// finds only the first match, so one call removes one duplicate.
			if (pos >= 0) {
				estoques.remove(pos);
			}
		}
	}
}
