/*
 * Adapter that turns a list of approval records into rows built in code, each showing the approval
 * type, the last remark, a signature line and, when enabled, a contest icon. Rows are recycled
 * through a view holder kept in the view tag, and actions are bound again on every getView call so
 * that a reused row acts on its current record. A row click opens the history screen, and the
 * contest icon opens a dialog whose confirmation calls contestar on the activity with the record
 * id. The context must be a ConsultaNovoPedidoAprovacaoActivity, since it is cast at construction.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.list;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.ConsultaNovoPedidoAprovacaoActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.customview.TextViewAssinatura;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.dialog.PedidoAprovacaoContestarDialog;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;

import java.util.ArrayList;
import java.util.List;

public class ConsultaNovoPedidoAprovacaoListAdapter extends BaseAdapter {
	
	private ConsultaNovoPedidoAprovacaoActivity activity;
	/**
	 * Starts empty so getCount returns 0 before the first update; an update replaces this
	 * reference with the caller's list.
	 */
	private List<PedidoAprovacaoSlickGridKeyTO> pedidoAprovacaoList = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
	private boolean exibeIconeContestar;
	
	public ConsultaNovoPedidoAprovacaoListAdapter(Context context, boolean exibeIconeContestar) {
		// Any other kind of context throws ClassCastException here.
		activity = (ConsultaNovoPedidoAprovacaoActivity) context;
		this.exibeIconeContestar = exibeIconeContestar;
	}
	
	/**
	 * Builds one row, tagging its children with the view holder's id constants, which the holder
	 * later uses to find them.
	 */
	private View getView(){
		DisplayMetrics dm = ConsultaNovoPedidoAprovacaoListAdapter.this.activity.getResources().getDisplayMetrics();
		// 16 dp in pixels; at density 3.0 this is 48 px.
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);	
		
		LinearLayout layoutDados = new LinearLayout(activity);
		layoutDados.setOrientation(LinearLayout.HORIZONTAL);
		// Padding only on the left and the top; the right and bottom stay 0.
		layoutDados.setPadding(dpi_16,dpi_16,0,0);
		layoutDados.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDados.setId(ConsultaNovoPedidoAprovacaoListViewHolder.LAY_GERAL);
		
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Weight 1 lets the text column take the width the icon leaves free, since the icon
		// container has weight 0.
		layoutDados.addView(layout, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		
		TextView tvTipoAprovacao = new TextView(activity);
		tvTipoAprovacao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		tvTipoAprovacao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		tvTipoAprovacao.setId(ConsultaNovoPedidoAprovacaoListViewHolder.TIPO_APROVACAO);
		layout.addView(tvTipoAprovacao);
		
		TextView tvUltimaObservacao = new TextView(activity);
		tvUltimaObservacao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		tvUltimaObservacao.setId(ConsultaNovoPedidoAprovacaoListViewHolder.ULTIMA_OBSERVACAO);
		layout.addView(tvUltimaObservacao);
		
		TextViewAssinatura tvAssinatura = new TextViewAssinatura(activity);
		tvAssinatura.setId(ConsultaNovoPedidoAprovacaoListViewHolder.ASSINATURA);
		layout.addView(tvAssinatura);
		
		/**
		 * Caso deva aparecer o botão para contestar
		 */
		if(exibeIconeContestar){
			LinearLayout layoutIconeContestar = new LinearLayout(activity);
			layoutIconeContestar.setPadding(dpi_16,dpi_16,dpi_16,dpi_16);
			layoutIconeContestar.setLayoutParams(new AbsListView.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layoutIconeContestar.setGravity(Gravity.CENTER);
			layoutIconeContestar.setId(ConsultaNovoPedidoAprovacaoListViewHolder.LAY_GERAL);
			layoutDados.addView(layoutIconeContestar, new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
			
			ImageView imgContestar = new ImageView(activity);
			imgContestar.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
			imgContestar.setScaleType(ScaleType.FIT_CENTER);
			imgContestar.setBackgroundResource(R2.drawable.bs_list_selector);
			imgContestar.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_contestada_dp24));
			imgContestar.setClickable(true);
			imgContestar.setId(ConsultaNovoPedidoAprovacaoListViewHolder.IMG_CONTESTAR);
			layoutIconeContestar.addView(imgContestar);
		}

		return layoutDados;
	}
	
	public void atualizarPedidoAprovacaoList(List<PedidoAprovacaoSlickGridKeyTO> list){
		// Replaces the backing list; the list view calls notifyDataSetChanged right after.
		this.pedidoAprovacaoList = list;
	}
	
	public void removerPedidoAprovacao(long idPedidoAprovacao){
		// getPosition turns the id into an index and List.remove(int) drops that entry; if the id
		// is at index 2, the third row is removed.
		this.pedidoAprovacaoList.remove(getPosition(idPedidoAprovacao));
	}
	
	public void addPedidoAprovacao(PedidoAprovacaoSlickGridKeyTO to){
		this.pedidoAprovacaoList.add(to);
	}
	
	/**
	 * Linear search by id that returns the first match, or -1 when no record has that id.
	 */
	private int getPosition(long idPedidoAprovacao) {
		for (int i = 0; i < pedidoAprovacaoList.size(); i++) {
			if(pedidoAprovacaoList.get(i).getId() == idPedidoAprovacao){
				return i;
			}
		}
		return -1;
	}
	
	@Override
	public int getCount() {
		return pedidoAprovacaoList.size();
	}

	@Override
	public PedidoAprovacaoSlickGridKeyTO getItem(int position) {
		return pedidoAprovacaoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		PedidoAprovacaoSlickGridKeyTO to = pedidoAprovacaoList.get(position);
		// A null entry yields id 0.
		return (to != null ? to.getId() : 0);
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		final PedidoAprovacaoSlickGridKeyTO to = pedidoAprovacaoList.get(position);
        
        ConsultaNovoPedidoAprovacaoListViewHolder holder;
        
        // A null convertView means there is no row to recycle, so a new row is built and its
        // holder stored in the tag; otherwise the holder saved earlier is reused.
        if(convertView == null){
        	convertView = getView();
        	holder = new ConsultaNovoPedidoAprovacaoListViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ConsultaNovoPedidoAprovacaoListViewHolder) convertView.getTag();
        }
        
        holder.tvTipoAprovacao.setText(to.getDescricaoTipoAprovacao());
        holder.tvUltimaObservacao.setText(to.getUltimaObservacao());
        // The signature line shows the user name, the registration date and the time through the
        // custom view's three-part setText.
        holder.tvAssinatura.setText(to.getUsuarioNome(), to.getDataCadastro(), to.getHoraCadastro());
        
        // Listeners are bound on every call so a recycled row acts on the record now at this
        // position, not the record it first showed.
        configureActions(holder, to);
        
        return convertView;
	}
	
	private void configureActions(ConsultaNovoPedidoAprovacaoListViewHolder holder, final PedidoAprovacaoSlickGridKeyTO to) {
		// Without the icon, holder.imgContestar is null, so its listener is set only when the flag
		// is on.
		if(exibeIconeContestar){
			holder.imgContestar.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final PedidoAprovacaoContestarDialog dialog = new PedidoAprovacaoContestarDialog(activity);
					dialog.setDialogOnResultListener(new DialogOnResultListener() {
						
						@Override
						public void onResultHandler(EButtonResult buttonResult) throws Exception {
							
							// Only OK contests; the dialog is dismissed whatever the button.
							if(EButtonResult.OK.equals(buttonResult))
								activity.contestar(
										to.getId(), dialog.getObservacao());
							
							dialog.dismiss();
						}
					}).showDialog();
				}
			});
		}
		
		// holder.layout is the row root, so tapping the row opens the history screen for this
		// record.
		holder.layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.abrirTelaHistorico(to);
			}
		});
	}

}
