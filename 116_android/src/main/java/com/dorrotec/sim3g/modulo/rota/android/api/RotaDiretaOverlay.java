/*
 * Map overlay for the Google Maps add-on library that draws one translucent straight line between
 * two GeoPoints. On every draw it projects both points to screen pixels again, so the line follows
 * panning and zooming. It then strokes that path with a paint that is set up again on each call.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

public class RotaDiretaOverlay extends Overlay {
    /**
     * Static and not final: the four-argument constructor overwrites it for the whole class, so
     * every instance drawn later uses the last width passed.
     */
    private static float STROKE = 4.5f;
    /**
     * Alpha on a 0 to 255 scale, so the line is about 47% opaque.
     */
    private static final int ALPHA = 120; 
    
    private int colour;
        
    private final Path path;
    private final Paint paint;
    /**
     * One scratch point reused for both projections, so redrawPath must read each result before
     * projecting the next point.
     */
    private final Point p;
    
    private GeoPoint gp1, gp2;
    
    public RotaDiretaOverlay(GeoPoint gp1, GeoPoint gp2, int defaultColour) {
        this.colour = defaultColour;
        
        this.path = new Path();
        this.paint = new Paint();
        this.p = new Point();
        
        this.gp1 = gp1;
        this.gp2 = gp2;
    }
    
    public RotaDiretaOverlay(GeoPoint gp1, GeoPoint gp2, int defaultColour, float stroke) {
        this.colour = defaultColour;
        
        this.path = new Path();
        this.paint = new Paint();
        this.p = new Point();
        
        this.gp1 = gp1;
        this.gp2 = gp2;
        
        STROKE = stroke;
    }
    
    @Override
    public final void draw(Canvas c, MapView mv, boolean shadow) {
        super.draw(c, mv, shadow);
        
        
        paint.setColor(colour);
        paint.setAlpha(ALPHA);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(STROKE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(14);
        
        redrawPath(mv);
        c.drawPath(path, paint);
    }
    
    // draw a path and redraw upon changing screen position
    
    private void redrawPath(MapView mv) {
        Projection prj = mv.getProjection();
        
        // rewind clears the previous frame's line but keeps the path's storage for reuse.
        path.rewind();
 
        prj.toPixels(gp1, p);
        path.moveTo(p.x, p.y);
        prj.toPixels(gp2, p);
        path.lineTo(p.x, p.y);
        path.setLastPoint(p.x, p.y); 
    }
    

}
