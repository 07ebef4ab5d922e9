package com.lorveto.app.http.res

/**
 * @Description    : 使用记录
 */
data class CheckCodeUsageRecord(
    val use_time: Long,
    val seller_name: String
)
