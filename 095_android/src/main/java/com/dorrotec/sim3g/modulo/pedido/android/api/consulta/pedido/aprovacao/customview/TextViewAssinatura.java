/*
 * Builds a one-line signature text from a name, an optional date and an optional time, joining the
 * date with a dash and the time with a localized connector word.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.customview;

import android.content.Context;
import android.widget.TextView;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class TextViewAssinatura extends TextView {

	public TextViewAssinatura(Context context) {
		super(context);
	}
	
	/**
	 * With a null date the time is ignored and the text is just the name; with a date but no time
	 * it is the name, a dash and the formatted date.
	 */
	public void setText(String nome, Date data, String hora){
		StringBuilder sb = new StringBuilder();
		sb.append(nome);
		if(data != null){
			sb.append(" - ").append(DateUtil.dateToString(data));
			if(hora != null){
				sb.append(" ").append(AppMessages.get("as")).append(" ").append(hora);
			}
		}
		this.setText(sb.toString());
	}

}
