/*
 * Feeds an expandable list of online approvals: each parent row wraps an AprovacaoOnlineTO for an
 * order or a quote, and its children are the PedidoAprovacaoSlickGridKeyTO approval steps from
 * getItens, sorted newest first. Binding fills the labels and hides empty fields. Then
 * atualizarSituacaoAprovacao turns the situation code into text, colour, icon and the set of
 * visible action buttons. Each holder's configureActions wires clicks that either open an
 * observation dialog or ask for confirmation, then pass the change to the owning activity through
 * alterarSituacaoAprovacaoPorChave. atualizarItem swaps in a refreshed TO for one parent on the UI
 * thread.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.adapter.aprovacoes;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.expandable.adapter.ExpandableRecyclerAdapter;
import com.dorrotec.android.view.adapter.expandable.viewholder.ChildViewHolder;
import com.dorrotec.android.view.adapter.expandable.viewholder.ParentViewHolder;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.AprovacaoOnlineListagemActivity;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.aprovacaoonline.dialog.AprovacaoOnlineObservacaoDialog;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.ParentListItem;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is used both to build row views and to reach the role checks, approval actions and
 * screen navigation that the click listeners call.
 */
public class AprovacaoOnlineAdapter extends ExpandableRecyclerAdapter<AprovacaoOnlineAdapter.AprovacaoHeaderViewHolder, AprovacaoOnlineAdapter.AprovacaoChildViewHolder> {

	/**
	 * Arrow angles in degrees, applied by setExpanded: 180 while expanded, 0 when collapsed.
	 */
	private static final float ROTATED_POSITION = 180f;

	private static final float INITIAL_POSITION = 0.0f;
	private final AprovacaoOnlineListagemActivity mActivity;
	
	/**
	 * These observation dialogs serve the child-row actions, one per action kind. They live on the
	 * adapter, not on a holder, so every child row shares them.
	 */
	private AprovacaoOnlineObservacaoDialog dialogAprovar; 
	private AprovacaoOnlineObservacaoDialog dialogReprovar; 
	private AprovacaoOnlineObservacaoDialog dialogSubirAlcada; 
	private AprovacaoOnlineObservacaoDialog dialogContestar; 

	static int count = 0;

	public AprovacaoOnlineAdapter(AprovacaoOnlineListagemActivity mActivity, List<AprovacaoOnlineHeader> headerList) {
		super(headerList);
		this.mActivity = mActivity; 
	}

