package com.dorrotec.android.view.widget.pagecurl;

/**
 * Avisos do PageCurlView.
 */
public interface IPageCurlAction {

	/** Toque duplo sobre a pagina. */
	void onDoubleTap();

	/** A pagina foi virada para tras (arraste da esquerda para a direita). */
	void onPaginaAnterior();

	/** Tentativa de virar sem pagina para mostrar. */
	void onPaginaInvalida();

	/** A pagina foi virada para a frente (arraste da direita para a esquerda). */
	void onProximaPagina();
}
