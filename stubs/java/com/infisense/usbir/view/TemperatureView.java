// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): the overlay of
// the live thermal view that measures temperatures. It reads the temperature plane it is handed
// (16-bit little endian, Kelvin x 64, imageWidth x imageHeight: a plane the `temperature` setter
// hands over while started, one of onFrame, or the synchronized image's once valid) every 100 ms
// while started, reports the frame's highest and lowest temperature to its listener, and draws the
// centre temperature and the point, line or rectangle the user marks (region modes 0 point, 1 line,
// 2 rectangle, 3 full, 4 trend line, 5 cleared), with the temperatures measured there.
package com.infisense.usbir.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gartelor.irutilslibrary.LibIRTemp;
import com.gartelor.irutilslibrary.bean.Line;
import com.gartelor.iruvc.dual.DualUVCCamera;
import com.gartelor.iruvc.utils.DualCameraParams;
import com.gartelor.iruvc.utils.IFrameCallback;
import com.gartelor.iruvc.utils.SynchronizedBitmap;
import com.infisense.usbir.inf.ILiteListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TemperatureView extends View implements IFrameCallback {

    /** Receives the frame's highest and lowest temperature (°C) and the temperature plane. */
    public interface TempListener {
        void getTemp(float max, float min, byte[] temperature);
    }

    public static final int REGION_MODE_POINT = 0;
    public static final int REGION_MODE_LINE = 1;
    public static final int REGION_MODE_RECTANGLE = 2;
    public static final int REGION_MODE_CENTER = 3;
    public static final int REGION_MODE_TREND = 4;
    public static final int REGION_MODE_CLEAN = 5;

    private byte[] temperature;
    private SynchronizedBitmap syncimage;
    private boolean useIRISP;
    public int productType;
    private int imageWidth = 256;
    private int imageHeight = 192;
    private LibIRTemp irTemp = new LibIRTemp(256, 192);
    private byte[] frameTemp;
    private volatile boolean frameSeen;
    private ITsTempListener tsTempListener;
    private ILiteListener iLiteListener;
    private TempListener listener;
    private Function1<? super List<Float>, Unit> onTrendChange;
    private Function0<Unit> onTrendAdd;
    private Function0<Unit> onTrendRemove;
    private int temperatureRegionMode = REGION_MODE_CENTER;
    private boolean showFull;
    private boolean monitor;
    private DualCameraParams.FusionType fusionType;
    private DualUVCCamera dualUVCCamera;

    /** The marked point, line and rectangle, in image pixels (null when none). */
    public Point point;
    public Line line;
    public Rect rectangle;
    private Line trendLine;

    private volatile float centerTemp = Float.NaN;
    private volatile float maxTemp = Float.NaN;
    private volatile float minTemp = Float.NaN;
    private volatile LibIRTemp.TemperatureSampleResult fullResult;
    private volatile LibIRTemp.TemperatureSampleResult pointResult;
    private volatile LibIRTemp.TemperatureSampleResult lineResult;
    private volatile LibIRTemp.TemperatureSampleResult rectResult;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Thread refreshThread;
    private int downX;
    private int downY;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3f);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(36f);
    }

    public byte[] getTemperature() {
        return temperature;
    }

    /** A plane handed over while the view runs (start to stop) is a frame: the refresh loop measures it. */
    public synchronized void setTemperature(byte[] temperature) {
        this.temperature = temperature;
        frameSeen = temperature != null && refreshThread != null;
    }

    public boolean getUseIRISP() {
        return useIRISP;
    }

    public void setUseIRISP(boolean useIRISP) {
        this.useIRISP = useIRISP;
    }

    public void setSyncimage(SynchronizedBitmap syncimage) {
        this.syncimage = syncimage;
    }

    /** The temperature plane's size; listener corrects each temperature shown (may be null). */
    public void setImageSize(int imageWidth, int imageHeight, ITsTempListener listener) {
        synchronized (this) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            irTemp = new LibIRTemp(imageWidth, imageHeight);
        }
        this.tsTempListener = listener;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setListener(TempListener listener) {
        this.listener = listener;
    }

    public void setiLiteListener(ILiteListener iLiteListener) {
        this.iLiteListener = iLiteListener;
    }

    public void setOnTrendChangeListener(Function1<? super List<Float>, Unit> l) {
        onTrendChange = l;
    }

    public void setOnTrendAddListener(Function0<Unit> l) {
        onTrendAdd = l;
    }

    public void setOnTrendRemoveListener(Function0<Unit> l) {
        onTrendRemove = l;
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        postInvalidate();
    }

    public void setLinePaintColor(int color) {
        linePaint.setColor(color);
        textPaint.setColor(color);
        postInvalidate();
    }

    public void setMonitor(boolean monitor) {
        this.monitor = monitor;
    }

    public void setShowFull(boolean showFull) {
        this.showFull = showFull;
        postInvalidate();
    }

    public boolean isShowFull() {
        return showFull;
    }

    public void setCurrentFusionType(DualCameraParams.FusionType fusionType) {
        this.fusionType = fusionType;
    }

    public DualCameraParams.FusionType getCurrentFusionType() {
        return fusionType;
    }

    public void setDualUVCCamera(DualUVCCamera dualUVCCamera) {
        this.dualUVCCamera = dualUVCCamera;
    }

    public int getTemperatureRegionMode() {
        return temperatureRegionMode;
    }

    public void setTemperatureRegionMode(int mode) {
        temperatureRegionMode = mode;
        if (mode == REGION_MODE_CLEAN) {
            clear();
        }
        postInvalidate();
    }

    /** Frames of a camera that hands them over directly: the temperature plane follows the image. */
    @Override
    public void onFrame(byte[] frame) {
        int size = imageWidth * imageHeight * 2;
        if (frame == null || frame.length < size) {
            return;
        }
        synchronized (this) {
            if (frameTemp == null || frameTemp.length != size) {
                frameTemp = new byte[size];
            }
            System.arraycopy(frame, frame.length - size, frameTemp, 0, size);
            temperature = frameTemp;
            frameSeen = true;
        }
    }

    public synchronized void start() {
        if (refreshThread != null) {
            return;
        }
        Thread t = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                refreshTemp();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "TemperatureView");
        t.setDaemon(true);
        refreshThread = t;
        t.start();
    }

    public synchronized void stop() {
        frameSeen = false;
        if (refreshThread != null) {
            refreshThread.interrupt();
            refreshThread = null;
        }
    }

    public boolean isRunning() {
        return refreshThread != null;
    }

    /** Measures the current frame once; the refresh loop calls it every 100 ms. */
    public void refreshTemp() {
        byte[] copy;
        LibIRTemp temp;
        int w;
        int h;
        Object lock = syncimage != null ? syncimage.dataLock : this;
        synchronized (lock) {
            synchronized (this) {
                if (!frameSeen && (syncimage == null || !syncimage.valid)) {
                    return;
                }
                if (temperature == null || temperature.length < imageWidth * imageHeight * 2) {
                    return;
                }
                copy = temperature.clone();
                temp = irTemp;
                w = imageWidth;
                h = imageHeight;
            }
        }
        temp.setTempData(copy);
        LibIRTemp.TemperatureSampleResult full = temp.getTemperatureOfRect(new Rect(0, 0, w, h));
        fullResult = full;
        maxTemp = correct(full.maxTemperature);
        minTemp = correct(full.minTemperature);
        centerTemp = correct(temp.getTemperatureOfPoint(new Point(w / 2, h / 2)).maxTemperature);
        Point p = point;
        pointResult = p == null ? null : temp.getTemperatureOfPoint(p);
        Line l = line;
        lineResult = l == null ? null : temp.getTemperatureOfLine(l);
        Rect r = rectangle;
        rectResult = r == null ? null : temp.getTemperatureOfRect(r);
        Line tl = trendLine;
        if (tl != null && onTrendChange != null) {
            List<Float> list = new ArrayList<>();
            for (int i = 0; i <= 10; i++) {
                int x = tl.start.x + (tl.end.x - tl.start.x) * i / 10;
                int y = tl.start.y + (tl.end.y - tl.start.y) * i / 10;
                list.add(correct(temp.getTemperatureOfPoint(new Point(x, y)).maxTemperature));
            }
            onTrendChange.invoke(list);
        }
        TempListener tl2 = listener;
        if (tl2 != null) {
            tl2.getTemp(maxTemp, minTemp, copy);
        }
        postInvalidate();
    }

    private float correct(float t) {
        float v = t;
        if (tsTempListener != null) {
            v = tsTempListener.tempCorrectByTs(v);
        }
        if (iLiteListener != null) {
            v = iLiteListener.compensateTemp(v);
        }
        return v;
    }

    /** The temperature at the centre of the frame (°C), NaN before the first frame. */
    public float getCenterTemp() {
        return centerTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public LibIRTemp.TemperatureSampleResult getPointTemp(Point p) {
        return measure(p == null ? null : new Rect(p.x, p.y, p.x + 1, p.y + 1));
    }

    public LibIRTemp.TemperatureSampleResult getLineTemp(Line l) {
        byte[] t = temperature;
        if (l == null || t == null) {
            return null;
        }
        LibIRTemp temp = new LibIRTemp(imageWidth, imageHeight);
        temp.setTempData(t.clone());
        return temp.getTemperatureOfLine(l);
    }

    public LibIRTemp.TemperatureSampleResult getRectTemp(Rect r) {
        return measure(r);
    }

    private LibIRTemp.TemperatureSampleResult measure(Rect r) {
        byte[] t = temperature;
        if (r == null || t == null || t.length < imageWidth * imageHeight * 2) {
            return null;
        }
        LibIRTemp temp = new LibIRTemp(imageWidth, imageHeight);
        temp.setTempData(t.clone());
        return temp.getTemperatureOfRect(r);
    }

    /** Marks given in image pixels, as point, line and rectangle hold them (drawn scaled to the view). */
    public void addScalePoint(Point p) {
        point = p;
        postInvalidate();
    }

    public void addScaleLine(Line l) {
        line = l;
        postInvalidate();
    }

    public void addScaleRectangle(Rect r) {
        rectangle = r == null ? null : new Rect(Math.min(r.left, r.right), Math.min(r.top, r.bottom), Math.max(r.left, r.right), Math.max(r.top, r.bottom));
        postInvalidate();
    }

    public void addSourcePoint(Point p) {
        point = p;
        postInvalidate();
    }

    public void addSourceLine(Line l) {
        line = l;
        postInvalidate();
    }

    public void addSourceRect(Rect r) {
        rectangle = r;
        postInvalidate();
    }

    public void drawLine() {
        postInvalidate();
    }

    /** Removes every mark. */
    public void clear() {
        point = null;
        line = null;
        rectangle = null;
        pointResult = null;
        lineResult = null;
        rectResult = null;
        if (trendLine != null) {
            trendLine = null;
            if (onTrendRemove != null) {
                onTrendRemove.invoke();
            }
        }
        postInvalidate();
    }

    public void restView() {
        clear();
        temperatureRegionMode = REGION_MODE_CENTER;
        showFull = false;
    }

    private Point toImage(float x, float y) {
        float sx = getWidth() > 0 ? imageWidth / (float) getWidth() : 1f;
        float sy = getHeight() > 0 ? imageHeight / (float) getHeight() : 1f;
        return new Point(clamp((int) (x * sx), imageWidth), clamp((int) (y * sy), imageHeight));
    }

    private static int clamp(int v, int size) {
        return Math.max(0, Math.min(v, size - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                if (temperatureRegionMode == REGION_MODE_POINT) {
                    addScalePoint(toImage(x, y));
                }
                return true;
            case MotionEvent.ACTION_UP:
                Point down = toImage(downX, downY);
                Point up = toImage(x, y);
                if (temperatureRegionMode == REGION_MODE_POINT) {
                    addScalePoint(up);
                } else if (temperatureRegionMode == REGION_MODE_LINE) {
                    addScaleLine(new Line(down, up));
                } else if (temperatureRegionMode == REGION_MODE_RECTANGLE) {
                    addScaleRectangle(new Rect(down.x, down.y, up.x, up.y));
                } else if (temperatureRegionMode == REGION_MODE_TREND) {
                    trendLine = new Line(toImage(downX, downY), toImage(x, y));
                    if (onTrendAdd != null) {
                        onTrendAdd.invoke();
                    }
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The marks and their temperatures on a transparent bitmap of this view's size. */
    public Bitmap getRegionAndValueBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawOverlay(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlay(canvas);
    }

    private void drawOverlay(Canvas canvas) {
        if (temperatureRegionMode == REGION_MODE_CLEAN || Float.isNaN(centerTemp)) {
            return;
        }
        float sx = getWidth() / (float) imageWidth;
        float sy = getHeight() / (float) imageHeight;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(cx - 20, cy, cx + 20, cy, linePaint);
        canvas.drawLine(cx, cy - 20, cx, cy + 20, linePaint);
        canvas.drawText(format(centerTemp), cx + 10, cy - 10, textPaint);
        LibIRTemp.TemperatureSampleResult full = fullResult;
        if (showFull && full != null) {
            drawExtremes(canvas, full, sx, sy);
        }
        LibIRTemp.TemperatureSampleResult pr = pointResult;
        Point p = point;
        if (p != null && pr != null) {
            canvas.drawCircle(p.x * sx, p.y * sy, 8, linePaint);
            canvas.drawText(format(correct(pr.maxTemperature)), p.x * sx + 10, p.y * sy, textPaint);
        }
        Line l = line;
        LibIRTemp.TemperatureSampleResult lr = lineResult;
        if (l != null) {
            canvas.drawLine(l.start.x * sx, l.start.y * sy, l.end.x * sx, l.end.y * sy, linePaint);
            if (lr != null) {
                drawExtremes(canvas, lr, sx, sy);
            }
        }
        Rect r = rectangle;
        LibIRTemp.TemperatureSampleResult rr = rectResult;
        if (r != null) {
            canvas.drawRect(r.left * sx, r.top * sy, r.right * sx, r.bottom * sy, linePaint);
            if (rr != null) {
                drawExtremes(canvas, rr, sx, sy);
            }
        }
        Line tl = trendLine;
        if (tl != null) {
            canvas.drawLine(tl.start.x * sx, tl.start.y * sy, tl.end.x * sx, tl.end.y * sy, linePaint);
        }
    }

    private void drawExtremes(Canvas canvas, LibIRTemp.TemperatureSampleResult res, float sx, float sy) {
        canvas.drawText(format(correct(res.maxTemperature)), res.maxTemperaturePixel.x * sx, res.maxTemperaturePixel.y * sy, textPaint);
        canvas.drawText(format(correct(res.minTemperature)), res.minTemperaturePixel.x * sx, res.minTemperaturePixel.y * sy, textPaint);
    }

    private static String format(float t) {
        return String.format(java.util.Locale.ENGLISH, "%.1f°C", t);
    }
}
