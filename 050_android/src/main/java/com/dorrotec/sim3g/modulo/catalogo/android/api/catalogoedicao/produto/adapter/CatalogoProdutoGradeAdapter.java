package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.dorrotec.R2;
import com.dorrotec.android.util.VersionUtils;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tablefixheaders.adapters.BaseTableAdapter;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoDigitsKeyListener;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeEstoqueException;
import com.dorrotec.sim3g.modulo.catalogo.api.exception.CatalogoProdutoQuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Esta classe contem um adapter onde configura as colunas e linhas da grade,
 * botao para multiplas selecoes de linhas e colunas.
 */
public class CatalogoProdutoGradeAdapter extends BaseTableAdapter {

	// ///////////////
	// VARIAVEIS //
	// ///////////////

	private final ACatalogoActionBarActivity mActivity;

	/** Grade de produtos da quantidade de cor, tamanho, e o preco */
	private CatalogoGradeTO[][] gridObjects;

	/** Indica se o produto eh fracionado ou nao */
	private boolean fracionado;

	/**
	 * Becomes true after the first accepted quantity change.
	 */
	private boolean isChanged;

	/**
	 * Quantity taken from the cell long-pressed to enter multi-select, and applied to cells tapped
	 * while multi-select is on. Null when nothing is held.
	 */
	private BigDecimal quantidade;

	/**
	 * Selected cells, mapped from array row to array column to item. The header toggles never add
	 * title or unavailable cells.
	 */
	private Map<Integer, Map<Integer, CatalogoGradeTO>> map;

	/**
	 * Array rows whose color header is toggled on.
	 */
	private Set<Integer> coresSelecionadas;

	/**
	 * Array columns whose size header is toggled on.
	 */
	private Set<Integer> tamanhosSelecionados;

	private boolean utilizaEstoque;

	/**
	 * Flipped only by the corner cell.
	 */
	private boolean allSelected;

	/**
	 * While true, taps toggle cell selection instead of clearing the field.
	 */
	private boolean multiSelect;

	InputMethodManager keyboard;

	// ///////////////
	// CONSTRUTOR//
	// ///////////////

