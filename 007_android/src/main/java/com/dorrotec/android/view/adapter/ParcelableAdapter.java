/*
 * Wraps any Serializable so it can travel as a Parcelable: writeToParcel stores it with
 * writeSerializable, and CREATOR builds a new wrapper around the object read back by
 * readSerializable.
 */
package com.dorrotec.android.view.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ParcelableAdapter implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<ParcelableAdapter> CREATOR = new Parcelable.Creator<ParcelableAdapter>() {
		@Override
		public ParcelableAdapter[] newArray(int size) {
			return new ParcelableAdapter[size];
		}

		@Override
		public ParcelableAdapter createFromParcel(Parcel source) {
			return new ParcelableAdapter(source.readSerializable());
		}
	};

	protected final Serializable object;

	public ParcelableAdapter(Serializable object) {
		super();
		this.object = object;
	}

	public Serializable getObject() {
		return object;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(object);

	}
}
