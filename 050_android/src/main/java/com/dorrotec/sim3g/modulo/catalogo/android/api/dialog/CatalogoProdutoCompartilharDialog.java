/*
 * Builds and runs a dialog that previews one catalogue product and shares it through an Android
 * send intent, in either a summary or a detailed mode. The constructor builds the whole view tree
 * and wires the listeners, but the labels, the image pager and the mode switch are filled only in
 * show(), which reads the stored mode back through preencheDadosIniciais. Flipping the switch
 * stores the new mode and calls toogleVisibility, which swaps the single default image for the
 * multi-image gallery and shows or hides each label pair. Confirming runs compartilhar in a
 * WsViewTask; it builds the share text and writes each image as a JPEG file through produtoImage,
 * then closes the dialog. show() locks the screen orientation and dismiss() releases it, so the
 * two must stay paired.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogoimagem.CatalogoImagemHorizontalView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoPagerSlidingTabStrip;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoUtils;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog holding the view references that toogleVisibility and preencheDadosIniciais update after
 * construction; it is created per product, since itemSelecionado is final.
 */
public class CatalogoProdutoCompartilharDialog extends Dialog
{
	/**
	 * Host activity: used as the view context, as the image source (buscarProdutoImage), for the
	 * utilizaGrade flag and for orientation locking.
	 */
	private final ACatalogoActionBarActivity mActivity;
	/**
	 * Product being previewed and shared; preencheDadosIniciais checks it for null, but
	 * getLayoutProdutoImagens already reads its default image id during construction.
	 */
	private final CatalogoProdutoTO itemSelecionado;
	/**
	 * Thumbnail strip, linked to tabsImagens, that is told which pager page and image id are
	 * current each time a page is selected.
	 */
	private CatalogoImagemHorizontalView horizontalScrollView;
	private WsViewPager mViewPagerImagens;
	private CatalogoPagerSlidingTabStrip tabsImagens;
	private WsLabel lblDescricao, lblCodigo, lblCodigoValor, lblCodigoAdicional, lblCodigoAdicionalValor, lblFabricante, lblFabricanteValor;
	private WsLabel lblComplemento, lblComplementoValor, lblObservacao, lblObservacaoValor, lblCor, lblCorValor, lblTamanho, lblTamanhoValor;
	private WsLabel lblGrupoProduto, lblGrupoProdutoValor, lblPesoMedio, lblPesoMedioValor;
	private WsButton btnCancelar, btnConfirmar;
	/**
	 * layoutImagemPrincipal holds the pager gallery that is visible only in detailed mode;
	 * layoutImagemEInformacoes places the images beside or above the information column.
	 */
	private WsLinearLayout mContentView, layoutImagemEInformacoes, layoutImagemPrincipal;
	/**
	 * Single view of the product's default image, shown only in summary mode, matching the one
	 * image that a summary share sends.
	 */
	private WsTouchImageView imagemPrincipal;
	/**
	 * Summary/detailed mode switch; its listener persists the choice and toggles the layout, and
	 * compartilhar receives its state when sharing.
	 */
	private Switch sCompartilhamentoDetalhado;
	
	/**
	 * Builds the view and wires the listeners once; no product data reaches the labels until
	 * show() runs preencheDadosIniciais.
	 */
	public CatalogoProdutoCompartilharDialog(ACatalogoActionBarActivity activity, final CatalogoProdutoTO item)
	{
		super(activity);
		mActivity = activity;
		itemSelecionado = item;
		setTitle(AppMessages.get("sistema.titulo"));
		setContentView(initGUIDialog());
		configureActions();
    }
	
	/**
	 * Sizes the window, fills the data, then re-applies the layout orientation, because the device
	 * may have rotated between construction and showing. Tablets or landscape screens get
	 * widthOfPercent(0.9f); portrait phones get widthOfPercent(1). The final lock keeps the chosen
	 * orientation until dismiss() releases it.
	 */
	@Override
	public void show()
	{
		super.show();
		
		int width;
		if(WsAndroidViewConfiguration.isTablet() || !WsAndroidViewConfiguration.isRetrato())
			width = CatalogoUtils.widthOfPercent(0.9f);
		else
			width = CatalogoUtils.widthOfPercent(1);
		getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

		preencheDadosIniciais();
		if(WsAndroidViewConfiguration.isRetrato())
		{
			layoutImagemEInformacoes.setOrientation(LinearLayout.VERTICAL);
		}
		else
		{
			layoutImagemEInformacoes.setOrientation(LinearLayout.HORIZONTAL);
		}
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	}

