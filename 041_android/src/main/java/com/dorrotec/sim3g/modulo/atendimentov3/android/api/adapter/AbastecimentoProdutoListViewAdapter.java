/*
 * RecyclerView adapter that shows one row per product, taken from a map of product id to supply
 * entries, one entry per unit of measure. Each row lists its entries as unit lines with a numeric
 * field and minus and plus buttons. Every quantity change is written into the entry and saved
 * through PromotorAbastecimentoProdutoLogic. idProdutoList is an ordered snapshot of the map keys
 * and gives adapter positions; it is rebuilt and notifyDataSetChanged called whenever the map
 * changes. Row views are built in code with fixed ids that AbastecimentoProdutoViewHolder looks
 * up.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Color;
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
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AbastecimentoProdutoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils.ButtonBar;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAbastecimentoProdutoLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AbastecimentoProdutoListViewAdapter extends RecyclerView.Adapter<AbastecimentoProdutoViewHolder> {

	/**
	 * The caller's map object itself, not a copy, so removals and merges here also change the
	 * caller's map.
	 */
	private Map<Long, List<AbastecimentoProdutoTO>> lista;
	/**
	 * Position n shows the product at index n, in the map's keySet iteration order at the last
	 * rebuild.
	 */
	private LinkedList<Long> idProdutoList;
	private AtendimentoActivity activity;
	/**
	 * 16dp and 5dp converted to whole pixels. For example, at density 1.5, 5dp gives 7.5, which
	 * the int cast truncates to 7.
	 */
	private int dpi_16, dpi_5;

	public AbastecimentoProdutoListViewAdapter(AtendimentoActivity context, Map<Long, List<AbastecimentoProdutoTO>> list,
			AbastecimentoProdutoFragment fragment) {
		super();
		this.activity = context;
		this.lista = list;
		this.idProdutoList = new LinkedList<>(list.keySet());
		final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
	}

	/**
	 * Builds an empty row skeleton. The ids set below are how the holder finds the product label,
	 * code label, delete button and units container.
	 */
	public View getView() {
		WsLinearLayout lRoot = new WsLinearLayout(activity);
		lRoot.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout barra = new WsLinearLayout(activity);
		barra.setGravity(Gravity.CENTER_VERTICAL);
		barra.setPadding(0, dpi_5, dpi_5, dpi_5);


		//RELATORIO

		WsLinearLayout layRelatorio = new WsLinearLayout(activity);
		layRelatorio.setOrientation(LinearLayout.VERTICAL);
		layRelatorio.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layRelatorio.setPadding(dpi_16, dpi_5, dpi_16, dpi_5);

		WsLabel lbProduto = new WsLabel(activity, 1);
		lbProduto.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		lbProduto.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		lbProduto.setEllipsize(TextUtils.TruncateAt.END);
		lbProduto.setMaxLines(2);
		lbProduto.setGravity(Gravity.LEFT);
		lbProduto.setId(AbastecimentoProdutoViewHolder.ID_PRODUTO);

		WsLabel lbCodigo = new WsLabel(activity, 1);
		lbCodigo.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		lbCodigo.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		lbCodigo.setGravity(Gravity.CENTER);
		lbCodigo.setEllipsize(TextUtils.TruncateAt.END);
		lbCodigo.setMaxLines(2);
		lbCodigo.setId(AbastecimentoProdutoViewHolder.ID_CODIGO);

		layRelatorio.addView(lbProduto);
		layRelatorio.addView(lbCodigo);

		// Weight 1.0 here and 0.0 on the delete button let the text block take the width the
		// button leaves.
		barra.addViewMatchWrap(layRelatorio, 1.0f);

		//EXCLUIR PRODUTO

		WsImageButton img = new WsImageButton(activity);
		img.setImageResource(R2.drawable.ic_mono_remover_dp24);
		img.setId(AbastecimentoProdutoViewHolder.ID_EXCLUIR);
		img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f));
		img.setBackgroundResource(R2.drawable.bs_list_selector);
		barra.addViewWrapWrap(img, 0.0f);

		//ADICIONA A BARRA INTEIRA
		barra.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		lRoot.addView(barra);

		//LAYOUT DAS UNIDADES

		WsLinearLayout layUnidades =  new WsLinearLayout(activity);
		layUnidades.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		layUnidades.setOrientation(LinearLayout.HORIZONTAL);
		layUnidades.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		// Left empty here; onBindViewHolder fills it with the product's unit lines.
		layUnidades.setId(AbastecimentoProdutoViewHolder.ID_UNIDADES);

		lRoot.addView(layUnidades);
		lRoot.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

		return lRoot;
	}

	/**
	 * One unit line per entry, in list order, stacked vertically.
	 */
	public View getViewAbastecimentos(List<AbastecimentoProdutoTO> abastecimentoProdutoList){
		WsLinearLayout lRoot = new WsLinearLayout(activity);
		lRoot.setOrientation(LinearLayout.VERTICAL);
		lRoot.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);

		for (AbastecimentoProdutoTO abastecimentoProdutoTO : abastecimentoProdutoList) {
			lRoot.addView(getLayoutAbastecimento(abastecimentoProdutoTO));
		}
		return lRoot;
	}

	/**
	 * One unit line: the unit label on the left, then minus, quantity and plus in the centre.
	 */
	private View getLayoutAbastecimento(final AbastecimentoProdutoTO abastecimentoProdutoTO){
		ButtonBar barra = new ButtonBar(activity);
		barra.getRootView().setBackgroundColor(Color.TRANSPARENT);
		barra.refresh();
		barra.getRootView().setPadding(dpi_16, dpi_5, dpi_5, dpi_5);

		//Edit value
		final WsEditTextNumericoTeclado edvalor = new WsEditTextNumericoTeclado(activity, false);
		edvalor.setId(R2.id.id_3);
		// The value is set before any listener is attached below.
		edvalor.setValue(abastecimentoProdutoTO.getQuantidade());
		// The tag carries the entry, so quantity changes are written back into this same object.
		edvalor.setTag(abastecimentoProdutoTO);
		//Buttons Adicionar/Subtrair
		final ImageButton btSub = new ImageButton(activity);
		btSub.setId(R2.id.id_2);
		btSub.setImageResource(R2.drawable.ic_promotor_remover);
		btSub.setBackgroundResource(R2.drawable.bs_list_selector);
		final ImageButton btAdd = new ImageButton(activity);
		btAdd.setId(R2.id.id_4);
		btAdd.setImageResource(R2.drawable.ic_promotor_adicionar);
		btAdd.setBackgroundResource(R2.drawable.bs_list_selector);

		// configurarBotaoDeSubtracao also sets the minus button's starting state from the initial
		// value, disabling it when the value is at most zero.
		configurarEventoAdicaoTecladoNumerico(edvalor, btSub);
		configurarBotaoDeSubtracao(edvalor, btSub);
		configurarBotaoDeAdicao(edvalor, btAdd, btSub);

		//LABEL unidade
		WsLabel labelUnidade = new WsLabel(activity, 1);
		labelUnidade.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		labelUnidade.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		labelUnidade.setEllipsize(TextUtils.TruncateAt.END);
		labelUnidade.setMaxLines(2);
		labelUnidade.setText(abastecimentoProdutoTO.getUnidadeMedida().getDescricao());
		//ADICIONANDO  elementos para layout
		barra.addViewEsquerda(labelUnidade);
		barra.addViewCentro(btSub);
		barra.addViewCentro(edvalor);
		barra.addViewCentro(btAdd);

		return barra.getRootView();
	}
	
	
	@Override
	public int getItemViewType(int position) {
		// Returns the default, so every row has the same view type.
		return super.getItemViewType(position);
	}
	
	
	@Override
	public int getItemCount() {
		
		return idProdutoList!=null?idProdutoList.size():0;
	}

	@Override
	public void onBindViewHolder(AbastecimentoProdutoViewHolder holder, int position) {
		// Assumes each product's list has at least one entry. The first entry supplies the product
		// name, code and delete tag for the row.
		Long idProduto = idProdutoList.get(position);
		List<AbastecimentoProdutoTO> abastecimentoProdutoList = lista.get(idProduto);
		AbastecimentoProdutoTO abastecimentoProdutoTO = abastecimentoProdutoList.get(0);
		holder.lbProduto.setText(abastecimentoProdutoTO.getProduto().getDescricao());
		// String.concat rejects null, so getCodigoProduto must return a value.
		holder.lbCodigo.setText(AppMessages.get("label.codigo").concat(abastecimentoProdutoTO.getCodigoProduto()));
		holder.imgExcluirProduto.setTag(abastecimentoProdutoTO);
		// Holders are reused for other positions, so old unit lines are cleared before the current
		// product's lines are added.
		holder.layoutUnidades.removeAllViews();
		holder.layoutUnidades.addView(getViewAbastecimentos(abastecimentoProdutoList));
		// The listener is set again on each bind. It reads the button's tag at click time, so it
		// acts on the product bound most recently.
		configurarEventoExclusaoProduto(holder.imgExcluirProduto);
	}

	@Override
	public AbastecimentoProdutoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = getView();
		final AbastecimentoProdutoViewHolder viewHolder = new AbastecimentoProdutoViewHolder(activity,view);
		return viewHolder;
	}

	public void configurarEventoExclusaoProduto(final ImageView img){
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AbastecimentoProdutoTO to = (AbastecimentoProdutoTO) img.getTag();
				try {
					// The removal is saved first. If it throws, the error is handled and the
					// method returns, leaving the map and the list unchanged.
					new PromotorAbastecimentoProdutoLogic().removerAbastecimentoProdutoDoProduto(to.getProduto().getIdLong(), to.getIdAtendimento());
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
					return;
				}
				excluirProduto(to.getProduto().getIdLong());
			}
		});
	}

	public void excluirProduto(long idProduto){
		// The long is boxed to Long, so it matches the map's keys.
		lista.remove(idProduto);
		idProdutoList = new LinkedList<>(lista.keySet());
		this.notifyDataSetChanged();
	}

	/**
	 * Merges entries into the map. A matching product and unit id replaces that entry. A new unit
	 * for a known product is appended. An unknown product gets a new single-entry list. For
	 * example, with product 7 holding unit 1, entries for (7, unit 1) and (7, unit 2) replace the
	 * first and add a second. A null or empty argument changes nothing and triggers no refresh.
	 */
	public void atualizaLista(List<AbastecimentoProdutoTO> abastecimentoLista){
		if(abastecimentoLista != null && abastecimentoLista.size() != 0){
			for (AbastecimentoProdutoTO abastecimentoProdutoTO : abastecimentoLista) {
				if(lista.containsKey(abastecimentoProdutoTO.getProduto().getIdLong())){
					List<AbastecimentoProdutoTO> list = lista.get(abastecimentoProdutoTO.getProduto().getIdLong());
					boolean isUnidadeAdicionada = false;
					for(int i = 0; i<list.size(); i++){
						if(list.get(i).getUnidadeMedida().getId() == abastecimentoProdutoTO.getUnidadeMedida().getId()){
							isUnidadeAdicionada = true;
							list.set(i, abastecimentoProdutoTO);
						}
					}
					if(!isUnidadeAdicionada)
						list.add(abastecimentoProdutoTO);
				}else{
					List<AbastecimentoProdutoTO> produtos = new ArrayList<>();
					produtos.add(abastecimentoProdutoTO);
					lista.put(abastecimentoProdutoTO.getProduto().getIdLong(), produtos);
				}
			}
			// Rebuilt once after the whole merge, so new products get positions before the
			// refresh.
			idProdutoList = new LinkedList<>(lista.keySet());
			this.notifyDataSetChanged();
		}

	}

    private void configurarEventoAdicaoTecladoNumerico(final WsEditTextNumericoTeclado edvalor, final ImageButton btSub){
    	edvalor.setOnValueChangedListener(new TecladoOnValueChangedListener() {
			
			@Override
			public void onValueChangedListener(BigDecimal valor, String inputText) throws Exception {
				// A positive value enables minus, zero disables it, and a negative value leaves it
				// as it was. The value is saved in every case.
				if(valor.compareTo(DecimalUtils.zero()) > 0)
					habilitarBotao(btSub);
				else
					if(valor.compareTo(DecimalUtils.zero()) == 0)
						desabilitarBotao(btSub);
				gravarMudancaCampoQuantidade(edvalor);
			}
		});
    }

    private void configurarBotaoDeAdicao(final WsEditTextNumericoTeclado edvalor, final ImageButton btAdd, final ImageButton btSub ){
		btAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The value is saved first. Minus is then enabled if the result is positive.
				adicionarValor(edvalor);
				if(edvalor.getValue().compareTo(DecimalUtils.zero()) > 0)
					habilitarBotao(btSub);
			}
		});
    }

    private void configurarBotaoDeSubtracao(final WsEditTextNumericoTeclado edvalor, final ImageButton btSub ){
		//Listener botao subtrair
		btSub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				subtrairValor(edvalor, btSub);
			}
		});

		if(edvalor.getValue().compareTo(DecimalUtils.zero()) <= 0){
			desabilitarBotao(btSub);
		}
    }

    /**
     * Dimmed and no longer clickable, but still visible.
     */
    private void desabilitarBotao(ImageButton bt){
    	bt.setAlpha(0.5f);
		bt.setClickable(false);
    }

    private void habilitarBotao(ImageButton btSub){
		btSub.setAlpha(1f);
		btSub.setClickable(true);
    }

    /**
     * Writes the field's current value into the tagged entry, then saves that entry.
     */
    private void gravarMudancaCampoQuantidade(WsEditTextNumericoTeclado edvalor){
    	AbastecimentoProdutoTO to = (AbastecimentoProdutoTO) edvalor.getTag();
		to.setQuantidade(edvalor.getValue());
		gravarAlteracao(to);
    }

    /**
     * If saving fails, the error is handled, but the entry keeps the new quantity that was written
     * into it.
     */
    private void gravarAlteracao(AbastecimentoProdutoTO abastecimentoProdutoTO){
		try {
			new PromotorAbastecimentoProdutoLogic().gravarabastecimentoProdutoTO(abastecimentoProdutoTO);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
    }
    private void adicionarValor(WsEditTextNumericoTeclado edvalor){
		// Adds exactly 1, for example 2 becomes 3, then saves.
		edvalor.setValue(edvalor.getValue().add(new BigDecimal(1)));
		gravarMudancaCampoQuantidade(edvalor);
    }

    private void subtrairValor(WsEditTextNumericoTeclado edvalor, ImageButton btSub){
		// A value of 0 or 1 becomes 0 and disables minus; any other value drops by 1, for example
		// 3 becomes 2. The result is saved in both cases.
		if(edvalor.getValue().compareTo(DecimalUtils.zero()) == 0 || edvalor.getValue().compareTo(new BigDecimal(1)) == 0){
			edvalor.setValue(DecimalUtils.zero());
			desabilitarBotao(btSub);
		}
		else{
			edvalor.setValue(edvalor.getValue().add(new BigDecimal(-1)));
		}
		gravarMudancaCampoQuantidade(edvalor);
    }
}
