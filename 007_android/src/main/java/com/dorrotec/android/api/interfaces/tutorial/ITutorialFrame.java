package com.dorrotec.android.api.interfaces.tutorial;

/**
 * Indica que o Frame possui tutoriais.
 * 
 */
@Deprecated
public interface ITutorialFrame {
	
	/**
	 * Retorna o objeto com as informações do tutorial para o Frame
	 * atual
	 * 
	 * @return informações do tutorial
	 */
	public TutorialTO getTutorialTO();
	
	
}
