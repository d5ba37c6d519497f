/*
 * Wraps the platform date dialog. On confirmation it keeps the picked year, zero-based month and
 * day in fields and hands itself to the callback.
 */
package com.torrerix.component.dialog

import android.content.Context

class DatePickerDialog(context: Context, callback: (DatePickerDialog) -> Unit) : android.app.DatePickerDialog(context) {
    var year = 0
    var monthOfYear = 0
    var dayOfMonth = 0

    init {
        setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            this.year = year
            this.monthOfYear = monthOfYear
            this.dayOfMonth = dayOfMonth
            callback(this)
        }
    }
}
