/*
 * Adapts a list of invitations for a grid. getView builds a new cell on every call: the photo
 * decoded from the invitation's bytes or a default icon, the name, and the invitation status when
 * there is one. Item ids are the invited user's id.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;

import java.util.List;

/**
 * Grade dos profissionais convidados de um agendamento: foto (ou o icone padrao), nome e a
 * situacao do convite.
 */
public class AgendaProfissionaisConvidadosGradeAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Held by reference, not copied. Changes made by the owner show on the next getView, but this
	 * class does not call notifyDataSetChanged.
	 */
	private final List<AgendaConviteTO> convites;

	public AgendaProfissionaisConvidadosGradeAdapter(Context context, List<AgendaConviteTO> convites) {
		this.context = context;
		this.convites = convites;
	}

	@Override
	public int getCount() {
		return convites.size();
	}

	@Override
	public Object getItem(int position) {
		return convites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Two invitations for the same user would share one id.
		return convites.get(position).getIdUsuario();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AgendaConviteTO convite = convites.get(position);

		// convertView is ignored, so scrolling builds a new cell and decodes the bitmap again each
		// time.
		LinearLayout celula = new LinearLayout(context);
		celula.setOrientation(LinearLayout.VERTICAL);
		celula.setGravity(Gravity.CENTER_HORIZONTAL);
		celula.setPadding(4, 4, 4, 4);

		ImageView foto = new ImageView(context);
		// A 48dp dimension converted to pixels for the current screen, used for both sides of the
		// photo.
		int tamanho = context.getResources().getDimensionPixelSize(R2.dimen.dp_48);
		foto.setLayoutParams(new LinearLayout.LayoutParams(tamanho, tamanho));
		// A null or empty byte array falls back to the default icon. Bytes that BitmapFactory
		// cannot decode give a null bitmap, which leaves the image blank.
		if (convite.getImagem() != null && convite.getImagem().length > 0) {
			foto.setImageBitmap(BitmapFactory.decodeByteArray(convite.getImagem(), 0, convite.getImagem().length));
		} else {
			foto.setImageResource(R2.drawable.ic_atendimento_cliente);
		}
		celula.addView(foto);

		WsLabel nome = new WsLabel(context, convite.getNome());
		nome.setGravity(Gravity.CENTER);
		celula.addView(nome);

		// Only null skips the status label; an empty status still adds a label.
		if (convite.getSituacaoConvite() != null) {
			WsLabel situacao = new WsLabel(context, convite.getSituacaoConvite());
			situacao.setGravity(Gravity.CENTER);
			celula.addView(situacao);
		}
		return celula;
	}
}
