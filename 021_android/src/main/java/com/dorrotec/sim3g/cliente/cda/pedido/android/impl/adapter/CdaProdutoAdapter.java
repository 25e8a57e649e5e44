/*
 * Binds each CdaProdutoTO to a product card in a recycler list and sends the user's edits on that
 * card back to the CdaActivity. getContentView builds the card root around a CdaProdutoView.
 * ViewHolder finds the card's child views by fixed integer ids. onBind fills those views from the
 * item and from the configuration read in the constructor. configureActions attaches listeners
 * that mostly call selecionarProduto, then one alterarItem method, then confirmarItem on the
 * activity. Two pieces of adapter state outlive single binds: the selected items keyed by
 * getChave, and the set of product ids whose card footer is collapsed, which onBind reads back
 * when a holder is reused.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.adapter.WsRecyclerAdapter;
import com.dorrotec.android.view.adapter.WsViewHolder;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsKeyValueView;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsQuantidadeView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.SpinnerInteractionListener;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCombo;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDate;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDesempenhoVendaView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsSugestaoIndicadoresView;
import com.dorrotec.sim3g.cliente.cda.pedido.api.ECdaSugestaoVenda;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoEmbalagemTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaUnidadeMedidaTO;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.RestricaoVendaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The String type argument is the item id type, and getIdItem supplies it from getChave. The
 * comparator goes straight to the base adapter, which holds the item list as mItens.
 */
public class CdaProdutoAdapter extends WsRecyclerAdapter<String, CdaProdutoAdapter.ViewHolder, CdaProdutoTO> {

    /**
     * Target of every user action on a card. Its isEditavel result decides, on each bind, whether
     * inputs are enabled and whether the add/remove button shows.
     */
    private CdaActivity mActivity;
    private IPedidoConfigLogic configuracao;
    /**
     * Keyed by the same getChave value that getIdItem returns, so selecting the same item twice
     * leaves one entry. limparProdutosSelecionados replaces this map instead of clearing it.
     */
    private Map<String, CdaProdutoTO> selecionados = new HashMap<String, CdaProdutoTO>();
    /**
     * Both configurations are read once in the constructor and reused on every bind. sugestaoTO is
     * passed only to the card view built in getContentView.
     */
    private ConfigPedidoSugestaoTO sugestaoTO;
    private ConfigPedidoProdutoConfiguracaoTO configTO;

    /** Ids dos produtos com o rodapé do card recolhido */
    private Set<Long> cards = new HashSet<Long>();

    /**
     * Its stock setting is the first gate for showing stock. The screen configuration in configTO
     * is the second.
     */
    private IPedidoConfigGeralLogic configGeralLogic;

    /**
     * Null until setCurrentTab is called. A suggested quantity is shown only when this holds one
     * of the two suggestion tabs.
     */
    private ECdaSugestaoVenda abaAtual;

    /**
     * telaExibicao chooses which per-screen product configuration applies to this adapter. The
     * configuration getters are called here and not again.
     */
    public CdaProdutoAdapter(CdaActivity mActivity,
                             IPedidoConfigLogic configuracao,
                             EPedidoConfigTelaExibicao telaExibicao,
                             Comparator<CdaProdutoTO> comparator) {
        super(comparator);
        this.mActivity = mActivity;
        this.configuracao = configuracao;
        this.sugestaoTO = configuracao.getConfigSugestao();
        this.configTO = configuracao.getConfigPedidoProdutoTO(telaExibicao);
        this.configGeralLogic = configuracao.getConfigGeralLogic();
    }

    /**
     * Only stores the tab and does not refresh the list. Rows already bound keep their old
     * suggestion display until they are bound again.
     */
    public void setCurrentTab(ECdaSugestaoVenda abaAtual){
        this.abaAtual = abaAtual;
    }

    /**
     * With true, puts every item currently in mItens into the selection under its key and redraws
     * all rows. With false, drops the whole selection through limparProdutosSelecionados.
     */
    public void selecionarTodos(boolean isChecked){
        if (isChecked) {
            for (CdaProdutoTO to : mItens)
                selecionados.put(to.getChave(), to);
            notifyDataSetChanged();
        } else {
            limparProdutosSelecionados();
        }
    }

    /**
     * Swapping in a new map means a set taken earlier from getIdsSelecionados is not affected.
     */
    public void limparProdutosSelecionados() {
        selecionados = new HashMap<String, CdaProdutoTO>();
        notifyDataSetChanged();
    }

