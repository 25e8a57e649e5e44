/*
 * Shows the stored images of one product and lets the user share them. onCreate reads the product
 * id, passed as a string, and a share flag from the intent extras. It loads the image list through
 * the product facade and hands it to ProdutoImagemFrame. When the user shares, each non-null image
 * is decoded and inserted into the media store, and the resulting URIs are kept in
 * imagemCompartilhamento. removerImagensCompartilhadas deletes them again before each new share
 * and when the share activity returns.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.imagem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.facade.IProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ProdutoImagemActivity extends ActionBarActivity {

	public class OpcaoMenu {
		public static final int AJUDA			= 20;
		public static final int COMPARTILHAR 	= 30;
	};

	private IProdutoFacade facade;
	private ProdutoImagemFrame tela;
	private long idProduto;
	private List<ProdutoImagemTO> imagem;
	private boolean habilitarCompartilhamento;
	/**
	 * URIs of images inserted into the media store for the current share; only
	 * removerImagensCompartilhadas clears it.
	 */
	private ArrayList<Uri> imagemCompartilhamento = new ArrayList<Uri>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle params = getIntent().getExtras();
		String id = params.getString("idProduto");
		this.habilitarCompartilhamento = params.getBoolean("habilitarCompartilhamento");

		// The id comes in as a string extra, not a long, so it must be a decimal string such as
		// "42" for Long.parseLong to accept it.
		idProduto = Long.parseLong(id);
		IProdutoFacadeFactory factory = ServiceManager.get(IProdutoFacadeFactory.class);

		try {
			facade = factory.create();
			imagem = facade.buscaProdutoImagem(idProduto);
		} catch (NumberFormatException e) {
			AndroidExceptionHandler.handle(e);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		// The frame builds its whole view tree in its constructor, so the image list must already
		// be loaded at this point.
		tela = new ProdutoImagemFrame(this, imagem);

		setContentView(tela.getRootView());

		exibirTutorial(tela, EWSTutorialTela.CON_PRODUTOS_Listagem.toString(), true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The share button is added only when the caller set habilitarCompartilhamento to true;
		// the help button is added in every case.
		if (this.habilitarCompartilhamento) {
			MenuItem btnCompartilhar = menu.add(0, OpcaoMenu.COMPARTILHAR, 10, AppMessages.get("label.compartilhar"));
			btnCompartilhar.setIcon(R2.drawable.ic_share_grey_36dp);
			MenuItemCompat.setShowAsAction(btnCompartilhar, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}

		MenuItem btnAjuda = menu.add(0, OpcaoMenu.AJUDA, 10, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every return from the share intent deletes the images that were inserted into the media
		// store for sharing, whatever the result code.
		removerImagensCompartilhadas();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case OpcaoMenu.AJUDA:
				exibirTutorial(tela, EWSTutorialTela.CON_PRODUTOS_Listagem.toString(), false);
				break;
			case OpcaoMenu.COMPARTILHAR:
				compartilharImagem();
				break;
			default:
				break;
		}
		return false;
	}

	public void compartilharImagem() {
		try {
			// Deletes leftovers from an earlier share so the list holds only the URIs of this
			// share.
			removerImagensCompartilhadas();

			Intent sendIntent = new Intent();
			ProdutoTO produtoTO = facade.buscaProduto(idProduto);

			// The action is chosen from the size of imagem: exactly one entry uses ACTION_SEND,
			// any other size uses ACTION_SEND_MULTIPLE.
			if (imagem.size() == 1) {
				sendIntent.setAction(Intent.ACTION_SEND);
			} else {
				sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
			}

			int count = 1;
			for (ProdutoImagemTO produtoImagemTO : imagem) {
				byte[] img = produtoImagemTO.getImagem();
				if (img != null) {
					String s = produtoTO.getDescricao().replace(" ", "_");

					Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
					// Titles are numbered from 1, counting only non-null images, with spaces in
					// the description replaced by underscores; for the description "Bolo de milho"
					// they are "1_Bolo_de_milho", "2_Bolo_de_milho", and so on.
					String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, (count) + "_" + s, "");

					Uri uri = Uri.parse(path);
					imagemCompartilhamento.add(uri);

					count++;
				}
			}

			int size = imagemCompartilhamento.size();
			if (size > 0) {
				if (size == 1) {
					// A single image goes in as one Uri; several go in as the whole ArrayList.
					sendIntent.putExtra(Intent.EXTRA_STREAM, imagemCompartilhamento.get(0));
				} else {
					sendIntent.putExtra(Intent.EXTRA_STREAM, imagemCompartilhamento);
				}
			} else {
				System.out.println("Problemas ao gerar a imagem para o compartilhamento");
			}

			sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppMessages.get("produto.imagem.compartilhamento.assunto", produtoTO.getDescricao()));
			sendIntent.setType("image/*");
			// Started for a result so that onActivityResult runs when the target activity returns,
			// which triggers the cleanup of the inserted images.
			startActivityForResult(sendIntent, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes each inserted image through the content resolver, then empties the list so the same
	 * URIs are not deleted twice.
	 */
	private void removerImagensCompartilhadas() {
		if (imagemCompartilhamento.size() > 0) {
			for (Uri uri : imagemCompartilhamento) {
				ProdutoImagemActivity.this.getContentResolver().delete(uri, null, null);
			}
			imagemCompartilhamento.clear();
		}
	}
}
