package com.dorrotec.android.api.interfaces.tutorial;

import android.view.View;

import com.dorrotec.android.view.widget.tourguide.Sequence;
import com.dorrotec.android.view.widget.tourguide.TourGuide;

/**
 * Transfer Object utilizado pela implementação dos tutoriais
 * 
 */
public class TutorialTO {
	
	/**
	 * sequence and tourGuide are mutually exclusive. Setting either one clears the other, so at
	 * most one of isSequence and isTourGuide is true.
	 */
	private Sequence sequence;
	
	private TourGuide tourGuide;
	
	private View view;
	
	/**
	 * @return the sequence
	 */
	public final Sequence getSequence() {
		return sequence;
	}
	
	/**
	 * @param sequence the sequence to set
	 */
	public final void setSequence(final Sequence sequence) {
		// Clears tourGuide, so this object now describes a sequence only. Passing null leaves both
		// empty.
		this.sequence = sequence;
		this.tourGuide = null;
	}
	
	/**
	 * Método que identifica se a propriedade <code>sequence</code>
	 * foi carregada.
	 * 
	 * @return
	 * 		 <b>true</b> - a propriedade <code>sequence</code> foi carregada.<br/>
	 *       <b>false</b> - a propriedade <code>sequence</code> não foi carregada.
	 */
	public final boolean isSequence() {
		return this.sequence != null;
	}
	
	/**
	 * @return the tourGuide
	 */
	public final TourGuide getTourGuide() {
		return tourGuide;
	}
	
	/**
	 * @param tourGuide the tourGuide to set
	 */
	public final void setTourGuide(TourGuide tourGuide) {
		// Clears sequence, so this object now describes a single tour guide only. view is not
		// affected by either setter.
		this.tourGuide = tourGuide;
		this.sequence = null;
	}

	/**
	 * Método que identifica se a propriedade <code>tourGuide</code>
	 * foi carregada
	 * @return
	 * 		 <b>true</b> - a propriedade <code>tourGuide</code> foi carregada.<br/>
	 *       <b>false</b> - a propriedade <code>tourGuide</code> não foi carregada.
	 */
	public final boolean isTourGuide() {
		return this.tourGuide != null;
	}

	/**
	 * @return the view
	 */
	public final View getView() {
		return view;
	}

	/**
	 * @param view the view to set
	 */
	public final void setView(View view) {
		this.view = view;
	}


}
