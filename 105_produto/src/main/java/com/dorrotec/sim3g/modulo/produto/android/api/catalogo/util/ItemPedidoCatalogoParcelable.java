/*
 * Wraps an ItemPedidoCatalogoTO so it can travel in an Android Parcel, writing product id,
 * quantity and packaging combo id as three strings and reading them back in that same order. A
 * parcel-built item carries a ComboTO holding only the id and the literal description "Null".
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;
import java.math.BigDecimal;

public class ItemPedidoCatalogoParcelable extends ItemPedidoCatalogoTO implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	public ItemPedidoCatalogoParcelable(String idProduto, BigDecimal quantidade,
			ComboTO unidadeMedida) {
		super(idProduto, quantidade, unidadeMedida);
	}
	
	public ItemPedidoCatalogoParcelable(ItemPedidoCatalogoTO to) {
		super(to.getIdProduto(), to.getQuantidade(), to.getProdutoEmbalagemComboTO());
	}
	
	public ItemPedidoCatalogoParcelable(Parcel in) {
		// Reads must follow writeToParcel's order; the quantity string must parse as a BigDecimal
		// and the combo id as a long.
		super(in.readString(), new BigDecimal(in.readString()), new ComboTO(Long.parseLong(in.readString()), "Null"));
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getIdProduto());
		dest.writeString(getQuantidade().toString());
		// Written as text, so the Parcel constructor parses it back with Long.parseLong.
		dest.writeString(getProdutoEmbalagemComboTO().getId());
	}
	
	public static final Parcelable.Creator<ItemPedidoCatalogoParcelable> CREATOR = new Parcelable.Creator<ItemPedidoCatalogoParcelable>() {

		@Override
		public ItemPedidoCatalogoParcelable createFromParcel(Parcel in) {
			return new ItemPedidoCatalogoParcelable(in);
		}

		@Override
		public ItemPedidoCatalogoParcelable[] newArray(int size) {
			return new ItemPedidoCatalogoParcelable[size];
		}

	};

}
