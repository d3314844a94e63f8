/*
 * Turns the point, line and rectangle markers drawn on the view into temperature readings.
 * generateViewData maps each marker from view coordinates to temperature-grid cells by dividing by
 * xScale and yScale. It samples the current frame through the LibIRTemp instance the subclass
 * creates and collects one TempResultBean per marker that lies on the grid. Sampling happens only
 * on every 25th call, and calls in between return the list from the last pass. The subclass
 * supplies the library instance and the raw frame bytes through initLibIRTemp and getTempData.
 */
package com.example.thermal_lite.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.gartelor.commoncomponent.view.tempcanvas.BaseTemperatureView;
import com.gartelor.commoncomponent.view.tempcanvas.LineDraw;
import com.gartelor.commoncomponent.view.tempcanvas.PointDraw;
import com.gartelor.commoncomponent.view.tempcanvas.RectDraw;
import com.gartelor.commoncomponent.view.tempcanvas.TempResultBean;
import com.gartelor.irutilslibrary.LibIRTemp;
import com.gartelor.irutilslibrary.bean.Line;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DataTemperatureView extends BaseTemperatureView {

    private static final String TAG = "DataTemperatureView";
    private int mFrameCount = 0;
    /**
     * Shared result list returned to the caller by reference; it is cleared and refilled in place
     * on each sampling pass and by clearCanvas.
     */
    private CopyOnWriteArrayList<TempResultBean> mTempResultBeans = new CopyOnWriteArrayList<>();
    private LibIRTemp mLibIRTemp;

    public DataTemperatureView(Context context) {
        super(context);
        init();
    }

    public DataTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DataTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs during construction, so the subclass override is invoked before the subclass's own
        // fields are initialized.
        mLibIRTemp = initLibIRTemp();
    }

    @Override
    public void clearCanvas() {
        super.clearCanvas();
        // Drops stale readings as well; otherwise the next off-cycle call would still return
        // results for removed markers.
        mTempResultBeans.clear();
    }


    abstract LibIRTemp initLibIRTemp();

    abstract byte[] getTempData();


    @Override
    public CopyOnWriteArrayList<TempResultBean> generateViewData(LinkedList<PointDraw.PointView> mPointViews, LinkedList<LineDraw.LineView> mLineViews, LinkedList<RectDraw.RectView> mRectViews) {
        mFrameCount++;
        // Throttle: while the counter is at 1 to 24, the previous results are returned unchanged,
        // and at 25, 50 and so on the frame is resampled.
        if (mFrameCount % 25 == 0) {
            mTempResultBeans.clear();
            mLibIRTemp.setTempData(getTempData());
            for (int i = 0; i < mPointViews.size(); i++) {
                PointDraw.PointView pointView = mPointViews.get(i);
                // View coordinates are mapped to grid cells; for example, a centre at 400 with
                // xScale 4 becomes cell 100, truncated toward zero.
                int x = (int) (pointView.getCenterX() / xScale);
                int y = (int) (pointView.getCenterY() / yScale);
                // A point is sampled only when it is strictly inside the grid on both axes; a
                // point mapped to column or row 0, or beyond the width or height, gives no result.
                if (x < mTempWidth && x > 0 && y < mTempHeight && y > 0) {
                    LibIRTemp.TemperatureSampleResult temperatureSampleResult = mLibIRTemp.getTemperatureOfPoint(new Point(x, y));
                    // Pixel positions returned by the library are multiplied back by the scale to
                    // get view coordinates.
                    float max_temp_x = temperatureSampleResult.maxTemperaturePixel.x * xScale;
                    float max_temp_y = temperatureSampleResult.maxTemperaturePixel.y * yScale;
                    float min_temp = temperatureSampleResult.minTemperature;
                    float max_temp = temperatureSampleResult.maxTemperature;
                    float temp = temperatureSampleResult.averageTemperature;
                    TempResultBean tempResultBean = new TempResultBean(pointView.getId(), pointView.getLabel(), pointView.getLabel(), min_temp, max_temp, temp);
                    // Point coordinates are stored rotated: the x field takes the view y and the y
                    // field takes mTempWidth minus the view x, for both the centre and the hottest
                    // position. The minimum position and the second corner are zeroed.
                    tempResultBean.setMax_temp_x((int) max_temp_y);
                    tempResultBean.setMax_temp_y((int) (mTempWidth - max_temp_x));
                    tempResultBean.setMin_temp_x(0);
                    tempResultBean.setMin_temp_y(0);
                    tempResultBean.setX1((int) (pointView.getCenterY()));
                    tempResultBean.setY1((int) (mTempWidth - pointView.getCenterX()));
                    tempResultBean.setX2_or_r1(0);
                    tempResultBean.setY2_or_r2(0);
                    mTempResultBeans.add(tempResultBean);
                }
            }

            for (int i = 0; i < mLineViews.size(); i++) {
                LineDraw.LineView lineView = mLineViews.get(i);
                int start_x = (int) (lineView.getStartMovingLineX() / xScale);
                int start_y = (int) (lineView.getStartMovingLineY() / yScale);
                int end_x = (int) (lineView.getEndMovingLineX() / xScale);
                int end_y = (int) (lineView.getEndMovingLineY() / yScale);

                // The line's bounding box is ordered so the overlap test works whichever end was
                // drawn first.
                int start_x_min = Math.min(start_x, end_x);
                int start_x_max = Math.max(start_x, end_x);
                int start_y_min = Math.min(start_y, end_y);
                int start_y_max = Math.max(start_y, end_y);
                // A line is kept when its bounding box overlaps the grid at all, not only when it
                // is fully inside; the library receives the original start and end order.
                if (start_x_min < mTempWidth && start_x_max > 0 && start_y_min < mTempHeight && start_y_max > 0) {
                    LibIRTemp.TemperatureSampleResult temperatureSampleResult = mLibIRTemp.getTemperatureOfLine(new Line(new Point(start_x, start_y), new Point(end_x, end_y)));
                    float min_temp = temperatureSampleResult.minTemperature;
                    float max_temp = temperatureSampleResult.maxTemperature;
                    float temp = temperatureSampleResult.averageTemperature;
                    float min_temp_x = temperatureSampleResult.minTemperaturePixel.x * xScale;
                    float min_temp_y = temperatureSampleResult.minTemperaturePixel.y * yScale;
                    float max_temp_x = temperatureSampleResult.maxTemperaturePixel.x * xScale;
                    float max_temp_y = temperatureSampleResult.maxTemperaturePixel.y * yScale;
                    TempResultBean tempResultBean = new TempResultBean(lineView.getId(), lineView.getLabel(), lineView.getLabel(), min_temp, max_temp, temp);
                    tempResultBean.setMax_temp_x((int) (max_temp_x));
                    tempResultBean.setMax_temp_y((int) (max_temp_y));
                    tempResultBean.setMin_temp_x((int) (min_temp_x));
                    tempResultBean.setMin_temp_y((int) (min_temp_y));
                    // Line endpoints are stored rotated in view coordinates the same way as
                    // points, while the hottest and coldest positions are stored unrotated.
                    tempResultBean.setX1(lineView.getStartMovingLineY());
                    tempResultBean.setY1((int) (mTempWidth - lineView.getStartMovingLineX()));
                    tempResultBean.setX2_or_r1(lineView.getEndMovingLineY());
                    tempResultBean.setY2_or_r2(mTempWidth - lineView.getEndMovingLineX());
                    mTempResultBeans.add(tempResultBean);
                }
            }
            for (int i = 0; i < mRectViews.size(); i++) {
                RectDraw.RectView rectView = mRectViews.get(i);
                int start_x;
                int end_x;
                int start_y;
                int end_y;
                // Left and right, and top and bottom, are swapped when the rectangle was dragged
                // backward, so the Rect passed to the library has left ≤ right and top ≤ bottom.
                if (rectView.getMovingRight() < rectView.getMovingLeft()) {
                    start_x = (int) (rectView.getMovingRight() / xScale);
                    end_x = (int) (rectView.getMovingLeft() / xScale);
                } else {
                    start_x = (int) (rectView.getMovingLeft() / xScale);
                    end_x = (int) (rectView.getMovingRight() / xScale);
                }

                if (rectView.getMovingBottom() < rectView.getMovingTop()) {
                    start_y = (int) (rectView.getMovingBottom() / yScale);
                    end_y = (int) (rectView.getMovingTop() / yScale);
                } else {
                    start_y = (int) (rectView.getMovingTop() / yScale);
                    end_y = (int) (rectView.getMovingBottom() / yScale);
                }

                // A rectangle needs a positive size in grid cells and must overlap the grid; for
                // example, left 10 and right 12 with xScale 4 both map to column 2, so that
                // rectangle is skipped.
                if (end_x > start_x && end_y > start_y && start_x < mTempWidth && start_y < mTempHeight && end_x > 0 && end_y > 0) {
                    LibIRTemp.TemperatureSampleResult temperatureSampleResult = mLibIRTemp.getTemperatureOfRect(new Rect(start_x, start_y, end_x, end_y));
                    float min_temp = temperatureSampleResult.minTemperature;
                    float max_temp = temperatureSampleResult.maxTemperature;
                    float temp = temperatureSampleResult.averageTemperature;
                    float max_temp_x = temperatureSampleResult.maxTemperaturePixel.x * xScale;
                    float max_temp_y = temperatureSampleResult.maxTemperaturePixel.y * yScale;
                    float min_temp_x = temperatureSampleResult.minTemperaturePixel.x * xScale;
                    float min_temp_y = temperatureSampleResult.minTemperaturePixel.y * yScale;
                    TempResultBean tempResultBean = new TempResultBean(rectView.getId(), rectView.getLabel(), rectView.getLabel(), min_temp, max_temp, temp);
                    tempResultBean.setMax_temp_x((int) (max_temp_x));
                    tempResultBean.setMax_temp_y((int) (max_temp_y));
                    tempResultBean.setMin_temp_x((int) (min_temp_x));
                    tempResultBean.setMin_temp_y((int) (min_temp_y));
                    // Unlike points and lines, the rectangle's corners are stored as grid cells,
                    // not view coordinates.
                    tempResultBean.setX1(start_x);
                    tempResultBean.setY1(start_y);
                    tempResultBean.setX2_or_r1(end_x);
                    tempResultBean.setY2_or_r2(end_y);
                    mTempResultBeans.add(tempResultBean);
                }
            }
        }
        return mTempResultBeans;
    }
}
