/*
 * Builds the starting room list for a new inspection from a fixed table of string resources,
 * turning each entry into DirDetect and ItemDetect objects with their texts and positions. The
 * table holds eleven rooms. The third room is the only one whose items all carry their own
 * strings, and the last room has just the shared first item.
 */
package com.dorritro.house.util

import android.content.Context
import com.dorritro.house.R
import com.dorritro.lib.core.db.entity.DirDetect
import com.dorritro.lib.core.db.entity.ItemDetect

/**
 * The rooms a new house inspection starts with, each with the parts to check in it (the
 * detect_dirN_root and detect_dirN_itemM strings; item 1 of a room is detect_item1 unless the room
 * names its own).
 */
object DefaultDirs {

    /**
     * Each pair is a room's name string and its item strings, in display order. The order here
     * becomes the positions that create() sets.
     */
    private val dirs: List<Pair<Int, List<Int>>> = listOf(
        R.string.detect_dir1_root to listOf(R.string.detect_item1, R.string.detect_dir1_item2, R.string.detect_dir1_item3, R.string.detect_dir1_item4, R.string.detect_dir1_item5, R.string.detect_dir1_item6, R.string.detect_dir1_item7),
        R.string.detect_dir2_root to listOf(R.string.detect_item1, R.string.detect_dir2_item2, R.string.detect_dir2_item3, R.string.detect_dir2_item4, R.string.detect_dir2_item5, R.string.detect_dir2_item6),
        R.string.detect_dir3_root to listOf(R.string.detect_dir3_item1, R.string.detect_dir3_item2, R.string.detect_dir3_item3),
        R.string.detect_dir4_root to listOf(R.string.detect_item1, R.string.detect_dir4_item2, R.string.detect_dir4_item3, R.string.detect_dir4_item4, R.string.detect_dir4_item5, R.string.detect_dir4_item6, R.string.detect_dir4_item7),
        R.string.detect_dir5_root to listOf(R.string.detect_item1, R.string.detect_dir5_item2, R.string.detect_dir5_item3, R.string.detect_dir5_item4, R.string.detect_dir5_item5, R.string.detect_dir5_item6, R.string.detect_dir5_item7, R.string.detect_dir5_item8, R.string.detect_dir5_item9),
        R.string.detect_dir6_root to listOf(R.string.detect_item1, R.string.detect_dir6_item2, R.string.detect_dir6_item3),
        R.string.detect_dir7_root to listOf(R.string.detect_item1, R.string.detect_dir7_item2, R.string.detect_dir7_item3, R.string.detect_dir7_item4, R.string.detect_dir7_item5, R.string.detect_dir7_item6, R.string.detect_dir7_item7, R.string.detect_dir7_item8, R.string.detect_dir7_item9),
        R.string.detect_dir8_root to listOf(R.string.detect_item1, R.string.detect_dir8_item2, R.string.detect_dir8_item3, R.string.detect_dir8_item4, R.string.detect_dir8_item5),
        R.string.detect_dir9_root to listOf(R.string.detect_item1, R.string.detect_dir9_item2, R.string.detect_dir9_item3, R.string.detect_dir9_item4, R.string.detect_dir9_item5),
        R.string.detect_dir10_root to listOf(R.string.detect_item1, R.string.detect_dir10_item2, R.string.detect_dir10_item3, R.string.detect_dir10_item4),
        R.string.detect_dir11_root to listOf(R.string.detect_item1),
    )

    /**
     * Builds new objects on each call, so a caller can change and store them without touching
     * another inspection's list. Positions count from 0: the third room gets position 2 and its
     * three items get positions 0, 1 and 2. Item positions start again at 0 in every room.
     */
    fun create(context: Context): ArrayList<DirDetect> = ArrayList(dirs.mapIndexed { index, (root, items) ->
        DirDetect().apply {
            position = index
            // Texts are resolved now, in the context's language, so they are stored as plain
            // strings and do not follow later locale changes.
            dirName = context.getString(root)
            itemList = ArrayList(items.mapIndexed { i, res ->
                ItemDetect().apply {
                    position = i
                    itemName = context.getString(res)
                }
            })
        }
    })
}