    /**
     * Returns a copy of the keys, so callers can change the returned set without touching the
     * selection.
     */
    public Set<String> getIdsSelecionados() {
        return new HashSet<String>(selecionados.keySet());
    }

    /**
     * The same key is used for the selection map and for every activity call made from a card.
     */
    @Override
    public String getIdItem(CdaProdutoTO item) {
        return item.getChave();
    }

    /**
     * Writes nearly every card view from the item on each call, because the holder may have shown
     * another product before. Read-only or editable state comes from three things:
     * mActivity.isEditavel, whether the item is already in the order, and configTO.
     */
    @Override
    public void onBind(ViewHolder holder, int position, final CdaProdutoTO to) {

        // Loads the item's default image id into the product image view.
        ImageLoader.loadImage(mActivity, ProdutoImagemFile.class, to.getIdImagemPadrao(), "IMAGEMPRODUTO", holder.imgProduto);
        //Informar descricao do produto
        if (holder.lblDescricao != null)
            holder.lblDescricao.setText(to.getDescricaoProduto());

        if (holder.lblCodigo != null)
            holder.lblCodigo.setText(to.getCodigoProduto());

        //Exibir Estoque quando disponivel
        if (configGeralLogic.getEstoque().isAtivo()){
            if (configTO.getEstoque().isExibir())
                holder.lblEstoque.setText(DecimalUtils.formatar(to.getQuantidadeEstoque(), 2));
        }

        //Configura sugestao de venda
        PedidoConfigSugestaoVendaTO sugestaoVendaTO = to.getSugestaoTO();
        // The price choice below calls isOferta on this object without a null check, so each item
        // is expected to carry a suggestion.
        holder.sugestaoView.setSugestaoTO(sugestaoVendaTO);

        //Exibe quantidades
        holder.txtQuantidade.setMultiplo(to.getQuantidadeMultipla());
        // The product's own multiple is set first. For packaged products without a grid, the
        // branch below replaces it with the package factor.
        holder.txtQuantidade.setHabilitaVendaFracionada(to.isVendaFracionada());
        holder.txtQuantidade.setValue(to.getQuantidade());

        //Produto com embalagem
        CdaProdutoEmbalagemTO embalagem = to.getProdutoEmbalagemTO();
        // Packaged products without a grid show two quantities: pieces, which use the package
        // factor as their multiple, and packages, which use the package sale multiple. Whether the
        // package count can be changed follows the screen configuration.
        if (embalagem != null && !to.isProdutoComGrade()) {
            //Exibir a quantidade em pecas do produto
            holder.txtQuantidade.setMultiplo(embalagem.getFatorEmbalagem());
            holder.txtQuantidadeEmbalagem.setMultiplo(embalagem.getQuantidadeMultiplaVenda());
            holder.txtQuantidadeEmbalagem.setValue(to.getQuantidadeEmbalagem());
            holder.txtQuantidadeEmbalagem.setHabilitarAddRemove(configTO.getQuantidadeEmbalagem().isEditar());

            //Preenche o combo com as embalagens do produto, selecionando a embalagem atual
            List<ComboTO> embalagensList = new ArrayList<ComboTO>();
            // A null or empty package list leaves the combo with no options. The item's current
            // package is still passed as the selection.
            if (ModelUtil.listNotEmpty(to.getProdutoEmbalagemTOList())){
                for (CdaProdutoEmbalagemTO peTO : to.getProdutoEmbalagemTOList())
                    embalagensList.add(new ComboTO(peTO.getIdProdutoEmbalagem(), peTO.getDescricao()));
            }

            // The current package becomes the selected combo entry, matched by package id and
            // description.
            ComboTO embalagemCombo = new ComboTO(embalagem.getIdProdutoEmbalagem(), embalagem.getDescricao());
            holder.cmbEmbalagem.setDados(embalagensList, embalagemCombo);
            WsAndroidViewUtil.toggleView(holder.cmbEmbalagem, true);

        } else {
            // Without a package, or for grid products, the package quantity cannot be changed, and
            // the combo is disabled and emptied.
            holder.txtQuantidadeEmbalagem.setHabilitarAddRemove(false);
            WsAndroidViewUtil.desabilitaView(holder.cmbEmbalagem);
            holder.cmbEmbalagem.setDados(new ArrayList<ComboTO>());
        }

        //Exibe dados da unidade de medida caso existam
        CdaUnidadeMedidaTO unidadeMedidaTO = to.getUnidadeMedidaTO();
        // The unit description is written only when the item has a unit of measure.
        if (unidadeMedidaTO != null){
            holder.txtUnidadeMedida.setText(unidadeMedidaTO.getDescricao());
        }

        // The quota is shown for reference only; its add/remove controls are always turned off.
        holder.txtCota.setValue(to.getQuantidadeDisponivelCota());
        holder.txtCota.setHabilitarAddRemove(false);
        holder.txtPesoUnitario.setValue(to.getPesoUnitario());
        holder.txtPrecoTabela.setValue(to.getPrecoBase());

        // Items already in the order, and items not on offer, show the sale price; other items
        // show the offer price. Example: an item on offer that is not yet in the order shows
        // getPrecoOferta. Once it is in the order, it shows getPrecoVenda.
        if (to.isExisteNoPedido() || !sugestaoVendaTO.isOferta()) {
            holder.txtPrecoVenda.setValue(to.getPrecoVenda());
        } else {
            holder.txtPrecoVenda.setValue(to.getPrecoOferta());
        }

        holder.txtPercentualDesconto.setValue(to.getPercentualDesconto());
        holder.txtValorDesconto.setValue(to.getValorDesconto());

        //Quantidade Contagem
        if (holder.layContagem != null)
            holder.layContagem.setVisibility(View.GONE);

        //Previsao de Faturamento
        holder.txtDataPrevisaoFaturamento.setDate(to.getDataPrevisaoFaturamento());
        // An item without a situation type gets an empty label.
        holder.lblSituacao.setText(to.getTipoSituacaoTO() != null ? to.getTipoSituacaoTO().getDescricao() : "");

        ConfigPedidoProdutoConfiguracaoTO.ConfigPedidoProdutoConfiguracaoItemTO configQuantidadeTO = configTO.getQuantidade();
        // Add/remove follows the screen's quantity setting. When the order is editable and the
        // product has a grid, the typed quantity field is disabled, so grid quantities are changed
        // through the grid screen opened from the listeners.
        holder.txtQuantidade.setHabilitarAddRemove(configQuantidadeTO.isEditar());

        if (mActivity.isEditavel() && to.isProdutoComGrade()) {
            WsAndroidViewUtil.desabilitaView(holder.txtQuantidade.getTxtQuantidade());
        } else {
            holder.txtQuantidade.setHabilitarAddRemove(configQuantidadeTO.isEditar());
        }

        //Tratamento para quando o pedido estiver editavel
        if (mActivity.isEditavel()){

            //Produto no pedido
            if (to.isExisteNoPedido()) {
                // An item already in the order shows the cart icon and a remove button. The sale
                // price becomes editable when the configuration allows it and the product has no
                // grid. The two discount fields follow their own settings.
                holder.imgCarrinho.setVisibility(View.VISIBLE);
                holder.btnAdicionarRemover.setImageResource(R2.drawable.ic_pedido_remover);
                holder.btnAdicionarRemover.setVisibility(View.VISIBLE);
                WsAndroidViewUtil.toggleView(holder.txtPrecoVenda, configTO.getPrecoVenda().isEditar() && !to.isProdutoComGrade());
                WsAndroidViewUtil.toggleView(holder.txtValorDesconto, configTO.getValorDesconto().isEditar());
                WsAndroidViewUtil.toggleView(holder.txtPercentualDesconto, configTO.getPercentualDesconto().isEditar());
            }

            //Produto fora do pedido, mas que tem preco de venda
            else if (to.isTemPreco() && mActivity.isEditavel()) {
                // An item that is not in the order but has a price starts with its price and
                // discount fields disabled and the button hidden. INVISIBLE keeps the button's
                // space in the layout, whereas GONE in the read-only branch removes it.
                holder.imgCarrinho.setVisibility(View.INVISIBLE);
                holder.btnAdicionarRemover.setImageResource(R2.drawable.ic_pedido_remover);
                holder.btnAdicionarRemover.setVisibility(View.INVISIBLE);
                WsAndroidViewUtil.desabilitaView(holder.txtPrecoVenda);
                WsAndroidViewUtil.desabilitaView(holder.txtValorDesconto);
                WsAndroidViewUtil.desabilitaView(holder.txtPercentualDesconto);

                //Sugestao de venda
                BigDecimal quantidadeSugerida = to.getQuantidadeSugerida();
                //Exibe a quantidade sugerida
                if (sugestaoVendaTO.isSugestao()) {
                    // The suggested quantity replaces the bound quantity only when it is above
                    // zero and the current tab is the historical or sales suggestion tab. Example:
                    // suggested 6 on ABA_SUGESTAO_VENDA with quantity editing allowed shows 6 and
                    // an insert button. That button then adds 6, because its listener reads the
                    // quantity field.
                    if (DecimalUtils.maiorQueZero(quantidadeSugerida)
                            && (ECdaSugestaoVenda.ABA_SUGESTAO_HISTORICO == abaAtual || ECdaSugestaoVenda.ABA_SUGESTAO_VENDA == abaAtual)){
                        holder.txtQuantidade.setValue(quantidadeSugerida);

                        //Exibe o botao adicionar
                        if (configQuantidadeTO.isEditar()) {
                            holder.btnAdicionarRemover.setImageResource(R2.drawable.ic_pedido_inserir);
                            holder.btnAdicionarRemover.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Without a positive suggestion on a suggestion tab, the add button stays
                        // hidden, so the item cannot be added from this card.
                        holder.btnAdicionarRemover.setVisibility(View.INVISIBLE);
                    }
                }

                //Exibe a quantidade em contagem
                if (sugestaoVendaTO.isContagem()) {
                    // The count layout, hidden earlier in this bind, is shown with the suggested
                    // quantity at two decimals.
                    holder.layContagem.setVisibility(View.VISIBLE);
                    holder.lblQuantidadeContagem.setText(DecimalUtils.formatar(quantidadeSugerida, 2));
                }
            } else {
                // An item with no price and not in the order offers no add button and no editable
                // price or discount.
                holder.imgCarrinho.setVisibility(View.INVISIBLE);
                holder.btnAdicionarRemover.setVisibility(View.INVISIBLE);
                WsAndroidViewUtil.desabilitaView(holder.txtPrecoVenda);
                WsAndroidViewUtil.desabilitaView(holder.txtValorDesconto);
                WsAndroidViewUtil.desabilitaView(holder.txtPercentualDesconto);
            }


        } else {
            // In a read-only order the button is removed from the layout, and every quantity,
            // package, price and discount input is disabled, whatever the configuration says.
            holder.btnAdicionarRemover.setVisibility(View.GONE);
            holder.txtQuantidade.setHabilitarAddRemove(false);
            holder.txtQuantidadeEmbalagem.setHabilitarAddRemove(false);
            WsAndroidViewUtil.desabilitaView(holder.cmbEmbalagem);
            WsAndroidViewUtil.desabilitaView(holder.txtPrecoVenda);
            WsAndroidViewUtil.desabilitaView(holder.txtValorDesconto);
            WsAndroidViewUtil.desabilitaView(holder.txtPercentualDesconto);
        }

        //Preenche desempenho do produto
        if (holder.desempenhoVendaView != null){
            // Performance bands are updated only when the card has the view and the item has
            // performance data.
            PedidoConfigDesempenhoTO desempenhoTO = to.getDesempenhoTO();
            if (desempenhoTO != null)
                holder.desempenhoVendaView.atualizarFaixas(desempenhoTO.getFaixas());
        }

        //Atualiza subtotais
        holder.txtValorFlexTotal.setValue(to.getValorFlex());
        holder.txtValorFlexUnitario.setValue(to.getValorFlexUnitario());
        // Total weight is shown with five decimals.
        holder.lblPesoTotal.setValueText(DecimalUtils.formatar(to.getPesoTotal(), 5));

        // A null or zero total with tax shows a zero formatted like the net total. Any other value
        // uses the item's own formatted string.
        if (DecimalUtils.igualNullOuZero(to.getValorTotalComImposto()))
            holder.lblValorTotalComImposto.setValueText(DecimalUtils.formatar(BigDecimal.ZERO, 1, true));
        else
            holder.lblValorTotalComImposto.setValueText(to.getValorTotalComImpostoFormatado());

        // Net total is formatted with the same call used for the zero case above.
        holder.lblValorTotalLiquido.setValueText(DecimalUtils.formatar(to.getValorTotalLiquido(), 1, true));

        //Exibe ou esconde o footer
        if (!cards.contains(to.getIdProduto())) {
            // A product id absent from cards means an expanded footer. The set is filled and
            // emptied by the footer toggle listener, so each card keeps its state when its holder
            // is reused.
            holder.btnToogleFooter.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
            holder.mFooterView.setVisibility(View.VISIBLE);
        } else {
            holder.btnToogleFooter.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
            holder.mFooterView.setVisibility(View.GONE);
        }

    }

    /**
     * Called by the base adapter to wrap a card view built by getContentView.
     */
    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Sets up the supplied root as a vertical, full-width card and adds one CdaProdutoView. That
     * view must create children with the ViewHolder ID_ constants, or the lookups return null.
     * setPadding takes pixel values.
     */
    public WsLinearLayout getContentView(WsLinearLayout mRootView) {
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        mRootView.setPadding(8, 4, 4, 4);
        mRootView.setGravity(Gravity.CENTER_VERTICAL);
        mRootView.setBackgroundColor(Color.TRANSPARENT);
        mRootView.addView(new CdaProdutoView(mActivity, configuracao, configTO, sugestaoTO));
        return mRootView;
    }

    /**
     * An inner, non-static class, so its listeners can reach mActivity and the adapter's cards
     * set.
     */
    public class ViewHolder extends WsViewHolder<CdaProdutoTO>{

        /**
         * Integer view ids searched for with findViewById in the card. Each must match the id
         * given to the matching child of CdaProdutoView.
         */
        public static final int ID_HEADER = 5;
        public static final int ID_FOOTER = 6;
        public static final int ID_CHECK = 7;
        public static final int ID_IMAGEM = 10;
        public static final int ID_IMAGEM_CARRINHO = 20;
        public static final int ID_MENU_OPTIONS = 30;
        public static final int ID_DESCRICAO = 40;
        public static final int ID_CODIGO = 50;
        public static final int ID_ESTOQUE = 60;
        public static final int ID_QUANTIDADE_CONTAGEM = 70;
        public static final int ID_CONTAGEM = 80;
        public static final int ID_VALOR_FLEX_UNITARIO = 90;
        public static final int ID_VALOR_FLEX_TOTAL = 100;
        public static final int ID_PERCENTUAL_COMISSAO = 110;
        public static final int ID_VALOR_COMISSAO = 120;
        public static final int ID_SUGESTAO_VENDA = 130;
        public static final int ID_EMBALAGEM = 131;
        public static final int ID_QUANTIDADE_EMBALAGEM = 132;
        public static final int ID_UNIDADE_MEDIDA = 133;
        public static final int ID_COTA = 134;
        public static final int ID_QUANTIDADE = 140;
        public static final int ID_PESO_UNITARIO = 150;
        public static final int ID_PRECO_TABELA = 160;
        public static final int ID_PRECO_VENDA = 170;
        public static final int ID_PERCENTUAL_DESCONTO = 180;
        public static final int ID_VALOR_DESCONTO = 190;
        public static final int ID_PESO_TOTAL = 200;
        public static final int ID_TOTAL = 210;
        public static final int ID_DESEMPENHO_VENDA_PRODUTO = 220;
        public static final int ID_SITUACAO = 230;
        public static final int ID_ADICIONAR_REMOVER = 500;
        public static final int ID_TOOGLE_FOOTER = 501;
        public static final int ID_TOTAL_IMPOSTO = 600;
        public static final int ID_DATA_PREVISAO_FATURAMENTO = 760;

        WsLinearLayout mHeaderView;
        WsLinearLayout mFooterView;

        ImageView imgProduto;
        ImageView imgCarrinho;
        ImageButton btnMenu;

        WsLabel lblDescricao;
        WsLabel lblCodigo;
        WsLabel lblEstoque;
        WsSugestaoIndicadoresView sugestaoView;

        WsEditText txtUnidadeMedida;
        WsQuantidadeView txtCota;

        WsSpinner cmbEmbalagem;
        WsQuantidadeView txtQuantidadeEmbalagem;
        WsQuantidadeView txtQuantidade;

        WsEditTextNumericoTeclado txtPesoUnitario;
        WsEditTextNumericoTeclado txtPrecoTabela;
        WsEditTextNumericoTeclado txtPrecoVenda;
        WsEditTextNumericoTeclado txtPercentualDesconto;
        WsEditTextNumericoTeclado txtValorDesconto;

        WsEditTextNumericoTeclado txtValorFlexUnitario;
        WsEditTextNumericoTeclado txtValorFlexTotal;

        WsEditTextNumericoTeclado txtPercentualComissao;
        WsEditTextNumericoTeclado txtValorComissao;

        WsDesempenhoVendaView desempenhoVendaView;

        WsKeyValueView lblPesoTotal;
        WsKeyValueView lblValorTotalLiquido;
        WsKeyValueView lblValorTotalComImposto;

        ImageView btnAdicionarRemover;
        ImageView btnToogleFooter;

        WsLinearLayout layContagem;
        WsLabel lblQuantidadeContagem;

        WsLabel lblSituacao;
        WsDate txtDataPrevisaoFaturamento;

        /**
         * Looks every view up once per holder and casts it to its widget type. A view found under
         * an id but of another type fails here with a ClassCastException.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            mHeaderView = (WsLinearLayout) itemView.findViewById(ID_HEADER);
            mFooterView = (WsLinearLayout) itemView.findViewById(ID_FOOTER);

            imgProduto = (ImageView) itemView.findViewById(ID_IMAGEM);
            imgCarrinho = (ImageView) itemView.findViewById(ID_IMAGEM_CARRINHO);

            btnMenu = (ImageButton) itemView.findViewById(ID_MENU_OPTIONS);

            lblDescricao = (WsLabel) itemView.findViewById(ID_DESCRICAO);
            lblCodigo = (WsLabel) itemView.findViewById(ID_CODIGO);

            lblEstoque = (WsLabel) itemView.findViewById(ID_ESTOQUE);
            sugestaoView = (WsSugestaoIndicadoresView) itemView.findViewById(ID_SUGESTAO_VENDA);

            txtUnidadeMedida = (WsEditText) itemView.findViewById(ID_UNIDADE_MEDIDA);
            txtCota = (WsQuantidadeView) itemView.findViewById(ID_COTA);

            cmbEmbalagem = (WsSpinner) itemView.findViewById(ID_EMBALAGEM);
            txtQuantidadeEmbalagem = (WsQuantidadeView) itemView.findViewById(ID_QUANTIDADE_EMBALAGEM);
            txtQuantidade = (WsQuantidadeView) itemView.findViewById(ID_QUANTIDADE);

            txtPesoUnitario = (WsEditTextNumericoTeclado) itemView.findViewById(ID_PESO_UNITARIO);
            txtPrecoTabela = (WsEditTextNumericoTeclado) itemView.findViewById(ID_PRECO_TABELA);
            txtPrecoVenda = (WsEditTextNumericoTeclado) itemView.findViewById(ID_PRECO_VENDA);
            txtPercentualDesconto = (WsEditTextNumericoTeclado) itemView.findViewById(ID_PERCENTUAL_DESCONTO);
            txtValorDesconto = (WsEditTextNumericoTeclado) itemView.findViewById(ID_VALOR_DESCONTO);

            txtValorFlexUnitario = (WsEditTextNumericoTeclado) itemView.findViewById(ID_VALOR_FLEX_UNITARIO);
            txtValorFlexTotal = (WsEditTextNumericoTeclado) itemView.findViewById(ID_VALOR_FLEX_TOTAL);

            txtPercentualComissao = (WsEditTextNumericoTeclado) itemView.findViewById(ID_PERCENTUAL_COMISSAO);
            txtValorComissao = (WsEditTextNumericoTeclado) itemView.findViewById(ID_VALOR_COMISSAO);

            desempenhoVendaView = (WsDesempenhoVendaView) itemView.findViewById(ID_DESEMPENHO_VENDA_PRODUTO);

            lblPesoTotal = (WsKeyValueView) itemView.findViewById(ID_PESO_TOTAL);
            lblValorTotalLiquido = (WsKeyValueView) itemView.findViewById(ID_TOTAL);

            lblValorTotalComImposto = (WsKeyValueView) itemView.findViewById(ID_TOTAL_IMPOSTO);

            btnAdicionarRemover = (ImageView) itemView.findViewById(ID_ADICIONAR_REMOVER);
            btnToogleFooter = (ImageView) itemView.findViewById(ID_TOOGLE_FOOTER);

            layContagem = (WsLinearLayout) itemView.findViewById(ID_CONTAGEM);
            lblQuantidadeContagem = (WsLabel) itemView.findViewById(ID_QUANTIDADE_CONTAGEM);

            lblSituacao = (WsLabel) itemView.findViewById(ID_SITUACAO);
            txtDataPrevisaoFaturamento = (WsDate) itemView.findViewById(ID_DATA_PREVISAO_FATURAMENTO);
        }

        /**
         * Each listener captures the item passed in, so every action uses that item's key or
         * product id. Edits follow the order select, alter, confirm on the activity. Thrown
         * exceptions are left to the listener types to handle.
         */
        @Override
        public void configureActions(int position, final CdaProdutoTO to) {

 /*
 * ACOES gerais
 */

            // Abrir Detalhes do Produto
            mHeaderView.setOnClickListener(new View.OnClickListener() {
                // Tapping the header opens the grid order screen for grid products and the
                // single-product order screen otherwise. Both use the product id.
                @Override
                public void onClick(View v) {
                    if (to.isProdutoComGrade()) {
                        mActivity.abrirTelaPedidoProdutoGrade(to.getIdProduto());
                    } else {
                        mActivity.abrirTelaPedidoProduto(to.getIdProduto());
                    }
                }
            });

            // Abrir imagens do Produto
            imgProduto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClickHandler(View view) throws Exception {
                    // The image screen is opened with the item key, not the product id.
                    mActivity.abrirTelaProdutoImagem(to.getChave());
                }
            });


            // One object is both the touch listener and the selection listener of the package
            // combo. On a selection, the item is selected, its package is set to the chosen id,
            // and the item is confirmed. A RestricaoVendaException ends the change without calling
            // handleError; any other exception goes to handleError.
            SpinnerInteractionListener siListener = new SpinnerInteractionListener(cmbEmbalagem, new WsCombo.OnComboSelectedListener() {
                @Override
                public void onItemSelected(View view, int position, String id) {
                    try {

                        //Altera produto embalagem do Item no pedido
                        mActivity.selecionarProduto(to.getChave());
                        mActivity.alterarItemEmbalagem(id);
                        mActivity.confirmarItem();

                    } catch (RestricaoVendaException rvEx) {
                    } catch (Exception e) {
                        mActivity.handleError(e);
                    }
                }
            });

            cmbEmbalagem.setOnTouchListener(siListener);
            cmbEmbalagem.setOnItemSelectedListener(siListener);

            // A negative package count throws a WSException with the minimum-quantity message key.
            // Zero or empty removes the item only if it is already in the order, and otherwise
            // does nothing. A positive count is passed as typed, then the item is confirmed.
            // Example: entering 0 on a card not in the order changes nothing.
            txtQuantidadeEmbalagem.setOnQuantidadeChangedListener(new WsQuantidadeView.OnQuantidadeListener() {
                @Override
                public void onValueChanged(BigDecimal value, String txtValue) throws Exception {

                    //Alterando quantidade do produto
                    BigDecimal quantidadeNova = DecimalUtils.parseObject(value);
                    if (DecimalUtils.menorQueZero(quantidadeNova)) {
                        throw new WSException("cda.standard.msg.item.quantidade.minima");
                    } else if (DecimalUtils.igualNullOuZero(quantidadeNova)) {
                        //Remover o produto da venda
                        if (to.isExisteNoPedido()) {
                            mActivity.removerPedidoProduto(to.getChave());
                        }
                    } else {
                        //Adiciona o produto no pedido
                        mActivity.selecionarProduto(to.getChave());
                        mActivity.alterarItemQuantidadeEmbalagem(value);
                        mActivity.confirmarItem();
                    }
                }
            });

            //Abrir produto com grade
            txtQuantidade.setOnClickListener(new View.OnClickListener() {
                // Tapping the quantity of a grid product opens its grid screen. For other products
                // the tap does nothing here.
                @Override
                public void onClick(View v) {
                    if (to.isProdutoComGrade()) {
                        mActivity.abrirTelaPedidoProdutoGrade(to.getIdProduto());
                    }
                }
            });


            // For grid products, the typed text is written back into the field and the grid screen
            // opens, with no change to the item. Otherwise the same three-way rule as the package
            // count applies to the parsed quantity. Example: -1 throws; 0 on an ordered item
            // removes it; 5 sets quantity 5 and confirms.
            txtQuantidade.setOnQuantidadeChangedListener(new WsQuantidadeView.OnQuantidadeListener() {
                @Override
                public void onValueChanged(BigDecimal value, String txtValue) throws Exception {
                    //Quando o produto tiver grade abre tela grade pedido
                    if (to.isProdutoComGrade()) {
                        //Seta o valor digitado no campo
                        txtQuantidade.setValue(DecimalUtils.parseObject(txtValue));
                        mActivity.abrirTelaPedidoProdutoGrade(to.getIdProduto());

                    } else {

                        //Alterando quantidade do produto
                        BigDecimal quantidadeNova = DecimalUtils.parseObject(value);
                        if (DecimalUtils.menorQueZero(quantidadeNova)) {
                            throw new WSException("cda.standard.msg.item.quantidade.minima");
                        } else if (DecimalUtils.igualNullOuZero(quantidadeNova)) {
                            //Remover o produto da venda
                            if (to.isExisteNoPedido()) {
                                mActivity.removerPedidoProduto(to.getChave());
                            }
                        } else {
                            //Adiciona o produto no pedido
                            mActivity.selecionarProduto(to.getChave());
                            mActivity.alterarItemQuantidade(quantidadeNova);
                            mActivity.confirmarItem();
                        }
                    }
                }
            });

            txtPrecoVenda.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                @Override
                public void onValueChangedListener(BigDecimal value, String textValue) throws Exception {
                    // Price and discount edits pass the keypad value straight to the activity with
                    // no range check here. Any rule on the value rests with the activity's
                    // alterarItem methods.
                    BigDecimal precoVendaNovo = value;
                    mActivity.selecionarProduto(to.getChave());
                    mActivity.alterarItemPrecoVenda(precoVendaNovo);
                    mActivity.confirmarItem();
                }
            });

            txtPercentualDesconto.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                @Override
                public void onValueChangedListener(BigDecimal value, String textValue) throws Exception {
                    BigDecimal percentualDescontoNovo = value;
                    mActivity.selecionarProduto(to.getChave());
                    mActivity.alterarItemPercentualDesconto(percentualDescontoNovo);
                    mActivity.confirmarItem();
                }
            });

            txtValorDesconto.setOnValueChangedListener(new TecladoOnValueChangedListener() {
                @Override
                public void onValueChangedListener(BigDecimal value, String textValue) throws Exception {
                    BigDecimal valorDescontoNovo = value;
                    mActivity.selecionarProduto(to.getChave());
                    mActivity.alterarItemValorDesconto(valorDescontoNovo);
                    mActivity.confirmarItem();
                }
            });

      /* Exibe menu quando o botao for precionado*/
            btnMenu.setOnClickListener(new OnClickListener() {
                // The menu receives the whole item instead of its key.
                @Override
                public void onClickHandler(View view) throws Exception {
                    mActivity.abrirMenuOpcoesProduto(to);
                }
            });

            // Removes an item that is in the order, and sends a grid product to its grid screen.
            // Otherwise it adds the item using the quantity and sale price currently displayed.
            // onBind may have filled those with the suggested quantity or the offer price, so an
            // offer item not yet ordered is added at its offer price.
            btnAdicionarRemover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClickHandler(View view) throws Exception {
                    if (to.isExisteNoPedido()) {
                        mActivity.removerPedidoProduto(to.getChave());
                    } else if (to.isProdutoComGrade()) {
                        mActivity.abrirTelaPedidoProdutoGrade(to.getIdProduto());
                    } else {
                        BigDecimal quantidadeNova = DecimalUtils.parseObject(txtQuantidade.getValue());
                        BigDecimal precoVendaNovo = DecimalUtils.parseObject(txtPrecoVenda.getValue());

                        mActivity.selecionarProduto(to.getChave());
                        mActivity.alterarItemQuantidade(quantidadeNova);
                        mActivity.alterarItemPrecoVenda(precoVendaNovo);

                        mActivity.confirmarItem();
                    }
                }
            });

      /* Expande ou recolhe o rodape do card do produto */

            btnToogleFooter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClickHandler(View view) throws Exception {
                    // Selected becomes true when the footer is currently hidden. The footer is
                    // then shown and the id leaves cards; otherwise the footer is hidden and the
                    // id joins cards, so later binds restore the same state.
                    btnToogleFooter.setSelected(mFooterView.getVisibility() != View.VISIBLE);
                    if (btnToogleFooter.isSelected()) {
                        btnToogleFooter.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
                        mFooterView.setVisibility(View.VISIBLE);
                        cards.remove(to.getIdProduto());
                    } else {
                        btnToogleFooter.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
                        mFooterView.setVisibility(View.GONE);
                        cards.add(to.getIdProduto());
                    }
                }
            });

            txtDataPrevisaoFaturamento.setOnDataChangedListener(new OnDataChangedListener() {
                @Override
                public void onDataChangedHandle(Date date) throws Exception {
                    // A new forecast billing date is applied to the item and confirmed, the same
                    // way as price edits.
                    Date dataPrevisaoFaturamento = date;
                    mActivity.selecionarProduto(to.getChave());
                    mActivity.alterarItemDataPrevisaoFaturamento(dataPrevisaoFaturamento);
                    mActivity.confirmarItem();
                }
            });
        }

    }
}
