package com.lorveto.app.http.res

//图片
data class ProductImage(
    //图片地址或者是视频的封面地址
    val img_url: String?,
    //类型 1=图片、2=视频
    val type: Int,
)
