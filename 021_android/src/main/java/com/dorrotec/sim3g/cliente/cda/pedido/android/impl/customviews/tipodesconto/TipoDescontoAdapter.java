/*
 * Renders a list of discount types as a fixed-header table with order, description, percentage and
 * remove-action columns, and passes edits back to the owning activity. The table widget calls
 * getItemViewType and getView for each cell. getView builds a cell layout once per recycled view
 * through getLayout, then binds the current row's data and listeners. Percentage edits call
 * alterarTipoDesconto and removals call removerTipoDesconto on the activity, while new data
 * arrives through atualizarTipoDescontoList. The editavel flag, set by desabilitaHabilitaCampos,
 * gates the percentage field, the remove button and the add dialog together.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.tipodesconto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.util.VersionUtils;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tablefixheaders.adapters.BaseTableAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.tipodesconto.dialog.TipoDescontoSelecaoDialog;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoedicao.produto.adapter.CatalogoProdutoGradeAdapter;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class TipoDescontoAdapter extends BaseTableAdapter {

	// ESPECIFICACOES (PERSONALIZACOES) DA TABELA
	private int WIDTH_DIP = 80;
	private int HEIGHT_DIP = 55;
	/**
	 * Cell size in pixels, computed once in the constructor from the dip constants and returned
	 * for every column and row by getWidth and getHeight.
	 */
	private int height;
	private int width;

	private CdaActivity mActivity;

	private InputMethodManager keyboard;

	/**
	 * Row data in display order; atualizarTipoDescontoList replaces the whole list rather than
	 * changing it here.
	 */
	private List<CdaTipoDescontoTO> tipoDescontoList = new ArrayList<CdaTipoDescontoTO>();
	/**
	 * Column definitions keyed 0 to 3. Key 0 is the fixed left column, which the table requests as
	 * column -1, so getView looks up column + 1.
	 */
	private Map<Long, TipoDescontoAdapterColumn> colsMap = new HashMap<Long, TipoDescontoAdapterColumn>();

	/**
	 * Gates editing for every row at once; starts as true until desabilitaHabilitaCampos
	 * recalculates it.
	 */
	private boolean editavel = true;
	private ConfigPedidoCampoTO campoTO;

	public TipoDescontoAdapter(CdaActivity mActivity, ConfigPedidoCampoTO campoTO) {
		this.mActivity = mActivity;
		keyboard = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		this.campoTO = campoTO;
		
		// Must run after mActivity is assigned, since the size conversion reads the activity's
		// display metrics.
		adjustCellHeight();
		
		criarColuna(0, "ordem", "Ordem");
		criarColuna(1, "descricao", "Descrição");
		criarColuna(2, "percentual", "Percentual");
		criarColuna(3, "acoes", "Ações");
	}

	/**
	 * Converts the dip constants to pixels for the current screen. At a density of 2.0, 80 dip
	 * becomes 160 px wide and 55 dip becomes 110 px high; Math.round handles fractional densities.
	 */
	private void adjustCellHeight() {
		Resources r = mActivity.getResources();
		width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP, r.getDisplayMetrics()));
		height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DIP, r.getDisplayMetrics()));
	}

	private void criarColuna(int index, String name, String descricao) {
		colsMap.put(Long.valueOf(index), new TipoDescontoAdapterColumn(name, descricao));
	}

	@Override
	public int getRowCount() {
		return tipoDescontoList.size();
	}

	/**
	 * One fewer than the defined columns because the first entry, Ordem, is drawn as the fixed
	 * header column outside this count, which leaves 3 scrollable columns.
	 */
	@Override
	public int getColumnCount() {
		return colsMap.size() - 1;
	}

	/**
	 * Builds the empty widgets for one cell and stores them in the holder. The header row and the
	 * Ordem and Descrição columns all get a centered label, so getView can set lblDescricao for
	 * any of them. Only the holder fields for the chosen layout are filled; the rest stay null.
	 */
	private View getLayout(ViewHolder holder, int idLinha, int idColuna, TipoDescontoAdapterColumn column) {
		View retorno = null;

		if (idLinha == 0) {
			holder.lineHeader = new WsLinearLayout(mActivity);
			holder.lineHeader.setLayoutParams(WsParamsUtils.MATCH_WRAP);
			holder.lineHeader.setGravity(Gravity.CENTER);

			holder.lblDescricao = new WsLabel(mActivity);
			holder.lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
			holder.lblDescricao.setGravity(Gravity.CENTER);
			holder.lblDescricao.setLayoutParams(WsParamsUtils.MATCH_MATCH);

			holder.lineHeader.addViewMatchMatch(holder.lblDescricao);
			retorno = holder.lineHeader;
		} else if (column.equalsName("acoes")) {
			WsLinearLayout layoutAcoes = new WsLinearLayout(mActivity);
			layoutAcoes.setGravity(Gravity.CENTER);

			holder.btnRemover = new ImageView(mActivity);
			holder.btnRemover.setImageResource(R2.drawable.ic_mono_remover_dp24);

			layoutAcoes.addViewMatchWrap(holder.btnRemover, 0f);

			retorno = layoutAcoes;
		} else if (column.equalsName("percentual")) {
			WsLinearLayout layoutPercentual = new WsLinearLayout(mActivity);
			layoutPercentual.setGravity(Gravity.CENTER);

			holder.txtPercentual = new WsEditText(mActivity);
			holder.txtPercentual.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			holder.txtPercentual.setGravity(Gravity.CENTER);
			holder.txtPercentual.setSelectAllOnFocus(true);
			holder.txtPercentual.setFocusable(true);
			holder.txtPercentual.setFocusableInTouchMode(true);
			holder.txtPercentual.setGravity(Gravity.CENTER);
			holder.txtPercentual.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			holder.txtPercentual.setImeOptions(EditorInfo.IME_ACTION_DONE);
			holder.txtPercentual.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);

			// With the default background removed, the cell shape set in getView is the only
			// border drawn around the field.
			holder.txtPercentual.setBackground(null);

			layoutPercentual.addViewMatchWrap(holder.txtPercentual, 0f);

			retorno = layoutPercentual;
		} else {
			WsLinearLayout layoutDescricao = new WsLinearLayout(mActivity);
			layoutDescricao.setLayoutParams(WsParamsUtils.MATCH_WRAP);
			layoutDescricao.setGravity(Gravity.CENTER);

			holder.lblDescricao = new WsLabel(mActivity);
			holder.lblDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
			holder.lblDescricao.setGravity(Gravity.CENTER);
			holder.lblDescricao.setLayoutParams(WsParamsUtils.MATCH_MATCH);
			layoutDescricao.addViewMatchMatch(holder.lblDescricao);

			retorno = layoutDescricao;
		}

		return retorno;
	}

	/**
	 * row -1 is the header row and column -1 the fixed Ordem column. Both are shifted by one, so
	 * idLinha 0 means header and idColuna indexes colsMap. For example, row 2, column 1 becomes
	 * idLinha 3 and key 2, the percentage column.
	 */
	@Override
	public View getView(int row, int column, View convertView, ViewGroup parent) {
		CdaTipoDescontoTO tipoDescontoTO = null;
		ViewHolder holder;
		int idLinha = row + 1;
		int idColuna = column + 1;
		TipoDescontoAdapterColumn col = colsMap.get(Long.valueOf(idColuna));

		// Header cells have no data item, so tipoDescontoTO stays null and only the header branch
		// below can run for them.
		if (row != -1) {
			tipoDescontoTO = tipoDescontoList.get(row);
		}

		// A recycled view is reused only for the same view type, which getItemViewType ties to the
		// column, so its holder already has the widgets this column needs.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getLayout(holder, idLinha, idColuna, col);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Header cells, including the corner, show the column's description in white; the corner
		// resolves to key 0 and shows Ordem.
		if (idLinha == 0) {
			holder.lblDescricao.setText(col.getDescricao());
			holder.lblDescricao.setTextColor(Color.WHITE);
			VersionUtils.setBackground(convertView, CatalogoProdutoGradeAdapter.ShapeBuilder.generateShape("#999999", "#999999", "#bfbdbd", 1, 0));

		}
		// Campo Acoes
		else if (col.equalsName("acoes")) {
			holder.btnRemover.setVisibility(View.VISIBLE);
			// The listener is rebuilt on every bind, so a recycled button acts on the item now
			// shown in that row and not on the one it was created for.
			holder.btnRemover.setOnClickListener(btnRemoverOnClickListener(row, column, holder, tipoDescontoTO));

			VersionUtils.setBackground(convertView, CatalogoProdutoGradeAdapter.ShapeBuilder.generateShape(0, 0, "#bfbdbd", 1, 0.5f));
		}
		// Campo Percentual
		else if (col.equalsName("percentual")) {
			// Rounds to one decimal place for display; if the result is null, zero rounded the
			// same way is shown instead.
			BigDecimal percentual = DecimalUtils.arrendonda(tipoDescontoTO.getPercentual(), 1);
			if (percentual == null) {
				percentual = DecimalUtils.arrendonda(BigDecimal.ZERO, 1);
			}
			holder.txtPercentual.setVisibility(View.VISIBLE);
			holder.txtPercentual.setText(percentual.toString());
			holder.txtPercentual.setOnEditorActionListener(onPercentualEditorActionListener(holder, tipoDescontoTO));
			// The field accepts input only when both the whole adapter and this discount type are
			// editable.
			if(editavel == true && tipoDescontoTO.isEditavel()){
				holder.txtPercentual.setEnabled(true);
			}else{
				holder.txtPercentual.setEnabled(false);
			}
			

			VersionUtils.setBackground(convertView, CatalogoProdutoGradeAdapter.ShapeBuilder.generateShape(0, 0, "#bfbdbd", 1, 0.5f));
		}
		// Campo Ordem
		else if (col.equalsName("ordem")) {
			holder.lblDescricao.setTextColor(Color.GRAY);
			holder.lblDescricao.setText(String.valueOf(tipoDescontoTO.getOrdem()));
			holder.lblDescricao.setVisibility(View.VISIBLE);

			VersionUtils.setBackground(convertView, CatalogoProdutoGradeAdapter.ShapeBuilder.generateShape(0, 0, "#bfbdbd", 1, 0.5f));
		}
		// Campo Descricao
		else {
			holder.lblDescricao.setTextColor(Color.GRAY);
			holder.lblDescricao.setText(tipoDescontoTO.getDescricao());
			holder.lblDescricao.setVisibility(View.VISIBLE);

			VersionUtils.setBackground(convertView, CatalogoProdutoGradeAdapter.ShapeBuilder.generateShape(0, 0, "#bfbdbd", 1, 0.5f));
		}

		return convertView;
	}

	/**
	 * The selection dialog is created only while editing is allowed; otherwise the call does
	 * nothing.
	 */
	public void adicionarTipoDescontoClick() {
		if (editavel) {
			new TipoDescontoSelecaoDialog(mActivity);
		}
	}

	private View.OnClickListener btnRemoverOnClickListener(final int row, final int column, final ViewHolder holder,
			final CdaTipoDescontoTO to) {
		return new View.OnClickListener() {
			@Override
			public synchronized void onClick(final View v) {
				if (editavel) {
					keyboard.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					// Hides the soft keyboard first so it does not cover the confirmation; nothing
					// is removed unless the user answers OK.
					WsDialog.showConfirmation(mActivity, "sistema.titulo", "Deseja remover o tipo de desconto?",
							new DialogOnResultListener() {
								@Override
								public void onResultHandler(EButtonResult result) {
									if (result == EButtonResult.OK) {
										// Removal goes by the item's id, not by its row position.
										mActivity.removerTipoDesconto(to.getIdTipoDesconto());
									}
								}
							});
				}

			}
		};
	}

	@Override
	public int getWidth(int column) {
		return width;
	}

	@Override
	public int getHeight(int row) {
		return height;
	}

	/**
	 * The corner, header row and fixed column each get their own type (0, 1, 2), and body cells
	 * get 3 plus their column, so the three body columns map to 3, 4 and 5. This keeps each
	 * recycled view within the column whose layout built it.
	 */
	@Override
	public int getItemViewType(int row, int column) {
		int itemViewType;

		if (row == -1 && column == -1) {
			itemViewType = 0;
		} else if (row == -1) {
			itemViewType = 1;
		} else if (column == -1) {
			itemViewType = 2;
		} else {
			itemViewType = 3 + column;
		}

		return itemViewType;
	}

	/**
	 * Must cover the highest type returned above: 3 fixed types plus 3 body columns give 6.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	/**
	 * getRowCount and getView use the new list at once, but the redraw is posted 100 ms later
	 * through a Handler bound to the calling thread's looper.
	 */
	public void atualizarTipoDescontoList(List<CdaTipoDescontoTO> list) {
		this.tipoDescontoList = list;

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		}, 100);

	}

	/**
	 * Commits the typed percentage to the activity when the keyboard sends an action or an Enter
	 * key; an empty field is sent as zero.
	 */
	private TextView.OnEditorActionListener onPercentualEditorActionListener(final ViewHolder holder,
			final CdaTipoDescontoTO to) {
		return new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;

				if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)
						|| (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_SEND)
						|| (actionId == EditorInfo.IME_ACTION_GO)) {

					handled = true;
				}

				// Besides the listed IME actions, any key event without Shift, or a key-down of
				// Enter, also commits the value.
				if (handled
						|| ((event != null) && (!event.isShiftPressed() || ((event.getAction() == KeyEvent.ACTION_DOWN) && (event
								.getKeyCode() == KeyEvent.KEYCODE_ENTER))))) {

					String text = holder.txtPercentual.getEditableText().toString();
					BigDecimal percentual = BigDecimal.ZERO;
					if (!StringUtils.isEmpty(text)) {
						percentual = DecimalUtils.parseDecimal(text);
					}

					mActivity.alterarTipoDesconto(to.getIdTipoDesconto(), percentual);
				}

				// Returning false leaves the event unconsumed, so the editor's default handling
				// for the action still runs.
				return false;
			}
		};
	}

	/**
	 * Holds the widgets of one cell; only those built for its column are non-null.
	 */
	private class ViewHolder {
		private ImageView btnRemover;
		private TextView lblDescricao;
		private WsEditText txtPercentual;
		private WsLinearLayout lineHeader;
	}

	/**
	 * Column definition that pairs the internal name, used to pick layouts, with the header text
	 * shown.
	 */
	private class TipoDescontoAdapterColumn {

		private String name;
		private String descricao;

		public TipoDescontoAdapterColumn(String name, String descricao) {
			this.name = name;
			this.descricao = descricao;
		}

		public String getName() {
			return name;
		}

		public String getDescricao() {
			return descricao;
		}

		/**
		 * Case-insensitive, so "Acoes" and "acoes" both match.
		 */
		public boolean equalsName(String valorComparacao) {
			return this.getName().equalsIgnoreCase(valorComparacao);
		}

	}

	/**
	 * Editing is off when the activity is not editable. Otherwise it is off only when enabled is
	 * true and campoTO.isEditavelComItens() is false, and on in every other case; for example, an
	 * editable activity with enabled false turns editing on. The redraw then applies the flag to
	 * every visible cell.
	 */
	public void desabilitaHabilitaCampos(boolean enabled){
		
		if(mActivity.isEditavel() == false){
			editavel = false;
		}
		else if(campoTO.isEditavelComItens() == false && enabled == true){
			editavel = false;
		}else{
			editavel = true;
		}
		
		notifyDataSetChanged();
		
	}

}
