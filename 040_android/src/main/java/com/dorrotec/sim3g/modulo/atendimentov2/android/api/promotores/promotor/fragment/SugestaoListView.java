/*
 * Shows a scrolling list of suggested order quantities for one atendimento, with one row per
 * product and, inside each row, one bar per unit of measure. The inner adapter loads a map from
 * product id to that product's suggestions through PromotorPedidoSugestaoLogic, and list positions
 * index into a key list that is rebuilt from the map whenever the data changes. The minus, plus,
 * keyboard and clear controls change the quantity on the shared transfer object and save it
 * through the logic right away. The product delete icon removes the product through the logic
 * first and only then from the adapter. Tapping a row hands that product's first suggestion to the
 * fragment's dialog.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.widget.ButtonBar;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorPedidoSugestaoLogic;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SugestaoListView extends ListView implements AdapterView.OnItemClickListener {
    private PromotorPedidoSugestaoLogic logic;
    private SugestaoAdapter adapter;
    private PedidoSugestaoTO itemSelecionadoAtual;
    private SugestaoFragment sugestaoFrag;
    private PromotorActivity activity;

    /**
     * The client header is added before configurarListView sets the adapter, because older
     * ListView versions throw if a header is added after the adapter.
     */
    public SugestaoListView(PromotorActivity activity, SugestaoFragment frag) {
        super(activity);
        inicializarElementosLogicos(activity, frag);
        addHeaderView(activity.getClienteLayout());
        configurarListView(activity);
        // A null divider and an empty StateListDrawable selector draw no separator line and no
        // highlight on press, so the rows' own separators and backgrounds are all that shows.
        setDivider(null);
        setDividerHeight(0);
        setSelector(new StateListDrawable());
    }

    /**
     * This logic is the one used for product removal and for every quantity save; the adapter
     * loads its data through a separate instance of its own.
     */
    private void inicializarElementosLogicos(PromotorActivity activity, SugestaoFragment frag) {
	this.activity = activity;
	sugestaoFrag = frag;
	setSugestaoLogic(new PromotorPedidoSugestaoLogic());
    }

    private void configurarListView(PromotorActivity activity) {
	// The adapter loads its map at construction for the activity's atendimento id. Rows are built
	// in code by getView, so the layout resource given here is never inflated for rows.
	adapter = new SugestaoAdapter(activity, android.R.layout.simple_dropdown_item_1line, activity.getIdAtendimento());
	setAdapter(adapter);
	// A transparent hint, so scrolling does not paint the row background with a solid cache
	// colour.
	setCacheColorHint(Color.TRANSPARENT);
	setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// Header rows come first in ListView positions, so with one header a tap at position 1 maps to
	// product index 0. A tap on the header gives -1, which clears the selection, and the dialog is
	// then opened with null.
	int posicao = position - getHeaderViewsCount();
	adapter.pedidoSugestaoTOSelecionado = posicao >= 0 && posicao < adapter.getCount()
		? adapter.pedidoSugestaoDoAtendimentoMap.get(adapter.idProdutoList.get(posicao)).get(0) : null;
	itemSelecionadoAtual = adapter.getItemSelecionado();
	sugestaoFrag.abreDialogCadastro(itemSelecionadoAtual);

    }

    /**
     * BigDecimal.equals also compares scale, so a zero is rejected only if its scale matches
     * DecimalUtils.zero(). A null value passes as valid.
     */
    protected boolean validarQuantidade(BigDecimal value) {
	boolean valido = true;
	if (DecimalUtils.zero().equals(value)) {
	    WsDialog.showInfoDialog("msg.campo.valor.zero");
	    valido = false;
	}
	return valido;
    }

    /**
     * Merges incoming suggestions into the adapter's map: a product already present has its entry
     * for the same unit id replaced, or the new unit appended; an unknown product gets a new
     * single-element list. For example, with product 7 holding units A and B, an incoming 7/B
     * replaces B and an incoming 7/C is appended. A null or empty list returns before any redraw.
     */
    public void atualizaLista(List<PedidoSugestaoTO> sugestaoLista) {
	if (sugestaoLista == null || sugestaoLista.size() == 0)
	    return;
	for (PedidoSugestaoTO pedidoSugestaoTO : sugestaoLista) {
	    if (adapter.pedidoSugestaoDoAtendimentoMap.containsKey(pedidoSugestaoTO.getProduto().getIdLong())) {
		List<PedidoSugestaoTO> list = adapter.pedidoSugestaoDoAtendimentoMap.get(pedidoSugestaoTO.getProduto().getIdLong());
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
	    } else {
		List<PedidoSugestaoTO> produtos = new ArrayList<PedidoSugestaoTO>();
		produtos.add(pedidoSugestaoTO);
		adapter.pedidoSugestaoDoAtendimentoMap.put(pedidoSugestaoTO.getProduto().getIdLong(), produtos);
	    }
	}
	// This override rebuilds the key list, so products added to the map above get list positions.
	adapter.notifyDataSetChanged();
    }

    /**
     * Counts products, not unit entries.
     */
    public int size() {
	return adapter.getCount();
    }

    /**
     * Keeps nothing in ArrayAdapter's own item storage. The count and the rows come entirely from
     * the map and the key list, which must stay in step.
     */
    private class SugestaoAdapter extends ArrayAdapter<List<PedidoSugestaoTO>> {
	private PedidoSugestaoTO pedidoSugestaoTOSelecionado;
	private PromotorPedidoSugestaoLogic promotorSugestaoVendaLogic = new PromotorPedidoSugestaoLogic();

	private class ViewHolder {
	    /**
	     * Child ids passed to setId and then findViewById on recycled rows; they only need to be
	     * unique inside a single row.
	     */
	    public static final int ID_PRODUTO = 1;
	    public static final int ID_CODIGO = 2;
	    public static final int ID_EXCLUIR = 3;
	    public static final int ID_UNIDADES = 4;
	    TextView lbProduto;
	    ImageView imgExcluirProduto;
	    TextView lbCodigo;
	    ViewGroup layoutUnidades;
	}

	/**
	 * Product id mapped to one suggestion per unit. The first element supplies the product
	 * description, the code and the tag used for deletion.
	 */
	private Map<Long, List<PedidoSugestaoTO>> pedidoSugestaoDoAtendimentoMap;
	private LinkedList<Long> idProdutoList;

	public SugestaoAdapter(PromotorActivity activity, int textViewResourceId, long idAtendimento) {
	    super(activity, textViewResourceId);
	    pedidoSugestaoDoAtendimentoMap = promotorSugestaoVendaLogic.getPedidoSugestaoDoAtendimentoMap(activity.getIdAtendimento());
	    idProdutoList = new LinkedList<Long>(pedidoSugestaoDoAtendimentoMap.keySet());
	}

	public PedidoSugestaoTO getItemSelecionado() {
	    return pedidoSugestaoTOSelecionado;
	}

	@Override
	public void notifyDataSetChanged() {
	    // The key list is a snapshot, so it is rebuilt here before the redraw to pick up any
	    // direct changes to the map.
	    idProdutoList = new LinkedList<Long>(pedidoSugestaoDoAtendimentoMap.keySet()); 
	    super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // A recycled row keeps its ViewHolder in its tag, so every per-product value is set again
	    // below. A fresh row gets its text from getLayout and is then overwritten here the same
	    // way.
	    View row = convertView;
	    Long idProduto = idProdutoList.get(position);
	    List<PedidoSugestaoTO> produtoSugestaoList = pedidoSugestaoDoAtendimentoMap.get(idProduto);
	    PedidoSugestaoTO pedidoSugestaoTO = produtoSugestaoList.get(0);

	    ViewHolder holder;
	    if (row != null) {
		holder = (ViewHolder) row.getTag();
	    } else {
		row = getLayout(pedidoSugestaoTO);
		holder = new ViewHolder();
		holder.lbProduto = (TextView) row.findViewById(ViewHolder.ID_PRODUTO);
		holder.lbCodigo = (TextView) row.findViewById(ViewHolder.ID_CODIGO);
		holder.imgExcluirProduto = (ImageView) row.findViewById(ViewHolder.ID_EXCLUIR);
		holder.layoutUnidades = (ViewGroup) row.findViewById(ViewHolder.ID_UNIDADES);
		row.setTag(holder);
	    }

	    holder.lbProduto.setText(pedidoSugestaoTO.getProduto().getDescricao());
	    holder.lbCodigo.setText(AppMessages.get("label.codigo").concat(pedidoSugestaoTO.getCodigoProduto()));
	    // Eventos lista:
	    holder.imgExcluirProduto.setTag(pedidoSugestaoTO);
	    // Gives the icon the current product's object as its tag, which the click handler reads at
	    // click time, and registers the handler again.
	    configurarEventoExclusaoProduto(holder.imgExcluirProduto);

	    // unidades:
	    holder.layoutUnidades.removeAllViews();
	    holder.layoutUnidades.addView(getViewDasSugestoes(produtoSugestaoList));
	    return row;
	}

	public View getLayout(PedidoSugestaoTO pedidoSugestaoTO) {
	    // Builds a vertical row: a horizontal bar with the text column (weight 1) and the delete
	    // icon (weight 0), then a separator, the units container, another separator and a shadow
	    // footer.
	    WsLinearLayout lRoot = new WsLinearLayout(activity);
	    lRoot.setOrientation(LinearLayout.VERTICAL);
	    lRoot.setPadding(5, 8, 5, 8);

	    WsLinearLayout barra = new WsLinearLayout(activity);
	    // linha codigo e produto
	    WsLinearLayout layRelatorio = new WsLinearLayout(activity);
	    layRelatorio.setOrientation(LinearLayout.VERTICAL);
	    layRelatorio.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

	    // The label starts with the product code; getView then replaces it with the description.
	    WsLabel lbProduto = activity.getDescricaoLabel(pedidoSugestaoTO.getCodigoProduto());
	    lbProduto.setGravity(Gravity.LEFT);
	    lbProduto.setId(ViewHolder.ID_PRODUTO);
	    lbProduto.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    lbProduto.setTypeface(null, Typeface.NORMAL);
	    WsLabel lbCodigo = activity.getDescricaoLabel(AppMessages.get("label.codigo").concat(pedidoSugestaoTO.getCodigoProduto()));
	    lbCodigo.setId(ViewHolder.ID_CODIGO);
	    lbCodigo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

	    layRelatorio.addView(lbProduto);
	    layRelatorio.addView(lbCodigo);
	    barra.addViewMatchWrap(layRelatorio, 1);

	    ImageView img = new ImageView(activity);
	    img.setImageResource(com.dorrotec.R2.drawable.ic_delete_grey600_36dp);
	    img.setId(ViewHolder.ID_EXCLUIR);
	    img.setTag(pedidoSugestaoTO);
	    configurarEventoExclusaoProduto(img);
	    barra.addViewWrapWrap(img, 0);
	    barra.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    lRoot.addView(barra);
	    WsLinearLayout layUnidades = new WsLinearLayout(activity);
	    layUnidades.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    layUnidades.setOrientation(LinearLayout.HORIZONTAL);
	    layUnidades.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
	    layUnidades.setId(ViewHolder.ID_UNIDADES);
	    lRoot.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
	    lRoot.addView(layUnidades);
	    lRoot.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
	    lRoot.addView(getRodapeDoLayoutSugestao());
	    return lRoot;
	}

	@Override
	public int getCount() {
	    // Returns 0 while the key list has not yet been assigned.
	    return idProdutoList != null ? idProdutoList.size() : 0;
	}

	/**
	 * Removes the product from memory only; the caller removes it through the logic first.
	 * notifyDataSetChanged rebuilds the key list again.
	 */
	public void excluirProduto(long idProduto) {
	    pedidoSugestaoDoAtendimentoMap.remove(idProduto);
	    idProdutoList = new LinkedList<Long>(pedidoSugestaoDoAtendimentoMap.keySet());
	    notifyDataSetChanged();
	}
    }

    /**
     * The removal through the logic runs first. If it throws, the error is handled and the method
     * returns, so the row stays on screen. Only after a successful removal is the product taken
     * out of the adapter.
     */
    public void configurarEventoExclusaoProduto(final ImageView img) {
	img.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		PedidoSugestaoTO to = (PedidoSugestaoTO) img.getTag();
		try {
		    getSugestaoLogic().removerSugestaoVendaDoProduto(to.getProduto().getIdLong(), to.getIdAtendimento());
		} catch (Exception e) {
		    AndroidExceptionHandler.handle(e);
		    return;
		}
		adapter.excluirProduto(to.getProduto().getIdLong());
	    }
	});
    }

    public PromotorPedidoSugestaoLogic getSugestaoLogic() {
	return logic;
    }

    /**
     * Every quantity save and product removal in this view goes through the logic set here.
     */
    public void setSugestaoLogic(PromotorPedidoSugestaoLogic logic) {
	this.logic = logic;
    }

    public void atualizarSugestao(PedidoSugestaoTO sugestaoGravada) {
    }

    /**
     * 
     * @return o View completo das unidades do produto...
     */
    public View getViewDasSugestoes(List<PedidoSugestaoTO> produtoSugestaoList) {
	// Stacks one unit bar per suggestion, in list order.
	WsLinearLayout lRoot = new WsLinearLayout(getContext());
	lRoot.setOrientation(LinearLayout.VERTICAL);
	lRoot.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
	for (PedidoSugestaoTO pedidoSugestaoTO : produtoSugestaoList) {
	    lRoot.addView(getLayoutDaSugestao(pedidoSugestaoTO));
	}
	return lRoot;
    }

    private View getRodapeDoLayoutSugestao() {
	// An empty strip whose only content is the shadow background.
	WsLinearLayout img = new WsLinearLayout(activity);
	img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	img.setBackgroundResource(com.dorrotec.R2.drawable.borda_sombra_small);
	return img;
    }

    /**
     * Metodo responsavel por montar a view das unidades
     * 
     * @param pedidoSugestaoTO
     */
    private View getLayoutDaSugestao(final PedidoSugestaoTO pedidoSugestaoTO) {
	// Unit label on the left; minus, value and plus in the centre; the clear icon on the right.
	ButtonBar barra = new ButtonBar(activity);
	// A fully transparent colour, so the bar takes the background of the row.
	barra.getRootView().setBackgroundColor(Color.TRANSPARENT);
	barra.refresh();

	// The tag holds the same object that sits in the adapter's map, so
	// gravarMudancaCampoQuantidade updates that entry in place.
	final WsEditTextNumericoTeclado edvalor = new WsEditTextNumericoTeclado(activity);
	edvalor.setValue(pedidoSugestaoTO.getQuantidade());
	edvalor.setTag(pedidoSugestaoTO);

	final ImageButton btSub = new ImageButton(activity);
	btSub.setImageResource(com.dorrotec.R2.drawable.ic_promotor_remover);
	btSub.setBackgroundResource(com.dorrotec.R2.drawable.abc_item_background_holo_light);

	ImageButton btAdd = new ImageButton(activity);
	btAdd.setImageResource(com.dorrotec.R2.drawable.ic_promotor_adicionar);
	btAdd.setBackgroundResource(com.dorrotec.R2.drawable.abc_item_background_holo_light);

	// configurarBotaoDeSubtracao must run after setValue, because it reads the value to decide
	// whether minus starts disabled.
	configurarEventoAdicaoTecladoNumerico(edvalor, btSub);
	configurarBotaoDeSubtracao(edvalor, btSub);
	configurarBotaoDeAdicao(edvalor, btAdd, btSub);
	WsLabel labelUnidade = activity.getDescricaoLabel(pedidoSugestaoTO.getUnidadeMedida().getDescricao());

	ImageView img = new ImageView(activity);
	img.setImageResource(com.dorrotec.R2.drawable.ic_action_remove);
	img.setTag(pedidoSugestaoTO);
	configurarEventoDeExclusao(pedidoSugestaoTO, edvalor, btSub, img);

	barra.addViewEsquerda(labelUnidade);
	barra.addViewCentro(btSub);
	barra.addViewCentro(edvalor);
	barra.addViewCentro(btAdd);
	barra.addViewDireita(img, 1);
	return barra.getRootView();
    }

    private void configurarEventoAdicaoTecladoNumerico(final WsEditTextNumericoTeclado edvalor, final ImageButton btSub) {
	edvalor.setOnValueChangedListener(new TecladoOnValueChangedListener() {
	    @Override
	    public void onValueChangedListener(BigDecimal value, String text) throws Exception {
		// Above zero enables minus, and exactly zero disables it. A negative value leaves the
		// button as it is. Every change is saved.
		if (value.compareTo(DecimalUtils.zero()) > 0) {
		    habilitarBotao(btSub);
		} else if (value.compareTo(DecimalUtils.zero()) == 0) {
		    desabilitarBotao(btSub);
		}
		gravarMudancaCampoQuantidade(edvalor);
	    }
	});

    }

    private void configurarEventoDeExclusao(final PedidoSugestaoTO pedidoSugestaoTO, final WsEditTextNumericoTeclado edvalor,
	    final ImageButton btSub, ImageView img) {
	img.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		excluirSugestao(pedidoSugestaoTO, edvalor, btSub);
	    }
	});
    }

    private void configurarBotaoDeAdicao(final WsEditTextNumericoTeclado edvalor, ImageButton btAdd, final ImageButton btSub) {
	btAdd.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		adicionarValor(edvalor);
		// Re-enables minus once the value rises above zero, for example after plus takes it from 0
		// to 1.
		if (edvalor.getValue().compareTo(DecimalUtils.zero()) > 0) {
		    habilitarBotao(btSub);
		}
	    }
	});

    }

    private void configurarBotaoDeSubtracao(final WsEditTextNumericoTeclado edvalor, final ImageButton btSub) {
	btSub.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		subtrairValor(edvalor, btSub);
	    }
	});
	// setOnClickListener makes a view clickable, so the initial disable has to come after the
	// listener is set, or it would be undone.
	if (edvalor.getValue().compareTo(DecimalUtils.zero()) <= 0) {
	    desabilitarBotao(btSub);
	}
    }

    private void desabilitarBotao(final ImageButton bt) {
	// A half alpha shows the button as disabled, and setClickable(false) blocks taps. The view
	// stays enabled.
	bt.setAlpha(0.5f);
	bt.setClickable(false);
    }

    private void habilitarBotao(final ImageButton btSub) {
	btSub.setAlpha(1.0f);
	btSub.setClickable(true);
    }

    private void adicionarValor(WsEditTextNumericoTeclado edvalor) {
	// Adds exactly one to the current value, so 2 becomes 3. The change is saved immediately.
	edvalor.setValue(edvalor.getValue().add(new BigDecimal(1)));
	gravarMudancaCampoQuantidade(edvalor);
    }

    private void subtrairValor(WsEditTextNumericoTeclado edvalor, final ImageButton btSub) {
	// compareTo ignores scale, so 1.00 counts as 1. From 1 or 0 the value becomes 0 and minus is
	// disabled; otherwise one is subtracted, so 3 becomes 2.
	if (edvalor.getValue().compareTo(DecimalUtils.zero()) == 0 || edvalor.getValue().compareTo(new BigDecimal(1)) == 0) {
	    edvalor.setValue(DecimalUtils.zero());
	    desabilitarBotao(btSub);
	} else {
	    edvalor.setValue(edvalor.getValue().add(new BigDecimal(-1)));
	}
	gravarMudancaCampoQuantidade(edvalor);
    }

    private void excluirSugestao(final PedidoSugestaoTO pedidoSugestaoTO, final WsEditTextNumericoTeclado edvalor, final ImageButton btSub) {
	// Clearing sets the quantity to zero rather than removing the unit; the bar stays visible
	// showing 0.
	pedidoSugestaoTO.setQuantidade(DecimalUtils.zero());
	edvalor.setValue(pedidoSugestaoTO.getQuantidade());
	desabilitarBotao(btSub);
	gravarAlteracao(pedidoSugestaoTO);
    }

    private void gravarMudancaCampoQuantidade(WsEditTextNumericoTeclado edvalor) {
	// Copies the field's value into the tagged object before saving, so the in-memory map matches
	// what is shown.
	PedidoSugestaoTO to = (PedidoSugestaoTO) edvalor.getTag();
	to.setQuantidade(edvalor.getValue());
	gravarAlteracao(to);
    }

    /**
     * A save error is handled and not rethrown, so the field and the object keep the new quantity
     * even when saving fails.
     */
    private void gravarAlteracao(PedidoSugestaoTO pedidoSugestaoTO) {
	try {
	    getSugestaoLogic().gravarPedidoSugestaoTO(pedidoSugestaoTO);
	} catch (Exception e) {
	    AndroidExceptionHandler.handle(e);
	}
    }

}
