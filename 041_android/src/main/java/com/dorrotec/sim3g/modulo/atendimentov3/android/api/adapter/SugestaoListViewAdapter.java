/*
 * Shows a RecyclerView of order suggestions grouped by product. Each row holds the product name
 * and code, a delete button, and one line per unit of measure with a quantity field and minus/plus
 * buttons. The map given to the constructor is kept by reference, so merges and removals here
 * change the caller's map too. `idProdutoList` is a snapshot of the map's keys that turns adapter
 * positions into product ids, and it is rebuilt after every change to the map. Every quantity
 * change, whether from the keypad or a button, writes the suggestion object back through
 * `PromotorPedidoSugestaoLogic` right away.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.SugestaoPedidoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.ButtonBar;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorPedidoSugestaoLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SugestaoListViewAdapter extends RecyclerView.Adapter<SugestaoViewHolder> {

	/**
	 * Product id to its suggestions, one entry per unit of measure; `onBindViewHolder` shows the
	 * first entry's product data.
	 */
	private Map<Long, List<PedidoSugestaoTO>> lista;
	private AtendimentoActivity activity;
	
	/**
	 * Position-ordered copy of the map keys, following the map's own iteration order; it has to be
	 * rebuilt whenever the map's key set changes.
	 */
	private LinkedList<Long> idProdutoList;
	
	private SugestaoPedidoFragment fragment;
	
	private int dpi_16;
	private int dpi_10;
	private int dpi_5;
	
	private long mLastClickTime = 0;
	
	public SugestaoListViewAdapter(AtendimentoActivity activity, Map<Long, List<PedidoSugestaoTO>> list, SugestaoPedidoFragment fragment) {
		this.activity = activity;
		this.lista = list;
		this.fragment = fragment;
		
		this.idProdutoList = new LinkedList<>(list.keySet());
		
		// The dp values become whole pixels because the cast truncates: at density 1.5, 5 dp gives
		// 7.5 and ends up as 7 px.
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
	}
	
	
	
	/**
	 * Builds one row in code rather than from XML. The header line has a text column with weight 1
	 * next to a delete button of fixed width, and below it is an empty horizontal container that
	 * is filled at bind time. The ids set here are what `SugestaoViewHolder` searches for.
	 */
	public View getView(){
        WsLinearLayout lRoot = new WsLinearLayout(activity);
        lRoot.setOrientation(LinearLayout.VERTICAL);
        
        // LINHA-DESCRICAO PRODUTO
        WsLinearLayout barra = new WsLinearLayout(activity);
        barra.setGravity(Gravity.CENTER_VERTICAL);
        barra.setPadding(0, dpi_5, dpi_5, dpi_5);
        
        
        WsLinearLayout layRelatorio = new WsLinearLayout(activity);
		layRelatorio.setOrientation(LinearLayout.VERTICAL);
		layRelatorio.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layRelatorio.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);
		
		WsLabel lbProduto = new WsLabel(activity, Typeface.BOLD); 
		lbProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lbProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		
		lbProduto.setEllipsize(TextUtils.TruncateAt.END);
		lbProduto.setMaxLines(2);
		lbProduto.setGravity(Gravity.LEFT);
		lbProduto.setId(SugestaoViewHolder.ID_PRODUTO);
		
		WsLabel lbCodigo = new WsLabel(activity, Typeface.BOLD);
		lbCodigo.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lbCodigo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		lbCodigo.setGravity(Gravity.CENTER);
		lbCodigo.setEllipsize(TextUtils.TruncateAt.END);
		lbCodigo.setMaxLines(2); 
		lbCodigo.setId(SugestaoViewHolder.ID_CODIGO);
		
		layRelatorio.addView(lbProduto);
		layRelatorio.addView(lbCodigo);
		
		barra.addViewMatchWrap(layRelatorio, 1);
        
        WsImageButton img = new WsImageButton(activity);
        img.setImageResource(R2.drawable.ic_mono_remover_dp24);
        img.setId(SugestaoViewHolder.ID_EXCLUIR);
        img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        img.setBackgroundResource(R2.drawable.bs_list_selector);
        barra.addViewWrapWrap(img, 0);
		
        barra.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		lRoot.addView(barra);
        
		WsLinearLayout layUnidades = new WsLinearLayout(activity);
        layUnidades.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layUnidades.setOrientation(LinearLayout.HORIZONTAL);
        layUnidades.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        
        layUnidades.setId(SugestaoViewHolder.ID_UNIDADES);
        
        lRoot.addView(layUnidades);
        lRoot.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
        
        return lRoot;
	}
	
	/**
	 * Stacks one quantity line for each suggestion, in list order; an empty list gives an empty
	 * container.
	 */
	public View getViewDasSugestoes(List<PedidoSugestaoTO> produtoSugestaoList){
        WsLinearLayout lRoot = new WsLinearLayout(activity);
        lRoot.setOrientation(LinearLayout.VERTICAL);
        lRoot.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);

        for (PedidoSugestaoTO pedidoSugestaoTO : produtoSugestaoList) {
        	lRoot.addView(getLayoutDaSugestao(pedidoSugestaoTO));
		}
        return lRoot;
	}
	
    
    /**
     * The field's tag carries the suggestion so that later saves can find the object to update.
     * The value is set before any listener is attached. The minus-button setup reads that value to
     * decide whether the button starts disabled.
     */
    private View getLayoutDaSugestao(PedidoSugestaoTO pedidoSugestaoTO) {
    	ButtonBar barra = new ButtonBar(activity);

		barra.getRootView().setBackgroundColor(Color.TRANSPARENT);
		barra.refresh();
		barra.getRootView().setPadding(dpi_16, dpi_5, dpi_5, dpi_5);
		
		WsEditTextNumericoTeclado edvalor = new WsEditTextNumericoTeclado(activity, false);
		edvalor.setId(R2.id.id_3);
		edvalor.setValue(pedidoSugestaoTO.getQuantidade());
		edvalor.setTag(pedidoSugestaoTO);

		ImageButton btSub = new ImageButton(activity);
		btSub.setId(R2.id.id_2);
		btSub.setImageResource(R2.drawable.ic_promotor_remover);
		btSub.setBackgroundResource(R2.drawable.bs_list_selector);
		
		ImageButton btAdd = new ImageButton(activity);
		btAdd.setId(R2.id.id_4);
		btAdd.setImageResource(R2.drawable.ic_promotor_adicionar);
		btAdd.setBackgroundResource(R2.drawable.bs_list_selector);
		
		configurarEventoAdicaoTecladoNumerico(edvalor, btSub);
		configurarBotaoDeSubtracao(edvalor, btSub);
		configurarBotaoDeAdicao(edvalor, btAdd, btSub);
		
		
		WsLabel labelUnidade = new WsLabel(activity, Typeface.BOLD); 
		labelUnidade.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		labelUnidade.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		labelUnidade.setEllipsize(TextUtils.TruncateAt.END);
		labelUnidade.setMaxLines(2); 
		labelUnidade.setText(pedidoSugestaoTO.getUnidadeMedida().getDescricao());
        barra.addViewEsquerda(labelUnidade);
		
		barra.addViewCentro(btSub);
		barra.addViewCentro(edvalor);
		barra.addViewCentro(btAdd);
		
    	return barra.getRootView();
    }

	
	/**
	 * Every row uses the same layout, so the default view type is kept.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}




	@Override
	public int getItemCount() {
		return idProdutoList != null ? idProdutoList.size() : 0;
	}




	/**
	 * Rebinding clears the unit container and builds fresh quantity lines, so recycled rows never
	 * keep controls from another product. The delete listener is replaced on each bind, and the
	 * image tag points at the first suggestion, whose product and visit ids drive the removal.
	 */
	@Override
	public void onBindViewHolder(SugestaoViewHolder holder, int position) {
		Long idProduto = idProdutoList.get(position);
		List<PedidoSugestaoTO> produtoSugestaoList = lista.get(idProduto);
		PedidoSugestaoTO pedidoSugestaoTO = produtoSugestaoList.get(0);
		holder.lbProduto.setText(pedidoSugestaoTO.getProduto().getDescricao());
		holder.lbCodigo.setText(AppMessages.get("label.codigo").concat(pedidoSugestaoTO.getCodigoProduto()));
		holder.imgExcluirProduto.setTag(pedidoSugestaoTO);
		
		holder.layoutUnidades.removeAllViews();
		holder.layoutUnidades.addView(getViewDasSugestoes(produtoSugestaoList));
		configurarEventoExclusaoProduto(holder.imgExcluirProduto);
	}




	/**
	 * The parent isn't used, because the row is built entirely in code by `getView()`.
	 */
	@Override
	public SugestaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = getView();
		SugestaoViewHolder viewHolder = new SugestaoViewHolder(activity, view);
		return viewHolder;
	}
	
	
	
	
	
	/**
	 * The suggestion is removed from storage first. If that throws, the error is handled and the
	 * row stays, so the list and storage keep agreeing.
	 */
	public void configurarEventoExclusaoProduto(final ImageView img){
	    img.setOnClickListener(new View.OnClickListener() {
	
	        @Override
	        public void onClick(View v) {
	        	PedidoSugestaoTO to = (PedidoSugestaoTO) img.getTag();
	        	try {
					new PromotorPedidoSugestaoLogic().removerSugestaoVendaDoProduto(to.getProduto().getIdLong(), to.getIdAtendimento());
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
					return;
				}
	        	excluirProduto(to.getProduto().getIdLong());
	        }
    	});
    }
	
	/**
	 * The long is autoboxed to a Long key for the remove. `notifyDataSetChanged` then rebinds
	 * every row against the rebuilt key list.
	 */
	public void excluirProduto(long idProduto) {
		lista.remove(idProduto);
		idProdutoList = new LinkedList<>(lista.keySet());
		notifyDataSetChanged();
    }
	
	
	
	
	
	
	/**
	 * Merges new suggestions into the map, and does nothing for null or empty input. For a known
	 * product, every entry with the same unit id is replaced; otherwise the suggestion is
	 * appended. For example, if product 7 holds units UN and CX, an incoming CX entry replaces the
	 * old CX entry, while an incoming DZ entry is added as a third line. An unknown product gets a
	 * new single-element list.
	 */
	public void atualizaLista(List<PedidoSugestaoTO> sugestaoLista) {
		if(sugestaoLista == null || sugestaoLista.size() == 0){
			return;
		}
		
		for(PedidoSugestaoTO pedidoSugestaoTO : sugestaoLista){
			if (this.lista.containsKey(pedidoSugestaoTO.getProduto().getIdLong())) {
				List<PedidoSugestaoTO> list = this.lista.get(pedidoSugestaoTO.getProduto().getIdLong());
				
				// VERIFICA SE A UNIDADE DESTA SUGESTAO JA EXISTE NA LISTA DE UNIDADES DESSE PRODUTO NA MEMORIA. CASO SIM, ATUALIZA A QUANTIDADE.
				boolean isUnidadeAdicionada = false;
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getUnidadeMedida().getId() == pedidoSugestaoTO.getUnidadeMedida().getId()) {
						isUnidadeAdicionada = true;
						list.set(i, pedidoSugestaoTO);
					}
				}
				if (!isUnidadeAdicionada) {
					list.add(pedidoSugestaoTO);
				}
			}
			else{
				List<PedidoSugestaoTO> produtos = new ArrayList<PedidoSugestaoTO>();
				produtos.add(pedidoSugestaoTO);
				lista.put(pedidoSugestaoTO.getProduto().getIdLong(), produtos);
			}
		}
		
		this.idProdutoList = new LinkedList<>(lista.keySet());
		notifyDataSetChanged();
	}
	
	
	
	
	
	
	
	// MÉTODOS RELACIONADOS À ADICAO DE SUGESTAO
	private void configurarEventoAdicaoTecladoNumerico(final WsEditTextNumericoTeclado edvalor, final ImageButton btSub){
		// When the value is positive the minus button is enabled, and when it is exactly zero it
		// is disabled. A negative value leaves the button as it was. In every case the new value
		// is saved.
		edvalor.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			public void onValueChangedListener(java.math.BigDecimal valor,final String texto) throws Exception {
				if(valor.compareTo(DecimalUtils.zero()) > 0){
					habilitarBotao(btSub);
				}else if(valor.compareTo(DecimalUtils.zero()) == 0){
					desabilitarBotao(btSub);
				}
				gravarMudancaCampoQuantidade(edvalor);
			}
		});
	}
	
	/**
	 * Adding one goes through `adicionarValor`, which also saves. A value of 0 then becomes 1, so
	 * the minus button is enabled.
	 */
	private void configurarBotaoDeAdicao(final WsEditTextNumericoTeclado edvalor,final ImageButton btAdd, final ImageButton btSub) {
		btAdd.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				adicionarValor(edvalor);
				if(edvalor.getValue().compareTo(DecimalUtils.zero()) > 0){
					habilitarBotao(btSub);
				}
				
			}
		});
	}

	/**
	 * The disable check runs after `setOnClickListener`, because Android marks a view clickable
	 * again when a click listener is set; done in the other order, a zero quantity would leave the
	 * button active.
	 */
	private void configurarBotaoDeSubtracao(final WsEditTextNumericoTeclado edvalor,final ImageButton btSub) {
	
		btSub.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				subtrairValor(edvalor, btSub);
			}
		});
	    
	    // Desabilita o botão caso a quantidade seja zero ou menor que zero
	    if(edvalor.getValue().compareTo(DecimalUtils.zero()) <= 0){
			desabilitarBotao(btSub);
	    }
	}
	
	/**
	 * The button is dimmed and made unclickable but stays visible, so it can be enabled again by
	 * `habilitarBotao`.
	 */
	private void desabilitarBotao(ImageButton bt) {
		bt.setAlpha(0.5f);
		bt.setClickable(false);
	}
	
	private void habilitarBotao(ImageButton btSub) {
		btSub.setAlpha(1);
		btSub.setClickable(true);
	}



	private void excluirSugestao(PedidoSugestaoTO pedidoSugestaoTO, WsEditTextNumericoTeclado edvalor, final ImageButton btSub) {
		pedidoSugestaoTO.setQuantidade(DecimalUtils.zero());
		edvalor.setValue(pedidoSugestaoTO.getQuantidade());
		desabilitarBotao(btSub);
		gravarAlteracao(pedidoSugestaoTO);
	}
	
	/**
	 * Copies the field's current value into the tagged suggestion and saves it. This relies on the
	 * tag having been set when the line was built.
	 */
	private void gravarMudancaCampoQuantidade(WsEditTextNumericoTeclado edvalor) {
		PedidoSugestaoTO to = (PedidoSugestaoTO) edvalor.getTag();
		to.setQuantidade(edvalor.getValue());
		gravarAlteracao(to);
	}
	
	/**
	 * Save errors are handled and not rethrown, so the field keeps the value shown even when
	 * storage did not accept it.
	 */
	private void gravarAlteracao(PedidoSugestaoTO pedidoSugestaoTO){
		try {
			new PromotorPedidoSugestaoLogic().gravarPedidoSugestaoTO(pedidoSugestaoTO);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
	 * Increments by one, e.g. 4 becomes 5, then saves through the tagged suggestion.
	 */
	private void adicionarValor(WsEditTextNumericoTeclado edvalor) {
		edvalor.setValue(edvalor.getValue().add(new BigDecimal(1)));
		gravarMudancaCampoQuantidade(edvalor);
	}
	
	/**
	 * Values other than 0 and 1 drop by one, e.g. 3 becomes 2. A value of 0 or 1 is set to 0 and
	 * the minus button is disabled. The result is saved either way.
	 */
	private void subtrairValor(WsEditTextNumericoTeclado edvalor, ImageButton btSub) {
		 if(edvalor.getValue().compareTo(DecimalUtils.zero()) != 0 && edvalor.getValue().compareTo(new BigDecimal(1)) != 0){
		 	edvalor.setValue(edvalor.getValue().add(new BigDecimal(-1)));
		 }else{
		 	edvalor.setValue(DecimalUtils.zero());
		 	desabilitarBotao(btSub);
		 }
		 gravarMudancaCampoQuantidade(edvalor);
	}
}
