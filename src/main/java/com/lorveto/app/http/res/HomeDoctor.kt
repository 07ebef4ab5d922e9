/*
 * Doctor record with seller and customer ids, display fields and SimpleProduct entries.
 */
package com.lorveto.app.http.res

/**
 * Title and disease text are nullable, so display code must handle missing values.
 */
data class HomeDoctor(
    /** 医生 id */
    val id: String,
    val seller_id: String,
    val seller_name: String,
    val cust_id: String,
    /** 头像 */
    val avatar_img: String,
    /** 姓名 */
    val name: String,
    /** 临床头衔（医生职称） */
    val clinical_title_text: String?,
    /** 擅长 */
    val disease_text: String?,
    val products: List<SimpleProduct>
)
