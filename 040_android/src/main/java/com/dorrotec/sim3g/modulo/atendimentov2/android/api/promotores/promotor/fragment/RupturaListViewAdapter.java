/*
 * Builds the rows of an expandable list entirely in code: each group is a product with rupture
 * records, and each child is one rupture type recorded for that product, showing its description
 * and image count. Group rows carry add and remove icons and child rows carry image and remove
 * icons; every tap is passed to the PromotorActivity, which performs the edit. The adapter reads a
 * single list of PromotorProdutoRupturaTO that the activity swaps in through atualizarProdutosList
 * or trims through removerRuptura. Neither call invokes notifyDataSetChanged, so refreshing the
 * view is left to the caller. getGroupView expands each group it draws, so children stay visible.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoTipoRupturaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PromotorProdutoRupturaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RupturaListViewAdapter extends BaseExpandableListAdapter {

	/**
	 * One holder class serves both kinds of row, and each builder fills only its own fields. Group
	 * rows set layoutRoot, layoutGeral, lblProduto, lblCodProduto, imgAdd and imgRemoverProduto.
	 * Child rows set lblRuptura, lblQtdImagens, imgImagem and imgRemover.
	 */
	private class ViewHolder {
		/**
		 * These ids are assigned to the built views with setId. The shown code never looks views
		 * up by them and reaches each view through the holder fields instead.
		 */
		public static final int LAYOUT_ROOT = 1001, LAYOUT_GERAL = 1002,
				PRODUTO = 1003, COD_PRODUTO = 1004, IMAGE_REMOVER = 1005,
				RUPTURA = 1006, IMAGE_IMAGEM = 1007, IMAGE_ADD = 1008,
				IMAGE_REMOVER_PROD = 1009, QTD_IMAGENS = 1010;

		public WsLabel lblProduto, lblCodProduto, lblRuptura, lblQtdImagens;
		public ImageView imgAdd, imgRemover, imgImagem, imgRemoverProduto;
		public LinearLayout layoutGeral, layoutRoot;
	}

	private PromotorActivity activity;
	/**
	 * Starts empty so that getGroupCount returns 0 before any list is supplied. After
	 * atualizarProdutosList this holds the caller's own list object, not a copy.
	 */
	private List<PromotorProdutoRupturaTO> rupturas = new ArrayList<PromotorProdutoRupturaTO>(0);
	/**
	 * Kept so that getGroupView can expand each group as it is drawn.
	 */
	private ExpandableListView list;
	private long idAtendimento;

	/**
	 * Pixel sizes for fixed dp values, computed once from the display metrics. For example, at
	 * density 2.0, 24dp becomes 48px; the cast truncates any fraction, so 5dp at density 1.5 gives
	 * 7.5 and then 7.
	 */
	private int dpi_5;
	private int dpi_8;
	private int dpi_16;
	private int dpi_24;

	public RupturaListViewAdapter(final PromotorActivity activity,
			final ExpandableListView expandableListView, final long idAtendimento) {

		this.activity = activity;
		this.list = expandableListView;
		this.idAtendimento = idAtendimento;

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		this.dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		this.dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		this.dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
			View convertView, final ViewGroup parent) {

		// getChild returns the TipoProdutoRuptura of the rupture record, so this cast relies on
		// that getter yielding a ComboTO.
		final ComboTO ruptura = (ComboTO) getChild(groupPosition, childPosition);
		final ViewHolder holder;

		// A new row is built only when there is nothing to recycle. The holder is stored in the
		// tag so that later binds skip rebuilding the view tree.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayoutTipoRuptura(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.lblRuptura.setText(ruptura.getDescricao());

		// A null image set shows "(0)Imagens"; a set of three ids shows "(3)Imagens".
		Set<Long> imgs = rupturas.get(groupPosition).getAtTipoRuptura().get(childPosition).getImagens();
		holder.lblQtdImagens.setText("(" + String.valueOf(imgs != null ? imgs.size() : 0) + ")Imagens");

		// Listeners are attached on every bind, not at creation, because they capture this row's
		// positions; a recycled view would otherwise act on the row it showed before.
		holder.imgRemover.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				activity.removerRuptura(groupPosition, childPosition);
			}
		});

		holder.imgImagem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// These values are read from rupturas at tap time, using the group and child
				// positions captured when the row was bound.
				long idAtenTipoRuptura = rupturas.get(groupPosition).getAtTipoRuptura().get(childPosition).getIdAtendimentoTipoRuptura();
				long idProduto = rupturas.get(groupPosition).getIdProduto();
				String ruptura = rupturas.get(groupPosition).getAtTipoRuptura().get(childPosition).getTipoProdutoRuptura().getDescricao();
				activity.abrirTelaRupturaImagem(idAtenTipoRuptura, ruptura, idProduto);
			}
		});

		return convertView;
	}

	/**
	 * Builds a child row: a horizontal row whose 24dp left padding indents it under its group, a
	 * weighted text column, then the image and remove icons at their natural size. The row is
	 * wrapped in a root layout that carries AbsListView.LayoutParams, the type a list row needs.
	 */
	private View getLayoutTipoRuptura(final ViewHolder holder) {

		LinearLayout layTipoRuptura = new LinearLayout(this.activity);
		layTipoRuptura.setGravity(Gravity.CENTER);
		layTipoRuptura.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		layTipoRuptura.setOrientation(LinearLayout.HORIZONTAL);
		layTipoRuptura.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layTipoRuptura.setPadding(dpi_24, dpi_5, dpi_5, dpi_5);

		LinearLayout layoutInformacoes = new LinearLayout(activity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 lets the text column take all the width the two icons leave free.
		layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutInformacoes.setPadding(dpi_16, dpi_8, 0, dpi_8);

		//nome ruptura
		holder.lblRuptura = new WsLabel(activity);
		holder.lblRuptura.setTypeface(null, Typeface.NORMAL);
		holder.lblRuptura.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		holder.lblRuptura.setPadding(dpi_8, 0, 0, 0);
		holder.lblRuptura.setId(ViewHolder.RUPTURA);
		layoutInformacoes.addView(holder.lblRuptura, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		
		//qtd imagens
		holder.lblQtdImagens = new WsLabel(activity);
		holder.lblQtdImagens.setTypeface(null, Typeface.NORMAL);
		holder.lblQtdImagens.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		holder.lblQtdImagens.setPadding(dpi_8, 0, 0, 0);
		holder.lblQtdImagens.setId(ViewHolder.QTD_IMAGENS);
		layoutInformacoes.addView(holder.lblQtdImagens, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		
		layTipoRuptura.addView(layoutInformacoes);

		//imagem
		holder.imgImagem = new ImageView(activity);
		holder.imgImagem.setScaleType(ScaleType.FIT_CENTER);
		holder.imgImagem.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_img_add));
		holder.imgImagem.setId(ViewHolder.IMAGE_IMAGEM);
		layTipoRuptura.addView(holder.imgImagem);
		
		//deleta ruptura
		holder.imgRemover = new ImageView(activity);
		holder.imgRemover.setScaleType(ScaleType.CENTER_INSIDE);
		holder.imgRemover.setId(ViewHolder.IMAGE_REMOVER);
		holder.imgRemover.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
		layTipoRuptura.addView(holder.imgRemover);

		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		layoutRoot.addView(layTipoRuptura);

		return layoutRoot;
	}

	@Override
	public int getGroupCount() {

		return rupturas.size();
	}

	@Override
	public int getChildrenCount(final int groupPosition) {

		// A product whose rupture-type list is null shows zero children instead of throwing.
		return rupturas.get(groupPosition).getAtTipoRuptura() != null ? rupturas.get(
				groupPosition).getAtTipoRuptura().size() : 0;
	}

	@Override
	public Object getGroup(final int groupPosition) {

		return rupturas.get(groupPosition);
	}

	@Override
	public Object getChild(final int groupPosition, final int childPosition) {

		// This assumes getAtTipoRuptura is non-null, which holds whenever getChildrenCount
		// reported children for the group.
		return rupturas.get(groupPosition).getAtTipoRuptura().get(
				childPosition).getTipoProdutoRuptura();
	}

	@Override
	public long getGroupId(final int groupPosition) {

		// Ids are plain positions, so a group's id changes once an earlier group is removed; child
		// ids likewise repeat across groups.
		return (long) groupPosition;
	}

	@Override
	public long getChildId(final int groupPosition, final int childPosition) {

		return (long) childPosition;
	}

	@Override
	public boolean hasStableIds() {

		return true;
	}

	@Override
	public boolean isChildSelectable(final int groupPosition, final int childPosition) {

		// Child rows are never selectable; their actions run only through the icon listeners.
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
			final ViewGroup parent) {

		final PromotorProdutoRupturaTO to = (PromotorProdutoRupturaTO) getGroup(groupPosition);
		final ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayoutProduto(holder);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// evento de click da view nao deve executar nada. nao expande o group.
		holder.layoutGeral.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		holder.lblProduto.setText(to.getProduto().getDescricao());
		holder.lblCodProduto.setText("C\u00f3digo: " + to.getCodigoProduto());

		holder.imgAdd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Failures from opening the dialog go to AndroidExceptionHandler instead of
				// propagating out of the click callback.
				try {
					activity.abreDialogRupturas(to);

				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});

		holder.imgRemoverProduto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				activity.removerProduto(to);
			}
		});

		// Expands the group during every bind, which keeps each product's rupture types shown
		// whenever the group is drawn.
		list.expandGroup(groupPosition);

		return convertView;
	}

	/**
	 * Builds a group row: a vertical root containing one clickable horizontal row. The row holds a
	 * weighted column with the name and code, plus an action strip with the add and remove icons.
	 */
	private View getLayoutProduto(final ViewHolder holder) {

		//layout root
		holder.layoutRoot = new LinearLayout(activity);
		holder.layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		holder.layoutRoot.setOrientation(LinearLayout.VERTICAL);
		holder.layoutRoot.setId(ViewHolder.LAYOUT_ROOT);

		//layout geral
		holder.layoutGeral = new LinearLayout(activity);
		holder.layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
		holder.layoutGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		// Required for the empty listener in getGroupView to receive and absorb the tap.
		holder.layoutGeral.setClickable(true);
		holder.layoutGeral.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		holder.layoutGeral .setId(ViewHolder.LAYOUT_GERAL);

		LinearLayout layoutInformacoes = new LinearLayout(activity);
		layoutInformacoes.setOrientation(LinearLayout.VERTICAL);
		layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutInformacoes.setPadding(dpi_16, dpi_8, 0, dpi_8);

		//nome produto
		holder.lblProduto = new WsLabel(activity);
		holder.lblProduto.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		holder.lblProduto.setId(ViewHolder.PRODUTO);
		holder.lblProduto.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1));
		layoutInformacoes.addView(holder.lblProduto);

		//cod. produto
		holder.lblCodProduto = new WsLabel(activity);
		holder.lblCodProduto.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		holder.lblCodProduto.setId(ViewHolder.COD_PRODUTO);
		holder.lblCodProduto.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1));
		layoutInformacoes.addView(holder.lblCodProduto);

		holder.layoutGeral.addView(layoutInformacoes);

		//layout acoes (adicionar e remover)
		LinearLayout layAcoes = new LinearLayout(activity);
		// WRAP_CONTENT width keeps the icon strip narrow, so the weighted text column gets the
		// rest of the row.
		layAcoes.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		layAcoes.setOrientation(LinearLayout.HORIZONTAL);
		layAcoes.setGravity(Gravity.CENTER_VERTICAL);
		layAcoes.setPadding(dpi_8, 0, dpi_5, 0);
		
		//imagem adicionar
		holder.imgAdd = new ImageView(activity);
		holder.imgAdd.setScaleType(ScaleType.CENTER_INSIDE);
		holder.imgAdd.setId(ViewHolder.IMAGE_ADD);
		holder.imgAdd.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_action_new));
		layAcoes.addView(holder.imgAdd);

		//imagem remover
		holder.imgRemoverProduto = new ImageView(activity);
		holder.imgRemoverProduto.setScaleType(ScaleType.CENTER_INSIDE);
		holder.imgRemoverProduto.setId(ViewHolder.IMAGE_REMOVER_PROD);
		holder.imgRemoverProduto.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
		layAcoes.addView(holder.imgRemoverProduto);

		holder.layoutGeral.addView(layAcoes);

		// adiciona elementos e retorna a layout configurado
		holder.layoutRoot.addView(holder.layoutGeral);

		return holder.layoutRoot;
	}

	/**
	 * The argument is matched against each group's getIdProduto, and only the first matching group
	 * is removed. The call does nothing when no group matches. The list view changes only after
	 * the caller refreshes the adapter.
	 */
	public void removerRuptura(final long idRuptura) {

		int position = getPosition(idRuptura);
		if (position >= 0) {
			this.rupturas.remove(position);
		}
	}

	/**
	 * Linear search that returns the index of the first product with this id, or -1 when none has
	 * it. Any later duplicates are ignored.
	 */
	private int getPosition(final long idProduto) {

		for (int i = 0; i < rupturas.size(); i++) {
			if (rupturas.get(i).getIdProduto() == idProduto) {
				return i;
			}
		}

		return -1;
	}

	public void atualizarProdutosList(final List<PromotorProdutoRupturaTO> lista) {

		// Keeps the caller's list itself, so later edits by either side are shared. A null
		// argument makes getGroupCount throw NullPointerException on the next layout.
		this.rupturas = lista;
	}

	public List<PromotorProdutoRupturaTO> getList() {

		// Returns the live backing list, so changes made through it alter the adapter's data
		// directly.
		return rupturas;
	}

}
