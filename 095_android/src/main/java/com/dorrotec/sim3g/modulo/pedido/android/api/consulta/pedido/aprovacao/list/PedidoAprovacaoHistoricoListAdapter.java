/*
 * Backs a ListView of approval history entries. Each ObservacaoAprovacaoTO becomes a row with a
 * status icon on the left and, stacked on the right, a signature line (user, date, time) and the
 * observation text. getView builds a row once through the private getView() and caches its
 * children in a ViewHolder stored as the view tag, so recycled rows are only rebound. The adapter
 * keeps the caller's list by reference, so addItem changes that same list and the owner must call
 * notifyDataSetChanged afterwards, as PedidoAprovacaoHistoricoListView does.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.list;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.customview.TextViewAssinatura;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.historico.PedidoAprovacaoHistoricoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;

import java.util.List;

public class PedidoAprovacaoHistoricoListAdapter extends BaseAdapter {
	private PedidoAprovacaoHistoricoActivity activity;
	/**
	 * The caller's own list object, stored as passed; it must be mutable for addItem to work.
	 */
	private List<ObservacaoAprovacaoTO> observacaoAprovacaoTOList;

	public PedidoAprovacaoHistoricoListAdapter(PedidoAprovacaoHistoricoActivity activity, List<ObservacaoAprovacaoTO> observacaoAprovacaoTOList) {
		super();
		this.activity = activity;
		this.observacaoAprovacaoTOList = observacaoAprovacaoTOList;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the ListView never asks getItem or getView for an
		// entry of it.
		return observacaoAprovacaoTOList != null ? observacaoAprovacaoTOList.size() : 0;
	}

	@Override
	public ObservacaoAprovacaoTO getItem(int position) {
		return observacaoAprovacaoTOList.get(position);
	}

	@Override
	public long getItemId(int position) {
		ObservacaoAprovacaoTO observacaoAprovacaoTO = observacaoAprovacaoTOList.get(position);
		// A null entry in the list yields id 0 instead of throwing.
		return observacaoAprovacaoTO != null ? observacaoAprovacaoTO.getIdObservacaoAprovacao() : 0;
	}

	public void addItem(ObservacaoAprovacaoTO observacaoAprovacaoTO){
		// Inserting at index 0 keeps the newest entry at the top of the list.
		observacaoAprovacaoTOList.add(0, observacaoAprovacaoTO);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		ObservacaoAprovacaoTO observacaoAprovacaoTO = observacaoAprovacaoTOList.get(position);

		ViewHolder holder;
		// On a row's first use, build its view tree and look up its children once. Recycled rows
		// reuse the holder from the tag and skip both the construction and the findViewById calls.
		if(convertView == null) {
			convertView = getView();
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}

		// Codes that getIcon does not know give null, and the image's background is then left as
		// it was.
		Integer icon = getIcon(observacaoAprovacaoTO.getSglTipoSituacaoAprovacao());
		if(icon != null) {
			holder.imgSituacao.setBackgroundResource(icon);
		}

		holder.tvAssinatura.setText(observacaoAprovacaoTO.getUsuarioNome(), observacaoAprovacaoTO.getDataCadastro(), observacaoAprovacaoTO.getHoraCadastro());
		holder.tvObservacao.setText(observacaoAprovacaoTO.getObservacao());

		return convertView;
	}

	private View getView(){

		// applyDimension scales 16 dp by the screen density and the cast truncates: at density 2.0
		// this gives 32 px, at 1.5 it gives 24 px.
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);

		// Horizontal root padded only on the left and top; the left child is the centred icon
		// column and the right child is the vertical text column.
		LinearLayout layoutGeral = new LinearLayout(activity);
		layoutGeral.setOrientation(LinearLayout.HORIZONTAL);
		layoutGeral.setPadding(dpi_16,dpi_16,0,0);
		layoutGeral.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout layoutImgSituacao = new LinearLayout(activity);
		layoutImgSituacao.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutImgSituacao.setGravity(Gravity.CENTER);
		layoutGeral.addView(layoutImgSituacao, new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ImageView imgSituacao = new ImageView(activity);
		imgSituacao.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// ViewHolder looks these ids up with findViewById, so each must stay distinct within the
		// row and match the constant used there.
		imgSituacao.setId(ViewHolder.IMG_SITUACAO);
		layoutImgSituacao.addView(imgSituacao);

		LinearLayout layoutDados = new LinearLayout(activity);
		layoutDados.setOrientation(LinearLayout.VERTICAL);
		layoutDados.setPadding(dpi_16,dpi_16,dpi_16,dpi_16);
		layoutDados.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutGeral.addView(layoutDados, new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextViewAssinatura tvAssinatura = new TextViewAssinatura(activity);
		tvAssinatura.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		tvAssinatura.setId(ViewHolder.TXT_ASSINATURA);
		layoutDados.addView(tvAssinatura);

		TextView tvObservacao = new TextView(activity);
		tvObservacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		tvObservacao.setId(ViewHolder.TXT_OBSERVACAO);
		layoutDados.addView(tvObservacao);

		return layoutGeral;
	}

	/**
	 * Maps a two-letter approval status code to its circular icon drawable. Calling equals on the
	 * literal lets a null code fall through to null instead of throwing.
	 */
	private Integer getIcon(String sglTipoSituacaoAprovacao){
		Integer icon = null;
		if("AP".equals(sglTipoSituacaoAprovacao)) {
			icon = R2.drawable.ic_verde_aprovada_circulo_dp24;
		}else if("PD".equals(sglTipoSituacaoAprovacao)) {
			icon = R2.drawable.ic_amarelo_pendente_circulo_dp24;
		}else if("RP".equals(sglTipoSituacaoAprovacao)) {
			icon = R2.drawable.ic_vermelho_reprovada_circulo_dp24;
		}else if("CA".equals(sglTipoSituacaoAprovacao)) {
			icon = R2.drawable.ic_vermelho_cancelada_circulo_dp24;
		}else if("CT".equals(sglTipoSituacaoAprovacao)) {
			icon = R2.drawable.ic_amarelo_contestada_circulo_dp24;
		}
		return icon;
	}

	/**
	 * Holds direct references to the three row children so that getView does not search the tree
	 * on every bind.
	 */
	private class ViewHolder {
		private static final int IMG_SITUACAO = 1;
		private static final int TXT_ASSINATURA = 2;
		private static final int TXT_OBSERVACAO = 3;

		private ImageView imgSituacao;
		private TextViewAssinatura tvAssinatura;
		private TextView tvObservacao;

		public ViewHolder(View view) {
			if (view != null) {
				imgSituacao = (ImageView) view.findViewById(IMG_SITUACAO);
				tvAssinatura = (TextViewAssinatura)view.findViewById(TXT_ASSINATURA);
				tvObservacao = (TextView)view.findViewById(TXT_OBSERVACAO);
			}
		}

	}

}
