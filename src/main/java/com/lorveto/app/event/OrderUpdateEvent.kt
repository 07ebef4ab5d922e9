/*
 * Holds one non-null orderId string, fixed when the object is built.
 */
package com.lorveto.app.event

class OrderUpdateEvent(val orderId: String)
