/*
 * Builds the product cards of a catalogue grid from ProdutoCatalogoTO items. On first use it
 * creates each card's whole view tree in code, then reuses it through a ViewHolder kept as the
 * card's tag. Each getView call stores the product id as a keyed tag on the card and its buttons,
 * and every click listener reads that tag back to call the activity. Before binding, it asks the
 * activity for the product's cart entry or order quantity and copies the quantity and unit into
 * the item. The remove and cart buttons exist only when readOnly is false, so every use of them
 * checks the same flag.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.ProdutoCatalogoActivity;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog.CompartilharProdutoDialog;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog.InformacaoProdutoDialog;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.util.List;

public class ProdutoCatalogoGradeAdapter extends ArrayAdapter<ProdutoCatalogoTO> {

	/**
	 * Holds the child views built once per card, so a recycled card can be rebound without
	 * searching its tree; bntRemove and bntCart stay null in read-only mode.
	 */
	private class ViewHolder {
		ImageView image;
		TextView lancamento;
		TextView text;
		Button bntCart;
		ImageButton bntRemove;
		ImageButton bntShare;
		ImageButton bntInfo;
	}
	private final ProdutoCatalogoActivity activity;
	private String imagesPath;
	private BitmapFactory.Options bmpOptions;
	/**
	 * Read both when a card is built and when it is bound, so it must not change while the adapter
	 * holds views built under the other value.
	 */
	private boolean readOnly;
	
	public ProdutoCatalogoGradeAdapter(ProdutoCatalogoActivity activity, List<ProdutoCatalogoTO> list, boolean readOnly) {
		// The layout resource passed here is never inflated, because getView builds every view
		// itself.
		super(activity, android.R.layout.simple_list_item_1, list);
		this.activity = activity;
		this.readOnly = readOnly;

		AndroidFileConfiguration fileService = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);
		// The path is the image directory, then the ProdutoImagem simple class name, then a
		// separator, giving a per-class subfolder.
		this.imagesPath = fileService.getImagemDir() + ProdutoImagem.class.getSimpleName() + File.separator;

		bmpOptions = new BitmapFactory.Options();
		bmpOptions.inPreferQualityOverSpeed = false;
		// A sample size of 1 decodes at full resolution; RGB_565 uses 2 bytes per pixel instead of
		// the 4 of ARGB_8888, at the cost of alpha.
		bmpOptions.inSampleSize = 1;
		bmpOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		LinearLayout layout;
		Typeface typefaceLight;
		int padding;
		DisplayMetrics metrics;
		float density;

		metrics = activity.getResources().getDisplayMetrics();
		density = metrics.density;
		// Converts 10 dp to pixels, e.g. density 2.0 gives 20 px for the card and text padding.
		padding = Math.round(10f * density);
		// Loaded on every call, but only used when a new card is built below.
		typefaceLight = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Light.ttf");

		if (convertView == null) {
			viewHolder = new ViewHolder();

			layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundResource(R2.drawable.card_background);

			layout.setPadding(padding, padding, padding, padding);
			// The ViewHolder goes in the unkeyed tag, while the product id goes in the
			// R2.id.catalogo_id_produto keyed tag, so both can live on the same view.
			layout.setTag(viewHolder);
			layout.setClickable(true);
			layout.setOnClickListener(new OnClickListener() {
				public void onClickHandler(View v) throws Exception {
					// The id is read from the view at click time rather than captured, because a
					// recycled card is given a new id on each bind.
					activity.abrirDetalheActivity(((Long) v.getTag(R2.id.catalogo_id_produto)).longValue());
				}
			});
			layout.setOnLongClickListener(new com.dorrotec.android.view.listener.OnLongClickListener() {

				@Override
				public boolean onLongClickHandler(View view) throws Exception {
					activity.abrirDetalheActivity(((Long) view.getTag(R2.id.catalogo_id_produto)).longValue(), true);
					// Returning true consumes the long press, so the plain click handler does not
					// also open the detail.
					return true;
				}
			});

			FrameLayout layoutImage = new FrameLayout(activity) {
				@SuppressLint("WrongCall")
				@Override
				protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
					// Makes the image area square: e.g. a 300 px wide column yields a 300 px tall
					// box whatever height the parent offered.
					this.setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // Snap height to measured width
				}
			};

			layout.addView(layoutImage, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			ImageView image = new ImageView(activity);
			image.setScaleType(ScaleType.CENTER_INSIDE);
			layoutImage.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
			viewHolder.image = image;
			
			TextView lancamento = new TextView(activity, null, android.R.attr.textAppearanceMedium);
			lancamento.setTypeface(typefaceLight);
			lancamento.setBackgroundResource(R2.drawable.ic_produto_catalogo_dialog_balloon_65);
			lancamento.setText(AppMessages.get("standard.produto.catalogo.item.lancamento"));
			lancamento.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
			// FrameLayout stacks its children, so the release badge is drawn over the image in its
			// top-right corner.
			layoutImage.addView(lancamento, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
			viewHolder.lancamento = lancamento;

			TextView text = new TextView(activity, null, android.R.attr.textAppearanceMedium);
			text.setTypeface(typefaceLight);
			// Exactly two lines with an end ellipsis give every card the same text height,
			// whatever the description length.
			text.setLines(2);
			text.setPadding(0, padding, 0, padding);
			text.setGravity(Gravity.CENTER);
			text.setEllipsize(TextUtils.TruncateAt.END);
			layout.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			viewHolder.text = text;

			LinearLayout lineButtons = new LinearLayout(activity);
			lineButtons.setGravity(Gravity.CENTER);
			
			ImageButton btnCompartilhar = new ImageButton(activity);
			btnCompartilhar.setBackgroundResource(R2.drawable.image_button_background);
			btnCompartilhar.setImageResource(R2.drawable.ic_produto_catalogo_icone_share);
			btnCompartilhar.setOnClickListener(new OnClickListener() {
				public void onClickHandler(View v) throws Exception {
					// The Long tag is turned into a string because the dialogs and the activity
					// methods take the id as text.
					String idProduto = String.valueOf((Long) v.getTag(R2.id.catalogo_id_produto));
					new CompartilharProdutoDialog(activity, idProduto);
				}
			});
			lineButtons.addView(btnCompartilhar, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			viewHolder.bntShare = btnCompartilhar;
			
			ImageButton btnInfo = new ImageButton(activity);
			btnInfo.setBackgroundResource(R2.drawable.image_button_background);
			btnInfo.setImageResource(R2.drawable.ic_produto_catalogo_icone_info);
			btnInfo.setOnClickListener(new OnClickListener() {
				public void onClickHandler(View v) throws Exception {
					String idProduto = String.valueOf((Long) v.getTag(R2.id.catalogo_id_produto));
					new InformacaoProdutoDialog(activity, idProduto);
				}
			});
			
			lineButtons.addView(btnInfo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			viewHolder.bntInfo = btnInfo;
			
			
			// Only editable grids get remove and cart buttons; the binding code below checks
			// readOnly before touching them.
			if (!readOnly) {
				ImageButton btnRemove = new ImageButton(activity);
				btnRemove.setBackgroundResource(R2.drawable.image_button_background);
				btnRemove.setImageResource(R2.drawable.ic_produto_catalogo_remover);
				btnRemove.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClickHandler(View v) throws Exception {
						String idProduto = String.valueOf((Long) v.getTag(R2.id.catalogo_id_produto));
						activity.removerItemAction(idProduto);
						
					}
				});
				lineButtons.addView(btnRemove, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				viewHolder.bntRemove = btnRemove;
				
				Button btnCarrinho = new Button(activity);
				btnCarrinho.setBackgroundResource(R2.drawable.image_button_background);
				btnCarrinho.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_produto_catalogo_icone_add, 0, 0, 0);
				btnCarrinho.setFocusable(false);
				btnCarrinho.setSingleLine();
				btnCarrinho.setEllipsize(TextUtils.TruncateAt.END);
				btnCarrinho.setClickable(true);
				btnCarrinho.setTypeface(typefaceLight);

				btnCarrinho.setOnClickListener(new OnClickListener() {
					public void onClickHandler(View v) throws Exception {
						String idProduto = String.valueOf((Long) v.getTag(R2.id.catalogo_id_produto));
						activity.clickCarrinho(idProduto);
						
					}
				});
				lineButtons.addView(btnCarrinho, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				viewHolder.bntCart = btnCarrinho;
				
			}
			
			layout.addView(lineButtons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
		} else {
			layout = (LinearLayout) convertView;
			viewHolder = (ViewHolder) layout.getTag();
		}
		// Binding starts here and runs for new and recycled cards alike.
		ProdutoCatalogoTO item = this.getItem(position);
		long idProduto = item.getId();
		boolean isItemCarrinho = false;
		try {
			ItemPedidoCatalogoTO pedidoDoProduto = activity.getPedidoDoProduto(idProduto);
			if (pedidoDoProduto != null) {
				// Writes the cart values into the shared item object, so they stay on the list
				// entry for later binds.
				item.setQuantidadeVendida(pedidoDoProduto.getQuantidade());
				item.setUnidadeMedida(pedidoDoProduto.getProdutoEmbalagemComboTO());
			}
		} catch (Exception e) {
			// A failed lookup is handed to the handler and binding goes on with the item's current
			// values.
			AndroidExceptionHandler.handle(e);
		}

		// verificando se o produto e item do carrinho
		if (DecimalUtils.zero().compareTo(item.getQuantidadeVendida()) != 0) {
			isItemCarrinho = true;
		}
		// checando produto do pedido
		if (!isItemCarrinho && activity.isQuantidadeProdutoDoPedido(idProduto)) {
			item.setQuantidadeVendida(activity.getQuantidadeProdutoDoPedido(idProduto));
			isItemCarrinho=true;
			ItemPedidoCatalogoTO itemPedido = new ItemPedidoCatalogoTO();
			itemPedido.setIdProduto(String.valueOf(idProduto));
			itemPedido.setProdutoEmbalagem(item.getUnidadeMedida());
			itemPedido.setQuantidade(item.getQuantidadeVendida());
			try {
				activity.alterarProduto(itemPedido);
			} catch (Exception e) {
				// A failure here is only logged; the card is still shown as being in the cart.
				Log.d(ProdutoCatalogoGradeAdapter.class.getCanonicalName(), "Erro ao adicionar produto do pedido");
			}
		}
		
		// Re-tagged on every bind, since a recycled card and its buttons still carry the previous
		// product's id.
		layout.setTag(R2.id.catalogo_id_produto, idProduto);
		viewHolder.bntInfo.setTag(R2.id.catalogo_id_produto, idProduto);
		viewHolder.bntShare.setTag(R2.id.catalogo_id_produto, idProduto);
	    if (!readOnly) {
			viewHolder.bntCart.setTag(R2.id.catalogo_id_produto, idProduto);
			viewHolder.bntRemove.setTag(R2.id.catalogo_id_produto, idProduto);
		}

		// Uses the same "IMAGEMPRODUTO" key as the grid's scroll listener in the pager adapter.
		ImageLoader.loadImage(activity, ProdutoImagemFile.class, item.getIdImagemPadrao(), "IMAGEMPRODUTO", viewHolder.image);
		viewHolder.text.setText(item.getDescricao());
		if (!readOnly) {
			if (isItemCarrinho) {
				viewHolder.bntRemove.setVisibility(View.VISIBLE);
				// Shows the quantity formatted with 3 decimals, a space and the unit description,
				// and drops the add icon; this needs a non-null unit whenever the product is in
				// the cart.
				viewHolder.bntCart.setText(DecimalUtils.formatar(item.getQuantidadeVendida(),3) + " " + item.getUnidadeMedida().getDescricao());
				viewHolder.bntCart.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			} else {
				viewHolder.bntRemove.setVisibility(View.GONE);
				// The reset is needed because a recycled button may still show another product's
				// quantity and hide its add icon.
				viewHolder.bntCart.setText(null);
				viewHolder.bntCart.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_produto_catalogo_icone_add, 0, 0, 0);
			}
		}
		
		// Set on every bind for the same recycling reason, since the badge view is shared across
		// products.
		if(item.isLancamento()){
			viewHolder.lancamento.setVisibility(View.VISIBLE);
		}else{
			viewHolder.lancamento.setVisibility(View.GONE);
		}

		return layout;
	}
}
