package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dorrotec.android.api.tela.botoes.IBotaoInformativoService;
import com.dorrotec.android.api.tela.botoes.Informativo;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adaptador do ListView para a visualizaçao de STATUS de Menu..
 */
public class MenuInformativoListViewServiceAdapter extends ArrayAdapter<Informativo> {

	/** Contexto da aplicação */
	Context c;
	/**
	 * Lista onde está a informação a ser mostrada
	 */
	List<Informativo> listaInformacoes;

	/**
	 * Array que deve conter a informação do alinhamento por linha. (Alinhado a direita por padrão).<BR>
	 * Se alinharEsquerda[posicao]=true, então alinha a esquerda,<BR>
	 * Senão alinha a direita="Padrao".
	 */
	boolean[] alinharEsquerda;

	/**
	 * Services keyed by the decimal text of each Informativo's hashCode(), in the form getService
	 * builds it. Every listed item needs an entry here.
	 */
	final Map<String, IBotaoInformativoService> hashBotoes;

	/**
	 * Construtor do MenuInformativoListViewServiceAdapter.
	 * @param context
	 * @param textViewResourceId
	 * @param informacoes Lista de informações a ser mostrada.
	 */
	public MenuInformativoListViewServiceAdapter(Context context, int textViewResourceId, ArrayList<Informativo> informacoes,
			final Map<String, IBotaoInformativoService> hashBotoes) {
		// Without an alignment table, every information text is aligned to the right.
		this(context, textViewResourceId, informacoes, hashBotoes, null);
	}

	/**
	 * Construtor do MenuInformativoListViewServiceAdapter.
	 * @param context
	 * @param textViewResourceId
	 * @param informacoes Lista de informações a ser mostrada.
	 * @param alinharEsquerda Tabela de que informa se cada elemento de listaInformacoes está a direita ou esquerda.<BR>
	 * Esta tabela deve ser feita na mesma ordem e tamanho da lista de informacoes,<br>
	 * onde cada elemento indica o alinhamento da informacao referente à informacao de mesmo indice de listaInformacoes.<BR>
	 */
	public MenuInformativoListViewServiceAdapter(Context context, int textViewResourceId, ArrayList<Informativo> informacoes, final Map<String, IBotaoInformativoService> hashBotoes, boolean[] alinharEsquerda) {
		// The same list goes to the superclass, so the row count and listaInformacoes always refer
		// to one list.
		super(context, textViewResourceId, informacoes);

		c = context;
		this.listaInformacoes = informacoes;
		this.alinharEsquerda = alinharEsquerda;
		this.hashBotoes = hashBotoes;
	}

	/**
	 * Builds the row when there is no view to reuse or it was built for another position. The ids 50, 55 and 60 looked up here
	 * must match the ones set in getLayout.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Informativo informacao = listaInformacoes.get(position);
		ViewHolder holder;

		if (convertView == null || convertView.getId() != position) {

			convertView = getLayout(informacao, position);

			holder = new ViewHolder();
			holder.txtTitulo = (TextView) convertView.findViewById(50);
			holder.txtInformacao = (TextView) convertView.findViewById(55);
			holder.img = (ImageView) convertView.findViewById(60);

			convertView.setTag(holder);
			// The row keeps, as its id, the position it was first built for.
			convertView.setId(position);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtTitulo.setText(AppMessages.get(informacao.getTitulo()));
		holder.txtInformacao.setText(informacao.getInformacao());
		if (holder.img != null)
			holder.img.setImageDrawable(c.getResources().getDrawable(informacao.getImage()));

		return convertView;
	}

	/**
	 * Método que gera o layout do MenuInformativoListViewServiceAdapter.
	 * @param informacao
	 * @param position
	 * @return A view convertida do adapter.
	 */
	public View getLayout(Informativo informacao, int position) {

		LinearLayout raiz = new LinearLayout(c);
		raiz.setOrientation(LinearLayout.HORIZONTAL);
		raiz.setPadding(5, 5, 5, 5);

		RelativeLayout linhaSuperior = new RelativeLayout(c);
		linhaSuperior.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutParams lpTitulo = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpTitulo.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		TextView txtTitulo = new TextView(c);
		txtTitulo.setLayoutParams(lpTitulo);
		txtTitulo.setPadding(0, 0, 5, 0);
		txtTitulo.setTextSize(16);
		txtTitulo.setTextColor(Color.BLACK);
		txtTitulo.setId(50);

		linhaSuperior.addView(txtTitulo);

		RelativeLayout linhaInferior = new RelativeLayout(c);
		linhaInferior.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutParams lpInformacao = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// When a table is given, it needs an entry for this position, otherwise
		// ArrayIndexOutOfBoundsException is thrown.
		if ((alinharEsquerda != null) && alinharEsquerda[position])
			lpInformacao.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		else
			lpInformacao.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		TextView txtInformacao = new TextView(c);
		txtInformacao.setLayoutParams(lpInformacao);
		txtInformacao.setPadding(0, 0, 5, 0);
		txtInformacao.setTextSize(16);
		
		// Only the available-limit line can turn red, and only when its text starts with the
		// currency symbol, a space and a minus. With symbol "R$", "R$ -150,00" is red and "R$
		// 150,00" is black.
		if (informacao.getTitulo().equals(AppMessages.get("financeiro.limitecredito.resumoatendimento.limitedisponivel"))) {
			txtInformacao.setTextColor((informacao.getInformacao().startsWith(AppMessages.get("simbolo.monetario") + " -")) ? Color.RED : Color.BLACK);
		}
		else
			txtInformacao.setTextColor(Color.BLACK);
		
		txtInformacao.setGravity(Gravity.RIGHT);
		txtInformacao.setId(55);

		linhaInferior.addView(txtInformacao);

		// The item must have a service in hashBotoes. A missing one gives null, and the next line
		// throws NullPointerException.
		IBotaoInformativoService service = getService(position);

		// Only a non-zero image id adds the ImageView with id 60. It is added before the texts, so
		// it sits to their left in the horizontal root.
		if (service.getImage() != 0) {
			ImageView img = new ImageView(c);
			img.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			img.setId(60);

			LinearLayout raizImg = new LinearLayout(c);
			raizImg.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			raizImg.addView(img);
			raiz.addView(raizImg);
		}

		LinearLayout raizTextos = new LinearLayout(c);
		raizTextos.setOrientation(LinearLayout.VERTICAL);
		raizTextos.addView(linhaSuperior);
		raizTextos.addView(linhaInferior);
		raiz.addView(raizTextos);

		return raiz;
	}

	/**
	 * Returns the service mapped to the item's hashCode as text: hashCode -42 looks up "-42".
	 * Returns null when nothing is mapped.
	 */
	public IBotaoInformativoService getService(int posicao) {
		Informativo informativo = getInformativo(posicao);
		return hashBotoes.get(String.valueOf(informativo.hashCode()));
	}

	/**
	 * Retorna o objeto informativo-de-serviço que está na posição informada na lista. 
	 * @param posicao
	 */
	public Informativo getInformativo(int posicao) {
		// Throws IndexOutOfBoundsException for a position outside 0..size-1.
		return listaInformacoes.get(posicao);
	}

	/**
	 * Classe que contem o View Holder de MenuInformativoListViewServiceAdapter.
	 */
	private class ViewHolder {
		TextView txtInformacao;
		TextView txtTitulo;
		ImageView img;
	}
}
