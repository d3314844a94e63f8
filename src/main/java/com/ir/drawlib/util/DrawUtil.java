package com.ir.drawlib.util;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class DrawUtil {

    /**
     * The bounding rectangle of each list of points (empty lists are skipped).
     */
    public static List<RectF> findBoundRectList(List<List<PointF>> pointss) {
        List<RectF> list = new ArrayList<>();
        if (pointss == null) {
            return list;
        }
        for (List<PointF> points : pointss) {
            if (points == null || points.isEmpty()) {
                continue;
            }
            RectF rectF = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
            for (PointF p : points) {
                rectF.union(p.x, p.y);
            }
            list.add(rectF);
        }
        return list;
    }

    /**
     * The smallest rectangle holding all the given ones, or null for none.
     */
    public static RectF mergeRectFs(List<RectF> rectFs) {
        if (rectFs == null || rectFs.isEmpty()) {
            return null;
        }
        RectF merged = new RectF(rectFs.get(0));
        for (RectF rectF : rectFs) {
            merged.union(rectF);
        }
        return merged;
    }
}
