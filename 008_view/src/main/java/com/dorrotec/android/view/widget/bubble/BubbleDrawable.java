/*
 * Drawable that rebuilds a single filled path on each draw. The bounding rect is shrunk by
 * arrowWidth on the arrow side and rounded by angle, and a triangle is added whose base lies on
 * that shrunk edge and whose tip reaches the original edge. Builder holds the defaults and refuses
 * to build without a rect. Colour, alpha and colour filter all apply to the same paint.
 */
package com.dorrotec.android.view.widget.bubble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Balao de conversa: retangulo de cantos arredondados com uma seta triangular num dos lados. A
 * seta ocupa arrowWidth do lado em que esta, dentro do retangulo informado, e fica a
 * arrowPosition do inicio desse lado (ou no meio, com arrowCenter).
 */
public class BubbleDrawable extends Drawable {

	public enum ArrowLocation {
		LEFT, RIGHT, TOP, BOTTOM
	}

	public enum BubbleType {
		COLOR
	}

	private final RectF mRect;
	/**
	 * Depth of the arrow, across the side; mArrowHeight is the length of its base along the side.
	 */
	private final float mArrowWidth;
	private final float mAngle;
	private final float mArrowHeight;
	private final float mArrowPosition;
	private final boolean mArrowCenter;
	private final ArrowLocation mArrowLocation;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();

	private BubbleDrawable(Builder builder) {
		this.mRect = builder.mRect;
		this.mArrowWidth = builder.mArrowWidth;
		this.mAngle = builder.mAngle;
		this.mArrowHeight = builder.mArrowHeight;
		this.mArrowPosition = builder.mArrowPosition;
		this.mArrowCenter = builder.mArrowCenter;
		this.mArrowLocation = builder.mArrowLocation;
		mPaint.setColor(builder.mBubbleColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void draw(Canvas canvas) {
		mPath.reset();
		// Works on a copy, so mRect stays the same between draws.
		RectF corpo = new RectF(mRect);
		switch (mArrowLocation) {
		case LEFT:
			corpo.left += mArrowWidth;
			break;
		case RIGHT:
			corpo.right -= mArrowWidth;
			break;
		case TOP:
			corpo.top += mArrowWidth;
			break;
		default:
			corpo.bottom -= mArrowWidth;
			break;
		}
		mPath.addRoundRect(corpo, mAngle, mAngle, Path.Direction.CW);

		boolean horizontal = mArrowLocation == ArrowLocation.LEFT || mArrowLocation == ArrowLocation.RIGHT;
		float comprimentoLado = horizontal ? corpo.height() : corpo.width();
		// Offset of the arrow base from the body's top (left or right arrow) or left edge (top or
		// bottom arrow).
		float inicio = mArrowCenter ? (comprimentoLado - mArrowHeight) / 2f : mArrowPosition;
		// The clamp keeps the arrow on the side. Example: a body side of 100 with arrowHeight 25
		// gives 37.5 when centred, and a position of 90 is cut to 75. A side shorter than the
		// arrow gives 0.
		inicio = Math.max(0, Math.min(inicio, comprimentoLado - mArrowHeight));

		Path seta = new Path();
		switch (mArrowLocation) {
		case LEFT:
			seta.moveTo(corpo.left, corpo.top + inicio);
			// The tip lies on the original rect edge, halfway along the base.
			seta.lineTo(mRect.left, corpo.top + inicio + mArrowHeight / 2f);
			seta.lineTo(corpo.left, corpo.top + inicio + mArrowHeight);
			break;
		case RIGHT:
			seta.moveTo(corpo.right, corpo.top + inicio);
			seta.lineTo(mRect.right, corpo.top + inicio + mArrowHeight / 2f);
			seta.lineTo(corpo.right, corpo.top + inicio + mArrowHeight);
			break;
		case TOP:
			seta.moveTo(corpo.left + inicio, corpo.top);
			seta.lineTo(corpo.left + inicio + mArrowHeight / 2f, mRect.top);
			seta.lineTo(corpo.left + inicio + mArrowHeight, corpo.top);
			break;
		// BOTTOM is the default branch.
		default:
			seta.moveTo(corpo.left + inicio, corpo.bottom);
			seta.lineTo(corpo.left + inicio + mArrowHeight / 2f, mRect.bottom);
			seta.lineTo(corpo.left + inicio + mArrowHeight, corpo.bottom);
			break;
		}
		seta.close();
		mPath.addPath(seta);
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	public int getIntrinsicWidth() {
		// The float rect size is truncated toward zero.
		return (int) mRect.width();
	}

	@Override
	public int getIntrinsicHeight() {
		return (int) mRect.height();
	}

	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		mPaint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Rounded corners and the space beside the arrow leave transparent pixels.
		return PixelFormat.TRANSLUCENT;
	}

	public static class Builder {
		public static final float DEFAULT_ARROW_WITH = 25;
		public static final float DEFAULT_ARROW_HEIGHT = 25;
		public static final float DEFAULT_ANGLE = 20;
		public static final float DEFAULT_ARROW_POSITION = 50;
		public static final int DEFAULT_BUBBLE_COLOR = Color.RED;

		private RectF mRect;
		private float mArrowWidth = DEFAULT_ARROW_WITH;
		private float mAngle = DEFAULT_ANGLE;
		private float mArrowHeight = DEFAULT_ARROW_HEIGHT;
		private float mArrowPosition = DEFAULT_ARROW_POSITION;
		private int mBubbleColor = DEFAULT_BUBBLE_COLOR;
		private ArrowLocation mArrowLocation = ArrowLocation.LEFT;
		private boolean mArrowCenter;

		public Builder rect(RectF rect) {
			this.mRect = rect;
			return this;
		}

		public Builder arrowWidth(float arrowWidth) {
			this.mArrowWidth = arrowWidth;
			return this;
		}

		public Builder angle(float angle) {
			this.mAngle = angle;
			return this;
		}

		public Builder arrowHeight(float arrowHeight) {
			this.mArrowHeight = arrowHeight;
			return this;
		}

		public Builder arrowPosition(float arrowPosition) {
			this.mArrowPosition = arrowPosition;
			return this;
		}

		public Builder bubbleColor(int bubbleColor) {
			this.mBubbleColor = bubbleColor;
			return this;
		}

		public Builder bubbleType(BubbleType bubbleType) {
			return this;
		}

		public Builder arrowLocation(ArrowLocation arrowLocation) {
			this.mArrowLocation = arrowLocation;
			return this;
		}

		public Builder arrowCenter(boolean arrowCenter) {
			this.mArrowCenter = arrowCenter;
			return this;
		}

		public BubbleDrawable build() {
			// Only the rect is required; every other value keeps its default.
			if (mRect == null) {
				throw new IllegalArgumentException("BubbleDrawable Rect can not be null");
			}
			return new BubbleDrawable(this);
		}
	}
}
