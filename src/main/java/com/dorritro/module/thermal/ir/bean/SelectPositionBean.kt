package com.dorritro.module.thermal.ir.bean

import android.graphics.Point
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

/**
 * A place chosen for temperature monitoring: type 1 a point (startPosition), 2 a line
 * (startPosition to endPosition), 3 a rectangle (rect).
 */
data class SelectPositionBean(
    var type: Int = 0,
    var startPosition: Point = Point(),
    var endPosition: Point = Point(),
) : Parcelable {

    constructor(rect: Rect) : this(3, Point(rect.left, rect.top), Point(rect.right, rect.bottom))

    /** The rectangle of a type 3 place (from startPosition to endPosition). */
    val rect: Rect
        get() = Rect(startPosition.x, startPosition.y, endPosition.x, endPosition.y)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(startPosition.x)
        dest.writeInt(startPosition.y)
        dest.writeInt(endPosition.x)
        dest.writeInt(endPosition.y)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectPositionBean> {
        override fun createFromParcel(source: Parcel): SelectPositionBean =
            SelectPositionBean(source.readInt(), Point(source.readInt(), source.readInt()), Point(source.readInt(), source.readInt()))

        override fun newArray(size: Int): Array<SelectPositionBean?> = arrayOfNulls(size)
    }
}
