package com.zalmera.editor.tools.draw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws strokes over a picture. A stroke is drawn with paint (its width and transfer mode) filled
 * by shaderPaint's shader: layerBitmap, the chosen colour, when drawing; CLEAR wipes strokes back
 * to the picture when erasing. The strokes lie on their own layer at the picture's size.
 */
public class DrawView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Bitmap layerBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public Bitmap sourceBitmap;
    private Bitmap strokeBitmap;
    private Canvas strokeCanvas;
    private final Path path = new Path();

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setBrushSize(1);
        shaderPaint.setShader(new BitmapShader(layerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public void setBitmap(Bitmap source) {
        sourceBitmap = source;
        strokeBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokeBitmap);
        invalidate();
    }

    /** Brush size n draws strokes n times 8 dp wide. */
    public void setBrushSize(int size) {
        paint.setStrokeWidth(size * 8 * getResources().getDisplayMetrics().density);
    }

    /** The colour strokes draw in; it takes effect at once unless erasing. */
    public void setColor(int color) {
        layerBitmap.eraseColor(color);
        if (paint.getXfermode() == null) {
            shaderPaint.setShader(new BitmapShader(layerBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    /** The picture with the strokes on it. */
    public Bitmap getFinalBitmap() {
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(strokeBitmap, 0, 0, null);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect area = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(sourceBitmap, null, area, null);
        canvas.drawBitmap(strokeBitmap, null, area, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            default:
                return true;
        }
        // The path is in the view's coordinates; the stroke layer is at the picture's size.
        paint.setShader(shaderPaint.getShader());
        strokeCanvas.save();
        strokeCanvas.scale((float) strokeBitmap.getWidth() / getWidth(), (float) strokeBitmap.getHeight() / getHeight());
        strokeCanvas.drawPath(path, paint);
        strokeCanvas.restore();
        invalidate();
        return true;
    }
}
