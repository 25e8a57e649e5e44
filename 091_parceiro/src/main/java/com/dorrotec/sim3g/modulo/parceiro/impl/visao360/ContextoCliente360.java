/*
 * Holds the selected client Parceiro and whether it was set through the 360 setter. The id getters
 * return 0 when no client is set.
 */
package com.dorrotec.sim3g.modulo.parceiro.impl.visao360;

import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class ContextoCliente360{

	private Parceiro clienteSelecionado;
	private boolean is360;
	

	public Parceiro getClienteSelecionado() {
		return clienteSelecionado;
	}

	/**
	 * is360 ends up true only for a non-null client, so passing null clears both fields.
	 */
	public void setCliente360Selecionado(Parceiro clienteSelecionado) {
		this.is360 = false;
		this.clienteSelecionado = clienteSelecionado;

		if(clienteSelecionado != null){
			this.is360 = true;
		}
	}

	/**
	 * Leaves is360 as it was, so an earlier 360 selection still reports true.
	 */
	public void setClienteSelecionado(Parceiro clienteSelecionado) {
		this.clienteSelecionado = clienteSelecionado;
	}
	
	public String getPKParceiro(){
		return String.valueOf(this.getIdParceiro());
	}

	public long getIdParceiro() {
		return clienteSelecionado !=null ? clienteSelecionado.getPK() : 0;
	}


	public boolean is360() {
		return is360;
	}

	
}
