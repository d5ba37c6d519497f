/*
 * Plain holders for screen data; TestScoreData and SearchQuestionsViewData are Serializable, which
 * lets them go into intent extras.
 */
package com.torrerix.component.data

import java.io.Serializable

data class TestScoreData(val theme: String, val date: String, val score: String, val isGood: String, val remark: String) : Serializable

class ChouQianBaseData(val themeColor: String?, val bgImgUrl: String?)

class SearchQuestionsViewData : Serializable

class TouristRatingData(val bgImgUrl: String?, val bgColorStart: String?, val bgColorEnd: String?, val cardUrl: String?, val secondBg: String?)

/**
 * rating, plan and record are changed in place before the whole list is saved again.
 */
class Travel(val name: String, var rating: Float, var plan: Boolean, var record: String, var envalate: String)
