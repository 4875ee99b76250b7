// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper 2.8, a
// library no registry here serves): shows a bitmap fitted into the view with a crop window on
// it. Dragging inside the window moves it, dragging near a corner resizes it (kept square when
// the aspect ratio is fixed), a two-finger pinch scales it when multi-touch is on.
// getCroppedImage() cuts the window out of the full bitmap; for the oval shape everything
// outside the oval is transparent.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropImageView extends View {

    private final RectF imageRect = new RectF();
    private final RectF window = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint();
    private final Paint dimPaint = new Paint();
    private final float touchRadius;
    private final float minSize;
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixAspectRatio;
    private boolean multiTouchEnabled;
    private boolean touching;
    private int dragCorner = -1;
    private float lastX;
    private float lastY;

    /**
     * Only the one-argument constructor exists in this stub, so the view can be created in code
     * but not inflated from a layout; the library's view also has a (Context, AttributeSet)
     * constructor and reads its crop attributes from XML.
     */
    public CropImageView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 42 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * density);
        borderPaint.setColor(Color.argb(170, 255, 255, 255));
        guidelinePaint.setStrokeWidth(density);
        guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleWindow(detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        layoutImage();
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouchEnabled = multiTouchEnabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * Fits the bitmap into the view and puts the window on 80% of it (a centred square when the
     * aspect ratio is fixed).
     */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float ww = w * 0.8f;
        float wh = h * 0.8f;
        if (fixAspectRatio) {
            ww = Math.min(ww, wh);
            wh = ww;
        }
        window.set(imageRect.centerX() - ww / 2, imageRect.centerY() - wh / 2, imageRect.centerX() + ww / 2, imageRect.centerY() + wh / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(outside, dimPaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i <= 2; i++) {
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, guidelinePaint);
                canvas.drawLine(window.left, y, window.right, y, guidelinePaint);
            }
        }
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (multiTouchEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                lastX = event.getX();
                lastY = event.getY();
                dragCorner = cornerAt(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (dragCorner >= 0) {
                        resizeWindow(dragCorner, event.getX(), event.getY());
                    } else if (window.contains(lastX, lastY)) {
                        moveWindow(dx, dy);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dragCorner = -1;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none.
     */
    private int cornerAt(float x, float y) {
        float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touchRadius && Math.abs(y - corners[i][1]) <= touchRadius) {
                return i;
            }
        }
        return -1;
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(imageRect.left - window.left, Math.min(imageRect.right - window.right, dx));
        dy = Math.max(imageRect.top - window.top, Math.min(imageRect.bottom - window.bottom, dy));
        window.offset(dx, dy);
    }

    private void resizeWindow(int corner, float x, float y) {
        // The corner opposite the dragged one stays where it is.
        float fixedX = corner == 0 || corner == 3 ? window.right : window.left;
        float fixedY = corner == 0 || corner == 1 ? window.bottom : window.top;
        float limitX = corner == 0 || corner == 3 ? imageRect.left : imageRect.right;
        float limitY = corner == 0 || corner == 1 ? imageRect.top : imageRect.bottom;
        float w = Math.max(minSize, Math.min(Math.abs(x - fixedX), Math.abs(limitX - fixedX)));
        float h = Math.max(minSize, Math.min(Math.abs(y - fixedY), Math.abs(limitY - fixedY)));
        if (fixAspectRatio) {
            w = Math.min(w, h);
            h = w;
        }
        float left = corner == 0 || corner == 3 ? fixedX - w : fixedX;
        float top = corner == 0 || corner == 1 ? fixedY - h : fixedY;
        window.set(left, top, left + w, top + h);
        window.intersect(imageRect);
    }

    private void scaleWindow(float factor) {
        float w = Math.max(minSize, Math.min(imageRect.width(), window.width() * factor));
        float h = Math.max(minSize, Math.min(imageRect.height(), window.height() * factor));
        if (fixAspectRatio) {
            w = Math.min(w, h);
            h = w;
        }
        float cx = Math.max(imageRect.left + w / 2, Math.min(imageRect.right - w / 2, window.centerX()));
        float cy = Math.max(imageRect.top + h / 2, Math.min(imageRect.bottom - h / 2, window.centerY()));
        window.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    /**
     * The part of the full-size bitmap under the window, or null when there is no bitmap.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.width() == 0) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        Rect area = new Rect(Math.round((window.left - imageRect.left) * scale), Math.round((window.top - imageRect.top) * scale),
                Math.round((window.right - imageRect.left) * scale), Math.round((window.bottom - imageRect.top) * scale));
        area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, area.left, area.top, Math.max(1, area.width()), Math.max(1, area.height()));
        if (cropShape != CropShape.OVAL) {
            return cropped;
        }
        Bitmap oval = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, oval.getWidth(), oval.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    /**
     * This stub has only two values; the library's Guidelines also has OFF, which never draws the
     * guidelines.
     */
    public enum Guidelines {
        ON_TOUCH, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }

    /**
     * In this stub the result holds only a URI and an error; the library's CropResult also carries
     * the original and cropped bitmaps, the crop points and the crop rectangle.
     */
    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
