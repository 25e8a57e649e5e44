package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 *
 * Cria um componente para criacao da regua com (barras)
 *
 */

public class ReguaView extends View {

	int nroLacunas = 10;
	int recuo = 25;
	private int horaInicial = 0;
	private int horaFinal = 100;
	/**
	 * Derived once from the initial recuo, 25 * 2.0 = 50; only the three-argument constructor
	 * recomputes it, setRecuo does not.
	 */
	private int recuoTextoFinal = (int) (recuo * 2.0f);

	private String textRegua1 = "";
	private String textRegua2 = "";
	private String textBarra1 = "";
	private String textBarra2 = "";

	private int textRegua1Cor = Color.BLACK;
	private int textRegua2Cor = Color.BLACK;
	private int textBarra1Cor = Color.BLACK;
	private int textBarra2Cor = Color.BLACK;

	private int barraCor = Color.rgb(0, 150, 215);

	/**
	 *
	 * Monta o componente de regua, quando nao vier configurado pega os valores padroes
	 */
	public ReguaView(Context context) {
		super(context);
		// Only this constructor fixes the height at 60 px, which fits the text baseline drawn at y
		// 58; the other constructors leave layout params to the caller.
		this.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 60));
	}

	/**
	 *
	 * seta um padrao do numero de lacunas que deseja implantar na regua, quanto maior, mais detalhadas ela fica
	 */
	public ReguaView(Context context, int numeroDeLacunas) {
		super(context);
		this.nroLacunas = numeroDeLacunas;
	}

	/**
	 * @param numeroDeLacunas seta o numero de lacunas da regua
	 * @param recuo seta um novo tamanho para area do recuo lateral, as bords
	 */
	public ReguaView(Context context, int numeroDeLacunas, int recuo) {
		super(context);
		this.nroLacunas = numeroDeLacunas;
		this.recuo = recuo;
		this.recuoTextoFinal = (int) (recuo * 2.0f);
	}

	/**
	 * Deve ser cahmada sempre que for alterada o valor das barras e/ou as datas das regua, mas sempre antes invocar o INVALIDATE
	 */
	public void setRegua(int inicial, int fim) {
		this.horaInicial = inicial;
		this.horaFinal = fim;
	}

	/**
	 * @return Retorna a posicao do recuo desejado para o texto da barra final (positivo abrir, negativos fecha)
	 */
	public int getRecuoTextoFinal() {
		return recuoTextoFinal;
	}

	/**
	 * @param recuoTextoFinal Altera a posicao do recuo do texto final, a esquerda da barra (positivo abre, negativo fecha)
	 */
	public void setRecuoTextoFinal(int recuoTextoFinal) {
		this.recuoTextoFinal = recuoTextoFinal;
	}

	/**
	 *
	 * Realiza o desenho da regua, da barra azul, barra vermelha, recuos de cores, demilitadores final das barras e da regua e textos
	 */
	protected void onDraw(Canvas canvas) {
		int widthCanvas = this.getWidth();

		// Cria o pincel, para escrever
		Paint p = new Paint();
		p.setColor(Color.BLACK);

		// Pega um ponto y

		int y1RLinha = 18;
		int y1R = 20, y2R = 23;
		int y1Texto = 58;

		// Insere a linha principal
		canvas.drawLine(recuo, y1RLinha, widthCanvas - recuo, y1RLinha, p);
		canvas.drawLine(recuo, y1RLinha + 1, widthCanvas - recuo, y1RLinha + 1, p);

		// Pegar o tamanho real da Linha ate o X final
		double tamanhoMaximoPermitido = widthCanvas - (recuo * 2.0);
		// Example: width 525, recuo 25 gives 475 px of ruler; 10 gaps gives 47.5 px, so ticks at
		// 25, 72, 120 and so on. The loop draws nroLacunas + 1 ticks.
		double espacoQuadrante = tamanhoMaximoPermitido / nroLacunas;
		int x1LinhaRegua;
		//Cria as lacunas com um tamanho ja definido
		for (int i = 0; i <= nroLacunas; i++) {
			x1LinhaRegua = recuo + (int) (i * espacoQuadrante);
			// Each tick is two pixels wide; the last one (25 + 475 = 500) is moved to 498 so both
			// pixels end inside the right edge.
			if (x1LinhaRegua + 1 > recuo + tamanhoMaximoPermitido) {
				x1LinhaRegua = (widthCanvas - recuo) - 2;
			}
			canvas.drawLine(x1LinhaRegua, y1R, x1LinhaRegua, y2R, p);
			x1LinhaRegua = x1LinhaRegua + 1;
			canvas.drawLine(x1LinhaRegua, y1R, x1LinhaRegua, y2R, p);
		}

		// Pintar a barra
		p.setStyle(Paint.Style.FILL);
		p.setColor(barraCor);
		int y1 = 25;
		int y2 = 45;

		double printarEmPorcentagem = widthCanvas - (recuo * 2);
		// One percent of the ruler, 4.75 px in the example above.
		double umPorCento = printarEmPorcentagem / 100;

		double horaFinalaux=100;
		// Beyond 100 the end does not scale; it grows by a fixed recuo fraction in percent units,
		// e.g. 130 with recuo 25 becomes 100 + 8 = 108.
		if(horaFinal<=100){
			horaFinalaux = horaFinal;
		}else{
			int diferenca = horaFinal - 100;
			if(diferenca > 50){
				horaFinalaux+=(int)(recuo*0.8f);
			}else if(diferenca > 30){
				horaFinalaux+=(int)(recuo*0.55f);
			}else if(diferenca > 10){
				horaFinalaux+=(int)(recuo*0.35f);
			}else{
				horaFinalaux+=(int)(recuo*0.2f);
			}
		}

		double horaF = umPorCento* horaFinalaux;

		// Keeps the bar inside the view: x2 becomes width - 0.2 * recuo.
		if(horaF>widthCanvas){
			horaF = widthCanvas - recuo - (recuo*0.2f);
		}

		double horaI;
		// A negative start is a pixel offset left of recuo, not a percentage; e.g. -40 with recuo
		// 25 gives -13, so x1 = 12.
		if(horaInicial<0){
			if(horaInicial<-50){
				horaI = -(int)(recuo*0.8f);
			}else if(horaInicial<-30){
				horaI = -(int)(recuo*0.55f);
			}else if(horaInicial<-10){
				horaI = -(int)(recuo*0.35f);
			}else{
				horaI = -(int)(recuo*0.2f);
			}
		}else{
			horaI = umPorCento* horaInicial;
		}

		// Pinta a barra de  horario de acordo com intervalo definido
		int x1 = recuo + (int)horaI;
		int x2 = recuo + (int)horaF;
		canvas.drawRect(new Rect(x1, y1, x2, y2), p);

		// The part past the right ruler end is repainted red over the bar color.
		if(x2>widthCanvas-recuo){
			p.setColor(Color.rgb(230, 30, 40));
			int cemporcento = (widthCanvas-recuo);
			Rect close = new Rect(cemporcento, y1, x2, y2);
			canvas.drawRect(close, p);
		}

		if(x1<recuo){
			p.setColor(Color.rgb(230, 30, 40));
			Rect close = new Rect(x1, y1, recuo, y2);
			canvas.drawRect(close, p);
		}

		// Escreve legendas
		int div = 2;
		p.setTextSize(p.getTextSize()*1.3f);
		p.setColor(textBarra1Cor);
		int diff;
		// The label is pulled left by recuo only when the bar starts inside the ruler; a negative
		// start already sits left of recuo.
		if(horaInicial>=0){
			diff=-recuo;
		}else{
			diff = 0;
		}
		canvas.drawText(textBarra1, x1 + diff, y1Texto, p);
		p.setColor(textBarra2Cor);
		canvas.drawText(textBarra2,  x2 - recuoTextoFinal, y1Texto, p);

		p.setColor(textRegua1Cor);
		// With recuo 25 the left text starts at x 12, the right one at width - 50.
		canvas.drawText(textRegua1, recuo - (recuo / div), 15, p);

		p.setColor(textRegua2Cor);
		canvas.drawText(textRegua2, widthCanvas - (recuo * div), 15, p);

		super.onDraw(canvas);

	}

	public int getNroLacunas() {
		return nroLacunas;
	}

	public void setNroLacunas(int nroLacunas) {
		this.nroLacunas = nroLacunas;
	}

	public int getRecuo() {
		return recuo;
	}

	public void setRecuo(int recuo) {
		this.recuo = recuo;
	}

	public int getHoraInicial() {
		return horaInicial;
	}

	public void setHoraInicial(int horaInicial) {
		this.horaInicial = horaInicial;
	}

	public int getHoraFinal() {
		return horaFinal;
	}

	public void setHoraFinal(int horaFinal) {
		this.horaFinal = horaFinal;
	}

	public String getTextRegua1() {
		return textRegua1;
	}

	public void setBackgroundBarraAzul(){
		barraCor = Color.rgb(0, 150, 215);
	}

	public void setBackgroundBarraVermelho(){
		barraCor = Color.rgb(230, 30, 40);
	}

	public void setBackgroundBarra(int r, int g, int b ){
		barraCor = Color.rgb(r, g, b);
	}

	public void setBackgroundBarra(int cor){
		barraCor = cor;
	}

	public void setTextos(String textRegua1, String textRegua2,
			String textBarra1, String textBarra2) {
		this.textRegua1 = textRegua1;
		this.textRegua2 = textRegua2;
		this.textBarra1 = textBarra1;
		this.textBarra2 = textBarra2;
	}
	public void setTextRegua1(String textRegua1) {
		this.textRegua1 = textRegua1;
	}

	public String getTextRegua2() {
		return textRegua2;
	}

	public void setTextRegua2(String textRegua2) {
		this.textRegua2 = textRegua2;
	}

	public String getTextBarra1() {
		return textBarra1;
	}

	public void setTextBarra1(String textBarra1) {
		this.textBarra1 = textBarra1;
	}

	public String getTextBarra2() {
		return textBarra2;
	}

	public void setTextBarra2(String textBarra2) {
		this.textBarra2 = textBarra2;
	}

	public int getTextRegua1Cor() {
		return textRegua1Cor;
	}

	public void setTextRegua1Cor(int textRegua1Cor) {
		this.textRegua1Cor = textRegua1Cor;
	}

	public int getTextRegua2Cor() {
		return textRegua2Cor;
	}

	public void setTextRegua2Cor(int textRegua2Cor) {
		this.textRegua2Cor = textRegua2Cor;
	}

	public int getTextBarra1Cor() {
		return textBarra1Cor;
	}

	public void setTextBarra1Cor(int textBarra1Cor) {
		this.textBarra1Cor = textBarra1Cor;
	}

	public int getTextBarra2Cor() {
		return textBarra2Cor;
	}

	public void setTextBarra2Cor(int textBarra2Cor) {
		this.textBarra2Cor = textBarra2Cor;
	}
}
