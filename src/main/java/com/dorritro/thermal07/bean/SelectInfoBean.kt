/*
 * Holds a selection as a type code plus start and end points, and can be written to a Parcel. The
 * secondary constructors set the code: 1 for one point used as both ends, 2 for two points, and 3
 * for a Rect's top-left and bottom-right corners.
 */
package com.dorritro.thermal07.bean

import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

data class SelectInfoBean(
    val type: Int = 0,
    val startPoint: Point = Point(0, 0),
    val endPoint: Point = Point(0, 0),
): Parcelable {
    constructor(point: Point) : this(1, point, point)

    constructor(startPoint: Point, endPoint: Point) : this(2, startPoint, endPoint)

    constructor(rect: Rect) : this(3, Point(rect.left, rect.top), Point(rect.right, rect.bottom))

    /**
     * Rebuilds a Rect from the two points, so a type 1 selection gives an empty Rect, e.g. point
     * (5,7) gives Rect(5,7,5,7).
     */
    fun getRect() = Rect(startPoint.x, startPoint.y, endPoint.x, endPoint.y)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.type)
        dest.writeParcelable(this.startPoint, flags)
        dest.writeParcelable(this.endPoint, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectInfoBean> = object : Parcelable.Creator<SelectInfoBean> {
            // Reads type, then start, then end, matching the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel): SelectInfoBean = SelectInfoBean(source.readInt(), source.readParcelable<Point>(SelectInfoBean::class.java.classLoader)!!, source.readParcelable<Point>(SelectInfoBean::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<SelectInfoBean?> = arrayOfNulls<SelectInfoBean?>(size)
        }
    }
}
