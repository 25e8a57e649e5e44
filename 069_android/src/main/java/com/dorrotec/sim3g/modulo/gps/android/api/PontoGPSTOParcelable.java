package com.dorrotec.sim3g.modulo.gps.android.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;

/**
 * PontoGpsTO que pode ser passado entre telas (Intent e Bundle), levando a chave, as
 * coordenadas, a ordem e as marcas de edicao do ponto.
 */
public class PontoGPSTOParcelable extends PontoGpsTO implements Parcelable {

	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<PontoGPSTOParcelable> CREATOR = new Parcelable.Creator<PontoGPSTOParcelable>() {
		public PontoGPSTOParcelable createFromParcel(Parcel in) {
			PontoGPSTOParcelable ponto = new PontoGPSTOParcelable(in.readString(), in.readDouble(), in.readDouble(),
					in.readDouble(), in.readLong());
			ponto.setFlag(in.readInt());
			ponto.setVerificado(in.readInt() == 1);
			ponto.setZerarChave(in.readInt() == 1);
			return ponto;
		}

		public PontoGPSTOParcelable[] newArray(int size) {
			return new PontoGPSTOParcelable[size];
		}
	};

	public PontoGPSTOParcelable() {
		super();
	}

	public PontoGPSTOParcelable(String chave, double latitude, double longitude, double altitude, long ordem) {
		super(latitude, longitude);
		setChave(chave);
		setAltitude(altitude);
		setOrdem(ordem);
	}

	/**
	 * Copia o ponto para um PontoGpsTO simples, que pode ser alterado sem mexer neste.
	 */
	public PontoGpsTO toPontoGpsTO() {
		PontoGpsTO to = new PontoGpsTO(getLatitude(), getLongitude());
		to.setChave(getChave());
		to.setAltitude(getAltitude());
		to.setOrdem(getOrdem());
		to.setFlag(getFlag());
		to.setVerificado(isVerificado());
		to.setZerarChave(isZerarChave());
		return to;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getChave());
		dest.writeDouble(getLatitude());
		dest.writeDouble(getLongitude());
		dest.writeDouble(getAltitude());
		dest.writeLong(getOrdem());
		dest.writeInt(getFlag());
		dest.writeInt(isVerificado() ? 1 : 0);
		dest.writeInt(isZerarChave() ? 1 : 0);
	}
}
