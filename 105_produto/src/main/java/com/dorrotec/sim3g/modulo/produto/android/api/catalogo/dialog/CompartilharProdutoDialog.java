/*
 * Shares catalog product descriptions and images with other apps through Android send intents. The
 * first constructor offers a menu with a simple share (description plus one image) and a detailed
 * share (name, titled information lines and every product image). The second constructor shares
 * all products of several catalog pages on a background thread, behind a progress dialog. Every
 * path turns image bytes into JPEG files through produtoImage and attaches their file Uris. The
 * context must implement ICatalogoActivity so the facade can be reached.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.ICatalogoActivity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.InformacaoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoPaginaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompartilharProdutoDialog
{
	public static final int ID_RB_DETALHADO = 1;
	public static final int ID_RB_SIMPLES = 2;

	public CompartilharProdutoDialog(Context context, String idProduto)
	{
		
		WsContextMenu menu = new WsContextMenu(context);
		menu.setCancelable(true);
		menu.setDialogTitle("label.compartilhar");
		// Both items use group 0; the listeners are built here but their work runs only when an
		// item is tapped.
		menu.addItem(0, AppMessages.get("label.simples"), simples(context, idProduto));
		menu.addItem(0, AppMessages.get("label.detalhado"), detalhado(context, idProduto));
		menu.show();
	}

	public CompartilharProdutoDialog(final Context context, final List<ProdutoCatalogoPaginaTO> produtos)
	{
		// Shown on the calling thread and dismissed at the end of the worker thread's run.
		WsDialog.showProgressDialog(context, "label.aguarde.pontuado");
		// Loading images from the facade and writing the files happen off the UI thread.
		new Thread(){
			public void run() {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
				ArrayList<Uri> imageUris = new ArrayList<Uri>();
				StringBuffer descricaoProdutos = new StringBuffer();
				// Keyed by product id, so a product that appears on several pages is described and
				// attached only once; pages [A,B] and [B,C] yield A, B, C.
				Map<Long,Long> mapPrevinirRepetidos = new HashMap<Long, Long>(0);
				
				AndroidFileConfiguration fileService = (AndroidFileConfiguration) ServiceManager.get(IFileConfigurationService.class);
				String s = fileService.getImagemDir() + ProdutoImagem.class.getSimpleName() + File.separator; 
				
				for(ProdutoCatalogoPaginaTO item : produtos)
				{
					List<ProdutoCatalogoTO> prodList = item.getProdutos();
					for(ProdutoCatalogoTO prod : prodList)
					{
						if(!mapPrevinirRepetidos.containsKey(prod.getId()))
						{
							mapPrevinirRepetidos.put(prod.getId(), prod.getId());
							descricaoProdutos.append(prod.getDescricao()+"\n");
							byte[] img = ((ICatalogoActivity) context).getFacade().getImagemDoProduto(prod.getId());
							try {
								imageUris.add(produtoImage(img, prod.getDescricao()));
							} catch (IOException e) {
								Log.getLogger(getClass()).error("Erro ao converter imgem de produto", e);
							}
						}
					}
				}
				
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMessages.get("catalogo.produtos.compartilhamento.assunto"));
				sendIntent.putExtra(Intent.EXTRA_TEXT, descricaoProdutos.toString());
				
				sendIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
				
				sendIntent.setType("image/*");
				context.startActivity(sendIntent);
				
				WsDialog.dismissProgressDialog();
			};
		}.start();
	}

	/**
	 * Shares a single image with the product description, which serves both as the text and as the
	 * file name; idProduto must parse as a long.
	 */
	public WsContextMenu.OnItemClickListener simples(final Context context, final String idProduto)
	{
		return new WsContextMenu.OnItemClickListener()
		{
			public void onItemClick() throws Exception
			{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);

				String descricaoProd = ((ICatalogoActivity) context).getFacade().getDescricaoDoProduto(idProduto);
				sendIntent.putExtra(Intent.EXTRA_TEXT, descricaoProd);
				
				byte[] img = ((ICatalogoActivity) context).getFacade().getImagemDoProduto(Long.parseLong(idProduto));
				
				Uri bmpUri = produtoImage(img, descricaoProd);
				
				sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
				
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMessages.get("catalogo.produtos.compartilhamento.assunto"));
				sendIntent.setType("image/*");
				context.startActivity(sendIntent);
				
			}
		};
	}

	/**
	 * Builds a text of the product name followed by one line per information item, with the title
	 * written directly before its description, and attaches every stored image of the product.
	 */
	public WsContextMenu.OnItemClickListener detalhado(final Context context, final String idProduto)
	{
		return new WsContextMenu.OnItemClickListener()
		{
			public void onItemClick() throws  Exception
			{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
				HashMap<String, List<InformacaoProdutoTO>> descricaoProd = ((ICatalogoActivity) context).getFacade().getInformcoesDoProduto(idProduto);
				// Looks up the list under the same id that was used for the query; a map without
				// that key yields null.
				List<InformacaoProdutoTO> descricaoList = descricaoProd.get(idProduto);
				String nomeProduto = ((ICatalogoActivity) context).getFacade().getDescricaoDoProduto(idProduto);
				StringBuffer descricao = new StringBuffer(nomeProduto + "\n");
				for(int i=0;i<descricaoList.size();i++)
				{
					InformacaoProdutoTO item = descricaoList.get(i);
					descricao.append(item.getTitulo());
					descricao.append(item.getDescricao()+"\n");
				}
				
				sendIntent.putExtra(Intent.EXTRA_TEXT, descricao.toString());
				
				ArrayList<Uri> imageUris = new ArrayList<Uri>();
				List<ProdutoImagem> imgs = ((ICatalogoActivity) context).getFacade().getImagensDoProduto(Long.parseLong(idProduto));
					
				int indiceImagem = 0;
				for(ProdutoImagem produtoImagem : imgs)
				{
					byte[] img = produtoImagem.getImagem().getImagem();
					// The post-increment numbers the files from zero, so the first image is
					// written as "name_0_produto.jpg" and later ones do not overwrite it.
					imageUris.add(produtoImage(img, nomeProduto + "_" + indiceImagem++));
				}
				
				sendIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
				
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMessages.get("catalogo.produtos.compartilhamento.assunto"));
				sendIntent.setType("image/*");
				context.startActivity(sendIntent);
				
			}
		};
	}

	/**
	 * Decodes the bytes, re-encodes them as JPEG at quality 40, writes the result to the
	 * sim3gImgTemp folder on external storage and returns a file Uri. A later call with the same
	 * name replaces the earlier file.
	 */
	public Uri produtoImage(byte[] img, String nomeProduto) throws IOException
	{
		Bitmap _bitmapScaled = BitmapFactory.decodeByteArray(img, 0, img.length);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		_bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
		
			File folder = new File(Environment.getExternalStorageDirectory() + "/sim3gImgTemp");
			// mkdirs does nothing when the folder already exists.
			folder.mkdirs();
			
			String extStorageDirectory = folder.toString();
			
			String s = nomeProduto;
			// Slashes are removed because they would be read as subdirectories; "Caixa 1/2"
			// becomes "Caixa 12_produto.jpg".
			if(nomeProduto.contains("/"))
				s = nomeProduto.replaceAll("/", "");
			
			File f = new File(extStorageDirectory + File.separator + s + "_produto.jpg");
			f.createNewFile();
			// FileOutputStream truncates an existing file, so the content is replaced even when
			// createNewFile found the file already present.
			FileOutputStream fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();
			return Uri.fromFile(f);
	}
}
