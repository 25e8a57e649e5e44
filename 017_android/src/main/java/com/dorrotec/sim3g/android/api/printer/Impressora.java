package com.dorrotec.sim3g.android.api.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.WsAndroidImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The order's printout. It lays out on a page the logo (IMAGEMLOGO: the image that the caller
 * left as imagem_temp.png in the cache, aligned by ALINHAMENTOLOGO, 0 left, 1 centre, 2 right),
 * the text (IMPRESSAO), the signature (ASSINATURADIGITAL, and ASSINATURA as a Base64 PNG) and the
 * footer (RODAPE), with ESPACOENTRELINHAS between the lines; the text's "{s}...{/s}" parts are set
 * in the small type. The page is shown and handed to the device's printer through Android's
 * printing.
 */
public class Impressora extends ClassLoaderActivity {

	private static final String INICIO_PEQUENO = "{s}";
	private static final String FIM_PEQUENO = "{/s}";

	private LinearLayout pagina;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		float espaco = Float.parseFloat(extras.getString("ESPACOENTRELINHAS", "0"));

		pagina = new LinearLayout(this);
		pagina.setOrientation(LinearLayout.VERTICAL);
		pagina.setBackgroundColor(0xFFFFFFFF);
		if (extras.containsKey("IMAGEMLOGO")) {
			File pasta = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
			adicionarImagem(BitmapFactory.decodeFile(new File(pasta, "imagem_temp.png").getPath()), extras.getString("ALINHAMENTOLOGO", "1"));
		}
		adicionarTexto(extras.getString("IMPRESSAO"), espaco);
		adicionarTexto(extras.getString("ASSINATURADIGITAL"), espaco);
		if (extras.getString("ASSINATURA") != null) {
			adicionarImagem(WsAndroidImageUtil.convertStringToBitmap(extras.getString("ASSINATURA")), "1");
		}
		adicionarTexto(extras.getString("RODAPE"), espaco);

		ScrollView rolagem = new ScrollView(this);
		rolagem.addView(pagina);
		setContentView(rolagem);

		// Printed once the page has its size; a restored screen was printed already.
		if (savedInstanceState == null) {
			pagina.post(new Runnable() {
				@Override
				public void run() {
					PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
					printManager.print(getTitle().toString(), new PaginaAdapter(), null);
				}
			});
		}
	}

	/** A missing image (null) leaves no room. */
	private void adicionarImagem(Bitmap imagem, String alinhamento) {
		if (imagem == null) {
			return;
		}
		ImageView view = new ImageView(this);
		view.setImageBitmap(imagem);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = "0".equals(alinhamento) ? Gravity.LEFT : "2".equals(alinhamento) ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		pagina.addView(view, params);
	}

	/** Each part of the text in its type: the "{s}...{/s}" parts small, the rest normal. */
	private void adicionarTexto(String texto, float espaco) {
		boolean pequeno = false;
		while (texto != null && !texto.isEmpty()) {
			int fim = texto.indexOf(pequeno ? FIM_PEQUENO : INICIO_PEQUENO);
			String parte = fim < 0 ? texto : texto.substring(0, fim);
			if (!parte.isEmpty()) {
				TextView view = new TextView(this);
				view.setTypeface(Typeface.MONOSPACE);
				view.setTextColor(0xFF000000);
				view.setTextSize(TypedValue.COMPLEX_UNIT_SP, pequeno ? 8 : 12);
				view.setLineSpacing(espaco, 1);
				view.setText(parte);
				pagina.addView(view);
			}
			texto = fim < 0 ? null : texto.substring(fim + (pequeno ? FIM_PEQUENO : INICIO_PEQUENO).length());
			pequeno = !pequeno;
		}
	}

	/** The page as the screen lays it out, scaled to the paper's width and cut into its heights. */
	private class PaginaAdapter extends PrintDocumentAdapter {

		private PrintAttributes atributos;

		@Override
		public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
			atributos = newAttributes;
			callback.onLayoutFinished(new PrintDocumentInfo.Builder(getTitle().toString()).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
		}

		@Override
		public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
			PrintedPdfDocument documento = new PrintedPdfDocument(Impressora.this, atributos);
			try {
				Rect area = documento.getPageContentRect();
				float escala = (float) area.width() / pagina.getWidth();
				int altura = (int) (area.height() / escala);
				for (int i = 0; i * altura < pagina.getHeight(); i++) {
					PdfDocument.Page folha = documento.startPage(i);
					Canvas canvas = folha.getCanvas();
					canvas.translate(area.left, area.top);
					canvas.scale(escala, escala);
					canvas.translate(0, -i * altura);
					canvas.clipRect(0, i * altura, pagina.getWidth(), (i + 1) * altura);
					pagina.draw(canvas);
					documento.finishPage(folha);
				}
				documento.writeTo(new FileOutputStream(destination.getFileDescriptor()));
				callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
			} catch (IOException e) {
				callback.onWriteFailed(e.getMessage());
			} finally {
				documento.close();
			}
		}
	}
}
