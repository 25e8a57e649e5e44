package com.dorrotec.android.view.widget.tourguide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Passos do TourGuide mostrados um apos o outro, na ordem em que foram adicionados.
 */
public class Sequence {

	/**
	 * Como o usuario passa ao proximo passo: tocando a camada escura.
	 */
	public enum ContinueMethod {
		Overlay
	}

	private final TourGuide[] mTourGuideArray;
	private final ContinueMethod mContinueMethod;

	private Sequence(TourGuide[] tourGuideArray, ContinueMethod continueMethod) {
		this.mTourGuideArray = tourGuideArray;
		this.mContinueMethod = continueMethod;
	}

	public TourGuide[] getTourGuideArray() {
		return mTourGuideArray;
	}

	public ContinueMethod getContinueMethod() {
		return mContinueMethod;
	}

	public static class SequenceBuilder {
		private final List<TourGuide> tourGuides = new ArrayList<TourGuide>();
		private ContinueMethod continueMethod = ContinueMethod.Overlay;

		public SequenceBuilder add(TourGuide... tourGuide) {
			tourGuides.addAll(Arrays.asList(tourGuide));
			return this;
		}

		public SequenceBuilder setContinueMethod(ContinueMethod continueMethod) {
			this.continueMethod = continueMethod;
			return this;
		}

		public Sequence build() {
			return new Sequence(tourGuides.toArray(new TourGuide[tourGuides.size()]), continueMethod);
		}
	}
}
