package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Estende Adapter customizando a construção da View.<br/>
 * Itens ativos usam cor padrão e ícone; itens inativos usam cor opaca e ícone em escala de cinza.
 */
public class WsSearchDialogAdapter extends ArrayAdapter<ComboTO> {

	private Context		 context;

	/**
	 * Id given to the TextView in createView so getView can find it the first time a row is built.
	 */
	private final int	ID_DESCRIPTION = 1000;

	private Drawable	icon;

	private Drawable	grayScaleIcon;

	public WsSearchDialogAdapter(Context context, List<ComboTO> objects, Drawable icon) {
		super(context, android.R.layout.simple_spinner_dropdown_item, objects);
		setContextAtual(context);

		this.icon = icon;

		//Cria um ícone em escala de cinza para itens inativos
		this.grayScaleIcon = icon != null ? convertToGrayscale(icon) : null;
	}

	/**
	 * Constrói a View que faz parte da lista de opções selecionáveis.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView();
			// The TextView is kept as the row's tag so recycled rows skip the lookup. The cast at
			// the later getTag call relies on this tag.
			convertView.setTag((TextView) convertView.findViewById(ID_DESCRIPTION));
		}
		//getItem retorna um ComboTO
		final ComboTO to = getItem(position);

		final TextView txt = (TextView) convertView.getTag();
		txt.setText(to.getDescricao());

		// This starting value is kept only when getIdLong throws on a non-numeric id. It is
		// neither 0 nor MIN_VALUE, so such items are shown as selectable options.
		long id = Long.MAX_VALUE;

		try {
			if (to.getId() != null) {
				id = to.getIdLong();
			} else {
				id = 0;
			}
		} catch (NumberFormatException nfe) {
			//Id não numérico é tratado como opção de seleção
		}

		// Ids 0 and Long.MIN_VALUE (a null id becomes 0) mark grouping rows. They always get black
		// text and no icon, whatever isAtivo returns.
		if (id == 0 || id == Long.MIN_VALUE) {
			//Trata agrupamento sem ação
			txt.setTextColor(Color.BLACK);
			txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			//Trata opções de seleção
			if (to.isAtivo()) {
				//Coloração padrão
				txt.setTextColor(Color.BLACK);
				//Se o ComboTO atual tem ícone, e o Adapter recebeu um ícone
				if (icon != null && to.hasIcon()) {
					// Active items show the icon only when the adapter has one and the item
					// reports hasIcon.
					txt.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
				} else {
					txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			} else {
				//Cor opaca
				txt.setTextColor(Color.GRAY);
				//Se o Adapter recebeu um ícone, usa sua versão em escala de cinza
				if (grayScaleIcon != null) {
					// Inactive items show the gray icon whenever the adapter got an icon, without
					// checking hasIcon.
					txt.setCompoundDrawablesWithIntrinsicBounds(grayScaleIcon, null, null, null);
				} else {
					txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			}
		}

		return convertView;
	}

	/**
	 * Constrói uma View sem cor e imagem, para ser apresentada ao clicar (expandir a lista de opções)
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call and convertView is not reused. No color or icon is
		// applied here.
		final ComboTO to = getItem(position);

		final TextView txt = new TextView(getContextAtual());
		txt.setText(to.getDescricao());
		txt.setGravity(Gravity.LEFT);
		txt.setTextSize(18);
		txt.setSingleLine();
		return txt;
	}

	private View createView() {
		int padding = WsAndroidViewConfiguration.densityPixels(5);
		final TextView txt = new TextView(getContextAtual());
		txt.setId(ID_DESCRIPTION);
		txt.setGravity(Gravity.LEFT);
		txt.setPadding(padding, padding, padding, padding);
		txt.setCompoundDrawablePadding(padding);
		txt.setTextSize(18);
		return txt;
	}

	/**
	 * Cria uma nova imagem na tonalidade Cinza de acordo com a imagem recebida na instanciação do Adapter.
	 */
	private Drawable convertToGrayscale(Drawable drawable) {
		// Only BitmapDrawable icons are accepted. Any other Drawable type throws
		// ClassCastException, raised from the constructor.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		// The new drawable wraps the same Bitmap but has its own state, so the filter below
		// applies only to this copy and leaves the colored icon unchanged.
		Drawable grayScaleDrawable = new BitmapDrawable(getContext().getResources(), bitmap);

		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 removes all color and keeps only brightness.
		matrix.setSaturation(0);

		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		grayScaleDrawable.setColorFilter(filter);

		return grayScaleDrawable;
	}

	public Context getContextAtual() {
		return context;
	}

	public void setContextAtual(Context context) {
		this.context = context;
	}
}
