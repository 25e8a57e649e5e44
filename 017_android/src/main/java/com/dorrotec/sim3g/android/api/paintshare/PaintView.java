/*
 * Custom view that draws freehand strokes over an optional bitmap centred in the view. Touch
 * events extend drawPath. In pen mode, lifting the finger saves the path and the current colour as
 * a Line. In eraser mode the path is never saved; after each handled event, every saved Line whose
 * stroke outline overlaps it is removed. onDraw paints the bitmap, then each saved Line in its own
 * colour, then the stroke in progress, reusing the single drawPaint.
 */
package com.dorrotec.sim3g.android.api.paintshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotec.android.view.util.WsAndroidImageUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class PaintView extends View implements View.OnTouchListener {
		private Bitmap bitmap;
		private int color = WsAndroidImageUtil.converteStringToColor("#ffeb3b");
	
		private boolean borrachaMode = false;
	
		/**
		 * The stroke in progress; ACTION_UP replaces it with a new Path so a saved Line keeps its
		 * own instance and later touches never extend it.
		 */
		Path drawPath = new Path();
		private Paint drawPaint;
		/**
		 * Saved strokes in drawing order; desfazer removes the last one.
		 */
		private ArrayList<Line> lines = new ArrayList<Line>();
	
	    public PaintView(Context context) {
			super(context);
			
			drawPaint = new Paint();
			drawPaint.setAntiAlias(true);
			drawPaint.setStrokeWidth(12f);
			
			drawPaint.setStyle(Paint.Style.STROKE);
			drawPaint.setStrokeJoin(Paint.Join.ROUND);
			drawPaint.setStrokeCap(Paint.Cap.ROUND);
			drawPaint.setColor(color);
	
			setOnTouchListener(this);
		}
	
		@Override
		protected void onDraw(Canvas canvas) {	
			if (bitmap != null) {
				// Centres the bitmap without scaling; a 1080-wide view and an 800-wide bitmap give
				// x0 = 540 - 400 = 140, and a bitmap larger than the view gets a negative offset
				// and is cropped on both sides.
				int x0 = getWidth() / 2 - bitmap.getWidth() / 2;
				int y0 = getHeight() / 2 - bitmap.getHeight() / 2;
				canvas.drawBitmap(bitmap, x0, y0, drawPaint);
			}
			for (Line line : lines) {
				drawPaint.setColor(line.color);
				canvas.drawPath(line.path, drawPaint);
			}
			// In eraser mode the erasing stroke itself is never painted.
			if (!borrachaMode) {
				drawPaint.setColor(color);	
				canvas.drawPath(drawPath, drawPaint);
			}
			super.onDraw(canvas);		
		}
	
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (borrachaMode) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					drawPath.moveTo(motionEvent.getX(), motionEvent.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					drawPath.lineTo(motionEvent.getX(), motionEvent.getY());
					break;		
				case MotionEvent.ACTION_UP:
					// The path is reset before the collision loop, so on lift the empty path
					// erases nothing; erasing happens during the DOWN and MOVE events.
					drawPath = new Path();		
					break;
				default:
					// Any other action, such as cancel, skips both erasing and the redraw.
					return false;
				}
				
				// Eraser mode: remove every line touched by the current stroke
				Iterator<Line> iterator = lines.iterator();
				while (iterator.hasNext()) {
					Line line = iterator.next(); 
			        if (detectCollision(line, drawPath)) {
			            iterator.remove();
			        }
			    }
				
			} else {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					drawPath.moveTo(motionEvent.getX(), motionEvent.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					drawPath.lineTo(motionEvent.getX(), motionEvent.getY());
					break;
				case MotionEvent.ACTION_UP:
						// The saved Line keeps the current colour, so later colour changes do not
						// recolour it.
						lines.add(new Line(drawPath, color));
						drawPath = new Path();
					break;
				default:
					return false;
				}
			}
			
			invalidate();
			return true;
		}
		
		/**
		 * Turns both paths into filled stroke outlines using drawPaint's width, join and cap,
		 * clips them to the view bounds, and reports whether they overlap. quickReject cheaply
		 * rules out the case where there is certainly no overlap, and op returns true only when
		 * the intersection is non-empty.
		 */
		private boolean detectCollision(Line line, Path drawnPath) {
			// Parts of a stroke outside the view are clipped away and can never count as a
			// collision.
			Region clip = new Region(0, 0, getWidth(), getHeight());
			
		    // Regions are built from the stroke outlines, so the stroke width is taken into account.
		    Path outline1 = new Path();
		    drawPaint.getFillPath(line.path, outline1);
		    Region region1 = new Region();
		    region1.setPath(outline1, clip);
	
		    Path outline2 = new Path();
		    drawPaint.getFillPath(drawnPath, outline2);
		    Region region2 = new Region();
		    region2.setPath(outline2, clip);
	
		    return !region1.quickReject(region2) && region1.op(region2, Region.Op.INTERSECT);
		}
		
		public void desfazer(){
			// Does nothing when no strokes are saved.
			if (lines.size() >= 1) {
				lines.remove(lines.size() - 1);
				invalidate();
			}
		}
	
		public int getColor() {
			return color;
		}
	
		/**
		 * Affects only strokes drawn after this call; saved Lines keep their own colours.
		 */
		public void setColor(int color) {
			this.color = color;
			this.drawPaint.setColor(color);
		}
	
		public boolean isBorrachaMode() {
			return borrachaMode;
		}
	
		public void setBorrachaMode(boolean borrachaMode) {
			this.borrachaMode = borrachaMode;
		}
	
		/**
		 * Does not call invalidate, so a new bitmap shows only at the next redraw.
		 */
		public void setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
	
	/**
	 * Pairs a finished stroke with the colour it was drawn in.
	 */
	class Line {
	    Path path;
	    int color;
	
	    public Line(Path path, int color) {
	        this.path = path;
	        this.color = color;
	    }
	}
}
