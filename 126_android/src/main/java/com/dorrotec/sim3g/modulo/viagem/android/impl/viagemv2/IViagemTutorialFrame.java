package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;

/**
 * Trip screen frame that can show its own tutorial.
 */
public interface IViagemTutorialFrame extends ITutorialFrame {

	/**
	 * Exibe o tutorial de viagem.
	 */
	void exibirTutorial();
}
