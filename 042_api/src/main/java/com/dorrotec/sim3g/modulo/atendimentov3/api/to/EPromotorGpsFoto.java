/*
 * Maps parameter values 1 to 5 to combinations of GPS and photo, and back again.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public enum EPromotorGpsFoto
{
	COM_GPS_COM_FOTO(1),
	COM_GPS_SEM_FOTO(2),
	COM_GPS_XOR_FOTO(3),
	SEM_GPS_COM_FOTO(4),
	SEM_GPS_SEM_FOTO(5);
	
	private final int valorParametro;

	private EPromotorGpsFoto(int valorChave){
		this.valorParametro = valorChave;
	}
	
	public int getValorParametro() {
		return this.valorParametro;
	}
	
	/**
	 * Reverses getValorParametro for 1 to 5; any other value, such as 0 or 9, gives
	 * SEM_GPS_COM_FOTO, the same result as 4.
	 */
	public static EPromotorGpsFoto getByValor(int valorParametro) {
		EPromotorGpsFoto tipo;
		switch (valorParametro) {
			case 1: tipo = COM_GPS_COM_FOTO; break;
			case 2: tipo = COM_GPS_SEM_FOTO; break;
			case 3: tipo = COM_GPS_XOR_FOTO; break;
			case 4: tipo = SEM_GPS_COM_FOTO; break;
			case 5: tipo = SEM_GPS_SEM_FOTO; break;
			default: tipo = SEM_GPS_COM_FOTO;
		}
		return tipo;
	}
	
}
