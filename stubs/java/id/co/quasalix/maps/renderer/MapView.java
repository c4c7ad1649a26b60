/*
 * Stand-in for the map renderer of the location pickers (maps.MapsActivity); no map SDK is served
 * here and a renderer is not rebuilt. A plain view: a flat area centred on a point, at a fixed
 * scale, with a marker on the chosen point. A tap chooses the point under the finger and tells the
 * listener.
 */
package id.co.quasalix.maps.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Degrees per pixel (about 11 m at the equator). */
    private static final double SCALE = 0.0001;

    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng center = new LatLng(-6.2, 106.816666);
    private LatLng chosen;
    private OnMapClickListener listener;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE5, 0xF0, 0xD8));
        marker.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
    }

    public void setCenter(LatLng center) {
        this.center = center;
        invalidate();
    }

    public void setMarker(LatLng point) {
        chosen = point;
        invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.listener = listener;
    }

    /** The point shown at a spot of the view. */
    public LatLng pointAt(float x, float y) {
        return new LatLng(center.latitude - (y - getHeight() / 2f) * SCALE, center.longitude + (x - getWidth() / 2f) * SCALE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            chosen = pointAt(event.getX(), event.getY());
            invalidate();
            if (listener != null) listener.onMapClick(chosen);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chosen == null) return;
        float x = (float) ((chosen.longitude - center.longitude) / SCALE) + getWidth() / 2f;
        float y = (float) ((center.latitude - chosen.latitude) / SCALE) + getHeight() / 2f;
        canvas.drawCircle(x, y, 12, marker);
    }
}
