package com.lorveto.app.http

/**
 * data 分页结构
 */
data class PageResult<T>(
    val total: Int,
    val pageSize: Int,
    val totalPage: Int,
    val pageNum: Int,
    val rows: List<T>?
)