	/**
	 * Este metodo serve como construtor para iniciar as variaveis do adapter
	 */
	public CatalogoProdutoGradeAdapter(final ACatalogoActionBarActivity pActivity) {
		super();

		/** INICIALIZANDO VATIAVEIS */
		this.gridObjects = new CatalogoGradeTO[1][1];
		this.map = new HashMap<Integer, Map<Integer, CatalogoGradeTO>>();
		this.coresSelecionadas = new HashSet<Integer>();
		this.tamanhosSelecionados = new HashSet<Integer>();
		this.allSelected = false;
		this.multiSelect = false;
		this.mActivity = pActivity;
		// Used to hide the soft keyboard after a committed edit.
		this.keyboard = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	// //////////////
	// METODOS //
	// //////////////

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Atualiza os itens da grade de produtos
	 */
	public void atualizarItens(final CatalogoGradeTO[][] pGridObjects) {
		// map is keyed by position and holds items of the old grid, so the selection is reset.
		this.gridObjects = pGridObjects;
		clear();

		notifyDataSetChanged();
	}

	/**
	 * Informa se o produto eh fracionado ou nao
	 */
	public void fracionado(final boolean pFracionado) {
		this.fracionado = pFracionado;
	}

	/**
	 * Informa se o produto utiliza ou nao utiliza o estoque
	 */
	public void utilizaEstoque(final boolean pUtilizaEstoque) {
		this.utilizaEstoque = pUtilizaEstoque;
	}

	public final CatalogoGradeTO[][] getCatalogoGradeTO() {
		return gridObjects;
	}

	/**
	 * Retorna o numero de linhas
	 */
	@Override
	public int getRowCount() {
		// One array row holds the size titles and is not counted, so a 4x5 array reports 3 data
		// rows.
		return gridObjects.length - 1;
	}

	/**
	 * Retorna o numero de colunas
	 */
	@Override
	public int getColumnCount() {
		// The first column holds the color titles and is not counted. An empty array or an empty
		// first row gives 0.
		return gridObjects.length != 0 && gridObjects[0].length != 0 ? gridObjects[0].length - 1 : 0;
	}

	/**
	 * Obtem o item da grade de acordo com uma linha e uma coluna
	 */
	private CatalogoGradeTO getItem(final int linha, final int coluna) {

		CatalogoGradeTO[] aux = gridObjects[linha];
		return aux != null && aux.length > 0 ? aux[coluna] : null;
	}

	/**
	 * verifica se houve uma mudanca
	 * 
	 * @return isChanged
	 */
	public boolean isChanged() {
		// Set by every accepted edit and never reset in this class.
		return isChanged;
	}

	/**
	 * Resets the selection, the header toggles and the value kept for multi-select copying.
	 * multiSelect and allSelected are left as they are.
	 */
	public void clear() {
		this.quantidade = null;
		this.map = new HashMap<Integer, Map<Integer, CatalogoGradeTO>>();
		this.coresSelecionadas = new HashSet<Integer>();
		this.tamanhosSelecionados = new HashSet<Integer>();
	}

	@Override
	public View getView(final int pLinha, final int pColuna, final View pConvertView, final ViewGroup pParent) {

		/** DECLARANDO VIEW HOLDER */
		ViewHolder holder = null;
		/** DECLARANDO VIEW DE RETORNO */
		View retorno = pConvertView;

		// The table reports header positions as -1 (see getItemViewType), so adding 1 maps them
		// onto the array. Row 0 of gridObjects holds the size titles, column 0 holds the color
		// titles, and [0][0] holds the corner title. Table position (-1,-1) reads
		// gridObjects[0][0], and (2,0) reads gridObjects[3][1].
		int idLinha = pLinha + 1;
		int idColuna = pColuna + 1;

		/** SE A VIEW FOR NULL O VIEW HOLDER TAMBEM SERA */
		if (pConvertView == null) {

			/** SETANDO O VIEW HOLDER */
			holder = new ViewHolder();

			/** RECEBENDO O LAYOUT CORRESPONDENTE */
			retorno = getLayout(holder, idLinha, idColuna);

			/** SETANDO A TAG */
			retorno.setTag(holder);

		} else {

			/** SE NAO RECEBE A TAG DO LINHA */
			holder = (ViewHolder) pConvertView.getTag();
		}

		/** RECUPERA O ITEM DA GRADE */
		final CatalogoGradeTO item = getItem(idLinha, idColuna);

		if (item == null) {
			// Every requested position must hold an item, headers included; a missing row or
			// element stops the bind here.
			throw new RuntimeException("N\u00e3o foi possivel recuperar o item na posi\u00e7\u00e3o [" + idLinha + "][" + idColuna + "]");
		}

		/** DECLARANDO VARIAVEL QUE RECEBERA A DRAWABLE */
		Drawable drawable = ShapeBuilder.generateShape("#999999", "#999999", "#FFFFFF", 1, 0f);
		Drawable drawableQuantidade = ShapeBuilder.generateShape(Color.rgb(53, 148, 237), Color.rgb(53, 148, 237), "#FFFFFF", 1, 0f);

		/** SE A LINHA POR ZERO E COLUNA ZERO */
		if (idLinha == 0 && idColuna == 0) {

			/** SETANDO O TITULO */
			holder.lblTitulo.setText(AppMessages.get(item.getTitulo()));
			/** SETANDO A COR */
			holder.lblTitulo.setTextColor(Color.WHITE);

			// The corner cell toggles select-all and multi-select.
			holder.lineHeader.setOnClickListener(selecaoOnClickListener(holder.lineHeader));
			VersionUtils.setBackground(retorno, drawable);

			/** SENAO SE IDCOLUNA IGUAL A ZERO */
		} else if (idColuna == 0) {

			/** SETANDO A COR */
			holder.lineColor.setBackgroundColor(CatalogoUtils.getColor(item.getRgbCor()));
			/** SETANDO O TITULO */
			holder.lblTitulo.setText(item.getDescricaoCor());
			/** SETANDO A COR */
			holder.lblTitulo.setTextColor(Color.WHITE);
			VersionUtils.setBackground(holder.lblTitulo, drawable);

			/** SETANDO A QUANTIDADE EM ESTOQUE */
			holder.lblQtdEstoque.setText("Disponivel");
			/** SETANDO A COR DA QUANTIDADE EM ESTOQUE */
			holder.lblQtdEstoque.setTextColor(Color.WHITE);
			VersionUtils.setBackground(holder.lblQtdEstoque, drawableQuantidade);

			holder.lineHeader.setOnClickListener(corSelecaoOnClickListener(idLinha));
			addBorda(retorno, false, false);
			VersionUtils.setBackground(retorno, drawable);

			/** SENAO SE IDLINHA IGUAL ZERO */
		} else if (idLinha == 0) {

			/** SETANDO O TITULO */
			holder.lblTitulo.setText(item.getDescricaoTamanho());
			/** SETANDO A COR */
			holder.lblTitulo.setTextColor(Color.WHITE);

			holder.lineHeader.setOnClickListener(tamanhoSelecaoOnClickListener(idColuna));
			addBorda(retorno, false, false);
			VersionUtils.setBackground(retorno, drawable);

			/** SENAO SE O IDPRODUTO FOR DIFERNTE DE 0 */
		} else if (item.getIdProdutoGrade() != 0L) {

			/** RECUPERA A QUANTIDADE */
			final BigDecimal quantidade = item.getQuantidade();

			/** RECUPERA A QUANTIDADE DE ESTOQUE */
			final BigDecimal quantidadeEstoque = item.getQuantidadeEstoque();

			/** SE O PRODUTO FOR FRACIONADO */
			if (this.fracionado) {
				holder.mTxtQuantidade.fracionado();
			}

			/** PREENCHE O EDIT PRINCIPAL COM O VALOR CORRESPONDENTE */
			if (quantidade != null && quantidade.compareTo(DecimalUtils.zero()) > 0) {
				holder.mTxtQuantidade.setQuantidade(quantidade);
			} else {
				// A zero or missing quantity shows an empty field rather than 0.
				holder.mTxtQuantidade.setText(null);
			}

			/** PREENCHE A QUANTIDADE NO ESTOQUE */
			if (utilizaEstoque && quantidadeEstoque != null) {

				/** PREENCHE COM A QUANTIDADE EM ESTOQUE */
				holder.lblQtdEstoque.setText(DecimalUtils.formatar(quantidadeEstoque, new ConfiguracaoDecimal(2)));
				/** SETANDO A COR DO BACKGROUND */
				holder.lblQtdEstoque.setTextColor(Color.WHITE);
				VersionUtils.setBackground(holder.lblQtdEstoque, drawableQuantidade);
			} else {
				holder.lblQtdEstoque.setText(null);
			}

			/** VERIFICA SE A CELULA ESTA SELECIONADA */
			boolean selected = false;
			// Selection is read from map rather than from the view, so it survives view recycling.
			// map is keyed by array row, then array column.
			if (map.containsKey(idLinha)) {
				Map<Integer, CatalogoGradeTO> aux = map.get(idLinha);

				selected = aux.containsKey(idColuna);
			}

			/** LISTENER PARA ACEITAR "DOT(.)" E "COMMA(,)" COMO SEPARADORES DECIMAIS */
			holder.mTxtQuantidade.setKeyListener(new CatalogoDigitsKeyListener(false, fracionado));

			/** ATUALIZA A SELECAO DA CELULA */
			toggleSelectedEditText(holder.linhaQuantidade, item, idLinha, idColuna, selected);

			// For data cells retorno is linhaQuantidade, so this border also replaces the gray
			// background that a recycled unavailable cell may still carry.
			addBorda(holder.linhaQuantidade, selected, false);

			// Listeners are rebound on every bind because they capture the row, column and item,
			// and the holder may have served another cell before.
			holder.mTxtQuantidade.setOnEditorActionListener(editOnEditorActionListener(holder, item, idLinha, idColuna));

			/** SETA O ONLONGLISTENER NO EDIT QUANTIDADE DO ITEM */
			holder.mTxtQuantidade.setOnLongClickListener(editOnLongClickListener(idLinha, idColuna, holder, item));

			holder.mTxtQuantidade.setOnTouchListener(editOnTouchListener(idLinha, idColuna, holder, item));

			holder.mTxtQuantidade.setOnFocusChangeListener(editOnFocusChangedListener(idLinha, idColuna, holder, item));

			/** SETA O ONCLICK NO BOTAO DE ADICAO */
			holder.mAumentar.setOnClickListener(addOnClickListener(idLinha, idColuna, holder, item));

			/** SETA O ONCLICK NO BOTAO DE SUBTRACAO */
			holder.mDiminuir.setOnClickListener(removeOnClickListener(idLinha, idColuna, holder, item));

			/** A GRADE PERMITE EDITAR, RETIRA O CLICK LISTENER */
			holder.mTxtQuantidade.setOnClickListener(null);
			// Available and unavailable cells share view type 3, so a view hidden by the
			// unavailable branch may come back here and must be made visible again.
			holder.mTxtQuantidade.setVisibility(View.VISIBLE);

			if (CatalogoConfiguracaoTO.exibirIncreaseDecrease()) {
				holder.mAumentar.setVisibility(View.VISIBLE);
				holder.mDiminuir.setVisibility(View.VISIBLE);

			} else {
				holder.mAumentar.setVisibility(View.GONE);
				holder.mDiminuir.setVisibility(View.GONE);

			}

			/** SE A GRADE NAO ESTIVER DISPONIVEL PARA A COR E O TAMANHO */
		} else {

			VersionUtils.setBackground(retorno, null);
			Drawable d = ShapeBuilder.generateShape(Color.GRAY, Color.GRAY, Color.LTGRAY, 2, 0f);
			VersionUtils.setBackground(retorno, d);

			/** ESCONDE OS BOTOES DE ACAO */
			holder.mAumentar.setVisibility(View.GONE);
			holder.mDiminuir.setVisibility(View.GONE);
			holder.mTxtQuantidade.setVisibility(View.GONE);

			/** SETA A QUANTIDADE COMO NULA */
			holder.mTxtQuantidade.setText(null);

			/** REMOVE OS LISTENERS DO CAMPO DE QUANTIDADE */
			holder.mTxtQuantidade.setOnFocusChangeListener(null);
			holder.mTxtQuantidade.setOnEditorActionListener(null);
			holder.mTxtQuantidade.setOnLongClickListener(null);
			holder.mTxtQuantidade.setOnFocusChangeListener(null);

			/** SETA O LISTENER PARA A MENSAGEM DE ALERTA */
			retorno.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View pView) {
					CatalogoUtils.showMsg(mActivity, "standard.catalogo.msg.produto.grade.indisponivel", R2.drawable.ic_warning_grey_36dp, 0L);
				}
			});

		}

		return retorno;

	}

	// /////////////////////////////
	// LISTENERS / LISTENNERS //
	// /////////////////////////////

	/**
	 * Este metodo serve como um listener que fica ouvindo eventos no botao de adicao.
	 */
	private OnClickListener addOnClickListener(final int idLinha, final int idColuna, final ViewHolder holder, final CatalogoGradeTO to) {
		return new OnClickListener() {
			@Override
			public void onClick(final View pV) {

				/** REMOVE A BORDA ATUAL */
				addBorda(holder.linhaQuantidade, false, to.getIdProdutoGrade() != 0);

				/** RECUPERA A QUANTIDADE ATUAL */
				final BigDecimal quantidadeAtual = to.getQuantidade();

				DecimalUtils.zero();

				/** SE A QUANTIDADE ATUAL FOR != NULL E FOR MAIOR OU IGUAL A ZERO */
				if (quantidadeAtual != null && quantidadeAtual.compareTo(DecimalUtils.zero()) >= 0) {

					/** DECLARA A VARIAVEL NOVA QUANTIDADE */
					BigDecimal novaQuantidade;

					/** SE O PRODUTO FOR COM QUANTIADE MULTIPLA */
					if (to.requerQtdeMultipla() && to.getQuantidadeApresentacao() != null) {
						// Steps by the presentation quantity when the product demands multiples,
						// otherwise by 1. With a presentation of 6, 6 becomes 12; otherwise 6
						// becomes 7. Only the stock limit is checked, since a multiple plus the
						// step stays a multiple. A null current quantity ignores the tap.
						novaQuantidade = DecimalUtils.somar(quantidadeAtual, to.getQuantidadeApresentacao());
					} else {
						novaQuantidade = DecimalUtils.somar(quantidadeAtual, BigDecimal.ONE);
					}

					try {
						/** VALIDA QUANTIDADE EM ESTOQUE */
						validarQuantidadeEstoque(novaQuantidade, to.getQuantidadeEstoque());

						/** INCREMENTA A QUANTIDADE DO PRODUTO */
						holder.mTxtQuantidade.setQuantidade(novaQuantidade);
						to.alterarItemQuantidade(novaQuantidade);
						gridObjects[idLinha][idColuna] = to;

						// The value reaches the other selected cells before the refresh and before
						// the activity receives the grid, so the activity sees every changed cell
						// at once.
						alterarQuantidadeCelulasSelecionadas(novaQuantidade, to.getIdProduto());
						notifyDataSetChanged();
						mActivity.confirmarProdutoGrade(gridObjects);

						isChanged = true;

					} catch (LogicException e) {

						// The stored cell still holds the previous quantity because validation
						// runs before alterarItemQuantidade, so it is used to restore the text.
						final CatalogoGradeTO catalogoGradeTO = gridObjects[idLinha][idColuna];
						final BigDecimal quantidadeAntiga = catalogoGradeTO.getQuantidade();
						holder.mTxtQuantidade.setQuantidade(quantidadeAntiga);

						CatalogoUtils.showMsg(mActivity, AppMessages.get(e.getMessage(), e.getParametros()), R2.drawable.ic_warning_grey_36dp, 0L);

						e.printStackTrace();

					}
				}
			}
		};
	}

	/**
	 * Este metodo serve como um listener que fica ouvindo eventos no botao de subtracao.
	 */
	private OnClickListener removeOnClickListener(final int pIdLinha, final int pIdColuna, final ViewHolder pHolder, final CatalogoGradeTO pItem) {
		return new OnClickListener() {

			@Override
			public void onClick(final View pV) {

				addBorda(pHolder.linhaQuantidade, false, pItem.getIdProdutoGrade() != 0);

				/** RECUPERA A QUANTIDADE ATUAL */
				final BigDecimal quantidade = pItem.getQuantidade();

				DecimalUtils.zero();

				// Decrementing needs a positive quantity; null or zero shows the below-zero
				// message instead.
				if (quantidade != null && quantidade.compareTo(DecimalUtils.zero()) > 0) {

					BigDecimal quant;

					if (pItem.requerQtdeMultipla() && pItem.getQuantidadeApresentacao() != null) {
						// Uses the same step rule as the add button, by the presentation quantity
						// or by 1.
						quant = DecimalUtils.diminuir(quantidade, pItem.getQuantidadeApresentacao());
					} else {
						quant = DecimalUtils.diminuir(quantidade, BigDecimal.ONE);
					}

					try {
						/** VALIDA QUANTIDADE EM ESTOQUE */
						validarQuantidadeEstoque(quant, pItem.getQuantidadeEstoque());

						pHolder.mTxtQuantidade.setQuantidade(quant);

						pItem.alterarItemQuantidade(quant);

						gridObjects[pIdLinha][pIdColuna] = pItem;

						int qtdAlterados = alterarQuantidadeCelulasSelecionadas(quant, pItem.getIdProduto());
						// At zero, a single cell gets a message naming its color and size, and
						// several changed cells get one message with their count.
						if (quant.compareTo(DecimalUtils.zero()) == 0) {

							String msg = AppMessages.get("standard.catalogo.msg.produto.grade.removido",
									new Object[] { pItem.getDescricaoCor(), pItem.getDescricaoTamanho() });
							if (qtdAlterados > 1) {
								msg = AppMessages.get("standard.catalogo.msg.count.produto.grade.removidos", new Object[] { Integer.valueOf(qtdAlterados) });
							}
							CatalogoUtils.showMsg(mActivity, msg, R2.drawable.ic_warning_grey_36dp, 0L);

						}

						notifyDataSetChanged();
						mActivity.confirmarProdutoGrade(gridObjects);

						isChanged = true;

					} catch (LogicException e) {

						final CatalogoGradeTO catalogoGradeTO = gridObjects[pIdLinha][pIdColuna];
						final BigDecimal quantidadeAntiga = catalogoGradeTO.getQuantidade();
						pHolder.mTxtQuantidade.setQuantidade(quantidadeAntiga);

						CatalogoUtils.showMsg(mActivity, AppMessages.get(e.getMessage(), e.getParametros()), R2.drawable.ic_warning_grey_36dp, 0L);

						e.printStackTrace();
					}

				} else {
					CatalogoUtils.showMsg(mActivity, AppMessages.get("standard.catalogo.msg.produto.quantidade.menor.que.zero"), R2.drawable.ic_warning_grey_36dp,
							0L);
				}
			}

		};
	}

	/**
	 * Copies quantidade to every selected available cell and returns how many cells hold it. The
	 * count starts at 1 for the cell that triggered the change and grows only for cells whose
	 * stored value actually changes. With the edited cell plus two selected cells moved from 3 to
	 * 6, it returns 3. A cell failing the multiple or stock check is skipped without stopping the
	 * others. If selecionarProduto throws, no cell is touched and 1 is returned.
	 */
	private int alterarQuantidadeCelulasSelecionadas(BigDecimal quantidade, final long idProduto) {

		/** DECLARANDO A QTDE A ALTERAR */
		int qtdeRetorno = 1;

		/** SETA NO ACTIVITY O IDPRODUTO MARCADO */
		try {
			mActivity.selecionarProduto(idProduto);

			/** ITERA NOS REGISTROS CARREGADOS */
			for (Map.Entry<Integer, Map<Integer, CatalogoGradeTO>> entryMap : map.entrySet()) {

				int idLinha = entryMap.getKey();
				Map<Integer, CatalogoGradeTO> mapValue = entryMap.getValue();

				for (Map.Entry<Integer, CatalogoGradeTO> entryMapValue : mapValue.entrySet()) {

					int idColuna = entryMapValue.getKey();
					CatalogoGradeTO item = entryMapValue.getValue();

					/** VALIDA DE O ITEM E REGISTRO */
					if (item.isTituloCor() || item.isTituloTamanho() || item.getIdProdutoGrade() == 0) {
						continue;
					}

					/** TRATAMENTO DE EXCECAO */
					try {

						/** VALIDA SE REQUER MULTIPLA QUANTIDADE */
						validarQuantidadeMultipla(quantidade, item.requerQtdeMultipla(), item.getQuantidadeApresentacao());

						/** VALIDA SE O ESTOQUE EH SUFICIENTE PARA A QUANTIDADE */
						validarQuantidadeEstoque(quantidade, item.getQuantidadeEstoque());

						if (fracionado) {
							// Fractional products round to 2 decimals and the others to 3, the
							// same split used by setQuantidade and every editing path here.
							quantidade = DecimalUtils.arrendonda(quantidade, 2);
						} else {
							quantidade = DecimalUtils.arrendonda(quantidade, 3);
						}

						/** SE A QUANTIDADE EH A MESMA, NAO ALTERA */
						if (quantidade.compareTo(item.getQuantidade()) != 0) {

							/** ALTERA A QUANTIDADE DE ITEM DA GRADE */
							item.alterarItemQuantidade(quantidade);
							gridObjects[idLinha][idColuna] = item;
							qtdeRetorno++;
						}

						isChanged = true;

					} catch (Throwable t) {
						System.out.println(t.getMessage());
					}

				}
			}
		} catch (WSException e1) {
			System.out.println(e1.getMessage());
		}

		return qtdeRetorno;
	}

	/**
	 * Este metodo serve para alteracao do edit text.
	 * 
	 * @return onFocusChangeListener
	 */
	private OnFocusChangeListener editOnFocusChangedListener(final int pIdLinha, final int pIdColuna, final ViewHolder pHolder, final CatalogoGradeTO pItem) {
		return new OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View pV, final boolean pHasFocus) {
				final BigDecimal quantidade = DecimalUtils.parse(pHolder.mTxtQuantidade.getEditableText().toString());

				// Nothing runs, not even the text reset below, when the typed value equals the
				// stored one. Only positive entries are applied; a zero or blank entry keeps the
				// stored quantity.
				if (pItem.getQuantidade().compareTo(quantidade) != 0) {

					if (!multiSelect) {

						if (quantidade != null && quantidade.compareTo(DecimalUtils.zero()) > 0) {
							try {

								validarQuantidadeMultipla(quantidade, pItem.requerQtdeMultipla(), pItem.getQuantidadeApresentacao());
								validarQuantidadeEstoque(quantidade, pItem.getQuantidadeEstoque());

								BigDecimal quant = quantidade;
								if (fracionado) {
									quant = DecimalUtils.arrendonda(quantidade, 2);
								} else {
									quant = DecimalUtils.arrendonda(quantidade, 3);
								}

								pHolder.mTxtQuantidade.setQuantidade(quant);
								pItem.alterarItemQuantidade(quant);
								gridObjects[pIdLinha][pIdColuna] = pItem;
								isChanged = true;

							} catch (LogicException e) {
								CatalogoUtils.showMsg(mActivity, AppMessages.get(e.getMessage(), e.getParametros()), R2.drawable.ic_warning_grey_36dp, 0L);
							}
						}

					} else {
						if (quantidade != null && quantidade.compareTo(DecimalUtils.zero()) > 0) {
							try {

								validarQuantidadeMultipla(quantidade, pItem.requerQtdeMultipla(), pItem.getQuantidadeApresentacao());
								validarQuantidadeEstoque(quantidade, pItem.getQuantidadeEstoque());

								BigDecimal quant = quantidade;
								if (fracionado) {
									quant = DecimalUtils.arrendonda(quantidade, 2);
								} else {
									quant = DecimalUtils.arrendonda(quantidade, 3);
								}

								pHolder.mTxtQuantidade.setQuantidade(quant);

								pItem.alterarItemQuantidade(quant);
								gridObjects[pIdLinha][pIdColuna] = pItem;
								isChanged = true;

							} catch (LogicException e) {
								CatalogoUtils.showMsg(mActivity, AppMessages.get(e.getMessage(), e.getParametros()), R2.drawable.ic_warning_grey_36dp, 0L);
							}
						}

					}

					// Gaining focus outside multi-select blanks the field for fresh input.
					// Otherwise the stored quantity is shown again, which also undoes a rejected
					// or zero entry.
					if (pHasFocus && !multiSelect) {
						pHolder.mTxtQuantidade.setText(null);
					} else {
						pHolder.mTxtQuantidade.setQuantidade(pItem.getQuantidade());
					}
				}
			}
		};
	}

	/**
	 * Este metodo serve para configurar se o usuario deu um clique duplo ou unico, para para seleção de campos da grade
	 * 
	 * @return onTouchListener
	 */
	private OnTouchListener editOnTouchListener(final int pIdLinha, final int pIdColuna, final ViewHolder pHolder, final CatalogoGradeTO pItem) {

		return new OnTouchListener() {

			final GestureDetector gestureDetector = new GestureDetector(mActivity, new GestureDetector.SimpleOnGestureListener() {

				@Override
				public boolean onDoubleTap(MotionEvent e) {

					if (multiSelect) {

						pHolder.mTxtQuantidade.setSelected(!pHolder.mTxtQuantidade.isSelected());
						toggleSelectedEditText(pHolder.linhaQuantidade, pItem, pIdLinha, pIdColuna, pHolder.mTxtQuantidade.isSelected());
					}

					// A double tap is consumed, so it only toggles selection and does not reach
					// the EditText.
					return true;
				}

				@Override
				public boolean onSingleTapUp(MotionEvent event) {

					if (multiSelect) {

						/** ALTERA A SELECAO DO CAMPO */
						pHolder.mTxtQuantidade.setSelected(!pHolder.mTxtQuantidade.isSelected());
						toggleSelectedEditText(pHolder.linhaQuantidade, pItem, pIdLinha, pIdColuna, pHolder.mTxtQuantidade.isSelected());

						try {

							/** SE A QUANTIDADE FOR NULA OU ZERO */
							if (quantidade == null || quantidade.compareTo(DecimalUtils.zero()) == 0) {
								pHolder.mTxtQuantidade.setText(null);
								return false;
							}

							validarQuantidadeMultipla(quantidade, pItem.requerQtdeMultipla(), pItem.getQuantidadeApresentacao());
							validarQuantidadeEstoque(quantidade, pItem.getQuantidadeEstoque());

							if (fracionado) {
								quantidade = DecimalUtils.arrendonda(quantidade, 2);
							} else {
								quantidade = DecimalUtils.arrendonda(quantidade, 3);
							}

							/** SETA A NOVA QUANTIDADE */
							pHolder.mTxtQuantidade.setQuantidade(quantidade);

							pItem.alterarItemQuantidade(quantidade);
							gridObjects[pIdLinha][pIdColuna] = pItem;
							isChanged = true;

						} catch (LogicException e) {
							CatalogoUtils.showMsg(mActivity, AppMessages.get(e.getMessage(), e.getParametros()), R2.drawable.ic_warning_grey_36dp, 0L);
						}

					} else {
						// Outside multi-select a tap clears the text, so a new quantity can be
						// typed.
						pHolder.mTxtQuantidade.setText(null);
					}

					// Returning false lets the EditText still receive the tap and take focus.
					return false;

				}
			});

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
	}

	private OnClickListener selecaoOnClickListener(final LinearLayout pLineHeader) {
		return new OnClickListener() {
			@Override
			public void onClick(final View pV) {

				multiSelect = !multiSelect;
				allSelected = !allSelected;

				// The corner cell flips multi-select and select-all together. Selecting adds every
				// available cell to map; deselecting empties map and drops the value kept from the
				// long press.
				if (allSelected) {

					/** SELECIONA TODAS AS CELULAS DA GRADE */
					int n = gridObjects.length;
					// Every row is read with the width of row 0, so the grid is expected to be
					// rectangular.
					int m = gridObjects[0].length;

					for (int i = 0; i < n; i++) {

						for (int j = 0; j < m; j++) {

							/** RECUPERA A GRADE ATUAL */
							CatalogoGradeTO to = gridObjects[i][j];

							/** DESCONSIDERA OS TITULOS E AS GRADES INDISPONIVEIS */
							if (to.isTituloCor() || to.isTituloTamanho() || to.getIdProdutoGrade() == 0) {
								continue;
							}

							Map<Integer, CatalogoGradeTO> mapValue = map.get(i);
							if (mapValue == null) {
								mapValue = new HashMap<Integer, CatalogoGradeTO>();
							}

							/** MARCA A CELULA COMO SELECIONADA */
							mapValue.put(j, to);

							// The put is needed because the row map may have just been created.
							map.put(i, mapValue);

						}
					}

				} else {
					map = new HashMap<Integer, Map<Integer, CatalogoGradeTO>>();
					quantidade = null;
				}
				notifyDataSetChanged();

			}
		};
	}

	/**
	 * Este metodo faz a selecao de toda a linha.
	 * 
	 * @return onClickListener
	 */
	private OnClickListener corSelecaoOnClickListener(final int pIdLinha) {
		return new OnClickListener() {
			@Override
			public void onClick(final View pV) {

				// Each click flips multi-select, whether the row is being added or removed. A
				// second click on the same row removes its cells from map again. Only row pIdLinha
				// is touched, and titles and unavailable cells are skipped.
				multiSelect = !multiSelect;

				boolean removerCor = false;

				/** SE FOR SELECIONADO CORES */
				if (!coresSelecionadas.contains(pIdLinha)) {
					coresSelecionadas.add(pIdLinha);
				} else {

					removerCor = true;
					coresSelecionadas.remove(pIdLinha);

				}

				/** ITERA AO LONGO DA GRADE MARCANDO OU DESMARCANDO AS CELULAS DA LINHA */
				int n = gridObjects.length;
				int m = gridObjects[0].length;

				for (int i = 0; i < n; i++) {

					for (int j = 0; j < m; j++) {

						if (pIdLinha != i) {
							continue;
						}

						/** RECUPERA A GRADE ATUAL */
						CatalogoGradeTO to = gridObjects[i][j];

						/** DESCONSIDERA OS TITULOS E AS GRADES INDISPONIVEIS */
						if (to.isTituloCor() || to.isTituloTamanho() || to.getIdProdutoGrade() == 0) {
							continue;
						}

						Map<Integer, CatalogoGradeTO> mapValue = map.get(pIdLinha);
						if (mapValue == null) {
							mapValue = new HashMap<Integer, CatalogoGradeTO>();
						}

						if (removerCor) {
							mapValue.remove(j);
						} else {
							mapValue.put(j, to);
						}

						map.put(pIdLinha, mapValue);
					}
				}

				notifyDataSetChanged();

			}
		};
	}

	/**
	 * Este metodo faz a selecao de toda a coluna.
	 * 
	 * @return onClickListener
	 */
	private OnClickListener tamanhoSelecaoOnClickListener(final int pIdColuna) {
		return new OnClickListener() {
			@Override
			public void onClick(final View pV) {

				// Same toggling as the color header, applied to column pIdColuna of every row.
				multiSelect = !multiSelect;

				boolean removerTamanho = false;

				/** SE FOR SELECIONADO TAMANHOS */
				if (!tamanhosSelecionados.contains(pIdColuna)) {
					tamanhosSelecionados.add(pIdColuna);
				} else {

					removerTamanho = true;
					tamanhosSelecionados.remove(pIdColuna);

				}

				/** ITERA AO LONGO DA GRADE MARCANDO OU DESMARCANDO AS CELULAS DA COLUNA */
				int n = gridObjects.length;
				int m = gridObjects[0].length;

				for (int i = 0; i < n; i++) {

					for (int j = 0; j < m; j++) {

						if (pIdColuna != j) {
							continue;
						}

						/** RECUPERA A GRADE ATUAL */
						CatalogoGradeTO to = gridObjects[i][j];

						/** DESCONSIDERA OS TITULOS E AS GRADES INDISPONIVEIS */
						if (to.isTituloCor() || to.isTituloTamanho() || to.getIdProdutoGrade() == 0) {
							continue;
						}

						Map<Integer, CatalogoGradeTO> mapValue = map.get(i);
						if (mapValue == null) {
							mapValue = new HashMap<Integer, CatalogoGradeTO>();
						}

						if (removerTamanho) {
							mapValue.remove(j);
						} else {
							mapValue.put(j, to);
						}

						map.put(i, mapValue);
					}
				}

				notifyDataSetChanged();

			}
		};
	}

	/**
	 * Este metodo aplica a borda de acordo com a selecao da celula
	 */
	private void addBorda(final View pView, final boolean pIsSelected, final boolean pInativo) {

		/** DECLARANDO A VARIAVEL DRAWABLE */
		Drawable drawable;

		/** SE NAO ESTIVER SELECIONADO */
		if (!pIsSelected) {
			drawable = ShapeBuilder.generateShape(Color.WHITE, Color.WHITE, Color.DKGRAY, 1, 0f);
		} else {
			/** DECLARANDO A COR PADRAO */
			int colorStroke = Color.WHITE;
			if (pInativo) {
				colorStroke = Color.parseColor("#EEEEEE");
			}

			drawable = ShapeBuilder.generateShape(Color.LTGRAY, Color.LTGRAY, colorStroke, 2, 0f);
		}

		/** SETA O BACKGROUND */
		VersionUtils.setBackground(pView, drawable);
	}

	/**
	 * Este metodo aplica a quantidade informada ao confirmar a edicao pelo teclado.
	 * 
	 * @return OnEditorAction
	 */
	private OnEditorActionListener editOnEditorActionListener(final ViewHolder pHolder, final CatalogoGradeTO pItem, final int pIdLinha, final int pIdColuna) {
		return new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(final TextView pV, final int pActionId, final KeyEvent pEvent) {

				// Any key event without Shift, any of the listed IME actions, or an Enter key-down
				// commits the value.
				if (((pEvent != null) && !pEvent.isShiftPressed()) || (pActionId == EditorInfo.IME_ACTION_SEARCH) || (pActionId == EditorInfo.IME_ACTION_DONE)
						|| (pActionId == EditorInfo.IME_ACTION_NEXT)
						|| (pActionId == EditorInfo.IME_ACTION_GO) || (pActionId == EditorInfo.IME_ACTION_SEND) || (pActionId == EditorInfo.IME_ACTION_PREVIOUS)
						|| ((pEvent != null) && (pEvent.getAction() == KeyEvent.ACTION_DOWN) && (pEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

					/** APLICA A QUANTIDADE */
					boolean ok = aplicarQuantidade(pHolder.mTxtQuantidade, pItem, pIdLinha, pIdColuna);

					notifyDataSetChanged();

					// clear() must come after aplicarQuantidade, which copies the value to the
					// cells still recorded in map; clearing first would apply it to the edited
					// cell only. It also drops the value kept from the long press.
					clear();
					mActivity.confirmarProdutoGrade(gridObjects);

					// Committing always ends multi-select, even when the value was rejected.
					multiSelect = false;

					if (ok) {

						/** DECLARANDO A VIEW ATUAL */
						View view = mActivity.getCurrentFocus();

						if (view == null) {
							view = pHolder.mTxtQuantidade;
						}

						/** ESCONDE O TECLADO */
						if (view != null && (pActionId == EditorInfo.IME_ACTION_DONE || pActionId == EditorInfo.IME_ACTION_NEXT || pActionId == EditorInfo.IME_ACTION_SEND)) {

							// The keyboard is hidden only after a successful commit and only for
							// DONE, NEXT or SEND. With no focused view, the edit's own window
							// token is used.
							keyboard.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

							clear();
						}

					}

				}

				// Returning false lets the IME's default handling of the action still run.
				return false;

			}
		};
	}

	/**
	 * Validates and stores the typed quantity, then copies it to the selected cells. Empty text
	 * reads as zero, which passes both checks, so clearing the field sets the cell to zero. On a
	 * rejected value it restores the previous quantity, shows the message and returns false.
	 */
	private boolean aplicarQuantidade(final CatalogoEditText pEditTextEditado, final CatalogoGradeTO pItemEditado, final int pIdLinhaEditada, final int pIdColunaEditada) {

		/** DECLARANDO O RETORNO DE ALTEROU COM SUCESSO */
		boolean retorno = true;

		/** SETANDO A NOVA QUANTIDADE */
		BigDecimal novaQuantidade = pEditTextEditado.getQuantidade();

		try {
			/** VALIDA QUANTIDADE MULTIPLA */
			validarQuantidadeMultipla(novaQuantidade, pItemEditado.requerQtdeMultipla(), pItemEditado.getQuantidadeApresentacao());

			/** VALIDA QUANTIDADE EM ESTOQUE */
			validarQuantidadeEstoque(novaQuantidade, pItemEditado.getQuantidadeEstoque());

			if (fracionado) {
				novaQuantidade = DecimalUtils.arrendonda(novaQuantidade, 2);
			} else {
				novaQuantidade = DecimalUtils.arrendonda(novaQuantidade, 3);
			}

			/** ALTERA NA ITERACAO ATUAL */
			pItemEditado.alterarItemQuantidade(novaQuantidade);
			gridObjects[pIdLinhaEditada][pIdColunaEditada] = pItemEditado;

			alterarQuantidadeCelulasSelecionadas(novaQuantidade, pItemEditado.getIdProduto());

			/** ALTERA O FLAG PARA MOSTRAR QUE FOI ALTERADO CORRETAMENTE */
			isChanged = true;

			return retorno;

		} catch (LogicException e) {

			/** LOCALIZANDO A QUANTIDADE ANTIGA */
			final CatalogoGradeTO catalogoGradeTO = gridObjects[pIdLinhaEditada][pIdColunaEditada];
			final BigDecimal quantidadeAntiga = catalogoGradeTO.getQuantidade();

			/** ATUALIZA COM A QUANTIDADE ANTIGA */
			pEditTextEditado.setQuantidade(quantidadeAntiga);

			/** NOTIFICA O USUARIO COM UMA MENSAGEM */
			CatalogoUtils.showMsg(mActivity, AppMessages.get(e.getMessage(), e.getParametros()), R2.drawable.ic_warning_grey_36dp, 0L);

			e.printStackTrace();

			return false;

		}
	}

	private OnLongClickListener editOnLongClickListener(final int pIdLinha, final int pIdColuna, final ViewHolder pHolder, final CatalogoGradeTO pItem) {
		return new OnLongClickListener() {

			@Override
			public boolean onLongClick(final View pV) {

				if (!multiSelect) {
					multiSelect = true;
					// The first long press turns multi-select on and keeps this cell's quantity as
					// the value later copied onto tapped cells. A long press while multi-select is
					// already on drops that value but leaves multi-select on.
					quantidade = pHolder.mTxtQuantidade.getQuantidade();
				} else {
					quantidade = null;
				}

				/** ALTERA A SELECAO DO CAMPO */
				pHolder.mTxtQuantidade.setSelected(!pHolder.mTxtQuantidade.isSelected());
				toggleSelectedEditText(pHolder.linhaQuantidade, pItem, pIdLinha, pIdColuna, pHolder.mTxtQuantidade.isSelected());

				// Returning false leaves the long press unconsumed, so the EditText still runs its
				// own long-press handling.
				return false;
			}
		};
	}

	/**
	 * Este metodo serve como um gerenciador do ViewHolder e popula a tela para ele.
	 * 
	 * @param idLinha
	 *            numero val linha
	 * @param idColuna
	 *            numero da coluna
	 * @return layout
	 */
	private View getLayout(final ViewHolder holder, final int idLinha, final int idColuna) {

		View mContentView = null;

		/** SE IDLINHA E IGUAL A ZERO E SE A COLUNA E IGUAL A ZERO */
		if (idLinha == 0 && idColuna == 0) {

			/** SETANDO O LINE HEADER */
			holder.lineHeader = new WsLinearLayout(mActivity);
			holder.lineHeader.setLayoutParams(WsParamsUtils.MATCH_WRAP);
			holder.lineHeader.setGravity(Gravity.CENTER_VERTICAL);

			/** SETANDO O LBL TITULO */
			holder.lblTitulo = new TextView(mActivity);
			holder.lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
			holder.lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
			holder.lblTitulo.setLayoutParams(WsParamsUtils.MATCH_MATCH);
			holder.lblTitulo.setPadding(20, 0, 0, 0);

			holder.lineHeader.addView(holder.lblTitulo, WsParamsUtils.MATCH_MATCH);

			mContentView = holder.lineHeader;

			/** SE IDCOLUNA E IGUAL A ZERO */
		} else if (idColuna == 0) {

			/** SETANDO O LINE HEADER */
			holder.lineHeader = new WsLinearLayout(mActivity);
			holder.lineHeader.setLayoutParams(WsParamsUtils.MATCH_WRAP);
			holder.lineHeader.setGravity(Gravity.CENTER_VERTICAL);
			holder.lineHeader.setWeightSum(10);

			/** SETANDO O LINE COLOR */
			holder.lineColor = new WsLinearLayout(mActivity);
			// A fixed 10px strip painted with the row's color.
			holder.lineHeader.addView(holder.lineColor, new LayoutParams(10, LayoutParams.MATCH_PARENT));

			/** DECLARANDO O LAYOUT VERTICAL */
			LinearLayout mContentView2 = new LinearLayout(mActivity);
			mContentView2.setOrientation(LinearLayout.VERTICAL);
			mContentView2.setBackgroundColor(Color.TRANSPARENT);
			mContentView2.setGravity(Gravity.CENTER_VERTICAL);

			/** SETANDO O TITULO DA COR */
			holder.lblTitulo = new TextView(mActivity);

			/** TITULO EM UMA UNICA LINHA, ROLANDO O TEXTO QUANDO ULTRAPASSAR O TAMANHO DO CAMPO */
			holder.lblTitulo.setSingleLine();
			holder.lblTitulo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			// A marquee only scrolls while the view is selected.
			holder.lblTitulo.setSelected(true);

			holder.lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
			holder.lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
			holder.lblTitulo.setPadding(20, 0, 0, 0);

			mContentView2.addView(holder.lblTitulo, WsParamsUtils.matchMatch(1));

			/** SETANDO O LBL DE ESTOQUE */
			holder.lblQtdEstoque = new TextView(mActivity);

			/** ALTERA A VISIBILIDADE DO CAMPO */
			if (utilizaEstoque) {
				holder.lblQtdEstoque.setVisibility(View.VISIBLE);
			} else {
				holder.lblQtdEstoque.setVisibility(View.GONE);
			}
			holder.lblQtdEstoque.setGravity(Gravity.CENTER_VERTICAL);
			holder.lblQtdEstoque.setLayoutParams(WsParamsUtils.MATCH_MATCH);
			holder.lblQtdEstoque.setPadding(20, 0, 0, 0);

			mContentView2.addView(holder.lblQtdEstoque, WsParamsUtils.matchWrap(0));

			holder.lineHeader.addView(mContentView2, WsParamsUtils.matchMatch(0));

			mContentView = holder.lineHeader;

			/** SE IDLINHA E IGUAL A ZERO */
		} else if (idLinha == 0) {

			/** SETANDO O LINEHEADER */
			holder.lineHeader = new WsLinearLayout(mActivity);
			holder.lineHeader.setLayoutParams(WsParamsUtils.MATCH_WRAP);
			holder.lineHeader.setGravity(Gravity.CENTER);

			/** SETANDO O TITULO */
			holder.lblTitulo = new TextView(mActivity);
			holder.lblTitulo.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
			holder.lblTitulo.setGravity(Gravity.CENTER);
			holder.lblTitulo.setLayoutParams(WsParamsUtils.MATCH_MATCH);

			holder.lineHeader.addView(holder.lblTitulo, WsParamsUtils.MATCH_MATCH);

			mContentView = holder.lineHeader;

		} else {

			/** SETANDO O LINE QUANTIDADE */
			holder.linhaQuantidade = new WsLinearLayout(mActivity);
			holder.linhaQuantidade.setBackgroundColor(Color.TRANSPARENT);
			holder.linhaQuantidade.setClickable(false);

			LinearLayout mContentView2 = new LinearLayout(mActivity);
			mContentView2.setBackgroundColor(Color.TRANSPARENT);
			mContentView2.setOrientation(LinearLayout.VERTICAL);

			/** ADICIONA TUDO A UMA LINHA */
			LinearLayout layout = new LinearLayout(mActivity);
			layout.setGravity(Gravity.CENTER);

			/** SETANDO O BOTAO DIMINUIR */
			LinearLayout layDiminuir = new LinearLayout(mActivity);
			holder.mDiminuir = new ImageView(mActivity);
			holder.mDiminuir.setImageResource(R2.drawable.ic_mono_subtrair);
			holder.mDiminuir.setScaleType(ScaleType.CENTER);
			layDiminuir.addView(holder.mDiminuir, WsParamsUtils.matchMatch(1));
			layout.addView(layDiminuir, WsParamsUtils.matchMatch(1));

			/** SETANDO O LAYOUT DE QUANTIDADE */
			LinearLayout layQuantidade = new LinearLayout(mActivity);
			holder.mTxtQuantidade = new CatalogoEditText(mActivity);
			layQuantidade.addView(holder.mTxtQuantidade, WsParamsUtils.matchMatch(1));
			layout.addView(layQuantidade, WsParamsUtils.matchMatch(1));

			/** SETANDO O BOTAO ADICIONAR */
			LinearLayout layAumentar = new LinearLayout(mActivity);
			holder.mAumentar = new ImageView(mActivity);
			holder.mAumentar.setImageResource(R2.drawable.ic_mono_adicionar);
			holder.mAumentar.setScaleType(ScaleType.CENTER);
			layAumentar.addView(holder.mAumentar, WsParamsUtils.matchMatch(1));
			layout.addView(layAumentar, WsParamsUtils.matchMatch(1));

			mContentView2.addView(layout, WsParamsUtils.matchMatch(1));

			/** SETANDO O LBL DE ESTOQUE */
			holder.lblQtdEstoque = new TextView(mActivity);
			holder.lblQtdEstoque.setGravity(Gravity.CENTER);

			if (utilizaEstoque) {
				holder.lblQtdEstoque.setVisibility(View.VISIBLE);
			} else {

				holder.lblQtdEstoque.setVisibility(View.GONE);
			}

			mContentView2.addView(holder.lblQtdEstoque, WsParamsUtils.matchWrap(0));

			holder.linhaQuantidade.addView(mContentView2, WsParamsUtils.matchMatch(0));

			mContentView = holder.linhaQuantidade;

		}

		return mContentView;
	}

	/**
	 * Marca ou desmarca a celula da grade como selecionada e atualiza sua borda.
	 */
	private void toggleSelectedEditText(final WsLinearLayout linhaQuantidade, final CatalogoGradeTO to, final int pIdLinha, final int pIdColuna, final boolean isSelected) {

		Map<Integer, CatalogoGradeTO> mapValue = map.get(pIdLinha);

		if (isSelected) {

			if (mapValue == null) {
				mapValue = new HashMap<Integer, CatalogoGradeTO>();
			}

			mapValue.put(pIdColuna, to);

			map.put(pIdLinha, mapValue);

		} else if (mapValue != null) {

			if (mapValue.containsKey(pIdColuna)) {
				mapValue.remove(pIdColuna);
			}

			// Empty row maps are removed, so map holds only rows with at least one selected cell.
			if (mapValue.isEmpty()) {
				map.remove(pIdLinha);
			}

		}

		addBorda(linhaQuantidade, isSelected, false);
	}

	@Override
	public int getHeight(final int pRow) {

		int valor;

		/** SE FOR MOSTRAR OS BOTOES DE AUMENTAR E DIMINUIR A ALTURA SERA NORMAL */
		if (CatalogoConfiguracaoTO.exibirIncreaseDecrease()) {
			valor = 45;
		} else {
			valor = 35;
		}

		/** ALTERA AS ALTURAS PARA MOSTRAR MAIS DIRETAMENTE */
		if (pRow == -1) {
			// The header row (-1) is 10dp shorter.
			valor -= 10;
		}

		/** RECUPERA A INFORMACAO DE ACORDO COM OS RESOURCES */
		Resources r = mActivity.getResources();

		valor = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valor, r.getDisplayMetrics()));

		/** SE DEVE MOSTRAR A QUANTIDADE EM ESTOQUE */
		if (utilizaEstoque && pRow > -1) {
			// The stock allowance is added after the dp conversion, so it is in pixels. For
			// example, 45dp at density 2 gives 90px, plus 50 makes 140px, while the header row
			// stays at 70px.
			valor += 50;
		}

		return valor;
	}

	@Override
	public int getWidth(final int pColumn) {

		int valor = 0;

		if (CatalogoConfiguracaoTO.exibirIncreaseDecrease()) {
			valor = 150;
		} else {
			valor = 100;
		}

		/** RECUPERANDO A INFORMACAO DE ACORDO COM OS RESOURCES */
		Resources r = mActivity.getResources();

		// All columns share one width; 150dp at density 1.5 is 225px.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valor, r.getDisplayMetrics()));
	}

	/**
	 * The four types match the four branches of getLayout and getView. A recycled view is only
	 * handed back for the same type, which is what lets getView assume the holder fields built for
	 * that layout exist. Type 3 covers both available and unavailable cells.
	 */
	@Override
	public int getItemViewType(final int pRow, final int pColumn) {

		/** DECLARANDO O VIEW TYPE DE RETORNO */
		int viewType;

		/** SE TRATA DA LINHA PRINCIPAL DA GRADE */
		if (pRow == -1 && pColumn == -1) {
			viewType = 0;
		}

		/** SE TRATA DA PRIMEIRA LINHA COM OS TAMANHOS */
		else if (pRow == -1) {
			viewType = 1;
		}

		/** SE TRATA DA PRIMEIRA COLUNA COM AS CORES */
		else if (pColumn == -1) {
			viewType = 2;
		}

		/** SE FOR UMA INTERACAO QUALQUER */
		else {
			viewType = 3;
		}

		return viewType;
	}

	/**
	 * Must stay equal to the number of distinct values getItemViewType returns.
	 */
	@Override
	public int getViewTypeCount() {
		// 3 tipos diferentes de views mapeado mais o view principal
		// onde eh aglutinada essas 3 posicoes
		return 4;
	}

	/**
	 * Only positive quantities are checked; null and zero always pass. The remainder is taken in
	 * double and rounded to 2 decimals half-even, so residues below 0.005 count as exact. For
	 * example, 12 with a presentation of 6 leaves 0 and passes, while 14 leaves 2.00 and throws
	 * with 6 as the message parameter.
	 */
	private void validarQuantidadeMultipla(final BigDecimal pQuantidadeNova, final boolean pRequerQuantidadeMultipla, final BigDecimal pQuantidadeApresentacao) throws CatalogoProdutoQuantidadeMultiplaException {

		/** SE O PRODUTO REQUER QUANTIDADE MULTIPLA */
		if (pRequerQuantidadeMultipla && DecimalUtils.maiorQueZero(pQuantidadeApresentacao) && pQuantidadeNova != null && pQuantidadeNova.compareTo(DecimalUtils.zero()) > 0) {

			/** RESTO DA DIVISAO ARREDONDADO PARA 2 CASAS DECIMAIS */
			final Double mod = pQuantidadeNova.doubleValue() % pQuantidadeApresentacao.doubleValue();
			final Double valor = new BigDecimal(mod).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();

			if (valor.doubleValue() != 0) {
				throw new CatalogoProdutoQuantidadeMultiplaException(new Object[] { pQuantidadeApresentacao });
			}
		}
	}

	/**
	 * The stock rule applies only when the adapter uses stock, the activity forbids selling
	 * without stock, and the quantity is positive. Zero or null always passes. For example, stock
	 * 5 accepts 5 and rejects 5.5, with 5 as the message parameter.
	 */
	private void validarQuantidadeEstoque(final BigDecimal pQuantidadeNova, BigDecimal pQuantidadeEstoque) throws CatalogoProdutoQuantidadeEstoqueException {

		/** VALIDA A PARAMETRIZACAO E A QUANTIDADE */
		if (utilizaEstoque && !mActivity.isPermiteVendaSemEstoque() && pQuantidadeNova != null && pQuantidadeNova.compareTo(DecimalUtils.zero()) > 0) {

			/** SE A QUANTIDADE DISPONIVEL NAO FOR INFORMADA */
			if (pQuantidadeEstoque == null) {
				// A missing stock counts as 0, so any positive quantity then fails. The
				// reassignment only affects this call.
				pQuantidadeEstoque = BigDecimal.ZERO;
			}

			/** SE NAO HA ESTOQUE SUFICIENTE PARA A QUANTIDADE */
			if (pQuantidadeNova.compareTo(pQuantidadeEstoque) > 0) {
				throw new CatalogoProdutoQuantidadeEstoqueException(new Object[] { pQuantidadeEstoque });
			}
		}
	}

	// ////////////////////
	// SUBCLASSES //
	// ////////////////////

	/**
	 * Esta classe contem o view holder do adapter.
	 * 
	 */
	private class ViewHolder {
		public WsLinearLayout lineColor;
		private TextView lblTitulo;
		private TextView lblQtdEstoque;
		private ImageView mDiminuir;
		private CatalogoEditText mTxtQuantidade;
		private ImageView mAumentar;
		private WsLinearLayout linhaQuantidade;
		private WsLinearLayout lineHeader;
	}

	/**
	 * Campo de texto da quantidade, arredondada para 2 ou 3 casas decimais.
	 */
	public class CatalogoEditText extends EditText {

		public CatalogoEditText(final ACatalogoActionBarActivity pContext) {
			super(pContext);

			setFocusable(true);
			setFocusableInTouchMode(true);
			setGravity(Gravity.CENTER);
			// Signed integer input by default; fracionado() adds the decimal flag.
			setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			setImeOptions(EditorInfo.IME_ACTION_DONE);

			// The default background is removed, so the border drawn on the enclosing cell is what
			// shows.
			VersionUtils.setBackground(this, null);

		}

		public void fracionado() {
			setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}

		/**
		 * Seta a quantidade no campo de Texto
		 * 
		 * @param pQuantidade
		 */
		public void setQuantidade(final BigDecimal pQuantidade) {
			final String s;

			// Null and zero both display as an empty field. Rounding follows the adapter's
			// fracionado flag, not the input type.
			if (pQuantidade == null || pQuantidade.compareTo(DecimalUtils.zero()) == 0) {
				s = "";
			} else {

				BigDecimal novaQuantidade;

				if(fracionado){
					novaQuantidade = DecimalUtils.arrendonda(pQuantidade, 2);
				}else{
					novaQuantidade = DecimalUtils.arrendonda(pQuantidade, 3);
				}

				s = novaQuantidade.toString();
			}

			setText(s);
		}

		public BigDecimal getQuantidade() {
			final String s = getEditableText().toString();

			BigDecimal valor;

			// Empty text reads as zero, never null.
			if (s == null || s.equals("")) {
				valor = BigDecimal.ZERO;
			} else {
				valor = DecimalUtils.parseDecimal(s);
			}

			return valor;
		}
	}

	/**
	 * This class is an helper to generate and build shapes, styles.
	 * 
	 */
	public static class ShapeBuilder {

		public static Drawable generateSelectorFromDrawables(final Drawable pressed, final Drawable normal) {
			final StateListDrawable states = new StateListDrawable();

			// StateListDrawable uses the first matching entry, so the normal entry must exclude
			// focused, pressed and selected. Each of those states then falls through to the
			// pressed drawable.
			states.addState(new int[] { -android.R.attr.state_focused, -android.R.attr.state_pressed, -android.R.attr.state_selected }, normal);
			states.addState(new int[] { android.R.attr.state_pressed }, pressed);
			states.addState(new int[] { android.R.attr.state_focused }, pressed);
			states.addState(new int[] { android.R.attr.state_selected }, pressed);

			return states;
		}

		public static Drawable generateShape(final int top, final int bot, final int stroke, final int stokeSize, final float strokeRadius) {
			// The gradient runs bottom to top, so the first color is drawn at the bottom edge.
			// Every caller here passes the same color twice, giving a solid fill. The stroke width
			// is in pixels.
			final GradientDrawable drawable = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { top, bot });
			drawable.setStroke(stokeSize, stroke);
			drawable.setCornerRadius(strokeRadius);
			return drawable;
		}

		public static Drawable generateShape(final int top, final int bot, final String colorStroke, final int stokeSize, final float strokeRadius) {
			final int stroke = Color.parseColor(colorStroke);
			final GradientDrawable drawable = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { top, bot });
			drawable.setStroke(stokeSize, stroke);
			drawable.setCornerRadius(strokeRadius);
			return drawable;
		}

		public static Drawable generateShape(final String colorTop, final String colorBot, final String colorStroke, final int stokeSize, final float strokeRadius) {

			final int top = Color.parseColor(colorTop);
			final int bot = Color.parseColor(colorBot);
			final int stroke = Color.parseColor(colorStroke);

			final GradientDrawable drawable = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] { top, bot });
			drawable.setStroke(stokeSize, stroke);
			drawable.setCornerRadius(strokeRadius);
			return drawable;
		}

		/**
		 * Builds and return a new selector drawable given a list of colors.
		 */
		public static Drawable buildSelectorShapeFromColors(final String colorNormalStroke, final String colorNormalBackTop, final String colorNormalBackBot,
				final String colorPressedStroke, final String colorPressedBackTop, final String colorPressedBackBot, final int strokeSize, final float strokeRadius) {

			final Drawable pressed = generateShape(colorPressedBackTop, colorPressedBackBot, colorPressedStroke, strokeSize, strokeRadius);
			final Drawable normal = generateShape(colorNormalBackTop, colorNormalBackBot, colorNormalStroke, strokeSize, strokeRadius);
			return generateSelectorFromDrawables(pressed, normal);
		}

	}
}
