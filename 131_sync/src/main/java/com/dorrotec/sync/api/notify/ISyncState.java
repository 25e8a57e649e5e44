/*
 * Callbacks receiving a sync's final state (STATE_SUCCESS or STATE_FAILED) and a message with a
 * Runnable.
 */
package com.dorrotec.sync.api.notify;

public interface ISyncState {
	
	public final static int STATE_SUCCESS = 1;
	public final static int STATE_FAILED = 2;
	
	public void finalized(int wSyncState);

	public void exibirMensagem(String mensagem, Runnable runnable);
	
}
