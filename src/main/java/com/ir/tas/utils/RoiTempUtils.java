/*
 * Turns figures drawn on a scaled view into cell ranges of a row-major temperature grid, then
 * scans those cells for the maximum, minimum and mean (or a single value for a point). Helpers
 * divide view coordinates by the view scale to reach grid cells, and multiply the hottest and
 * coldest cell positions back into view space. The temperature routines write those positions into
 * a caller-owned PointF array while they return the values. The static reCalAITemp flag is the
 * only shared state: set it before calculateTemp to bypass the cached result of an AI rectangle.
 * The convert overloads map figures to and from RoiInfo records, and build figures from network
 * beans.
 */
package com.ir.tas.utils;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.IShape;
import com.ir.drawlib.bean.InfoData;
import com.ir.drawlib.figure.IAIRect;
import com.ir.drawlib.figure.IAbsFigure;
import com.ir.drawlib.figure.ICircle;
import com.ir.drawlib.figure.ILine;
import com.ir.drawlib.figure.IPoint;
import com.ir.drawlib.figure.IRect;
import com.ir.drawlib.info.IAIRectInfo;
import com.ir.drawlib.interfaces.IProvider;
import com.ir.inf.bean.RoiInfo;
import com.ir.inf.bean.RoiParams;
import com.ir.tas.base.net.bean.PIPPositionNet;
import com.ir.tas.base.net.bean.RoiLineNet;
import com.ir.tas.base.net.bean.RoiPointNet;
import com.ir.tas.base.net.bean.RoiRectNet;

public class RoiTempUtils {
    public static final boolean is8192 = true;
    //强制重新计算AI矩形的缓存温度，使用一次后复位
    public static boolean reCalAITemp=false;

    /**
     * Divides every edge by the view ratio, so a ratio of 2 maps a view left of 100 to grid column
     * 50. A ratio of 0 returns the argument object itself rather than a new RectF.
     */
    private static RectF viewToRealRect(RectF rectF, float viewRatio) {
        if (viewRatio == 0) {
            return rectF;
        }
        return new RectF(rectF.left / viewRatio,
                rectF.top / viewRatio,
                rectF.right / viewRatio,
                rectF.bottom / viewRatio);
    }

    /**
     * Same division as viewToRealRect, applied to a point; a ratio of 0 hands back the same PointF
     * instance.
     */
    private static PointF viewToRealPoint(PointF viewPoint, float viewRatio) {
        if (viewRatio == 0) {
            return viewPoint;
        }
        return new PointF(viewPoint.x / viewRatio, viewPoint.y / viewRatio);
    }

    /**
     * Scales a single length, such as a circle radius, from view units to grid cells; a ratio of 0
     * leaves it unchanged.
     */
    private static float viewToRealL(float value, float viewRatio) {
        if (viewRatio == 0) {
            return value;
        }
        return value / viewRatio;
    }
    /**
     * Inverse of the helpers above, and it works in place on the caller's PointF: grid (30,40) at
     * ratio 2 becomes (60,80).
     */
    private static void realPointToViewPoint(PointF viewPoint, float viewRatio) {
        if (viewRatio == 0) {
            return;
        }
        viewPoint.x = viewPoint.x * viewRatio;
        viewPoint.y = viewPoint.y * viewRatio;
    }
    /**
     * Picks the scan that matches the figure type and returns [max, min, mean] for area and line
     * shapes, a one-element array for a point, and null for null data or an unmatched type. Every
     * type except a point dereferences infoData.points, and the scan writes max and min positions
     * into its elements 0 and 1.
     */
    public static float[] calculateTemp(float[] originalData, int softWidth, int softHeight, float scale, InfoData infoData, IAbsFigure iFigure) {
        if (originalData == null)
            return null;
        float[] fTemp = null;
        if (iFigure instanceof IRect) {
            fTemp = getTempAtRect(originalData, softWidth, softHeight, scale, infoData.points, iFigure.region());
        } else if (iFigure instanceof ICircle) {
            ICircle iCircle = (ICircle) iFigure;
            fTemp = getTempAtCircle(originalData, softWidth, softHeight, scale, infoData.points, iCircle);
        } else if (iFigure instanceof ILine) {
            ILine iLine = (ILine) iFigure;
            fTemp = getTempAtLine(originalData, softWidth, softHeight, scale, infoData.points, iLine);
        } else if (iFigure instanceof IPoint) {
            IPoint iPoint = (IPoint) iFigure;
            fTemp = getTempAtPoint(originalData, softWidth, softHeight, scale, iPoint);
        } else if (iFigure instanceof IAIRect) {
            fTemp = getTempAtAIRect(originalData, softWidth, softHeight, scale, infoData.points, (IAIRect) iFigure);
        }
        return fTemp;
    }

