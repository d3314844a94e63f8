/*
 * Supplies FAQ entries as question and answer pairs read from string resources through the
 * application context that Utils.getApp() returns. The one method picks between two fixed sets by
 * its flag and builds a new list on every call, so strings are looked up at call time and callers
 * may modify the list they get.
 */
package com.dorritro.module.user.model

import com.blankj.utilcode.util.Utils
import com.dorritro.module.user.R

object FaqRepository {

    /**
     * True yields the eight question1 to question8 pairs with answer1 to answer8 in that order;
     * false yields the six ts004_faq_q1 to q6 pairs with their matching ts004_faq_a entries.
     */
    fun getQuestionList(isTS001: Boolean): ArrayList<QuestionData> {
        return if (isTS001) {
            arrayListOf(
                QuestionData(
                    Utils.getApp().getString(R.string.question1),
                    Utils.getApp().getString(R.string.answer1)
                ),
                QuestionData(
                    Utils.getApp().getString(R.string.question2),
                    Utils.getApp().getString(R.string.answer2)
                ),
                QuestionData(
                    Utils.getApp().getString(R.string.question3),
                    Utils.getApp().getString(R.string.answer3)
                ),
                QuestionData(
                    Utils.getApp().getString(R.string.question4),
                    Utils.getApp().getString(R.string.answer4)
                ),
                QuestionData(
                    Utils.getApp().getString(R.string.question5),
                    Utils.getApp().getString(R.string.answer5)
                ),
                QuestionData(
                    Utils.getApp().getString(R.string.question6),
                    Utils.getApp().getString(R.string.answer6)
                ),
                QuestionData(
                    Utils.getApp().getString(R.string.question7),
                    Utils.getApp().getString(R.string.answer7)
                ),
                QuestionData(
                    Utils.getApp().getString(R.string.question8),
                    Utils.getApp().getString(R.string.answer8)
                )
            )

        }
        else {
            // Each pair takes a question and the answer resource of the same index, so adding an
            // entry needs both strings defined.
            arrayListOf(
                QuestionData(Utils.getApp().getString(R.string.ts004_faq_q1),Utils.getApp().getString(R.string.ts004_faq_a1)),
                QuestionData(Utils.getApp().getString(R.string.ts004_faq_q2),Utils.getApp().getString(R.string.ts004_faq_a2)),
                QuestionData(Utils.getApp().getString(R.string.ts004_faq_q3),Utils.getApp().getString(R.string.ts004_faq_a3)),
                QuestionData(Utils.getApp().getString(R.string.ts004_faq_q4),Utils.getApp().getString(R.string.ts004_faq_a4)),
                QuestionData(Utils.getApp().getString(R.string.ts004_faq_q5),Utils.getApp().getString(R.string.ts004_faq_a5)),
                QuestionData(Utils.getApp().getString(R.string.ts004_faq_q6),Utils.getApp().getString(R.string.ts004_faq_a6))
            )
        }
    }
}