	@Override
	public AprovacaoHeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
		// Rows are built in code from the activity rather than inflated, so the parent group
		// argument is not used. The holder then looks up widgets by the fixed ids it declares.
		return new AprovacaoHeaderViewHolder(new AprovacaoOnlineHeaderView(mActivity));
	}

	@Override
	public AprovacaoChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
		return new AprovacaoChildViewHolder(new AprovacaoOnlineChildView(mActivity));
	}

	@Override
	public void onBindParentViewHolder(AprovacaoHeaderViewHolder holder, int position, ParentListItem parentListItem) {
		// Parent items are always AprovacaoOnlineHeader, because the constructor list and
		// atualizarItem only hold that type.
		AprovacaoOnlineHeader aeh = ((AprovacaoOnlineHeader ) parentListItem);
		AprovacaoOnlineTO to = aeh.getTo();
		String sglTipo = to.getSglTipo(); 

		// Only the PEDIDO and COTA kinds set the number text, chosen case-insensitively; any other
		// kind leaves the label untouched.
		if(EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(sglTipo)){
			holder.lblNumero.setText(AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.numeropedido", to.getNumero())); 			
		}
		else if(EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(sglTipo)){
			holder.lblNumero.setText(AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.numerocota", to.getNumero())); 						
		} 

		ComboTO filialTO = to.getFilialTO(); 
		// An optional field hides its whole container, the label's parent view, when absent. Both
		// branches set visibility so a recycled row is restored correctly either way.
		if(filialTO != null){
			holder.lblFilial.setText(filialTO.getDescricao()); 
			((View)holder.lblFilial.getParent()).setVisibility(View.VISIBLE); 
		}
		else{
			((View)holder.lblFilial.getParent()).setVisibility(View.GONE); 
		}
		
		ComboTO segmentoTO = to.getSegmentoTO(); 
		if(segmentoTO != null){
			holder.lblSegmento.setText(segmentoTO.getDescricao()); 
			((View)holder.lblSegmento.getParent()).setVisibility(View.VISIBLE); 
		}
		else{
			((View)holder.lblSegmento.getParent()).setVisibility(View.GONE); 
		}
		
		ComboTO profissionalTO = to.getProfissionalTO();		
		// The profissional label is cleared, not hidden, when absent.
		if(profissionalTO != null){
			holder.lblProfissional.setText(profissionalTO.getDescricao()); 
		}		
		else{
			holder.lblProfissional.setText("");
		}
		
		ComboTO clienteTO = to.getClienteTO(); 
		if(clienteTO != null){
			holder.lblCliente.setText(clienteTO.getDescricao()); 			
			((View)holder.lblCliente.getParent()).setVisibility(View.VISIBLE); 
		}
		else{
			((View)holder.lblCliente.getParent()).setVisibility(View.GONE);
		}
		
		ComboTO localTO = to.getLocalTO(); 
		if(localTO != null){
			holder.lblLocal.setText(localTO.getDescricao()); 						
			((View)holder.lblLocal.getParent()).setVisibility(View.VISIBLE); 
		}
		else{
			((View)holder.lblLocal.getParent()).setVisibility(View.GONE); 
		}
		
		if(aeh.isInitiallyExpanded()){
			holder.onExpansionToggled(true); 
		}
				
		String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao(); 
		boolean permiteAprovarReprovar = to.isPermiteAprovarReprovar();

		// Both buttons are hidden first because holders are recycled and
		// atualizarSituacaoAprovacao only ever turns them on. Without this, a row that earlier
		// showed a pending item would keep its buttons.
		holder.imgAprovar.setVisibility(View.GONE); 
		holder.imgReprovar.setVisibility(View.GONE); 

		// The header passes no situation icon, no raise-level or contest button, and
		// permiteSubirAlcada false, but it does pass the colour band. A header therefore shows
		// text, band colour and at most the approve and reject buttons.
		this.atualizarSituacaoAprovacao(sglTipoSituacaoAprovacao, permiteAprovarReprovar, false, holder.lblTipoSituacaoAprovacao, null, holder.imgAprovar, holder.imgReprovar, null, null, holder.layoutColor);

		// Listeners are registered again on every bind so they capture the TO of the row now
		// shown.
		holder.configureActions(to); 
	}

	@Override
	public void onBindChildViewHolder(final AprovacaoChildViewHolder holder, int position, Object childListItem) {		
		// Children come from AprovacaoOnlineHeader.getChildItemList, so this cast matches.
		final PedidoAprovacaoSlickGridKeyTO to = (PedidoAprovacaoSlickGridKeyTO )childListItem;

		holder.lblTipoAprovacao.setText(to.getDescricaoTipoAprovacao()); 
		
		// Example: a date with hora 14:30 is joined with the hour through the data.hora message
		// and shown after " em ". A blank date hides the label even when an hour exists.
		String dataSituacao =  DateUtil.dateToStringYY(to.getDataCadastro());
		String horaCadastro = to.getHoraCadastro(); 
		if(!StringUtils.isBlank(dataSituacao)){
			if(!StringUtils.isBlank(horaCadastro)){
				dataSituacao = AppMessages.get("standard.pedido.aprovacaoonline.listagem.item.data.hora", dataSituacao, horaCadastro); 
			}
			
			holder.lblDataSituacao.setText(" em " + dataSituacao); 
			holder.lblDataSituacao.setVisibility(View.VISIBLE); 
		}
		else{
			holder.lblDataSituacao.setVisibility(View.GONE);
		}
		
		String profissional = to.getUsuarioNome();		
		holder.lblProfissional.setText(profissional); 		

		String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao(); 
		boolean permiteAprovarReprovar = to.isPermiteAprovarReprovar(); 
		boolean permiteSubirAlcada = to.isPermiteSubirAlcadaAprovacao(); 

		holder.imgAprovar.setVisibility(View.GONE); 
		holder.imgReprovar.setVisibility(View.GONE); 
		
		// These two views are only touched if the lookup in the constructor found them.
		if(holder.imgContestar != null){			
			holder.imgContestar.setVisibility(View.GONE);
		}
		if(holder.imgSubirAlcada != null){			
			holder.imgSubirAlcada.setVisibility(View.GONE);
		}		
		
		// Children pass no colour band, so only the label, icon and buttons change.
		this.atualizarSituacaoAprovacao(sglTipoSituacaoAprovacao, permiteAprovarReprovar, permiteSubirAlcada, holder.lblTipoSituacaoAprovacao, holder.imgSituacaoAprovacao, holder.imgAprovar, holder.imgReprovar, holder.imgSubirAlcada, holder.imgContestar, null);

		holder.configureActions(to); 		
	}
	
	/**
	 * Maps the two-letter situation code to label text, band colour, icon and button visibility,
	 * skipping any null view argument. A null or unknown code changes nothing, so the buttons stay
	 * hidden as the callers left them. PD and CT show approve and reject only when
	 * permiteAprovarReprovar is true and the activity's isVendedor is false. RP reveals the
	 * contest button.
	 */
	private void atualizarSituacaoAprovacao(String sglTSA, boolean permiteAprovarReprovar, boolean permiteSubirAlcada, WsLabel lblTipoAprovacao, ImageView imgSitAprov, ImageView imgAprovar, ImageView imgReprovar, ImageView imgSubirAlcada, ImageView imgContestar, WsLinearLayout layoutColor){
		if(sglTSA != null){
			if(sglTSA.equals("PD")){
				// In PD, RP and CT the band colour is set inside the label check, so it needs a
				// label as well as a band. AP and CA colour the band on their own.
				if(lblTipoAprovacao != null){
					lblTipoAprovacao.setText("PENDENTE"); 
					if(layoutColor != null){
						layoutColor.setBackgroundColor(Color.parseColor("#FBC02D")); 
					}
				}
				if(imgSitAprov != null){
					imgSitAprov.setImageResource(R2.drawable.ic_amarelo_pendente_dp24); 	
				}

				if(permiteAprovarReprovar && !mActivity.isVendedor()){            						
					imgAprovar.setVisibility(View.VISIBLE); 
					imgReprovar.setVisibility(View.VISIBLE); 

					// Raising the level also needs the approve/reject permission and the
					// non-vendedor check, since it sits inside that block.
					if(imgSubirAlcada != null && permiteSubirAlcada){				
						imgSubirAlcada.setVisibility(View.VISIBLE); 
					}
				}
			}
			else if(sglTSA.equals("AP")){
				if(lblTipoAprovacao != null){
					lblTipoAprovacao.setText("APROVADA"); 
				}
				if(layoutColor != null){
					layoutColor.setBackgroundColor(Color.parseColor("#009688")); 
				}
				if(imgSitAprov != null){
					imgSitAprov.setImageResource(R2.drawable.ic_verde_aprovada_dp24); 					
				}
			}
			else if(sglTSA.equals("RP")){
				if(lblTipoAprovacao != null){
					lblTipoAprovacao.setText("REPROVADA"); 
					if(layoutColor != null){
						layoutColor.setBackgroundColor(Color.parseColor("#F44336")); 
					}
				}
				if(imgSitAprov != null){
					imgSitAprov.setImageResource(R2.drawable.ic_vermelho_cancelada_dp24); 					
				}
				if(imgContestar != null){
					imgContestar.setVisibility(View.VISIBLE); 
				}
			}
			else if(sglTSA.equals("CA")){
				if(lblTipoAprovacao != null){
					lblTipoAprovacao.setText("CANCELADA"); 
				}
				if(imgSitAprov != null){
					imgSitAprov.setImageResource(R2.drawable.ic_vermelho_reprovada_dp24); 					
				}
				if(layoutColor != null){
					layoutColor.setBackgroundColor(Color.parseColor("#B71C1C")); 
				}	
			}
			else if(sglTSA.equals("CT")){ 
				if(lblTipoAprovacao != null){
					lblTipoAprovacao.setText("CONTESTADA"); 
					if(layoutColor != null){
						layoutColor.setBackgroundColor(Color.parseColor("#FFEB3B"));
					}
				}

				if(imgSitAprov != null){
					imgSitAprov.setImageResource(R2.drawable.ic_amarelo_contestada_dp24);
					// The contested icon is tinted with the same yellow used for the band.
					imgSitAprov.setColorFilter(Color.parseColor("#FFEB3B"), PorterDuff.Mode.SRC_IN); 
				}

				if(permiteAprovarReprovar && !mActivity.isVendedor()){            						
					imgAprovar.setVisibility(View.VISIBLE); 
					imgReprovar.setVisibility(View.VISIBLE); 

					if(imgSubirAlcada != null && permiteSubirAlcada){				
						imgSubirAlcada.setVisibility(View.VISIBLE); 
					}
				}
			}
		}	
	}
	
	/**
	 * Scans every header and every child for a step whose id equals that of to, and returns the
	 * first owning header's TO. Returns null if to is null or nothing matches. Because it goes
	 * through getChildItemList, each child list it visits is sorted again as a side effect.
	 */
	public AprovacaoOnlineTO getParent(PedidoAprovacaoSlickGridKeyTO to){
		AprovacaoOnlineTO result = null; 
		if(to != null){			
			for(int i = 0; i < getParentItemList().size(); i++){
				AprovacaoOnlineHeader item = (AprovacaoOnlineHeader) getParentItemList().get(i); 
				List<PedidoAprovacaoSlickGridKeyTO> childItemList = item.getChildItemList();
				
				for(PedidoAprovacaoSlickGridKeyTO pa: childItemList){
					if(pa.getId() == to.getId()){
						return item.getTo(); 
					}
				}
				
			}
		}
		
		return result; 
	}
	

	/**
	 * Returns the index of the header whose id equals that of to, or -1 when to is null or absent.
	 * The loop does not stop at a match, so with duplicate ids the last index wins.
	 */
	private int getPosition(AprovacaoOnlineTO to){
		int result = -1; 
		if(to != null){			
			for(int i = 0; i < getParentItemList().size(); i++){
				AprovacaoOnlineHeader item = (AprovacaoOnlineHeader) getParentItemList().get(i); 
				if(item.getId() == to.getId()){
					result = i; 
				}
			}
		}
		
		return result; 
	}

	/**
	 * Replaces the header for to with a fresh wrapper and redraws only that row. The work is
	 * posted to the UI thread because adapter data and notify calls must run there, so callers on
	 * a background task can use it. If to is not in the list, nothing changes.
	 */
	public void atualizarItem(final AprovacaoOnlineTO to){
		mActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				int parentPosition = getPosition(to); 
				if(parentPosition != -1){
					List<AprovacaoOnlineHeader> parentItemList = getParentItemList();
					parentItemList.set(parentPosition, new AprovacaoOnlineHeader(to));
					notifyParentItemChanged(parentPosition);
				}
			}
		});
	}

	/**
	 * Wraps one AprovacaoOnlineTO as a parent row. Its id and children are read through the TO on
	 * each call, so replacing the wrapper, as atualizarItem does, is how a row changes.
	 */
	public static class AprovacaoOnlineHeader implements ParentListItem, Comparable<AprovacaoOnlineHeader> {

		private AprovacaoOnlineTO to; 

		public AprovacaoOnlineHeader(AprovacaoOnlineTO to){
			this.to = to; 
		}

		public long getId() {
			return to.getId(); 
		}

		public AprovacaoOnlineTO getTo() {
			return to;
		}

		/**
		 * A null item list is treated as empty, and the sort runs on every call rather than once.
		 */
		public List<PedidoAprovacaoSlickGridKeyTO> getChildItemList() {
			List<PedidoAprovacaoSlickGridKeyTO> childList = to.getItens();
			
			if(childList == null){
				childList = new ArrayList<>(); 
			}
			
			// Mais recentes primeiro
			Collections.sort(childList, new Comparator<PedidoAprovacaoSlickGridKeyTO>() {
				@Override
				public int compare(PedidoAprovacaoSlickGridKeyTO el1,
						PedidoAprovacaoSlickGridKeyTO el2) {
					// Compares el2 to el1, which reverses the order. If el1 was registered on the
					// 10th and el2 on the 12th, the result is positive and el2 comes first. Equal
					// dates fall back to the time with seconds, then to the higher id first. If
					// either date is missing, or the dates tie and either time is missing, the
					// result is -1 and el1 goes first.
					int result = -1;

					if(el2.getDataCadastro() != null && el1.getDataCadastro() != null){	
						result = DateUtil.compareTo(el2.getDataCadastro(), el1.getDataCadastro()); 
						if(result == 0){
							if(el2.getHoraCadastro() == null || el1.getHoraCadastro() == null){
								return -1; 
							}
							result = TimeUtils.compareToComSegundos(el2.getHoraCadastro(), el1.getHoraCadastro()); 
						}
						if(result == 0){
							result = Long.compare(el2.getId(), el1.getId()); 
						}
					}
					
					return result; 					
				}
			});

			return childList; 
		}

		public boolean isInitiallyExpanded() {
			return false;
		}

		/**
		 * Orders headers by data, then hora, in ascending order, unlike the children. If either TO
		 * or either date is null, the result is -1. A tied date with a missing hora stays 0.
		 */
		@Override
		public int compareTo(AprovacaoOnlineHeader o) {
			int result = -1; 

			if(to != null && o.getTo() != null){
				Date dt1 = to.getData(); 
				Date dt2 = o.getTo().getData();

				if(dt1 != null && dt2 != null){
					result = DateUtil.compareTo(dt1, dt2); 
					if(result == 0){
						String hr1 = to.getHora(); 
						String hr2 = o.getTo().getHora(); 

						if(hr1 != null && hr2 != null){
							result = TimeUtils.compareToComSegundos(hr1, hr2); 
						}						
					}
				}
			}

			return result;
		}
	}

	/**
	 * Holds the widgets of one header row and its click wiring. The id constants must match the
	 * ids the header view gives its children, or findViewById returns null.
	 */
	public class AprovacaoHeaderViewHolder extends ParentViewHolder {

		public final static int ID_COLOR = 10; 
		public final static int ID_HEADER_NUMERO = 20; 
		public final static int ID_HEADER_TIPOASITUACAOPROVACAO = 30; 
		public final static int ID_HEADER_FILIAL = 40; 
		public final static int ID_HEADER_SEGMENTO = 50; 
		public final static int ID_HEADER_PROFISSIONAL = 60;
		public final static int ID_HEADER_CLIENTE = 70;	 
		public final static int ID_HEADER_LOCAL = 80;		
		public final static int ID_EXPANDABLE = 90;	 
		final static int ID_HEADER_APROVAR = 100;	 
		final static int ID_HEADER_REPROVAR = 200;
		
		View itemView;   
		
		WsLinearLayout layoutColor; 
		WsLabel lblNumero;
		WsLabel lblTipoSituacaoAprovacao;
		WsLabel lblFilial;
		WsLabel lblSegmento; 
		WsLabel lblProfissional; 
		WsLabel lblCliente;
		WsLabel lblLocal;
		ImageView btnExpand;
		ImageView imgAprovar; 
		ImageView imgReprovar; 

		public AprovacaoHeaderViewHolder(View itemView) {			
			super(itemView);

			this.itemView = itemView; 

			layoutColor = (WsLinearLayout)itemView.findViewById(ID_COLOR); 
			//Numero da cotação ou do pedido
			lblNumero = (WsLabel) itemView.findViewById(ID_HEADER_NUMERO);
			//Situação da cotação ou do pedido
			lblTipoSituacaoAprovacao = (WsLabel) itemView.findViewById(ID_HEADER_TIPOASITUACAOPROVACAO);
			//Filial ou Unidade
			lblFilial = (WsLabel) itemView.findViewById(ID_HEADER_FILIAL);						
			//Segmento
			lblSegmento = (WsLabel) itemView.findViewById(ID_HEADER_SEGMENTO);						
			//Profissional
			lblProfissional = (WsLabel) itemView.findViewById(ID_HEADER_PROFISSIONAL);
			//Cliente
			lblCliente = (WsLabel) itemView.findViewById(ID_HEADER_CLIENTE);			
			//Local
			lblLocal = (WsLabel) itemView.findViewById(ID_HEADER_LOCAL);			
			//Expandir maiores detalhes
			btnExpand = (ImageView) itemView.findViewById(ID_EXPANDABLE);
			
			imgAprovar = (ImageView) itemView.findViewById(ID_HEADER_APROVAR); 
			imgReprovar = (ImageView) itemView.findViewById(ID_HEADER_REPROVAR);
			// The holder itself is the arrow's click listener; the labels and buttons get their
			// own listeners in configureActions.
			btnExpand.setOnClickListener(this);
		}
		
		/**
		 * Clicking the number opens the full order or quote screen. The approve and reject buttons
		 * here act on every item of the TO at once.
		 */
		public void configureActions(final AprovacaoOnlineTO to){			
			lblNumero.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					// The screen is opened from the task's doInBackground. PEDIDO and COTA choose
					// the screen, and any other kind does nothing.
					new WsViewTask(mActivity){
						@Override
						protected Void doInBackground(Void... params) {
							String sglTipo = to.getSglTipo(); 
							if(EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(sglTipo)){		
								mActivity.iniciarTelaPedido(to);
							}
							else if(EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(sglTipo)){								
								mActivity.iniciarTelaCotacao(to);
							}
							return null; 
						}
					}; 
				}
			});
			
			imgAprovar.setOnClickListener(new View.OnClickListener() {
				// Each listener keeps its last confirmation dialog, so repeated taps while it is
				// open do not stack a second one.
				private AlertDialog alertDialog;
				@Override
				public void onClick(View v) {
					// When the activity requires an observation, each tap builds a new observation
					// dialog covering all items with code AP.
					if(mActivity.isRequerObservacaoAprovacao()){						
						new AprovacaoOnlineObservacaoDialog(mActivity, "AP", to.getSglTipo(), to.getItens()).show();
					}
					else if(alertDialog == null || !alertDialog.isShowing()){								
						alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.aprovacao.todos", new DialogOnResultListener() {								
							public void onResultHandler(EButtonResult result) throws Exception {
								if(EButtonResult.OK == result){
									List<PedidoAprovacaoSlickGridKeyTO> itens = to.getItens();
									// One call per item: with three items, OK triggers three
									// alterarSituacaoAprovacaoPorChave calls with code AP and null
									// as the last argument.
									for(PedidoAprovacaoSlickGridKeyTO aprovacaoTO: itens){
										mActivity.alterarSituacaoAprovacaoPorChave(to.getSglTipo(), "AP", aprovacaoTO, null); 
									}
								}
							}
						});
					}
				}
			});

			imgReprovar.setOnClickListener(new View.OnClickListener() {
				private AlertDialog alertDialog;

				@Override
				public void onClick(View v) {
					if(mActivity.isRequerObservacaoAprovacao()){						
						// Same flow as approving, with code RP.
						new AprovacaoOnlineObservacaoDialog(mActivity, "RP", to.getSglTipo(), to.getItens()).show();
					}
					else if(alertDialog == null || !alertDialog.isShowing()){								
						alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.reprovacao.todos", new DialogOnResultListener() {								
							public void onResultHandler(EButtonResult result) throws Exception {
								if(EButtonResult.OK == result){
									List<PedidoAprovacaoSlickGridKeyTO> itens = to.getItens();
									for(PedidoAprovacaoSlickGridKeyTO aprovacaoTO: itens){
										mActivity.alterarSituacaoAprovacaoPorChave(to.getSglTipo(), "RP", aprovacaoTO, null); 
									}
								}
							}
						});
					}
				}
			});

		}

		/**
		 * Returns false for the row itself; expansion is driven by the arrow registered in the
		 * constructor.
		 */
		public boolean shouldItemViewClickToggleExpansion() {
			return false;
		}


		@Override
		public void setExpanded(boolean expanded) {
			super.setExpanded(expanded);

			// View.setRotation exists only from API 11 (HONEYCOMB), so older devices keep the
			// arrow unrotated.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				if (expanded) {
					btnExpand.setRotation(ROTATED_POSITION);
				} else {
					btnExpand.setRotation(INITIAL_POSITION);
				}
			}
		}

	}
	
	/**
	 * Like the header, these id constants must match the ids set on the child view's widgets for
	 * the lookups in the constructor to succeed.
	 */
	public class AprovacaoChildViewHolder extends ChildViewHolder {

		final static int ID_TIPOAPROVACAO = 10; 
		final static int ID_TIPOASITUACAOPROVACAO = 20; 
		final static int ID_DATASITUACAO = 30;
		final static int ID_PROFISSIONAL = 40;
		final static int ID_SUBIRALCADA = 50; 
		final static int ID_CONTESTAR = 60; 
		final static int ID_APROVACAO = 70;
		final static int ID_APROVAR = 80; 
		final static int ID_REPROVAR = 90;
		final static int ID_HISTORICO = 100;

		//Tipo da Aprovacao
		private final WsLabel lblTipoAprovacao;
		//Tipo da situacao
		private final WsLabel lblTipoSituacaoAprovacao; 
		//Data da Situacao
		private final WsLabel lblDataSituacao;
		//Profissional relacionado a Aprovacao
		private final WsLabel lblProfissional; 
		//Subir Alcada
		private final ImageView imgSubirAlcada;
		//Contestar a Reprovação
		private final ImageView imgContestar;
		//Aprovar
		private final ImageView imgAprovar;
		//Reprovar
		private final ImageView imgReprovar;
		//Imagem indicando a situacao da aprovacao
		private final ImageView imgSituacaoAprovacao;


		public AprovacaoChildViewHolder(View view) {
			super(view);

			this.imgSituacaoAprovacao = (ImageView)view.findViewById(ID_APROVACAO);
			this.lblTipoAprovacao = (WsLabel)view.findViewById(ID_TIPOAPROVACAO);
			this.lblTipoSituacaoAprovacao = (WsLabel)view.findViewById(ID_TIPOASITUACAOPROVACAO);
			this.lblDataSituacao =  (WsLabel)view.findViewById(ID_DATASITUACAO);
			this.lblProfissional =  (WsLabel)view.findViewById(ID_PROFISSIONAL);
			this.imgSubirAlcada =  (ImageView)view.findViewById(ID_SUBIRALCADA);
			this.imgContestar =  (ImageView)view.findViewById(ID_CONTESTAR);			
			this.imgAprovar =  (ImageView)view.findViewById(ID_APROVAR);	
			this.imgReprovar =  (ImageView)view.findViewById(ID_REPROVAR);
		}
		
		public void configureActions(final PedidoAprovacaoSlickGridKeyTO to){
			
			// The step's header is found by id. This assumes the step belongs to a header in the
			// list, since a null result fails at getSglTipo.
			final AprovacaoOnlineTO aprovacaoTO = AprovacaoOnlineAdapter.this.getParent(to); 
			final String sglTipo = aprovacaoTO.getSglTipo();
			
			imgSubirAlcada.setOnClickListener(new View.OnClickListener() {
				private AlertDialog alertDialog;
				
				@Override
				public void onClick(View v) {
					// The observation dialog takes a list, so the single step is wrapped in a
					// one-item list.
					List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to);  
					if(mActivity.isRequerObservacaoAprovacao()){
						// A new dialog is built only when none of this kind is showing. Otherwise
						// the stored one, which may belong to another row, is shown again. The
						// dismiss listener is attached only at creation and reloads that step
						// through buscarAprovacao.
						if(dialogSubirAlcada == null || !dialogSubirAlcada.isShowing()){
							dialogSubirAlcada = new AprovacaoOnlineObservacaoDialog(mActivity, "SA", sglTipo, list); 	
							dialogSubirAlcada.setOnDismissListener(new DialogInterface.OnDismissListener() {								
								@Override
								public void onDismiss(DialogInterface dialog) {
									mActivity.buscarAprovacao(to); 									
								}
							});
						}												 
						dialogSubirAlcada.show(); 						
					}
					else if(alertDialog == null || !alertDialog.isShowing()){								
						// With no observation required, a confirmation is shown instead. On OK the
						// change goes straight to the activity, and no reload is started here.
						alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.subiralcada", new DialogOnResultListener() {								
							public void onResultHandler(EButtonResult result) throws Exception {
								if(EButtonResult.OK == result){
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "SA", to, null); 		
								}
							}
						});
					}
				}
			});
			
			// Contesting follows the same flow as raising the level, with code CT and its own
			// shared dialog.
			imgContestar.setOnClickListener(new View.OnClickListener() {
				private AlertDialog alertDialog; 

				@Override
				public void onClick(View v) {
					List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to); 
					if(mActivity.isRequerObservacaoAprovacao()){
						if(dialogContestar == null || !dialogContestar.isShowing()){
							dialogContestar = new AprovacaoOnlineObservacaoDialog(mActivity, "CT", sglTipo, list);
							dialogContestar.setOnDismissListener(new DialogInterface.OnDismissListener() {								
								@Override
								public void onDismiss(DialogInterface dialog) {
									mActivity.buscarAprovacao(to); 									
								}
							});
						}
						
						dialogContestar.show(); 
					}
					else if(alertDialog == null || !alertDialog.isShowing()){								
						alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.contestar", new DialogOnResultListener() {								
							public void onResultHandler(EButtonResult result) throws Exception {
								if(EButtonResult.OK == result){					
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "CT", to, null); 		
								}
							}
						});
					}
				}
			});
			
			// Approving follows the same flow, with code AP and the shared dialogAprovar.
			imgAprovar.setOnClickListener(new View.OnClickListener() {
				private AlertDialog alertDialog;

				@Override
				public void onClick(View v) {
					List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to); 
					if(mActivity.isRequerObservacaoAprovacao()){
						if(dialogAprovar == null || !dialogAprovar.isShowing()){
							dialogAprovar = new AprovacaoOnlineObservacaoDialog(mActivity, "AP", sglTipo, list); 
							dialogAprovar.setOnDismissListener(new DialogInterface.OnDismissListener() {								
								@Override
								public void onDismiss(DialogInterface dialog) {
									mActivity.buscarAprovacao(to); 									
								}
							});
						}
						
						dialogAprovar.show(); 
					}
					else if(alertDialog == null || !alertDialog.isShowing()){								
						alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.aprovacao", new DialogOnResultListener() {								
							public void onResultHandler(EButtonResult result) throws Exception {
								if(EButtonResult.OK == result){					
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "AP", to, null); 		
								}
							}
						});
					}
				}
			});
			
			// Rejecting follows the same flow, with code RP and the shared dialogReprovar.
			imgReprovar.setOnClickListener(new View.OnClickListener() {
				private AlertDialog alertDialog;
				@Override
				public void onClick(View v) {
					List<PedidoAprovacaoSlickGridKeyTO> list = ListUtil.newList(to); 
										
					if(mActivity.isRequerObservacaoAprovacao()){
						if(dialogReprovar == null || !dialogReprovar.isShowing()){
							dialogReprovar = new AprovacaoOnlineObservacaoDialog(mActivity, "RP", sglTipo, list); 
							dialogReprovar.setOnDismissListener(new DialogInterface.OnDismissListener() {								
								@Override
								public void onDismiss(DialogInterface dialog) {
									mActivity.buscarAprovacao(to); 									
								}
							});

						}		
						
						dialogReprovar.show(); 
					}
					else if(alertDialog == null || !alertDialog.isShowing()){								
						alertDialog = WsDialog.showConfirmation("standard.pedido.aprovacaoonline.mensagem.reprovacao", new DialogOnResultListener() {								
							public void onResultHandler(EButtonResult result) throws Exception {
								if(EButtonResult.OK == result){			
									mActivity.alterarSituacaoAprovacaoPorChave(sglTipo, "RP", to, null); 		
								}
							}
						});
					}
				}
			});

			// Tapping elsewhere on the child row opens the step's approval history, using the
			// parent's kind.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 mActivity.abrirTelaAprovacaoHistoricoList(sglTipo, to); 
				}
			});
		}
	}
}
