/*
 * Feeds an expandable list in which each group is a client on the trip, with an optional location,
 * and each child is one of that client's contacts. Group and child rows are built in code, and
 * their views are kept in a holder stored as the row's tag, so a recycled row only gets new text
 * and listeners. Tapping a group opens the client form through the details activity, and the
 * remove icon asks the activity to remove that client; the icon shows only if the trip was
 * editable when the adapter was created. atualizarViagemClienteList replaces the data and
 * removerViagemCliente drops one entry by id; neither notifies the list, so it redraws only when
 * told to.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ViagemClienteListViewAdapter extends BaseExpandableListAdapter {

	private ViagemDetalhesActivity activity;
	private ExpandableListView list;
	/**
	 * Starts empty so the group count is zero before any list is set.
	 */
	private List<ViagemClienteTO> clientes = new ArrayList<ViagemClienteTO>(0);
	/**
	 * Read once here; a later change in the activity's editable state does not affect this
	 * adapter.
	 */
	private boolean isViagemEditavel;

	private int dpi_5;
	private int dpi_8;
	private int dpi_16;
	private int dpi_24;

	public ViagemClienteListViewAdapter(ViagemDetalhesActivity activity, ExpandableListView expandableListView) {
		super();
		this.activity = activity;
		list = expandableListView;
		isViagemEditavel = activity.isViagemEditavel();

		// Pixel sizes are computed once and truncated, e.g. at density 1.5 dpi_5 is 7, dpi_8 is
		// 12, dpi_16 is 24 and dpi_24 is 36.
		android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_24 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Each contact is a ComboTO, and only its description is shown.
		final ComboTO contato = (ComboTO) getChild(groupPosition, childPosition);
		ViewHolder holder;

		// getLayoutContato fills the holder's contact fields while it builds the row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayoutContato(holder);
			convertView.setTag(holder);
		} else {
			holder = ((ViewHolder) convertView.getTag());
		}

		holder.lblContato.setText(contato.getDescricao());

		return convertView;
	}

	/**
	 * One holder type serves both row kinds: group rows fill the layout, label and remove fields,
	 * and child rows fill only the contact icon and label. The ids are set on views, but all
	 * lookups go through these fields.
	 */
	private class ViewHolder {
		public static final int LAYOUT_ROOT = 1;
		public static final int LAYOUT_GERAL = 2;
		public static final int CLIENTE_LOCAL = 3;
		public static final int IMAGE_REMOVER = 4;
		public static final int CONTATO = 5;
		public static final int IMAGE_CONTATO = 6;

		public ImageView imgContato;

		public WsLabel lblContato;
		public ImageView imgRemover;
		public WsLabel lblClienteLocal;
		public LinearLayout layoutGeral;
		public LinearLayout layoutRoot;
	}

	/**
	 * A child row is a horizontal line with a phone icon and the contact label, indented by 24dp
	 * on the left so it sits under its group, wrapped in an outer layout.
	 */
	private View getLayoutContato(ViewHolder holder) {

		LinearLayout layContato = new LinearLayout(activity);
		layContato.setGravity(Gravity.CENTER);

		layContato.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layContato.setOrientation(LinearLayout.HORIZONTAL);
		layContato.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

		layContato.setPadding(dpi_24, dpi_5, dpi_5, dpi_5);

		holder.imgContato = new ImageView(activity);
		holder.imgContato.setScaleType(ScaleType.FIT_CENTER);
		holder.imgContato.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_phone_grey_24dp));
		holder.imgContato.setId(ViewHolder.IMAGE_CONTATO);
		layContato.addView(holder.imgContato);

		holder.lblContato = new WsLabel(activity);
		holder.lblContato.setTypeface(null, Typeface.NORMAL);
		holder.lblContato.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		holder.lblContato.setPadding(dpi_8, 0, 0, 0);
		holder.lblContato.setId(ViewHolder.CONTATO);
		LayoutParams labelContato = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layContato.addView(holder.lblContato, labelContato);

		LinearLayout layoutRoot = new LinearLayout(activity);
		layoutRoot.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layoutRoot.addView(layContato);

		return layoutRoot;
	}

	@Override
	public int getGroupCount() {
		return clientes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return clientes.get(groupPosition).getContatos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return clientes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return clientes.get(groupPosition).getContatos().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, so a client's id changes when an earlier client is removed.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Contacts cannot be selected, so tapping a child row does nothing through the list.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final ViagemClienteTO to = (ViagemClienteTO) getGroup(groupPosition);
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayoutCliente(holder);
			convertView.setTag(holder);
		} else {
			holder = ((ViewHolder) convertView.getTag());
		}

		// Listeners are attached again on every bind so that a recycled view acts on the client it
		// now shows.
		holder.layoutGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The location id is sent as 0 when the client has no location.
				activity.showTelaCadastroCliente(to.getCliente().getIdLong(), to.getLocal() != null ? to.getLocal().getIdLong() : 0);
			}
		});

		// The label is the client description in upper case, plus " - " and the location
		// description when there is one, e.g. "loja" at "Centro" gives "LOJA - Centro".
		StringBuilder sb = new StringBuilder();
		sb.append(to.getCliente().getDescricao().toUpperCase());
		if (to.getLocal() != null) {
			sb.append(" - ").append(to.getLocal().getDescricao());
		}
		holder.lblClienteLocal.setText(sb);

		holder.imgRemover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception from the removal is passed to the app's exception handler instead
				// of escaping the click.
				try {
					activity.removerViagemCliente(to);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		holder.imgRemover.setVisibility(isViagemEditavel ? View.VISIBLE : View.GONE);

		// Every group is expanded each time it is bound, so its contacts are always shown.
		list.expandGroup(groupPosition);
		return convertView;
	}

	/**
	 * A group row is a clickable horizontal layout holding the label area (weight 0.80, 16dp left
	 * padding) and a remove-icon column with 16dp side padding.
	 */
	private View getLayoutCliente(ViewHolder holder) {

		holder.layoutRoot = new LinearLayout(activity);
		holder.layoutRoot.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		holder.layoutRoot.setOrientation(LinearLayout.VERTICAL);
		holder.layoutRoot.setId(ViewHolder.LAYOUT_ROOT);

		holder.layoutGeral = new LinearLayout(activity);
		holder.layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
		holder.layoutGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		holder.layoutGeral.setClickable(true);
		holder.layoutGeral.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		holder.layoutGeral.setId(ViewHolder.LAYOUT_GERAL);

		LinearLayout layoutCliente = new LinearLayout(activity);
		layoutCliente.setId(R2.id.id_7);
		layoutCliente.setOrientation(LinearLayout.HORIZONTAL);
		layoutCliente.setLayoutParams(new ListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout layoutInformacoes = new LinearLayout(activity);
		layoutInformacoes.setOrientation(LinearLayout.HORIZONTAL);
		layoutInformacoes.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.80f));
		layoutInformacoes.setPadding(dpi_16, dpi_8, 0, dpi_8);

		holder.lblClienteLocal = new WsLabel(activity);
		holder.lblClienteLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		holder.lblClienteLocal.setId(ViewHolder.CLIENTE_LOCAL);
		holder.lblClienteLocal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layoutInformacoes.addView(holder.lblClienteLocal);

		layoutCliente.addView(layoutInformacoes);

		LinearLayout layourRemover = new LinearLayout(activity);
		layourRemover.setId(R2.id.id_8);
		layourRemover.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		layourRemover.setOrientation(LinearLayout.HORIZONTAL);
		layourRemover.setGravity(Gravity.CENTER_VERTICAL);
		layourRemover.setPadding(dpi_16, 0, dpi_16, 0);

		holder.imgRemover = new ImageView(activity);
		holder.imgRemover.setScaleType(ScaleType.CENTER_INSIDE);
		holder.imgRemover.setId(ViewHolder.IMAGE_REMOVER);
		holder.imgRemover.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_remover_dp24));
		layourRemover.addView(holder.imgRemover);
		layoutCliente.addView(layourRemover);

		holder.layoutGeral.addView(layoutCliente);
		holder.layoutRoot.addView(holder.layoutGeral);

		return holder.layoutRoot;
	}

	public void removerViagemCliente(long idViagemCliente) {
		// Finds the client by a linear scan of the list.
		int position = getPosition(idViagemCliente);
		// getPosition returns -1 when the id is not in the list
		if (position >= 0) {
			clientes.remove(position);
		}
	}

	/**
	 * Returns the index of the first client whose id matches.
	 */
	private int getPosition(long idViagemCliente) {
		for (int i = 0; i < clientes.size(); i++) {
			if (clientes.get(i).getId() == idViagemCliente) {
				return i;
			}
		}
		return -1;
	}

	public void atualizarViagemClienteList(List<ViagemClienteTO> viagemClienteList) {
		// Keeps the caller's list by reference, without copying it.
		this.clientes = viagemClienteList;
	}

}