    /**
     * Scans the whole frame. tempPoint needs three elements: [0] receives the maximum position,
     * [1] the minimum and [2] the centre. temps receives max, min and centre, or three nulls when
     * every scanned value is exactly zero.
     */
    public static void calculateTempPoint(float[] originalData, float scale, PointF[] tempPoint, Float[] temps, int softWidth, int softHeight) {
        if (originalData == null)
            return;
        int width = softWidth;
        int height = softHeight;
        int centerX ;
        int centerY ;
        // Integer halves pick the centre cell: a 256x192 frame gives (128,96), which is array
        // index 128 + 96*256 = 24704.
        centerX = width / 2;
        centerY = height / 2;
        tempPoint[2].x = centerX;
        tempPoint[2].y = centerY;
        // The centre value is read before the bounds-checked loop, so the array must reach at
        // least this index.
        float centerT = originalData[centerX + centerY * width];
        float maxT = -Float.MAX_VALUE;
        float minT = Float.MAX_VALUE;
        boolean isMixERR = true;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // This break leaves only the inner loop, so each later row also stops at its first
                // cell.
                if ((y * width + x) >= originalData.length)
                    break;
                float t = originalData[y * width + x];
                if (t != 0) {
                    isMixERR = false;
                }
                // Strict comparisons keep the first cell in row-major order when values tie.
                if (maxT < t) {
                    tempPoint[0].x = x;
                    tempPoint[0].y = y;
                    maxT = t;
                }
                if (minT > originalData[y * width + x]) {
                    tempPoint[1].x = x;
                    tempPoint[1].y = y;
                    minT = originalData[y * width + x];
                }
            }
        }
        if (isMixERR) {
            temps[0] = null;
            temps[1] = null;
            temps[2] = null;
        } else {
            temps[0] = maxT;
            temps[1] = minT;
            temps[2] = centerT;
        }
        // All three positions, centre included, go from grid cells to view coordinates only after
        // both extremes have been found.
        realPointToViewPoint(tempPoint[0],scale);
        realPointToViewPoint(tempPoint[1],scale);
        realPointToViewPoint(tempPoint[2],scale);
    }

    /**
     * Writes max into temperature[0] and min into temperature[1]. It returns without touching
     * temperature when the array size is not width*height. A 0-sized grid with an empty array
     * leaves the sentinels -Float.MAX_VALUE and Float.MAX_VALUE in place.
     */
    public static void calculateMaxMinTemp(int width, int height, float[] outArray, float[] temperature) {
        if (outArray == null || temperature == null || temperature.length < 2)
            return;

        if (outArray.length != width * height)
            return;

        float maxT = -Float.MAX_VALUE;
        float minT = Float.MAX_VALUE;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float t = outArray[y * width + x];
                if (maxT < t) {
                    maxT = t;
                }
                if (minT > t) {
                    minT = t;
                }
            }
        }

        temperature[0] = maxT;
        temperature[1] = minT;
    }

    /**
     * Scans the truncated grid rectangle with half-open bounds. View rect (10,10,50,30) at scale 2
     * becomes grid (5,5,25,15), so it scans x 5..24 and y 5..14, which is 200 cells.
     */
    private static float[] getTempAtRect(float[] originalData, int softWidth, int softHeight, float sc, PointF[] tempPoint, RectF sRectF) {
        // When the data size does not match the grid, the result is three zeros and tempPoint is
        // not touched.
        if (originalData == null || originalData.length != softWidth * softHeight) {
            return new float[3];
        }

        RectF rectF = viewToRealRect(sRectF, sc);

        float[] tempValue = new float[3];
        tempValue[0] = -Float.MAX_VALUE;
        tempValue[1] = Float.MAX_VALUE;
        float sum = 0;
        int count = 0;
        for (int y = (int) rectF.top; y < (int) rectF.bottom; y++) {
            for (int x = (int) rectF.left; x < (int) rectF.right; x++) {
                count++;
                int index = y * softWidth + x;
                if (tempValue[0] < originalData[index]) {
                    tempValue[0] = originalData[index];
                    tempPoint[0].x = x;
                    tempPoint[0].y = y;
                }
                if (tempValue[1] > originalData[index]) {
                    tempValue[1] = originalData[index];
                    tempPoint[1].x = x;
                    tempPoint[1].y = y;
                }
                sum += originalData[index];
            }
        }
        // An empty rectangle would otherwise return the sentinel extremes, so both are reset to 0.
        if (count == 0) {
            tempValue[0] = 0;
            tempValue[1] = 0;
        }
        tempValue[2] = count > 0 ? (sum / count) : 0;
        // Positions are stored as grid cells during the loop and scaled to view space only here.
        realPointToViewPoint(tempPoint[0],sc);
        realPointToViewPoint(tempPoint[1],sc);
        return tempValue;
    }

    /**
     * Scans the circle's bounding region and keeps only cells whose Euclidean distance from the
     * centre is within the radius. With centre (10,10) and radius 3, cell (12,12) lies about 2.83
     * away and is kept, while (13,12) lies about 3.61 away and is skipped.
     */
    private static float[] getTempAtCircle(float[] originalData, final int softWidth, final int softHeight, float sc, PointF[] tempPoint, ICircle iCircle) {
        if (originalData == null || originalData.length != softWidth * softHeight) {
            return new float[3];
        }

        RectF rectF = viewToRealRect(iCircle.region(), sc);
        PointF centerPointF = viewToRealPoint(iCircle.centerPoint, sc);
        float radius = viewToRealL(iCircle.radius, sc);

        float[] tempValue = new float[3];
        tempValue[0] = -Float.MAX_VALUE;
        tempValue[1] = Float.MAX_VALUE;

        float sum = 0;
        int count = 0;
        for (int y = (int) rectF.top; y < (int) rectF.bottom; y++) {
            for (int x = (int) rectF.left; x < (int) rectF.right; x++) {
                //距离中心点距离
                float yLength = Math.abs(x - centerPointF.x);
                float xLength = Math.abs(y - centerPointF.y);
                //半径长度
                double distance = Math.sqrt(
                        Math.pow(yLength, 2) + Math.pow(xLength, 2)
                );
                // The comparison is inclusive, so a cell exactly on the radius counts.
                if ((float) distance > radius) {
                    continue;
                }

                count++;
                int index = y * softWidth + x;
                if (tempValue[0] < originalData[index]) {
                    tempValue[0] = originalData[index];
                    tempPoint[0].x = x;
                    tempPoint[0].y = y;
                }
                if (tempValue[1] > originalData[index]) {
                    tempValue[1] = originalData[index];
                    tempPoint[1].x = x;
                    tempPoint[1].y = y;
                }
                sum += originalData[index];
            }
        }
        // A circle too small to contain any cell yields zeros instead of the sentinel extremes.
        if (count == 0) {
            tempValue[0] = 0;
            tempValue[1] = 0;
        }
        tempValue[2] = count > 0 ? (sum / count) : 0;
        realPointToViewPoint(tempPoint[0],sc);
        realPointToViewPoint(tempPoint[1],sc);
        return tempValue;
    }

    /**
     * Samples one cell per step along the segment, either walking rows or walking columns, and
     * returns [max, min, mean] for the sampled cells. Max and min are not reset when nothing is
     * sampled, so a zero-length line returns the sentinel extremes with a mean of 0.
     */
    private static float[] getTempAtLine(float[] originalData, int softWidth, int softHeight, float sc, PointF[] tempPoint, ILine iLine) {
        if (originalData == null || originalData.length != softWidth * softHeight) {
            return new float[3];
        }
        //确定起始点
        PointF startPointF;
        PointF endPointF;
        // Endpoints are ordered by x so that the column walk below always steps left to right.
        if (iLine.startPoint.x > iLine.endPoint.x) {
            startPointF = iLine.endPoint;
            endPointF = iLine.startPoint;
            startPointF = viewToRealPoint(startPointF, sc);
            endPointF = viewToRealPoint(endPointF, sc);
        } else {
            startPointF = iLine.startPoint;
            endPointF = iLine.endPoint;
            startPointF = viewToRealPoint(startPointF, sc);
            endPointF = viewToRealPoint(endPointF, sc);
        }

        // Coordinates are truncated to whole cells but kept as float, so the slope below is
        // computed from cell positions.
        float startX = (int) startPointF.x;
        float startY = (int) startPointF.y;
        float endX = (int) endPointF.x;
        float endY = (int) endPointF.y;

        float[] tempValue = new float[3];
        tempValue[0] = -Float.MAX_VALUE;
        tempValue[1] = Float.MAX_VALUE;

        int count = 0;
        float sum = 0;

        // Vertical case: walks rows from the smaller y up to, but not including, the larger y in
        // the single column.
        if ((int) startX == (int) endX) {//Y间连续
            int miny = (int) Math.min(startY, endY);
            int maxy = (int) Math.max(startY, endY);
            for (int y = miny; y < maxy; y++) {
                count++;
                int index = y * softWidth + (int) startX;
                // Cells outside the array are skipped rather than read.
                if (index < 0 || index >= originalData.length) {
                    continue;
                }
                if (tempValue[0] < originalData[index]) {
                    tempValue[0] = originalData[index];
                    tempPoint[0].x = (int) startX;
                    tempPoint[0].y = y;
                }
                if (tempValue[1] > originalData[index]) {
                    tempValue[1] = originalData[index];
                    tempPoint[1].x = (int) startX;
                    tempPoint[1].y = y;
                }
                sum += originalData[index];
            }
        } else {
            // Horizontal case: walks columns in the single row, with the end column excluded.
            if ((int) startY == (int) endY) {//x间连续
                int minx = (int) Math.min(startX, endX);
                int maxx = (int) Math.max(startX, endX);
                for (int x = minx; x < maxx; x++) {
                    count++;
                    int index = (int) startY * softWidth + x;
                    if (index < 0 || index >= originalData.length) {
                        continue;
                    }
                    if (tempValue[0] < originalData[index]) {
                        tempValue[0] = originalData[index];
                        tempPoint[0].x = x;
                        tempPoint[0].y = (int) startY;
                    }
                    if (tempValue[1] > originalData[index]) {
                        tempValue[1] = originalData[index];
                        tempPoint[1].x = x;
                        tempPoint[1].y = (int) startY;
                    }
                    sum += originalData[index];
                }
            } else {
                // Line equation y = coefficient*x + constant. For start (10,20) and end (14,40),
                // coefficient is 5 and constant is -30.
                float coefficient = (endY - startY) / (endX - startX);
                float constant = startY - startX * coefficient;
                // Short or steep segments are walked by row, with x solved from y, so every row
                // gets a cell rather than leaving gaps. In the example above, |dx| = 4 is under
                // 10, so y runs 20..39 and y = 25 gives x = 11.
                if (Math.abs(endX - startX) < 10 || Math.abs(coefficient) > 200) {//转置坐标
                    int miny = (int) Math.min(endY, startY);
                    int maxy = (int) Math.max(endY, startY);
                    for (int y = miny; y < maxy; y++) {
                        count++;
                        int x = (int) ((y - constant) / coefficient);
                        int index = y * softWidth + x;
                        if (index < 0 || index >= originalData.length) {
                            continue;
                        }
                        if (tempValue[0] < originalData[index]) {
                            tempValue[0] = originalData[index];
                            tempPoint[0].x = x;
                            tempPoint[0].y = y;
                        }
                        if (tempValue[1] > originalData[index]) {
                            tempValue[1] = originalData[index];
                            tempPoint[1].x = x;
                            tempPoint[1].y = y;
                        }
                        sum += originalData[index];
                    }
                } else {
                    // Shallow segments are walked by column. For start (0,0) and end (20,10), the
                    // coefficient is 0.5, so x = 7 gives y = 3; the end column is excluded.
                    for (float x = startX; x < endX; x++) {
                        count++;
                        int y = (int) (x * coefficient + constant);
                        int index = y * softWidth + (int) x;
                        if (index < 0 || index >= originalData.length) {
                            continue;
                        }
                        if (tempValue[0] < originalData[index]) {
                            tempValue[0] = originalData[index];
                            tempPoint[0].x = x;
                            tempPoint[0].y = y;
                        }
                        if (tempValue[1] > originalData[index]) {
                            tempValue[1] = originalData[index];
                            tempPoint[1].x = x;
                            tempPoint[1].y = y;
                        }
                        sum += originalData[index];
                    }
                }
            }
        }
        // The mean is 0 when no cell was counted; both positions are then scaled back to view
        // space.
        tempValue[2] = count > 0 ? (sum / count) : 0;
        realPointToViewPoint(tempPoint[0],sc);
        realPointToViewPoint(tempPoint[1],sc);
        return tempValue;
    }

    /**
     * Reads the one cell under the point after truncating to grid coordinates. An index past the
     * array end leaves the result at 0.
     */
    private static float[] getTempAtPoint(float[] originalData, int softWidth, int softHeight, float sc, IPoint iPoint) {
        if (originalData == null || originalData.length != softWidth * softHeight) {
            return new float[1];
        }

        PointF pointF = viewToRealPoint(iPoint.point, sc);
        int index = (int) pointF.y * softWidth + (int) pointF.x;
        float[] r = new float[1];
        if (index < originalData.length) {
            r[0] = originalData[index];
        }
        return r;
    }

    //结果缓存在 IAIRectInfo.tempData 中，除非设置了 reCalAITemp 否则直接复用
    private static float[] getTempAtAIRect(float[] originalData, int softWidth, int softHeight, float sc, PointF[] tempPoint, IAIRect iAIRect) {
        // On a cache hit, the method returns the stored array itself and leaves tempPoint
        // untouched. A cached array must hold exactly three values to be reused.
        IAIRectInfo iAIRectOptimize=null;
        if(iAIRect.info!=null){
            iAIRectOptimize = (IAIRectInfo) iAIRect.info;
            if(iAIRectOptimize.tempData!=null&&iAIRectOptimize.tempData.length==3){
                if(!reCalAITemp){
                    return iAIRectOptimize.tempData;
                }
            }
        }
        // The flag is cleared whenever the cache is bypassed or missed, so a single request forces
        // just one recomputation.
        reCalAITemp=false;
        if (originalData == null || originalData.length != softWidth * softHeight) {
            return new float[3];
        }

        RectF rectF = viewToRealRect(iAIRect.rectF, sc);
        float[] tempValue = new float[3];

        // tempPoints is a mask laid out row-major relative to the rectangle's top-left corner,
        // with the truncated width as stride; only cells marked 1 are measured. With width 4, cell
        // (left+1, top+2) reads mask index 1 + 2*4 = 9.
        byte[] aiByte = iAIRect.tempPoints;
        int width = (int) rectF.width();
        int height = (int) rectF.height();


        tempValue[0] = -Float.MAX_VALUE;
        tempValue[1] = Float.MAX_VALUE;
        tempValue[2] = 0;

        int count = 0;
        float sum = 0;
        for (int y = (int) rectF.top; y < (int) rectF.top + height; y++) {
            for (int x = (int) rectF.left; x < (int) rectF.left + width; x++) {
                int index = (x - (int) rectF.left) + (y - (int) rectF.top) * width;

                // A mask shorter than the rectangle ends the current row only; the outer loop
                // still runs for the remaining rows.
                if (index >= aiByte.length) {
                    break;
                }

                if (aiByte[index] != 1) {
                    continue;
                }

                count++;
                int index1 = x + y * softWidth;
                if (tempValue[0] < originalData[index1]) {
                    tempValue[0] = originalData[index1];
                    tempPoint[0].x = x;
                    tempPoint[0].y = y;
                }
                if (tempValue[1] > originalData[index1]) {
                    tempValue[1] = originalData[index1];
                    tempPoint[1].x = x;
                    tempPoint[1].y = y;
                }
                sum += originalData[index1];
            }
        }

        // With no masked cells the sentinels remain, so each one is replaced by 0 separately.
        if (tempValue[0] == -Float.MAX_VALUE) {
            tempValue[0] = 0;
        }
        if (tempValue[1] == Float.MAX_VALUE) {
            tempValue[1] = 0;
        }
        if (count != 0) {
            tempValue[2] = sum / count;
        }

        if (iAIRectOptimize == null) {
            iAIRectOptimize = new IAIRectInfo(iAIRect);
        }
        // The cache gets its own copy, so changes to the returned array do not alter the cached
        // values.
        float[] copyTemp = new float[3];
        copyTemp[0] = tempValue[0];
        copyTemp[1] = tempValue[1];
        copyTemp[2] = tempValue[2];
        iAIRectOptimize.tempData = copyTemp;
        // The cached values are in grid units, while the positions are converted to view
        // coordinates only for this call.
        realPointToViewPoint(tempPoint[0],sc);
        realPointToViewPoint(tempPoint[1],sc);
        return tempValue;
    }



    /**
     * Records the figure in grid units, dividing by sc, and treats a non-positive sc as 1; a rect
     * left of 100 at sc 2.5 is stored as 40. tempArea holds left, top, right, bottom for a rect;
     * cx, cy, radius, 0 for a circle; both endpoints for a line; and x, y, 0, 0 for a point. An AI
     * rectangle yields null, and any other shape yields a record with a name but no type or area.
     */
    public static RoiInfo convert(IAbsFigure absFigure, String roiName, float sc) {
        if (sc <= 0) {
            sc = 1;
        }

        RoiInfo roiInfo = new RoiInfo();
        roiInfo.roiName = roiName;
        switch (absFigure.shape()) {
            case Rect:
                roiInfo.roiType = "RectShape";
                roiInfo.tempArea = new int[4];
                roiInfo.tempArea[0] = (int) (((IRect) absFigure).rectF.left / sc);
                roiInfo.tempArea[1] = (int) (((IRect) absFigure).rectF.top / sc);
                roiInfo.tempArea[2] = (int) (((IRect) absFigure).rectF.right / sc);
                roiInfo.tempArea[3] = (int) (((IRect) absFigure).rectF.bottom / sc);
                break;
            case Circle:
                roiInfo.roiType = "CircleShape";
                roiInfo.tempArea = new int[4];
                roiInfo.tempArea[0] = (int) (((ICircle) absFigure).centerPoint.x / sc);//圆形圆心x
                roiInfo.tempArea[1] = (int) (((ICircle) absFigure).centerPoint.y / sc);//圆形圆心y
                roiInfo.tempArea[2] = (int) (((ICircle) absFigure).radius / sc);//圆形半径
                roiInfo.tempArea[3] = 0;
                break;
            case Line:
                roiInfo.roiType = "LineShape";
                roiInfo.tempArea = new int[4];
                roiInfo.tempArea[0] = (int) (((ILine) absFigure).startPoint.x / sc);//线段起点x
                roiInfo.tempArea[1] = (int) (((ILine) absFigure).startPoint.y / sc);//线段起点y
                roiInfo.tempArea[2] = (int) (((ILine) absFigure).endPoint.x / sc);//线段结束点x
                roiInfo.tempArea[3] = (int) (((ILine) absFigure).endPoint.y / sc);//线段结束点y
                break;
            case Point:
                roiInfo.roiType = "PointShape";
                roiInfo.tempArea = new int[4];
                roiInfo.tempArea[0] = (int) (((IPoint) absFigure).point.x / sc);
                roiInfo.tempArea[1] = (int) (((IPoint) absFigure).point.y / sc);
                roiInfo.tempArea[2] = 0;
                roiInfo.tempArea[3] = 0;
                break;
            case AIRect:
                return null;
            default:
                break;
        }
        return roiInfo;
    }

    /**
     * Inverse of the method above: it multiplies by sc and builds a figure that can be moved but
     * not reshaped. roiType must be non-null, because a string switch dereferences it. An unknown
     * type, or a tempArea of the wrong length, returns null.
     */
    public static IAbsFigure convert(RoiInfo roiInfo, IProvider pProvider, float sc) {
        if (sc <= 0) {
            sc = 1;
        }
        IAbsFigure absFigure = null;
        PointF startPointF = new PointF();
        PointF endPointF = new PointF();
        switch (roiInfo.roiType) {
            case "RectShape":
                if (roiInfo.tempArea == null || roiInfo.tempArea.length != 4) {
                    break;
                }
                absFigure = IAbsFigure.create(IShape.Rect, pProvider);
                absFigure.config.canMove = true;
                absFigure.config.canChange = false;
                startPointF.x = roiInfo.tempArea[0] * sc;
                startPointF.y = roiInfo.tempArea[1] * sc;
                endPointF.x = roiInfo.tempArea[2] * sc;
                endPointF.y = roiInfo.tempArea[3] * sc;
                absFigure.create(startPointF, endPointF);
                break;
            case "CircleShape":
                if (roiInfo.tempArea == null || roiInfo.tempArea.length < 3) {
                    break;
                }
                absFigure = IAbsFigure.create(IShape.Circle, pProvider);
                absFigure.config.canMove = true;
                absFigure.config.canChange = false;
                startPointF.x = roiInfo.tempArea[0] * sc;
                startPointF.y = roiInfo.tempArea[1] * sc;
                // A circle is rebuilt from its centre and a point one radius to the right: centre
                // (40,30) with radius 10 at sc 2 gives start (80,60) and end (100,60).
                endPointF.x = roiInfo.tempArea[0] * sc + roiInfo.tempArea[2] * sc;
                endPointF.y = roiInfo.tempArea[1] * sc;
                absFigure.create(startPointF, endPointF);
                break;
            case "LineShape":
                if (roiInfo.tempArea == null || roiInfo.tempArea.length != 4) {
                    break;
                }
                absFigure = IAbsFigure.create(IShape.Line, pProvider);
                absFigure.config.canMove = true;
                absFigure.config.canChange = false;
                startPointF.x = roiInfo.tempArea[0] * sc;
                startPointF.y = roiInfo.tempArea[1] * sc;
                endPointF.x = roiInfo.tempArea[2] * sc;
                endPointF.y = roiInfo.tempArea[3] * sc;
                absFigure.create(startPointF, endPointF);
                break;
            case "PointShape":
                if (roiInfo.tempArea == null || roiInfo.tempArea.length < 2) {
                    break;
                }
                absFigure = IAbsFigure.create(IShape.Point, pProvider);
                absFigure.config.canMove = true;
                absFigure.config.canChange = false;
                startPointF.x = roiInfo.tempArea[0] * sc;
                startPointF.y = roiInfo.tempArea[1] * sc;
                // A point figure takes only the start point; the end point stays at (0,0).
                absFigure.create(startPointF, endPointF);
                break;
            default:
                break;
        }

        return absFigure;
    }
    /**
     * Network coordinates are divided by separate x and y scales. The figure is fixed in place,
     * and its id is "P" followed by the bean's id.
     */
    public static IAbsFigure convert(RoiPointNet roiNet , IProvider pProvider, float sc, float scaleX, float scaleY) {
        PointF startPointF = new PointF();
        PointF endPointF = new PointF();

        IAbsFigure absFigure = IAbsFigure.create(IShape.Point, pProvider);
        absFigure.config.id= "P" + roiNet.getID();
        absFigure.config.canMove = false;
        absFigure.config.canChange = false;
        startPointF.x = roiNet.getPoint().getX() / scaleX;
        startPointF.y = roiNet.getPoint().getY() / scaleY;
        absFigure.create(startPointF, endPointF);

        return absFigure;
    }
    /**
     * Builds a fixed line from the bean's two points, with id "L" plus the bean's id and the same
     * per-axis scaling.
     */
    public static IAbsFigure convert(RoiLineNet roiNet , IProvider pProvider, float sc, float scaleX, float scaleY) {
        PointF startPointF = new PointF();
        PointF endPointF = new PointF();
        IAbsFigure absFigure = IAbsFigure.create(IShape.Line, pProvider);
        absFigure.config.id= "L" + roiNet.getID();
        absFigure.config.canMove = false;
        absFigure.config.canChange = false;
        startPointF.x = roiNet.getLine().getPoint0().getX() / scaleX;
        startPointF.y = roiNet.getLine().getPoint0().getY() / scaleY;
        endPointF.x = roiNet.getLine().getPoint1().getX() / scaleX;
        endPointF.y = roiNet.getLine().getPoint1().getY() / scaleY;
        absFigure.create(startPointF, endPointF);

        return absFigure;
    }
    /**
     * point0 and point3 of the bean's rectangle are used as opposite corners, so the figure is
     * built from its diagonal. The id is "L" replaced by "R".
     */
    public static IAbsFigure convert(RoiRectNet roiNet , IProvider pProvider, float sc, float scaleX, float scaleY) {
        PointF startPointF = new PointF();
        PointF endPointF = new PointF();

        IAbsFigure absFigure = IAbsFigure.create(IShape.Rect, pProvider);
        absFigure.config.id= "R" + roiNet.getID();
        absFigure.config.canMove = false;
        absFigure.config.canChange = false;
        startPointF.x = roiNet.getRectangle().getPoint0().getX() / scaleX;
        startPointF.y = roiNet.getRectangle().getPoint0().getY() / scaleY;
        endPointF.x = roiNet.getRectangle().getPoint3().getX() / scaleX;
        endPointF.y = roiNet.getRectangle().getPoint3().getY() / scaleY;
        absFigure.create(startPointF, endPointF);

        return absFigure;
    }
    /**
     * The corner maps must hold Integer values under the keys "X" and "Y". Movement flags are left
     * at their defaults, and the minimum size is set after create, so it does not affect the
     * initial corners.
     */
    public static IAbsFigure convert(PIPPositionNet pipPositionNet , IProvider pProvider, String id, float sc, float scaleX, float scaleY, int defWidth, int defHight) {
        PointF startPointF = new PointF();
        PointF endPointF = new PointF();

        IAbsFigure absFigure = IAbsFigure.create(IShape.Rect, pProvider);
        absFigure.config.id = id;
        absFigure.config.regionColor = true;
        startPointF.x = ((Integer) pipPositionNet.getStartPoint().get("X")).intValue() / scaleX;
        startPointF.y = ((Integer) pipPositionNet.getStartPoint().get("Y")).intValue() / scaleY;
        endPointF.x = ((Integer) pipPositionNet.getEndPoint().get("X")).intValue() / scaleX;
        endPointF.y = ((Integer) pipPositionNet.getEndPoint().get("Y")).intValue() / scaleY;
        absFigure.create(startPointF, endPointF);
        absFigure.config.minSize[0] = defWidth;
        absFigure.config.minSize[1] = defHight;

        return absFigure;
    }

    /**
     * Builds a whole-frame record that carries only the distance parameter, with a two-element
     * tempArea left at zeros.
     */
    public static RoiInfo saveFrameRoiInfo(float distance) {
        RoiInfo roiInfo = new RoiInfo();
        roiInfo.roiType = "FrameShape";
        roiInfo.envParams = new RoiParams();
        roiInfo.envParams.distance = distance;
        roiInfo.tempArea = new int[2];
        return roiInfo;
    }


}
