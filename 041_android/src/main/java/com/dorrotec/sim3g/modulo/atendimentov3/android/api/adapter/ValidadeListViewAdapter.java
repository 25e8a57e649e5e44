/*
 * RecyclerView adapter for product validity rows, where a title row heads each product and shows
 * its description, code and latest position date, and detail rows below it show quantity and
 * expiry date. Row views are built in code by getView and found again by id in ValidadeViewHolder.
 * lista is what is displayed, while listaFilter is the source that mFilter reads and that
 * publishResults leaves untouched. Every click listener shares mLastClickTime as a 900 ms
 * debounce. Each action runs at once when the attendance is started; otherwise it is deferred into
 * an IIniciarAtendimentoCallback handed to the activity.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.IIniciarAtendimentoCallback;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ValidadeListViewAdapter extends RecyclerView.Adapter<ValidadeViewHolder> {
	private AtendimentoActivity activity;
	private ValidadeFragment fragment;
	private List<ProdutoValidadeTO> lista;
	private List<ProdutoValidadeTO> listaFilter;
	/**
	 * Pixel sizes for 16 dp and 10 dp, computed once from the display density and truncated by the
	 * int cast; at density 1.5 they are 24 and 15.
	 */
	private int	dpi_16;
	private int	dpi_10;
	/**
	 * Written after every tap on any row, even an ignored one, so a run of taps less than 900 ms
	 * apart keeps being ignored.
	 */
	private long mLastClickTime = 0;

	/**
	 * lista and listaFilter start as the same list object, and stay so until a filter result is
	 * published.
	 */
	public ValidadeListViewAdapter(AtendimentoActivity context, List<ProdutoValidadeTO> list,ValidadeFragment fragment) {
		this.activity = context;
		this.lista = list;
		listaFilter = list;
		this.fragment = fragment;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm);
	}

	/**
	 * Builds one row: a vertical wrapper holding the row and a separator below it. The ids set
	 * here are the ones ValidadeViewHolder looks up, so they must stay in step with its constants.
	 */
	public View getView() {
		LinearLayout layRelatorio = new LinearLayout(activity);
		layRelatorio.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layRelatorio.setOrientation(LinearLayout.HORIZONTAL);
		layRelatorio.setId(ValidadeViewHolder.ID_LAYOUT_GERAL);
		layRelatorio.setGravity(Gravity.CENTER_VERTICAL);
		layRelatorio.setBackgroundResource(R2.drawable.bs_list_selector);
		
			LinearLayout layText = new LinearLayout(activity);
			layText.setId(R2.id.id_1);
			// Weight 1 lets the text column take all the width left over beside the image button,
			// which has weight 0.
			layText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1));
			layText.setOrientation(LinearLayout.VERTICAL);
			
				WsLabel lbProduto	 = new WsLabel(activity, 1);
				lbProduto.setId(ValidadeViewHolder.ID_LB_PRODUTO);
				lbProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_GRANDE);
				lbProduto.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
				
				WsLabel lbCodigo	 = new WsLabel(activity, 1);
				lbCodigo.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
				lbCodigo.setId(ValidadeViewHolder.ID_LB_CODIGO);
				
				WsLabel lbDataPosicao	 = new WsLabel(activity, 1);
				lbDataPosicao.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
				lbDataPosicao.setId(ValidadeViewHolder.ID_LB_DATAPOSICAO);
				
			layText.addView(lbProduto);
			layText.addView(lbCodigo);
			layText.addView(lbDataPosicao);

			WsLabel lbValid	 = new WsLabel(activity, 1);
			lbValid.setId(ValidadeViewHolder.ID_LB_VALIDADE);
			lbValid.setTextSize(TypedValue.COMPLEX_UNIT_PX, NovoPadrao.FONTE_MEDIA);
			lbValid.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,1));
			lbValid.setTextColor(NovoPadrao.FONTE_COR_PRIMARY);
			lbValid.setGravity(Gravity.CENTER_VERTICAL);

			LinearLayout layQuantValid = new LinearLayout(activity);
			layQuantValid.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layQuantValid.setOrientation(LinearLayout.HORIZONTAL);
			layQuantValid.setId(ValidadeViewHolder.ID_LAY_QUANT_VALID);
				layQuantValid.addView(lbValid);
				
			ImageView img = new ImageView(activity);
			img.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0));
			img.setId(ValidadeViewHolder.ID_IMGBUTTON);
			img.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);
			img.setBackgroundResource(R2.drawable.bs_list_selector);
			
			
			layText.addView(layQuantValid);
			
		layRelatorio.addView(layText);
		layRelatorio.addView(img);
		
		WsLinearLayout layFinal	= new WsLinearLayout(activity);
		layFinal.setOrientation(LinearLayout.VERTICAL);
		layFinal.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
			LinearLayout separator = new LinearLayout(activity);
			// A height of 1 gives a one-pixel light-gray line under the row.
			separator.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
			separator.setBackgroundColor(Color.LTGRAY);
			separator.setId(ValidadeViewHolder.ID_SEPARATOR);
			
		layFinal.addView(layRelatorio);
		layFinal.addView(separator);
		
		return layFinal;
	}
	
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		// A null list is shown as an empty list.
		return lista != null ? lista.size() : 0;
	}
	
	/**
	 * A single filter instance, returned by getFilter and reused for every query.
	 */
	private mFilter	filtro	= new mFilter();
	
	@Override
	public void onBindViewHolder(ValidadeViewHolder holder, final int position) {
		// Holders are reused across positions, so each branch below resets every visibility,
		// clickable flag, padding and background; a setting left out would carry over from the row
		// shown before.
		final ProdutoValidadeTO to = lista.get(position);

		holder.lbProduto.setText(to.getProduto().getDescricao());
		holder.lbCodigo.setText(AppMessages.get("label.codigo") + " " + (to.getCodigo() != null ? to.getCodigo() : ""));
		// The position date is the latest date over all rows of this product in lista, so after
		// filtering only visible rows count.
		holder.lbDataPosicao.setText(AppMessages.get("atendimento.estoque.label.dataposicao") + " " + DateUtil.dateToString(buscaMaiorDataPorProduto(to.getProduto().getIdLong())));
		holder.lbValid.setText(String.valueOf(to.getQuantidade()) + " " + AppMessages.get("atendimento.vencimento.vence.em") + " " + DateUtil.dateToString(to.getDataValidade()));

		if (to.isTitulo()) {
			holder.imgButton.setImageResource(R2.drawable.ic_mono_adicionar);
			holder.separator.setVisibility(View.GONE);
			holder.lbProduto.setVisibility(View.VISIBLE);
			holder.lbCodigo.setVisibility(View.VISIBLE);
			holder.lbDataPosicao.setVisibility(View.VISIBLE);
			holder.layQuantValid.setVisibility(View.GONE);
			holder.layoutGeral.setClickable(false);
			holder.layoutGeral.setPadding(dpi_16, dpi_10, 0, 0);
			holder.layoutGeral.setBackgroundColor(Color.WHITE);
		}else{
			holder.imgButton.setImageResource(R2.drawable.ic_mono_remover_dp24);
			// A separator is shown only under the last detail row of a group, where the next row
			// is a title; for rows [title, detail, detail, title] only index 2 gets it, and the
			// final row of the list never does.
			if(lista.size() > 0 && (position + 1) < lista.size() && !to.isTitulo() && lista.get(position + 1).isTitulo()){
				holder.separator.setVisibility(View.VISIBLE);
			}else
				holder.separator.setVisibility(View.GONE);
			holder.lbProduto.setVisibility(View.GONE);
			holder.lbCodigo.setVisibility(View.GONE);
			holder.lbDataPosicao.setVisibility(View.GONE);
			holder.layQuantValid.setVisibility(View.VISIBLE);
			holder.layoutGeral.setClickable(true);
			holder.layoutGeral.setPadding(dpi_16, 0, 0, 0);
			holder.layoutGeral.setBackgroundResource(R2.drawable.bs_list_selector);
		}
		
		// Listeners are bound again on each bind because a reused holder may now show a different
		// item.
		configureActions(to, holder);
	}

	private void configureActions(final ProdutoValidadeTO to, ValidadeViewHolder holder) {
		if(to.isTitulo()){
			holder.imgButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClickHandler(View v) throws Exception {
					
					// The click acts only if more than 900 ms have passed since the last tap
					// recorded in mLastClickTime.
					if (SystemClock.elapsedRealtime() - mLastClickTime > 900) {
						if (activity.isAtendimentoIniciado()) {
							//Zera id para que abra o dialog para cadastro e não para edição
							to.setIdProdutoValidade(0L);
							fragment.abreDialogCadastro(to, true);
						} else
							activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
								@Override
								public void callback() throws Exception {
									to.setIdProdutoValidade(0L);
									fragment.abreDialogCadastro(to, true);
								}
							});
					}
					mLastClickTime = SystemClock.elapsedRealtime();
				}
			});
		}else{
			holder.imgButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClickHandler(View v) throws Exception {
					if (SystemClock.elapsedRealtime() - mLastClickTime > 900) {
						if (activity.isAtendimentoIniciado())
							remover(to);
						else
							activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
								@Override
								public void callback() throws Exception {
									remover(to);

								}
							});
					}
					mLastClickTime = SystemClock.elapsedRealtime();
				}
			});
		}
		
		// Only detail rows open the edit dialog; a tap on a title row does nothing but still
		// updates mLastClickTime.
		holder.layoutGeral.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View v) throws Exception {
				
				if (SystemClock.elapsedRealtime() - mLastClickTime > 900) {
					if (!to.isTitulo()) {
						if (activity.isAtendimentoIniciado()) {
							// Errors from the immediate path are handled here, while the deferred
							// callback lets them propagate to its caller.
							try {
								fragment.abreDialogCadastro(to, false);
							} catch (Exception e) {
								AndroidExceptionHandler.handle(e);
							}
						} else
							activity.openDialogAtendimentoObrigatorio(new IIniciarAtendimentoCallback() {
								@Override
								public void callback() throws Exception {
									fragment.abreDialogCadastro(to, false);
								}
							});
					}
				}
				
				mLastClickTime = SystemClock.elapsedRealtime();
			}
		});
	
		
	}

	@Override
	public ValidadeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, and every row gets the same view tree whether it is a title or a
		// detail.
		View view = getView();
		ValidadeViewHolder viewHolder = new ValidadeViewHolder(activity, view);
	    return viewHolder;
	}
	
	/**
	 * Removes the row from both lists. If exactly one row with the same codigo (ignoring case)
	 * then remains, that row is taken as the product's title and removed too, from listaFilter
	 * only when no other row with that codigo remains there. Example: a title
	 * plus two validity rows; removing one leaves two matches and keeps the title, while removing
	 * the last leaves one match and drops the title. Every row in lista needs a non-null codigo
	 * here. The fragment is then told with quantity zero, and the whole list is redrawn.
	 */
	protected void remover(ProdutoValidadeTO estoqueTO) throws Exception {
		lista.remove(estoqueTO);
		// Once a filter has been published, lista is a separate list from listaFilter, so the row
		// has to be taken out of each.
		listaFilter.remove(estoqueTO);
		String codigo = estoqueTO.getCodigo();
		int count = 0;
		ProdutoValidadeTO titulo = null;
		for (ProdutoValidadeTO esto : lista) {
			if(!esto.getCodigo().equalsIgnoreCase(codigo))
				continue;
			count++;
			titulo = esto;
			// The loop stops at the second match because only the exactly-one case matters.
			if(count >= 2){
				titulo = null;
				break;
			}
		}
		if(count == 1 && titulo != null) {
			lista.remove(titulo);
			if(contaPorCodigo(listaFilter, codigo) <= 1)
				listaFilter.remove(titulo);
		}
		fragment.remover(DecimalUtils.zero(), estoqueTO, null);
		notifyDataSetChanged();
	}

	/**
	 * Counts the items whose codigo matches ignoring case; every item needs a non-null codigo.
	 */
	private int contaPorCodigo(List<ProdutoValidadeTO> itens, String codigo) {
		int total = 0;
		for (ProdutoValidadeTO pv : itens) {
			if(pv.getCodigo().equalsIgnoreCase(codigo))
				total++;
		}
		return total;
	}
	
	/**
	 * Collects the position dates of every row in lista with this product id, title rows included,
	 * sorts them ascending and returns the last one. For dates of the 1st, 5th and 3rd, it returns
	 * the 5th. With no matching row, get(-1) throws; during a bind, the bound row itself always
	 * matches.
	 */
	public Date buscaMaiorDataPorProduto(long idProduto){
		ArrayList<Date> listaDataPosicao = new ArrayList<>();
		for (ProdutoValidadeTO pv : lista) {
			if(pv.getProduto().getIdLong() == idProduto)
				listaDataPosicao.add(pv.getDataPosicao());
		}
		Collections.sort(listaDataPosicao);
		return listaDataPosicao.get(listaDataPosicao.size() -1);
	}
	
	/**
	 * Opens the edit dialog for the first detail row with the same product id whose validity date
	 * gives a difference of 0. When no row matches, nothing happens.
	 */
	public void abreMesmoProdutoValidade(ProdutoValidadeTO to) throws Exception{
		for (ProdutoValidadeTO pv : lista) {
			if(pv.getProduto().getIdLong() == to.getProduto().getIdLong()&&
			   DateUtil.calculaDiferencaEntreDatas(pv.getDataValidade(), to.getDataValidade()) == 0 &&
			   !pv.isTitulo()){
				fragment.abreDialogCadastro(pv, false);
				break;
			}
		}
	}
	
	/**
	 * Both fields point at the new list, so any filter applied earlier is dropped.
	 */
	public void atualizaLista(List<ProdutoValidadeTO> produtoValidadeLista){
		this.lista = produtoValidadeLista;
		this.listaFilter = produtoValidadeLista;
		notifyDataSetChanged();
	}

	public class mFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults resultados = new FilterResults();
			 if(StringUtils.isBlank(constraint)){
				 resultados.count = listaFilter.size();
	             resultados.values = listaFilter;
	         }else{
	        	List<ProdutoValidadeTO> itensFiltrados = new ArrayList<ProdutoValidadeTO>();
	            //Itera a lista original
	            for(ProdutoValidadeTO pa : listaFilter){
	            	String text = constraint.toString();
	            	if((text.equalsIgnoreCase("vencido") && pa.isVencido()) || 
	            	   (text.equalsIgnoreCase("vencer") && !pa.isVencido()))
	            			itensFiltrados.add(pa);
	            }
	            resultados.count = itensFiltrados.size();
	            resultados.values = itensFiltrados;
	         }
			
			return resultados;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Only lista is replaced, so the next query still starts from the full listaFilter.
			lista = (List<ProdutoValidadeTO>) results.values;
			notifyDataSetChanged();
		}
		
	}

	public Filter getFilter() {
		return filtro;
	}
	
	
}
