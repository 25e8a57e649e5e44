/*
 * Starts property animations on views, either one float property through ObjectAnimator or several
 * prebuilt animators played together through AnimatorSet. Both helpers do nothing below Honeycomb
 * or when the constant flag is false. The enum maps each constant to the property name that
 * ObjectAnimator resolves on the view by name.
 */
package com.dorrotec.android.view.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public final class WsViewAnimator {

	private static boolean isValidVersion() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Constant switch, so every animation call here runs whenever the SDK check passes.
	 */
	private static final boolean isAnimationEnable = true;

	public static void animateView(View view, EAnimatorProperties propertyName,
			TimeInterpolator timeInterpolator, long duration, float... values) {
		if (isValidVersion() && isAnimationEnable) {
			final ObjectAnimator anim = ObjectAnimator.ofFloat(view, propertyName.getPropertieName(), values);
			anim.setDuration(duration);
			anim.setInterpolator(timeInterpolator);
			anim.start();
		}
	}

	public static void animateView(TimeInterpolator timeInterpolator, long duration, ObjectAnimator... anim) {
		if (isValidVersion() && isAnimationEnable) {
			AnimatorSet animator = new AnimatorSet();
			animator.playTogether(anim);
			// Set on the AnimatorSet, so this duration and interpolator apply to every child
			// animator, overriding their own.
			animator.setDuration(duration);
			animator.setInterpolator(timeInterpolator);
			animator.start();
		}
	}

	public enum EAnimatorProperties {
		alpha("alpha"), left("left"), right("right"), rotation("rotation"), rotationX("rotationX"), rotationY("rotationY"), scaleX("scaleX"), scaleY("scaleY"), translationX(
				"translationX"), translationY("translationY"), x("x"), y("y"), z("z");

		private String propertieName;

		EAnimatorProperties(String propertieName) {
			this.propertieName = propertieName;
		}

		public String getPropertieName() {
			return propertieName;
		}
	}
}
