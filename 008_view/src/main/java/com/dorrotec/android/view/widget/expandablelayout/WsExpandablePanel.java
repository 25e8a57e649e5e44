/*
 * Builds a vertical panel with a clickable header row, a title label plus an arrow icon, above a
 * supplied content view, and animates the content's height between a collapsed height and its
 * natural height when the header is clicked. The constructor reads the collapsed height and
 * animation duration from styled attributes, builds the header, then adds the content below it.
 * onMeasure keeps mContentHeight current so the toggler knows its target. The toggler builds an
 * ExpandAnimation that rewrites the content's layout height on each frame, tells the listener,
 * swaps the icon and flips mExpanded.
 */
package com.dorrotec.android.view.widget.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class WsExpandablePanel extends LinearLayout {

	private WsLabel lblTitulo;

	private boolean mExpanded = false;
	/**
	 * Height in pixels the content is held at while collapsed; 0 unless the attribute or
	 * setCollapsedHeight gives another value.
	 */
	private int mCollapsedHeight = 0;
	/**
	 * Natural height of the content, refreshed on every measure pass and used as the expand target
	 * and the collapse start.
	 */
	private int mContentHeight = 0;
	private int mAnimationDuration = 0;

	/**
	 * Starts as a no-op listener, so the toggler can call it without a null check unless null is
	 * passed to setOnExpandListener.
	 */
	private OnExpandListener mListener;

	// default button for opening and closing the panel
	private ImageView btnExpand;
	private View mContent;

	/**
	 * boExpandir picks the initial state: when false the content's layout height is forced to the
	 * collapsed height, when true the content keeps the layout params it came with.
	 */
	public WsExpandablePanel(Context context, AttributeSet attrs, String label,
			View content, int color,boolean boExpandir) {
		super(context, attrs);
		this.setOrientation(VERTICAL);
		mListener = new DefaultOnExpandListener();
		mContent = content;
		mExpanded = boExpandir;
		TypedArray a = context.obtainStyledAttributes(attrs,
				R2.styleable.ExpandablePanel, 0, 0);

		mCollapsedHeight = (int) a.getDimension(
				R2.styleable.ExpandablePanel_collapsedHeight, 0.0f);

		// Defaults to 500 ms when the attribute is absent.
		mAnimationDuration = a.getInteger(
				R2.styleable.ExpandablePanel_animationDuration, 500);

		// The TypedArray is recycled only after both values have been copied into fields.
		a.recycle();

		createView(label,color);

		addView(content);
		if (!boExpandir) {
			// set initial height to the collapsed height
			ViewGroup.LayoutParams params = content.getLayoutParams();
			params.height = mCollapsedHeight;
			content.setLayoutParams(params);
		}
	}

	private void createView(String label,int color) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// Converts 10 dp and 16 dp to pixels for the current density; for example, 16 dp at
		// density 2.0 gives 32 px of padding.
		int PADDING_CELULA_DIPS = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		int PADDING_CELULA_ROOT_DIPS = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);

		WsLinearLayout layGeral = new WsLinearLayout(getContext());
		layGeral.setOrientation(HORIZONTAL);
		layGeral.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
		layGeral.setPadding(PADDING_CELULA_ROOT_DIPS, PADDING_CELULA_ROOT_DIPS,
				PADDING_CELULA_ROOT_DIPS, PADDING_CELULA_ROOT_DIPS);
		layGeral.setClickable(true);
		// A null label becomes an empty title.
		lblTitulo = new WsLabel(getContext(), label==null?"":label);
		lblTitulo.setTypeface(null,Typeface.NORMAL);
		// Weight 1 lets the label take all width the icon leaves, while the icon (weight 0) only
		// wraps its image.
		lblTitulo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
		lblTitulo.setGravity(Gravity.CENTER_VERTICAL);
		lblTitulo.setTextColor(color);
		layGeral.addView(lblTitulo);
		btnExpand = new ImageView(getContext());
		btnExpand.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));
		// The icon shows the initial state: the collapse image when starting expanded, the expand
		// image otherwise.
		btnExpand.setImageResource(mExpanded ? R2.drawable.ic_atendimento_lista_recolher
				: R2.drawable.ic_atendimento_lista_expandir);
		btnExpand.setBackgroundColor(Color.TRANSPARENT);
		layGeral.addView(btnExpand);
		layGeral.setBackgroundResource(R2.drawable.bs_list_selector);
		// The whole header row is the click target, not just the icon.
		layGeral.setOnClickListener(new PanelToggler());
		addView(layGeral);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mContent != null) {
			// Measuring with an UNSPECIFIED height yields the content's natural height regardless
			// of the layout height currently set by the animation, e.g. 300 px even while
			// collapsed at 0.
			mContent.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
			mContentHeight = mContent.getMeasuredHeight();
			// Content shorter than the collapsed height is hidden: with collapsedHeight 50 and
			// content 30 it becomes GONE. With collapsedHeight 0 it is never hidden.
			if (mContentHeight < mCollapsedHeight) {
				mContent.setVisibility(View.GONE);
			} else {
				mContent.setVisibility(View.VISIBLE);
			}
		}
		// The parent pass runs afterwards, so it sees the visibility just set and lays out the
		// content at its current layout height.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setOnExpandListener(OnExpandListener listener) {
		mListener = listener;
	}

	/**
	 * Only read on the next measure or toggle; the content is not resized here.
	 */
	public void setCollapsedHeight(int collapsedHeight) {
		mCollapsedHeight = collapsedHeight;
	}

	public void setAnimationDuration(int animationDuration) {
		mAnimationDuration = animationDuration;
	}

	public void setText(String text) {
		lblTitulo.setText(text);
	}

	/**
	 * Animation that changes the content height from a start height to an end height.
	 */
	private class ExpandAnimation extends Animation {
		/**
		 * Stores start and delta so each frame is a linear step; from 0 to 300 at interpolated
		 * time 0.5 the height is 150.
		 */
		private final int mStartHeight;
		private final int mDeltaHeight;

		public ExpandAnimation(int startHeight, int endHeight) {
			mStartHeight = startHeight;
			mDeltaHeight = endHeight - startHeight;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			ViewGroup.LayoutParams lp = mContent.getLayoutParams();
			// The cast truncates toward zero, and at time 1.0 the height lands exactly on the end
			// value.
			lp.height = (int) (mStartHeight + mDeltaHeight * interpolatedTime);
			mContent.setLayoutParams(lp);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}

	/**
	 * Called on each toggle before the animation starts; handle is the arrow icon, not the whole
	 * header.
	 */
	public interface OnExpandListener {
		void onCollapse(View handle, View content);

		void onExpand(View handle, View content);
	}

	private class DefaultOnExpandListener implements OnExpandListener {

		@Override
		public void onCollapse(View handle, View content) {

		}

		@Override
		public void onExpand(View handle, View content) {

		}

	}

	/**
	 * Toggles the panel between expanded and collapsed with an animation.
	 */
	private class PanelToggler implements OnClickListener {

		@Override
		public void onClick(View v) {
			Animation a;
			// The branch uses the state before this click: an expanded panel animates from its
			// natural height down to the collapsed height.
			if (mExpanded) {
				a = new ExpandAnimation(mContentHeight, mCollapsedHeight);
				mListener.onCollapse(btnExpand, mContent);
				btnExpand
						.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
			} else {
				a = new ExpandAnimation(mCollapsedHeight, mContentHeight);
				mListener.onExpand(btnExpand, mContent);
				btnExpand
						.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
			}

			a.setDuration(mAnimationDuration);
			// A layout height of exactly 0 is raised to 1 px and a layout requested, so the
			// content has a nonzero size when the animation starts.
			if (mContent.getLayoutParams().height == 0) {
				ViewGroup.LayoutParams params = mContent.getLayoutParams();
				params.height = 1;
				mContent.setLayoutParams(params);
				mContent.requestLayout();
			}

			mContent.startAnimation(a);
			// The state flips when the animation starts, not when it ends; a second click
			// mid-animation restarts from the stored heights, not the current one.
			mExpanded = !mExpanded;
		}
	}

	/**
	 * Right after a click this already reports the state being animated toward.
	 */
	public boolean isExpanded() {
		return mExpanded;
	}

}