	/**
	 * Always runs the base dismiss first, so the orientation is released whether the dialog is
	 * closed by Cancel, by the end of a share or by the system.
	 */
	@Override
	public void dismiss()
	{
		super.dismiss();
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); //libera o aparelho para girar
	}

	/**
	 * Stacks, top to bottom, the mode switch, a separator, the image and information area, and a
	 * footer with two buttons. The image column and the information column each get weight 1, so
	 * they split the space evenly in whichever orientation show() sets.
	 */
	private View initGUIDialog()
	{
		this.mContentView = new WsLinearLayout(mActivity);
		this.mContentView.setBackgroundColor(Color.WHITE);
		this.mContentView.setOrientation(LinearLayout.VERTICAL);
		this.mContentView.setPadding(10, 10, 10, 10);

		this.sCompartilhamentoDetalhado = new Switch(mActivity);
		this.sCompartilhamentoDetalhado.setPadding(0, 5, 0, 5);
		this.sCompartilhamentoDetalhado.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
		this.sCompartilhamentoDetalhado.setText(AppMessages.get("standard.catalogo.compartilhar.lbl.compartilhar.detalhado"));
		// The switch spans the full width above everything else, so changing mode never moves it.
		this.mContentView.addViewMatchWrap(this.sCompartilhamentoDetalhado);
		this.mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));
		
		this.layoutImagemEInformacoes = new WsLinearLayout(mActivity);
		// Only the portrait case is set here; show() sets both cases again every time the dialog
		// opens.
		if(WsAndroidViewConfiguration.isRetrato())
			this.layoutImagemEInformacoes.setOrientation(LinearLayout.VERTICAL);
		this.layoutImagemEInformacoes.setPadding(8, 8, 8, 8);
		
		WsLinearLayout layoutProdutoImagens = getLayoutProdutoImagens();
	 	// The image column comes first, so it sits on the left in landscape and on top in
	 	// portrait.
	 	this.layoutImagemEInformacoes.addViewMatchMatch(layoutProdutoImagens, 1);
		
	 	WsLinearLayout layoutInformacoes = new WsLinearLayout(mActivity);
	 	layoutInformacoes.setOrientation(LinearLayout.VERTICAL);

	 	this.lblDescricao = new WsLabel(mActivity);
	 	layoutInformacoes.addView(this.lblDescricao);
	 	
	 	this.lblCodigo = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.codigo", true);
		layoutInformacoes.addView(this.lblCodigo);
		this.lblCodigoValor = new WsLabel(mActivity);
		layoutInformacoes.addView(this.lblCodigoValor);
		
		this.lblCodigoAdicional = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.codigoadicional", true);
		layoutInformacoes.addView(this.lblCodigoAdicional);
		this.lblCodigoAdicionalValor = new WsLabel(mActivity);
		layoutInformacoes.addView(this.lblCodigoAdicionalValor);
		
		this.lblFabricante = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.fabricante", true);
		layoutInformacoes.addView(this.lblFabricante);
		this.lblFabricanteValor = new WsLabel(mActivity);
		layoutInformacoes.addView(this.lblFabricanteValor);
		
		this.lblGrupoProduto = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.grupoproduto", true);
		layoutInformacoes.addView(this.lblGrupoProduto);
		this.lblGrupoProdutoValor = new WsLabel(mActivity);
		this.lblGrupoProdutoValor.setEnabled(false);
		this.lblGrupoProdutoValor.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(this.lblGrupoProdutoValor);

		this.lblPesoMedio = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.pesomedio", true);
		layoutInformacoes.addView(this.lblPesoMedio);
		this.lblPesoMedioValor = new WsLabel(mActivity);
		this.lblPesoMedioValor.setEnabled(false);
		this.lblPesoMedioValor.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(this.lblPesoMedioValor);
		
		this.lblComplemento = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.complemento", true);
		layoutInformacoes.addView(this.lblComplemento);
		this.lblComplementoValor = new WsLabel(mActivity);
		this.lblComplementoValor.setEnabled(false);
		this.lblComplementoValor.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(this.lblComplementoValor);
		
		this.lblObservacao = new WsLabel(mActivity, "standard.catalogo.compartilhar.lbl.observacao", true);
		layoutInformacoes.addView(this.lblObservacao);
		this.lblObservacaoValor = new WsLabel(mActivity);
		this.lblObservacaoValor.setEnabled(false);
		this.lblObservacaoValor.setTypeface(null, Typeface.NORMAL);
		layoutInformacoes.addView(this.lblObservacaoValor);
		
		// Colour and size labels exist only when the activity uses grades; elsewhere these fields
		// stay null, which is why toogleVisibility null-checks them.
		if(mActivity.utilizaGrade())
		{
			this.lblCor = new WsLabel(mActivity, AppMessages.get("standard.catalogo.compartilhar.lbl.cor"), true);
			layoutInformacoes.addView(this.lblCor);
			this.lblCorValor = new WsLabel(mActivity);
			this.lblCorValor.setEnabled(false);
			this.lblCorValor.setTypeface(null, Typeface.NORMAL);
			layoutInformacoes.addView(this.lblCorValor);
			
			this.lblTamanho = new WsLabel(mActivity, AppMessages.get("standard.catalogo.compartilhar.lbl.tamanhos"), true);
			layoutInformacoes.addView(this.lblTamanho);
			this.lblTamanhoValor = new WsLabel(mActivity);
			this.lblTamanhoValor.setEnabled(false);
			this.lblTamanhoValor.setTypeface(null, Typeface.NORMAL);
			layoutInformacoes.addView(this.lblTamanhoValor);
		}
		
		// The information column scrolls on its own, so long observations or grade lists do not
		// push the images or the footer off screen.
		ScrollView scroll = new ScrollView(mActivity);
		scroll.addView(layoutInformacoes);
		WsLinearLayout layout2 = new WsLinearLayout(mActivity);
		layout2.setOrientation(LinearLayout.VERTICAL);
		layout2.addView(scroll);
		
	 	this.layoutImagemEInformacoes.addViewMatchMatch(layout2, 1);
	 	this.mContentView.addViewMatchMatch(layoutImagemEInformacoes, 1);
	 	
	 	WsLinearLayout layoutRodape = new WsLinearLayout(mActivity);
	 	layoutRodape.setOrientation(LinearLayout.VERTICAL);
	 	layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 2, null));
		
	 	WsLinearLayout layoutBotoesFinais = new WsLinearLayout(mActivity);
	 	layoutBotoesFinais.setPadding(0,10,0,0);
		this.btnCancelar = new WsButton(mActivity, "standard.catalogo.btn.cancelar");
		this.btnCancelar.setTypeface(null, Typeface.NORMAL);
		// Both buttons take weight 1 in a horizontal row, so each one fills half the footer.
		layoutBotoesFinais.addView(this.btnCancelar, WsParamsUtils.matchWrap(1));
		this.btnConfirmar = new WsButton(mActivity, "standard.catalogo.btn.compartilhar");
		this.btnConfirmar.setTypeface(null, Typeface.NORMAL);
		layoutBotoesFinais.addView(this.btnConfirmar, WsParamsUtils.matchWrap(1));
		
		layoutRodape.addViewMatchWrap(layoutBotoesFinais, 0);
		this.mContentView.addViewMatchWrap(layoutRodape, 0);
		
		return this.mContentView;
	}
	
	/**
	 * Builds one container that holds both image modes: the pager gallery with thumbnails and
	 * tabs, and the single zoomable default image. toogleVisibility decides which one is shown.
	 */
	private WsLinearLayout getLayoutProdutoImagens()
	{
		WsLinearLayout layoutProdutoImagens = new WsLinearLayout(mActivity);
		layoutProdutoImagens.setPadding(10, 10, 10, 10);
		
		WsViewPager.Builder builder = new WsViewPager.Builder(mActivity);
		builder.adapter(new WsPagerAdapter())
		.mostrarCabecalho(false);
		
		// The pager starts with an empty adapter; preencheDadosIniciais replaces it with one page
		// per product image.
		mViewPagerImagens = builder.build();
		
		tabsImagens = new CatalogoPagerSlidingTabStrip(mActivity);
		tabsImagens.setShowDivider(false);
		
		layoutImagemPrincipal = new WsLinearLayout(mActivity);
		layoutImagemPrincipal.setOrientation(WsLinearLayout.VERTICAL);
		layoutImagemPrincipal.addViewMatchMatch(mViewPagerImagens, 1);
		
		WsLinearLayout layoutMiniaturas = new WsLinearLayout(mActivity);
		layoutMiniaturas.setOrientation(WsLinearLayout.VERTICAL);
		layoutMiniaturas.setGravity(Gravity.CENTER_HORIZONTAL);
		// The thumbnail strip is handed the tab strip so both follow the same pager.
		horizontalScrollView = new CatalogoImagemHorizontalView(mActivity, tabsImagens, false);
		layoutMiniaturas.addViewWrapWrap(horizontalScrollView);
		layoutImagemPrincipal.addViewMatchWrap(layoutMiniaturas);
		layoutImagemPrincipal.addViewMatchWrap(tabsImagens);
		
		layoutProdutoImagens.addViewMatchMatch(layoutImagemPrincipal);
		
		this.imagemPrincipal = new WsTouchImageView(mActivity);
		this.imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The default image is loaded here at construction, unlike the pager pages, which are
		// loaded in show() or when selected.
		CatalogoUtils.loadImage(mActivity, false, this.itemSelecionado.getIdImagemPadrao(), this.imagemPrincipal, false);
		layoutProdutoImagens.addViewMatchMatch(imagemPrincipal);
		
		return layoutProdutoImagens;
	}
	
	/**
	 * Has to run after initGUIDialog, because it attaches listeners to views that method creates.
	 */
	private void configureActions()
	{
		this.sCompartilhamentoDetalhado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Saves the mode before updating the layout, so preencheDadosIniciais reads this
				// choice the next time a share dialog opens.
				CatalogoConfiguracaoTO.alterarCompartilharDetalhado(isChecked);
				toogleVisibility(isChecked);
			}
		});
		
		this.btnCancelar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CatalogoProdutoCompartilharDialog.this.dismiss();
			}
		});
		
		this.btnConfirmar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The task subclass builds and sends the intent in doInBackground, and in
				// onPostExecute closes the dialog, which also releases the orientation lock.
				new WsViewTask(mActivity)
				{
					@Override
					protected Void doInBackground(Void... params)
					{
						// The switch state is read when the background work runs, not when the
						// button is pressed.
						compartilhar(sCompartilhamentoDetalhado.isChecked());
						return null;
					}
					
					@Override
					public void onPostExecute(Void result)
					{
						super.onPostExecute(result);
						CatalogoProdutoCompartilharDialog.this.dismiss();
					}
				};
			}
		});
	}
	
	/**
	 * Builds and starts one send intent. In summary mode it carries the description, the code and
	 * the default image. In detailed mode it adds the other non-null fields, colours and sizes,
	 * and one JPEG per product image that can be loaded. Every image goes through produtoImage,
	 * which writes a file to external storage.
	 */
	@SuppressWarnings("null")
	private void compartilhar(boolean detalhado)
	{
		Intent sendIntent = new Intent();
		
		List<CatalogoImagemTO> imagemList = this.itemSelecionado.getImagemList();
		
		// Summary mode sends exactly one stream, so ACTION_SEND always fits it.
		if(!detalhado)
		{ //Compartilhamento resumido
			sendIntent.setAction(Intent.ACTION_SEND);
		}
		else
		{ //Compartilhamento detalhado
			// Detailed mode picks the action from the number of product images: one image gives
			// ACTION_SEND, and any other count gives ACTION_SEND_MULTIPLE.
			if(imagemList.size() == 1)
				sendIntent.setAction(Intent.ACTION_SEND);
			else
				sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
		}
		
		//Define o texto com as informações do produto que serão compartilhadas
		String descricaoProd = this.itemSelecionado.getDescricao();
		// The text always starts with the description on its own line, in both modes.
		StringBuffer sb = new StringBuffer(descricaoProd + "\n");
		
		String codigo = this.itemSelecionado.getCodigo();
		// The code line is included in both modes, which matches toogleVisibility showing the code
		// value whatever the switch says.
		if(codigo != null)
		{
			sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.codigo"));
			sb.append(": ");
			sb.append(codigo);
			sb.append("\n");
		}
		
		if(detalhado)
		{
			String codigoAdicional = this.itemSelecionado.getCodigoAdicional();
			if(codigoAdicional != null)
			{
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.codigoadicional"));
				sb.append(": ");
				sb.append(codigoAdicional);
				sb.append("\n");
			}
			ComboTO grupoProduto = this.itemSelecionado.getGrupoProduto();
			if(grupoProduto != null)
			{
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.grupoproduto"));
				sb.append(": ");
				sb.append(grupoProduto.getDescricao());
				sb.append("\n");
			}
			
			BigDecimal pesoMedio = this.itemSelecionado.getPesoMedio();
			// Average weight is listed only when it is non-null and strictly positive, so a zero
			// weight is left out, the same rule toogleVisibility uses for the weight labels.
			if(pesoMedio != null && pesoMedio.compareTo(DecimalUtils.zero()) > 0)
			{
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.pesomedio"));
				sb.append(": ");
				sb.append(DecimalUtils.formatar(pesoMedio, new ConfiguracaoDecimal(2)));
				sb.append("\n");
			}
			
			String complemento = this.itemSelecionado.getComplemento();
			if(complemento != null)
			{
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.complemento"));
				sb.append(": ");
				sb.append(complemento);
				sb.append("\n");
			}
			
			String fabricante = this.itemSelecionado.getFabricante();
			if(fabricante != null)
			{
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.fabricante"));
				sb.append(": ");
				sb.append(fabricante);
				sb.append("\n");
			}
			
			String observacao = this.itemSelecionado.getObservacao();
			if(observacao != null)
			{
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.observacao"));
				sb.append(": ");
				sb.append(observacao);
				sb.append("\n");
			}
			
			CatalogoGradeTO[][] grades = this.itemSelecionado.getGrades();
			// The grade is read as a matrix: row i, column 0 gives a colour, and row 0, column j
			// gives a size. Only cells whose title flag is set and whose description is non-null
			// are listed, each followed by ", ".
			if(mActivity.utilizaGrade() && grades != null)
			{
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.cor"));
				sb.append(": ");
				for(int i = 0; i < grades.length; i++)
				{
					// Colours come from the first cell of each row.
					CatalogoGradeTO to = grades[i][0];
					if(to.getDescricaoCor() != null && to.isTituloCor())
					{
						sb.append(to.getDescricaoCor());
						sb.append(", ");
					}
				}
				sb.append("\n");
				sb.append(AppMessages.get("standard.catalogo.compartilhar.lbl.tamanhos"));
				sb.append(": ");
				// Sizes come from the cells of the first row.
				for(int i = 0; i < grades[0].length; i++)
				{
					CatalogoGradeTO to = grades[0][i];
					if(to.getDescricaoTamanho() != null && to.isTituloTamanho())
					{
						sb.append(to.getDescricaoTamanho());
						sb.append(", ");
					}
				}
				sb.append("\n");
			}
			
			ArrayList<Uri> imageUris = new ArrayList<Uri>();
			Uri bmpUri;
			
			long idImagem;
			// count grows only when an image's bytes are found, so file numbers stay consecutive;
			// with three images where the second is missing, the files are numbered 1 and 2.
			int count = 1;
			for(CatalogoImagemTO to : imagemList)
			{
				idImagem =  to.getIdImagem();
				byte[] img = mActivity.buscarProdutoImagem(idImagem);
				
				if(img != null)
				{
					// Spaces become underscores and the number goes in front, so "Camisa Polo" as
					// the first image gives "1_Camisa_Polo", and produtoImage turns that into
					// "1_Camisa_Polo_produto.jpg".
					bmpUri = produtoImage(img, count +"_"+ descricaoProd.replace(" ", "_"));
					imageUris.add(bmpUri);
					count++;
				}
				else
					System.out.println("Imagem de id ["+idImagem+"] nao encontrada!");
				
			}//for
			int size = imageUris.size();
			if(size > 0)
			{
				// ACTION_SEND expects EXTRA_STREAM to hold a single Uri, and ACTION_SEND_MULTIPLE
				// expects a list, so the extra's type follows the number of files written.
				if(size ==  1)
					sendIntent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
				else
					sendIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
				
			}
			else
				System.out.println("Problemas ao gerar a imagem para o compartilhamento");
		}//if
		else
		{
			// Summary mode shares only the default image, named after the description alone, for
			// example "Camisa_Polo_produto.jpg".
			long idImagemPadrao = this.itemSelecionado.getIdImagemPadrao();
			byte[] img = mActivity.buscarProdutoImagem(idImagemPadrao);
			Uri bmpUri = produtoImage(img, descricaoProd.replace(" ", "_"));
			sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		}
		
		// Text and subject go on in both modes, after the stream extras have been set.
		sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMessages.get("standard.catalogo.compartilhar.assunto"));
		// The MIME type is an image wildcard, since every stream attached is a JPEG written by
		// produtoImage.
		sendIntent.setType("image/*");
		
		mActivity.startActivity(sendIntent);
	}//compartilhar
	
	/**
	 * Makes the visible fields match what compartilhar would send in the given mode. Detailed mode
	 * shows the gallery and hides the single image; summary mode does the reverse. Each label pair
	 * is shown only when the mode is detailed and its value exists, using the same conditions as
	 * compartilhar.
	 */
	private void toogleVisibility(boolean isChecked)
	{
		if(isChecked)
		{
			// Only one image area is visible at a time; the other is GONE, so it takes no space.
			this.layoutImagemPrincipal.setVisibility(View.VISIBLE);
			this.imagemPrincipal.setVisibility(View.GONE);
		}
		else
		{
			this.layoutImagemPrincipal.setVisibility(View.GONE);
			this.imagemPrincipal.setVisibility(View.VISIBLE);
		}
		this.lblDescricao.setText(this.itemSelecionado.getDescricao());
		
		// The code value follows only its null check, because compartilhar sends the code in both
		// modes.
		if(this.itemSelecionado.getCodigo() != null)
			this.lblCodigoValor.setVisibility(View.VISIBLE);
		else
			this.lblCodigoValor.setVisibility(View.GONE);
		
		if(isChecked && this.itemSelecionado.getCodigoAdicional() != null)
		{
			this.lblCodigoAdicional.setVisibility(View.VISIBLE);
			this.lblCodigoAdicionalValor.setVisibility(View.VISIBLE);	
		}
		else
		{
			this.lblCodigoAdicional.setVisibility(View.GONE);
			this.lblCodigoAdicionalValor.setVisibility(View.GONE);	
		}
		
		if(isChecked && this.itemSelecionado.getFabricante() != null)
		{
			this.lblFabricante.setVisibility(View.VISIBLE);
			this.lblFabricanteValor.setVisibility(View.VISIBLE);
		}
		else
		{
			this.lblFabricante.setVisibility(View.GONE);
			this.lblFabricanteValor.setVisibility(View.GONE);
		}
		
		// Group is shown only when its description is also present, a stricter test than
		// compartilhar, which checks only the group object.
		if(isChecked && this.itemSelecionado.getGrupoProduto() != null && this.itemSelecionado.getGrupoProduto().getDescricao() != null)
		{
			this.lblGrupoProduto.setVisibility(View.VISIBLE);
			this.lblGrupoProdutoValor.setVisibility(View.VISIBLE);
		}
		else
		{
			this.lblGrupoProduto.setVisibility(View.GONE);
			this.lblGrupoProdutoValor.setVisibility(View.GONE);
		}
		
		// Hides the weight when it is zero or negative, for example a weight of 0.00.
		if(isChecked &&  this.itemSelecionado.getPesoMedio() != null && this.itemSelecionado.getPesoMedio().compareTo(DecimalUtils.zero()) > 0)
		{
			this.lblPesoMedio.setVisibility(View.VISIBLE);
			this.lblPesoMedioValor.setVisibility(View.VISIBLE);
		}
		else
		{
			this.lblPesoMedio.setVisibility(View.GONE);
			this.lblPesoMedioValor.setVisibility(View.GONE);
		}
		
		if(isChecked && this.itemSelecionado.getObservacao() != null)
		{
			this.lblObservacao.setVisibility(View.VISIBLE);
			this.lblObservacaoValor.setVisibility(View.VISIBLE);
		}
		else
		{
			this.lblObservacao.setVisibility(View.GONE);
			this.lblObservacaoValor.setVisibility(View.GONE);
		}
		
		if(isChecked && this.itemSelecionado.getComplemento() != null)
		{
			this.lblComplemento.setVisibility(View.VISIBLE);
			this.lblComplementoValor.setVisibility(View.VISIBLE);
		}
		else
		{
			this.lblComplemento.setVisibility(View.GONE);
			this.lblComplementoValor.setVisibility(View.GONE);
		}
		
		// All four grade labels are null-checked, because initGUIDialog creates them only when the
		// activity uses grades.
		if(isChecked && mActivity.utilizaGrade() && this.itemSelecionado.getGrades() != null)
		{
			if(this.lblCor != null)
				this.lblCor.setVisibility(View.VISIBLE);
			if(this.lblCorValor != null)
				this.lblCorValor.setVisibility(View.VISIBLE);
			if(this.lblTamanho != null)
				this.lblTamanho.setVisibility(View.VISIBLE);
			if(this.lblTamanhoValor != null)
				this.lblTamanhoValor.setVisibility(View.VISIBLE);
		}
		else
		{
			if(this.lblCor != null)
				this.lblCor.setVisibility(View.GONE);
			if(this.lblCorValor != null)
				this.lblCorValor.setVisibility(View.GONE);
			if(this.lblTamanho != null)
			this.lblTamanho.setVisibility(View.GONE);
			if(this.lblTamanhoValor != null)
			this.lblTamanhoValor.setVisibility(View.GONE);
		}
		
		
	}
	
	/**
	 * Puts the stored mode on the switch, writes each available value into its label, builds the
	 * colour and size lists, applies the visibility rules, and builds one pager page per product
	 * image.
	 */
	private void preencheDadosIniciais()
	{
		// setChecked fires the change listener only when the value actually changes, so the
		// explicit toogleVisibility call further down covers the case where it does not.
		this.sCompartilhamentoDetalhado.setChecked(CatalogoConfiguracaoTO.compartilhamentoDetalhado());
		if(this.itemSelecionado != null)
		{
			this.lblDescricao.setText(this.itemSelecionado.getDescricao());
			this.lblDescricao.setVisibility(View.VISIBLE);
			
			// Null values leave the label text unchanged; toogleVisibility hides those labels
			// anyway.
			if(this.itemSelecionado.getCodigo() != null)
				this.lblCodigoValor.setText(this.itemSelecionado.getCodigo());
			
			if(this.itemSelecionado.getCodigoAdicional() != null)
				this.lblCodigoAdicionalValor.setText(this.itemSelecionado.getCodigoAdicional());
			
			if(this.itemSelecionado.getObservacao() != null)
				this.lblObservacaoValor.setText(this.itemSelecionado.getObservacao());
			
			if(this.itemSelecionado.getComplemento() != null)
				this.lblComplementoValor.setText(this.itemSelecionado.getComplemento());
			
			// Uses the same ConfiguracaoDecimal(2) formatting as the shared text, so the preview
			// and the message show the same number.
			if(this.itemSelecionado.getPesoMedio() != null)
				this.lblPesoMedioValor.setText(DecimalUtils.formatar(this.itemSelecionado.getPesoMedio(), new ConfiguracaoDecimal(2)));
			
			if(this.itemSelecionado.getGrupoProduto() != null && this.itemSelecionado.getGrupoProduto().getDescricao() != null)
				this.lblGrupoProdutoValor.setText(this.itemSelecionado.getGrupoProduto().getDescricao());
			
			CatalogoGradeTO[][] grades = this.itemSelecionado.getGrades();
			// Needs lblCorValor and lblTamanhoValor, which exist only when utilizaGrade() was true
			// while initGUIDialog ran.
			if(mActivity.utilizaGrade() && grades != null)
			{
				StringBuilder sbCor = new StringBuilder();
				
				// Collects colours from column 0 of each row, with the same title-flag filter that
				// compartilhar uses.
				for(int i = 0; i < grades.length; i++)
				{
					CatalogoGradeTO to = grades[i][0];
					if(to.getDescricaoCor() != null && to.isTituloCor())
					{
						sbCor.append(to.getDescricaoCor());
						sbCor.append(", ");
					}//if
				}//for
				
				sbCor.append("\n");
				String strCor = sbCor.toString();
				
				// Cuts the text at the last ", ", which drops both the trailing separator and the
				// newline: "Azul, Verde, \n" has its last ", " at index 11 and becomes "Azul,
				// Verde". With no colours the text is "\n", lastIndexOf gives -1, Math.max turns
				// that into 0, and the label is empty.
				this.lblCorValor.setText(strCor.substring(0, Math.max(0, strCor.lastIndexOf(", "))));
				
				StringBuilder sbTamanho = new StringBuilder();
				
				// Collects sizes from row 0 across the columns, trimmed the same way as the
				// colours.
				for(int i = 0; i < grades[0].length; i++)
				{
					CatalogoGradeTO to = grades[0][i];
					if(to.getDescricaoTamanho() != null && to.isTituloTamanho())
					{
						sbTamanho.append(to.getDescricaoTamanho());
						sbTamanho.append(", ");
					}//if
				}//for
				sbTamanho.append("\n");
				String strTamanho = sbTamanho.toString();
				
				// Same trimming as the colour label: "P, M, \n" becomes "P, M".
				this.lblTamanhoValor.setText(strTamanho.substring(0, Math.max(0, strTamanho.lastIndexOf(", "))));
			}
			
			// Runs after every label has its text, so a visible label never shows a stale or empty
			// value from an earlier state.
			toogleVisibility(CatalogoConfiguracaoTO.compartilhamentoDetalhado());
			
			final List<CatalogoImagemTO> imagemList = this.itemSelecionado.getImagemList();
			int size = imagemList.size();
			int idPagina = 0;
			final WsPagerAdapter wsPagerAdapter = new WsPagerAdapter();
			// Creates one zoomable view per image, with the page index as its view id and pager
			// key. Only page 0 has its bitmap loaded now; the others are loaded when their page is
			// selected.
			for(; idPagina < size; idPagina++)
			{
				WsTouchImageView imagemPrincipal = new WsTouchImageView(mActivity);
				imagemPrincipal.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				// The first page also becomes the thumbnail strip's current image, so the strip
				// and the pager start on the same picture.
				if(idPagina == 0)
				{
					CatalogoImagemTO ciTO = imagemList.get(idPagina);
					long idImagemPadrao = ciTO.getIdImagem();
					horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
					horizontalScrollView.setImagemList(imagemList);
					CatalogoUtils.loadImage(mActivity, false, idImagemPadrao, imagemPrincipal, false);
				}
				imagemPrincipal.setId(idPagina);
				wsPagerAdapter.addView(idPagina, imagemPrincipal);
			}
			
			// The adapter is set only after all pages exist, and the tab strip is linked to the
			// pager after that.
			mViewPagerImagens.setAdapter(wsPagerAdapter);
			
			tabsImagens.setViewPager(mViewPagerImagens);
			tabsImagens.setShowDivider(false);
			tabsImagens.setIndicatorColor(Color.TRANSPARENT);
			
			// The listener is set on the tab strip, not on the pager, which suggests the strip
			// forwards page changes once it is linked by setViewPager.
			tabsImagens.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
			{
				@Override
				public void onPageSelected(int position)
				{					
					// Pages are looked up by position, the same key they were stored under, so
					// imagemList.get(position) belongs to the same page.
					View view = wsPagerAdapter.getView(position);
					WsTouchImageView imagemPrincipal = (WsTouchImageView) view;
					
					CatalogoImagemTO ciTO = imagemList.get(position);
					long idImagemPadrao = ciTO.getIdImagem();
					horizontalScrollView.setImagemPrincipal(imagemPrincipal, idImagemPadrao);
					horizontalScrollView.setImagemList(imagemList);
					CatalogoUtils.loadImage(mActivity, false, idImagemPadrao, imagemPrincipal, false);
					imagemPrincipal.setAdjustViewBounds(true);
				}
				
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
				
				@Override
				public void onPageScrollStateChanged(int state) {}
			});
		}
	}
	
	/**
	 * Decodes the stored bytes, re-encodes them as a JPEG at quality 40, and writes the result to
	 * a file named nomeProduto plus "_produto.jpg" in the sim3gImgTemp folder on external storage.
	 * Returns a file Uri, or null when any step fails.
	 */
	public Uri produtoImage(byte[] img, String nomeProduto)
	{
		Uri bmpUri = null;
		
		try
		{
			// Full decode of the stored bytes; if they cannot be decoded, the next line fails and
			// the catch leaves the Uri null.
			Bitmap _bitmapScaled = BitmapFactory.decodeByteArray(img, 0, img.length);
			
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			_bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
			
			// mkdirs creates the folder on the first call and does nothing when it already exists.
			File folder = new File(Environment.getExternalStorageDirectory()+"/sim3gImgTemp");
			folder.mkdirs();
			
			final String extStorageDirectory = folder.toString();
			
			// '/' is removed, not replaced, so "Caixa 1/2" after the caller's underscore step
			// becomes "Caixa_12".
			String nomeArquivo = nomeProduto;
			if(nomeArquivo.contains("/"))
				nomeArquivo = nomeArquivo.replaceAll("/", ""); // nao permite o '/' em nome de arquivos
			
			// Names depend only on the product description and the index, so sharing the same
			// product again writes to the same files.
			File arquivo = new File(extStorageDirectory + File.separator + nomeArquivo + "_produto.jpg");
			
			// createNewFile returns false when the file already exists; FileOutputStream then
			// truncates it, so the new JPEG replaces the old one.
			arquivo.createNewFile();
			FileOutputStream saida = new FileOutputStream(arquivo);
			saida.write(bytes.toByteArray());
			saida.close();

			bmpUri = Uri.fromFile(arquivo);

		}
		catch(Throwable e)
		{
			// Any failure, such as bad image bytes or an unwritable folder, is passed to
			// AndroidExceptionHandler and the method returns null instead of throwing.
			AndroidExceptionHandler.handle(e);
		}
		
		return bmpUri;
	}
}
