/*
 * Holds one session's chat items and tracks where the guide and special items sit, so later
 * inserts keep those indices right. Each insert shifts guideIndex and specialIndex when it lands
 * at or before them, and records the latest basic and special items, which clearIM re-adds after
 * clearing. Non-pad lists start with the guide item in loading state.
 */
package com.dorritro.ai.assistant.bean

import com.dorritro.ai.assistant.constant.ItemType
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.extension.formatData

/**
 * startTime ：这个列表的创建时间
 */

class AiItemList(private val isPad: Boolean, startTime: Long) : ArrayList<AiItem>() {

    /**
     * 引导消息.
     */
    val guideItem = AiItem(ItemType.GUIDE, startTime).apply {
        timeStr = createTime.formatData()
        loadStatus = LoadStatus.LOADING
    }

    /**
     * 底包消息列表索引
     */
    var specialIndex = -1

    /**
     * 引导消息在列表中的索引
     */
    var guideIndex = 0

    /**
     * DATA_BASIC 类型的消息. 若不存在则为 null
     */
    private var basicItem: AiItem? = null 


    /**
     * DATA_SPECIAL 类型的消息. 若不存在则为 null
     */
    private var specialItem: AiItem? = null 

    init {
        if (isPad) {
            // pad 不添加引导消息.
        } else {
            add(guideItem)
        }
    }

    override val size: Int
        get() = super.size

    override fun add(element: AiItem): Boolean {
        //保证 itemTime 不重放
        if (!isEmpty() && element.createTime == this.last().createTime) {
            // Only the previous item is compared; e.g. two appends at 1000 become 1000 and 1001,
            // so createTime stays distinct for indexOf.
            element.createTime++
        }
        when (element.itemType) {
            ItemType.DATA_BASIC -> this.basicItem = element
            ItemType.DATA_SPECIAL -> {
                // Read before super.add, so it equals the index the new item will take.
                specialIndex = size
                specialItem = element
            }
            else -> {}
        }
        return super.add(element)
    }

    override fun add(index: Int, element: AiItem) {
        //保证 itemTime 不重放
        if (index > 0 && element.createTime == this[index - 1].createTime) {
            element.createTime++
        }
        // E.g. guideIndex 0 and an insert at 0 makes it 1.
        if (index <= guideIndex) {
            guideIndex++
        }
        if (specialIndex >= 0 && index <= specialIndex) {
            specialIndex++
        }
        when (element.itemType) {
            ItemType.DATA_BASIC -> this.basicItem = element
            ItemType.DATA_SPECIAL -> {
                // Set after the shift above, since the new special item itself now sits at index.
                specialIndex = index
                specialItem = element
            }
            else -> {}
        }
        super.add(index, element)
    }

    /**
     * Only shifts the indices by the count; the inserted items are not checked for type or
     * createTime.
     */
    override fun addAll(index: Int, elements: Collection<AiItem>): Boolean {
        if (index <= guideIndex) {
            guideIndex += elements.size
        }
        if (specialIndex >= 0 && index <= specialIndex) {
            specialIndex += elements.size
        }
        return super.addAll(index, elements)
    }

    fun indexOf(element: AiItem, position: Int): Int {
        // Returns the first index from position onward whose createTime matches, else lastIndex,
        // which is -1 on an empty list.
        if (position in 0 until size) {
            for (index in position until size) {
                if (this[index].createTime == element.createTime) {
                    return index
                }
            }
        }
        return lastIndex
    }

    /**
     * 清空所有消息, 保留引导消息及 basic / special 消息.
     */
    fun clearIM() {
        // guideIndex is reset before re-adding; re-adding through add recomputes specialIndex and
        // may bump createTime.
        this.clear()
        guideIndex = 0
        if (!isPad) {
            this.add(guideItem)
        }
        basicItem?.let { basicItem ->
            this.add(basicItem)
        }
        specialItem?.let { specialItem ->
            this.add(specialItem)
        }
    }
}
