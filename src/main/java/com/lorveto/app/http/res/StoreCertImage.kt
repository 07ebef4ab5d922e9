/*
 * Wraps the image URL of one store certificate.
 */
package com.lorveto.app.http.res

data class StoreCertImage(val img_url: String)
