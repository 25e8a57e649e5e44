/*
 * Mutable holder for image bytes, a description, GPS coordinates and a key, and it can be written
 * to and rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order; Android rebuilds instances through CREATOR.
 */
package com.dorrotec.android.view.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotec.util.api.IImagem;

import java.math.BigDecimal;

/**
 * Imagem avulsa (bytes, descricao e posicao GPS) com uma chave, que pode passar entre telas
 * como Parcelable.
 */
public class ImagemImp implements IImagem, Parcelable {

	private static final long serialVersionUID = 1L;

	private String chave;
	private byte[] imagem;
	private String descricao;
	private BigDecimal latitude;
	private BigDecimal longitude;
	private BigDecimal altitude;

	public ImagemImp() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
	 * the same place in both.
	 */
	protected ImagemImp(Parcel in) {
		chave = in.readString();
		// A null array written by writeByteArray comes back as null here.
		imagem = in.createByteArray();
		descricao = in.readString();
		// The BigDecimal values travel by Java serialization, and null survives the round trip.
		latitude = (BigDecimal) in.readSerializable();
		longitude = (BigDecimal) in.readSerializable();
		altitude = (BigDecimal) in.readSerializable();
	}

	public static final Creator<ImagemImp> CREATOR = new Creator<ImagemImp>() {
		@Override
		public ImagemImp createFromParcel(Parcel in) {
			return new ImagemImp(in);
		}

		@Override
		public ImagemImp[] newArray(int size) {
			return new ImagemImp[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(chave);
		dest.writeByteArray(imagem);
		dest.writeString(descricao);
		dest.writeSerializable(latitude);
		dest.writeSerializable(longitude);
		dest.writeSerializable(altitude);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	@Override
	public byte[] getImagem() {
		// Returns the stored array itself, so changes a caller makes to it also change this
		// object.
		return imagem;
	}

	@Override
	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	@Override
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public BigDecimal getLatitude() {
		return latitude;
	}

	@Override
	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	@Override
	public BigDecimal getLongitude() {
		return longitude;
	}

	@Override
	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	@Override
	public BigDecimal getAltitude() {
		return altitude;
	}

	@Override
	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}
}
