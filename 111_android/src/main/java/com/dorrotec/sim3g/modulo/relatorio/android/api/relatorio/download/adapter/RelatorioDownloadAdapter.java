/*
 * Binds the report list to rows that each hold a checkbox, a name label and a date label, and
 * keeps the checked items in a string-keyed map. getContentView builds each row in code with fixed
 * view ids, which the ViewHolder looks up. onBind detaches the row's listeners before calling
 * setChecked, so restoring the checked state does not run the selection listener. configureActions
 * attaches a tap handler that opens the PDF in an external viewer, plus a checkbox listener that
 * updates the map and notifies the frame.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.activity.RelatorioDownloadActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class RelatorioDownloadAdapter extends WsRecyclerAdapter<Long, RelatorioDownloadAdapter.ViewHolder, ComboTO> {

	/**
	 * Frame callback, called with a null button after each row checkbox change so the frame can
	 * recount the selection and update the select-all box.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
	/**
	 * Selected items keyed by string. limparSelecionados replaces the whole map rather than
	 * clearing it, so a key set taken earlier from getKeySetSelecionados still shows the old
	 * entries.
	 */
	private Map<String, ComboTO> selecionados = new HashMap<String, ComboTO>();
	private RelatorioDownloadActivity mActivity;

	public RelatorioDownloadAdapter(RelatorioDownloadActivity activity, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
		super();
		this.mActivity = activity;
		this.onCheckedChangeListener = onCheckedChangeListener;
	}

	/**
	 * Checking puts every item in mItens into the map under its description and redraws;
	 * unchecking empties the whole selection.
	 */
	public void selecionarTodos(boolean isChecked) {
		if (isChecked) {
			for (ComboTO to : mItens) {
				selecionados.put(to.getDescricao(), to);
			}
			notifyDataSetChanged();
		} else {
			limparSelecionados();
		}
	}

	/**
	 * Runs on the UI thread because notifyDataSetChanged redraws views. It only adds items whose
	 * description is in the given set and never removes existing selections.
	 */
	public void alterarSelecionados(final Set<String> itensSelecionados) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				for (ComboTO to : mItens) {

					String descricao = to.getDescricao();
					if (itensSelecionados.contains(descricao)) {
						selecionados.put(descricao, to);
					}
				}
				notifyDataSetChanged();
			}

		});
	}

	/**
	 * Replaces the map with a new one, so the selection becomes empty.
	 */
	public void limparSelecionados() {
		selecionados = new HashMap<String, ComboTO>();
		notifyDataSetChanged();
	}

	/**
	 * Returns a copy, so later check changes do not alter a set the caller is holding.
	 */
	public Set<String> getIdsSelecionados() {
		return new HashSet<String>(selecionados.keySet());
	}

	@Override
	public Long getIdItem(ComboTO item) {
		// Row identity is the ComboTO's long id.
		return item.getIdLong();
	}

	@Override
	public void onBind(ViewHolder holder, int position, final ComboTO to) {
		holder.descricao.setText(to.getDescricao());
		holder.data.setText(to.getSubDescricao());
		// Listeners are cleared first so the setChecked below cannot fire the selection listener
		// and call back into the frame.
		holder.checkbox.setOnCheckedChangeListener(null);
		holder.mLayout.setOnClickListener(null);

		// Checked state is looked up by getId, the same key the row checkbox listener writes.
		String descricao = to.getId();
		if (selecionados.containsKey(descricao)) {
			holder.checkbox.setChecked(true);
		} else {
			holder.checkbox.setChecked(false);
		}
	}

	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	/**
	 * Builds one row: a horizontal layout with the checkbox on the left and a vertical stack of
	 * description and date labels. The ids set here are the ones ViewHolder searches for.
	 */
	public WsLinearLayout getContentView(WsLinearLayout mRootView) {
		WsLinearLayout layGeral = new WsLinearLayout(mActivity);
		layGeral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeral.setPadding(10, 16, 10, 16);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setGravity(Gravity.CENTER_VERTICAL);
		layGeral.setId(ViewHolder.ID_LAYOUT_CHECK);

		WsLinearLayout layCheck = new WsLinearLayout(mActivity);
		layCheck.setGravity(Gravity.CENTER_VERTICAL);
		WsCheckBox checkBox = new WsCheckBox(mActivity);
		checkBox.setId(ViewHolder.ID_CHECK);
		layCheck.addViewWrapWrap(checkBox, 0);

		WsLinearLayout layLabels = new WsLinearLayout(mActivity);
		layLabels.setOrientation(LinearLayout.VERTICAL);
		layLabels.setPadding(16, 16, 0, 16);
		layLabels.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		WsLabel labelDescricao = new WsLabel(mActivity, 1);
		labelDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		labelDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		labelDescricao.setTypeface(null, Typeface.NORMAL);
		labelDescricao.setGravity(Gravity.LEFT);
		labelDescricao.setId(ViewHolder.ID_DESCRICAO);
		layLabels.addViewMatchWrap(labelDescricao);

		WsLabel labelData = new WsLabel(mActivity, 1);
		labelData.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		labelData.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		labelData.setTypeface(null, Typeface.NORMAL);
		labelData.setGravity(Gravity.LEFT);
		labelData.setId(ViewHolder.ID_DATA);
		layLabels.addViewMatchWrap(labelData);

		layGeral.addView(layCheck);
		layGeral.addViewMatchWrap(layLabels);

		return layGeral;
	}

	/**
	 * Caches a row's four views by the fixed ids assigned in getContentView; if an id here stops
	 * matching, findViewById returns null and the cast field stays null.
	 */
	class ViewHolder extends WsViewHolder<ComboTO> {

		public static final int ID_LAYOUT_CHECK = 20;

		public static final int ID_CHECK = 10;

		public static final int ID_DESCRICAO = 30;
		public static final int ID_DATA = 40;

		private WsLabel descricao;
		private WsLabel data;
		private WsLinearLayout mLayout;
		private WsCheckBox checkbox;

		public ViewHolder(View itemView) {
			super(itemView);
			descricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
			data = (WsLabel) itemView.findViewById(ID_DATA);
			mLayout = (WsLinearLayout) itemView.findViewById(ID_LAYOUT_CHECK);
			checkbox = (WsCheckBox) itemView.findViewById(ID_CHECK);
		}

		@Override
		public void configureActions(final int position, final ComboTO to) {
			final View.OnClickListener onClickListener = new View.OnClickListener() {

				public void onClick(View v) {
					// Resolves the row's description through the frame's name-to-file map, which
					// is filled by the last folder scan.
					File file = mActivity.getFrame().getFileFromRelatorioMap(to.getDescricao());
					Uri path = Uri.fromFile(file);

					Intent openPDFIntent = new Intent(Intent.ACTION_VIEW);
					openPDFIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					openPDFIntent.setDataAndType(path, "application/pdf");

					PackageManager packageManager = mActivity.getPackageManager();
					// Asks which apps can view a PDF. With none installed, startActivity would
					// throw ActivityNotFoundException, so a toast is shown instead.
					List<ResolveInfo> list = packageManager.queryIntentActivities(openPDFIntent, PackageManager.GET_ACTIVITIES);
					if (list.size() > 0) {
						mActivity.startActivity(openPDFIntent);
					} else {
						Toast.makeText(mActivity, AppMessages.get("app.pdf"), Toast.LENGTH_LONG).show();
					}
				}
			};

			mLayout.setOnClickListener(onClickListener);

			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						// Keyed by getId so onBind finds the same entry when the row is redrawn.
						selecionados.put(to.getId(), to);
					} else {
						selecionados.remove(to.getId());
					}

					// Tells the frame to refresh the count text and the select-all box.
					onCheckedChangeListener.onCheckedChanged(null, isChecked);
				}
			});
		}
	}

	/**
	 * Returns the live key view, not a copy; callers that remove items while iterating must copy
	 * it first, as the frame does.
	 */
	public Set<String> getKeySetSelecionados() {
		return selecionados.keySet();
	}

	/**
	 * Drops a deleted report's selection and redraws.
	 */
	public void removerItemByDescricao(String descricao) {
		selecionados.remove(descricao);
		notifyDataSetChanged();
	}
}
