/*
 * Holds the structured form of a registered business address: province, city and district names
 * with their codes, street and number, longitude and latitude as doubles, and the query level.
 */
package com.lorveto.app.http.res

data class OcrBusinessCertAddressInfo(
    val formatted_address: String, //注册地址
    val province: String, //省
    val province_adcode: String,
    val city: String, //所属市
    val city_adcode: String,
    val district: String, //区
    val adcode: String,
    val street: String, //街道
    val number: String, //门牌
    val province_id: String,
    val city_id: String,
    val area_id: String,
    val longitude: Double,
    val latitude: Double,
    val level: String, //查询层级
)
