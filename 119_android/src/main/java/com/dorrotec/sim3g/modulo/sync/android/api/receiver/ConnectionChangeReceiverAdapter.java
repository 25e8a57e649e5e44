/*
 * Links a SincronizacaoActivity to connectivity changes. It wraps itself in a
 * ConnectionChangeReceiver that register attaches to CONNECTIVITY_CHANGE broadcasts on the
 * activity. A disconnected callback cancels the activity's sync; the other connection states do
 * nothing.
 */
package com.dorrotec.sim3g.modulo.sync.android.api.receiver;

import android.content.IntentFilter;

import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.vm.dalvik.impl.service.ConnectionChangeReceiver;
import com.dorrotec.vm.dalvik.impl.service.IConnectionChangeListener;

/**
 * 
 * Adapter para receiver de mudanca de conexao
 *
 */
public class ConnectionChangeReceiverAdapter implements IConnectionChangeListener {

	private final SincronizacaoActivity activity;

	private final ConnectionChangeReceiver connectionChangeReceiver;

	public ConnectionChangeReceiverAdapter(final SincronizacaoActivity activity) {
		this.activity = activity;
		this.connectionChangeReceiver = new ConnectionChangeReceiver(this);
	}

	/**
	 * Registrar o receiver
	 */
	public void register() {
		this.activity.registerReceiver(connectionChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
	}

	/**
	 * Remover o receiver
	 */
	public void unregister() {
		try {
			// Unregistering a receiver that was never registered throws IllegalArgumentException,
			// which is only logged as a warning, so calling unregister before register or twice
			// does not fail.
			this.activity.unregisterReceiver(connectionChangeReceiver);
		} catch (final java.lang.IllegalArgumentException x) {
			Log.getLogger(getClass()).warn("Tentado remover receiver de rede, porém o mesmo ainda não foi registrado, isso não representa um problema");
		}
	}

	@Override
	public void connecting() {}

	@Override
	public void connected() {}

	@Override
	public void disconnecting() {}

	@Override
	public void disconnected() {
		activity.cancelarSync();
	}
}
