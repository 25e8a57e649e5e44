/*
 * Shows a route's images as full-screen swipeable pages, reading the route id, local id and
 * initial page position from the intent extras. onCreate builds an IRotaFacade for the current
 * user and a RotaImagemVizualizacaoFrame, and registers the frame as a listener on the facade's
 * image event delegator; the frame fills its pages when that delegator calls it back. It also
 * defines a WsViewTask whose background step calls facade.selecionar. finish() removes the same
 * frame from the delegator before closing.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.justificar.imagem.vizualizacao;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.rota.android.api.justificar.RotaJustificativaActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;

import java.util.Date;

@SuppressWarnings("deprecation")
public class RotaImagemVizualizacaoActivity extends ActionBarActivity {

	private RotaImagemVizualizacaoFrame frame;
	private IRotaFacade facade;

	private long idRota;
	private long idLocal;
	/**
	 * Zero-based index of the image to show first; it is handed to the frame, which applies it
	 * once the images arrive.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			getWindow().setFormat(PixelFormat.RGBA_8888);

			Bundle bundle = getIntent().getExtras();
			// With no extras the ids and the position all keep their default 0.
			if (bundle != null) {
				idRota = bundle.getLong(RotaJustificativaActivity.PARAMETRO_ID_ROTA);
				idLocal = bundle.getLong(RotaJustificativaActivity.PARAMETRO_ID_LOCAL);
				position = bundle.getInt("position");
			}
			
			IRotaFacadeFactory factory = ServiceManager.get(IRotaFacadeFactory.class);
			long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			facade = factory.create(idUsuario);
			frame = new RotaImagemVizualizacaoFrame(this, position);
			// The listener must be in place before any image event is fired on the delegator;
			// finish() removes this same frame instance.
			facade.getEventDelegatorImagem().addListener(frame);
			setContentView(frame.getContentView());
			new WsViewTask(this) {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// The current date is passed as the reference date; failures are routed to
						// handleError instead of escaping the worker thread.
						facade.selecionar(idLocal, idRota, new Date());
					} catch (Throwable e) {
						handleError(e);
					}
					return null;
				}
			};
		} catch (Throwable e) {
			handleError(e);
		}
	}

	// NOTE habilita o botao voltar na tela
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		// Returns false for every item; only the toolbar home item has an effect, which is to
		// close the screen.
		return false;
	}

	@Override
	public void finish() {
		// facade is still null if onCreate failed before the factory created it, so unregistering
		// is skipped in that case.
		if (facade != null) {
			try {
				facade.getEventDelegatorImagem().removeListener(frame);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		super.finish();
	}

	public void handleError(final Throwable e) {
		// handleError is called from the background task too, so the report is posted to the UI
		// thread before it is printed and handled.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				e.printStackTrace();
				AndroidExceptionHandler.handle(e);
			}
		});

	}

	public void fecharTela() {
		finish();
	}
}
